/*
 * Manages the content of a data set model in the repository. It creates model content, subject
 * areas, data sets and data attributes, edits, moves and deletes them, and stores and reads a data
 * set's query mapping. Write paths first run the license check, and most also check that the
 * version is editable. They then change the repository inside a transaction from the data source,
 * and most record an audit entry only when the session's parent session id is 0. Sibling name and
 * physical-name uniqueness is enforced by one shared helper, which also reports the highest
 * existing positions so that new data attributes can be appended. setMapping reconciles
 * connections, classifiers, features, conditions and the lineage cache with a new QueryMapping and
 * writes it into the data set's operation attribute, which getMapping reads back.
 */
package MITI.server.services.documenter.impl.dsm;

import MITI.MIRException;
import MITI.license.info.FeatureCode;
import MITI.messages.MIRDocumenterImpl.DOC;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.util.HashUtil;
import MITI.server.constants.DatasetModelConstants;
import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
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
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.connection.internal.LineageLink;
import MITI.server.services.documenter.DocumenterEntity;
import MITI.server.services.documenter.LearningResult;
import MITI.server.services.documenter.LearningToken;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.NamingStandardsToken;
import MITI.server.services.documenter.dsm.DataSetModel;
import MITI.server.services.documenter.dsm.DsmConstants;
import MITI.server.services.documenter.impl.DocumenterConstants;
import MITI.server.services.documenter.impl.EditableModelImpl;
import MITI.server.services.documenter.impl.database.statement.dsm.GetInternalObjects;
import MITI.server.services.mapping.query.QueryColumnMap;
import MITI.server.services.mapping.query.QueryExpression;
import MITI.server.services.mapping.query.QueryId;
import MITI.server.services.mapping.query.QueryJoin;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.server.services.mapping.query.QueryMappingReader;
import MITI.server.services.mapping.query.QueryMappingWriter;
import MITI.server.services.mapping.query.QueryOrderedColumn;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.DeleteDependency;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.Pair;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Relies on inherited members for the services and data-source fields and for editability checks,
 * entity lookup and raw attribute writes. Diagram, naming-standards and learning operations return
 * null, false or 0, or do nothing.
 */
public class DataSetModelImpl extends EditableModelImpl implements DataSetModel {

	/**
	 * Passes both dependencies to the superclass, which provides the services and ds fields used
	 * by every method here.
	 */
	public DataSetModelImpl(Services services, MIRDataSource ds) throws AuthenticationException, AuthorizationException, ServiceException {
		super(services, ds);
	}

	/**
	 * Builds new model content in three dependent steps: create the model object in the folder,
	 * create a "Development" version of it and link the two, then create the model root entity
	 * inside that version. The version must exist before the link and before the root entity,
	 * because both use its id. The model id is returned, not the version id.
	 */
	@Override
	public ObjectIdentifier createDataSetModelContent(SessionHandle sessionId, ObjectIdentifier folderId, String name, String description)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		this.services.getLicense().checkLicensedFeature(sessionId, FeatureCode.INVALID.getId());
		// The model object is created with no attribute values; name and description go onto the
		// root entity built below.
		ObjectIdentifier modelId = this.services.getRepository().create(sessionId, (short) 353, name, null, folderId);
		ObjectIdentifier versionId = ((RepositoryInternal)this.services.getRepository()).createVersion(sessionId, modelId, "Development", null);
		this.services.getRepository().link(sessionId, modelId, versionId, (short) 811);
		DbEntity dbEntity = DatasetModelConstants.MODEL.build(name);
		// The second build argument runs 1, 2, 3 in the same order as the attributes. The physical
		// name starts empty.
		DbAttribute[] dbAttributes = new DbAttribute[]{
			DatasetModelConstants.NAME.build(name, 1),
			DatasetModelConstants.PHYSICAL_NAME.build("", 2),
			DatasetModelConstants.DESCRIPTION.build(description, 3)
		};
		((RepositoryInternal)this.services.getRepository()).createEntity(sessionId, versionId, dbEntity, dbAttributes, null);
		return modelId;
	}
	
	/**
	 * Copies only the container and its attributes, not the entities inside the source model. The
	 * copy gets a fresh "Development" version whose root entity holds the same description as the
	 * source. The result is the id of the new container.
	 */
	@Override
	public ObjectIdentifier copyDocumentableContent(SessionHandle sessionId, ObjectIdentifier docContentId, String name)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		this.services.getLicense().checkLicensedFeature(sessionId, FeatureCode.INVALID.getId());
		Entity modelEntity = this.services.getRepository().getMirEntity(sessionId, docContentId, null);
		// Rejects a missing source, and any source whose entity type id differs from the one
		// createDataSetModelContent creates (353).
		if (modelEntity == null || modelEntity.getEntityType().getId() != 353)
			throw new ServiceException("Can only copy DSM content");
		
		ArrayList<AttributeValue> attributes = new ArrayList<AttributeValue>();
		Collection<Attribute> attrs = this.services.getRepository().listMirAttributes(sessionId, docContentId);
		// Attributes of system types 1 and 14 are dropped. Every other attribute is carried over
		// with the same type id and value.
		for (Attribute attr : attrs) {
			switch (attr.getType().getSystemType()) {
			case 1:
			case 14:
				break;
			default:
				attributes.add(new AttributeValue((short)attr.getType().getId(), attr.getValue()));
				break;
			}
		}
		// The copy is created under the same parent entity as the source, so it sits beside the
		// original.
		Entity docEntity = this.services.getRepository().getParentMirEntity(sessionId, docContentId, new AttributeType[0]);
		
		// Reads the description from attribute type 65 of the source model entity and reuses it
		// for the new root entity.
		String description = modelEntity.getStringValue(new AttributeType(65));
		
		ObjectIdentifier containerId = this.services.getRepository().create(sessionId, (short) 353, name, attributes.toArray(new AttributeValue[attributes.size()]), docEntity.getId());
		
		// Stewards are copied only when the source has any. The TreeSet drops duplicate grantee
		// ids and sorts them before they are set on the new container.
		Grantee[] stewards = this.services.getAuthorization().getStewards(sessionId, docContentId);
		if (stewards.length > 0) {
			TreeSet<ObjectIdentifier> stewardIds = new TreeSet<ObjectIdentifier>();
			for (Grantee steward : stewards) {
				stewardIds.add(steward.getId());
			}
			this.services.getRepository().setStewards(sessionId, containerId, stewardIds.toArray(new ObjectIdentifier[stewardIds.size()]));
		}
		// Repeats the version, link and root-entity sequence of createDataSetModelContent for the
		// new container.
		ObjectIdentifier developmentId = ((RepositoryInternal)this.services.getRepository()).createVersion(sessionId, containerId, "Development", null);
		this.services.getRepository().link(sessionId, containerId, developmentId, (short) 811);
		DbEntity dbEntity = DatasetModelConstants.MODEL.build(name);
		DbAttribute[] dbAttributes = new DbAttribute[]{
			DatasetModelConstants.NAME.build(name, 1),
			DatasetModelConstants.PHYSICAL_NAME.build("", 2),
			DatasetModelConstants.DESCRIPTION.build(description, 3)
		};
		((RepositoryInternal)this.services.getRepository()).createEntity(sessionId, developmentId, dbEntity, dbAttributes, null);
		return containerId;
	}
	
	/**
	 * Returns true only when all three gates pass: the version holding the object is editable, the
	 * feature is licensed, and the type is not the QUERY attribute. A QUERY attribute is therefore
	 * refused even on an editable, licensed version.
	 */
	@Override
	public boolean isEditableAttribute(SessionHandle sessionId, ObjectIdentifier objectId, AttributeType type)
	throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		if (!isEditableVersion(sessionId, objectId))
			return false;
		if (!this.services.getLicense().isLicensedFeature(sessionId, FeatureCode.INVALID.getId()))
			return false;
		return type.getId() != DatasetModelConstants.QUERY.getId();
	}
	
	@Override
	public boolean isDeletableObject(SessionHandle sessionId, ObjectIdentifier objectId)
	throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		Entity entity = this.services.getRepository().getTechnicalEntity(sessionId, objectId, null);
		return isDeletableEntity(sessionId, entity);
	}
	
	/**
	 * Any entity except the model root may be deleted when the feature is licensed. The model root
	 * is never deletable through this model.
	 */
	public boolean isDeletableEntity(SessionHandle sessionId, Entity entity)
	throws AuthenticationException, AuthorizationException, LicenseException {
		if (!this.services.getLicense().isLicensedFeature(sessionId, FeatureCode.INVALID.getId()))
			return false;
		return entity.getEntityType().getId() != DatasetModelConstants.MODEL.getId();
	}
	
	/**
	 * The write and its audit entry run in one transaction, so an exception from set stops the
	 * audit entry from being recorded. Child sessions (parent session id other than 0) are not
	 * audited.
	 */
	@Override
	public void setAttribute(final SessionHandle sessionId, final ObjectIdentifier objId, final Attribute attr, final String auditChanges)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		this.services.getLicense().checkLicensedFeature(sessionId, FeatureCode.INVALID.getId());
		Transaction transaction = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection connection) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
				set(sessionId, objId, attr);
				if (sessionId.getParentSessionId() == 0)
					DataSetModelImpl.this.services.getAudit().edit(sessionId, objId, Collections.singleton(attr), auditChanges);
				return null;
			}
		};
		this.ds.executeTransaction(transaction);
	}

	/**
	 * Each attribute is tried on its own. Any exception from set drops only that attribute and the
	 * loop goes on. Only the attributes that were set are audited and returned. Example: with
	 * three attributes where the second duplicates a sibling's name, the result holds the first
	 * and third.
	 */
	@Override
	public Collection<Attribute> setAttributes(final SessionHandle sessionId, final ObjectIdentifier objId, final Attribute[] attributes, final String auditChanges)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		this.services.getLicense().checkLicensedFeature(sessionId, FeatureCode.INVALID.getId());
		Transaction<Collection<Attribute>> transaction = new Transaction<Collection<Attribute>>() {
			@Override
			protected Collection<Attribute> run(MIRConnection connection) throws AuthenticationException, AuthorizationException, ServiceException {
				ArrayList<Attribute> changedAttributes = new ArrayList<Attribute>();
				for (Attribute attribute : attributes) {
					try {
						set(sessionId, objId, attribute);
						changedAttributes.add(attribute);
					} catch (Exception e) {
						// attributes that cannot be set are skipped
					}
				}
				if (sessionId.getParentSessionId() == 0)
					DataSetModelImpl.this.services.getAudit().edit(sessionId, objId, changedAttributes, auditChanges);
				return changedAttributes;
			}
		};
		return this.ds.executeTransaction(transaction);
	}

	/**
	 * Validates one attribute and then writes it through setInternal. It throws a LicenseException
	 * when the attribute is not editable, an IllegalNameException on a name clash, and a
	 * ServiceException for a bad position value or an attribute type with no mapped DbType.
	 */
	private void set(SessionHandle sessionId, ObjectIdentifier objId, Attribute attr)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		Entity objEntity = getDocumentedEntity(sessionId, objId);
		AttributeType type = attr.getType();
		if (!isEditableAttribute(sessionId, objId, type))
			throw new LicenseException(DOC.ERR_SET_ATTRIBUTE_NOT_EDITABLE.getMessage());
		DbType dbType;
		// Attributes of system type 14 take their DbType directly from the type id and system
		// type, skipping the name and position checks below.
		if (type.getSystemType() == 14) {
			dbType = new DbType(type.getId(), type.getSystemType());
		} else {
			if (type.getId() == DatasetModelConstants.NAME.getId()) {
				// A new name must be unique among the siblings under the same aggregation
				// relation. The physical name is not checked here.
				checkName(sessionId, objEntity, attr, null);
			} else if (type.getId() == DatasetModelConstants.PHYSICAL_NAME.getId()) {
				checkName(sessionId, objEntity, null, attr);
			} else if (type.getId() == DatasetModelConstants.POSITION.getId()) {
				// A position must be written as canonical integer text. For example, "12" passes
				// because toInt gives 12 and back again gives "12", while "07" gives "7" and is
				// rejected.
				if (!String.valueOf(attr.toInt()).equals(attr.getValue()))
					throw new ServiceException(DOC.ERR_SET_INVALID_ATTRIBUTE_VALUE.getMessage(RepositoryProfiles.getPropertyName(type.getId()), attr.getValue()));
			}
			// Other attribute types are mapped through the model constants. A type with no mapping
			// yields null and is rejected just below.
			dbType = DatasetModelConstants.getAttributeDbType(type.getId());
		}
		if (dbType == null) {
			throw new ServiceException(DOC.ERR_SET_INVALID_ATTRIBUTE.getMessage());
		}
		setInternal(sessionId, objEntity, dbType, attr.getValue());
	}

	/**
	 * Moves a subject area, data set or data attribute to a new parent whose type depends on the
	 * moved entity. A subject area goes under the model or another subject area, a data set under
	 * a subject area, and an attribute under a data set. Any other type fails with the
	 * unknown-parent error.
	 */
	@Override
	public void move(final SessionHandle sessionId, final ObjectIdentifier objectId, final ObjectIdentifier targetId)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		checkEditableVersion(sessionId, objectId);
		final Entity moved = this.services.getRepository().getTechnicalEntity(sessionId, objectId, new AttributeType[]{AttributeSystemType.NAME, AttributeSystemType.PHYSICAL_NAME});
		this.services.getLicense().checkLicensedFeature(sessionId, FeatureCode.INVALID.getId());
		DbType parentType = null;
		boolean checkUniqueness = true;
		if (moved.getEntityType().getId() == DatasetModelConstants.SUBJECT_AREA.getId()) {
			// A target whose object id is 1 makes the model type the required parent type. Any
			// other target must be a subject area.
			if (targetId.getObjectId() == 1) {
				parentType = DatasetModelConstants.MODEL.getDbType();
			} else {
				parentType = DatasetModelConstants.SUBJECT_AREA.getDbType();
				// Walks the target's path from the root. Finding the moved subject area on that
				// path means the move would create a cycle.
				Entity[] path = this.services.getRepository().getTechnicalEntityPath(sessionId, targetId);
				for (Entity parent : path) {					
					if (parent.getId().equals(objectId)) { // subject area cannot reside in one of its own descendants
						throw new ServiceException(DOC.ERR_MOVE_UNDER_CHILD.getMessage());
					}
				}
			}
			// For subject areas only the name is checked for uniqueness, because the physical name
			// passed below becomes null.
			checkUniqueness = false;
		} else if (moved.getEntityType().getId() == DatasetModelConstants.DATASET.getId()) {
			parentType = DatasetModelConstants.SUBJECT_AREA.getDbType();
		} else if (moved.getEntityType().getId() == DatasetModelConstants.ATTRIBUTE.getId()) {
			parentType = DatasetModelConstants.DATASET.getDbType();
		}
		final DbRelationship relation = DsmConstants.getAggregation(moved.getEntityType().getId());
		
		if (relation == null || parentType == null)
			throw new ServiceException(DOC.ERR_MOVE_UNKNOWN_PARENT.getMessage());
		final Entity oldParent = this.services.getRepository().getParentTechnicalEntity(sessionId, objectId);
		// Resolves the target, passing the required parent type so that a target of the wrong kind
		// is refused before anything changes.
		final Entity newParent = getEntity(sessionId, objectId, targetId, parentType);
		// The moved object's own id is passed so that it is not counted as a duplicate of itself
		// when the target is its current parent.
		checkUniqueness(sessionId, newParent, objectId, DatasetModelConstants.getEntityDbType(moved.getEntityType().getId()), relation,
			moved.getAttribute(AttributeSystemType.NAME),
			checkUniqueness ? moved.getAttribute(AttributeSystemType.PHYSICAL_NAME) : null
		);
		Transaction<Void> transaction = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection connection)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException {
				// Unlinking from the old parent comes before linking to the new one, and both run
				// in one transaction. The audit entry is written only after that transaction
				// returns.
				unlinkEntities(sessionId, oldParent, moved, relation);
				linkEntities(sessionId, newParent, moved, relation);
				return null;
			}
		};
		this.ds.executeTransaction(transaction);
		if (sessionId.getParentSessionId() == 0)
			this.services.getAudit().move(sessionId, moved, oldParent.getId(), targetId);
	}

	/**
	 * Deletes the entity and returns the ids that the repository reports as removed. The parent is
	 * read before the transaction because the audit entry needs its id after the entity is gone.
	 */
	@Override
	public ObjectIdentifier[] delete(final SessionHandle sessionId, final ObjectIdentifier objectId)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		checkEditableVersion(sessionId, objectId);
		this.services.getLicense().checkLicensedFeature(sessionId, FeatureCode.INVALID.getId());
		final Entity entity = this.services.getRepository().getTechnicalEntity(sessionId, objectId, null);
		if (!isDeletableEntity(sessionId, entity))
			throw new LicenseException(DOC.ERR_DELETE_ENTITY_NOT_EDITABLE.getMessage());
		final Entity parent = this.services.getRepository().getParentTechnicalEntity(sessionId, objectId);
		Transaction<ObjectIdentifier[]> transaction = new Transaction<ObjectIdentifier[]>() {
			@Override
			protected ObjectIdentifier[] run(MIRConnection connection) throws AuthenticationException, AuthorizationException, ServiceException {
				return ((RepositoryInternal)DataSetModelImpl.this.services.getRepository()).deleteEntity(sessionId, entity.getId(), null);
			}
		};
		ObjectIdentifier[] deleted = this.ds.executeTransaction(transaction);
		// Audit is skipped for child sessions and for entities whose type id is 0.
		if (sessionId.getParentSessionId() == 0)
			if (entity.getEntityType().getId() != 0)
				this.services.getAudit().delete(sessionId, parent.getId(), entity);
		return deleted;
	}

	@Override
	public Collection<DeleteDependency> listDeleteDependencies(SessionHandle sessionId, ObjectIdentifier objectId)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Dependency listing is handed to the repository unchanged, with no license or editability
		// check here.
		return ((RepositoryInternal)this.services.getRepository()).listBusinessEntityDeleteDependencies(sessionId, objectId, null);
	}

	/**
	 * Creates a data set under a subject area. Its operation attribute starts as an empty string,
	 * which getMapping reads as a data set with no stored query.
	 */
	@Override
	public ObjectIdentifier createDataSet(SessionHandle sessionId, ObjectIdentifier subjectAreaId, String physicalName, String name, String description)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {

		// The subject area id is passed both as the object and as the target, together with the
		// required subject-area type.
		Entity subjectArea = getEntity(sessionId, subjectAreaId, subjectAreaId, DatasetModelConstants.SUBJECT_AREA.getDbType());
		DbEntity dbEntity = DatasetModelConstants.DATASET.build(name);
		DbAttribute[] dbAttributes = new DbAttribute[]{
			DatasetModelConstants.NAME.build(name, 1),
			DatasetModelConstants.PHYSICAL_NAME.build(physicalName, 2),
			DatasetModelConstants.DESCRIPTION.build(description, 3),
			DocumenterConstants.OPERATION.build("", 0)
		};
		return createEntity(sessionId, subjectArea, dbEntity, dbAttributes, DsmConstants.DATA_SETS);
	}

	/**
	 * Creates a data attribute under a data set. The position 0 written here is only a
	 * placeholder: because a POSITION attribute is present, createEntity replaces it with the next
	 * free position. Length and scale start at "0".
	 */
	@Override
	public ObjectIdentifier createDataAttribute(SessionHandle sessionId, ObjectIdentifier dataSetId, String physicalName,
			String name, String description, String dataType) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {

		Entity dataSet = getEntity(sessionId, dataSetId, dataSetId, DatasetModelConstants.DATASET.getDbType());
		DbEntity dbEntity = DatasetModelConstants.ATTRIBUTE.build(name);
		DbAttribute[] dbAttributes = new DbAttribute[]{
			DatasetModelConstants.NAME.build(name, 1),
			DatasetModelConstants.PHYSICAL_NAME.build(physicalName, 2),
			DatasetModelConstants.DESCRIPTION.build(description, 3),
			DatasetModelConstants.POSITION.build(String.valueOf(0), 4),
			DatasetModelConstants.DATA_TYPE.build(dataType, 5),
			DatasetModelConstants.LENGTH.build(String.valueOf(0), 6),
			DatasetModelConstants.SCALE.build(String.valueOf(0), 7)
		};
		return createEntity(sessionId, dataSet, dbEntity, dbAttributes, DsmConstants.DATA_ATTRIBUTES);
	}

	/**
	 * Creates a named internal-feature entity under a data set through the CONDITION relation.
	 * setMapping uses it for the default condition and for one condition per join. With no
	 * POSITION attribute, the relation keeps its given position.
	 */
	private ObjectIdentifier createCondition(SessionHandle sessionId, ObjectIdentifier dataSetId, String name)
			throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		Entity dataSet = getEntity(sessionId, dataSetId, dataSetId, DatasetModelConstants.DATASET.getDbType());
		DbEntity dbEntity = new DbEntity(name, DsmConstants.INTERNAL_FEATURE);
		DbAttribute[] dbAttributes = new DbAttribute[] {DatasetModelConstants.NAME.build(name, 1)};
		return createEntity(sessionId, dataSet, dbEntity, dbAttributes, DsmConstants.CONDITION);
	}

	@Override
	public ObjectIdentifier createSubjectArea(SessionHandle sessionId, ObjectIdentifier targetId, String name, String description)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// The target may be the model root or another subject area, so both types are accepted.
		Entity targetEntity = getEntity(sessionId, targetId, targetId, DatasetModelConstants.MODEL.getDbType(),
				DatasetModelConstants.SUBJECT_AREA.getDbType());
		DbEntity dbEntity = DatasetModelConstants.SUBJECT_AREA.build(name);
		DbAttribute[] dbAttributes = new DbAttribute[]{
			DatasetModelConstants.NAME.build(name, 1),
			DatasetModelConstants.DESCRIPTION.build(description, 2)
		};
		return createEntity(sessionId, targetEntity, dbEntity, dbAttributes, DsmConstants.SUBJECT_AREAS);
	}

	/**
	 * Returns null when the data set has no attribute of system type 8. An empty value yields a
	 * mapping that holds only the target table. Otherwise the stored text is parsed with a map
	 * from repository ids to content ids: the model maps to its content id, and each connection of
	 * the model maps to its own content id.
	 */
	@Override
	public QueryMapping getMapping(SessionHandle sessionId, ObjectIdentifier dataSetId)
	throws AuthorizationException, AuthenticationException, LicenseException, ServiceException {
		ObjectIdentifier modelId = this.services.getRepository().getRootModelId(sessionId, dataSetId);
		Attribute opAttr = this.services.getRepository().getSystemAttribute(sessionId, dataSetId, 8);
		if (opAttr != null) {
			if (opAttr.getValue().isEmpty()) { // no stored query, only the target table is known
				QueryMapping mapping = new QueryMapping();
				ObjectIdentifier modelContentId = this.services.getRepository().getContentId(sessionId, dataSetId);
				HashId hash = ((RepositoryInternal)this.services.getRepository()).getObjectHash(sessionId, dataSetId);
				// The target table key is built from the data set's object hash, the model content
				// id and an empty name. setMapping checks incoming target tables against the same
				// object-id hash.
				mapping.setTargetTable(new QueryId(hash, modelContentId, ""));
				return mapping;
			}
			Map<ObjectIdentifier, ObjectIdentifier> conIds = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
			ObjectIdentifier modelContentId = this.services.getRepository().getContentId(sessionId, dataSetId);
			conIds.put(modelId, modelContentId);
			Collection<Connection> connections = ((RepositoryInternal)this.services.getRepository()).listConnections(sessionId, modelId);
			for (Connection connection : connections)
				conIds.put(connection.getId(), connection.getContentId());
			return QueryMappingReader.read(dataSetId, opAttr.getValue(), conIds);
		}
		return null;
	}
	
	/**
	 * Collects every plain and control reference of an expression as a feature to keep, along with
	 * the connection content id that owns it. Both collections are sets, so repeated references
	 * collapse to one entry.
	 */
	private void addQueryExp(QueryExpression exp, HashSet<QueryId> features, TreeSet<ObjectIdentifier> connections) {
		for (QueryId queryId : exp.getRefs()) {
			features.add(queryId);
			connections.add(queryId.getConId());
		}
		for (QueryId queryId : exp.getControlRefs()) {
			features.add(queryId);
			connections.add(queryId.getConId());
		}
	}
	
	/**
	 * Turns an expression's references into lineage links ending at objectId, placed under
	 * modelId. Plain references get link type 14 and control references type 16. A reference
	 * missing from the features map is skipped, not linked.
	 */
	private void addQueryExp(ObjectIdentifier modelId, ObjectIdentifier objectId, QueryExpression exp,
			TreeSet<LineageLink> links, HashMap<QueryId, ObjectIdentifier> features) {
		for (QueryId queryId : exp.getRefs()) {
			ObjectIdentifier featureId = features.get(queryId);
			if (featureId != null)
				links.add(new LineageLink(featureId, objectId, modelId, (byte) 14));
		}
		for (QueryId queryId : exp.getControlRefs()) {
			ObjectIdentifier featureId = features.get(queryId);
			if (featureId != null)
				links.add(new LineageLink(featureId, objectId, modelId, (byte) 16));
		}
	}
	
	/**
	 * Replaces the stored mapping of one data set. It runs in three phases: read the current state
	 * outside any transaction, work out which connections, classifiers and features the new
	 * mapping needs, then apply every create, delete, link and lineage change inside a single
	 * transaction.
	 */
	@Override
	public void setMapping(final SessionHandle sessionId, final ObjectIdentifier dataSetId, final QueryMapping mapping)
	throws AuthorizationException, AuthenticationException, LicenseException, ServiceException {
		checkEditableVersion(sessionId, dataSetId);
		final Entity dataSet = getEntity(sessionId, dataSetId, dataSetId, DatasetModelConstants.DATASET.getDbType());
		this.services.getLicense().checkLicensedFeature(sessionId, FeatureCode.INVALID.getId());
		QueryId targetTable = mapping.getTargetTable();
		// The target table must be an OBJECT_ID hash of this very data set. For example, for a
		// data set with object id 42, the target hash must convert back to 42, or the call fails
		// before anything changes.
		if (targetTable.getId().getType() != HashId.HashType.OBJECT_ID || dataSetId.getObjectId() != HashUtil.toInt(targetTable.getId().getHash()))
			throw new ServiceException("Invalid data set");
		final ObjectIdentifier modelId = this.services.getRepository().getRootModelId(sessionId, dataSetId);
		final ObjectIdentifier modelContentId = this.services.getRepository().getContentId(sessionId, dataSetId);
		final Map<ObjectIdentifier, ObjectIdentifier> dstContIds = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
		// The map direction is content id to repository id, the reverse of getMapping's map. This
		// is the form that QueryMappingWriter takes.
		dstContIds.put(modelContentId, modelId);
		final Map<ObjectIdentifier, ObjectIdentifier> srcConnections = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
		for (Connection connection : ((RepositoryInternal)this.services.getRepository()).listConnections(sessionId, modelId)) {
			srcConnections.put(connection.getContentId(), connection.getId());
		}
		final HashMap<QueryId, ObjectIdentifier> dstFeatures = new HashMap<QueryId, ObjectIdentifier>();
		Relationship[] features = this.services.getRepository().listTechnicalGroupRelationships(sessionId, dataSetId, DsmConstants.DATA_ATTRIBUTES.getGroupType(), null);
		for (Relationship feature : features) {
			ObjectIdentifier featureId = feature.getEntity().getId();
			// The data set's own attributes are keyed like getMapping's target table: object-id
			// hash, model content id and an empty name. Target columns of the mapping are looked
			// up by this key later.
			QueryId fid = new QueryId(new HashId(HashId.HashType.OBJECT_ID, HashUtil.hash(featureId.getObjectId())), modelContentId, "");
			dstFeatures.put(fid, featureId);
		}
		final HashMap<String, ObjectIdentifier> oldConditions = new HashMap<String, ObjectIdentifier>();
		final HashMap<QueryId, ObjectIdentifier> oldClassifiers = new HashMap<QueryId, ObjectIdentifier>();
		final HashMap<QueryId, ObjectIdentifier> oldFeatures = new HashMap<QueryId, ObjectIdentifier>();
		GetInternalObjects get = new GetInternalObjects(dataSetId);
		this.ds.executeStatement(get);
		for (Pair<QueryId, Entity> obj : get.getResults()) {
			// Internal objects with a null query id are conditions, keyed by entity name, so two
			// conditions with the same name leave only the later one in the map. Those of system
			// type 1 are classifiers, and the rest are features.
			if (obj.obj1.getId() == null) {
				oldConditions.put(obj.obj2.getName(), obj.obj2.getId());
			} else if (obj.obj2.getEntityType().getSystemType() == 1) {
				oldClassifiers.put(obj.obj1, obj.obj2.getId());
			} else {
				oldFeatures.put(obj.obj1, obj.obj2.getId());
			}
		}
		final TreeSet<LineageLink> oldLineageCache = new TreeSet<LineageLink>();
		oldLineageCache.addAll(((ConnectionInternal)this.services.getConnection()).listLineageCache(sessionId, dataSetId));
		// Despite its name, this set holds the mapping's source tables. They are reconciled
		// against the existing classifiers in the transaction.
		final HashSet<QueryId> conditions = new HashSet<QueryId>();
		final TreeSet<ObjectIdentifier> connections = new TreeSet<ObjectIdentifier>();
		for (QueryId queryId: mapping.getSourceTables()) {
			connections.add(queryId.getConId());
			conditions.add(queryId);
		}
		// add expression columns
		final HashSet<QueryId> scalars = new HashSet<QueryId>();
		for (QueryColumnMap colMap : mapping.getFeatureMappings()) {
			QueryExpression exp = colMap.getExpression();
			addQueryExp(exp, scalars, connections);
		}
		// add join columns
		for (QueryJoin join : mapping.getJoins()) {
			List<Pair<QueryId, QueryId>> colPairs = join.getColumnPairs();
			for (Pair<QueryId, QueryId> colPair : colPairs) {
				scalars.add(colPair.obj1);
				connections.add(colPair.obj1.getConId());
				scalars.add(colPair.obj2);
				connections.add(colPair.obj2.getConId());
			}
		}
		// add filter columns
		if (mapping.getFilterExpression() != null) {
			QueryExpression exp = mapping.getFilterExpression();
			addQueryExp(exp, scalars, connections);
		}
		// add group by columns
		for (QueryExpression exp : mapping.getGroupByExpressions()) {
			addQueryExp(exp, scalars, connections);
		}
		// add order by columns
		for (QueryOrderedColumn orderBy : mapping.getOrderBy()) {
			QueryExpression exp = orderBy.getExpression();
			addQueryExp(exp, scalars, connections);
		}		
		// make the changes
		Transaction<Void> transaction = new Transaction<Void>() {
			// Order matters inside the transaction. Connections come first because creating
			// classifiers and features looks up srcConnections. Features come before lineage
			// because each link resolves its source through oldFeatures. Unused conditions are
			// deleted only after the join loop has claimed the ones it reuses.
			public Void run(MIRConnection connection)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException {
				// add connections
				for (ObjectIdentifier conId : connections) {
					// Each source content id the mapping uses gets a connection of the model.
					// Missing connections are created and recorded for the later steps.
					if (!srcConnections.containsKey(conId)) {
						ObjectIdentifier newConId = ((RepositoryInternal)DataSetModelImpl.this.services.getRepository()).createConnection(sessionId, modelId, conId, 0, true);
						srcConnections.put(conId, newConId);
					}
				}
				// create new classifiers
				for (QueryId classifier : conditions) {
					if (!oldClassifiers.containsKey(classifier)) {
						// A classifier from the data set model's own content is not created. Its
						// id is formed from the data set's model id and the integer value of its
						// hash. Features below follow the same rule.
						if (modelContentId.equals(classifier.getConId())) { // DSM content classifier
							oldClassifiers.put(classifier, new ObjectIdentifier(dataSetId.getModelId(), HashUtil.toInt(classifier.getId().getHash())));
						} else {
							ObjectIdentifier conId = srcConnections.get(classifier.getConId());
							ObjectIdentifier clsId = ((RepositoryInternal)DataSetModelImpl.this.services.getRepository()).createConnectionClassifier(sessionId, dataSetId, conId, classifier.getName(), classifier.getId());
							oldClassifiers.put(classifier, clsId);
						}
					}
				}
				// delete unused classifiers
				for (Map.Entry<QueryId, ObjectIdentifier> classifier : oldClassifiers.entrySet()) {
					if (!conditions.contains(classifier.getKey())) {
						delete(sessionId, classifier.getValue());
					}
				}
				// create new features
				for (QueryId feature : scalars) {
					if (!oldFeatures.containsKey(feature)) {
						if (modelContentId.equals(feature.getConId())) { // DSM content feature
							oldFeatures.put(feature, new ObjectIdentifier(dataSetId.getModelId(), HashUtil.toInt(feature.getId().getHash())));
						} else {
							ObjectIdentifier conId = srcConnections.get(feature.getConId());
							ObjectIdentifier objId = ((RepositoryInternal)DataSetModelImpl.this.services.getRepository()).createConnectionFeature(sessionId, dataSetId, conId, feature.getName(), feature.getId());
							oldFeatures.put(feature, objId);
						}
					}
				}
				// delete unused features
				for (Map.Entry<QueryId, ObjectIdentifier> feature : oldFeatures.entrySet()) {
					if (!scalars.contains(feature.getKey())) {
						delete(sessionId, feature.getValue());
					}
				}
				// create default condition for column refs
				ObjectIdentifier defaultCondId = oldConditions.remove("Condition");
				if (defaultCondId == null)
					defaultCondId = createCondition(sessionId, dataSetId, "Condition");
				// add lineage
				TreeSet<LineageLink> links = new TreeSet<LineageLink>();
				// add column links
				for (QueryColumnMap colMap : mapping.getFeatureMappings()) {
					ObjectIdentifier featureId = dstFeatures.get(colMap.getTargetColumn());
					QueryExpression exp = colMap.getExpression();
					for (QueryId srcFeature : exp.getRefs()) {
						ObjectIdentifier srcId = oldFeatures.get(srcFeature);
						links.add(new LineageLink(srcId, featureId, dataSetId, colMap.isSimple() ? (byte) 0 : (byte) 14));
					}
					for (QueryId srcColumn : exp.getControlRefs()) {
						ObjectIdentifier srcId = oldFeatures.get(srcColumn);
						links.add(new LineageLink(srcId, featureId, dataSetId, (byte) 16));
					}
				}
				// add refs to default condition for column refs
				for (ObjectIdentifier featureId : dstFeatures.values()) {
					links.add(new LineageLink(defaultCondId, featureId, dataSetId, (byte) 2));
				}
				// add join condition links, one condition per join
				for (QueryJoin join : mapping.getJoins()) {
					if (join.isValid() && join.isSimple()) {
						if (oldClassifiers.containsKey(join.getLeftTable()) && oldClassifiers.containsKey(join.getRightTable())) {
							ObjectIdentifier condId = oldConditions.remove(join.getName());
							if (condId == null)
								condId = createCondition(sessionId, dataSetId, join.getName());
							links.add(new LineageLink(oldClassifiers.get(join.getLeftTable()), oldClassifiers.get(join.getRightTable()), condId, (byte) 11));
							List<Pair<QueryId, QueryId>> colPairs = join.getColumnPairs();
							for (Pair<QueryId, QueryId> colPair : colPairs) {
								links.add(new LineageLink(oldFeatures.get(colPair.obj1), oldFeatures.get(colPair.obj2), condId, (byte) 11));
							}
						}
					}
				}
				// delete unused conditions
				for (ObjectIdentifier condId : oldConditions.values()) {
					delete(sessionId, condId);
				}
				// add filter columns
				if (mapping.getFilterExpression() != null) {
					// Filter, group-by and order-by references are linked to the default
					// condition, under the data set as map id.
					addQueryExp(dataSetId, defaultCondId, mapping.getFilterExpression(), links, oldFeatures);
				}
				// add group by columns
				for (QueryExpression exp : mapping.getGroupByExpressions()) {
					addQueryExp(dataSetId, defaultCondId, exp, links, oldFeatures);
				}
				// add order by columns
				for (QueryOrderedColumn orderBy : mapping.getOrderBy()) {
					QueryExpression exp = orderBy.getExpression();
					addQueryExp(dataSetId, defaultCondId, exp, links, oldFeatures);
				}		
				// Only the difference is written: links not yet cached are added, and cached links
				// missing from the new set are removed. Unchanged links are left alone. Both sets
				// compare links through LineageLink's ordering.
				for (LineageLink link : links) {
					if (!oldLineageCache.contains(link)) {
						((ConnectionInternal)DataSetModelImpl.this.services.getConnection()).addToLineageCache(sessionId, link.getMapId(), link.getSrcId(), link.getDstId(), link.getLinkType());
					}
				}
				for (LineageLink link : oldLineageCache) {
					if (!links.contains(link)) {
						((ConnectionInternal)DataSetModelImpl.this.services.getConnection()).removeFromLineageCache(sessionId, link.getMapId(), link.getSrcId(), link.getDstId(), link.getLinkType());
					}
				}
				// replace connection refs
				unlinkEntities(sessionId, null, dataSet, DsmConstants.REFERENCE);
				for (ObjectIdentifier conId : connections) {
					((RepositoryInternal)DataSetModelImpl.this.services.getRepository()).linkEntities(sessionId, srcConnections.get(conId), new DbRelationship[]{DsmConstants.REFERENCE}, dataSetId);
				}
				
				// Connections of the data set that report themselves as not connected are deleted
				// after the references are rebuilt.
				Collection<Connection> conns = ((RepositoryInternal)DataSetModelImpl.this.services.getRepository()).listConnections(sessionId, dataSetId);
				for (Connection conn : conns) {
					if (!conn.isConnected()) {
						((RepositoryInternal)DataSetModelImpl.this.services.getRepository()).deleteConnection(sessionId, conn.getId(), false);
					}
				}
				// update operation attribute
				String operation = QueryMappingWriter.write(mapping, srcConnections, dstContIds);
				setInternal(sessionId, dataSet, DocumenterConstants.OPERATION.getDbType(), operation);
				DataSetModelImpl.this.services.getAudit().edit(sessionId, dataSetId,
						Collections.singleton(new Attribute(DocumenterConstants.OPERATION.getAttributeType(), operation)), null);
				return null;
			}
		};
		this.ds.executeTransaction(transaction);
	}
	
	@Override
	protected void setRelationship(SessionHandle sessionId, ObjectIdentifier relationId, String relationPath, String oldPath, String newPath, String value, String oldValue, String changes, String operation)
	throws AuthorizationException, AuthenticationException, LicenseException, IllegalNameException, ServiceException {
		// not supported
	}

	/**
	 * Holds the highest POSITION attribute value and the highest relationship position among a
	 * parent's children. Both stay 0 when the parent has no children.
	 */
	private static class Positions {
		private int attribute = 0;
		private int relationship = 0;
	}

	/**
	 * Shared creation path. It checks editability of the parent and the license, rejects an empty
	 * name, and checks name and physical-name uniqueness among the siblings. It then creates the
	 * child in one repository call and audits it for top-level sessions only.
	 */
	protected ObjectIdentifier createEntity(SessionHandle sessionId, Entity parent, DbEntity dbEntity, DbAttribute[] dbAttributes, DbRelationship dbRelation)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		checkEditableVersion(sessionId, parent.getId());
		this.services.getLicense().checkLicensedFeature(sessionId, FeatureCode.INVALID.getId());
		if (dbEntity.getName().isEmpty())
			throw new IllegalNameException(DOC.ERR_EMPTY_NAME.getMessage());
		// The uniqueness check uses the DbEntity's name, not the NAME attribute in dbAttributes.
		// Callers in this class build both from the same string.
		Attribute name = new Attribute(new AttributeType(DatasetModelConstants.NAME.getId()), dbEntity.getName());
		Attribute physicalName = null;
		DbAttribute position = null;
		if (dbAttributes != null) {
			for (DbAttribute dbAttribute : dbAttributes) {
				// Attributes without a technical type are ignored here. Only the physical name and
				// the position are taken out.
				if (dbAttribute.getTechnicalType() != null) {
					if (dbAttribute.getTechnicalType() == DatasetModelConstants.PHYSICAL_NAME.getId()) {
						physicalName = new Attribute(new AttributeType(dbAttribute.getTechnicalType()), dbAttribute.getValue());
					} else if (dbAttribute.getTechnicalType() == DatasetModelConstants.POSITION.getId()) {
						position = dbAttribute;
					}
				}
			}
		}
		Positions maxPositions = checkUniqueness(sessionId, parent, null, dbEntity, dbRelation, name, physicalName);
		// When a POSITION attribute is present, its value is overwritten in the caller's array and
		// the relation is replaced by a copy. For example, siblings at attribute positions 1, 2
		// and 5 with a highest relationship position of 30 give the new child attribute position 6
		// and relationship position 40.
		if (position != null) {
			position.setValue(String.valueOf(maxPositions.attribute + 1));
			dbRelation = new DbRelationship(dbRelation, maxPositions.relationship + 10);
		}
		ObjectIdentifier childId = ((RepositoryInternal)this.services.getRepository()).createEntity(sessionId, parent.getId(), dbEntity, dbAttributes, new DbRelationship[] {dbRelation});
		if (sessionId.getParentSessionId() == 0)
			this.services.getAudit().create(sessionId, parent.getId(), childId, dbEntity.getTechnicalType(), dbEntity.getName());
		return childId;
	}
		
	private void linkEntities(SessionHandle sessionId, Entity parent, Entity child, DbRelationship... dbRelations)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		((RepositoryInternal)this.services.getRepository()).linkEntities(sessionId, parent.getId(), dbRelations, child.getId());
	}

	/**
	 * Unlike linkEntities, which reads both ids, this passes a null parent or child through as a
	 * null id. setMapping relies on that to drop every reference into a data set at once.
	 */
	private void unlinkEntities(SessionHandle sessionId, Entity parent, Entity child, DbRelationship... dbRelations)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		((RepositoryInternal)this.services.getRepository()).unlinkEntities(sessionId, parent != null ? parent.getId() : null, dbRelations, child != null ? child.getId() : null);
	}
	
	/**
	 * Checks a new name only. The physical name is passed as null, so it is not compared.
	 */
	@Override
	protected void checkName(SessionHandle sessionId, Entity objEntity, String name)
	throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		checkName(sessionId, objEntity,
				new Attribute(new AttributeType(DatasetModelConstants.NAME.getId(), 1), name),
				null
		);
	}
	
	/**
	 * An entity with no parent, or whose type has no aggregation relation, skips every check,
	 * including the empty-name check.
	 */
	private void checkName(SessionHandle sessionId, Entity objEntity, Attribute name, Attribute physicalName)
	throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		Entity parent = this.services.getRepository().getParentTechnicalEntity(sessionId, objEntity.getId());
		if (parent != null) {
			DbRelationship relation = DsmConstants.getAggregation(objEntity.getEntityType().getId());
			if (relation != null) {
				checkUniqueness(sessionId, parent, objEntity.getId(), DatasetModelConstants.getEntityDbType(objEntity.getEntityType().getId()), relation, name, physicalName);
			}
		}
	}

	/**
	 * Throws when a non-null name or physical name is empty or matches a sibling's. Matching uses
	 * exact, case-sensitive String.equals. entityId excludes the entity itself and is null on
	 * creation, so every child is compared then. For example, renaming a third child to "Orders"
	 * beside "Orders" and "Customers" fails with the duplicate-name error.
	 */
	private Positions checkUniqueness(SessionHandle sessionId, Entity parent, ObjectIdentifier entityId, DbType entityType, DbRelationship related, Attribute name, Attribute physicalName)
	throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		Positions positions = new Positions();
		if (name != null && (name.getValue() == null || name.getValue().isEmpty()))
			throw new IllegalNameException(DOC.ERR_EMPTY_NAME.getMessage());
		if (physicalName != null && (physicalName.getValue() == null || physicalName.getValue().isEmpty()))
			throw new IllegalNameException(DOC.ERR_PHYSICAL_NAME_EMPTY.getMessage());
		boolean check = false;
		for (Relationship relationship : listEntities(sessionId, parent.getId(), related)) {
			Entity child = relationship.getEntity();
			if (!child.getId().equals(entityId)) {
				if (check && child.getEntityType().getId() == entityType.getTechnicalType())
					throw new IllegalNameException(DOC.ERR_DUPLICATE_OBJECT_TYPE.getMessage(parent.getEntityType().getDisplayName(), child.getEntityType().getDisplayName()));
				if (name != null && name.getValue().equals(child.getName()))
					throw new IllegalNameException(DOC.ERR_DUPLICATE_NAME.getMessage(name.getValue()));
				if (physicalName != null && physicalName.getValue().equals(child.getStringValue(AttributeSystemType.PHYSICAL_NAME)))
					throw new IllegalNameException(DOC.ERR_DUPLICATE_PHYSICAL_NAME.getMessage(physicalName.getValue()));
			}
			// Positions are taken over all children, including the entity named by entityId.
			positions.attribute = Math.max(positions.attribute, child.getIntValue(AttributeSystemType.POSITION));
			positions.relationship = Math.max(positions.relationship, relationship.getPosition());
		}
		return positions;
	}

	/**
	 * A relation with a group type lists only that group, with the physical name and position
	 * loaded. A relation with group type 0 lists all technical relationships of the parent, with
	 * only the physical name loaded.
	 */
	private Relationship[] listEntities(SessionHandle sessionId, ObjectIdentifier parentId, DbRelationship relation)
	throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		if (relation.getGroupType() != 0) {
			// group relationships are listed with their positions as well
			return this.services.getRepository().listTechnicalGroupRelationships(sessionId, parentId, relation.getGroupType(), new AttributeType[]{AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.POSITION});
		} else {
			return this.services.getRepository().listTechnicalRelationships(sessionId, parentId, new AttributeType[]{AttributeSystemType.PHYSICAL_NAME});
		}
	}
	
	@Override
	public void updateDiagrams(SessionHandle sessionId, ObjectIdentifier objectId)
	throws AuthenticationException, AuthorizationException, ServiceException {
		// not implemented
	}

	/**
	 * Returns 0 for every object.
	 */
	@Override
	public int getDiagramEditLevel(SessionHandle sessionId, ObjectIdentifier objectId)
	throws AuthenticationException, AuthorizationException, ServiceException {
		return 0;
	}
	
	@Override
	public ObjectIdentifier getGlossaryTerm(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier diagramId) 
	throws AuthenticationException, AuthorizationException, ServiceException {
		return null;
	}
	
	/**
	 * createDiagram, copyDiagram, loadDiagram, addToDiagram and listDiagrams return null for every
	 * input, so callers get no diagram objects from this model.
	 */
	@Override
	public ObjectIdentifier createDiagram(SessionHandle sessionId, ObjectIdentifier objectId, String name, String description)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		return null;
	}

	@Override
	public void deleteDiagram(SessionHandle sessionId, ObjectIdentifier diagramId)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		// not supported
	}

	@Override
	public Collection<Entity> listDiagrams(SessionHandle sessionId, ObjectIdentifier objectId)
	throws AuthenticationException, AuthorizationException, ServiceException {
		return null;
	}

	@Override
	public ObjectIdentifier copyDiagram(SessionHandle sessionId, ObjectIdentifier diagramId, String newName)
	throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		return null;
	}

	/**
	 * Locking and unlocking always report false, and getLockingSession reports no session.
	 */
	@Override
	public boolean lockDiagram(SessionHandle sessionId, ObjectIdentifier diagramId)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		return false;
	}
	
	@Override
	public boolean unlockDiagram(SessionHandle sessionId, ObjectIdentifier diagramId)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		return false;
	}
	
	@Override
	public SessionHandle getLockingSession(SessionHandle sessionId, ObjectIdentifier diagramId)
	throws AuthenticationException, AuthorizationException, ServiceException {
		return null;
	}
	
	@Override
	public Diagram loadDiagram(SessionHandle sessionId, ObjectIdentifier diagramId)
	throws AuthenticationException, AuthorizationException, ServiceException {
		return null;
	}

	@Override
	public void saveDiagram(SessionHandle sessionId, Diagram diagram)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// not supported
	}
	
	/**
	 * The naming-standards queries return null for every folder or object, and their setters do
	 * nothing.
	 */
	@Override
	public NamingStandards getNamingStandards(SessionHandle sessionId, ObjectIdentifier folderId)
	throws AuthenticationException, AuthorizationException, ServiceException {
		return null;
	}

	@Override
	public void setNamingStandards(SessionHandle sessionId, ObjectIdentifier folderId, NamingStandards standards)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// not supported
	}

	@Override
	public void deleteNamingStandards(SessionHandle sessionId, ObjectIdentifier folderId)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// not supported
	}
	
	@Override
	public NamingStandardsToken[] applyNamingStandards(SessionHandle sessionId, ObjectIdentifier objectId, boolean debug)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		return null;
	}

	@Override
	public String getStandardizedName(SessionHandle sessionId, ObjectIdentifier objectId)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		return null;
	}
	
	@Override
	public NamingStandardsToken[] listTokens(SessionHandle sessionId, ObjectIdentifier folderId, NamingStandards standards)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		return null;
	}
	
	/**
	 * learn returns null, and teach ignores the tokens it is given.
	 */
	@Override
	public LearningResult learn(SessionHandle sessionId, ObjectIdentifier folderId, String name)
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		return null;
	}
	
	@Override
	public void teach(SessionHandle sessionId, ObjectIdentifier folderId, LearningToken[] learning) 
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// not supported
	}
	
	@Override
	public Diagram addToDiagram(SessionHandle sessionId, Diagram diagram, ObjectIdentifier[] objIds)
	throws AuthenticationException, AuthorizationException, ServiceException {
		return null;
	}

	/**
	 * Returns null for every set of content ids.
	 */
	@Override
	public DocumenterEntity[] getDocumenterEntities(SessionHandle sessionId, ObjectIdentifier[] contentIds)
	throws AuthenticationException, AuthorizationException, ServiceException {
		return null;
	}
}
