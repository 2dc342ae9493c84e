package MITI.server.services.repository.impl;

import MITI.MIRException;
import MITI.dataquality.FrequencyListItem;
import MITI.dataquality.ProfiledColumn;
import MITI.license.info.FeatureCode;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRAssociationType;
import MITI.sdk.MIRAttributeType;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIR_Object;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.RepositoryUtil;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.profiler.DbDataProfiling;
import MITI.server.services.repository.impl.database.profiler.DbDataProfilingObject;
import MITI.server.services.repository.impl.database.serialization.DbProfileWriter;
import MITI.server.services.repository.impl.database.statement.mir.CreateMirRelationship;
import MITI.server.services.repository.impl.database.statement.mir.DeleteMirRelationship;
import MITI.server.services.repository.impl.database.statement.mir.SetMirAttribute;
import MITI.server.services.repository.impl.database.statement.mir.SetMirCustomAttribute;
import MITI.server.services.repository.impl.database.statement.mir.SetMirObjectName;
import MITI.server.services.repository.impl.database.statement.repository.GetContentId;
import MITI.server.services.repository.impl.tag.global.SemanticTypeCache;
import MITI.server.services.search.internal.SearchInternal;
import MITI.util.DateUtil;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Repository service that edits attributes, links objects, tracks modification times and loads
 * model content and data profiling. Every entry point checks permissions before it writes.
 */
public class RepositoryImpl extends RepositoryInternal {
	private RepositoryDataSource ds = null;
	private Services services = null;
	
	private ModelCache modelCache = null;
	private CustomAttributeCache caCache = null;
	private SemanticTypeCache semanticTypeCache = null;

	//ATTRIBUTES
	public void set(SessionHandle sessionId, ObjectIdentifier objId, final AttributeValue[] attributes) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException {
		short elementType = getObjectType(objId);
		// Element type 308 is accepted except for attribute type 464. Other types must be user
		// objects or instances of element type 31.
		if (elementType == 308){
			for (AttributeValue attrValue: attributes)
				if (attrValue.getType() == 464){
					throw new ServiceException(REPO.ERR_INVALID_ATTRIBUTE_TYPE.getMessage(MIRAttributeType.toString(attrValue.getType())));
				}
		} else if (!RepositoryUtil.isUserObject(elementType) && !MIR_Object.isInstanceOf(elementType, (short) 31)) {
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(elementType)));
		}
		Collection<Attribute> attributeList = setInternal(sessionId, objId, attributes);
		services.getAudit().edit(sessionId, objId, attributeList, null);
	}
	
	/**
	 * Same as set, but only for system objects, with no extra attribute checks and no audit entry.
	 */
	public void setSystem(SessionHandle sessionId, ObjectIdentifier objId, final AttributeValue[] attributes) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException {
		short elementType = getObjectType(objId);
		if (!RepositoryUtil.isSystemObject(elementType)) {
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(elementType)));
		}
		setInternal(sessionId, objId, attributes);
	}
	
	/**
	 * Turns caller values into typed attributes for the given element type. A null input yields an
	 * empty array.
	 */
	private Attribute[] convertAttributes(int type, AttributeValue[] input) throws ServiceException {
		MIRMetaClass mc = MIRMetaClass.getByElementType((short)type);
		
		List<Attribute> convOutput = new ArrayList<Attribute>();
		if (input != null) {
			for (AttributeValue attrValue: input) {
				Attribute attr = new Attribute(new AttributeType(attrValue.getType()), attrValue.getValue());
				if (attrValue._isUdp()) {
					CustomAttribute ca = caCache.get(attrValue.getName());
					// Rejects a name with no custom attribute. A known custom attribute that does
					// not apply to the type is rejected only when the type is an instance of
					// element type 31.
					if (ca == null || !ca.appliesTo(type) && MIR_Object.isInstanceOf((short) type, (short) 31)) {
						throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());
					}
					// System type 14 marks the attribute as custom, so setInternal routes it to
					// SetMirCustomAttribute instead of SetMirAttribute.
					attr.getType().setSystemType(14);
					attr.getType().setId(ca.getId());
				} else {
					MIRMetaAttribute ma = mc.getAttributeByID(attrValue.getType());
					if (ma == null)
						throw new ServiceException(REPO.ERR_INVALID_ATTRIBUTE_TYPE.getMessage(MIRAttributeType.toString(attrValue.getType())));
					// Non-custom values are parsed by the meta attribute and stored in their
					// toString form. A value that cannot be parsed fails the whole call before
					// anything is written.
					Object value = ma.getValueFromString(attrValue.getValue(), false);
					if (value == null) {
						throw new ServiceException(REPO.ERR_INVALID_VALUE.getMessage(ma.getName(), attrValue.getValue()));
					}
					attr.setValue(value.toString());
				}
				convOutput.add(attr);
			}
		}
		return convOutput.toArray(new Attribute[convOutput.size()]);
	}
	
	private Collection<Attribute> setInternal(final SessionHandle sessionId, final ObjectIdentifier objId, final AttributeValue[] attributes) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException {
		checkRepositoryObject(objId);
		
		final Attribute[] convAttributes = convertAttributes(getObjectType(objId), attributes);
		
		return setInternal(sessionId, objId, convAttributes);
	}
	
	private Collection<Attribute> setInternal(final SessionHandle sessionId, final ObjectIdentifier objId, final Attribute... attributes) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException {
		checkRepositoryObject(objId);
		final short objectType = getObjectType(objId);
		// Element type 293 needs only read permission to edit attributes. All other types need
		// admin permission.
		if (objectType == 293){
			checkReadObject(sessionId, objId);
		} else {
			checkAdminObject(sessionId, objId);
		}
		
		Transaction<Void> trs = new Transaction<Void>() {
			protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, SQLException {
				String name = null;
				String classifier1Label = null;
				boolean udpset = false;
				for (Attribute attr : attributes) {
					if (attr.getType().getSystemType() == 14) {
						udpset = true;
						executeStatement(new SetMirCustomAttribute(objId, objectType, attr.getType().getId(), attr.getValue()));
					} else {
						// A new name is first checked against its siblings under the parent's
						// aggregation link. There is no else, so the name is also written as an
						// ordinary attribute at the end of the loop.
						if (attr.getType().getId() == 174) {
							name = attr.getValue();
							 Entity parent = getParentMirEntity(sessionId, objId);
							 
							 MIRMetaLink link = RepositoryDBUtil.getAggregationLink((short)parent.getEntityType().getId(), objectType);
							 checkName(parent.getId(), link.getID(), objId, objectType, name);
							 
							 executeStatement(new SetMirObjectName(objId, name));
						} else if (attr.getType().getId() == 65)
							classifier1Label = attr.getValue();
						executeStatement(new SetMirAttribute(objId, attr.getType().getId(), attr.getValue()));
					}
				}
				updateLastModificationTime(objId);
				updateSearch(objId);
				// For instances of element type 159, a change of name, attribute 65 or any custom
				// attribute is reindexed in search for every version's model, not only the object
				// itself.
				if (MIR_Object.isInstanceOf(objectType, (short) 159)){
					if (name != null || classifier1Label != null || udpset){
						for (ObjectIdentifier version : modelCache.listVersions(objId)) {
							updateSearch(modelCache.getModel(version));
						}
					}
				}
				return null;
			}
		};
		ds.executeTransaction(trs);
		// The converted attributes are returned so that set can pass them to the audit.
		return Arrays.asList(attributes);
	}
	
	//LINKS
	 
	public void link(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectDefinition srcObjId = new ObjectDefinition(objId, (short)-1);
		ObjectDefinition dstObjId = new ObjectDefinition(targetObjId, (short)-1);
		MIRMetaLink link = RepositoryDBUtil.getReferenceLink(association);
		
		// Links of type 1 are stored through their reverse. Source and destination are swapped so
		// the stored direction matches the reversed link. The audit call below still records the
		// caller's original order and association.
		if (link.getType() == 1) {
			link = link.getReverse();
			srcObjId = new ObjectDefinition(targetObjId, (short)-1);
			dstObjId = new ObjectDefinition(objId, (short)-1);
		}
		srcObjId.setObjectType(getObjectType(srcObjId));
		dstObjId.setObjectType(getObjectType(dstObjId));
		if (!RepositoryUtil.isUserLink(srcObjId.getObjectType(), link)) {
			throw new ServiceException(REPO.ERR_LINK_ASSOCIATION_TYPE.getMessage(MIRAssociationType.toString(association)));
		}
		linkInternal(sessionId, srcObjId, dstObjId, link);
		services.getAudit().link(sessionId, objId, targetObjId, association, 0);
	}
	
	/**
	 * Same as link, but without the user-link check or the audit entry.
	 */
	public void linkSystem(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectDefinition srcObjId = new ObjectDefinition(objId, (short)-1);
		ObjectDefinition dstObjId = new ObjectDefinition(targetObjId, (short)-1);
		MIRMetaLink link = RepositoryDBUtil.getReferenceLink(association);
		
		if (link.getType() == 1) {
			link = link.getReverse();
			srcObjId = new ObjectDefinition(targetObjId, (short)-1);
			dstObjId = new ObjectDefinition(objId, (short)-1);
		}
		srcObjId.setObjectType(getObjectType(srcObjId));
		dstObjId.setObjectType(getObjectType(dstObjId));
		linkInternal(sessionId, srcObjId, dstObjId, link);
	}
	
	private void linkInternal(final SessionHandle sessionId, final ObjectDefinition srcObjId, final ObjectDefinition dstObjId, final MIRMetaLink link) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(srcObjId);
		checkRepositoryObject(dstObjId);
		
		// Link 974 needs read permission and link 1120 needs write permission. Every other link
		// needs admin permission on the source. The destination always needs only read permission.
		if (link.getID() == 974) {
			checkReadObject(sessionId, srcObjId);
		} else if (link.getID() == 1120){
			checkWriteObject(sessionId, srcObjId);
		} else {
			checkAdminObject(sessionId, srcObjId);
		}
		checkReadObject(sessionId, dstObjId);
		
		RepositoryDBUtil.checkReferenceLink(srcObjId.getObjectType(), link, dstObjId.getObjectType());
		
		Transaction<Void> trs = new Transaction<Void>() {
			protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, SQLException {
				// For a unary link, the source's existing relationship is removed before the new
				// one is created, so the source keeps at most one target. The reverse check does
				// the same for the destination. Because both deletes and the create share one
				// transaction, they commit together.
				if (link.isUnary()) {
					ds.executeStatement(new DeleteMirRelationship(srcObjId, link, null));
				}
				if (link.getReverse().isUnary()){
					ds.executeStatement(new DeleteMirRelationship(null, link, dstObjId));
				}
				ds.executeStatement(new CreateMirRelationship(srcObjId, link, dstObjId));

				return null;
			}
		};
		ds.executeTransaction(trs);
		// Link 974 needs only read permission on the source, and it leaves modification times
		// untouched.
		if (link.getID() != 974)
			updateLastModificationTime(sessionId, srcObjId, dstObjId);
	}
	
	public void unlink(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectDefinition srcObjId = new ObjectDefinition(objId, (short)-1);
		ObjectDefinition dstObjId = new ObjectDefinition(targetObjId, (short)-1);
		MIRMetaLink link = RepositoryDBUtil.getReferenceLink(association);
		
		if (link.getType() == 1) {
			link = link.getReverse();
			srcObjId = new ObjectDefinition(targetObjId, (short)-1);
			dstObjId = new ObjectDefinition(objId, (short)-1);
		}
		srcObjId.setObjectType(getObjectType(srcObjId));
		dstObjId.setObjectType(getObjectType(dstObjId));
		if (!RepositoryUtil.isUserLink(srcObjId.getObjectType(), link)) {
			throw new ServiceException(REPO.ERR_LINK_ASSOCIATION_TYPE.getMessage(MIRAssociationType.toString(association)));
		}
		unlinkInternal(sessionId, srcObjId, dstObjId, link);
	}
	
	/**
	 * Same as unlink, but without the user-link check.
	 */
	public void unlinkSystem(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectDefinition srcObjId = new ObjectDefinition(objId, (short)-1);
		ObjectDefinition dstObjId = new ObjectDefinition(targetObjId, (short)-1);
		MIRMetaLink link = RepositoryDBUtil.getReferenceLink(association);
		
		if (link.getType() == 1) {
			link = link.getReverse();
			srcObjId = new ObjectDefinition(targetObjId, (short)-1);
			dstObjId = new ObjectDefinition(objId, (short)-1);
		}
		srcObjId.setObjectType(getObjectType(srcObjId));
		dstObjId.setObjectType(getObjectType(dstObjId));
		unlinkInternal(sessionId, srcObjId, dstObjId, link);
	}
	
	private void unlinkInternal(SessionHandle sessionId, ObjectDefinition srcObjId, ObjectDefinition dstObjId, MIRMetaLink link) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(srcObjId);
		checkRepositoryObject(dstObjId);
		
		if (link.getID() == 974) {
			checkReadObject(sessionId, srcObjId);
		} else {
			checkAdminObject(sessionId, srcObjId);
		}
		checkReadObject(sessionId, dstObjId);
		
		RepositoryDBUtil.checkReferenceLink(srcObjId.getObjectType(), link, dstObjId.getObjectType());
		// Unlike linking, this runs outside a transaction and leaves modification times unchanged.
		ds.executeStatement(new DeleteMirRelationship(srcObjId, link, dstObjId));
	}
	
	public void updateLastModificationTime(SessionHandle sessionId, ObjectIdentifier... objectIds) throws ServiceException, AuthenticationException, AuthorizationException {
		checkObject(objectIds);
		
		// The timestamp is formatted once, so every object in one call gets the same value.
		String formattedNow = DateUtil.formatSimpleDate(System.currentTimeMillis(), true);
		for (ObjectIdentifier objId: objectIds) {
			objId = getRepoObjectId(sessionId, objId);
			
			short objectType = getObjectType(objId);
			
			// Types outside these checks are skipped without error after their id is resolved.
			if (MIR_Object.isInstanceOf(objectType, (short) 158) || 
					MIR_Object.isInstanceOf(objectType, (short) 31) ||
					objectType == 293) {
				ds.executeStatement(new SetMirAttribute(objId, 225, formattedNow));
			}
		}
	}
	
	public boolean hasContent(SessionHandle sessionId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(objId);
		checkReadObject(sessionId, objId);
		return (getContentModelId(sessionId, objId) != null);
	}
	
	/**
	 * Returns null when the object has no content model. hasContent depends on this.
	 */
	public ObjectIdentifier getContentModelId(SessionHandle sessionId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionId, objId);
		GetContentId query = new GetContentId(objId);
		ds.executeStatement(query);
		return query.getResult();
	}
	
	public void saveContent(final SessionHandle sessionId, final ObjectIdentifier versionId, String fileName, final int fileType) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(versionId);
		checkWriteObject(sessionId, versionId);
		
		final File modelFile = new File(fileName);
		
		Transaction<Collection<ObjectIdentifier>> trs = new Transaction<Collection<ObjectIdentifier>>() {
			protected Collection<ObjectIdentifier> run(MIRConnection con) throws SQLException, ServiceException, AuthenticationException, AuthorizationException, MIRException {
				Entity entity = checkContent(sessionId, versionId);
				boolean lightweight = isLightweightContent(sessionId, entity.getId());
				DbProfileWriter profileWriter = new DbProfileWriter(con);
				ModelInfo modelInfo = profileWriter.saveContent(modelFile, versionId, fileType, lightweight);
				// The model is added to the cache inside the transaction, before the search
				// posting that reads it back.
				modelCache.addModel(modelInfo, null, modelFile);
				
				// Entity type 311 skips documenter migration. It returns no versions, so nothing
				// is posted to search for it.
				if (entity.getEntityType().getId() != 311) {
					services.getDocumenter().migrate(sessionId, Collections.singleton(entity.getId()), Collections.singletonMap(entity.getId(), versionId));
					
					return Collections.singleton(versionId);
				}
				return Collections.emptyList();
			}
			
		};
		
		// Search posting runs only after the transaction has returned, using the versions it
		// reported.
		Collection<ObjectIdentifier> versionsToPost = ds.executeTransaction(trs);
		
		for (ObjectIdentifier version : versionsToPost)
			((SearchInternal)services.getSearch()).addModel(modelCache.getModel(version));
	}
	
	public void loadDataProfiling(final SessionHandle sessionId, final ObjectIdentifier versionId, final File file) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		checkRepositoryObject(versionId);
		if(!services.getAuthorization().canManageObjectData(sessionId, versionId)) {
			throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());
		}

		// Without the data profiling license the call returns without doing anything.
		if (services.getLicense().isLicensedFeature(sessionId, FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId())) {
			Transaction<Void> trs = new Transaction<Void>() {
				protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, SQLException {
					
					boolean hasSemanticType = services.getLicense().isLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
					ContextModelInfo model = modelCache.getModel(versionId);
					// Profiling is loaded only into a model that has been saved. Otherwise the
					// transaction does nothing.
					if (model.isSaved()) {
						DbDataProfiling profiling = new DbDataProfiling();
						
						profiling.saveContent(file, versionId, model);
						
						List<DbDataProfilingObject> profilingAttributes = profiling.listDataProfilingAttributes();
						for (DbDataProfilingObject item : profilingAttributes) {
							Entity entity = getDataPackagingEntityByPath(sessionId, model, item.getPath());
							// Profiled items whose path resolves to no entity are skipped.
							if (entity != null) {
								for (Attribute itemAttribute : item.getAttributes()) {
									services.getDocumenter().setAttribute(sessionId, entity.getId(), itemAttribute, null);
									// Semantic types are proposed only with their own license, for
									// entities of system type 2, and for attributes of system type
									// 18.
									if(hasSemanticType && entity.getEntityType().getSystemType() == 2 &&
											itemAttribute.getType().getSystemType() == 18) {
										// A value that fails to parse skips proposals for that
										// attribute only. The attribute itself was already set
										// above.
										try {
											ProfiledColumn prof = ProfiledColumn.deserialize(itemAttribute.getValue());
											int counter = 0;
											// propose semantic types found in more than half of the scanned values
											for (FrequencyListItem freq : prof.getSemanticTypeFrequency()) {
												// Multiplying by 100L first keeps the percentage in
												// long arithmetic before integer division truncates
												// it. For example, 11 of 21 scans gives 1100 / 21 =
												// 52 and is proposed, while 5 of 10 gives exactly 50
												// and is not.
												if (100L * freq.getValue() / prof.getCountSemanticScans() > 50L) {
													SemanticType semtype = semanticTypeCache.get(freq.getKey());
													if (semtype != null) {
														ObjectIdentifier type = new ObjectIdentifier(semtype.getType(), semtype.getId());
														((ConnectionInternal)services.getConnection()).addToLineageCache(sessionId, type, type, entity.getId(), (byte) 1);
														tagObject(sessionId, semtype, entity.getId(), TagStatus.PROPOSED);
														updateSearch(entity.getId());
													}
													
													// The counter is tested before it is incremented, so
													// the loop breaks after the fifth qualifying entry
													// has been handled. At most five semantic types are
													// proposed per column.
													if (counter++ > 3) {
														break;
													}
												}
											}
										} catch (IOException | ParserConfigurationException | SAXException e) {
											
										}
									}
								}
							}
						}
					}
					return null;
				}
			};
			ds.executeTransaction(trs);
		}
	}
}
