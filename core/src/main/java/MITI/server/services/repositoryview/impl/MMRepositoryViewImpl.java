/*
 * Serves the repository view from the server's services by routing each call on whether an
 * identifier belongs to the repository's own model, the one with the model id of Repository.ROOT.
 * Those go to the repository's MIR entity methods, all others to its technical or data-packaging
 * methods. toDisplay turns each entity found into a DisplayEntity, or into a DisplayRepoObject
 * filled with version or content details looked up in the repository. Diagrams go to the
 * documenter, lineage and search to their own services, and relationship edits on diagrams are
 * refused. The only state is the Services given to init.
 */
package MITI.server.services.repositoryview.impl;

import MITI.sdk.MIR_Object;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repositoryview.DisplayAttribute;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.repositoryview.DisplayRelationship;
import MITI.server.services.repositoryview.DisplayRepoObject;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.repositoryview.TrackedObject;
import MITI.server.services.search.Search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The repository view of the server's repository: repository objects (folders, contents,
 * versions) as the repository keeps them, the objects of stored models as their technical
 * entities, diagrams through the documenter. A tracking id is the serialized identifier of the
 * object.
 */
public class MMRepositoryViewImpl extends RepositoryView {
	/**
	 * Type codes passed to MIR_Object.isInstanceOf by toDisplay and getTrackedObject to recognise
	 * contents and versions among repository objects.
	 */
	private static final short CONTENT = 159;
	private static final short VERSION = 31;

	/**
	 * Set only by init, so getInstance returns null until init has run once.
	 */
	private static MMRepositoryViewImpl instance = null;

	private final Services services;

	private MMRepositoryViewImpl(Services services) {
		this.services = services;
	}

	/**
	 * Makes the view of the services, the one getInstance gives from now on.
	 */
	public static synchronized void init(Services services) {
		// Each call replaces the instance, so a caller holding an earlier one keeps working with
		// the earlier Services.
		instance = new MMRepositoryViewImpl(services);
	}

	/**
	 * Synchronized like init, so a caller sees the instance of the latest completed init.
	 */
	public static synchronized MMRepositoryViewImpl getInstance() {
		return instance;
	}

	/**
	 * Asked of services on every use rather than kept in a field.
	 */
	private Repository repository() {
		return services.getRepository();
	}

	/**
	 * The routing test used by nearly every method: objects of the repository itself (folders,
	 * contents, versions) share the model id of Repository.ROOT, while objects inside stored
	 * models do not.
	 */
	private static boolean isRepositoryObject(ObjectIdentifier id) {
		return id.getModelId() == Repository.ROOT.getModelId();
	}

	/**
	 * The session and model are not used to pick the service; the same lineage and search services
	 * come back for every model.
	 */
	@Override
	public Lineage getLineageService(SessionHandle session, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
		return services.getLineage();
	}

	@Override
	public Search getSearchService(SessionHandle session, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
		return services.getSearch();
	}

	/**
	 * The name of the business profile of the model (of the given version or model).
	 */
	@Override
	public String getAutoProfile(SessionHandle session, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
		// A null model id skips the lookup, and a missing model info yields "" rather than null.
		ModelInfo info = modelId == null ? null : repository().getModelInfo(session, modelId);
		return info == null ? "" : info.businessProfileName();
	}

	/**
	 * Returns null for a null entity, so callers can pass a lookup straight in. A null id is made
	 * from the entity's own id, in no group, and a missing entity type is replaced by new
	 * EntityType(0, 0).
	 */
	private DisplayEntity toDisplay(SessionHandle session, Entity entity, DisplayObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException {
		if (entity == null)
			return null;
		if (id == null)
			id = new DisplayObjectIdentifier(entity.getId());
		EntityType type = entity.getEntityType() != null ? entity.getEntityType() : new EntityType(0, 0);
		// Objects of stored models become a plain DisplayEntity that can be commented and
		// labelled; only repository objects get the DisplayRepoObject details below.
		if (!isRepositoryObject(entity.getId())) {
			DisplayEntity d = new DisplayEntity(id, entity.getName(), type, type.getId(), type.getDisplayName(), type.getSystemType());
			d.setCommentable(true);
			d.setLabelable(true);
			return d;
		}
		DisplayRepoObject d = new DisplayRepoObject(id, entity.getName(), type, type.getId(), type.getDisplayName(), type.getSystemType());
		short objectType = (short) type.getId();
		// The version test comes before the content test. A version takes its model type, content
		// type, multi-model and archived flags from its own model info, and its content name and
		// default flag from its content.
		if (MIR_Object.isInstanceOf(objectType, VERSION)) {
			d.setVersion(true);
			ModelInfo info = repository().getModelInfo(session, entity.getId());
			if (info != null) {
				d.setModelType(info.getType());
				// The content type is filled with the same value as the model type.
				d.setContentType(info.getType());
				d.setMultiModel(info._isMultiModel());
				d.setArchivedVersion(info.isArchived());
			}
			ObjectIdentifier contentId = repository().getContentId(session, entity.getId());
			if (contentId != null) {
				Entity content = repository().getMirEntity(session, contentId, null);
				if (content != null)
					d.setContentName(content.getName());
				// The flag is set only when the content's default version equals this version's
				// id; a null default or one naming another version leaves it false.
				ObjectIdentifier defaultVersion = repository().getDefaultVersion(session, contentId);
				d.setDefaultVersion(defaultVersion != null && defaultVersion.equals(entity.getId()));
			}
		} else if (MIR_Object.isInstanceOf(objectType, CONTENT)) {
			// A content is named after itself. Its model details come from its latest version, so
			// a content with no version keeps model type 0 and multi-model false.
			d.setContent(true);
			d.setContentName(entity.getName());
			ObjectIdentifier latest = repository().getLatestVersion(session, entity.getId());
			if (latest != null) {
				d.setLatestVersion(new DisplayObjectIdentifier(latest));
				ModelInfo info = repository().getModelInfo(session, latest);
				if (info != null) {
					d.setModelType(info.getType());
					d.setContentType(info.getType());
					d.setMultiModel(info._isMultiModel());
				}
			}
			ObjectIdentifier defaultVersion = repository().getDefaultVersion(session, entity.getId());
			if (defaultVersion != null)
				d.setDefaultVersion(new DisplayObjectIdentifier(defaultVersion));
		} else {
			// Folders and other repository objects get an empty content name.
			d.setContentName("");
		}
		return d;
	}

	private Entity getObject(SessionHandle session, ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException {
		// Repository objects are read as MIR entities and all others as technical entities; both
		// are asked with a null third argument.
		return isRepositoryObject(id) ? repository().getMirEntity(session, id, null) : repository().getTechnicalEntity(session, id, null);
	}

	@Override
	public DisplayEntity getEntity(SessionHandle session, ObjectIdentifier identifier) throws AuthenticationException, AuthorizationException, ServiceException {
		if (identifier == null)
			return null;
		// The caller's identifier is kept on the result instead of the entity's own id. Because
		// the DisplayObjectIdentifier copy constructor carries the group over, a caller that asks
		// with a group gets that group back.
		return toDisplay(session, getObject(session, identifier), new DisplayObjectIdentifier(identifier));
	}

	private Entity getParent(SessionHandle session, ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException {
		return isRepositoryObject(id) ? repository().getParentMirEntity(session, id) : repository().getParentTechnicalEntity(session, id);
	}

	@Override
	public DisplayEntity getParentEntity(SessionHandle session, ObjectIdentifier identifier) throws AuthenticationException, AuthorizationException, ServiceException {
		// The parent is shown under its own identifier, so no group of the child is carried over.
		return identifier == null ? null : toDisplay(session, getParent(session, identifier), null);
	}

	/**
	 * From the top (below the repository root) down to the object.
	 */
	@Override
	public DisplayEntity[] getEntityPath(SessionHandle session, ObjectIdentifier identifier, boolean includeEntity) throws AuthenticationException, AuthorizationException, ServiceException {
		// Repository objects walk up parent by parent, inserting each at the front, and stop at a
		// null parent or at Repository.ROOT, so the root never appears. For an object X whose
		// parents are P1, then P2, then the root, the path is [P2, P1].
		List<DisplayEntity> path = new ArrayList<DisplayEntity>();
		if (isRepositoryObject(identifier)) {
			for (Entity e = repository().getParentMirEntity(session, identifier); e != null && !Repository.ROOT.equals(e.getId()); e = repository().getParentMirEntity(session, e.getId()))
				path.add(0, toDisplay(session, e, null));
		} else {
			// For objects of stored models, the object itself is dropped from the repository's
			// path by id, so it enters only through includeEntity.
			Entity[] entities = repository().getTechnicalEntityPath(session, identifier);
			if (entities != null) {
				for (Entity e : entities) {
					if (!identifier.equals(e.getId()))
						path.add(toDisplay(session, e, null));
				}
			}
		}
		// Added through getEntity, so the object keeps the caller's group; if the object cannot be
		// found, the path ends at its parent.
		if (includeEntity) {
			DisplayEntity entity = getEntity(session, identifier);
			if (entity != null)
				path.add(entity);
		}
		return path.toArray(new DisplayEntity[path.size()]);
	}

	@Override
	public DisplayAttribute[] listAttributes(SessionHandle session, DisplayObjectIdentifier identifier) throws AuthenticationException, AuthorizationException, ServiceException {
		Collection<Attribute> attributes = isRepositoryObject(identifier) ? repository().listMirAttributes(session, identifier)
				: repository().listTechnicalAttributes(session, identifier);
		List<DisplayAttribute> result = new ArrayList<DisplayAttribute>();
		if (attributes != null) {
			// Positions count from 0 in the order the repository returns the attributes, and every
			// value is given the type "String".
			int position = 0;
			for (Attribute a : attributes) {
				AttributeType type = a.getType();
				DisplayAttribute d = new DisplayAttribute(type.getDisplayName(), a.getValue(), "String", type.getId(), type.getSystemType());
				d.setPosition(position++);
				// The attribute counts as custom only when its type's system type is
				// AttributeType.CUSTOM_ATTRIBUTE.
				d.setCustomAttribute(type.getSystemType() == AttributeType.CUSTOM_ATTRIBUTE);
				result.add(d);
			}
		}
		return result.toArray(new DisplayAttribute[result.size()]);
	}

	@Override
	public DisplayRelationship[] listRelationships(SessionHandle session, DisplayObjectIdentifier identifier, AttributeType[] attributeTypes) throws AuthenticationException, AuthorizationException, ServiceException {
		Relationship[] relationships = isRepositoryObject(identifier) ? repository().listMirRelationships(session, identifier, null, attributeTypes)
				: repository().listTechnicalRelationships(session, identifier, attributeTypes);
		List<DisplayRelationship> result = new ArrayList<DisplayRelationship>();
		if (relationships != null) {
			for (Relationship r : relationships) {
				// A relationship whose related entity is null yields null from toDisplay and is
				// left out of the result.
				DisplayEntity obj = toDisplay(session, r.getEntity(), null);
				if (obj == null)
					continue;
				// A relationship with no type gets role "", type 0 and is not an aggregation;
				// otherwise only a system type of 1 marks it as an aggregation.
				String role = r.getRelationshipType() != null ? r.getRelationshipType().getDisplayName() : "";
				int type = r.getRelationshipType() != null ? r.getRelationshipType().getId() : 0;
				result.add(new DisplayRelationship(obj, role, type, r.getRelationshipType() != null && r.getRelationshipType().getSystemType() == 1));
			}
		}
		return result.toArray(new DisplayRelationship[result.size()]);
	}

	@Override
	public boolean hasChildren(SessionHandle session, DisplayObjectIdentifier identifier) throws AuthenticationException, AuthorizationException, ServiceException {
		// Answered by listing the children in full and checking that at least one came back; a
		// null list counts as no children.
		Entity[] children = isRepositoryObject(identifier) ? repository().listMirEntities(session, identifier, null, null)
				: repository().listDataPackagingEntities(session, identifier, null, null, null);
		return children != null && children.length > 0;
	}

	@Override
	public boolean isMultiModel(SessionHandle session, ObjectIdentifier identifier) throws AuthenticationException, AuthorizationException, ServiceException {
		// A missing model info counts as not multi-model.
		ModelInfo info = repository().getModelInfo(session, identifier);
		return info != null && info._isMultiModel();
	}

	/**
	 * The number of models of the version's context.
	 */
	@Override
	public int getModelCount(SessionHandle session, ObjectIdentifier identifier) throws AuthenticationException, AuthorizationException, ServiceException {
		// The count is the number of context info entries of the version's root model, or 0 when
		// the version has no root model.
		ObjectIdentifier root = repository().getRootModelId(session, identifier);
		if (root == null)
			return 0;
		return repository().getContextInfo(session, root, false).length;
	}

	@Override
	public DisplayEntity[] listDiagrams(SessionHandle session, ObjectIdentifier identifier) throws AuthenticationException, AuthorizationException, ServiceException {
		// A null list from the documenter yields an empty array; each diagram is shown through
		// toDisplay, in no group.
		Collection<Entity> diagrams = services.getDocumenter().listDiagrams(session, identifier);
		List<DisplayEntity> result = new ArrayList<DisplayEntity>();
		if (diagrams != null) {
			for (Entity e : diagrams)
				result.add(toDisplay(session, e, null));
		}
		return result.toArray(new DisplayEntity[result.size()]);
	}

	/**
	 * 1 when the session may change the diagram, else 0.
	 */
	@Override
	public int getDiagramEditLevel(SessionHandle sessionHandle, ObjectIdentifier diagramIdentifier) throws AuthenticationException, AuthorizationException, ServiceException {
		// Maps the authorization service's update check onto an edit level: 1 when the object may
		// be updated, else 0.
		return services.getAuthorization().canUpdateObject(sessionHandle, diagramIdentifier) ? 1 : 0;
	}

	@Override
	public Diagram loadDiagram(SessionHandle session, ObjectIdentifier identifier, boolean setSession) throws AuthenticationException, AuthorizationException, ServiceException {
		return services.getDocumenter().loadDiagram(session, identifier);
	}

	@Override
	public void saveDiagram(SessionHandle session, Diagram diagram) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getDocumenter().saveDiagram(session, diagram);
	}

	@Override
	public Diagram addToDiagram(SessionHandle sessionHandle, Diagram diagram, ObjectIdentifier[] objects) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		return services.getDocumenter().addToDiagram(sessionHandle, diagram, objects);
	}

	/**
	 * Relationships of the repository's models are made in their data models, not in a view of
	 * them.
	 */
	@Override
	public DiagramRelationship createRelationship(SessionHandle session, Diagram diagram, DiagramEntity fromKey, DiagramEntity toKey) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Like editRelationship and deleteRelationship, this throws ServiceException on every
		// call, whatever the arguments.
		throw new ServiceException("Relationships are created in the data model of the diagram, not in the repository view.");
	}

	@Override
	public void editRelationship(SessionHandle session, DiagramRelationship relationship, String description, String note, String sourceEntity, String targetEntity, ObjectIdentifier[] fromKeys, String displayName, String leftArrow, ObjectIdentifier[] toKeys) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		throw new ServiceException("Relationships are edited in the data model of the diagram, not in the repository view.");
	}

	@Override
	public void deleteRelationship(SessionHandle sessionHandle, Diagram diagram, DiagramRelationship relationship) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		throw new ServiceException("Relationships are deleted in the data model of the diagram, not in the repository view.");
	}

	@Override
	public String getTrackingId(SessionHandle session, ObjectIdentifier identifier, DisplayObjectIdentifier displayIdentifier) throws AuthenticationException, AuthorizationException, ServiceException {
		// The display identifier wins when given. The result is null when there is no identifier
		// or no object behind it.
		ObjectIdentifier id = displayIdentifier != null ? displayIdentifier : identifier;
		if (id == null || getObject(session, id) == null)
			return null;
		// Serialized from a plain ObjectIdentifier copy, so the group of a DisplayObjectIdentifier
		// is not part of the tracking id.
		return new ObjectIdentifier(id).serialize();
	}

	/**
	 * The object of the tracking id with its version and content; null for a tracking id of no
	 * object.
	 */
	@Override
	public TrackedObject getTrackedObject(SessionHandle session, ObjectIdentifier objectIdentifier, String trackingID, byte kind) throws AuthenticationException, AuthorizationException, ServiceException {
		// The reverse of getTrackingId: a tracking id that does not deserialize, or whose object
		// is gone, yields null.
		ObjectIdentifier id = ObjectIdentifier.deserialize(trackingID);
		if (id == null)
			return null;
		Entity object = getObject(session, id);
		if (object == null)
			return null;
		Entity version = null;
		Entity content = null;
		// A repository object counts as its own version only when its type is a version type; for
		// objects of stored models the repository is asked which version holds them. Folders and
		// contents thus have no version here.
		ObjectIdentifier versionId = isRepositoryObject(id) ? (MIR_Object.isInstanceOf((short) object.getEntityType().getId(), VERSION) ? id : null)
				: repository().getVersionId(session, id);
		// The content is found through the version, so any object that lies in a version also gets
		// its content.
		if (versionId != null) {
			version = repository().getMirEntity(session, versionId, null);
			ObjectIdentifier contentId = repository().getContentId(session, versionId);
			if (contentId != null)
				content = repository().getMirEntity(session, contentId, null);
		} else if (isRepositoryObject(id) && MIR_Object.isInstanceOf((short) object.getEntityType().getId(), CONTENT)) {
			// A content with no version found is its own content; a folder gets neither.
			content = object;
		}
		return new TrackedObject(object, content, version);
	}

	@Override
	public ObjectIdentifier getInternalContentId(SessionHandle session, ObjectIdentifier rootIdentifier, ObjectIdentifier displayIdentifier) throws AuthenticationException, AuthorizationException, ServiceException {
		return repository().getInternalContentId(session, rootIdentifier, displayIdentifier);
	}

	@Override
	public Entity[] getDataPackagingEntityPath(SessionHandle sessionHandle, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException, ServiceException {
		return repository().getDataPackagingEntityPath(sessionHandle, entityId);
	}

	@Override
	public ObjectIdentifier getDataPackagingEntityByPath(SessionHandle sessionHandle, ObjectIdentifier rootIdentifier, Entity[] path) throws AuthenticationException, AuthorizationException, ServiceException {
		// Only the identifier of the entity found is returned, or null when no entity matches the
		// path.
		Entity e = repository().getDataPackagingEntityByPath(sessionHandle, rootIdentifier, path);
		return e == null ? null : e.getId();
	}
}
