package MITI.server.services.repository.impl;
import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIR_Object;
import MITI.server.services.Services;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.DeleteDependenciesException;
import MITI.server.services.repository.Dependency;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.RepositoryUtil;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.Delete;
import MITI.server.services.repository.impl.database.statement.mir.CheckUniqueName;
import MITI.server.services.repository.impl.database.statement.mir.CreateMirAttribute;
import MITI.server.services.repository.impl.database.statement.mir.CreateMirObject;
import MITI.server.services.repository.impl.database.statement.mir.CreateMirRelationship;
import MITI.server.services.repository.impl.database.statement.mir.DeleteMirRelationship;
import MITI.server.services.repository.impl.database.statement.mir.SetMirCustomAttribute;
import MITI.server.services.schedule.internal.ScheduleInternal;
import MITI.server.services.search.internal.SearchInternal;
import MITI.util.DateUtil;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Creates, versions, copies, deletes and moves repository objects. It keeps the model cache,
 * search, schedules, authorization and audit in step with the database.
 */
public class RepositoryImpl extends RepositoryInternal {
	private RepositoryDataSource ds = null;
	private Services services = null;
	private ModelCache modelCache = null;

	@Override
	public ObjectIdentifier getLatestMultiModelVersion(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(contentId);
		checkReadObject(sessionId, contentId);

		// Returns null when the content is not cached, has no root content, or no version of the
		// root contains its model. Otherwise it returns the first matching version in the order
		// listVersions yields.
		ContextModelInfo m = modelCache.getModel(contentId);
		if (m != null) {
			ObjectIdentifier rootContentId = m.getRootContentId();
			if (rootContentId != null) {
				Iterator<ObjectIdentifier> iVersions = modelCache.listVersions(rootContentId).iterator();
				while (iVersions.hasNext()) {
					ObjectIdentifier versionId = iVersions.next();
					ContextModelInfo version = modelCache.getModel(versionId);
					if (version.getModelIds().contains(m.getModelId())) {
						return versionId;
					}
				}
			}
		}
		return null;
	}
	
	@Override
	public ObjectIdentifier getVersionInContext(SessionHandle sessionId, ObjectIdentifier contentOrModelId, ObjectIdentifier rootContentId)
		throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(contentOrModelId);
		checkReadObject(sessionId, contentOrModelId);
		
		
		// Holds the model ids of every context that contains the object. A version matches when
		// its object id is one of them, and the first match in listVersions order is returned, or
		// null if none.
		TreeSet<Object> modelIds = new TreeSet<>();
		for(ContextInfo ci: getContextInfo(contentOrModelId, -1)) {
			modelIds.add(ci.getModelId());
		}
		
		Iterator<ObjectIdentifier> versions = modelCache.listVersions(rootContentId).iterator();
		while(versions.hasNext()) {
			ObjectIdentifier v = versions.next();
			if (modelIds.contains(v.getObjectId())) {
				return v;
			}
		}
			
		return null;
	}	
	
	private void checkName(ObjectIdentifier parentId, int linkId, ObjectIdentifier objectIdExcept16, int objectType, String objectName)
			throws IllegalNameException, ServiceException {
		// trim() makes a whitespace-only name count as empty. A null name throws
		// NullPointerException here.
		if (objectName.trim().isEmpty()) {
			// allow empty names for some object typse
			if (objectType != 331 && objectType != 293) {
				throw new IllegalNameException(SVRUTL.ERR_NAME_IS_EMPTY.getMessage());
			}
		} else {
			// cannot be "." or ".."
			if (objectName.equals(".") || objectName.equals("..")) {
				throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
			}

			// cannot contain "/", except for some object types
			if (objectName.contains("/") &&  objectType != 311 &&
				(MIR_Object.isInstanceOf((short)objectType, (short)158)
						|| MIR_Object.isInstanceOf((short)objectType, (short)31))) {
				throw new IllegalNameException(SVRUTL.ERR_NAME_CONTAINS_SLASH.getMessage());
			}
		}

		// Types 330, 293 and 311 skip the uniqueness check. Type 331 may have an empty name but
		// must still be unique.
		if (objectType != 330 && objectType != 293 && objectType != 311) {
			// ensure name is unique
			CheckUniqueName checkUniqueName = new CheckUniqueName(parentId, linkId, objectName, objectIdExcept16);
			ds.executeStatement(checkUniqueName);
			if (!checkUniqueName.isUnique()) {
				throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
			}
		}
	}

	// create

	@Override
	public ObjectIdentifier create(SessionHandle sessionId, short objectType, String objectName, AttributeValue[] attributes, ObjectIdentifier parentId)
		throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
	
		// create accepts only user object types and is audited. createSystem accepts only system
		// types and is not audited.
		if (!RepositoryUtil.isUserObject(objectType))
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objectType)));	

		ObjectDefinition objectDefinition = createInternal(sessionId, parentId, objectName, objectType, attributes);
		services.getAudit().create(sessionId, parentId, objectDefinition, objectType, objectName);

		return objectDefinition;
	}

	@Override
	public ObjectIdentifier createSystem(SessionHandle sessionId, short objectType, String objectName, AttributeValue[] attributes, ObjectIdentifier parentId)
		throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		
		if (!RepositoryUtil.isSystemObject(objectType))
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objectType)));

		return createInternal(sessionId, parentId, objectName, objectType, attributes);
	}
	
	@Override
	public ObjectIdentifier createVersion(SessionHandle sessionId, ObjectIdentifier id, String objectName, AttributeValue[] attributes)
		throws ServiceException, AuthenticationException, AuthorizationException {
		checkRepositoryObject(id);
		short objType = getObjectType(id);
		ObjectDefinition def = new ObjectDefinition(id, objType);
		
		short verType = getVersionType(objType);
		if (verType == -1)
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objType)));
		
		// The source's 174 and 65 values are copied into 287 and 288 only when the caller gives
		// neither 174 nor 287 and the type is not 311.
		boolean autoCopy = objType != 311;
		
		HashSet<AttributeValue> atrs = new HashSet<AttributeValue>();
		if (attributes != null) {
			for(AttributeValue av:attributes) {
				// Attributes with a null value and user-defined properties are dropped.
				if (av.getValue() == null || av._isUdp())
					continue;
				// A caller-supplied 174 becomes the version name. It stays in the set, but
				// createInternal skips 174, so the name comes only from objectName.
				if (av.getId() == 174) {
					objectName = av.getValue();
					autoCopy = false;
				} else if (av.getId() == 287) {
					autoCopy = false;
				}
				atrs.add( av);
			}
		}
		if (autoCopy) {
			for(AttributeValue av: singleGet(sessionId, id, null).getAttributes()) {
				if (av.getType() ==  174) {
					atrs.add( new AttributeValue((short)287, av.getValue()));
				} else if (av.getType() == 65) {
					atrs.add( new AttributeValue((short)288, av.getValue()));
				}
			}				
		}
		// 429 is true for every source type except 308 and 311, and 428 is always true.
		atrs.add(new AttributeValue((short)429, String.valueOf(objType != 308 && objType != 311)));
		atrs.add(new AttributeValue((short)428, String.valueOf(true)));
		
		// The version is created as a child of the source object, so the session needs admin
		// rights on the source.
		ObjectDefinition res = createInternal(sessionId, id, objectName, verType, atrs.toArray(new AttributeValue[atrs.size()]));
		
		// Versions of type 311 are not audited.
		if (objType != 311)
			services.getAudit().create(sessionId, id, res, verType, objectName);
		
		return res;
	}
	
	/**
	 * Type 168 maps to 169, and every other type maps to 31.
	 */
	private short getVersionType(short objectType) {
		if (objectType == 168)
			return 169;
		return 31;
	}	
	
	public ObjectIdentifier copyHarvestableContent(SessionHandle sessionId, ObjectIdentifier contentId, String objectName)
		throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionId, contentId);
		
		final Entity content = getMirEntity(sessionId, contentId,
				new AttributeType[] { new AttributeType(382),
						new AttributeType(464),
						new AttributeType(385) });
		// Only type 308 can be copied.
		if (content.getEntityType().getId() != 308)
			throw new ServiceException("Can only copy harvestable content");
		
		Transaction<ObjectIdentifier> tran = new Transaction<ObjectIdentifier>() {

			@Override
			protected ObjectIdentifier run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException {

				// The copy goes under the original's parent, so objectName must be unique there.
				Entity parentEn = getParentMirEntity(sessionId, contentId);
				ObjectDefinition contentDef = createInternal(sessionId, parentEn.getId(), objectName, (short)content.getEntityType().getId(), 
						content.getAttribute(new AttributeType(382)),
						content.getAttribute( new AttributeType(464)),
						content.getAttribute( new AttributeType(385))
					);
				
				
				// Objects reached by link 900 are recreated as children of the copy, one level
				// deep, because their own links are not copied. Objects reached by link 899 are
				// linked again, so the copy refers to the same objects.
				ObjectDefinition src = singleList(sessionId, contentId, 
						 new short[] {900, 899},						 
						 new AttributeIdentifier[] {new AttributeIdentifier((short)273)});
				
				if (src.getLinks() != null){
					for(LinkedObject lo: src.getLinks()) {
						if (lo.getLinkIdentifier().getId() == 900) {
							ObjectDefinition o  = lo.getObject();
							createInternal(sessionId, contentDef, o.getObjectName(), o.getObjectType(), o.getAttributes());
						} else if (lo.getLinkIdentifier().getId() == 899) {
							linkInternal(sessionId, contentDef, lo.getObject(), MIRMetaLink.getByAssociationType(lo.getLinkIdentifier().associationType()));
						}
					}
				}
				
				return contentDef;
			}
		};
		
		return ds.executeTransaction(tran);		
	}
	
	private ObjectDefinition createInternal(SessionHandle sessionId, ObjectIdentifier parentId, String objectName, short objectType, AttributeValue[] attributes)
			throws ServiceException, AuthenticationException, AuthorizationException {
		Attribute[] attrs = convertAttributes(objectType, attributes);
		return createInternal(sessionId, parentId, objectName, objectType, attrs);
	}	

	private ObjectDefinition createInternal(SessionHandle sessionId, ObjectIdentifier parentId, String objectName, short objectType, Attribute... attrs)
		throws ServiceException, AuthenticationException, AuthorizationException {
		// check permissions
		checkRepositoryObject(parentId);
		// Application-admin and security-admin types need the matching admin session. Type 293
		// needs only read access to the parent, and every other type needs admin rights on the
		// parent.
		if (RepositoryUtil.isApplicationAdminObject(objectType)) {
			checkApplicationAdminSesion(sessionId);
		} else if (RepositoryUtil.isSecurityAdminObject(objectType)) {
			checkSecurityAdminSesion(sessionId);
		} else {
			if (objectType == 293) {
				checkReadObject(sessionId, parentId);
			} else {
				checkAdminObject(sessionId, parentId);
			}
		}

		final short parentType = getObjectType(parentId);

		Transaction<ObjectDefinition> tran = new Transaction<ObjectDefinition>() {

			@Override
			protected ObjectDefinition run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException {

				// create object, name and ownership relationship
				ObjectIdentifier objectId = modelCache.getNextObjectId(Repository.ROOT);

				// This aggregation link, derived from the parent and child types, scopes the name
				// check and is the relationship that attaches the new object to its parent.
				MIRMetaLink ownership = RepositoryDBUtil.getAggregationLink(new ObjectDefinition(parentId, parentType).getObjectType(), objectType);
				checkName(parentId, ownership.getID(), null, objectType, objectName);

				/* set other mandatory attributes */
				String nowDateStr = DateUtil.formatSimpleDate(System.currentTimeMillis(), true);

				MIRMetaClass omc = MIRMetaClass.getByElementType(objectType);
				// custom attributes (system type 14) are ordered after all others
				TreeMap<AttributeType, Attribute> finalAttributes = new TreeMap<AttributeType, Attribute>(new Comparator<AttributeType>() {
					@Override
					public int compare(AttributeType t1, AttributeType t2) {
						if (t1.getSystemType() == 14 || t2.getSystemType() == 14) {
							if (t1.getSystemType() == t2.getSystemType())
								return t1.getId() - t2.getId();
							else {
								if (t1.getSystemType() == 14)
									return 1;
								else
									return -1;
							}
						} else {
							return t1.getId() - t2.getId();
						}

					}

				});
				for (byte i = 0; i < omc.getAttributeCount(); i++) {
					MIRMetaAttribute amc = omc.getAttribute(i);
					// Attributes owned by element type 33 get no default entry, and a caller value
					// for one of them is then rejected as an invalid attribute type below.
					if (amc.getOwner().getElementType() == 33)
						continue;
					Attribute a = new Attribute(new AttributeType(amc.getID()), amc.getDefaultValue().toString() );
					finalAttributes.put(a.getType(), a );
				}
				
				for (Attribute attr : attrs) {

					if (attr.getType().getSystemType() == 14) {
						finalAttributes.put(attr.getType(), attr );
					} else if (attr.getType().getId() == 174) {
						// object name is already set, ignore here
						continue;
					} else {
						// A non-custom attribute can only override a default seeded above, so the
						// caller cannot add attribute types the meta-class does not declare. If
						// the caller repeats an attribute, the last value wins.
						Attribute t = finalAttributes.get(attr.getType());
						if (t == null) {
							throw new ServiceException(REPO.ERR_INVALID_ATTRIBUTE_TYPE.getMessage(attr.getType().toString()));
						}
						t.setValue( attr.getValue());
					}
				}				

				// set object row
				ds.executeStatement(new CreateMirObject(objectId, objectType, objectName));

				// set name in any case
				ds.executeStatement(new CreateMirAttribute(objectId, objectType, 174, objectName));

				// link under parent
				ds.executeStatement(new CreateMirRelationship(parentId, ownership, objectId));



				// Attributes 147 and 225 always get the creation time, whatever the caller passed
				// or the default held.
				for (Attribute a: finalAttributes.values()) {
					
					switch (a.getType().getId()) {
					case 147:
					case 225:
						a.setValue( nowDateStr);
						break;

					}

					if (a.getType().getSystemType() == 14) {
						ds.executeStatement(new SetMirCustomAttribute(objectId, objectType, a.getType().getId(), a.getValue()));
					} else {
						ds.executeStatement( new CreateMirAttribute(objectId, objectType, a.getType().getId(), a.getValue()));
					}
				}
				

				updateLastModificationTime(objectId);
				updateSearch(objectId);

				return new ObjectDefinition(objectId, objectType, objectName);
			}

		};
		return ds.executeTransaction(tran);
	}
	// delete

	@Override
	public void delete(SessionHandle sessionId, boolean promoteDependencies, ObjectIdentifier... objectIds)
		throws AuthenticationException, AuthorizationException, ServiceException {

		// get entity names for auditing purposes - audit will not be able to get them later

		TreeMap<Entity, Entity> deletedEn = new TreeMap<Entity, Entity>();

		// auditing object deletion
		Entity[] ents = getMirEntities(sessionId, objectIds, null);
		// Every entity's type is checked before deleteInternal runs, so one invalid entity aborts
		// the call with nothing deleted.
		for(Entity e: ents) {
			deletedEn.put(e, getParentMirEntity(sessionId, e.getId()));
			if ( !RepositoryUtil.isUserObject((short)e.getEntityType().getId())
					&& ( !MIR_Object.isInstanceOf((short)e.getEntityType().getId(), (short)31))) {
				throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(e.getEntityType().getDisplayName()));
			}
		}

		deleteInternal(sessionId, promoteDependencies, Arrays.asList(objectIds));

		// audit event
		for(Map.Entry<Entity, Entity> ee: deletedEn.entrySet()) {
			services.getAudit().delete(sessionId, ee.getValue().getId(), ee.getKey());
		}
	}

	@Override
	public void deleteSystem(SessionHandle sessionId, ObjectIdentifier objectId)
		throws AuthenticationException, AuthorizationException, ServiceException {

		short objectType = getObjectType(objectId);
		if (!RepositoryUtil.isSystemObject(objectType))
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objectType)));	

		deleteInternal(sessionId, false, Collections.singleton(objectId));
	}

	private void deleteInternal(SessionHandle sessionId, boolean promoteDependencies, Collection<ObjectIdentifier> objectIds)
		throws AuthenticationException, AuthorizationException, ServiceException {

		// All ids pass the permission check before anything is deleted. Negative object ids are
		// system objects and are never deleted.
		for (ObjectIdentifier id : objectIds) {
			checkRepositoryObject(id);
			short objectType = getObjectType(id);
			if (RepositoryUtil.isApplicationAdminObject(objectType)) {
				checkApplicationAdminSesion(sessionId);
			} else if (RepositoryUtil.isSecurityAdminObject(objectType)) {
				checkSecurityAdminSesion(sessionId);
			} else {
				if (objectType == 293) {
					checkReadObject(sessionId, id);
				} else {
					checkAdminObject(sessionId, id);
				}
			}

			if (id.getObjectId() < 0) {
				throw new ServiceException(REPO.ERR_DELETE_SYSTEM_OBJECT.getMessage());
			}
		}

		Collection<Dependency> dependencies = listDependencies(sessionId, objectIds, true, false, true, true);

		TreeSet<ObjectIdentifier> contentsBeingUpdated= new TreeSet<>();
		for(Dependency dep: dependencies) {
			if (dep.preventsDelete()) {
				contentsBeingUpdated.add(dep.getDstContent().getId());
			}
		}

		// If any dependency prevents deletion, the call fails unless promoteDependencies is set
		// and the session may update every affected content. In that case configuration-model
		// dependencies are removed before the delete, and other dependency types are left alone.
		if (! contentsBeingUpdated.isEmpty()) {
			if (!promoteDependencies || !services.getAuthorization().canUpdateObjects(sessionId, contentsBeingUpdated.toArray(new ObjectIdentifier[contentsBeingUpdated.size()]))) {
				throw new DeleteDependenciesException(REPO.ERR_CANNOT_DELETE_OBJECT.getMessage());
			}

			for(Dependency dep: dependencies) {
				if (dep.preventsDelete()) {
					switch(dep.getType()) {
					case CONFIGURATION_MODEL: 
						services.getConfiguration().delete(sessionId, dep.getDstVersion().getId(), new ObjectIdentifier[]{ dep.getSrcVersion().getId()});
						break;
					}
				}
			}
		}

		Delete objects = new Delete(sessionId.getUserId(), objectIds);
		ds.executeStatement(objects);
		// Only the ids that Delete reports back are removed from the model cache, search,
		// schedules and authorization.
		ObjectIdentifier[] deleted = objects.getResults();

		TreeSet<ObjectIdentifier> deletedSet = new TreeSet<>();
		
		if (deleted != null) {
			for (ObjectIdentifier id : deleted) {
				ContextModelInfo m = modelCache.getModel(id);
				if (m != null) {
					((SearchInternal) services.getSearch()).deleteModel(m);
					modelCache.deleteModel(id);
				}
				((ScheduleInternal) services.getSchedule()).deleteAllSchedules(sessionId, id);
				((SearchInternal) services.getSearch()).deleteObject(id);
				deletedSet.add(id);
			}
		}
			
		// When a deleted content was the source of a reverse mapping dependency and its
		// destination survives, connections to the deleted content are removed from every version
		// of the destination.
		for(Dependency dep: dependencies) {
			switch(dep.getType()) {
			case MAPPING_MODEL:
				if (dep.isReverse()
						&& deletedSet.contains(dep.getSrcContent().getId()) && !deletedSet.contains(dep.getDstContent().getId())){ 
					for(ObjectIdentifier v: modelCache.listVersions(dep.getDstContent().getId())) {
						for(Connection c: listConnections(sessionId, v)) {
							if (dep.getSrcContent().getId().equals(c.getContentId())) {
								deleteConnection(sessionId, c.getId(), false);
							}
						}
					}						
				} 
				break;
			}
		}			
		((AuthorizationInternal) services.getAuthorization()).delete(sessionId, deletedSet);
	}

	// move
	@Override
	public void move(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier newParentId)
		throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		checkRepositoryObject(objectId);
		checkRepositoryObject(newParentId);

		short type = getObjectType(objectId);
		// Only instances of 158 can be moved here. moveSystem skips this type check and the audit.
		if (!MIR_Object.isInstanceOf(type, (short)158)) 
			throw new ServiceException(REPO.ERR_MOVE_OBJECT_TYPE.getMessage(MIRElementType.getName(type)));

		// The old parent is read before the move so the audit can record it.
		Entity prevEnt = getParentMirEntity(sessionId, objectId);
		moveInternal(sessionId, objectId, newParentId);		
		Entity en = getMirEntity(sessionId, objectId, null);
		services.getAudit().move(sessionId, en, prevEnt.getId(), newParentId);
	}

	private void moveInternal(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier newParentId)
		throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		checkAdminObject(sessionId, objectId);
		checkAdminObject(sessionId, newParentId);

		final Entity objectEntity = getMirEntity(sessionId, objectId, null);
		final Entity newParentEntity = getMirEntity(sessionId, newParentId, null);
		final MIRMetaLink link = RepositoryDBUtil.getAggregationLink((short)newParentEntity.getEntityType().getId(), (short)objectEntity.getEntityType().getId());

		// Refuses the move when the object appears on the new parent's path, i.e. when moving it
		// under one of its own descendants.
		Entity[] paths = getTechnicalEntityPath(sessionId, newParentId);
		for (Entity e: paths) {
			if (e.getId().equals(objectId))
				throw new ServiceException(REPO.ERR_MOVE_UNDER_CHILD.getMessage());
		}

		checkName(newParentId, link.getID(), objectId, (short)objectEntity.getEntityType().getId(), objectEntity.getName());

		Transaction<Void> tran = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, ServiceException, SQLException {

				// detach from the old parent and link under the new one
				ds.executeStatement(new DeleteMirRelationship(null, link, objectEntity.getId()));
				ds.executeStatement( new CreateMirRelationship(newParentEntity.getId(), link, objectEntity.getId()));
				((AuthorizationInternal) services.getAuthorization()).move(sessionId, objectEntity.getId(), newParentEntity.getId());
				return null;
			}
		};

		ds.executeTransaction(tran);
	}

	@Override
	public void moveSystem(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier newParentId)
		throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {

		short objectType = getObjectType(objectId);
		if (!RepositoryUtil.isSystemObject(objectType))
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objectType)));	

		moveInternal(sessionId, objectId, newParentId);
	}

	
}
