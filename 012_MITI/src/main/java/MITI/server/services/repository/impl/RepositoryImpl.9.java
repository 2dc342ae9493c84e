package MITI.server.services.repository.impl;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.dataquality.DataSampler;
import MITI.dataquality.TabularDataSampler;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.Services;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.ModelFilter;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.filters.StewardFilter;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.ListAttributes;
import MITI.server.services.repository.impl.database.statement.ListEntities;
import MITI.server.services.repository.impl.database.statement.ListGroups;
import MITI.server.services.repository.impl.database.statement.ListRelationships;
import MITI.server.services.repository.impl.database.statement.business.GetBusinessEntities;
import MITI.server.services.repository.impl.database.statement.business.GetParentBusinessEntity;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessAttributes;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessGroupRelationships;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessGroups;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessRelationships;
import MITI.server.services.repository.impl.tag.global.SemanticTypeCache;
import MITI.server.services.repository.viewers.ExternalViewer;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.internal.SearchInternal;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Repository service that runs statements on the data source, delegates business entity searches
 * to the search service, and uses the model, semantic type and viewer caches. Most public methods
 * check read access on the scope or identifiers before querying.
 */
public class RepositoryImpl extends RepositoryInternal {


	/**
	 * Repository data source.
	 */
	private RepositoryDataSource ds = null;
	
	/**
	 * Services
	 */
	private Services services = null;
	
	/**
	 * Model cache
	 */
	private ModelCache modelCache = null;
	
	/**
	 * SemanticType cache
	 */
	private SemanticTypeCache semanticTypeCache = null;
	

	/**
	 * Viewer cache.
	 */
	private ExternalViewerCache viewerCache = null;
	
	/**
	 * Pre-defined URL attribute ids.
	 */
	private static final int TABLEAU_ATTRIBUTE_URL = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 16);
	/**
	 * The second argument is a position within each profile. Positions 42 and 43 each appear under
	 * two different profiles.
	 */
	private static final int MICROSTRATEGY_PROJECTSOURCE_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__PROJECT_SOURCE, 28);
	private static final int MICROSTRATEGY_DOCUMENT_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__DOCUMENT, 43);
	private static final int MICROSTRATEGY_REPORT_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 42);
	private static final int MICROSTRATEGY_INTELLIGENTCUBE_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 42);
	private static final int MICROSTRATEGY_HTMLDOCUMENT_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__HTML_DOCUMENT, 43);
	
	/**
	 * Builds an external viewer URL for the given entity or relationship.
	 * 
	 * @param handle A session handle.
	 * @param holder An entity/relationship id.
	 * @param model A model id.
	 * @return The viewer URL or <code>null</code> if a viewer cannot be created.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public String getViewerUrl(SessionHandle handle, ObjectIdentifier holder, ObjectIdentifier model) throws AuthenticationException, AuthorizationException, ServiceException {
		// Only models whose root content has a registered viewer go on to read an attribute. All
		// others return null.
		ContextModelInfo modelInfo = modelCache.getModel(model);
		ExternalViewer viewer = viewerCache.get(modelInfo.getRootContentId());
		if (viewer != null) {
			String value = null;
			int businessProfileId = modelInfo.getBusinessProfileId();
			int technicalProfileId = modelInfo.getTechnicalProfileId();
			Attribute urlAttr = null;
			// Business profiles are tested before technical ones, so a model matching both takes
			// the business branch.
			if (businessProfileId == ProfileIds.TABLEAU__WORKBOOK) {
				// Tableau business model
				urlAttr = getBusinessAttribute(handle, model, TABLEAU_ATTRIBUTE_URL);
			}
			else if (businessProfileId == ProfileIds.OFSAA__BI ||
					businessProfileId == ProfileIds.OFSAA_DI__CLASSIFICATION_RULE ||
					businessProfileId == ProfileIds.OFSAA_DI__CONNECTION ||
					businessProfileId == ProfileIds.OFSAA_DI__DATA_MAPPING ||
					businessProfileId == ProfileIds.OFSAA_DI__DIH ||
					businessProfileId == ProfileIds.OFSAA_DI__REPOSITORY) {
				// For OFSAA_BI, OFSAA_DI__CLASSIFICATION_RULE, OFSAA_DI__CONNECTION, OFSAA_DI__DATA_MAPPING, OFSAA_DI__DIH and OFSAA_DI__REPOSITORY
				// get the URL system attribute (type 4)
				if (modelInfo.getType() == 406) {
					// Get the URL attribute from the repository content
					urlAttr = getSystemAttribute(handle, modelInfo.getRepoContentId(), 4);
				} else {
					urlAttr = getSystemAttribute(handle, model, 4);
				}
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__REPORT) {
				// Models with these technical profiles read a profile-specific URL attribute
				// instead of system attribute 4.
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_REPORT_URL_ID);
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE) {
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_INTELLIGENTCUBE_URL_ID);
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__DOCUMENT) {
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_DOCUMENT_URL_ID);
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__HTML_DOCUMENT) {
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_HTMLDOCUMENT_URL_ID);
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__PROJECT_SOURCE) {
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_PROJECTSOURCE_URL_ID);
			} else if (modelInfo.getType() == 103 || modelInfo.getType() == 104) {
				// Get the URL attribute from the repository content for these model types
				urlAttr = getSystemAttribute(handle, modelInfo.getRepoContentId(), 4);
			} else {
				// General case
				// If there is a URL system attribute on the model, use the URL value to generate the viewer URL.
				urlAttr = getSystemAttribute(handle, model, 4);
			}
			if (urlAttr != null) {
				value = urlAttr.getValue();
				// An empty URL value counts as missing and ends with a null result.
				if (!value.isEmpty()) {
					// Get viewer URL
					Entity entity = getTechnicalEntity(handle, model, null);
					String viewerUrl = null;
					// URI and encoding failures are logged and swallowed, so the caller gets null
					// just as when no viewer exists.
					try {
						viewerUrl = viewer.getUrl(entity.getEntityType().getId(), value);
					} catch (URISyntaxException ex) {
						REPO.ERR_INCORRECT_VIEWER_URL.log(ex);
					} catch (UnsupportedEncodingException ex) {
						REPO.ERR_INCORRECT_VIEWER_URL.log(ex);
					}
					// Returns even when viewerUrl is null, without trying any other URL source.
					return viewerUrl;				
				}						
			}
		}
		return null;
	}
	
	/**
	 * Builds filter criteria with the items that are visible by the session handle.
	 * 
	 * @param handle A session handle.
	 * @param scope A scope or <code>null</code>
	 * @param criteria A filter criteria or <code>null</code>
	 * @param isBusiness Business or technical mode
	 * 
	 * @return A filter criteria with the items that are visible by the session handle or <code>null</code>
	 * if <code>null</code> value is passed.
	 * 
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public FilterCriteria buildFilterCriteria(SessionHandle handle, ObjectIdentifier scope, FilterCriteria criteria, boolean isBusiness) throws AuthenticationException, AuthorizationException, ServiceException {
		
		// Stays null when criteria is null. In that case no validation, copying or model filtering
		// takes place.
		FilterCriteria filter = null;
		
		if (criteria != null) {
			// Validate the content of the filter criteria object
			try {
				// Validation failures become a ServiceException that keeps the original as the
				// cause.
				criteria.validate();
			} catch (MIRException e) {
				throw new ServiceException(e.getMessage(), e);				
			}
			
			// Copy the attributes, states, etc
			filter = new FilterCriteria(criteria);
			
			// Declare the model ids, profile ids, etc
			Set<Integer> modelIds = new TreeSet<Integer>();
			// An empty set means no restriction on models. The profile set follows the same rule.
			Set<Integer> modelFilterIds = new TreeSet<Integer>();
			if (criteria.getModelFilter() != null) modelFilterIds.addAll(criteria.getModelFilter().getIds());
			Set<Integer> profileIds = new TreeSet<Integer>();
			if (criteria.getEntityTypeFilter() != null) {
				for (int typeId : criteria.getEntityTypeFilter().getIds()) {
					// Type id 10 contributes no profile.
					if (typeId != 10) {
						int propertyProfileId = MIRProfileId.getProfileId(typeId);
						profileIds.add(propertyProfileId);
						// Meta integration entity types also admit the repository profile at the
						// root scope, or the configuration profile under any other scope.
						if (propertyProfileId == ProfileIds.META_INTEGRATION) {
							if (Repository.ROOT.equals(scope)) {
								// If the scope is the root repository, add the repository profile
								profileIds.add(ProfileIds.REPOSITORY);
							} else {
								// If the scope is different than the root repository, add the configuration profile
								profileIds.add(ProfileIds.META_INTEGRATION__CONFIGURATION);
							}
						}
					}
				}
			}
			// When set, every model with a root content id outside type 303 is excluded further
			// down.
			boolean noObjectIds = false;
			Set<Integer> stewardObjectIds = new TreeSet<Integer>();
			// If there are assigned steward, get the objects ids that accept matchAll
			if (criteria.getStewardFilter() != null) {
				Set<Integer> stewardIds = new TreeSet<Integer>();
				// Remove the users and the user groups that are not stewards
				for (int granteeId : criteria.getStewardFilter().getIds()) {
					// Id 0 is kept without a grantee lookup and is passed as is to
					// getStewardObjects below.
					if (granteeId == 0) {
						// Keep the id 0 as is
						stewardIds.add(0);
					} else {
						// Grantee ids are object ids inside the root repository model.
						Grantee grantee = services.getAuthorization().getGrantee(handle, new ObjectIdentifier(Repository.ROOT.getModelId(), granteeId));
						if (grantee.isSteward()) {
							stewardIds.add(grantee.getId().getObjectId()); 
						}
						// Grantees of type 176 also contribute their steward user groups, so a
						// selected grantee that is not a steward itself can still match objects
						// assigned to those groups.
						if (grantee.getType() == 176) {
							// Add the user groups of the user that are stewards
							for (UserGroup userGroup : services.getAuthorization().listUserGroupsByUser(handle, grantee.getId())) {
								if (userGroup.isSteward()) {
									stewardIds.add(userGroup.getId().getObjectId()); 
								}
							}
						}
					}
				}
				// The rebuilt filter holds only ids that passed the steward checks. Selected
				// grantees that are not stewards and belong to no steward group are left out.
				filter.setStewardFilter(new StewardFilter(stewardIds));
				filter.getStewardFilter().setMatchAll(criteria.getStewardFilter().isMatchAll());
				filter.getStewardFilter().setExists(criteria.getStewardFilter().exists());
				// Match any or match all
				boolean matchAll = true;				
				// The local matchAll is true only for the first steward id, so the first steward's
				// objects always seed the set. Later ids intersect when the filter asks for all
				// stewards and union otherwise. With stewards 5 -> {1,2} and 9 -> {2,3}, match-all
				// gives {2} and match-any gives {1,2,3}. The TreeSet makes the lowest steward id
				// the seed.
				for (int granteeId : stewardIds) {
					Set<Integer> ids = new TreeSet<Integer>();
					for (ObjectIdentifier objectId : ((AuthorizationInternal)services.getAuthorization()).getStewardObjects(handle, new ObjectIdentifier(ROOT.getModelId(), granteeId))) {
						ids.add(objectId.getObjectId());
					}
					if (filter.getStewardFilter().isMatchAll() && !matchAll) {
						// Retain only objects corresponding to all selected stewards
						stewardObjectIds.retainAll(ids);
					} else {
						// Add the objects of all steward
						stewardObjectIds.addAll(ids);
					}							
					matchAll = false;
				}
				// No object is assigned to the selected stewards
				if (stewardObjectIds.isEmpty()) {
					// This is also set when no steward ids survived. In that case the exists
					// branch below is taken, so the flag has no effect there.
					noObjectIds = true;
				}				
			}
			
			@SuppressWarnings("unchecked")
			ContextInfo[] ctxInfos = getContextInfo(handle, getRootModelId(handle, scope), true);
			// Stewards are cached per root content id for this call, so getStewards runs once per
			// object even when several models share it.
			Map<ObjectIdentifier, Grantee[]> stewards = new TreeMap<ObjectIdentifier, Grantee[]>();
			// A model is kept only if it is saved, is not an editable mapping model (type 409
			// excepted), is in the model filter, matches the profile filter and passes the steward
			// filter.
			for (ContextInfo ctx : ctxInfos) {
				// Process active models only
				if (ctx.isSaved()) {
					// Ignore editable mapping models for scope selection but include editable models of type 409
					if (!ctx._isMappingModel() || !ctx._isEditableModel() || ctx.getType() == 409) {
						// Model evaluation
						if (modelFilterIds.isEmpty() || modelFilterIds.contains(ctx.getModelId())) {
							// Property profile filtering
							int profileId = isBusiness ? ctx.getBusinessProfileId() : ctx.getTechnicalProfileId();
							if (profileIds.isEmpty() || profileIds.contains(profileId)) {
								// A null root content id skips every steward check, so such models
								// pass the steward filter.
								ContextModelInfo modelInfo = modelCache.getModel(ctx);
								ObjectIdentifier objectId = modelInfo.getRootContentId();
								// Steward filter evaluation
								if (objectId != null && filter.getStewardFilter() != null && filter.getStewardFilter().getIds().size() == 0) {
									boolean found = false;
									Grantee[] grantees = null;
									if (stewards.containsKey(objectId)) {
										grantees = stewards.get(objectId);
									} else {
										grantees = services.getAuthorization().getStewards(handle, objectId);
										stewards.put(objectId, grantees);
									}
									if (grantees.length > 0) found = true;
									// Models of type 303 are never excluded by steward presence or
									// absence.
									if (ctx.getType() != 303) {
										// Steward and exists
										if (filter.getStewardFilter().exists() && !found ||	!filter.getStewardFilter().exists() && found) {
											continue;
										}
									}
								} else if (ctx.getType() != 303 && objectId != null) {
									// A model is dropped when the selected stewards own no
									// objects, or when its root content id is not among their
									// objects. Without a steward filter the set is empty and the
									// flag is false, so nothing is dropped here.
									if (noObjectIds || (!stewardObjectIds.isEmpty() && !stewardObjectIds.contains(objectId.getObjectId()))) {
										continue;
									}
								}
								
								// Add filtered model id
								modelIds.add(ctx.getModelId());
							}
						}
					}
				}
			}
			
			// Set the model filter with the ids that are visible to the session handle
			filter.setModelFilter(new ModelFilter(modelIds));		
		}				
		// The returned filter's model filter holds only the visible model ids and replaces any
		// model filter given in criteria.
		return filter;
	}	
	
	/**
	 * Get entities from the repository.
	 * 
	 * @param handle A session handle.
	 * @param identifiers The list of entity object identifiers.
	 * @param types The list of attribute types to be retrieved together with the logical entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @return The collection of logical entities. For non-existing identifiers, the corresponding null
	 * logical entities are returned in the list of logical entities. Null identifier values result in
	 * null logical entities.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Entity[] getBusinessEntities(SessionHandle handle, ObjectIdentifier[] identifiers, AttributeType[] types) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read access on provided objects
		checkReadObjects(handle, identifiers);
		
		boolean userDataSecurity = false;
		if(types != null) {
			// The LinkedHashSet keeps the requested order and drops duplicate types. DATA_HIDE and
			// SEMANTIC_TYPE are added because isDataHide reads them, and they stay on the returned
			// entities.
			LinkedHashSet<AttributeType> attributes = new LinkedHashSet<AttributeType>(Arrays.asList(types));
			// If the attribute types requested contain the "PROFILING" attribute or the "SAMPLING" attribute
			// set a flag to trigger the appropriates actions
			if (attributes.contains(AttributeSystemType.DATA_PROFILING) || attributes.contains(AttributeSystemType.DATA_SAMPLING)) {
				userDataSecurity = true;
				attributes.add(AttributeSystemType.DATA_HIDE);
				attributes.add(AttributeSystemType.SEMANTIC_TYPE);
			}
			types = attributes.toArray(new AttributeType[attributes.size()]);
		}
		// Execute statement to get the attributes of interest
		ListEntities stmt = new GetBusinessEntities(identifiers, types);
		ds.executeStatement(stmt);
		Collection<Entity> entities = stmt.getResults();
		
		// Masking applies only to entities on which the user lacks the manage-data right. Other
		// entities are returned as stored.
		if (userDataSecurity) {
			// On each returned entity check if the current user has rights 'Manage data' before performing any transformation
			for (Entity entity : entities) {
				// If 'Manage data' is not allowed on entity, perform data reduction on the 'Data profiling' attribute
				if (!services.getAuthorization().canManageObjectData(handle, entity.getId())) {
					Attribute dataProfilingAttribute;
					// If 'Data hide' attribute is set or Grantee rights on entity not 'View data' reset the 'Data profiling' attribute value (if set)
					boolean hideData = isDataHide(handle,entity);
					dataProfilingAttribute = entity.getAttribute(AttributeSystemType.DATA_PROFILING);
					if (hideData && dataProfilingAttribute != null) {
						// The profiling value is blanked, not removed, so callers still see the
						// attribute.
						dataProfilingAttribute.setValue("");
					}
					// Check if the entity has a sampling profile attribute
					Attribute dataSamplingAttribute = entity.getAttribute(AttributeSystemType.DATA_SAMPLING);
					
					if (dataSamplingAttribute != null && !dataSamplingAttribute.getValue().isEmpty()) { 
						// If we have a candidate entity, list the children (attributes and classifiers) to see which one(s) need hiding.
						Entity[] dataPackagingChildren = listDataPackagingRecursiveEntities(handle, entity.getId(), new AttributeType[]{AttributeSystemType.DATA_HIDE, AttributeSystemType.SEMANTIC_TYPE});
						// Build list of children columns (attributes and classifiers) data hide flags
						Map<String, Boolean> dataHideMap = new HashMap<String, Boolean>();
						for (Entity dataPackagingChild : dataPackagingChildren) {
							// Get Data Hide from Data Hide attribute or semantic type
							boolean dataHideFlag = isDataHide(handle, dataPackagingChild); 
							// Flags are keyed by child name, so when two children share a name,
							// the one listed last wins.
							dataHideMap.put(dataPackagingChild.getName(), Boolean.valueOf(dataHideFlag)); 
							// Children may have different data hide flags, take the most restrictive
							hideData |=  dataHideFlag;
						}
						// When neither the entity nor any child is hidden, the sample is returned
						// unchanged.
						if (hideData) {
							//
							// Transform the string value to object
							//
							String newSerializedValue = "";
							try {
								DataSampler sampler = DataSampler.deserialize(dataSamplingAttribute.getValue());
								if (sampler instanceof TabularDataSampler) {
									TabularDataSampler tabularSampler = (TabularDataSampler)sampler;
									String[] headers = tabularSampler.getHeaders();
									List<String[]> records = tabularSampler.getRecords();
									// Match classifier name among list of headers and get associated hide flag
									LinkedHashMap<String, Boolean> newHeaderMap = new LinkedHashMap<String, Boolean>();
									// Columns whose header matches no child name are dropped
									// entirely, not masked. With headers [ID, NAME, SSN] and
									// children NAME=false and SSN=true, the new headers are [NAME,
									// SSN]. A row [1, Bob, 123] then becomes [Bob, ########].
									for (String key : headers) {
										Boolean flag = dataHideMap.get(key);
										if (flag != null) {
											newHeaderMap.put(key, flag);
										}
									}
									if (!newHeaderMap.isEmpty()) {
										String[] newHeaders = newHeaderMap.keySet().toArray(new String[newHeaderMap.size()]);
										// The rewritten sample keeps the original record count but
										// takes the current date.
										TabularDataSampler newTabularSampler = new TabularDataSampler(records.size(), new Date(), newHeaders);
										for (String[] record : records) {
											// Replace the values of each column by a mask if the hide flag is true or preserve the original value
											String[] newRecord = new String[newHeaders.length];
											int index = 0;
											// Math.min keeps a row that is shorter or longer than
											// the header list in bounds. A short row leaves the
											// trailing cells of newRecord as null.
											for (int i = 0; i < Math.min(headers.length, record.length); i++) {
												Boolean flag =  dataHideMap.get(headers[i]);
												if (flag != null) {
													// Hidden cells get a fixed eight-character mask
													// whatever their original length.
													newRecord[index++] = flag ? "########" : record[i];
												}
											}
											newTabularSampler.addRecord(newRecord);
										}
										newSerializedValue = newTabularSampler.serialize();
									}
								}
							} catch (IOException | ParserConfigurationException | SAXException e) {
								// A value that cannot be parsed is blanked, so a failed rewrite
								// never leaves the original sample in place.
								newSerializedValue = "";
							}
							dataSamplingAttribute.setValue(newSerializedValue);
						}
					}
				}
			}
		}
		// Return the collection of business entities 
		return entities.toArray(new Entity[entities.size()]);
	}

	/**
	 * Returns true if the user lacks the view-data right, the DATA_HIDE flag is set, or any
	 * semantic type on the entity is personal. The entity must have been loaded with the
	 * SEMANTIC_TYPE attribute, because that attribute is read without a null check.
	 */
	private boolean isDataHide(SessionHandle handle, Entity entity) throws AuthenticationException,	AuthorizationException, ServiceException{
		// If 'Data hide' flag is true OR Grantee has not the rights 'View data' on entity
		boolean hideData = !services.getAuthorization().canViewObjectData(handle, entity.getId())
				|| entity.getBooleanValue(AttributeSystemType.DATA_HIDE);
		// or entity has a semantic type marked as personal
		Attribute semantictypes = entity.getAttribute(AttributeSystemType.SEMANTIC_TYPE);
		// The value is a comma-separated list of semantic type ids, such as "3,7". Parts that are
		// not numbers, and ids not found in the cache, add nothing to the result.
		String[] typeValues = semantictypes.getValue().split(",");
		for (String typeValue : typeValues) {
			try {
				SemanticType type = semanticTypeCache.get(Integer.parseInt(typeValue));
				if (type != null) {
					hideData |= type.isPersonal();
				}
			} catch(NumberFormatException ne) {
				continue;
			}
		}
		return hideData;

	}

	/**
	 * Get an entity from the repository.
	 * 
	 * @param handle A session handle.
	 * @param identifier An entity object identifier.
	 * @param types Sorted array of unique type ids of attributes to be retrieved together with the entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @return The entity data or <code>null</code> if the object does not exists.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Entity getBusinessEntity(SessionHandle handle, ObjectIdentifier identifier, AttributeType[] types) throws AuthenticationException, AuthorizationException, ServiceException {
		// The single-id form goes through the same read check and data masking. It returns null
		// unless exactly one entity comes back.
		Entity[] entities = getBusinessEntities(handle, new ObjectIdentifier[]{identifier}, types);
		if (entities.length == 1) {
			return entities[0];
		}
		return null;
	}	
	
	/**
	 * Get all business entities under a scope with the filter criteria. 
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param criteria A filter criteria.
	 * @param types The list of attribute types to be retrieved together with the logical entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @param page A range of entities
	 * @return A collection of entities; null if there are no results.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	@SuppressWarnings("deprecation")
	public Entity[] listBusinessEntities(SessionHandle handle, ObjectIdentifier scope, FilterCriteria criteria, AttributeType[] types, Page page) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read access on provided scope object
		checkReadObject(handle, scope);		
		// Return the list of business entities 
		return ((SearchInternal)services.getSearch()).filterBusinessEntities(handle, scope, criteria, types, page);
	}	
	
	/**
	 * Get all business entities under a scope matching a name filter.
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param nameFilter object name to search for.
	 * @param types The list of attribute types to be retrieved together with the logical entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @param page Sort order, page size and page number to return (all entities if <code>null</code>).
	 * @return A collection of entities; null if there are no results.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	@SuppressWarnings("deprecation")
	public Entity[] listBusinessEntities(SessionHandle handle, ObjectIdentifier scope, String nameFilter, AttributeType[] types, Page page) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read access on provided scope object
		checkReadObject(handle, scope);
		// Sort order 1 means descending by name
		SortOrder sortOrder = (page != null && page.getSortOrder() == 1) ? SortOrder.NAME_DESC : SortOrder.NAME_ASC;
		// A null page returns everything: page size Integer.MAX_VALUE, page 0 and ascending name
		// order.
		int pageSize = (page != null) ? page.getPageSize() : Integer.MAX_VALUE;
		int pageNumber = (page != null) ? page.getPageNumber() : 0;
		// Return the list of business entities 
		return ((SearchInternal)services.getSearch()).filterBusinessEntities(handle, scope, types, nameFilter, sortOrder, pageSize, pageNumber);
	}

	/**
	 * Get all business entities under a scope using the ids provided. 
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param modelIds A collection of model ids (filter).
	 * @param stateIds A collection of state ids (filter).
 	 *                    The selected entities need to have the selected states (match at least one of them)
 	 * @param types Types The list of attribute types to be retrieved together with the logical entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @param page page size and number to return
	 * @return A collection of entities; null if there are no results.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	@SuppressWarnings("deprecation")
	public Entity[] listBusinessEntities(SessionHandle handle, ObjectIdentifier scope, int [] modelIds, int [] stateIds, AttributeType[] types, Page page) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read access on provided scope object
		checkReadObject(handle, scope);
		// Sort order 1 means descending by name
		SortOrder sortOrder = (page != null && page.getSortOrder() == 1) ? SortOrder.NAME_DESC : SortOrder.NAME_ASC;
		// A null page returns everything: page size Integer.MAX_VALUE, page 0 and ascending name
		// order.
		int pageSize = (page != null) ? page.getPageSize() : Integer.MAX_VALUE;
		int pageNumber = (page != null) ? page.getPageNumber() : 0;
		// Return the list of business entities 
		return ((SearchInternal)services.getSearch()).filterBusinessEntities(handle, scope, modelIds, stateIds, types, sortOrder, pageSize, pageNumber);
	}
	
	/**
	 * Count the business entities under a scope.
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param criteria A filter criteria.
	 * @return The number of entities.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public int countBusinessEntities(SessionHandle handle, ObjectIdentifier scope, FilterCriteria criteria) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read model access on provided scope
		checkReadObject(handle, scope);
		return ((SearchInternal)services.getSearch()).countBusinessEntities(handle, scope, criteria);
	}	
	
	/**
	 * Count the business entities under a scope according to name filter.
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param nameFilter Partial name to filter business entities to be retrieved
	 * @return The number of entities.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public int countBusinessEntities(SessionHandle handle, ObjectIdentifier scope, String nameFilter) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided scope
		checkReadObject(handle, scope);		
		return ((SearchInternal)services.getSearch()).countBusinessEntities(handle, scope, nameFilter);
	}
	
	/**
	 * Get the parent business entity of an object identifier (some business entities do not have parent i.e. classifiers) 
	 * @param handle A session handle.
	 * @param identifier of the entity
	 * @return the parent business entity or null if the entity has no parent
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException  Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Entity getParentBusinessEntity(SessionHandle handle, ObjectIdentifier identifier) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read model access on provided scope
		checkReadObject(handle, identifier);
		// Read access is checked on the entity itself before its parent is looked up.
		ListEntities stmt = new GetParentBusinessEntity(identifier);
		ds.executeStatement(stmt);
		return stmt.getResult();
	}		
	
	/**
	 * Get an attribute from a business entity.
	 * 
	 * @param handle A session handle.
	 * @param identifier An entity object identifier.
	 * @param typeId A unique type id of the attribute to be retrieved.
	 * @return The attribute data or <code>null</code> if the attribute does not exists.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Attribute getBusinessAttribute(SessionHandle handle, ObjectIdentifier identifier, int typeId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Returns null unless exactly one attribute of the type is found, so several matches also
		// give null.
		List<Attribute> attrs = listBusinessAttributes(handle, identifier, new int[] {typeId}, false);
		if (attrs.size() == 1) {
			return attrs.get(0);  
		}
		return null;
	}
	
	/**
	 * Get the business attributes for a given business entity.
	 * 
	 * @param handle A session handle.
	 * @param identifier An entity object identifier.
	 * @param sorted If <code>true</code> the attributes are sorted by type, otherwise are not sorted.
	 * @return The attribute data or an empty list if the entity does not have attributes.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Collection<Attribute> listBusinessAttributes(SessionHandle handle, ObjectIdentifier identifier, boolean sorted) throws AuthenticationException, AuthorizationException, ServiceException {
		// Null type ids request every attribute of the entity.
		return listBusinessAttributes(handle, identifier, null, sorted);
	}
	
	/**
	 * List the attributes that belongs to a business entity.
	 * 
	 * @param handle A session handle.
	 * @param identifier Business entity object identifier.
	 * @param typeIds A sorted array of unique type ids of the attributes to be retrieved.
	 * If <code>null</code> all attributes are retrieved.
	 * @param sorted If <code>true</code> the attributes are sorted by type, otherwise are not sorted.
	 * @return A list of attributes that belongs to the business entity.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	private List<Attribute> listBusinessAttributes(SessionHandle handle, ObjectIdentifier identifier, int[] typeIds, boolean sorted) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided business entity
		checkReadObject(handle, identifier);
		
		// List the business attributes for the business entity
		ListAttributes stmt = new ListBusinessAttributes(identifier, typeIds, sorted);
		ds.executeStatement(stmt);		
		return stmt.getResults();
	}	
	
	/**
	 * List the relationships of a business entity.
	 *   
	 * @param handle A session handle.
	 * @param identifier An object identifier.
	 * @param types A sorted array of unique type ids of attributes to be retrieved together with the entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @return The collection of relationships objects or <code>null</code> if the object has no relationships.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Relationship[] listBusinessRelationships(SessionHandle handle, ObjectIdentifier identifier, AttributeType[] types) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided business entity
		checkReadObject(handle, identifier);
		
		// List the business relationships for the business entity
		ListRelationships stmt = new ListBusinessRelationships(identifier);
		// The results are then built with an empty name filter and Page.ALL, so no relationship is
		// filtered out or paged away.
		ds.executeStatement(stmt);
		// Build the relationships from the statement results
		return listBusinessRelationships(handle, identifier, stmt.getResults(), types, "", Page.ALL, false);
	}
	
	/**
	 * List the business entity groups.
	 * 
	 * @param handle A session handle.
	 * @param scope A business model/category identifier under which the business groups are to be searched.
	 * @return A collection of entity types.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */	
	public EntityType[] listBusinessGroups(SessionHandle handle, ObjectIdentifier scope) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided business entity
		checkReadObject(handle, scope);
		// List the data groups for the scope
		ListGroups stmt = new ListBusinessGroups(scope);
		ds.executeStatement(stmt);
		return stmt.getResults();
	}
	
	/**
	 * List the relationships that belong to a business group
	 * 
	 * @param handle A session handle.
	 * @param scope A business model/category identifier under which the business groups are to be searched.
	 * @param group A business group associated to the relationships.
	 * @param criteria A filter criteria.
	 * @param types The list of attribute types to be retrieved together with the relationships.
	 * @param range A range of relationships.
	 * @return The collection of relationships objects.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Relationship[] listBusinessGroupRelationships(SessionHandle handle, ObjectIdentifier scope, EntityType group, FilterCriteria criteria, AttributeType[] types, Page range) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided business entity
		checkReadObject(handle, scope);
		// List the relationships for a group
		ListBusinessGroupRelationships stmt = new ListBusinessGroupRelationships(scope, group, range);
		// The range is applied to the statement and passed again to the relationship builder.
		ds.executeStatement(stmt);
		// Build the relationships from the statement results
		return listBusinessRelationships(handle, scope, stmt.getResults(), types, criteria, range);
	}
	
}
