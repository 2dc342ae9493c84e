/*
 * Manages logical data models in the repository: it creates model contents and versions, then
 * creates, edits, moves and deletes the subject areas, diagrams, entities, attributes, keys,
 * domains and relationships inside a version. The creators for those objects pass through the
 * protected createEntity, which checks the licence and rejects empty names before the repository
 * attaches the new object to its container through an LdmConstants link. Renames and moves look up
 * the container's other children through that same link to reject duplicate names. A relationship
 * is an entity owned by its target entity, and its column pairing is kept as a text operation
 * attribute that setRelationshipOperation writes and getRelationshipOperation parses and resolves
 * to names. Multi-step writes run in ds transactions, and diagram objects are delegated to the
 * diagrammer built in the constructor.
 */
package MITI.server.services.documenter.impl.ldm;

import MITI.MIRException;
import MITI.license.info.FeatureCode;
import MITI.messages.MIRDocumenterImpl.DOC;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.server.constants.LogicalDataModelConstants;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.documenter.LearningResult;
import MITI.server.services.documenter.LearningToken;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.NamingStandardsToken;
import MITI.server.services.documenter.RelationshipOperation;
import MITI.server.services.documenter.impl.DiagrammingModelImpl;
import MITI.server.services.documenter.impl.DocumenterConstants;
import MITI.server.services.documenter.impl.database.statement.UpdateDiagramsEditLevel;
import MITI.server.services.documenter.impl.database.statement.pdm.GetDiagramRelationships;
import MITI.server.services.documenter.ldm.LdmConstants;
import MITI.server.services.documenter.ldm.LogicalDataModel;
import MITI.server.services.repository.DeleteDependency;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The logical data model implementation.
 */
public class LogicalDataModelImpl extends DiagrammingModelImpl implements LogicalDataModel {
	
	/**
	 * Creates a new logical data model implementation.
	 * 
	 * @param services The server services.
	 * @param source The data source.
	 * @throws AuthenticationException Thrown if the handle has expired.
	 * @throws AuthorizationException Thrown if the handle is not authorized.
	 * @throws ServiceException Thrown if the initialization fails.
	 */
	public LogicalDataModelImpl(Services services, MIRDataSource source)
							throws AuthenticationException, AuthorizationException, ServiceException {
		// The ds field passed to LdmDiagrammer is read only after the superclass constructor has
		// run. The diagrammer assigned here is what newRelationship later calls to place
		// relationship objects on diagrams.
		super(services, source);
		diagrammer = new LdmDiagrammer(services, ds);
	}
	
	@Override
	public ObjectIdentifier createLogicalModelContent(SessionHandle sessionId, ObjectIdentifier parentContentVersionId, String name)
									throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// The licence is checked before anything is written, so an unlicensed session creates
		// nothing. The content gets entity type 347 and one attribute of type 207.
		// createLogicalModelVersion accepts only type 347 as its source, so these two type numbers
		// must stay in step.
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		// Create the model
		AttributeValue[] attrs = new AttributeValue[] {
			new AttributeValue((short) 207, "Logical Data Model")
		};
		return services.getRepository().create(sessionId, (short) 347, name, attrs, parentContentVersionId);
	}
	
	@Override
	public ObjectIdentifier copyDocumentableContent(SessionHandle sessionId, ObjectIdentifier destinationContentId, String name)
										throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		return null;
	}
	
	@Override
	public ObjectIdentifier createLogicalModelVersion(SessionHandle sessionId, ObjectIdentifier fromVersionId, String modelName, AttributeValue[] attrs)
													throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		// Check that this is a logical model content
		Entity model = services.getRepository().getMirEntity(sessionId, fromVersionId, null);
		// This rejects both a missing entity and an entity of any type other than the 347 that
		// createLogicalModelContent uses. Versions can therefore be derived only from logical
		// model contents.
		if (model == null || model.getEntityType().getId() != 347)
			throw new ServiceException("Not a logical model content.");
		// Create the new version
		ObjectIdentifier modelId = ((RepositoryInternal) services.getRepository()).createVersion(sessionId, fromVersionId, modelName, attrs);
		// Link versions
		services.getRepository().link(sessionId, fromVersionId, modelId, (short) 811);
		// Create dummy model
		DbEntity dbModel = LogicalDataModelConstants.MODEL.build(modelName);
		// The repository calls run in this order because the new version id must exist before it
		// can be linked to its source with link type 811 and before it can hold the model entity.
		// The model entity starts with the version name and an empty description.
		DbAttribute[] dbAttributes = new DbAttribute[] {
			LogicalDataModelConstants.NAME.build(modelName, 1),
			LogicalDataModelConstants.DESCRIPTION.build("", 2)
		};
		((RepositoryInternal) services.getRepository()).createEntity(sessionId, modelId, dbModel, dbAttributes, null);
		return modelId;
	}
	
	/**
	 * The result depends only on whether the item's version is editable; attrType is never read.
	 * Every attribute of an item in an editable version reports true, and every attribute of an
	 * item in a read-only version reports false.
	 */
	@Override
	public boolean isEditableAttribute(SessionHandle sessionId, ObjectIdentifier itemId, AttributeType attrType)
					throws AuthenticationException, AuthorizationException, ServiceException {
		// Check is content is editable
		if (isEditableVersion(sessionId, itemId))
			return true;
		return false;
	}
	
	@Override
	public boolean isDeletableObject(SessionHandle sessionId, ObjectIdentifier itemId)
					throws AuthenticationException, AuthorizationException, ServiceException {
		// The item is loaded as a technical entity and handed to isDeletableEntity. That method
		// reads neither of its arguments, so the answer is true whenever this lookup returns
		// without throwing.
		Entity entity = services.getRepository().getTechnicalEntity(sessionId, itemId, null);
		return isDeletableEntity(sessionId, entity);
	}
	
	/**
	 * Used by isDeletableObject and delete. It returns true for every entity, null included.
	 */
	public boolean isDeletableEntity(SessionHandle sessionId, Entity obj)
						throws AuthenticationException, AuthorizationException {
		// All objects are deletable
		return true;
	}
	
	@Override
	public void setAttribute(SessionHandle sessionId, ObjectIdentifier itemId,
							 Attribute attr, String comment)
							 	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// The licence is checked first. set then validates the attribute type and, for names,
		// rejects duplicates before any write.
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		set(sessionId, itemId, attr);
		// Only sessions whose parent session id is 0 write an audit entry. Child sessions change
		// the data but leave no audit record. The entry holds just this one attribute.
		if (sessionId.getParentSessionId() == 0)
			services.getAudit().edit(sessionId, itemId, Collections.singleton(attr), comment);
	}
	
	@Override
	public Collection<Attribute> setAttributes(SessionHandle sessionId, ObjectIdentifier itemId,
											   Attribute[] attributes, String comment)
											   	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// Each attribute is set on its own. Any exception, including a duplicate name or an
		// unsupported type, drops that attribute and the loop continues, so one call can partly
		// succeed.
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		// Only attributes whose set returned normally are collected. The same list is audited and
		// returned, so a caller can compare it with its input. For example, sending NAME,
		// DESCRIPTION and an unsupported type returns only NAME and DESCRIPTION.
		List<Attribute> result = new ArrayList<Attribute>();
		for (Attribute attr : attributes) {
			try {
				set(sessionId, itemId, attr);
				result.add(attr);
			} catch (Exception e) {
				// Skip attributes that cannot be set
			}
		}
		// The audit rule matches setAttribute: only a session with parent session id 0 is audited.
		// Attributes that were skipped are not recorded.
		if (sessionId.getParentSessionId() == 0)
			services.getAudit().edit(sessionId, itemId, result, comment);
		return result;
	}
	
	private void set(SessionHandle sessionId, ObjectIdentifier itemId, Attribute attr)
		throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		Entity entity = getDocumentedEntity(sessionId, itemId);
		DbType type;
		// The attribute type id is mapped to its database type. Only name, description and the
		// four relationship role attributes can be written here. Any other id ends in a
		// ServiceException and nothing is written.
		int attrId = attr.getType().getId();
		if (attrId == LogicalDataModelConstants.NAME.getId()) {
			// A new name is checked against the names of its siblings before the write. A
			// duplicate raises IllegalNameException at this point, so setInternal is never reached
			// and the stored name is unchanged.
			type = LogicalDataModelConstants.NAME.getDbType();
			// Check duplicate names
			checkName(sessionId, itemId, attr, null);
		} else if (attrId == LogicalDataModelConstants.DESCRIPTION.getId()) {
			type = LogicalDataModelConstants.DESCRIPTION.getDbType();
		} else if (attrId == LogicalDataModelConstants.SOURCE_ROLE_NAME.getId()) {
			type = LogicalDataModelConstants.SOURCE_ROLE_NAME.getDbType();
		} else if (attrId == LogicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getId()) {
			type = LogicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getDbType();
		} else if (attrId == LogicalDataModelConstants.DESTINATION_ROLE_NAME.getId()) {
			type = LogicalDataModelConstants.DESTINATION_ROLE_NAME.getDbType();
		} else if (attrId == LogicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getId()) {
			type = LogicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getDbType();
		} else {
			throw new ServiceException("Invalid attribute type");
		}
		// Every check has passed by this point. The value is written through the superclass
		// setInternal, using the database type chosen above.
		setInternal(sessionId, entity, type, attr.getValue());
	}
	
	@Override
	public void move(final SessionHandle sessionId, final ObjectIdentifier itemId,
					 ObjectIdentifier destinationId)
					 	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		// The editable-version check runs before any entity is read. A move inside a read-only
		// version therefore fails without touching the repository.
		checkEditableVersion(sessionId, itemId);
		// Get moved entity
		final Entity movedEntity = services.getRepository().getTechnicalEntity(sessionId, itemId,
				new AttributeType[] { AttributeSystemType.NAME, AttributeSystemType.PHYSICAL_NAME });
		// Get current parent
		final Entity oldParent = services.getRepository().getParentTechnicalEntity(sessionId, itemId);
		// Get target parent
		final Entity newParent = services.getRepository().getTechnicalEntity(sessionId, destinationId, null);
		// Both parents must have the same entity type. A move to a parent of any other type fails
		// before any link is read or changed.
		if (newParent.getEntityType().getId() != oldParent.getEntityType().getId())
			throw new ServiceException(DOC.ERR_MOVE_DIFFERENT_PARENT.getMessage());
		// Find parent relationship
		DbRelationship link = null;
		// The moved object's system type selects the containment link to rewrite: 10 uses
		// SUBJECT_AREAS, 3 uses DIAGRAMS, 1 uses ENTITIES and 2 uses ENTITY_ATTRIBUTES. The
		// private checkName uses the same mapping, so the two places must be changed together.
		if (movedEntity.getEntityType().getSystemType() == 10) {
			link = LdmConstants.SUBJECT_AREAS;
		} else if (movedEntity.getEntityType().getSystemType() == 3) {
			link = LdmConstants.DIAGRAMS;
		} else if (movedEntity.getEntityType().getSystemType() == 1) {
			link = LdmConstants.ENTITIES;
		} else if (movedEntity.getEntityType().getSystemType() == 2) {
			link = LdmConstants.ENTITY_ATTRIBUTES;
		}
		// An object of any other system type has no known containment link and cannot be moved.
		if (link == null)
			throw new ServiceException(DOC.ERR_MOVE_UNKNOWN_PARENT.getMessage());
		// Check duplicates
		checkNames(sessionId, destinationId, itemId, link, movedEntity.getAttribute(AttributeSystemType.NAME),
				   movedEntity.getAttribute(AttributeSystemType.PHYSICAL_NAME));
		// checkNames has already compared the name and physical name with the destination's
		// children, leaving out the moved item itself. A clash therefore stops the move before the
		// transaction starts.
		final DbRelationship[] links = new DbRelationship[] { link };
		// Move in a single transaction
		ds.executeTransaction(new Transaction<Void>() {
			// Unlinking from the old parent and linking to the new one run in the same
			// transaction, and in that order. The item should never be attached to both parents at
			// once.
			@Override
			protected Void run(MIRConnection c) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, SQLException {
				((RepositoryInternal) services.getRepository()).unlinkEntities(sessionId, oldParent.getId(), links, movedEntity.getId());
				((RepositoryInternal) services.getRepository()).linkEntities(sessionId, newParent.getId(), links, movedEntity.getId());
				return null;
			}
		});
		// The audit entry records the old parent id and the destination id, and is written only
		// for sessions with parent session id 0.
		if (sessionId.getParentSessionId() == 0)
			services.getAudit().move(sessionId, movedEntity, oldParent.getId(), destinationId);
	}
	
	@Override
	public ObjectIdentifier[] delete(SessionHandle sessionId, ObjectIdentifier itemId)
					throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		// The licence and editable-version checks come first. The editable-version check is what
		// stops deletes inside read-only versions.
		checkEditableVersion(sessionId, itemId);
		Entity obj = services.getRepository().getTechnicalEntity(sessionId, itemId, null);
		if (!isDeletableEntity(sessionId, obj))
			throw new ServiceException("Invalid object");
		// The relationship entity type id is passed in the same form as in listDeleteDependencies,
		// so the delete and its dependency listing agree on which types are handled. The returned
		// ids come straight from the repository.
		ObjectIdentifier[] result = ((RepositoryInternal) services.getRepository()).deleteEntity(sessionId, itemId,
									new int[] { LogicalDataModelConstants.RELATIONSHIP.getId() });
		return result;
	}
	
	@Override
	public Collection<DeleteDependency> listDeleteDependencies(SessionHandle sessionId, ObjectIdentifier fromCommitId)
					throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// This lists delete dependencies starting from the given commit. It shares the type list
		// used by delete so that both report on the same kinds of objects.
		return ((RepositoryInternal) services.getRepository())
					.listBusinessEntityDeleteDependencies(sessionId, fromCommitId,
							new int[] { LogicalDataModelConstants.RELATIONSHIP.getId() });
	}
	
	@Override
	public ObjectIdentifier createEntity(SessionHandle sessionId, ObjectIdentifier containerId, String name, String description)
										throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {

		// The name is passed both to the entity builder and to the NAME attribute, and the
		// description goes into DESCRIPTION. The new entity hangs off the container through the
		// ENTITIES link.
		DbEntity entity = LogicalDataModelConstants.ENTITY.build(name);
		DbAttribute[] attributes = new DbAttribute[] {
			LogicalDataModelConstants.NAME.build(name, 1),
			LogicalDataModelConstants.DESCRIPTION.build(description, 2)
		};
		DbRelationship[] links = new DbRelationship[] { LdmConstants.ENTITIES };
		// The call goes through the protected createEntity, which adds the licence and empty-name
		// checks. No check against the names of other entities in the container is made here.
		return createEntity(sessionId, containerId, entity, attributes, links);
	}
	
	@Override
	public ObjectIdentifier createAttribute(SessionHandle sessionId, final ObjectIdentifier entityId,
					final String name, final String description, String type)
					throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// Check entity
		final Entity entity = getEntity(sessionId, entityId, entityId, LogicalDataModelConstants.ENTITY.getDbType());
		// getEntity has checked that the owner has the ENTITY database type before the transaction
		// starts. Inside the transaction, the new attribute and the diagram edit-level update are
		// written together.
		Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
			@Override
			protected ObjectIdentifier run(MIRConnection c) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
				DbEntity dbEntity = LogicalDataModelConstants.ATTRIBUTE.build(name);
				DbAttribute[] dbAttributes = new DbAttribute[] {
					LogicalDataModelConstants.NAME.build(name, 1),
					LogicalDataModelConstants.DESCRIPTION.build(description, 2)
				};
				DbRelationship[] links = new DbRelationship[] { LdmConstants.ENTITY_ATTRIBUTES };
				// LogicalDataModelImpl.this is required because the anonymous Transaction is the
				// current this. The attribute is attached to the owning entity through
				// ENTITY_ATTRIBUTES.
				ObjectIdentifier result = LogicalDataModelImpl.this.createEntity(sessionId, entityId, dbEntity, dbAttributes, links);
				// Update diagram edit levels
				executeStatement(new UpdateDiagramsEditLevel(entity, LdmConstants.MEMBERS.getGroupType()));
				// The edit-level update above runs after creation, for the owning entity and with
				// the MEMBERS group type. This keeps it in the same transaction as the new
				// attribute.
				return result;
			}
		};
		return ds.executeTransaction(transaction);
	}
	
	@Override
	public void setDomain(SessionHandle sessionId, ObjectIdentifier attributeId, ObjectIdentifier domainId)
						throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
	}
	
	@Override
	public Entity getDomain(SessionHandle sessionId, ObjectIdentifier attributeId)
					throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// All technical relationships of the attribute are listed. The first related entity whose
		// type id equals DOMAIN's is returned, so the repository's order decides which domain wins
		// if several are linked.
		Relationship[] expectedRels = services.getRepository().listTechnicalRelationships(sessionId, attributeId, null);
		for (Relationship expectedRel : expectedRels) {
			if (expectedRel.getEntity().getEntityType().getId() == LogicalDataModelConstants.DOMAIN.getId())
				return expectedRel.getEntity();
		}
		// A null result means no related entity has the domain type.
		return null;
	}

	
	@Override
	public ObjectIdentifier createCandidateKey(SessionHandle sessionId, ObjectIdentifier containerId, String name, String desc)
											throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// A candidate key is created under its container through the KEYS link, with the same name
		// and description attributes as the other created objects.
		DbEntity entity = LogicalDataModelConstants.CANDIDATE_KEY.build(name);
		DbAttribute[] attributes = new DbAttribute[] {
			LogicalDataModelConstants.NAME.build(name, 1),
			LogicalDataModelConstants.DESCRIPTION.build(desc, 2)
		};
		DbRelationship[] links = new DbRelationship[] { LdmConstants.KEYS };
		return createEntity(sessionId, containerId, entity, attributes, links);
	}
	
	@Override
	public void addKeyAttribute(SessionHandle sessionId, ObjectIdentifier keyId, ObjectIdentifier attributeId)
					throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// A key attribute is a plain link from the key to an existing attribute through
		// KEY_ATTRIBUTES. Nothing new is created.
		DbRelationship[] links = new DbRelationship[] { LdmConstants.KEY_ATTRIBUTES };
		linkEntities(sessionId, keyId, attributeId, links);
	}
	
	@Override
	public void removeKeyAttribute(SessionHandle sessionId, ObjectIdentifier keyId, ObjectIdentifier attributeId)
					throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// This removes the same KEY_ATTRIBUTES link that addKeyAttribute adds. The key and the
		// attribute themselves are kept.
		DbRelationship[] links = new DbRelationship[] { LdmConstants.KEY_ATTRIBUTES };
		unlinkEntities(sessionId, keyId, attributeId, links);
	}
	
	@Override
	public ObjectIdentifier createDomain(SessionHandle sessionId, ObjectIdentifier containerId, String name, String desc)
											throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// A domain is created under its container through the DOMAINS link. getDomain later finds
		// a domain by this entity type.
		DbEntity entity = LogicalDataModelConstants.DOMAIN.build(name);
		DbAttribute[] attributes = new DbAttribute[] {
			LogicalDataModelConstants.NAME.build(name, 1),
			LogicalDataModelConstants.DESCRIPTION.build(desc, 2)
		};
		DbRelationship[] links = new DbRelationship[] { LdmConstants.DOMAINS };
		return createEntity(sessionId, containerId, entity, attributes, links);
	}
	
	public ObjectIdentifier createRelationship(final SessionHandle sessionId, final String name, final ObjectIdentifier fromEntity, final ObjectIdentifier toEntity)
						throws ServiceException, AuthenticationException, AuthorizationException, LicenseException {
		// Create relationship
		Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
			@Override
			protected ObjectIdentifier run(MIRConnection c) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
				// A new relationship starts with an empty description and empty role names, source
				// cardinality 0..1, destination cardinality 0..*, and an empty operation.
				// getRelationshipOperation therefore finds no column pairs until
				// setRelationshipOperation is called.
				DbEntity relationshipEntity = LogicalDataModelConstants.RELATIONSHIP.build(name);
				DbAttribute[] relationshipAttributes = new DbAttribute[] {
						LogicalDataModelConstants.NAME.build(name, 1),
						LogicalDataModelConstants.DESCRIPTION.build("", 2),
						LogicalDataModelConstants.SOURCE_ROLE_NAME.build("", 3),
						LogicalDataModelConstants.SOURCE_ROLE_CARDINALITY.build("0..1", 4),
						LogicalDataModelConstants.DESTINATION_ROLE_NAME.build("", 5),
						LogicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.build("0..*", 6),
						DocumenterConstants.OPERATION.build("", 0),
				};
				// toEntity owns the relationship through CHILD_RELATIONSHIPS. The last fallback in
				// getRelationshipOperation depends on this and takes the owner as the to end.
				DbRelationship[] relationshipLinks = new DbRelationship[] { LdmConstants.CHILD_RELATIONSHIPS };
				ObjectIdentifier relationshipId = LogicalDataModelImpl.this.createEntity(sessionId, toEntity, relationshipEntity, relationshipAttributes, relationshipLinks);
				// Link relationship
				DbRelationship[] links = new DbRelationship[] { LdmConstants.PARENT_RELATIONSHIPS };
				// fromEntity gets only a PARENT_RELATIONSHIPS link to the relationship. This step
				// must come after creation because the relationship id does not exist before then.
				LogicalDataModelImpl.this.linkEntities(sessionId, fromEntity, relationshipId, links);
				return relationshipId;
			}
		};
		// Creation and linking run in one transaction, so both steps belong to the same unit of
		// work.
		return ds.executeTransaction(transaction);
	}
	
	@Override
	public RelationshipOperation getRelationshipOperation(SessionHandle handle, ObjectIdentifier relationshipId)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Populate column pairs
		RelationshipOperation result = new RelationshipOperation();
		result.setId(relationshipId);
		StringBuilder operation = new StringBuilder();
		List<ColumnPair> pairs = new ArrayList<ColumnPair>();
		// The stored operation has the form written by setRelationshipOperation: to=from object id
		// pairs joined by " AND ", for example "12=7 AND 13=8". A relationship without the
		// attribute yields no pairs.
		Attribute operationAttribute = services.getRepository()
				.getSystemAttribute(handle, relationshipId, AttributeSystemType.OPERATION.getSystemType());
		if (operationAttribute != null) {
			// Any token that does not split into exactly two parts, or whose parts are not
			// integers, is skipped silently. A malformed operation just yields fewer pairs.
			String[] tokens = operationAttribute.getValue().split(" AND ");
			for (String token : tokens) {
				String[] pair = token.split("=");
				if (pair.length == 2) {
					try {
						// The right-hand number is read as the from column and the left-hand
						// number as the to column, which reverses the written order. Both ids
						// reuse the relationship's model id, so "12=7" becomes from column 7 and
						// to column 12 in that model.
						ObjectIdentifier entityId1 = new ObjectIdentifier(relationshipId.getModelId(), Integer.parseInt(pair[1]));
						ObjectIdentifier entityId2 = new ObjectIdentifier(relationshipId.getModelId(), Integer.parseInt(pair[0]));
						pairs.add(new ColumnPair(entityId1, entityId2));
					} catch (NumberFormatException e) {
					}
				}
			}
		}
		// Get source and destination entities
		Entity from = null;
		Entity to = null;
		// from and to become the parents of the first from and to columns whose parent lookup
		// returns non-null. Every column id, found or not, is gathered for a single bulk fetch.
		if (!pairs.isEmpty()) {
			List<ObjectIdentifier> allPairs = new ArrayList<ObjectIdentifier>();
			for (ColumnPair pair : pairs) {
				allPairs.add(pair.getFromColumnId());
				if (from == null)
					from = services.getRepository().getParentTechnicalEntity(handle, pair.getFromColumnId());
				allPairs.add(pair.getToColumnId());
				if (to == null)
					to = services.getRepository().getParentTechnicalEntity(handle, pair.getToColumnId());
			}
			if (from != null && to != null) {
				// The TreeMap has no comparator, so it orders ObjectIdentifier keys by their
				// natural ordering. The map turns the bulk fetch back into lookups by id.
				Map<ObjectIdentifier, Entity> nameMap = new TreeMap<ObjectIdentifier, Entity>();
				for (Entity attribute : services.getRepository().getTechnicalEntities(handle, allPairs.toArray(new ObjectIdentifier[allPairs.size()]), null))
					nameMap.put(attribute.getId(), attribute);
				for (ColumnPair pair : pairs) {
					Entity fromAttribute = nameMap.get(pair.getFromColumnId());
					Entity toAttribute = nameMap.get(pair.getToColumnId());
					// A pair is dropped from both the text and the result's pairs when either of
					// its columns did not come back from the bulk fetch.
					if (fromAttribute != null && toAttribute != null) {
						if (operation.length() > 0)
							operation.append(" AND ");
						// Column names
						String fieldName = to.getName() + "." + toAttribute.getName();
						operation.append(fieldName);
						operation.append("=");
						String searchName = from.getName() + "." + fromAttribute.getName();
						operation.append(searchName);
						// Pairs are added in stored order, and only those that were also written
						// into the text.
						result.addPair(pair);
					}
				}
			}
		}
		// Get source and destination entities from diagram relationship
		if (from == null || to == null) {
			// The diagram is used only when exactly one diagram relationship refers to this
			// relationship. Both ends are then replaced from it, even one already found from the
			// columns, and an end whose entity is not returned becomes null.
			GetDiagramRelationships statement = new GetDiagramRelationships(new ObjectIdentifier[] { relationshipId });
			ds.executeStatement(statement);
			Collection<DiagramRelationship> diagramRelationships = statement.getResults();
			if (diagramRelationships != null && diagramRelationships.size() == 1) {
				DiagramRelationship diagramRelationship = diagramRelationships.iterator().next();
				ObjectIdentifier fromEntityId = diagramRelationship.getFrom().getEntityId();
				ObjectIdentifier toEntityId = diagramRelationship.getTo().getEntityId();
				ObjectIdentifier[] entityIds = new ObjectIdentifier[] { fromEntityId, toEntityId };
				Map<ObjectIdentifier, Entity> nameMap = new TreeMap<ObjectIdentifier, Entity>();
				for (Entity attribute : services.getRepository().getTechnicalEntities(handle, entityIds, null))
					nameMap.put(attribute.getId(), attribute);
				from = nameMap.get(fromEntityId);
				to = nameMap.get(toEntityId);
			}
		}
		// Else from the links createRelationship makes: the to entity holds the relationship
		// (CHILD_RELATIONSHIPS), the from entity refers to it (PARENT_RELATIONSHIPS).
		if (from == null || to == null) {
			// As a last resort, the owner becomes the to end. from becomes the first related
			// entity, filtered by the type list {1}, that differs from it, or the last one listed
			// if none differs. For example, related [Order, Customer] with owner Order gives from
			// Customer.
			to = services.getRepository().getParentTechnicalEntity(handle, relationshipId);
			for (Entity end : services.getRepository().listRelatedTechnicalEntities(handle, relationshipId, new int[] { 1 })) {
				from = end;
				if (to == null || !end.getId().equals(to.getId()))
					break;
			}
		}
		// The ends are set only as a pair. If either is still missing, the result has no entities
		// but still carries the operation text, which may be empty.
		if (from != null && to != null) {
			result.setFromEntity(from);
			result.setToEntity(to);
		}
		result.setOperation(operation.toString());
		return result;
	}
	
	@Override
	public void setRelationshipOperation(	SessionHandle sessionId,
										 	ObjectIdentifier relationshipId,
										 	ColumnPair[] pairs)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Check entity
		Entity entity = getEntity(sessionId, relationshipId, relationshipId, LogicalDataModelConstants.RELATIONSHIP.getDbType());
		// Generate value
		StringBuilder strBuf = new StringBuilder();
		// Only object ids are written, with the to column first. Pairs (from 7, to 12) and (from
		// 8, to 13) give "12=7 AND 13=8". Model ids are dropped here and restored from the
		// relationship's model on reading. An empty array stores an empty string.
		for (ColumnPair pair : pairs) {
			if (strBuf.length() > 0)
				strBuf.append(" AND ");
			strBuf.append(pair.getToColumnId().getObjectId());
			strBuf.append("=");
			strBuf.append(pair.getFromColumnId().getObjectId());
		}
		// Insert entity
		setInternal(sessionId, entity, DocumenterConstants.OPERATION.getDbType(), strBuf.toString());
	}
	
	@Override
	public ObjectIdentifier createSubjectArea(SessionHandle sessionId, ObjectIdentifier contentVersionId, String name, String description)
										throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// A subject area is created directly under the content version through SUBJECT_AREAS. It
		// can then hold diagrams through DIAGRAMS.
		DbEntity entity = LogicalDataModelConstants.SUBJECT_AREA.build(name);
		DbAttribute[] attributes = new DbAttribute[] {
			LogicalDataModelConstants.NAME.build(name, 1),
			LogicalDataModelConstants.DESCRIPTION.build(description, 2)
		};
		DbRelationship[] links = new DbRelationship[] { LdmConstants.SUBJECT_AREAS };
		return createEntity(sessionId, contentVersionId, entity, attributes, links);
	}
	
	@Override
	public ObjectIdentifier createDiagram(SessionHandle sessionId, ObjectIdentifier subjectAreaId, String name, String description)
										throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// A diagram is created under a subject area through the DIAGRAMS link, like the other
		// creators that go through the protected createEntity.
		DbEntity entity = LogicalDataModelConstants.DIAGRAM.build(name);
		DbAttribute[] attributes = new DbAttribute[] {
			LogicalDataModelConstants.NAME.build(name, 1),
			LogicalDataModelConstants.DESCRIPTION.build(description, 2)
		};
		DbRelationship[] links = new DbRelationship[] { LdmConstants.DIAGRAMS };
		return createEntity(sessionId, subjectAreaId, entity, attributes, links);
	}
	
	@Override
	public String newRelationship(SessionHandle sessionId, ObjectIdentifier diagramId, String name,
			ObjectIdentifier entity1, ObjectIdentifier entity2)
					throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Names are made unique across every relationship reachable through CHILD_RELATIONSHIPS
		// from the diagram's root model, not only the relationships on this diagram.
		ObjectIdentifier ldmId = services.getRepository().getRootModelId(sessionId, diagramId);
		// An empty name skips the uniqueness step and is passed on unchanged to
		// createRelationship.
		if (!name.isEmpty()) {
			// Make the relationship name unique
			Set<String> entityNames = new HashSet<String>();
			for (Entity e : listEntities(sessionId, ldmId, LdmConstants.CHILD_RELATIONSHIPS))
				entityNames.add(e.getName());
			// Numbered suffixes are tried until one is free. For example, if "Owns" and "Owns 1"
			// exist, the loop tries "Owns 1", then "Owns 2", and uses "Owns 2".
			if (entityNames.contains(name)) {
				int idx = 1;
				String newName;
				do {
					// idx++ yields the current value before incrementing it, so the first suffix
					// tried is 1.
					newName = name + " " + String.valueOf(idx ++);
				} while (entityNames.contains(newName));
				// The final name is used for both the technical relationship and the diagram
				// object. entity1 becomes the from end and entity2 the to end in both.
				name = newName;
			}
		}
		// Create a technical entity
		ObjectIdentifier linkId = createRelationship(sessionId, name, entity1, entity2);
		// Create a diagram object
		return diagrammer.newRelationship(diagramId, linkId, name, entity1, entity2);
	}
	
	/**
	 * Sets the relationship technical entity attributes.
	 * 
	 * @param sessionId The session handle.
	 * @param relationshipId The relationship technical entity identifier.
	 * @param name The relationship name.
	 * @param desc The relationship description.
	 * @param sourceRoleName The source role name.
	 * @param sourceRoleCardinality The source role cardinality.
	 * @param destRoleName The destination role name.
	 * @param destRoleCardinality The destination role cardinality.
	 * @param operation The operation.
	 * @throws AuthenticationException Thrown if the handle has expired.
	 * @throws AuthorizationException Thrown if the version is not editable.
	 * @throws LicenseException Thrown if the license has expired.
	 * @throws IllegalNameException Thrown if the name is invalid.
	 * @throws ServiceException Thrown if the relationship is invalid.
	 */
	protected void setRelationship(SessionHandle sessionId, ObjectIdentifier relationshipId,
							String name, String desc,
							String sourceRoleName, String sourceRoleCardinality,
							String destRoleName, String destRoleCardinality,
							String operation)
						throws AuthorizationException, AuthenticationException, LicenseException, IllegalNameException, ServiceException {
		// The editable-version check runs first, then getEntity checks the relationship type. The
		// seven attributes are then written in turn with setInternal. The name is set directly
		// rather than through set, so no duplicate-name check runs here.
		checkEditableVersion(sessionId, relationshipId);
		// Check entity
		Entity entity = getEntity(sessionId, relationshipId, relationshipId, LogicalDataModelConstants.RELATIONSHIP.getDbType());
		// Update object
		setInternal(sessionId, entity, LogicalDataModelConstants.NAME.getDbType(), name);
		setInternal(sessionId, entity, LogicalDataModelConstants.DESCRIPTION.getDbType(), desc);
		setInternal(sessionId, entity, LogicalDataModelConstants.SOURCE_ROLE_NAME.getDbType(), sourceRoleName);
		setInternal(sessionId, entity, LogicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getDbType(), sourceRoleCardinality);
		setInternal(sessionId, entity, LogicalDataModelConstants.DESTINATION_ROLE_NAME.getDbType(), destRoleName);
		setInternal(sessionId, entity, LogicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getDbType(), destRoleCardinality);
		setInternal(sessionId, entity, DocumenterConstants.OPERATION.getDbType(), operation);
	}
	
	/**
	 * Creates a technical entity with the given attributes and
	 * relationships to existing entities.
	 * 
	 * @param sessionId The session identifier.
	 * @param fromEntityId The identifier of the parent entity.
	 * @param entity The technical entity to create.
	 * @param attributes The technical entity attributes.
	 * @param relationships The relationships to existing technical entities.
	 * @return The new technical entity identifier.
	 * @throws ServiceException Thrown if the creation fails.
	 * @throws AuthenticationException Thrown if the handle has expired.
	 * @throws AuthorizationException Thrown if the handle holder does not have the
	 * permissions to save changes.
	 * @throws LicenseException Thrown if the license has expired.
	 * @throws IllegalNameException Thrown if the name is empty.
	 */
	protected ObjectIdentifier createEntity(	SessionHandle sessionId,
											ObjectIdentifier fromEntityId,
											DbEntity entity,
											DbAttribute[] attributes,
											DbRelationship[] relationships)
						throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// The entity, attribute, key, domain, subject area, diagram and relationship creators all
		// end here. The licence feature checked is PHYSICAL_DATA_MODEL, not the
		// LOCAL_DOCUMENTATION feature that the public edit methods check. A DbEntity with an empty
		// name is rejected before the repository is called.
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.PHYSICAL_DATA_MODEL.getId());
		// Check empty name
		if (entity.getName().isEmpty())
			throw new IllegalNameException(DOC.ERR_EMPTY_NAME.getMessage());
		// Create object
		return ((RepositoryInternal) services.getRepository()).createEntity(sessionId, fromEntityId, entity, attributes, relationships);
	}
	
	/**
	 * Links two entities through the specified relationships.
	 * 
	 * @param sessionId The session identifier.
	 * @param linkFromId The identifier of the entity to link from.
	 * @param linkToId The identifier of the entity to link to.
	 * @param links The relationships to add.
	 * @throws AuthorizationException Thrown if the current user
	 * does not have write permission for the given entity.
	 * @throws ServiceException Thrown if an internal
	 * error occurs.
	 * @throws AuthenticationException Thrown if the
	 * user session has expired.
	 * @throws LicenseException Thrown if the license has expired.
	 */
	private void linkEntities(SessionHandle sessionId, ObjectIdentifier linkFromId,
							  ObjectIdentifier linkToId, DbRelationship[] links)
						throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		((RepositoryInternal) services.getRepository()).linkEntities(sessionId, linkFromId, links, linkToId);
	}
	
	/**
	 * Unlinks the specified two technical entities through the given technical
	 * relationships.
	 * 
	 * @param sessionId The session identifier.
	 * @param unlinkFromId The technical entity to unlink from.
	 * @param unlinkToId The technical entity to unlink.
	 * @param links The list of technical relationships to be removed.
	 * @throws ServiceException Thrown if an error occurs while updating the database.
	 * @throws AuthenticationException Thrown if the handle has expired.
	 * @throws AuthorizationException Thrown if the handle holder does not have
	 * the permissions to unlink the technical entities and save changes.
	 * @throws LicenseException Thrown if the license expired.
	 */
	private void unlinkEntities(SessionHandle sessionId, ObjectIdentifier unlinkFromId,
							  ObjectIdentifier unlinkToId, DbRelationship[] links)
						throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		((RepositoryInternal) services.getRepository()).unlinkEntities(sessionId, unlinkFromId, links, unlinkToId);
	}
	
	@Override
	protected void checkName(SessionHandle sessionId, Entity entity, String name)
						throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		// The plain name is wrapped as a NAME attribute, and the physical name is passed as null,
		// so only the logical name is compared with the siblings.
		checkName(sessionId, entity.getId(), new Attribute(LogicalDataModelConstants.NAME.getAttributeType(), name), null);
	}
	
	private void checkName(SessionHandle sessionId, ObjectIdentifier entityId, Attribute nameAttr, Attribute physicalNameAttr)
							throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		// An object without a parent is not checked at all. Otherwise the object is reloaded to
		// learn its system type.
		Entity parent = services.getRepository().getParentTechnicalEntity(sessionId, entityId);
		if (parent != null) {
			Entity entity = services.getRepository().getTechnicalEntity(sessionId, entityId, null);
			DbRelationship link = null;
			// This uses the same system-type-to-link mapping as move. An object of any other type
			// passes without a duplicate check.
			if (entity.getEntityType().getSystemType() == 10) {
				link = LdmConstants.SUBJECT_AREAS;
			} else if (entity.getEntityType().getSystemType() == 3) {
				link = LdmConstants.DIAGRAMS;
			} else if (entity.getEntityType().getSystemType() == 1) {
				link = LdmConstants.ENTITIES;
			} else if (entity.getEntityType().getSystemType() == 2) {
				link = LdmConstants.ENTITY_ATTRIBUTES;
			}
			if (link != null)
				checkNames(sessionId, parent.getId(), entityId, link, nameAttr, physicalNameAttr);
		}
	}
	
	private int checkNames(SessionHandle sessionId, ObjectIdentifier containerId, ObjectIdentifier updatedEntityId,
							DbRelationship relationship,	
							Attribute nameAttr, Attribute physicalNameAttr)
						throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		// A null attribute means that name is not checked. A name that is supplied must be
		// non-empty, so renaming to "" fails here before any sibling is listed.
		if (nameAttr != null && (nameAttr.getValue() == null || nameAttr.getValue().isEmpty()))
			throw new IllegalNameException(DOC.ERR_EMPTY_NAME.getMessage());
		if (physicalNameAttr != null && (physicalNameAttr.getValue() == null || physicalNameAttr.getValue().isEmpty()))
			throw new IllegalNameException(DOC.ERR_PHYSICAL_NAME_EMPTY.getMessage());
		int result = 0;
		Collection<Entity> allEntities = listEntities(sessionId, containerId, relationship);
		// Check name and physical name
		for (Entity entity : allEntities) {
			// The object being renamed or moved is skipped, so keeping its own name does not count
			// as a duplicate. Names are compared exactly, with equals.
			boolean updatedEntity = entity.getId().equals(updatedEntityId);
			if (!updatedEntity) {
				if (nameAttr != null && nameAttr.getValue().equals(entity.getName()))
					throw new IllegalNameException(DOC.ERR_DUPLICATE_NAME.getMessage(nameAttr.getValue()));
				if (physicalNameAttr != null) {
					if (physicalNameAttr.getValue().equals(entity.getStringValue(AttributeSystemType.PHYSICAL_NAME)))
						throw new IllegalNameException(DOC.ERR_DUPLICATE_PHYSICAL_NAME.getMessage(physicalNameAttr.getValue()));
				}
			}
			// Compute the highest position
			result = Math.max(result, entity.getIntValue(AttributeSystemType.POSITION));
		}
		// The return value is the largest POSITION among all listed children, the updated object
		// included, or 0 when the container has no children. For example, positions 1, 4 and 2
		// give 4.
		return result;
	}
	
	/**
	 * Gets the list of entities contained in the given parent entity.
	 * 
	 * @param sessionId The session identifier.
	 * @param containerId The container entity.
	 * @param relationship The link type.
	 * @return The children entities.
	 * @throws AuthorizationException Thrown if the current user
	 * does not have the necessary permissions.
	 * @throws ServiceException Thrown if an internal error occurs.
	 * @throws AuthenticationException Thrown if the handle has expired.
	 * @throws IllegalNameException Thrown if a name is invalid.
	 */
	private Collection<Entity> listEntities(	SessionHandle sessionId,
											final ObjectIdentifier containerId,
											DbRelationship relationship)
							throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		// Get children
		Collection<Entity> allEntities = new ArrayList<Entity>();
		// A link with a non-zero group type is listed as group members, with physical name and
		// position loaded. A link with group type 0 falls back to all technical relationships of
		// the container, which loads only the physical name.
		if (relationship.getGroupType() != 0) {
			Relationship[] members = services.getRepository().listTechnicalGroupRelationships(sessionId, containerId, relationship.getGroupType(),
					new AttributeType[] { AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.POSITION });
			for (Relationship relationship2 : members)
				allEntities.add(relationship2.getEntity());
		} else {
			Relationship[] members = services.getRepository().listTechnicalRelationships(sessionId, containerId,
					new AttributeType[] { AttributeSystemType.PHYSICAL_NAME });
			for (Relationship relationship2 : members)
				allEntities.add(relationship2.getEntity());
		}
		return allEntities;
	}
	
	@Override
	public ObjectIdentifier getGlossaryTerm(SessionHandle sessionId, ObjectIdentifier domainId, ObjectIdentifier attributeId)
						throws AuthenticationException, AuthorizationException, ServiceException {
		// Nothing to do for logical data model
		return null;
	}
	
	@Override
	public void deleteDiagram(SessionHandle sessionId, ObjectIdentifier diagramId)
			throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// Not implemented
	}

	/**
	 * Callers get null here, not an empty collection, and must check for it before iterating.
	 */
	@Override
	public Collection<Entity> listDiagrams(SessionHandle sessionId, ObjectIdentifier contentVersionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// Not implemented
		return null;
	}

	@Override
	public NamingStandards getNamingStandards(SessionHandle sessionId, ObjectIdentifier documentId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// Not implemented
		return null;
	}
	
	@Override
	public void setNamingStandards(SessionHandle sessionId, ObjectIdentifier documentId,
									NamingStandards namingStandards)
						throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Not implemented
	}
	
	@Override
	public void deleteNamingStandards(SessionHandle sessionId, ObjectIdentifier documentId)
							throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Not implemented
	}
	
	@Override
	public NamingStandardsToken[] applyNamingStandards(SessionHandle sessionId, ObjectIdentifier attributeId,
														boolean spaceSeparated)
						throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Not implemented
		return null;
	}

	/**
	 * Callers get null rather than a name and must handle that case.
	 */
	@Override
	public String getStandardizedName(SessionHandle sessionId, ObjectIdentifier attributeId)
					throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Not implemented
		return null;
	}
	
	@Override
	public NamingStandardsToken[] listTokens(SessionHandle sessionId, final ObjectIdentifier containerId,
											NamingStandards namingStandards)
						throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Not implemented
		return null;
	}

	/**
	 * learn returns null rather than a LearningResult, so callers must test the result before
	 * using it.
	 */
	@Override
	public LearningResult learn(SessionHandle sessionId, final ObjectIdentifier containerId, final String name)
						throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Not implemented
		return null;
	}

	@Override
	public void teach(SessionHandle sessionId, final ObjectIdentifier containerId,
					  final LearningToken[] tokens)
					throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Not implemented
	}
}
