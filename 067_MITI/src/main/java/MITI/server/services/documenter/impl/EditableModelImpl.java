package MITI.server.services.documenter.impl;

import MITI.messages.MIRDocumenterImpl.DOC;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.server.services.documenter.EditableModelInternal;
import MITI.server.services.documenter.impl.database.DocumenterDataSource;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbType;
import MITI.util.database.MIRDataSource;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Base for documenter models. It supplies permission and editability checks, plus defaults that do
 * nothing for join relationships, glossary terms and migration.
 */
public abstract class EditableModelImpl extends EditableModelInternal {

	/** Reference to the services in this Miti server */
	protected Services services = null;

	/** Connection to the Documenter datasource */
	protected DocumenterDataSource ds = null;

	public EditableModelImpl(Services s, MIRDataSource d) 
	throws AuthenticationException, AuthorizationException, ServiceException {
		this.services = s;
		// Wraps the given data source. Subclasses run documenter statements through ds.
		this.ds = new DocumenterDataSource(d);
	}
	
	@Override
	public ObjectIdentifier copyDocumentableVersion(SessionHandle session, ObjectIdentifier source, String newName, AttributeValue[] attribues) 
	throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		// Only an editable source version can be copied.
		checkEditableVersion(session, source);
		
		ObjectIdentifier newModel = ((RepositoryInternal)services.getRepository()).copyVersion(session, source, newName, attribues);
		// Diagrams are rewritten while the copy is still writable, for the copy's root model
		// rather than the version id. Setting read-only first would make updateDiagrams see a
		// non-editable version.
		updateDiagrams(session, services.getRepository().getRootModelId(session, newModel));
		services.getRepository().setVersionReadOnly(session, newModel, true);
		
		return newModel;
	}

	@Override
	public void revertDocumentableVersion(SessionHandle session, ObjectIdentifier version) 
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, version);
	
		// Only models whose type is 106 can be reverted.
		if(services.getRepository().getModelInfo(session, version).getType() != 106) {
			throw new ServiceException(DOC.ERR_NOT_A_VALID_OBJECT.getMessage(version.getModelId(), version.getObjectId()));
		}

		((RepositoryInternal)services.getRepository()).revertVersion(session, version);		
	}
	
	/**
	 * Check that a given name is valid, given the uniqueness assertions for the business attribute of an object
	 * @param session
	 * @param newName
	 * @throws IllegalNameException
	 */
	protected abstract void checkName(SessionHandle session, Entity object, String newName) 
	throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
	
	protected void setInternal(SessionHandle session, Entity entity, DbType attrType, String newValue) 
	throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		((RepositoryInternal)services.getRepository()).setAttribute(session, entity, 
				new DbAttribute(attrType, 0, newValue));
	}

	/**
	 * Retrieve the Entity whose technical entity type is specified
	 * @param session
	 * @param id
	 * @param dbType
	 * @return
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	protected Entity getParent(SessionHandle session, ObjectIdentifier id, DbType dbType) 
	throws AuthenticationException, AuthorizationException, ServiceException {
		Entity parent = services.getRepository().getTechnicalEntity(session, id, null);
		// Returns null, not an exception, when the entity is missing or its technical type
		// differs.
		if(parent != null && parent.getEntityType().getId() == dbType.getTechnicalType()) {
			return parent;
		}
		return null;
	}
	
	/**
	 * Gets the object to which the id references
	 * @param session
	 * @param objectId
	 * @return
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws IllegalNameException
	 * @throws ServiceException
	 */
	protected Entity getDocumentedEntity(SessionHandle session, ObjectIdentifier objectId) 
		throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		Entity documentedEntity = services.getRepository().getTechnicalEntity(session, objectId, null);
		return documentedEntity;
	}

	/**
	 * Method to get Entity from the repository ensuring that is of one of the specified types and belongs to the specified model
	 * @param session
	 * @param rootModelId for the model we are verifying
	 * @param entityId
	 * @param dbTypes the entity must be of one of these types
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	protected Entity getEntity(SessionHandle session, ObjectIdentifier rootModelId, ObjectIdentifier entityId,
			DbType... dbTypes) throws AuthenticationException, AuthorizationException, ServiceException {
		return getEntity(session, rootModelId, entityId, null, dbTypes);
	}

	/**
	 * Method to get Entity from the repository ensuring that is of one of the specified types and belongs to the specified model
	 * @param session
	 * @param rootModelId for the model we are verifying
	 * @param entityId
	 * @param attributesTypes attributes to fetch for the entity
	 * @param dbTypes the entity must be of one of these types
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	protected Entity getEntity(SessionHandle session, ObjectIdentifier rootModelId, ObjectIdentifier entityId,
			AttributeType[] attributesTypes, DbType... dbTypes) throws AuthenticationException, AuthorizationException, ServiceException {
		//Verify if the model id belongs to the same model as the object id
		if(rootModelId.getModelId() != entityId.getModelId()){
			throw new ServiceException("Objects do not belong to the same model");
		}
		
		Entity entity = services.getRepository().getTechnicalEntity(session, entityId, attributesTypes);
		// The first matching DbType wins. A type matches on its technical type id or on its system
		// type, and one with neither set never matches.
		for(DbType type : dbTypes) {
			if(type.getTechnicalType() != null && type.getTechnicalType() == entity.getEntityType().getId()) {
				return entity;
			} else if(type.getSystemType() != null && type.getSystemType() == entity.getEntityType().getSystemType()) {
				return entity;
			}
		}
		// Also reached when no DbTypes are passed.
		throw new ServiceException("Object is not of valid type");
	}
	
	@Override
	public Entity[] listGlossaryDocumentedObjects(SessionHandle session, ObjectIdentifier glossaryId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// The default returns an empty array, not null.
		return new Entity[0];
	}
	
	
	/**
	 * Check if each of the provided objectIds is valid
	 * @param objectIds
	 * @throws ServiceException
	 */
	protected void checkObject(ObjectIdentifier... objectIds) throws ServiceException {
		// A null array and an empty varargs call are both rejected. The message uses 0,0 because
		// there is no id to report.
		if(objectIds == null || objectIds.length == 0) {
			throw new ServiceException(DOC.ERR_NOT_A_VALID_OBJECT.getMessage(0,0));
		}

		for(ObjectIdentifier oi : objectIds) {
			if(oi == null) {
				throw new ServiceException(DOC.ERR_NOT_A_VALID_OBJECT.getMessage(0,0));
			}
		}
	}
	
	protected void checkReadObject(SessionHandle session, ObjectIdentifier oi) 
			throws AuthorizationException, AuthenticationException, ServiceException {
		// A null id is rejected before the permission lookup.
		checkObject(oi); 

		if(!services.getAuthorization().canViewObject(session, oi)) {
			throw new AuthorizationException(DOC.ERR_CANNOT_READ.getMessage());
		}		
	}

	protected void checkEditableVersion(SessionHandle session, ObjectIdentifier oi) throws AuthorizationException, AuthenticationException, ServiceException {
		if(!isEditableVersion(session, oi)) {
			// A non-editable object gives ServiceException, not AuthorizationException.
			throw new ServiceException("Invalid object");
		}
	}

	protected boolean isEditableVersion(SessionHandle session, ObjectIdentifier oi) 
	throws AuthenticationException, AuthorizationException, ServiceException {
		// Editability is judged on the version that holds the object, not on the object itself.
		ObjectIdentifier currentVersionId = services.getRepository().getVersionId(session, oi);
		return services.getRepository().isEditableVersion(session, currentVersionId);
	}
	
	@Override
	public Collection<ObjectIdentifier> getSemanticDataModelObjects(SessionHandle session, ObjectIdentifier rootModelId, ObjectIdentifier semantic) 
	throws AuthenticationException, AuthorizationException, ServiceException {
		// The default is an empty list, not null.
		return Collections.emptyList();
	}

	@Override
	public void migrate(SessionHandle sessionId, Collection<ObjectIdentifier> rootModelIds, Map<ObjectIdentifier, ObjectIdentifier> sourceVersions) 
	throws AuthenticationException, AuthorizationException, ServiceException {
		//Do nothing
	}
	
	/*
	 * Join relationship methods do nothing by default.
	 */
	
	@Override
	public ObjectIdentifier createJoinRelationship(SessionHandle session, JoinRelationship joinRelationship) 
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		return null;
	}

	@Override
	public void updateJoinRelationship(SessionHandle session, JoinRelationship updatedRelationship) 
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
	}

	@Override
	public void deleteJoinRelationship(SessionHandle session, ObjectIdentifier joinRelationshipId)
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
	}

	@Override
	public JoinRelationship getJoinRelationship(SessionHandle session, ObjectIdentifier joinRelationshipId)
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		return null;
	}
	
	@Override
	public Collection<JoinRelationship> getJoinRelationships(SessionHandle session, ObjectIdentifier... joinRelationshipIds)
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		// Unlike getSemanticDataModelObjects, these collection getters return null, not an empty
		// collection, unless overridden.
		return null;
	}
	
	@Override
	public Collection<JoinRelationship> listJoinRelationships(SessionHandle session, ObjectIdentifier rootModelId, ObjectIdentifier sourceColumnId)
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		return null;
	}
	
	@Override
	public Collection<JoinRelationship> listInferredJoinRelationships(SessionHandle session, ObjectIdentifier rootModelId, ObjectIdentifier columnId)
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		return null;
	}

	@Override
	public Collection<JoinRelationship> listForeignKeyRelationships(SessionHandle session, ObjectIdentifier rootModelId, ObjectIdentifier columnId)
			throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		return null;
	}

	@Override
	public void setGlossaryTerm(SessionHandle session, ObjectIdentifier entityId, ObjectIdentifier termId)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		//Do nothing by default
	}

}
