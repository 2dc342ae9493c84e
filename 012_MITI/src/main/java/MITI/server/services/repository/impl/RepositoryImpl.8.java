package MITI.server.services.repository.impl;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.util.HashUtil;
import MITI.sdk.util.PathUtil;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.Tag;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.user.FavoriteUserTag;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.repository.DuplicateLabelException;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.GetObjectByNativeId;
import MITI.server.services.repository.impl.database.statement.ids.AddObjectIdHash;
import MITI.server.services.repository.impl.database.statement.ids.GetEntityByHash;
import MITI.server.services.repository.impl.database.statement.ids.GetObjectByHash;
import MITI.server.services.repository.impl.database.statement.ids.GetObjectHash;
import MITI.server.services.repository.impl.database.statement.ids.GetObjectsHash;
import MITI.server.services.repository.impl.database.statement.ids.ListUnHashedObjects;
import MITI.server.services.repository.impl.database.statement.tag.ListTaggedContentObjects;
import MITI.server.services.repository.impl.database.statement.tag.TagContentObject;
import MITI.server.services.repository.impl.database.statement.tag.TagModelObject;
import MITI.server.services.repository.impl.database.statement.tag.UntagContentObject;
import MITI.server.services.repository.impl.database.statement.tag.UntagModelObject;
import MITI.server.services.repository.impl.database.statement.tag.UpdateTagContentObject;
import MITI.server.services.repository.impl.database.statement.tag.UpdateTagModelObject;
import MITI.server.services.repository.impl.database.statement.tag.user.CreateUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.DeleteUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.ListObjectTagIds;
import MITI.server.services.repository.impl.database.statement.tag.user.UpdateUserTag;
import MITI.server.services.repository.impl.tag.user.CollectionCache;
import MITI.server.services.repository.viewers.ExternalViewer;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This implementation uses a relational database as persistence layer.
 */
public class RepositoryImpl extends RepositoryInternal {

	private RepositoryDataSource ds = null;
	private Services services = null;
	private ModelCache modelCache = null;
	private CollectionCache collectionCache = null;
	private ExternalViewerCache viewerCache = null;

	/**
	 * Read access on the object is checked first. Collections not visible to the caller are
	 * dropped from the result.
	 */
	public Collection<UserCollection> getCollections(SessionHandle sessionHandle, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, objectId);

		List<UserCollection> result = new ArrayList<>();

		// -10 is the user collection tag type
		ListObjectTagIds statement = new ListObjectTagIds(objectId, new int[] { -10 });
		ds.executeStatement(statement);

		for (Integer id : statement.getResults()) {
			UserCollection collection = collectionCache.get(sessionHandle.getUserId(), id.intValue(), true);
			if (isVisibleUserTag(sessionHandle, collection))
				result.add(collection);
		}
		return result;
	}

	/**
	 * Names are unique per user. The owner is encoded as an ObjectIdentifier made of the root
	 * model id and the user id.
	 */
	public UserCollection addCollection(SessionHandle sessionHandle, String name, Collection<ObjectIdentifier> directory) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		if (collectionCache.get(sessionHandle.getUserId(), name) != null)
			throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());

		return collectionCache.addCollection(name, directory, new ObjectIdentifier(Repository.ROOT.getModelId(), sessionHandle.getUserId()));
	}

	/**
	 * The name must be unique among the user's collections. A match that is this same collection,
	 * by id, is allowed. An unknown id is silently ignored.
	 */
	public void updateCollection(SessionHandle sessionHandle, UserCollection collection) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		UserCollection checkCollection = collectionCache.get(sessionHandle.getUserId(), collection.getName());
		if (checkCollection != null && checkCollection.getId() != collection.getId())
			throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());

		final UserCollection tag = collectionCache.get(sessionHandle.getUserId(), collection.getId(), false);
		if (tag != null) {
			tag.setText(collection.getText());
			// The modification time is set, written and cached inside the transaction. The cache
			// is updated only after the statement has run without throwing.
			Transaction<Void> t = new Transaction<Void>() {
				@Override
				protected Void run(MIRConnection connection) throws SQLException, AuthenticationException, AuthorizationException, ServiceException {
					tag.setModificationTime(System.currentTimeMillis());
					ds.executeStatement(new UpdateUserTag(tag.getId(), tag.getType(), tag.getModificationTime(), tag.getText()));
					collectionCache.update(tag);
					return null;
				}
			};
			ds.executeTransaction(t);
		}
	}

	/**
	 * References to the collection are removed first, from models, from content and as a favorite.
	 * The collection tag itself is deleted after them, and the cache entry is dropped last, inside
	 * the transaction. An unknown id is a no-op.
	 */
	public void deleteCollection(SessionHandle sessionHandle, final int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		final UserCollection collection = collectionCache.get(sessionHandle.getUserId(), collectionId, false);
		if (collection != null) {
			Transaction<Void> t = new Transaction<Void>() {
				@Override
				protected Void run(MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException {
					ds.executeStatement(new UntagModelObject(collection, null));
					ds.executeStatement(new UntagContentObject(collection, 0, null));
					ds.executeStatement(new DeleteUserTag(FavoriteUserTag.buildCollection(collectionId, 0)));
					ds.executeStatement(new DeleteUserTag(collection));
					
					collectionCache.delete(collection);

					return null;
				}
			};
			ds.executeTransaction(t);
		}
	}

	/**
	 * Does nothing when the collection is not visible to the caller.
	 */
	public void addFavoriteCollection(SessionHandle sessionHandle, int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		if (isVisibleUserTag(sessionHandle, collectionCache.get(sessionHandle.getUserId(), collectionId, true)))
			ds.executeStatement(new CreateUserTag(FavoriteUserTag.buildCollection(collectionId, sessionHandle.getUserId()), null));
	}

	/**
	 * No visibility check is made. Only the caller's own favorite entry is targeted.
	 */
	public void removeFavoriteCollection(SessionHandle sessionHandle, int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		ds.executeStatement(new DeleteUserTag(FavoriteUserTag.buildCollection(collectionId, sessionHandle.getUserId())));
	}

	/**
	 * A collection that is not visible, or unknown, yields an empty list rather than an exception.
	 */
	public Collection<ContentIdentifier> listCollection(SessionHandle sessionHandle, int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		if (isVisibleUserTag(sessionHandle, (UserCollection) collectionCache.get(sessionHandle.getUserId(), collectionId, true))) {
			ListTaggedContentObjects statement = new ListTaggedContentObjects(collectionId, -10);
			ds.executeStatement(statement);
			return statement.getResults();
		} else
			return Collections.emptyList();
	}

	/**
	 * Runs the same two untag statements as delete, but keeps the collection tag and its
	 * favorites.
	 */
	public void clearCollection(SessionHandle sessionHandle, final int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		final UserCollection collection = collectionCache.get(sessionHandle.getUserId(), collectionId, false);
		if (collection != null) {
			Transaction<Void> t = new Transaction<Void>() {
				@Override
				protected Void run(MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException {
					ds.executeStatement(new UntagModelObject(collection, null));
					ds.executeStatement(new UntagContentObject(collection, 0, null));
					return null;
				}
			};
			ds.executeTransaction(t);
		}
	}

	/**
	 * Read access on the object is checked even when the collection does not exist. An unknown
	 * collection is a no-op. APPROVED status both inserts and updates the tag.
	 */
	public void addToCollection(SessionHandle sessionHandle, int collectionId, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, objectId);

		UserCollection collection = collectionCache.get(sessionHandle.getUserId(), collectionId, false);
		if (collection != null)
			tagObject(sessionHandle, collection, objectId, TagStatus.APPROVED);
	}

	/**
	 * Read access is checked before the collection lookup. An unknown collection is a no-op.
	 */
	public void removeFromCollection(SessionHandle sessionHandle, int collectionId, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, objectId);

		UserCollection collection = collectionCache.get(sessionHandle.getUserId(), collectionId, false);
		if (collection != null)
			untagObject(sessionHandle, collection, objectId);
	}

	/**
	 * Tag writes follow the status. PROPOSED only inserts, REJECTED only updates, and any other
	 * status, such as APPROVED, inserts and then updates. Nothing happens for objects whose model
	 * is not saved.
	 */
	private void tagObject(SessionHandle sessionHandle, Tag tag, ObjectIdentifier objectId, TagStatus status) throws AuthenticationException, AuthorizationException, DuplicateLabelException, ServiceException {
		// Objects in the root model are resolved through Repository.ROOT itself rather than their
		// own id.
		ContextModelInfo model = modelCache.getModel(objectId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : objectId);

		if (model.isSaved()) {
			if (status != TagStatus.REJECTED)
				ds.executeStatement(new TagModelObject(tag, objectId, status));
			if (status != TagStatus.PROPOSED)
				ds.executeStatement(new UpdateTagModelObject(tag, objectId, status));

			// Root-model objects are tagged only at the model level. Other objects also get a
			// content-level row keyed by the model's repo content id and the object hash, not by
			// the object id.
			if (objectId.getModelId() != Repository.ROOT.getModelId()) {
				HashId hash = getObjectHash(sessionHandle, objectId);
				if (status != TagStatus.REJECTED)
					ds.executeStatement(new TagContentObject(tag, model.getRepoContentId().getObjectId(), hash, status));
				if (status != TagStatus.PROPOSED)
					ds.executeStatement(new UpdateTagContentObject(tag, model.getRepoContentId().getObjectId(), hash, status));
			}
		}
	}

	private void untagObject(SessionHandle sessionHandle, Tag tag, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, DuplicateLabelException, ServiceException {
		ContextModelInfo model = modelCache.getModel(objectId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : objectId);

		if (model.isSaved()) {
			ds.executeStatement(new UntagModelObject(tag, objectId));

			if (objectId.getModelId() != Repository.ROOT.getModelId()) {
				HashId hash = getObjectHash(sessionHandle, objectId);
				ds.executeStatement(new UntagContentObject(tag, model.getRepoContentId().getObjectId(), hash));
			}
		}
	}

	public ObjectIdentifier getObjectByHash(SessionHandle sessionHandle, ObjectIdentifier context, ContentIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		// reading of content/context will be checked here
		checkReadObject(sessionHandle, context);
		checkReadObject(sessionHandle, objectId.getContentId());

		// Returns null when the content has no version in the given context.
		ObjectIdentifier actualId = getVersionInContext(sessionHandle, context, objectId.getContentId());
		return actualId != null ? getObjectByHash(sessionHandle, actualId, objectId.getHashId()) : null;
	}

	/**
	 * Null or empty input returns an empty map without any access check. Keys are the object ids
	 * found. The content part of each value is replaced by the repo content id of that object's
	 * model.
	 */
	public Map<ObjectIdentifier, ContentIdentifier> getObjectsHash(SessionHandle sessionHandle, ObjectIdentifier... objectIds) throws AuthenticationException, AuthorizationException, ServiceException {
		TreeMap<ObjectIdentifier, ContentIdentifier> result = new TreeMap<>();
		if (objectIds != null && objectIds.length > 0) {
			checkReadObjects(sessionHandle, objectIds);

			GetObjectsHash statement = new GetObjectsHash(objectIds);
			ds.executeStatement(statement);

			for (ContentIdentifier contentId : statement.getResults()) {
				ObjectIdentifier actualId = contentId.getContentId();
				ObjectIdentifier contentContext = modelCache.getModel(actualId).getRepoContentId();
				result.put(actualId, new ContentIdentifier(contentContext, contentId.getHashId()));
			}
		}
		return result;
	}

	/**
	 * No access check is made here. The lookup is scoped to the root model of the context.
	 */
	public ObjectIdentifier getObjectByHash(SessionHandle sessionHandle, ObjectIdentifier context, HashId hashId) throws AuthenticationException, AuthorizationException, ServiceException {
		GetObjectByHash statement = new GetObjectByHash(getRootModelId(sessionHandle, context), hashId);
		ds.executeStatement(statement);
		return statement.getResult();
	}

	@Override
	public Entity getEntityByHash(SessionHandle sessionHandle, ObjectIdentifier context, HashId hashId)	throws AuthenticationException, AuthorizationException, ServiceException {
		GetEntityByHash statement = new GetEntityByHash(getRootModelId(sessionHandle, context), hashId);
		ds.executeStatement(statement);
		return statement.getResult();
	}

	/**
	 * Editable models always get an OBJECT_ID hash computed from the object UUID, and it is never
	 * stored. Other models use the native ID first and fall back to the technical path. The result
	 * can be null when neither yields a hash.
	 */
	public HashId getObjectHash(SessionHandle sessionHandle, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		HashId hash = null;
		ContextModelInfo modelInfo = modelCache.getModel(objectId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : objectId);
		if (modelInfo._isEditableModel()) // editable models has standard hash
			// built from the object UUID
			hash = new HashId(HashId.HashType.OBJECT_ID, HashUtil.hash(objectId.getObjectId()));
		else {
			// regular models are hashed based on native ID or technical path
			hash = getObjectHash(sessionHandle, objectId, HashId.HashType.NATIVE_ID);
			if (hash == null)
				hash = getObjectHash(sessionHandle, objectId, HashId.HashType.TECHNICAL_PATH);
		}
		return hash;
	}

	/**
	 * Stored hashes take precedence. A hash is computed, and persisted, only on a lookup miss.
	 */
	private HashId getObjectHash(SessionHandle sessionHandle, ObjectIdentifier objectId, HashId.HashType hashType) throws AuthenticationException, AuthorizationException, ServiceException {
		GetObjectHash statement = new GetObjectHash(objectId, hashType);
		ds.executeStatement(statement);

		HashId hashId = statement.getResult();
		if (hashId == null)
			hashId = computeObjectHash(sessionHandle, objectId, hashType);

		return hashId;
	}

	/**
	 * Null means there is nothing to hash. A NATIVE_ID request yields null when the native ID
	 * attribute is missing or empty, and nothing is stored. A TECHNICAL_PATH request yields null
	 * when the entity has no technical path. In that case the business-path hash may still be
	 * stored, but it is not returned.
	 */
	private HashId computeObjectHash(SessionHandle sessionHandle, ObjectIdentifier objectId, HashId.HashType hashType) throws AuthenticationException, AuthorizationException, ServiceException {
		HashId hash = null;

		if (hashType == HashId.HashType.NATIVE_ID) {
			// 4 is the native ID system attribute
			Attribute att = getSystemAttribute(sessionHandle, objectId, 4);
			if (att != null && !att.getValue().isEmpty()) {
				hash = new HashId(HashId.HashType.NATIVE_ID, HashUtil.hash(att.getValue()));
				ds.executeStatement(new AddObjectIdHash(objectId, hash));
			}
		} else {
			Entity[] path = getTechnicalEntityPath(sessionHandle, objectId);
			// An empty technical path falls through to the business path. Every hash that gets
			// computed is persisted with AddObjectIdHash, so later GetObjectHash lookups find it
			// without recomputing.
			if (path.length > 0) {
				HashId technicalHash = new HashId(HashId.HashType.TECHNICAL_PATH, HashUtil.hash(PathUtil.serializeEntityPathToString(path, true)));
				ds.executeStatement(new AddObjectIdHash(objectId, technicalHash));
				
				if (hashType == HashId.HashType.TECHNICAL_PATH)
					hash = technicalHash;
			} else {
				path = getBusinessEntityPath(sessionHandle, objectId, objectId, true);
				if (path.length > 0) {
					HashId businessHash = new HashId(HashId.HashType.BUSINESS_PATH, HashUtil.hash(PathUtil.serializeEntityPathToString(path, true)));
					ds.executeStatement(new AddObjectIdHash(objectId, businessHash));

					if (hashType == HashId.HashType.BUSINESS_PATH)
						hash = businessHash;
				}
			}
		}
		
		return hash;
	}

	public ObjectIdentifier getObjectByNativeId(SessionHandle sessionHandle, ObjectIdentifier context, String nativeId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, context);

		ObjectIdentifier objectId = getObjectByHash(sessionHandle, context, new HashId(HashId.HashType.NATIVE_ID, HashUtil.hash(nativeId)));
		// On a hash miss the native ID is queried directly. For non-editable models the native-ID
		// hash is then stored, so the next lookup is answered by the hash query. Editable models
		// are hashed by UUID, so no native-ID hash is added for them.
		if (objectId == null) {
			GetObjectByNativeId statement = new GetObjectByNativeId(getRootModelId(sessionHandle, context), nativeId);
			ds.executeStatement(statement);
			
			objectId = statement.getResult();			
			if (objectId != null && !getModelInfo(sessionHandle, objectId)._isEditableModel())
				computeObjectHash(sessionHandle, objectId, HashId.HashType.NATIVE_ID);
		}

		return objectId;
	}
	
	public Map<ObjectIdentifier, HashId> hashModel(SessionHandle sessionHandle, ObjectIdentifier context) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, context);
		
		Map<ObjectIdentifier, HashId> result = new TreeMap<>();
		
		ModelInfo contextInfo = getModelInfo(sessionHandle, context);
		// Unsaved or editable models return an empty map. Only objects still lacking a hash are
		// listed.
		if (contextInfo.isSaved() && !contextInfo._isEditableModel()) {
			ListUnHashedObjects statement = new ListUnHashedObjects(contextInfo);
			ds.executeStatement(statement);

			for (Entity entity : statement.getResults()) {
				HashId hash = null;
				// Objects without a native ID go through the technical-path branch, which may
				// store a business-path hash and return null. Such objects are left out of the
				// result.
				if (!entity.getStringValue(AttributeSystemType.NATIVE_ID).isEmpty())
					hash = computeObjectHash(sessionHandle, entity.getId(), HashId.HashType.NATIVE_ID);
				else
					hash = computeObjectHash(sessionHandle, entity.getId(), HashId.HashType.TECHNICAL_PATH);

				// The result holds only the hashes computed by this call. Previously hashed
				// objects are not included.
				if (hash != null)
					result.put(entity.getId(), hash);
			}
		}
		return result;
	}

	public ExternalViewer getExternalViewer(SessionHandle sessionHandle, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Viewers are looked up by object id first, then by the viewer id held in the object's
		// attribute. A missing or empty attribute yields null.
		ExternalViewer viewer = viewerCache.get(objectId);
		if (viewer == null) {
			// check if the attribute is set
			Attribute att = services.getRepository().getMirAttribute(sessionHandle, objectId, 382);
			if (att != null && !att.getValue().isEmpty())
				viewer = viewerCache.get(att.getValue());
		}
		return viewer;
	}

	public void setExternalViewer(SessionHandle sessionHandle, ObjectIdentifier objectId, String viewerId) throws AuthenticationException, AuthorizationException, ServiceException {
		services.getRepository().set(sessionHandle, objectId, new AttributeValue[] { new AttributeValue("system.weburl", viewerId) });
		// Refreshes the cache so the next getExternalViewer does not return the previous viewer
		// for this object.
		viewerCache.refresh(objectId);
	}

	// Tableau vizport related functionality
	private static final int TABLEAU_WORKBOOK = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 11);
	private static final int TABLEAU_DASHBOARD = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 2);
	private static final int TABLEAU_UNPUBLISHED_WORKSHEET = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 13);
	private static final int TABLEAU_PUBLISHED_WORKSHEET = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 41);
	private static final int TABLEAU_STORY = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 47);
	private static final int TABLEAU_ATTRIBUTE_URL = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 16);
	// MicroStrategy viewport
	private static final int MICROSTRATEGY_PROJECTSOURCE_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__PROJECT_SOURCE, 28);
	private static final int MICROSTRATEGY_DOCUMENT_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__DOCUMENT, 43);
	private static final int MICROSTRATEGY_REPORT_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 42);
	private static final int MICROSTRATEGY_INTELLIGENTCUBE_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 42);
	private static final int MICROSTRATEGY_HTMLDOCUMENT_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__HTML_DOCUMENT, 43);

	/**
	 * Requires a viewer registered for the model's root content. Tableau workbooks accept only the
	 * listed entity types. Any profile or model type not matched below returns false.
	 */
	public boolean hasViewerUrl(SessionHandle sessionHandle, ObjectIdentifier sourceId, Entity viewerEntity) throws AuthenticationException, AuthorizationException, ServiceException {
		ContextModelInfo model = modelCache.getModel(viewerEntity.getId());
		if (viewerCache.get(model.getRootContentId()) != null) {
			// check if profile supported
			if (model.getBusinessProfileId() == ProfileIds.TABLEAU__WORKBOOK) {
				// check if entity type supported
				int entityTypeId = viewerEntity.getEntityType().getId();
				return entityTypeId == TABLEAU_WORKBOOK || entityTypeId == TABLEAU_DASHBOARD || entityTypeId == TABLEAU_STORY || entityTypeId == TABLEAU_UNPUBLISHED_WORKSHEET || entityTypeId == TABLEAU_PUBLISHED_WORKSHEET;
			} else if (model.getBusinessProfileId() == ProfileIds.OFSAA_DI__DATA_MAPPING || model.getBusinessProfileId() == ProfileIds.OFSAA_DI__CLASSIFICATION_RULE || model.getBusinessProfileId() == ProfileIds.OFSAA_DI__DIH)
				return viewerEntity.getEntityType().getSystemType() == 9;
			else if (model.getType() == 202)
				return viewerEntity.getEntityType().getSystemType() == 6;
			else if (model.getType() == 103 || model.getType() == 104)
				return viewerEntity.getEntityType().getSystemType() == 9;
		}

		return false;
	}
}
