package MITI.server.services.documenter.impl.doc;

import MITI.MIRException;
import MITI.license.info.FeatureCode;
import MITI.messages.MIRDocumenterImpl.DOC;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.sdk.util.HashUtil;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthenticationValidator;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.server.services.documenter.Documenter;
import MITI.server.services.documenter.DocumenterEntity;
import MITI.server.services.documenter.LearningResult;
import MITI.server.services.documenter.LearningToken;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.NamingStandardsToken;
import MITI.server.services.documenter.impl.NamingStandardization;
import MITI.server.services.documenter.impl.database.DocumenterDataSource;
import MITI.server.services.documenter.impl.database.statement.CreateContentDiagram;
import MITI.server.services.documenter.impl.database.statement.CreateDiagram;
import MITI.server.services.documenter.impl.database.statement.DeleteContentDiagram;
import MITI.server.services.documenter.impl.database.statement.ListContentDiagrams;
import MITI.server.services.documenter.impl.database.statement.SaveContentDiagram;
import MITI.server.services.documenter.impl.database.statement.doc.GetJoinRelationship;
import MITI.server.services.documenter.impl.database.statement.doc.GetModelTerm;
import MITI.server.services.documenter.impl.database.statement.doc.ListFkRelationships;
import MITI.server.services.documenter.impl.database.statement.doc.ListJoinRelationships;
import MITI.server.services.documenter.impl.database.statement.migration.MigrateContentAttributes;
import MITI.server.services.documenter.impl.database.statement.migration.MigrateLineage;
import MITI.server.services.documenter.impl.database.statement.migration.MigrateTags;
import MITI.server.services.lineage.LineageLink;
import MITI.server.services.lineage.LineageOperationInfo;
import MITI.server.services.lineage.TraceParameters;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.ConnectionFeature;
import MITI.server.services.repository.ContentRelationship;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.serialization.JoinRelationshipSerializer;
import MITI.util.Pair;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Implementation of documentation
 */
public class DocumenterImpl extends Documenter {

	private Services services;
	private DocumenterDataSource ds;
	private DocDiagrammer diagrammer;
	private NamingStandardization naming;
	/** Cached naming standards */
	private TreeMap<ObjectIdentifier, NamingStandards> namingStandardsCache = new TreeMap<ObjectIdentifier, NamingStandards>();
	/** List of locked diagrams */
	private TreeMap<ObjectIdentifier, SessionHandle> diagramLocks = new TreeMap<ObjectIdentifier, SessionHandle>();
	
	/**
	 * Constructor
	 * @param services Services
	 * @param dataSource Data source
	 * @throws AuthenticationException Admin authentication failed
	 * @throws AuthorizationException Not in admins properly
	 * @throws ServiceException Any other error
	 */
	public DocumenterImpl(Services services, MIRDataSource dataSource) throws AuthenticationException, AuthorizationException, ServiceException {
		this.services = services;
		ds = new DocumenterDataSource(dataSource);
		diagrammer = new DocDiagrammer(services, ds);
		naming = new NamingStandardization(services, this, AttributeSystemType.BUSINESS_NAME, AttributeSystemType.NAME);
	}
	
	/**
	 * Check if object id is valid
	 * @param objIds Object identifiers
	 * @throws ServiceException Invalid object identifier
	 */
	protected void checkObject(ObjectIdentifier... objIds) throws ServiceException {
		if(objIds == null || objIds.length == 0) {
			throw new ServiceException(DOC.ERR_NOT_A_VALID_OBJECT.getMessage(0, 0));
		}
		for(ObjectIdentifier objId : objIds) {
			if(objId == null) {
				throw new ServiceException(DOC.ERR_NOT_A_VALID_OBJECT.getMessage(0, 0));
			}
		}
	}
	
	/**
	 * Check read access
	 * @param sessionId Session identifier
	 * @param objIds Object identifiers
	 * @throws AuthorizationException Read operation not authorized
	 * @throws AuthenticationException User not logged in
	 * @throws ServiceException Invalid object identifier
	 */
	private void checkReadObject(SessionHandle sessionId, ObjectIdentifier... objIds) throws AuthorizationException, AuthenticationException, ServiceException {
		checkObject(objIds);
		if(!services.getAuthorization().canViewObjects(sessionId, objIds)) {
			throw new AuthorizationException(DOC.ERR_CANNOT_READ.getMessage());
		}
	}
	
	/**
	 * Check write access
	 * @param sessionId Session identifier
	 * @param objIds Object identifiers
	 * @throws AuthorizationException Update operation not authorized
	 * @throws AuthenticationException User not logged in
	 * @throws ServiceException Invalid object identifier
	 */
	private void checkWriteObject(SessionHandle sessionId, ObjectIdentifier... objIds) throws AuthorizationException, AuthenticationException, ServiceException {
		checkObject(objIds);
		if(!services.getAuthorization().canUpdateObjects(sessionId, objIds)) {
			throw new AuthorizationException(DOC.ERR_CANNOT_READ.getMessage());
		}
	}
	
	/**
	 * Get hash of an object
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @return Hash
	 * @throws AuthorizationException Read operation not authorized
	 * @throws AuthenticationException User not logged in
	 * @throws ServiceException Any other error
	 */
	private ContentIdentifier getObjectHash(SessionHandle sessionId, ObjectIdentifier objId) throws AuthorizationException, AuthenticationException, ServiceException {
		return services.getRepository().getObjectsHash(sessionId, new ObjectIdentifier[] {objId}).get(objId);
	}
	
	/**
	 * Check if documentation for given object shall be propagated to content repository
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @return True to propagate documentation
	 * @throws AuthorizationException Read operation not authorized
	 * @throws AuthenticationException User not logged in
	 * @throws ServiceException Any other error
	 */
	private boolean propagateDocumentation(SessionHandle sessionId, ObjectIdentifier objId) throws AuthorizationException, AuthenticationException, ServiceException {
		ObjectIdentifier versionId = services.getRepository().getVersionId(sessionId, objId);
		ObjectIdentifier contentId = services.getRepository().getContentId(sessionId, versionId);
		if(versionId.equals(services.getRepository().getLatestVersion(sessionId, contentId))) {
			return true; // If we are working with latest version we will propagate documentation to content repository
		}
		ObjectIdentifier editableContentId = services.getRepository().getRootContentId(sessionId, versionId);
		Attribute mirEntityContentMapping = services.getRepository().getMirAttribute(sessionId, editableContentId, 521);
		if(mirEntityContentMapping != null && mirEntityContentMapping.toBoolean()) {
			return true;
		}
		return false; // Documentation will not be propagated to content repository
	}
	
	/**
	 * Get all semantic data model object identifiers linked to the given object
	 * @param sessionId Session identifier
	 * @param contextId Context identifier
	 * @param objId Object identifier
	 * @return Object identifiers linked to given object
	 * @throws AuthenticationException Admin authentication failed
	 * @throws AuthorizationException Not in admins properly
	 * @throws ServiceException Any other error
	 */
	public Collection<ObjectIdentifier> getSemanticDataModelObjects(SessionHandle sessionId, ObjectIdentifier contextId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		return ((LineageInternal)services.getLineage()).resolveSemanticObject(sessionId, contextId, objId);
	}
	
	/**
	 * Add attribute to an object
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @param attribute Attribute to be added
	 * @param message Modification message
	 * @throws LicenseException License not present
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws ServiceException Any other error
	 */
	@Override
	public void setAttribute(SessionHandle sessionId, ObjectIdentifier objId, Attribute attribute, String message) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		setAttributes(sessionId, objId, new Attribute[] {attribute}, message);
	}
	
	/**
	 * Set attributes to an object
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @param attributes Attributes to be added
	 * @param message Modification message
	 * @return Attributes that were set
	 * @throws LicenseException License not present
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws ServiceException Any other error
	 */
	public Collection<Attribute> setAttributes(SessionHandle sessionId, ObjectIdentifier objId, Attribute[] attributes, String message) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		Transaction<Collection<Attribute>> tnx = new Transaction<Collection<Attribute>>() {
			@Override
			protected Collection<Attribute> run(MIRConnection cnn) throws AuthenticationException, AuthorizationException, ServiceException {
				ContentIdentifier hash = null;
				if(propagateDocumentation(sessionId, objId)) {
					hash = getObjectHash(sessionId, objId); // Get object hash for content updating
				}
				List<Attribute> editedAttributes = new ArrayList<Attribute>();
				for(Attribute attribute : attributes) {
					try {
						setAttribute(sessionId, objId, hash, attribute);
						editedAttributes.add(attribute);
					} catch(Exception e) {}
				}
				if(sessionId.getParentSessionId() == 0) {
					services.getAudit().edit(sessionId, objId, editedAttributes, message);
				}
				return editedAttributes;
			}
		};
		return ds.executeTransaction(tnx);
	}
	
	/**
	 * Set attribute for an object without transaction
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @param hash Object hash
	 * @param attribute Attribute to be added
	 * @throws LicenseException License not present
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws ServiceException Any other error
	 */
	private void setAttribute(SessionHandle sessionId, ObjectIdentifier objId, ContentIdentifier hash, Attribute attribute) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		if(services.getRepository().getModelInfo(sessionId, objId)._isEditableModel()) {
			throw new ServiceException(DOC.ERR_SET_ATTRIBUTE_NOT_EDITABLE.getMessage());
		}
		Entity entity = services.getRepository().getBusinessEntity(sessionId, objId, null);
		if(entity != null) {
			AttributeType attributeType = attribute.getType();
			if(attributeType.getSystemType() == 1 || attributeType.getSystemType() == 7) {
				if(entity.getEntityType().getId() == 92) { // For join relationship name/description will be stored in separate place
					JoinRelationship join = getJoinRelationship(sessionId, objId);
					if(attributeType.getSystemType() == 1) {
						join.setName(attribute.getValue());
					} else if(attributeType.getSystemType() == 7) {
						join.setDescription(attribute.getValue());
					}
					updateJoinRelationship(sessionId, join);
					return;
				} else if(entity.getEntityType().getId() != 10) {
					throw new AuthorizationException(DOC.ERR_SET_ATTRIBUTE_NOT_EDITABLE.getMessage());
				}
			} else if(attributeType.getSystemType() != 22 &&
					attributeType.getSystemType() != 23 &&
					attributeType.getSystemType() != 14 &&
					attributeType.getSystemType() != 18 &&
					attributeType.getSystemType() != 19 &&
					attributeType.getSystemType() != 25) {
				throw new AuthorizationException(DOC.ERR_SET_ATTRIBUTE_NOT_EDITABLE.getMessage());
			}

			DbAttribute dbAttribute = new DbAttribute(new DbType(attributeType.getId(), attributeType.getSystemType()), -1, attribute.getValue());
			((RepositoryInternal)services.getRepository()).setAttribute(sessionId, entity, dbAttribute);
			if(hash != null) { // Documentation propagation to content repository
				if(entity.getEntityType().getId() == 10 && (attributeType.getSystemType() == 1 || attributeType.getSystemType() == 7)) {
					Diagram diagram = loadDiagram(sessionId, objId);
					Set<ObjectIdentifier> diagramObjectIds = diagram.getDiagramObjects().keySet();
					Map<ObjectIdentifier, ContentIdentifier> diagramHashes = services.getRepository().getObjectsHash(sessionId, diagramObjectIds.toArray(new ObjectIdentifier[diagramObjectIds.size()]));
					ContentDiagramWriter writer = new ContentDiagramWriter(diagram, diagramHashes);
					ds.executeStatement(new SaveContentDiagram(hash.getContentId(), hash.getHashId(), writer.getString()));
				} else {
					((RepositoryInternal)services.getRepository()).setContentAttribute(sessionId, hash.getContentId(), hash.getHashId(), dbAttribute);
				}
			}
		}
	}

	/**
	 * Set corporate glossary to given model object
	 * @param sessionId Session identifier
	 * @param objId Model object identifier
	 * @param term Corporate glossary term
	 * @throws AuthorizationException Blocked sub model is accessible
	 * @throws AuthenticationException User not logged in
	 * @throws ServiceException Any other error
	 */
	@Override
	public void setGlossaryTerm(SessionHandle sessionId, final ObjectIdentifier objId, final ObjectIdentifier term) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		Transaction<Void> tnx = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection cnn) throws AuthenticationException, AuthorizationException, ServiceException {
				setGlossaryTermInternal(sessionId, objId, term);
				updateSearch(objId);
				return null;
			}
		};
		ds.executeTransaction(tnx);
	}
	
	/**
	 * Set corporate glossary to given model object without transaction
	 * @param sessionId Session identifier
	 * @param objId Model object identifier
	 * @param term Corporate glossary term
	 * @throws AuthorizationException Blocked sub model is accessible
	 * @throws AuthenticationException User not logged in
	 * @throws ServiceException Any other error
	 */
	private void setGlossaryTermInternal(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier term) throws AuthenticationException, AuthorizationException, ServiceException {
		ModelInfo model = services.getRepository().getModelInfo(sessionId, objId);
		ObjectIdentifier contentId = services.getRepository().getContentId(sessionId, objId);
		HashId hashId = ((RepositoryInternal)services.getRepository()).getObjectHash(sessionId, objId);
		boolean propagateDocumentation = propagateDocumentation(sessionId, objId);
		
		// Get connections and features
		Collection<Connection> connections = ((RepositoryInternal)services.getRepository()).listConnections(sessionId, model);
		ContentIdentifier objFeature = null;
		for(ContentRelationship rel : ((RepositoryInternal)services.getRepository()).listContentRelationships(sessionId, contentId, hashId, 5)) {
			// Only the first term is used
			objFeature = rel.getDstId();
			break;
		}
		
		// Unlink old term
		GetModelTerm getTerm = new GetModelTerm(objId);
		ds.executeStatement(getTerm);
		ConnectionFeature oldTermFeature = getTerm.getResult();
		if(oldTermFeature != null) {
			((RepositoryInternal)services.getRepository()).unlinkEntities(sessionId, oldTermFeature.getId(), new DbRelationship[] {
					new DbRelationship(new DbType(null, 0), 0, (byte) 1)
			}, objId);
			if(services.getRepository().listSystemRelationships(sessionId, oldTermFeature.getId(), new int[] {0}, null, null).length == 0) {
				((RepositoryInternal)services.getRepository()).deleteEntity(sessionId, oldTermFeature.getId(), null);
			}
			if(objFeature != null && oldTermFeature.getContentId().equals(objFeature)) {
				if(propagateDocumentation) {
					((RepositoryInternal)services.getRepository()).deleteContentRelationship(sessionId, contentId, hashId, 5); // Delete content relationship
				}
				if(term == null) { // When term is null then also connection must be unlinked
					for(Connection conn : connections) {
						if(conn.getContentId().equals(objFeature.getContentId())) {
							((RepositoryInternal)services.getRepository()).deleteConnection(sessionId, conn.getId(), true); // Delete connection
							break;
						}
					}
				}
			}
		}
		
		if(term != null) {
			// Get term
			if(services.getRepository().getModelInfo(sessionId, term).getType() != 303) {
				throw new ServiceException(DOC.ERR_INVALID_OBJECT_TYPE.getMessage());
			}
			ObjectIdentifier termContentId = services.getRepository().getContentId(sessionId, term);
			HashId termHashId = ((RepositoryInternal)services.getRepository()).getObjectHash(sessionId, term);
			
			// Get/create connection
			ObjectIdentifier connectionId = null;
			for(Connection conn : connections) {
				if(conn.getContentId().equals(termContentId)) {
					connectionId = conn.getId();
					break;
				}
			}
			if(connectionId == null) {
				connectionId = ((RepositoryInternal)services.getRepository()).createConnection(sessionId, model, termContentId, 3, true);
			}
			
			// Get/create feature
			ObjectIdentifier destFeatureId = ((RepositoryInternal)services.getRepository()).getConnectionFeature(sessionId, connectionId, termHashId);
			if(destFeatureId == null) {
				destFeatureId = ((RepositoryInternal)services.getRepository()).createConnectionFeature(sessionId, connectionId, connectionId, "", termHashId);
			}
			
			// Link term
			((RepositoryInternal)services.getRepository()).linkEntities(sessionId, destFeatureId, new DbRelationship[] {
				new DbRelationship(new DbType(null, 0), 0, (byte) 1)
			}, objId);
			if(propagateDocumentation && (objFeature == null || oldTermFeature != null && oldTermFeature.getContentId().equals(objFeature))) {
				((RepositoryInternal)services.getRepository()).createContentRelationship(sessionId, contentId, hashId, hashId, 5, termContentId, termHashId, "");
				
			}
		}
	}
	
	/**
	 * Get corporate glossary linked to given object
	 * @param sessionId Session identifier
	 * @param context Objects context
	 * @param objId Model object identifier
	 * @return Corporate glossary term or null
	 * @throws AuthorizationException Blocked sub model is accessible
	 * @throws AuthenticationException User not logged in
	 * @throws ServiceException Any other error
	 */
	@Override
	public ObjectIdentifier getGlossaryTerm(SessionHandle sessionId, ObjectIdentifier context, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionId, objId);
		GetModelTerm getTerm = new GetModelTerm(objId);
		ds.executeStatement(getTerm);
		ConnectionFeature oldTermFeature = getTerm.getResult();
		if(oldTermFeature != null) {
			// Get object hash
			ContentIdentifier hash = oldTermFeature.getContentId();
			// Get editable object identifier
			ObjectIdentifier editableTerm = null;
			if(context != null) {
				editableTerm = services.getRepository().getVersionInContext(sessionId, context, hash.getContentId());
			}
			if(editableTerm == null) {
				editableTerm = services.getRepository().getEditableVersion(sessionId, hash.getContentId());
			}
			if(editableTerm != null) {
				// Get object by hash from editable version
				return ((RepositoryInternal)services.getRepository()).getObjectByHash(sessionId, editableTerm, hash.getHashId());
			}
		}
		return null;
	}

	/**
	 * Create new join relationship, it is also used for foreign keys
	 * @param sessionId Session identifier
	 * @param join Join relationship
	 * @return Join relationship object identifier
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws LicenseException License not present
	 * @throws ServiceException Any other error
	 */
	public ObjectIdentifier createJoinRelationship(SessionHandle sessionId, JoinRelationship join) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		checkWriteObject(sessionId, join.getFromEntityId(), join.getToEntityId());
		if(!services.getRepository().getRootContentId(sessionId, join.getFromEntityId()).equals(services.getRepository().getRootContentId(sessionId, join.getToEntityId()))) {
			throw new ServiceException("Not the same content");
		}
		String nativeId = UUID.randomUUID().toString() + '-' + String.valueOf(System.currentTimeMillis());
		
		ObjectIdentifier joinId = createJoinRelationship(sessionId, join, nativeId);
		
		if(propagateDocumentation(sessionId, join.getFromEntityId())) {
			HashId hashId = new HashId(HashId.HashType.NATIVE_ID, HashUtil.hash(nativeId));
			List<Pair<HashId, HashId>> columns = new ArrayList<Pair<HashId, HashId>>();
			for(ColumnPair col : join.getColumns()) {
				ContentIdentifier col1 = getObjectHash(sessionId, col.getFromColumnId());
				ContentIdentifier col2 = getObjectHash(sessionId, col.getToColumnId());
				columns.add(new Pair<HashId, HashId>(col1.getHashId(), col2.getHashId()));
			}
			String val = JoinRelationshipSerializer.toXml(join.getName(), join.getDescription(), nativeId, columns);
			ContentIdentifier hash1 = getObjectHash(sessionId, join.getFromEntityId());
			ContentIdentifier hash2 = getObjectHash(sessionId, join.getToEntityId());
			((RepositoryInternal)services.getRepository()).createContentRelationship(sessionId, hash1.getContentId(), hash1.getHashId(), hashId, 6, hash2.getContentId(), hash2.getHashId(), val);
		}
		
		return joinId;
	}
	
	/**
	 * Create new join relationship, it is also used for foreign keys
	 * @param sessionId Session identifier
	 * @param join Join relationship
	 * @param nativeId Native identifier
	 * @return Join relationship object identifier
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws IllegalNameException Provided name in illegal
	 * @throws ServiceException Any other error
	 */
	private ObjectIdentifier createJoinRelationship(SessionHandle sessionId, JoinRelationship join, String nativeId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		DbEntity entity = new DbEntity(join.getName(), new DbType(92, 15));
		DbAttribute[] dbAttributes = new DbAttribute[] {new DbAttribute(new DbType(174, 1), 1, join.getName()),
				new DbAttribute(new DbType(65, 7), 2, join.getDescription()),
				new DbAttribute(new DbType(null, 8), 3, ColumnPair.getOperation(join.getColumns())),
				new DbAttribute(new DbType(null, 4), 4, nativeId)};
		ObjectIdentifier joinId = ((RepositoryInternal)services.getRepository()).createEntity(sessionId, join.getFromEntityId(), entity, dbAttributes, new DbRelationship[] {
				new DbRelationship(new DbType(null, 1), 0, null) // Link entities
		});
		((RepositoryInternal)services.getRepository()).linkEntities(sessionId, joinId, new DbRelationship[] {
				new DbRelationship(new DbType(null, 0), 0, null) // Link entities
		}, join.getToEntityId());
		return joinId;
	}
	
	/**
	 * Update join relationship, do not support move, it is also used for foreign keys
	 * @param sessionId Session identifier
	 * @param join Join relationship
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws LicenseException License not present
	 * @throws IllegalNameException Provided name in illegal
	 * @throws ServiceException Any other error
	 */
	public void updateJoinRelationship(SessionHandle sessionId, JoinRelationship join) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		checkWriteObject(sessionId, join.getFromEntityId(), join.getToEntityId());
		GetJoinRelationship getJoin = new GetJoinRelationship(join.getId());
		ds.executeStatement(getJoin);
		JoinRelationship oldJoin = getJoin.getResult();
		if(oldJoin == null) {
			return;
		}
		
		// Check object location
		if(!oldJoin.getFromEntityId().equals(join.getFromEntityId()) || !oldJoin.getToEntityId().equals(join.getToEntityId())) {
			throw new ServiceException("Not the same content");
		}
		
		// Update object attributes
		Entity oldEntity = new Entity();
		oldEntity.setId(join.getId());
		oldEntity.setEntityType(new EntityType(92, 15));
		((RepositoryInternal)services.getRepository()).setAttribute(sessionId, oldEntity, new DbAttribute(new DbType(null, 1), 1, join.getName()));
		((RepositoryInternal)services.getRepository()).setAttribute(sessionId, oldEntity, new DbAttribute(new DbType(null, 7), 2, join.getDescription()));
		((RepositoryInternal)services.getRepository()).setAttribute(sessionId, oldEntity, new DbAttribute(new DbType(null, 8), 3, ColumnPair.getOperation(join.getColumns())));
		
		if(propagateDocumentation(sessionId, join.getFromEntityId())) {
			ObjectIdentifier relId = services.getRepository().getContentId(sessionId, join.getId());
			HashId hashId = new HashId(HashId.HashType.NATIVE_ID, HashUtil.hash(oldJoin.getNativeId()));
			List<Pair<HashId, HashId>> columns = new ArrayList<Pair<HashId, HashId>>();
			for(ColumnPair col : join.getColumns()) {
				ContentIdentifier col1 = getObjectHash(sessionId, col.getFromColumnId());
				ContentIdentifier col2 = getObjectHash(sessionId, col.getToColumnId());
				columns.add(new Pair<HashId, HashId>(col1.getHashId(), col2.getHashId()));
			}
			String val = JoinRelationshipSerializer.toXml(join.getName(), join.getDescription(), oldJoin.getNativeId(), columns);
			((RepositoryInternal)services.getRepository()).updateContentRelationship(sessionId, relId, hashId, 6, val);
		}
	}
	
	/**
	 * Delete join relationship, it is also used for foreign keys
	 * @param sessionId Session identifier
	 * @param joinId Join object identifier
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws LicenseException License not present
	 * @throws ServiceException Any other error
	 */
	public void deleteJoinRelationship(SessionHandle sessionId, ObjectIdentifier joinId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		checkWriteObject(sessionId, joinId);
		GetJoinRelationship getJoin = new GetJoinRelationship(joinId);
		ds.executeStatement(getJoin);
		JoinRelationship oldJoin = getJoin.getResult();
		if(oldJoin == null) {
			return;
		}
		// Delete join
		((RepositoryInternal)services.getRepository()).deleteEntity(sessionId, oldJoin.getId(), null);
		
		if(propagateDocumentation(sessionId, joinId)) {
			ObjectIdentifier relId = services.getRepository().getContentId(sessionId, joinId);
			HashId hashId = new HashId(HashId.HashType.NATIVE_ID, HashUtil.hash(oldJoin.getNativeId()));
			// Delete join
			((RepositoryInternal)services.getRepository()).deleteContentRelationship(sessionId, relId, hashId, 6);
		}
	}
	
	/**
	 * Get join relationship by assigned object identifier, it is also used for foreign keys
	 * @param sessionId Session identifier
	 * @param objId Object identifier assigned to join relationship
	 * @return Join relationship
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws ServiceException Any other error
	 */
	public JoinRelationship getJoinRelationship(SessionHandle sessionId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		Collection<JoinRelationship> joins = getJoinRelationships(sessionId, objId);
		return (joins.size() == 1) ? joins.iterator().next() : null;
	}
	
	/**
	 * Get join relationships by assigned object identifiers, it is also used for foreign keys
	 * @param sessionId Session identifier
	 * @param objIds Object identifiers assigned to join relationships
	 * @return Join relationships
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws ServiceException Any other error
	 */
	@Override
	public Collection<JoinRelationship> getJoinRelationships(SessionHandle sessionId, ObjectIdentifier... objIds) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionId, objIds);
		GetJoinRelationship getJoin = new GetJoinRelationship(objIds);
		ds.executeStatement(getJoin);
		return getJoin.getResults();
	}
	
	/**
	 * List join relationships, those are the relationships identified in diagrams
	 * @param sessionId Session identifier
	 * @param contextId Context identifier
	 * @param objId Model object identifier
	 * @return List of join relationships
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws ServiceException Any other error
	 */
	public Collection<JoinRelationship> listJoinRelationships(SessionHandle sessionId, ObjectIdentifier contextId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionId, objId);
		TreeSet<Integer> modelIds = new TreeSet<Integer>();
		for(ContextInfo context : services.getRepository().getContextInfo(sessionId, contextId, true)) {
			modelIds.add(context.getModelId());
		}
		List<JoinRelationship> result = new ArrayList<JoinRelationship>();
		ListJoinRelationships listJoins = new ListJoinRelationships(objId);
		ds.executeStatement(listJoins);
		for(JoinRelationship join : listJoins.getResults()) {
			if(modelIds.contains(join.getFromEntityId().getModelId()) && modelIds.contains(join.getToEntityId().getModelId())) {
				result.add(join);
			}
		}
		return result;
	}
	
	/**
	 * List all inferred join relationships
	 * @param sessionId Session identifier
	 * @param contextId Context identifier
	 * @param objId Model object identifier
	 * @return List of join relationships
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws ServiceException Any other error
	 */
	public Collection<JoinRelationship> listInferredJoinRelationships(SessionHandle sessionId, ObjectIdentifier contextId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionId, objId);
		TreeMap<ObjectIdentifier, JoinRelationship> joins = new TreeMap<ObjectIdentifier, JoinRelationship>();

		// Find joins and fill the columns
		TraceParameters param = new TraceParameters(TraceType.JOIN_RELATIONSHIPS);
		for(LineageLink link : services.getLineage().trace(sessionId, contextId, objId, param).getLinks()) {
			if(link.getType() == 11) {
				for(ObjectIdentifier linkId : link.getLinkIds()) {
					JoinRelationship join = joins.get(linkId);
					if(join == null) {
						join = new JoinRelationship();
						join.setId(linkId);
						join.setType(JoinRelationship.Type.INFERRED);
						joins.put(linkId, join);
					}
					if(link._getSourceNode().getEntityType().getSystemType() == 1) {
						join.setFromEntityId(link._getSourceNode());
						join.setToEntityId(link._getDestinationNode());
					} else if(link._getSourceNode().getEntityType().getSystemType() == 2) {
						join.addColumn(new ColumnPair(link._getSourceNode(), link._getDestinationNode()));
					}
				}
			}
		}
		
		// Remove joins not related to the object
		for(Iterator<Entry<ObjectIdentifier, JoinRelationship>> i = joins.entrySet().iterator(); i.hasNext(); ) {
			Entry<ObjectIdentifier, JoinRelationship> e = i.next();
			if(objId.equals(e.getValue().getFromEntityId()) || objId.equals(e.getValue().getToEntityId())) {
				continue;
			}
			i.remove();
		}
		
		// Get names and description
		if(!joins.isEmpty()) {
			for(LineageOperationInfo info : services.getLineage().getOperationTexts(sessionId, contextId, joins.keySet().toArray(new ObjectIdentifier[joins.size()]), false, true)) {
				if(info.getOperationId() != null) {
					JoinRelationship join = joins.get(info.getOperationId());
					if(join != null) {
						join.setName(info.getOperationName());
						join.setDescription(info.getOperationDescription());
						if(info.getEntity() != null) { // Attach operation context when available
							join.setContextId(info.getEntity().getId());
							join.setContext(info.getOperationContext());
						}
					}
				}
			}
		}
		
		// Now find foreign keys and keep only those inside of semantic model
		Collection<ObjectIdentifier> dataModelObjects = ((LineageInternal)services.getLineage()).resolveSemanticObject(sessionId, contextId, objId);
		if(!dataModelObjects.isEmpty()) {
			TreeMap<ObjectIdentifier, JoinRelationship> fks = new TreeMap<ObjectIdentifier, JoinRelationship>();
			TreeMap<ObjectIdentifier, ObjectIdentifier> fkColumns = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
			for(ObjectIdentifier dataModelObj : dataModelObjects) {
				for(JoinRelationship fk : listForeignKeyRelationships(sessionId, contextId, dataModelObj)) {
					fks.put(fk.getId(), fk);
					fkColumns.put(fk.getFromEntityId(), null);
					fkColumns.put(fk.getToEntityId(), null);
					for(ColumnPair col : fk.getColumns()) {
						fkColumns.put(col.getFromColumnId(), null);
						fkColumns.put(col.getToColumnId(), null);
					}
				}
			}
			
			// Resolve semantic identifiers for foreign keys
			for(Entry<ObjectIdentifier, ObjectIdentifier> e : fkColumns.entrySet()) {
				for(ObjectIdentifier semanticId : ((LineageInternal)services.getLineage()).resolveSemanticObject(sessionId, contextId, e.getKey())) {
					e.setValue(semanticId);
					break;
				}
			}
			
			// Move all foreign keys joins which are defined with semantic objects
			for(JoinRelationship fk : fks.values()) {
				boolean success = true;
				JoinRelationship join = new JoinRelationship();
				join.setId(fk.getId());
				join.setType(JoinRelationship.Type.INFERRED);
				join.setName(fk.getName());
				join.setDescription(fk.getDescription());
				join.setFromEntityId(fkColumns.get(fk.getFromEntityId()));
				join.setToEntityId(fkColumns.get(fk.getToEntityId()));
				success &= join.getFromEntityId() != null && join.getToEntityId() != null;
				for(ColumnPair col : fk.getColumns()) {
					ColumnPair c = new ColumnPair(fkColumns.get(col.getFromColumnId()), fkColumns.get(col.getToColumnId()));
					success &= c.getFromColumnId() != null && c.getToColumnId() != null;
					join.addColumn(c);
				}
				if(success) {
					joins.put(join.getId(), join);
				}
			}
		}
		
		return joins.values();
	}
	
	/**
	 * List all foreign keys
	 * @param sessionId Session identifier
	 * @param contextId Context identifier
	 * @param objId Model object identifier
	 * @return Foreign keys
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Create operation not authorized
	 * @throws IllegalNameException Provided name in illegal
	 * @throws ServiceException Any other error
	 */
	public Collection<JoinRelationship> listForeignKeyRelationships(SessionHandle sessionId, ObjectIdentifier contextId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		checkReadObject(sessionId, objId);
		
		TreeSet<Integer> modelIds = new TreeSet<Integer>();
		for(ContextInfo context : services.getRepository().getContextInfo(sessionId, contextId, true)) {
			modelIds.add(context.getModelId());
		}
		List<JoinRelationship> result = new ArrayList<JoinRelationship>();
		ListFkRelationships listFks = new ListFkRelationships(objId);
		ds.executeStatement(listFks);
		for(JoinRelationship join : listFks.getResults()) {
			if(modelIds.contains(join.getFromEntityId().getModelId()) && modelIds.contains(join.getToEntityId().getModelId())) {
				join.setContextId(join.getId());
				result.add(join);
			}
		}
		return result;
	}
	
	/**
	 * Create new diagram
	 * @param sessionId Session identifier
	 * @param objId Technical entity or connection object identifier
	 * @param name Diagram name
	 * @param description Diagram description
	 * @return Diagram object identifier
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Access to diagram not authorized
	 * @throws LicenseException License not present
	 * @throws IllegalNameException Provided name in illegal
	 * @throws ServiceException Provided name in illegal
	 */
	public ObjectIdentifier createDiagram(SessionHandle sessionId, ObjectIdentifier objId, String name, String description) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		String nativeId = UUID.randomUUID().toString() + '-' + String.valueOf(System.currentTimeMillis());
		Diagram diag = createDiagram(sessionId, objId, name, description, nativeId);
		if(propagateDocumentation(sessionId, objId)) {
			diag.setDescription(description);
			Map<ObjectIdentifier, ContentIdentifier> diagramHashes = services.getRepository().getObjectsHash(sessionId, new ObjectIdentifier[] {diag.getId()});
			ContentIdentifier hash = diagramHashes.get(diag.getId());
			ContentDiagramWriter writer = new ContentDiagramWriter(diag, diagramHashes);
			ds.executeStatement(new CreateContentDiagram(hash.getContentId(), hash.getHashId(), writer.getString()));
		}
		return diag.getId();
	}
	
	/**
	 * Create new diagram
	 * @param sessionId Session identifier
	 * @param objId Technical entity or connection object identifier
	 * @param name Diagram name
	 * @param description Diagram description
	 * @param nativeId Native identifier
	 * @return Diagram
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Access to diagram not authorized
	 * @throws IllegalNameException Provided name in illegal
	 * @throws ServiceException Provided name in illegal
	 */
	private Diagram createDiagram(SessionHandle sessionId, ObjectIdentifier objId, String name, String description, String nativeId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		DbEntity entity = new DbEntity(name, new DbType(10, 3));
		DbAttribute[] attributes = new DbAttribute[] {new DbAttribute(new DbType(174, 1), 1, name),
				new DbAttribute(new DbType(65, 7), 2, description),
				new DbAttribute(new DbType(null, 4), 3, nativeId)};
		DbRelationship[] relationships = new DbRelationship[] {
				new DbRelationship(new DbType(null, 1), 0, null)};
		ObjectIdentifier resObjId = ((RepositoryInternal)services.getRepository()).createEntity(sessionId, objId, entity, attributes, relationships); // Create entity in repository
		Diagram diag = new Diagram(resObjId);
		diag.setName(entity.getName());
		diag.setNativeId(nativeId);
		diag.getId().setObjectId(resObjId.getObjectId());
		ds.executeStatement(new CreateDiagram(resObjId, true, DiagramSerialization.getString(diag))); // Create diagram record in database
		return diag;
	}
	
	/**
	 * Copy an existing diagram
	 * @param sessionId Session identifier
	 * @param objId Diagram to be copied
	 * @param name Diagram name
	 * @return Diagram object identifier
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Access to diagram not authorized
	 * @throws LicenseException License not present
	 * @throws IllegalNameException Provided name in illegal
	 * @throws ServiceException Provided name in illegal
	 */
	public ObjectIdentifier copyDiagram(final SessionHandle sessionId, final ObjectIdentifier objId, final String name) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		Transaction<ObjectIdentifier> tnx = new Transaction<ObjectIdentifier>() {
			@Override
			protected ObjectIdentifier run(MIRConnection cnn) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
				// Get technical entity of original diagram
				Entity te = services.getRepository().getParentTechnicalEntity(sessionId, objId);
				
				// Create new diagram
				ObjectIdentifier newDiagramId = createDiagram(sessionId, te.getId(), name, "");
				
				// Load original diagram
				Diagram diag = loadDiagram(sessionId, objId);
				diag.getId().setObjectId(newDiagramId.getObjectId());
				diag.setName(name);
				
				// Save diagram
				lockDiagram(sessionId, newDiagramId);
				saveDiagram(sessionId, diag);
				unlockDiagram(sessionId, newDiagramId);
				
				return newDiagramId;
			}
		};
		return ds.executeTransaction(tnx);
	}
	
	/**
	 * Delete diagram
	 * @param sessionId Session identifier
	 * @param diagramId Diagram entity identifier
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws LicenseException License not present
	 * @throws ServiceException Any other error
	 */
	public void deleteDiagram(SessionHandle sessionId, ObjectIdentifier diagramId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessionId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		Entity diagram = services.getRepository().getTechnicalEntity(sessionId, diagramId, null);
		if(diagram == null || diagram.getEntityType().getId() != 10 || diagram.getEntityType().getSystemType() != 3) {
			return;
		}
		ContentIdentifier hash = getObjectHash(sessionId, diagramId);
		((RepositoryInternal)services.getRepository()).deleteEntity(sessionId, diagramId, null);
		if(propagateDocumentation(sessionId, diagramId)) {
			ds.executeStatement(new DeleteContentDiagram(hash.getContentId(), hash.getHashId()));
		}
	}

	/**
	 * List all diagrams in entity
	 * @param sessionId Session identifier
	 * @param objId Entity object identifier
	 * @return List of diagrams
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws ServiceException Any other error
	 */
	public Collection<Entity> listDiagrams(SessionHandle sessionId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		ArrayList<Entity> result = new ArrayList<Entity>();
		for(Relationship rel : services.getRepository().listSystemRelationships(sessionId, objId, new int[] {1}, new int[] {3}, new AttributeType[] {
				AttributeSystemType.DESCRIPTION
		})) {
			result.add(rel.getEntity());
		}
		return result;
	}
	
	/**
	 * Lock diagram for saving purposes
	 * @param sessioId Session identifier
	 * @param diagram Diagram identifier
	 * @return True when locked successfully
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws LicenseException License not present
	 * @throws ServiceException Any other error
	 */
	public boolean lockDiagram(SessionHandle sessioId, ObjectIdentifier diagram) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		boolean result = false;
		synchronized(diagramLocks) {
			if(getLockingSession(sessioId, diagram) == null) {
				result = true;
				diagramLocks.put(diagram, sessioId);
			}
		}
		return result;
	}
	
	/**
	 * Unlock diagram for saving purposes
	 * @param sessioId Session identifier
	 * @param diagram Diagram identifier
	 * @return True when unlocked successfully
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws LicenseException License not present
	 * @throws ServiceException Any other error
	 */
	public boolean unlockDiagram(SessionHandle sessioId, ObjectIdentifier diagram) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		boolean result = false;
		synchronized(diagramLocks) {
			SessionHandle otherSessioId = getLockingSession(sessioId, diagram);
			if(sessioId.equals(otherSessioId)) {
				result = true;
				diagramLocks.remove(diagram);
			}
		}
		return result;
	}
	
	/**
	 * Get session identifier which has diagram locked
	 * @param sessioId Session identifier
	 * @param diagram Diagram identifier
	 * @return Session identifier
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws ServiceException Any other error
	 */
	public SessionHandle getLockingSession(SessionHandle sessioId, ObjectIdentifier diagram) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessioId, diagram);
		SessionHandle otherSessioId = null;
		synchronized(diagramLocks) {
			otherSessioId = diagramLocks.get(diagram);
			if(otherSessioId != null) {
				if(AuthenticationValidator.isSessionExpired(otherSessioId)) {
					diagramLocks.remove(diagram);
					otherSessioId = null;
				}
			}
		}
		return otherSessioId;
	}

	/**
	 * Load diagram
	 * @param sessiondId Session identifier
	 * @param diagram Diagram identifier
	 * @return Diagram
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws ServiceException Any other error
	 */
	@Override
	public Diagram loadDiagram(SessionHandle sessiondId, ObjectIdentifier diagram) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessiondId, diagram);
		boolean diagramEntity = false;
		Entity diagramDescription = services.getRepository().getTechnicalEntity(sessiondId, diagram, new AttributeType[] {AttributeSystemType.DESCRIPTION});
		if(diagramDescription != null) {
			diagramEntity = diagramDescription.getEntityType().getId() == 10 && diagramDescription.getEntityType().getSystemType() == 3;
		}
		Diagram diag = diagrammer.loadDiagram(sessiondId, diagram, diagramEntity);
		if(diagramDescription != null) {
			diag.setName(diagramDescription.getName());
			diag.setDescription(diagramDescription.getStringValue(AttributeSystemType.DESCRIPTION));
		}
		return diag;
	}

	/**
	 * Save diagram
	 * @param sessiontId Session identifier
	 * @param diagram Diagram
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Diagram is not allowed or diagram locked by other user
	 * @throws LicenseException License not present
	 * @throws ServiceException Any other error
	 */
	public void saveDiagram(SessionHandle sessiontId, Diagram diagram) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(sessiontId, FeatureCode.LOCAL_DOCUMENTATION.getId());
		Entity diagramDescription = services.getRepository().getTechnicalEntity(sessiontId, diagram.getId(), new AttributeType[] {AttributeSystemType.DESCRIPTION, AttributeSystemType.NATIVE_ID});
		if(diagramDescription.getEntityType().getId() == 10 && diagramDescription.getEntityType().getSystemType() == 3) {
			synchronized(diagramLocks) {
				SessionHandle usersId = diagramLocks.get(diagram.getId());
				if(usersId == null) {
					throw new ServiceException(DOC.ERR_DIAGRAM_MUST_BE_LOCKED_PRIOR_SAVING.getMessage());
				}
				if(!sessiontId.equals(usersId)) {
					throw new ServiceException(DOC.ERR_DIAGRAM_LOCKED.getMessage());
				}
			}
		} else {
			throw new ServiceException(DOC.ERR_DIAGRAM_NOT_EDITABLE.getMessage()); // Only diagram entities can be saved
		}
		Map<ObjectIdentifier, ContentIdentifier> diagramHashes = null;
		if(propagateDocumentation(sessiontId, diagram.getId())) {
			diagram.setDescription(diagramDescription.getStringValue(AttributeSystemType.DESCRIPTION));
			diagram.setNativeId(diagramDescription.getStringValue(AttributeSystemType.NATIVE_ID));
			Set<ObjectIdentifier> diagramObjectIds = diagram.getDiagramObjects().keySet();
			diagramHashes = services.getRepository().getObjectsHash(sessiontId, diagramObjectIds.toArray(new ObjectIdentifier[diagramObjectIds.size()]));
		}
		diagrammer.saveDiagram(sessiontId, diagram, diagramHashes);
		((RepositoryInternal)services.getRepository()).updateLastModificationTime(sessiontId, new ObjectIdentifier[] {diagram.getId()});
	}

	/**
	 * Add objects and all their connections to the end of diagram
	 * @param sessiontId Session identifier
	 * @param diagram Diagram
	 * @param objIds Object identifier on to be added
	 * @return Updated diagram
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws ServiceException Any other error
	 */
	public Diagram addToDiagram(SessionHandle sessiontId, Diagram diagram, ObjectIdentifier[] objIds) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessiontId, diagram.getId());
		return diagrammer.addObjects(sessiontId, diagram, objIds);
	}
	
	/**
	 * Get documenter entities
	 * @param sessionId Session identifier
	 * @param objIds Object identifiers
	 * @return Array of documenter entities
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Contribution entity not accessible
	 * @throws ServiceException Any other error
	 */
	public DocumenterEntity[] getDocumenterEntities(SessionHandle sessionId, ObjectIdentifier[] objIds) throws AuthenticationException, AuthorizationException, ServiceException {
		return diagrammer.getDocumenterEntities(sessionId, objIds);
	}
	
	/**
	 * Get naming standards
	 * @param sessionId Session identifier
	 * @param contextId Entity or diagram object identifier
	 * @return Naming standards
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws ServiceException Any other error
	 */
	public NamingStandards getNamingStandards(SessionHandle sessionId, ObjectIdentifier contextId) throws AuthenticationException, AuthorizationException, ServiceException {
		NamingStandards namingStandards = null;
		synchronized(namingStandardsCache) {
			namingStandards = namingStandardsCache.get(contextId);
			if(namingStandards == null && !namingStandardsCache.containsKey(contextId)) {
				ObjectDefinition standards = services.getRepository().getUnaryLink(sessionId, contextId, (short) 1129, null);
				if(standards != null) {
					Entity entity = services.getRepository().getMirEntity(sessionId, standards, new AttributeType[] {
							new AttributeType(466),
							new AttributeType(465),
							new AttributeType(468),
							new AttributeType(469),
							new AttributeType(467),
							new AttributeType(470)
					});
					ObjectDefinition category = services.getRepository().getUnaryLink(sessionId, standards, (short) 1130, null);
					namingStandards = new NamingStandards(entity.getId());
					if(category != null) {
						ObjectIdentifier categoryContextId = services.getRepository().getEditableVersion(sessionId, category);
						HashId hash = HashId.deserialize(entity.getStringValue(new AttributeType(466)));
						if(hash != null) {
							namingStandards.setCategory(((RepositoryInternal)services.getRepository()).getObjectByHash(sessionId, categoryContextId, hash));
						}
					}
					namingStandards.setCapitalize(entity.getBooleanValue(new AttributeType(465)));
					namingStandards.setPrefixes(NamingStandards.toList(entity.getStringValue(new AttributeType(468))));
					namingStandards.setSuffixes(NamingStandards.toList(entity.getStringValue(new AttributeType(469))));
					namingStandards.setCommonPrefix(entity.getBooleanValue(new AttributeType(467)));
					namingStandards.setSupervisedLearning(entity.getBooleanValue(new AttributeType(470)));
				}
				namingStandardsCache.put(contextId, namingStandards);
			}
			// Check if category still exists and when it does not exists then remove category
			if(namingStandards != null && namingStandards.getCategory() != null) {
				if(!((RepositoryInternal)services.getRepository()).exists(namingStandards.getCategory())) {
					namingStandards.setCategory(null);
				}
			}
		}
		return (namingStandards != null) ? new NamingStandards(namingStandards) : null;
	}

	/**
	 * Set naming standards
	 * @param sessionId Session identifier
	 * @param contextId Entity or diagram object identifier
	 * @param namingStandards Naming standards
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws ServiceException Any other error
	 */
	@Override
	public void setNamingStandards(SessionHandle sessionId, ObjectIdentifier contextId, NamingStandards namingStandards) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		if(namingStandards != null) {
			NamingStandards local = null;
			synchronized(namingStandardsCache) {
				if(getNamingStandards(sessionId, contextId) == null) {
					ObjectIdentifier objId = services.getRepository().create(sessionId, (short) 331, "", null, contextId);
					local = new NamingStandards(objId);
					namingStandardsCache.put(contextId, local);
				}
				local = namingStandardsCache.get(contextId);
			}
			String categoryHash = "";
			if(namingStandards.getCategory() != null) {
				ObjectIdentifier categoryContextId = services.getRepository().getContentId(sessionId, namingStandards.getCategory());
				categoryHash = new HashId(HashId.HashType.OBJECT_ID, HashUtil.hash(namingStandards.getCategory().getObjectId())).serialize();
				((RepositoryInternal)services.getRepository()).linkSystem(sessionId, local, categoryContextId, (short) 1130);
			}
			services.getRepository().set(sessionId, local, new AttributeValue[] {
					new AttributeValue((short) 466, categoryHash),
					new AttributeValue((short) 465, String.valueOf(namingStandards.isCapitalize())),
					new AttributeValue((short) 468, NamingStandards.toString(namingStandards.getPrefixes())),
					new AttributeValue((short) 469, NamingStandards.toString(namingStandards.getSuffixes())),
					new AttributeValue((short) 467, String.valueOf(namingStandards.isCommonPrefix())),
					new AttributeValue((short) 470, String.valueOf(namingStandards.isSupervisedLearning()))
			});
			local.set(namingStandards);
		}
	}

	/**
	 * Delete naming standards
	 * @param sessionId Session identifier
	 * @param contextId Entity or diagram object identifier
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws ServiceException Any other error
	 */
	public void deleteNamingStandards(SessionHandle sessionId, ObjectIdentifier contextId) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		NamingStandards namingStandards = getNamingStandards(sessionId, contextId);
		if(namingStandards != null) {
			synchronized(namingStandardsCache) {
				services.getRepository().delete(sessionId, false, new ObjectIdentifier[] {namingStandards});
				namingStandardsCache.remove(contextId);
			}
		}
	}

	/**
	 * Apply naming standards to an object
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @param update Update name
	 * @return Token information
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws LicenseException License not present
	 * @throws ServiceException Any other error
	 */
	public NamingStandardsToken[] applyNamingStandards(SessionHandle sessionId, ObjectIdentifier objId, boolean update) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		NamingStandards namingStandards = getNamingStandards(sessionId, services.getRepository().getRootContentId(sessionId, objId));
		if(namingStandards != null) {
			return naming.apply(sessionId, objId, namingStandards, false, update);
		}
		return null;
	}
	
	/**
	 * Get standardized name for given object
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @return Standardized name or null when standard was not defined
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws LicenseException License not present
	 * @throws ServiceException Any other error
	 */
	public String getStandardizedName(SessionHandle sessionId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		NamingStandards namingStandards = getNamingStandards(sessionId, services.getRepository().getRootContentId(sessionId, objId));
		if(namingStandards != null) {
			return naming.getName(sessionId, objId, namingStandards, false);
		}
		return null;
	}

	/**
	 * List tokens
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @param standards Naming standards
	 * @return Token information
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws LicenseException License not present
	 * @throws ServiceException Any other error
	 */
	public NamingStandardsToken[] listTokens(SessionHandle sessionId, ObjectIdentifier objId, NamingStandards standards) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		if(standards == null) {
			standards = getNamingStandards(sessionId, services.getRepository().getRootContentId(sessionId, objId));
		}
		return naming.listTokens(sessionId, objId, standards, false);
	}

	/**
	 * Learn from object
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @param name Entity/column human friendly name without prefixes or suffixes
	 * @return Learning result with list of tokens
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws IllegalNameException Provided name in illegal
	 * @throws ServiceException Any other error
	 */
	public LearningResult learn(SessionHandle sessionId, ObjectIdentifier objId, String name) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException, LicenseException {
		NamingStandards namingStandards = getNamingStandards(sessionId, services.getRepository().getRootContentId(sessionId, objId));
		if(namingStandards != null && namingStandards.getCategory() != null && namingStandards.isSupervisedLearning()) {
			Entity entity = services.getRepository().getTechnicalEntity(sessionId, objId, new AttributeType[] {AttributeSystemType.NAME, AttributeSystemType.BUSINESS_NAME});
			entity.getAttribute(AttributeSystemType.BUSINESS_NAME).setValue(name); // Given name is used as the business name for learning
			if(entity.getEntityType().getSystemType() == 1 || entity.getEntityType().getSystemType() == 2) {
				return naming.learn(sessionId, entity, namingStandards);
			}
		}
		return null;
	}
 
	/**
	 * Teach from object
	 * @param sessionId Session identifier
	 * @param objId Object identifier
	 * @param tokens Learning tokens
	 * @throws AuthenticationException User not logged in
	 * @throws AuthorizationException Non-editable ontology model is accessible
	 * @throws ServiceException Any other error
	 */
	public void teach(SessionHandle sessionId, ObjectIdentifier objId, LearningToken[] tokens) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		NamingStandards namingStandards = getNamingStandards(sessionId, services.getRepository().getRootContentId(sessionId, objId));
		if(namingStandards != null && namingStandards.getCategory() != null && namingStandards.isSupervisedLearning()) {
			Entity entity = services.getRepository().getTechnicalEntity(sessionId, objId, null);
			if(entity.getEntityType().getSystemType() == 1 || entity.getEntityType().getSystemType() == 2) {
				naming.teach(sessionId, namingStandards, tokens, false);
			}
		}
	}

	/**
	 * Attempt to migrate documentation for copied/moved entities
	 * @param sessionId Session identifier
	 * @param objIds Objects identifiers to be moved
	 * @param objIdMapping Mapping between objects to be moved and documentation without hierarchy changes
	 * @throws AuthenticationException Admin authentication failed
	 * @throws AuthorizationException Not in admins properly
	 * @throws ServiceException Any other error
	 */
	public void migrate(SessionHandle sessionId, Collection<ObjectIdentifier> objIds, Map<ObjectIdentifier, ObjectIdentifier> objIdMapping) throws AuthenticationException, AuthorizationException, ServiceException {
		for(ObjectIdentifier objId : objIds) {
			ObjectIdentifier targetObjId = objIdMapping.get(objId);
			if(targetObjId == null) {
				continue; // Target object was not identified for source, ignore it, documentation will be lost
			}
			migrateContentRelationships(sessionId, objId, objIds, objIdMapping);
			
			migrateContentDiagrams(sessionId, objId, targetObjId);
			
			migrateContentAttributes(sessionId, objId, targetObjId);
		}
	}

	/**
	 * Migrate attributes, tags and lineage
	 * @param sessionId Session identifier
	 * @param objId Source object identifier
	 * @param targetObjId Target object identifier
	 * @throws AuthenticationException Admin authentication failed
	 * @throws AuthorizationException Not in admins properly
	 * @throws ServiceException Any other error
	 */
	private void migrateContentAttributes(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Migrate tags
		ds.executeStatement(new MigrateTags(objId, targetObjId));
		
		// Migrate lineage
		ds.executeStatement(new MigrateLineage(objId, targetObjId));
		
		// Migrate attributes
		ds.executeStatement(new MigrateContentAttributes(objId, targetObjId));
	}

	/**
	 * Migrate content diagrams
	 * @param sessionId Session identifier
	 * @param objId Source object identifier
	 * @param targetObjId Target object identifier
	 * @throws AuthenticationException Admin authentication failed
	 * @throws AuthorizationException Not in admins properly
	 * @throws ServiceException Any other error
	 */
	private void migrateContentDiagrams(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Migrate content diagrams
		ListContentDiagrams diagramsDb = new ListContentDiagrams(objId);
		ds.executeStatement(diagramsDb);
		for(String diagramXml : diagramsDb.getResults()) {
			Diagram diagram = ContentDiagramReader.getDiagram(services, sessionId, targetObjId, diagramXml);
			ObjectIdentifier editableTargetId = services.getRepository().getRootModelId(sessionId, targetObjId);
			ObjectIdentifier newDiagram = createDiagram(sessionId, editableTargetId, diagram.getName(), diagram.getDescription(), diagram.getNativeId()).getId();
			diagram.getId().setObjectId(newDiagram.getObjectId());
			diagrammer.saveDiagram(sessionId, diagram, null);
		}
	}

	/**
	 * Migrate content relationships
	 * @param sessionId Session identifier
	 * @param objId Source object identifier
	 * @param objIds Objects to be moved
	 * @param objIdMapping Mapping between source and target object identifiers
	 * @throws AuthenticationException Admin authentication failed
	 * @throws AuthorizationException Not in admins properly
	 * @throws ServiceException Any other error
	 */
	private void migrateContentRelationships(SessionHandle sessionId, ObjectIdentifier objId, Collection<ObjectIdentifier> objIds, Map<ObjectIdentifier, ObjectIdentifier> objIdMapping) throws AuthenticationException, AuthorizationException, ServiceException {
		for(ContentRelationship rel : ((RepositoryInternal)services.getRepository()).listContentRelationships(sessionId, objId, null, 0)) {
			ObjectIdentifier relSrcId = rel.getSrcId().getContentId();
			ObjectIdentifier relDstId = rel.getDstId().getContentId();
			if(rel.getType() == 6) {
				if(!objId.equals(relSrcId) && objIds.contains(relSrcId)) {
					// Processed when its source object is migrated
					continue;
				}
				
				ObjectIdentifier srcTarget = ((RepositoryInternal)services.getRepository()).getObjectByHash(sessionId, objIdMapping.get(relSrcId), rel.getSrcId().getHashId());
				ObjectIdentifier dstTarget = ((RepositoryInternal)services.getRepository()).getObjectByHash(sessionId, objIdMapping.get(relDstId), rel.getDstId().getHashId());
				if(srcTarget == null || dstTarget == null) {
					continue;
				}
				JoinRelationship join = new JoinRelationship();
				join.setFromEntityId(srcTarget);
				join.setToEntityId(dstTarget);
				
				for(Pair<HashId, HashId> col : JoinRelationshipSerializer.fromXml(join, rel.getVal())) {
					ObjectIdentifier srcColTarget = ((RepositoryInternal)services.getRepository()).getObjectByHash(sessionId, objIdMapping.get(relSrcId), col.obj1);
					ObjectIdentifier dstColTarget = ((RepositoryInternal)services.getRepository()).getObjectByHash(sessionId, objIdMapping.get(relDstId), col.obj2);
					if(srcColTarget == null || dstColTarget == null) {
						continue;
					}
					join.addColumn(new ColumnPair(srcColTarget, dstColTarget));
				}
				createJoinRelationship(sessionId, join, join.getNativeId());
			} else if(rel.getType() == 5) {
				ObjectIdentifier srcTarget = ((RepositoryInternal)services.getRepository()).getObjectByHash(sessionId, objIdMapping.get(relSrcId), rel.getSrcId().getHashId());
				ObjectIdentifier dstTarget = ((RepositoryInternal)services.getRepository()).getObjectByHash(sessionId, services.getRepository().getEditableVersion(sessionId, relDstId), rel.getDstId().getHashId());
				if(srcTarget == null || dstTarget == null) {
					continue;
				}
				
				setGlossaryTermInternal(sessionId, srcTarget, dstTarget);
			}
		}
	}
}
