/*
 * Serves the business view of repository metadata. The constructor reads the explorer XML
 * configuration, from a file or else a bundled resource, maps configuration ids to explorer setups
 * and resolves environment paths; no other method of the class changes those maps. Request methods
 * take a session and usually a configuration id, pick the matching setup through getExplorerSetup
 * (falling back to the default one) and turn raw repository entities into decorated objects such
 * as BusinessArea, ConfigurationModel, BusinessEntity, Property lists and BrowseSettings. Write
 * methods dispatch on the model type of each object to the matching editor service and return
 * change events telling the client what to refresh. Decoration goes through createBusinessEntity,
 * which makes several repository calls per entity, so list methods first build one
 * ExplorerExecutionContext per batch.
 */
package MITI.server.services.businessview.impl;

import MITI.bridges.profiles.ProfileIds;
import MITI.dataquality.FrequencyListItem;
import MITI.dataquality.ProfiledColumn;
import MITI.license.info.FeatureCode;
import MITI.license.info.OEMCode;
import MITI.messages.MIRBusinessViewImpl.BVI;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.sdk.profiles.util.MIRProfileUtil;
import MITI.server.services.Services;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.SecurityRole;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.businessview.AssignedCollection;
import MITI.server.services.businessview.AssignedEntity;
import MITI.server.services.businessview.AssignedSemanticType;
import MITI.server.services.businessview.AttributeFilterDescriptor;
import MITI.server.services.businessview.BrowseSettings;
import MITI.server.services.businessview.BusinessAction;
import MITI.server.services.businessview.BusinessActionParameter;
import MITI.server.services.businessview.BusinessArea;
import MITI.server.services.businessview.BusinessAreaCategory;
import MITI.server.services.businessview.BusinessAreaSubCategory;
import MITI.server.services.businessview.BusinessEntity;
import MITI.server.services.businessview.BusinessGroup;
import MITI.server.services.businessview.BusinessRelationship;
import MITI.server.services.businessview.BusinessSemanticObject;
import MITI.server.services.businessview.BusinessView;
import MITI.server.services.businessview.ConfigurationModel;
import MITI.server.services.businessview.DisplayEntityType;
import MITI.server.services.businessview.DocumentedEntity;
import MITI.server.services.businessview.EntityAttributeChange;
import MITI.server.services.businessview.EntityDetails;
import MITI.server.services.businessview.EntityPropertyDescriptor;
import MITI.server.services.businessview.Environment;
import MITI.server.services.businessview.FilterOperator;
import MITI.server.services.businessview.GlossaryConfigurationModel;
import MITI.server.services.businessview.GlossaryWorkflowSettings;
import MITI.server.services.businessview.PhysicalDataModelConfigurationModel;
import MITI.server.services.businessview.Property;
import MITI.server.services.businessview.PropertyDataType;
import MITI.server.services.businessview.PropertyDescriptor;
import MITI.server.services.businessview.RelationshipDescriptor;
import MITI.server.services.businessview.SemanticMappingConfigurationModel;
import MITI.server.services.businessview.Steward;
import MITI.server.services.businessview.events.DeleteEntityChangeEvent;
import MITI.server.services.businessview.events.EntityChangeEvent;
import MITI.server.services.businessview.events.GroupEntityChangeEvent;
import MITI.server.services.businessview.events.RemoveEntityChangeEvent;
import MITI.server.services.businessview.events.SetEntityChangeEvent;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MMDebug;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.documenter.Documenter;
import MITI.server.services.documenter.EditableModelInternal;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.dsm.DataSetModel;
import MITI.server.services.documenter.ldm.LogicalDataModel;
import MITI.server.services.documenter.pdm.Database;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.WorkflowSettings;
import MITI.server.services.glossary.workflow.WorkflowAction;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.semantic.SemanticObject;
import MITI.server.services.lineage.semantic.SemanticParameters;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.DeleteDependency;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.util.ArrayUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Implements BusinessView over the Services facade. Every collaborator is taken from services in
 * the constructor, and the explorer setups, their config-id map and the environments map are also
 * built there, so an instance must be fully constructed before any request method runs.
 */
public class BusinessViewImpl extends BusinessView
{
	/**
	 * Facade kept for collaborators not cached in fields, such as configuration, license, lineage
	 * and semantic mapping, and also used as a second route to the repository and authorization
	 * services.
	 */
	private Services services;
	/**
	 * Collaborators are fetched once from services in the constructor and shared by all request
	 * methods; deletes and attribute updates choose among the model editors below by model type.
	 */
	private Repository repository;
	
	private Documenter documenter;
	private Authorization authorization;
	
	private PhysicalDataModel physicalDataModel;
	private LogicalDataModel logicalDataModel;
	private DataSetModel dataSetModel;
	
	private Glossary glossary;
	private DataMapping dataMappingEditor;
	/**
	 * Setups parsed from the explorer XML, in document order. After construction this list is
	 * never empty, because a parse failure or an empty parse is replaced by a list holding one
	 * default ExplorerSetup.
	 */
	private List<ExplorerSetup> explorerSetups;
	
	/**
	 * First parsed setup, or an empty ExplorerSetup after a failure. getCategories always reads
	 * it, and getExplorerSetup returns it for any configuration id that is not in the map below.
	 */
	private ExplorerSetup defaultExplorerSetup;
	/**
	 * Maps each entity reached through relationship type 395 from a setup's configuration paths to
	 * that setup. When two setups reach the same id, the later one in the list wins because put
	 * replaces the earlier value. Since this TreeMap has no comparator, it relies on
	 * ObjectIdentifier's natural ordering.
	 */
	private Map<ObjectIdentifier, ExplorerSetup> explorerSetupsByConfigIdMap = new TreeMap<ObjectIdentifier, ExplorerSetup>();
	/**
	 * Filled by MetadataExplorerDeserializer.deserialize as a side effect and keyed by environment
	 * name; the constructor then stores the repository ids of each environment's config and
	 * content paths on the Environment objects.
	 */
	private Map<String, Environment> environmentsMap = new TreeMap<String, Environment>();
	/**
	 * Business name, business description, description and physical name attribute types, in that
	 * order, exposed as a public constant.
	 */
	public static final AttributeType[] BUSINESS_ATTRIBUTES = new AttributeType[] { AttributeSystemType.BUSINESS_NAME, 
										AttributeSystemType.BUSINESS_DESCRIPTION, AttributeSystemType.DESCRIPTION, AttributeSystemType.PHYSICAL_NAME, };
	
	/**
	 * Wires collaborators, then loads configuration in a fixed order: open the file or the bundled
	 * resource, deserialize setups and environments, close the stream, map configuration ids to
	 * setups, and resolve environment paths. Both the mapping and the path steps read the setups
	 * and environments produced by deserialization, so they must come after it. A bad
	 * configuration file never aborts construction; it only logs an error and falls back to one
	 * empty setup.
	 */
	public BusinessViewImpl(
		SessionHandle session, Services services, RepositoryView repositoryView, File configurationFile) throws 
		AuthenticationException, AuthorizationException, ServiceException
	{
		this.services = services;
		repository = services.getRepository();
		documenter = services.getDocumenter();
		authorization = services.getAuthorization();
		physicalDataModel = services.getPhysicalDataModel();
		logicalDataModel = services.getLogicalDataModel();
		dataSetModel = services.getDataSetModel();
		glossary = services.getGlossary();
		dataMappingEditor = services.getDataMapping();
		// A missing or unreadable file surfaces as an IOException (FileNotFoundException), which
		// only clears the stream so that the bundled resource is used instead.
		InputStream is = null;
		try {
			is = new FileInputStream(configurationFile);
		}
		catch (IOException e) {
			is = null;
		}
		// Falls back to the MetadataExplorer.xml resource found through the class loader of
		// MetadataExplorerDeserializer, after logging that no file was found.
		if (is == null) {
			BVI.INFO_NO_METADATA_EXPLORER_FILE.log();
			is = MetadataExplorerDeserializer.class.getResourceAsStream("/MetadataExplorer.xml");
		}
		try {
			// Parses the setups and, through the map argument, fills environmentsMap in the same
			// pass.
			explorerSetups = MetadataExplorerDeserializer.deserialize(is, environmentsMap);
			// An empty parsed list makes get(0) throw IndexOutOfBoundsException. The catch below
			// handles that like any parse error, so a default setup is always present afterwards.
			defaultExplorerSetup = explorerSetups.get(0);
		}
		catch (Exception e) {
			// Any failure replaces the parsed list with a single empty ExplorerSetup, which also
			// becomes the default, after logging the error message.
			BVI.ERR_INVALID_CONFIGURATION.log(e, e.getMessage());
			explorerSetups = new ArrayList<ExplorerSetup>();
			defaultExplorerSetup = new ExplorerSetup();
			explorerSetups.add(defaultExplorerSetup);
		}
		// Closing errors are ignored, since the content has already been read by this point.
		try {
			is.close();
		}
		catch (IOException e1) {
			// silently ignore
		}
		
		// For each configuration path of each setup, finds the repository object by path and maps
		// every entity related to it by relationship type 395 to that setup. A path that resolves
		// to nothing is logged and skipped, so configurations under it use the default setup.
		for (ExplorerSetup explorerSetup : explorerSetups) {
			for (String configPath : explorerSetup.getConfigurationPaths()) {
				Entity configEntity = services.getRepository().getRepositoryObjectByPath(session, null, configPath);
				if (configEntity != null) {
					Relationship[] relationships = services.getRepository().listMirRelationships(
							session, configEntity.getId(), new int[] { 395 }, null);
					// A null relationship array simply contributes no mappings.
					if (relationships != null) {
						for (Relationship relationship : relationships) {
							explorerSetupsByConfigIdMap.put(relationship.getEntity().getId(), explorerSetup);
						}
					}
				}
				else {
					BVI.ERR_INVALID_CONFIGURATION_PATH.log(configPath);
				}
			}
		}
		
		// Each environment's config and content paths are resolved independently. An empty path is
		// logged but still looked up; an unresolved path is logged and leaves the corresponding id
		// unset on the Environment.
		for (Environment environment : environmentsMap.values()) {
			String configPath = environment.getConfigPath();
			if (isEmpty(configPath)) {
				BVI.ERR_EMPTY_ENV_CONFIGURATION_PATH.log();
			}
			Entity configEntity = services.getRepository().getRepositoryObjectByPath(session, null, configPath);
			if (configEntity != null) {
				environment.setConfigContentId(configEntity.getId());
			}
			else {
				BVI.ERR_INVALID_ENV_CONFIGURATION_PATH.log(configPath);
			}
			String contentPath = environment.getContentPath();
			if (isEmpty(contentPath)) {
				BVI.ERR_EMPTY_ENV_CONTENT_PATH.log();
			}
			Entity contentEntity = services.getRepository().getRepositoryObjectByPath(session, null, contentPath);
			if (contentEntity != null) {
				environment.setContentContentId(contentEntity.getId());
			}
			else {
				BVI.ERR_INVALID_ENV_CONTENT_PATH.log(contentPath);
			}
		}
	}

	/**
	 * Builds category objects from the default setup only, whatever configuration the caller is
	 * in. Each category's name and display name both take the configured display name, while
	 * sub-categories keep their own name; profile ids, entity types and display types are copied
	 * into the new lists.
	 */
	@Override
	public List<BusinessAreaCategory> getCategories(SessionHandle session) throws AuthenticationException, AuthorizationException, 
																						LicenseException, ServiceException
	{
		List<BusinessAreaCategory> result = new ArrayList<BusinessAreaCategory>();
		for (BusinessViewCategory businessViewCategory : defaultExplorerSetup.getCategories()) {
			BusinessAreaCategory businessAreaCategory = new BusinessAreaCategory();
			businessAreaCategory.setName(businessViewCategory.getDisplayName());
			businessAreaCategory.setDisplayName(businessViewCategory.getDisplayName());
			businessAreaCategory.setGroupName(businessViewCategory.getGroupName());
			businessAreaCategory.setSearchOnly(businessViewCategory.isSearchOnly());
			businessAreaCategory.getProfileIds().addAll(businessViewCategory.getProfileIds());
			for (BusinessViewSubCategory businessViewSubCategory : businessViewCategory.getSubCategories()) {
				BusinessAreaSubCategory businessAreaSubCategory = new BusinessAreaSubCategory();
				businessAreaSubCategory.setDisplayName(businessViewSubCategory.getDisplayName());
				businessAreaSubCategory.setName(businessViewSubCategory.getName());
				businessAreaSubCategory.getEntityTypes().addAll(businessViewSubCategory.getEntityTypes());
				businessAreaSubCategory.getDisplayTypes().addAll(businessViewSubCategory.getDisplayTypes());
				businessAreaCategory.getSubCategories().add(businessAreaSubCategory);
			}
			result.add(businessAreaCategory);
		}
		return result;
	}

	/**
	 * Describes a configuration version for the client. It checks that configId points to an
	 * entity of type 169, fetched with attribute 341, which supplies the auto-update flag. It then
	 * climbs to the parent content and its parent folder for ids, names, path and permissions.
	 * Finally it adds the setup's home page and menu items, the categories, the configuration
	 * models, sorted labels and semantic types, stewards and all glossary workflow actions.
	 */
	@Override
	public BusinessArea getBusinessArea(
		SessionHandle session, ObjectIdentifier configId) 
		throws AuthenticationException, AuthorizationException, 
		LicenseException, ServiceException
	{
		if (configId == null) {
			throw new ServiceException(BVI.ERR_INVALID_CONFIG_ID.getMessage());
		}
		// Never null: an unmapped id gets the default setup, so the home page and menu then come
		// from the default.
		ExplorerSetup explorerSetup = getExplorerSetup(configId);
		AttributeType autoUpdateAttributeType = new AttributeType(341);
		Entity configVersionEntity = repository.getMirEntity(session, configId, 
														new AttributeType[] { autoUpdateAttributeType });
		// A null entity or any entity type other than 169 falls through to the same invalid-id
		// exception as a null configId.
		if (configVersionEntity != null && configVersionEntity.getEntityType().getId() == 169) {
			BusinessArea businessArea = new BusinessArea();
			businessArea.setConfigVersionId(configId);
			businessArea.setConfigVersionName(configVersionEntity.getName());

			// The version's parent is the configuration content, whose id, name and repository
			// path identify the configuration.
			Entity configContentEntity = repository.getParentMirEntity(session, configId, 
														new AttributeType[] { autoUpdateAttributeType });
			businessArea.setConfigContentId(configContentEntity.getId());
			businessArea.setConfigContentName(configContentEntity.getName());
			
			businessArea.setConfigContentPath(RepositoryHelper.getRepositoryObjectPath(session, 
																			configContentEntity.getId()));
			// The version is editable only when the user may update the content and the version
			// itself is not read-only.
			businessArea.setConfigVersionEditable(authorization.canUpdateObject(session, 
							configContentEntity.getId()) && !repository.isVersionReadOnly(session, 
																			configVersionEntity.getId()));
			// The auto-update flag is read from attribute 341, the only attribute requested for
			// the version entity.
			businessArea.setConfigAutoUpdate(configVersionEntity.getBooleanValue(autoUpdateAttributeType));

			// The content's parent is its folder. The right to manage the folder is checked
			// separately from the right to update the content.
			Entity folderEntity = repository.getParentMirEntity(session, configContentEntity.getId(), 
																	new AttributeType[0]);
			businessArea.setConfigFolderId(folderEntity.getId());
			businessArea.setConfigFolderManagable(authorization.canManageObject(session, folderEntity.getId()));
			
			businessArea.setHomePagePath(explorerSetup.getHomepagePath());
			businessArea.setHomepageFullscreen(explorerSetup.isHomepageFullscreen());
			businessArea.setDefaultSearchCategoryName(explorerSetup.getDefaultSearchCategoryName());
			// Categories always come from the default setup (see getCategories), unlike the home
			// page and menu items, which come from the setup selected for configId.
			businessArea.getCategories().addAll(getCategories(session));
			businessArea.getRootMenuItems().addAll(explorerSetup.getRootMenuItems());
			businessArea.getModels().addAll(listConfigurationModels(session, configId));
			
			// Orders strings with Collator.getInstance(), following the default locale's rules
			// rather than raw character codes; a collator instance is requested on every
			// comparison.
			Comparator<String> stringComparator = new Comparator<String>() {
				@Override
				public int compare(String o1, String o2) {
					return Collator.getInstance().compare(o1, o2);
				}
			};
			
			// Only the label names are kept from the keys of the returned map, then sorted with
			// the collator.
			Set<Label> labels = services.getRepository().listBusinessLabels(session, configId).keySet();
			for (Label label : labels) {
				businessArea.getLabels().add(label.getName());
			}
			Collections.sort(businessArea.getLabels(), stringComparator);
			
			// Semantic types are listed for the session as a whole, not scoped to configId.
			Collection<SemanticType> semanticTypes = services.getRepository().listSemanticTypes(session);
			for (SemanticType semanticType : semanticTypes) {
				businessArea.getSemanticTypes().add(semanticType.getName());
			}
			Collections.sort(businessArea.getSemanticTypes(), stringComparator);
			
			// Stewards are listed for the whole session, regardless of configId, and each is
			// wrapped in a Steward object.
			Grantee[] stewards = services.getAuthorization().listStewards(session);
			for (Grantee grantee : stewards) {
				businessArea.getStewards().add(new Steward(grantee));
			}
			
			WorkflowAction[] workflowActions = glossary.getAllWorkflowActions(session);
			for (WorkflowAction workflowAction : workflowActions) {
				// The fully qualified name selects the businessview WorkflowAction class, since
				// the imported WorkflowAction is the glossary's type.
				businessArea.getWorkflowActions().add(new MITI.server.services.businessview.WorkflowAction(workflowAction.getId(), workflowAction.getName()));
			}
			
			return businessArea;
		}
		throw new ServiceException(BVI.ERR_INVALID_CONFIG_ID.getMessage());
	}

	/**
	 * Builds one ConfigurationModel per config content, in the order listConfigContents returns
	 * them, and batches the repository calls. One getMirEntities call fetches all external
	 * contents with attribute 207, and one getBusinessEntities call fetches all model entities to
	 * fill in each model's entity type. An empty configuration returns an empty list without
	 * querying the repository.
	 */
	@Override
	public List<ConfigurationModel> listConfigurationModels(
		SessionHandle session, ObjectIdentifier configId) 
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		List<ConfigurationModel> result = new ArrayList<ConfigurationModel>();
		ConfigContent[] configContents = services.getConfiguration().listConfigContents(session, configId, false);
		if (configContents.length > 0) {
			ObjectIdentifier[] objectIdentifiers = new ObjectIdentifier[configContents.length];
			int index = 0;
			for (ConfigContent configContent : configContents) {
				// External content ids drive the entity fetch; each content's version id is passed
				// separately to createConfigurationModel.
				objectIdentifiers[index++] = configContent.getExternalContentId();
			}
			AttributeType type = new AttributeType(207);
			List<Entity> businessEntities = new ArrayList<Entity>();
			// One batched call covers all contents. Attribute 207 is requested because
			// createConfigurationModel reads it as the native content type.
			for (Entity entity : services.getRepository().getMirEntities(session, objectIdentifiers, new AttributeType[] { type })) {
				businessEntities.add(entity);
			}
			// Indexed by id, so each config content finds its entity whatever order getMirEntities
			// returns them in.
			TreeMap<ObjectIdentifier, Entity> entitiesMap = new TreeMap<ObjectIdentifier, Entity>();
			for (Entity entity : businessEntities) {
				entitiesMap.put(entity.getId(), entity);
			}
			List<ObjectIdentifier> businessEntityIds = new ArrayList<ObjectIdentifier>();
			for (ConfigContent configContent : configContents) {
				// Each model is built from its content's version id, and its entity id is
				// collected for the batched type lookup below.
				ConfigurationModel configurationModel = createConfigurationModel(session, configId, 
											entitiesMap.get(configContent.getExternalContentId()), configContent.getVersionId());
				businessEntityIds.add(configurationModel.getEntityId());
				result.add(configurationModel);
			}
			// A model whose business entity is not returned keeps its default entity type.
			TreeMap<ObjectIdentifier, Entity> businessEntitiesMap = new TreeMap<ObjectIdentifier, Entity>();
			for (Entity businessEntity : services.getRepository().getBusinessEntities(session, 
					businessEntityIds.toArray(new ObjectIdentifier[businessEntityIds.size()]), null)) {
				businessEntitiesMap.put(businessEntity.getId(), businessEntity);
			}
			for (ConfigurationModel configurationModel : result) {
				Entity businessEntity = businessEntitiesMap.get(configurationModel.getEntityId());
				if (businessEntity != null) {
					configurationModel.setEntityType(businessEntity.getEntityType().getId());
				}
			}
		}
		return result;
	}

	/**
	 * Single-model counterpart of listConfigurationModels. It returns null when no entity exists
	 * for versionId or the configuration has no store info for it. Otherwise it builds the model
	 * from the store info's version id and fills in the entity type from the business entity, when
	 * one exists.
	 */
	@Override
	public ConfigurationModel getConfigurationModel(SessionHandle session, 
		ObjectIdentifier configId, ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		Entity entity = services.getRepository().getMirEntity(session, versionId, new AttributeType[] { new AttributeType(207) });
		// Store info is only requested when the entity exists.
		ConfigContent configContent = (entity != null ? services.getConfiguration().getStoreInfo(session, configId, versionId) : null);
		if (configContent != null) {
			ConfigurationModel configurationModel = createConfigurationModel(session, configId, entity, configContent.getVersionId());
			Entity businessEntity = services.getRepository().getBusinessEntity(session, configurationModel.getEntityId(), null);
			if (businessEntity != null) {
				configurationModel.setEntityType(businessEntity.getEntityType().getId());
			}
			return configurationModel;
		}
		return null;
	}
	
	/**
	 * Builds the ConfigurationModel for one model version. It picks the subclass by model type,
	 * gathers the business profile ids of the model and its context infos, and copies names, ids
	 * and types from the content entity. It then adds the user's security role ids on that entity,
	 * editability, type-specific extras and the version type. The entity supplies display data,
	 * while versionId supplies repository state.
	 */
	public ConfigurationModel createConfigurationModel(SessionHandle session, ObjectIdentifier configId, Entity entity, ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		// The model info of the version decides the subclass and supplies the profile ids and the
		// entity id.
		ModelInfo modelInfo = this.repository.getModelInfo(session, versionId);
		
		// model types: 106 physical data model, 303 glossary, 403 semantic mapping
		ConfigurationModel configurationModel = null;
		// Physical models also carry their Database, resolved from the model info.
		if (modelInfo.getType() == 106) {
			PhysicalDataModelConfigurationModel physicalDataModelConfigurationModel = new PhysicalDataModelConfigurationModel();
			physicalDataModelConfigurationModel.setDatabase(this.physicalDataModel.getDatabase(session, modelInfo));
			configurationModel = physicalDataModelConfigurationModel;
		}
		else if (modelInfo.getType() == 303) {
			configurationModel = new GlossaryConfigurationModel();
		}
		else if (modelInfo.getType() == 403) {
			configurationModel = new SemanticMappingConfigurationModel();
		}
		else {
			configurationModel = new ConfigurationModel();
		}
		
		// The set removes duplicates when the model and its contexts share a business profile. The
		// resulting array follows HashSet iteration order, so its order carries no meaning.
		Set<Integer> businessProfileIdsSet = new HashSet<Integer>();
		businessProfileIdsSet.add(modelInfo.getBusinessProfileId());
		// Context infos of the model, requested with true as the flag, add their business profile
		// ids as well.
		ContextInfo[] contextInfos = this.repository.getContextInfo(session, modelInfo, true);
		for (ContextInfo contextInfo : contextInfos) {
			businessProfileIdsSet.add(contextInfo.getBusinessProfileId());
		}
		
		configurationModel.setName(entity.getName());
		configurationModel.setContentId(entity.getId());
		configurationModel.setContentType(entity.getEntityType().getId());
		// The native type is attribute 207 of the content entity, so the entity passed in must
		// have been fetched with that attribute.
		configurationModel.setContentNativeType(entity.getStringValue(new AttributeType(207)));
		configurationModel.setContentDisplayType(entity.getEntityType().getDisplayName());
		configurationModel.setVersionId(versionId);
		// The model info itself is stored as the entity id; listConfigurationModels and
		// getConfigurationModel later look up the business entity by this id.
		configurationModel.setEntityId(modelInfo);
		configurationModel.setTechnicalProfileId(modelInfo.getTechnicalProfileId());
		configurationModel.setBusinessProfileId(modelInfo.getBusinessProfileId());
		configurationModel.setBusinessProfileIds(ArrayUtil.toIntArray(businessProfileIdsSet));
		configurationModel.setModelType(modelInfo.getType());
		configurationModel.setCurrentUserSteward(this.authorization.isSteward( session, modelInfo));
		
		// Security roles are read on the content entity and reduced to their int ids.
		SecurityRole[] securityRoles = services.getAuthorization().getSecurityRoles(session, entity.getId());
		int[] securityRoleIds = new int[securityRoles.length];
		for (int i = 0; i < securityRoleIds.length; i++) {
			securityRoleIds[i] = securityRoles[i].getId();
		}
		configurationModel.setSecurityRoles(securityRoleIds);
		
		boolean readOnly = repository.isVersionReadOnly(session, versionId);
		// A model counts as editable only if the user may update the version and the version is
		// not read-only; both values are exposed below as modelEditable and readOnly.
		boolean modelEditable = authorization.canUpdateObject(session, versionId) && !readOnly;
		// Glossary workflow settings are loaded only for editable glossaries; a read-only
		// glossary, or one without settings, leaves them unset. The cast matches the
		// GlossaryConfigurationModel created for type 303 above.
		if (modelInfo.getType() == 303 && modelEditable) {
			WorkflowSettings workflowSettings = glossary.getWorkflowSettings(session, entity.getId());
			if (workflowSettings != null) {
				((GlossaryConfigurationModel)configurationModel).setWorkflowSettings(new GlossaryWorkflowSettings(workflowSettings));
			}
		}
		else if (modelInfo.getType() == 403) {
			// Semantic mappings always get their source (flag true) and target (flag false)
			// content ids, whatever their editability; the cast matches the subclass created for
			// type 403.
			SemanticMappingConfigurationModel semanticMappingConfigurationModel = (SemanticMappingConfigurationModel) configurationModel;
			semanticMappingConfigurationModel.setSourceContentId(services.getSemanticMapping().getContentId(session, versionId, true));
			semanticMappingConfigurationModel.setTargetContentId(services.getSemanticMapping().getContentId(session, versionId, false));
		}
		else if (modelInfo.getType() == 106) {
			// For physical models, and for types 107 and 105 below with identical code, naming
			// standards are looked up on the model's root content. Their presence sets
			// withNamingStandards and their supervised-learning flag sets learning; both are false
			// when there are no naming standards.
			ObjectIdentifier rootContentId = this.repository.getRootContentId(session, modelInfo);
			NamingStandards namingStandards = this.physicalDataModel.getNamingStandards(session, rootContentId);
			configurationModel.setWithNamingStandards(namingStandards != null);
			configurationModel.setLearning(namingStandards != null && namingStandards.isSupervisedLearning());
		}
		else if (modelInfo.getType() == 107 || modelInfo.getType() == 105) {
			ObjectIdentifier rootContentId = this.repository.getRootContentId(session, modelInfo);
			NamingStandards namingStandards = this.physicalDataModel.getNamingStandards(session, rootContentId);
			configurationModel.setWithNamingStandards(namingStandards != null);
			configurationModel.setLearning(namingStandards != null && namingStandards.isSupervisedLearning());
		}
		configurationModel.setModelEditable(modelEditable);
		configurationModel.setReadOnly(readOnly);
		
		// A version is the default when it equals the repository's default version for the content
		// entity; ExplorerHelper.getVersionType combines that with the entity type and the
		// read-only state.
		boolean isDefaultVersion = versionId.equals(services.getRepository().getDefaultVersion(session, entity.getId()));
		configurationModel.setVersionType(ExplorerHelper.getVersionType(entity.getEntityType().getId(), isDefaultVersion, readOnly));
		return configurationModel;
	}

	/**
	 * Resolves entity type names through the setup chosen for configId, or the default setup when
	 * the id is unmapped.
	 */
	@Override
	public int[] getEntityTypes(SessionHandle session, ObjectIdentifier configId, String[] names)
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
	{
		ExplorerSetup explorerSetup = getExplorerSetup(configId);
		return explorerSetup.getEntityTypes(names);	
	}
	
	/**
	 * A null name returns null without touching the map, since TreeMap.get(null) throws under
	 * natural ordering; unknown names also return null.
	 */
	@Override
	public Environment getEnvironment(SessionHandle session, String name)
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
	{
		return (name != null ? environmentsMap.get(name) : null);
	}

	/**
	 * Decorates raw entities with context and actions. The execution context is given the object
	 * hashes of the whole batch from a single getObjectsHash call. A null configId is rejected
	 * first.
	 */
	@Override
	public List<BusinessEntity> decorateEntities(SessionHandle session, ObjectIdentifier configId, Entity[] mirEntities, boolean withContext)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		if (configId == null) {
			throw new ServiceException(BVI.ERR_INVALID_CONFIG_ID.getMessage());
		}
		return createBusinessEntities(session, configId, mirEntities, withContext, new ExplorerExecutionContext(this.services, session, configId, 
				this.repository.getObjectsHash(session, RepositoryHelper.getEntityIds(mirEntities))), true);
	}
	
	/**
	 * Assembles the property sheet of one entity in display order: native and extended attributes,
	 * with business name, description and term inserted right after the name, then unset custom
	 * attributes when nativeAttributes is true. Type-specific extras follow, then labels,
	 * collections, stewards, semantic types and data hiding, the last-modified date, debug entries
	 * and the path. UI-only properties use system type -99 with attribute types in the 999000xx
	 * range; several of these are recognised by updateBusinessEntitiesAttributes when the client
	 * writes them back.
	 */
	@Override
	public List<Property> getEntityProperties(SessionHandle session, ObjectIdentifier configId,
			Entity businessEntity, String stableId, boolean modelEditable, boolean archived, boolean nativeAttributes, boolean extendedAttributes, boolean debug)
			throws AuthenticationException, AuthorizationException, LicenseException,
			ServiceException {
		List<Property> result = new ArrayList<Property>();
		// A null entity yields an empty list rather than an exception.
		if (businessEntity == null) {
			return result;
		}
		ObjectIdentifier objectId = businessEntity.getId();
		int entityType = businessEntity.getEntityType().getId();
		int entityTypeSystemType = businessEntity.getEntityType().getSystemType();
		
		// attributes
		String businessName = null;
		String businessDescription = null;
		
		boolean dataHide = false;
		String profilingInfo = null;
		
		// system types: 22 business name, 23 business description, 18 data profiling, 25 data hide
		List<Attribute> extendedAttributesList = new ArrayList<Attribute>();
		// Business attributes are sorted into the four special system types, kept in locals for
		// later use, and everything else.
		Collection<Attribute> attributes = this.repository.listBusinessAttributes(session, objectId, true);
		for (Attribute attribute : attributes) {
			if (attribute.getType().getSystemType() == 22) {
				businessName = attribute.getValue();
			}
			else if (attribute.getType().getSystemType() == 23) {
				businessDescription = attribute.getValue();
			}
			else if (attribute.getType().getSystemType() == 18) {
				profilingInfo = attribute.getValue();
			}
			else if (attribute.getType().getSystemType() == 25) {
				dataHide = attribute.toBoolean();
			}
			else {
				// Attributes with type id 0 are dropped instead of being listed as extended
				// attributes.
				if(attribute.getType().getId()!=0)
					extendedAttributesList.add(attribute);
			}
		}
		
		// A mutable copy of the custom attributes defined for this entity type. Each one matched
		// to a stored value is removed below, so what remains afterwards are the attributes
		// without a value, which are listed when nativeAttributes is set.
		List<CustomAttribute> customAttributesAll = new ArrayList<CustomAttribute>();
		CustomAttribute[] customAttributeArray = this.repository.listCustomAttributes(session, entityType);
		for (CustomAttribute customAttribute : customAttributeArray) {
			customAttributesAll.add(customAttribute);
		}
		
		// Whether the type may carry a glossary term, or a business name and description, decides
		// which business properties are built. All three also need the LOCAL_DOCUMENTATION license
		// feature; without it they stay null and are never added.
		boolean canBeTerm = ProfileHelper.isWithTerm(entityType);
		boolean canHaveBusinessNameDescription = ProfileHelper.isWithBusinessNameDescription(entityType);
		
		Property businessNameProperty = null;
		Property businessDescriptionProperty = null;
		if (canHaveBusinessNameDescription) {
			if(this.services.getLicense().isLicensedFeature(session , FeatureCode.LOCAL_DOCUMENTATION.getId())) {
				businessNameProperty = new Property();
				// Business name and description use attribute type 0 with system types 22 and 23.
				// When no model-type branch of updateBusinessEntitiesAttributes applies, their
				// edits are routed to the documenter by those system types.
				initializePropertyDescriptor(businessNameProperty, 0, 22, "Business Name");
				businessNameProperty.setEditable(modelEditable);
				// A missing value becomes an empty string, so the client always gets a field it
				// can fill.
				businessNameProperty.setValue(businessName != null ? businessName : "");
				
				businessDescriptionProperty = new Property();
				initializePropertyDescriptor(businessDescriptionProperty, 0, 23, "Business Description");
				businessDescriptionProperty.setEditable(modelEditable);
				businessDescriptionProperty.setValue(businessDescription != null ? businessDescription : "");
			}
		}

		Property businessTermProperty = null;
		if (canBeTerm) {
			if(this.services.getLicense().isLicensedFeature(session , FeatureCode.LOCAL_DOCUMENTATION.getId())) {
				// The assigned term is looked up in the context of configId; when none is
				// assigned, a null entity is serialized as the value.
				ObjectIdentifier businessTermId = this.documenter.getGlossaryTerm(session, configId, objectId);
				Entity businessTermEntity = (businessTermId != null ? this.repository.getBusinessEntity(session, businessTermId, null) : null);
				
				businessTermProperty = new Property();
				businessTermProperty.setName("Term");
				// System type -99 with attribute type 99900003 marks the synthetic Term property;
				// updateBusinessEntitiesAttributes maps that attribute type back to
				// documenter.setGlossaryTerm.
				businessTermProperty.setSystemType(-99);
				businessTermProperty.setAttributeType(99900003);
				businessTermProperty.setEditable(modelEditable);
				businessTermProperty.setDataType(PropertyDataType.ENTITY);
				businessTermProperty.setValue(ExplorerHelper.serializeEntity(businessTermEntity));
			}
		}

		// Loaded from the glossary content that holds this object when the first term state or
		// status attribute is met, and reused afterwards unless it came back null.
		WorkflowSettings workflowSettings = null;
		for (Attribute attribute : extendedAttributesList) {
			int attributeType = attribute.getType().getId();
			int attributeSystemType = attribute.getType().getSystemType();
			// 14: custom attribute
			if (attributeSystemType == 14) {
				// Custom attribute values (system type 14) are matched by id against the custom
				// attributes of the entity type. A match gets full descriptor data and
				// permission-based editability; an unmatched value is shown read-only under its
				// attribute display name.
				CustomAttribute customAttribute = getCustomAttributeById(customAttributesAll, attributeType);
				if (customAttribute != null) {
					Property property = new Property();
					property.setValue(attribute.getValue());
					initializePropertyDescriptor(property, customAttribute);
					// Editing also requires the user's permission on this particular custom
					// attribute.
					property.setEditable(modelEditable && this.services.getAuthorization().canEditCustomAttribute(session, customAttribute));
					
					customAttributesAll.remove(customAttribute);
					result.add(property);
				}
				else {
					Property property = new Property();
					property.setName(attribute.getType().getDisplayName());
					property.setValue(attribute.getValue());
					property.setEditable(false);
					result.add(property);
				}
			}
			else {
				// Term state and status are hidden when the glossary content has its workflow
				// disabled; when no workflow settings exist, they are shown.
				if (attributeType == ProfileHelper.GLOSSARY_ATTRIBUTE_TERM_STATE || attributeType == ProfileHelper.GLOSSARY_ATTRIBUTE_TERM_STATUS) {
					if (workflowSettings == null) {
						ObjectIdentifier contentId = this.repository.getContentId(session, objectId);
						workflowSettings = glossary.getWorkflowSettings(session, contentId);
					}
					if (workflowSettings != null && !workflowSettings.isWorkflowEnabled()) {
						continue;
					}
				}
				Property property = new Property();
				property.setValue(attribute.getValue());
				initializePropertyDescriptor(property, attributeType, attributeSystemType, attribute.getType().getDisplayName());
				// Editable only when the model is editable and ProfileHelper allows editing this
				// attribute for the entity type.
				property.setEditable(modelEditable && ProfileHelper.isEditableAttributeType(entityType, attributeType, attributeSystemType));
				result.add(property);
				// business properties follow the name property
				if (attributeSystemType == 1) {
					// An entity with no system-type-1 attribute gets none of the three business
					// properties, since they are only added here.
					if (businessNameProperty != null) {
						result.add(businessNameProperty);
					}
					if (businessDescriptionProperty != null) {
						result.add(businessDescriptionProperty);
					}
					if (businessTermProperty != null) {
						result.add(businessTermProperty);
					}
				}
				// Data type choices come from the database of the object's root model, or from the
				// generic logical type names when that model has no database.
				if (attribute.getType().getId() == ProfileHelper.PDM_ATTRIBUTE_DATATYPE) {
					Database database = this.physicalDataModel.getDatabase(session, this.repository.getRootModelId(session, objectId));
					if (database != null) {
						property.setPossibleValues(ExplorerHelper.getDatatypes(database));
					}
					else {
						property.setPossibleValues(MIRBaseTypeList.getLogicalNames());
					}
				}
			}
		}
		// Custom attributes still in the list had no stored value, so they are offered empty for
		// the user to fill.
		if ( nativeAttributes ) 
		{
			for (CustomAttribute customAttribute : customAttributesAll) 
			{
				Property property = new Property();
				initializePropertyDescriptor(property, customAttribute);
				property.setEditable(modelEditable && this.services.getAuthorization().canEditCustomAttribute(session, customAttribute));
				property.setValue(null);
				result.add(property);
			}
		}
		
		// 9: model
		if (entityTypeSystemType == 9) {
			// Copies the current name and description into 'Model name' and 'Model description'
			// entries before the originals are overwritten with the content entity's values, so
			// both appear. For example, Name "M1" with content name "Sales" ends as Name "Sales"
			// and Model name "M1". With no description property, an empty 'Description' with
			// system type 7 is added and only that one is filled from the content.
			Property modelNameProperty = ExplorerHelper.getNameProperty(result);
			
			Property modelNameProperty2 = new Property();
			modelNameProperty2.setName("Model name");
			modelNameProperty2.setValue(modelNameProperty.getValue());
			result.add(modelNameProperty2);

			Property descriptionProperty = ExplorerHelper.getDescriptionProperty(result);
			if (descriptionProperty != null) {
				Property descriptionProperty2 = new Property();
				descriptionProperty2.setName("Model description");
				descriptionProperty2.setValue(descriptionProperty.getValue());
				result.add(descriptionProperty2);
			}
			else {
				descriptionProperty = new Property();
				descriptionProperty.setName("Description");
				descriptionProperty.setValue("");
				descriptionProperty.setSystemType(7);
				result.add(descriptionProperty);
			}
			
			// The content of the object supplies the displayed name and description; when no such
			// entity is found, both keep their earlier values.
			Entity businessEntity2 = services.getRepository().getMirEntity(session, services.getRepository().getContentId(session, objectId), new AttributeType[] { AttributeSystemType.DESCRIPTION });
			if (businessEntity2 != null) {
				modelNameProperty.setValue(businessEntity2.getName());
				descriptionProperty.setValue(businessEntity2.getStringValue(AttributeSystemType.DESCRIPTION));
			}
		}
		else if (entityType == ProfileHelper.GLOSSARY_TERM) {
			// Glossary terms get a 'Used' flag, with system type -1001, holding "true" or "false".
			Property termUsedProperty = new Property();
			termUsedProperty.setName("Used");
			termUsedProperty.setSystemType(-1001);
			termUsedProperty.setAttributeType(0);
			// The term is fetched again, requesting only HAS_SEMANTIC_USAGE.
			Entity termEntity = this.repository.getBusinessEntity(session, objectId, new AttributeType[] { AttributeSystemType.HAS_SEMANTIC_USAGE });
			termUsedProperty.setValue(String.valueOf(termEntity.getBooleanValue(AttributeSystemType.HAS_SEMANTIC_USAGE)));
			result.add(termUsedProperty);
		}
		else if (entityType == ProfileHelper.PDM_COLUMN || entityType == ProfileHelper.PDM_PRIMARY_KEY_COLUMN) {
			// Columns show their domain as an editable entity reference. When a domain is
			// assigned, datatype, length and scale become read-only;
			// updateBusinessEntitiesAttributes re-reads those three values after a domain change.
			Entity entityDomain = this.physicalDataModel.getDomain(session, objectId);
			Property entityDomainProperty = new Property();
			entityDomainProperty.setName("Domain");
			entityDomainProperty.setSystemType(-99);
			entityDomainProperty.setAttributeType(ProfileHelper.PDM_UI_ATTRIBUTE_COLUMN_DOMAIN);
			entityDomainProperty.setEditable(modelEditable);
			entityDomainProperty.setDataType(PropertyDataType.ENTITY);
			entityDomainProperty.setValue(ExplorerHelper.serializeEntity(entityDomain));
			result.add(entityDomainProperty);
			
			Property datatypeProperty = ExplorerHelper.getProperty(result, ProfileHelper.PDM_ATTRIBUTE_DATATYPE, 0);
			if (datatypeProperty != null && entityDomain != null) {
				datatypeProperty.setEditable(false);
			}
			
			Property lengthProperty = ExplorerHelper.getProperty(result, ProfileHelper.PDM_ATTRIBUTE_LENGTH, 0);
			if (lengthProperty != null && entityDomain != null) {
				lengthProperty.setEditable(false);
			}
			
			Property scaleProperty = ExplorerHelper.getProperty(result, ProfileHelper.PDM_ATTRIBUTE_SCALE, 0);
			if (scaleProperty != null && entityDomain != null) {
				scaleProperty.setEditable(false);
			}
		}
		else if (entityType == ProfileHelper.PDM_SYNONYM) {
			// A synonym's target is the first entity in its synonym-table group, or null when that
			// group is empty.
			Entity entity2 = getLinkedEntity(session, objectId, ProfileHelper.PDM_GROUP_SYNONYM_TABLE);
			Property entityProperty = new Property();
			entityProperty.setName("Target Object");
			entityProperty.setSystemType(-99);
			entityProperty.setAttributeType(ProfileHelper.PDM_UI_ATTRIBUTE_SYNONYM_TABLE);
			entityProperty.setDataType(PropertyDataType.ENTITY);
			entityProperty.setValue(ExplorerHelper.serializeEntity(entity2));
			result.add(entityProperty);
		}
		else if (entityType == ProfileHelper.PDM_RELATIONSHIP) {
			// Source, destination and key are inserted at positions 2, 3 and 4, right after the
			// first two properties already in the list, so at least two properties must precede
			// them. Column-map values are then replaced by readable operation text.
			Entity entity1 = getLinkedEntity(session, objectId, ProfileHelper.PDM_GROUP_RELATIONSHIP_SOURCE);
			Property entityProperty = new Property();
			entityProperty.setName("Source");
			entityProperty.setSystemType(-99);
			entityProperty.setAttributeType(ProfileHelper.PDM_UI_ATTRIBUTE_RELATIONSHIP_SOURCE);
			entityProperty.setDataType(PropertyDataType.ENTITY);
			entityProperty.setValue(ExplorerHelper.serializeEntity(entity1));
			result.add(2, entityProperty);
			Entity entity2 = getLinkedEntity(session, objectId, ProfileHelper.PDM_GROUP_RELATIONSHIP_DESTINATION);
			Property entityProperty2 = new Property();
			entityProperty2.setName("Destination");
			entityProperty2.setSystemType(-99);
			entityProperty2.setAttributeType(ProfileHelper.PDM_UI_ATTRIBUTE_RELATIONSHIP_DESTINATION);
			entityProperty2.setDataType(PropertyDataType.ENTITY);
			entityProperty2.setValue(ExplorerHelper.serializeEntity(entity2));
			result.add(3, entityProperty2);
			// The key is an editable entity reference; edits come back under
			// PDM_UI_ATTRIBUTE_RELATIONSHIP_KEY in updateBusinessEntitiesAttributes.
			Entity key = this.physicalDataModel.getRelationshipKey(session, objectId);
			Property keyProperty = new Property();
			keyProperty.setName("Key");
			keyProperty.setSystemType(-99);
			keyProperty.setAttributeType(ProfileHelper.PDM_UI_ATTRIBUTE_RELATIONSHIP_KEY);
			keyProperty.setEditable(modelEditable);
			keyProperty.setDataType(PropertyDataType.ENTITY);
			keyProperty.setValue(ExplorerHelper.serializeEntity(key));
			result.add(4, keyProperty);
			// Replaces each stored column map, in place, with the operation text computed by the
			// physical model service.
			for (Iterator<Property> iter = result.iterator(); iter.hasNext();) {
				Property property = (Property) iter.next();
				if (property.getAttributeType() == ProfileHelper.PDM_ATTRIBUTE_COLUMN_MAP) {
					property.setValue(this.physicalDataModel.getOperationText(session, objectId, property.getValue()));
				}
			}
		}
		else if (entityType == 92) {
			// Entity type 92 gets its join from the documenter, and a missing join adds nothing.
			// All table and column ids are fetched in one getBusinessEntities call and indexed by
			// id.
			JoinRelationship joinRelationship = services.getDocumenter().getJoinRelationship(session, objectId);
			if (joinRelationship != null) {
				List<ObjectIdentifier> objectIds = new ArrayList<ObjectIdentifier>();
				objectIds.add(joinRelationship.getFromEntityId());
				objectIds.add(joinRelationship.getToEntityId());
				for (ColumnPair columnPair : joinRelationship.getColumns()) {
					objectIds.add(columnPair.getFromColumnId());
					objectIds.add(columnPair.getToColumnId());
				}
				Map<ObjectIdentifier, Entity> entityMap = new TreeMap<ObjectIdentifier, Entity>();
				for (Entity entity : this.repository.getBusinessEntities(session, objectIds.toArray(new ObjectIdentifier[objectIds.size()]), null)) {
					entityMap.put(entity.getId(), entity);
				}
				
				{
					Entity entity1 = entityMap.get(joinRelationship.getFromEntityId());
					Property entityProperty = new Property();
					entityProperty.setName("Source");
					entityProperty.setSystemType(-99);
					entityProperty.setAttributeType(99900005);
					entityProperty.setDataType(PropertyDataType.ENTITY);
					entityProperty.setValue(ExplorerHelper.serializeEntity(entity1));
					result.add(entityProperty);
				}
				{
					Entity entity2 = entityMap.get(joinRelationship.getToEntityId());
					Property entityProperty2 = new Property();
					entityProperty2.setName("Destination");
					entityProperty2.setSystemType(-99);
					entityProperty2.setAttributeType(99900006);
					entityProperty2.setDataType(PropertyDataType.ENTITY);
					entityProperty2.setValue(ExplorerHelper.serializeEntity(entity2));
					result.add(entityProperty2);
				}

				// Each column pair becomes "from=to" using qualified field names, and the pairs
				// are joined with " AND ". For example, pairs (a,b) and (c,d) give "a=b AND c=d";
				// a join without pairs gives an empty string.
				List<String> pairs = new ArrayList<String>();
				for (ColumnPair columnPair : joinRelationship.getColumns()) {
					String fromColumnName = ExplorerHelper.getQualifiedFieldName(this.repository, session, columnPair.getFromColumnId(), false);
					String toColumnName = ExplorerHelper.getQualifiedFieldName(this.repository, session, columnPair.getToColumnId(), false);
					pairs.add(fromColumnName + "=" + toColumnName);
				}

				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < pairs.size(); i++) {
					sb.append(pairs.get(i));
					if (i < (pairs.size() - 1)) {
						sb.append(" AND ");	
					}
				}
				
				Property property = new Property();
				property.setName("Operation");
				property.setSystemType(-99);
				property.setAttributeType(99900007);
				// The operation is presented as a dialog and is editable only in editable models.
				property.setDataType(PropertyDataType.DIALOG);
				property.setEditable(modelEditable);
				property.setValue(sb.toString());
				result.add(property);
			}
		}
		
		// Labels stay editable unless the model is archived, even when the model itself is not
		// editable.
		Collection<Label> labels = this.repository.getLabels(session, objectId);
		Property labelsProperty = new Property();
		labelsProperty.setName("Labels");
		labelsProperty.setSystemType(-99);
		labelsProperty.setAttributeType(99900000);
		labelsProperty.setEditable(!archived);
		labelsProperty.setDataType(PropertyDataType.LABELS);
		labelsProperty.setValue(ExplorerHelper.serializeLabelArray(labels));
		result.add(labelsProperty);

		// Collections are always editable; they are serialized to JSON with JsonUtil, whereas
		// labels use ExplorerHelper.
		List<AssignedCollection> collections = RepositoryHelper.getEntityCollections(session, objectId);
		Property collectionsProperty = new Property();
		collectionsProperty.setName("Collections");
		collectionsProperty.setSystemType(-99);
		collectionsProperty.setAttributeType(99900004);
		collectionsProperty.setEditable(true);
		collectionsProperty.setDataType(PropertyDataType.COLLECTIONS);
		collectionsProperty.setValue(JsonUtil.serializeToJson(collections));
		result.add(collectionsProperty);
		
		List assignedStewards = RepositoryHelper.getEntityStewards(session, objectId);
		Property stewardsProperty = new Property();
		stewardsProperty.setName("Steward(s)");
		stewardsProperty.setSystemType(-99);
		stewardsProperty.setAttributeType(99900002);
		// Stewards can be edited only on glossary categories and terms, outside archived models,
		// and only by users who may manage the object.
		stewardsProperty.setEditable((entityType == ProfileHelper.GLOSSARY_CATEGORY || entityType == ProfileHelper.GLOSSARY_TERM) && !archived && services.getAuthorization().canManageObject(session, objectId));
		stewardsProperty.setDataType(PropertyDataType.STEWARDS);
		stewardsProperty.setValue(JsonUtil.serializeToJson(assignedStewards));
		result.add(stewardsProperty);
		
		// Semantic types need both support by the entity type and the SEMANTIC_TYPES license. A
		// profiling parse failure is logged and leaves profiledColumn null, so every percentage
		// becomes 0.
		if (ProfileHelper.isWithSemanticType(entityType)) {
			if(this.services.getLicense().isLicensedFeature(session , FeatureCode.SEMANTIC_TYPES.getId())) {
				Map<SemanticType, TagStatus> semanticTypes = this.repository.getSemanticTypes(session, objectId);
				List<AssignedSemanticType> assignedSemanticTypes = new ArrayList<AssignedSemanticType>();
				ProfiledColumn profiledColumn = null;
				try {
					if(this.services.getLicense().isLicensedFeature(session , FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId()) 
							&& profilingInfo != null && profilingInfo.length() > 0) {
						// Profiling JSON is parsed only when the profiling license is present and
						// the stored value is non-empty.
						profiledColumn = ProfiledColumn.deserialize(profilingInfo);
					}
				}
				catch (Exception e) {
					BVI.ERR_CANNOT_PARSE_PROFILING_INFO.log(e);
				}
				// Each assigned type keeps its tag status and personal flag alongside the
				// percentage.
				for (Map.Entry<SemanticType, TagStatus> entry : semanticTypes.entrySet()) {
					AssignedSemanticType assignedSemanticType = new AssignedSemanticType(entry.getKey().getName(), entry.getValue(), entry.getKey().isPersonal());
					// Percentage of profiled values that matched this semantic type; see
					// getSemanticTypePercentage.
					assignedSemanticType.setPercentage(BusinessViewImpl.getSemanticTypePercentage(profiledColumn, entry.getKey().getName()));
					assignedSemanticTypes.add(assignedSemanticType);
				}
				Property assignedSemanticTypesProperty = new Property();
				assignedSemanticTypesProperty.setName("Semantic Types");
				assignedSemanticTypesProperty.setSystemType(-99);
				assignedSemanticTypesProperty.setAttributeType(99900001);
				assignedSemanticTypesProperty.setEditable(modelEditable);
				assignedSemanticTypesProperty.setDataType(PropertyDataType.SEMANTIC_TYPES);
				assignedSemanticTypesProperty.setValue(ExplorerHelper.serializeSemanticTypesArray(assignedSemanticTypes));
				result.add(assignedSemanticTypesProperty);
			}
			// Hide Data is offered as an editable true/false enum under system type 25, only with
			// the profiling license and data-management permission on the object. It shows the
			// value read earlier from the system-type-25 attribute, which is false when that
			// attribute is absent.
			if(this.services.getLicense().isLicensedFeature(session , FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId())) { 
				if(authorization.canManageObjectData(session ,objectId)) {
					Property dataHideProperty = new Property();
					dataHideProperty.setName("Hide Data");
					dataHideProperty.setSystemType(25);
					dataHideProperty.setAttributeType(0);
					dataHideProperty.setDataType(PropertyDataType.ENUM);
					dataHideProperty.setPossibleValues(new String[]{"true","false"});
					dataHideProperty.setValue(String.valueOf(dataHide));
					dataHideProperty.setEditable(true);
					result.add(dataHideProperty);
				}
			}
		}
		
		// Present only when the entity was fetched with LAST_MODIFIED_DATE; the value is passed
		// through with the DATE_AS_LONG data type.
		Attribute lastModifiedDateAttribute = businessEntity.getAttribute(AttributeSystemType.LAST_MODIFIED_DATE);
		if (lastModifiedDateAttribute != null) {
			Property lastModifiedDateProperty = new Property();
			lastModifiedDateProperty.setName("Last Modified Date");
			lastModifiedDateProperty.setSystemType(-1003);
			lastModifiedDateProperty.setAttributeType(0);
			lastModifiedDateProperty.setDataType(PropertyDataType.DATE_AS_LONG);
			lastModifiedDateProperty.setValue(lastModifiedDateAttribute.getValue());
			lastModifiedDateProperty.setEditable(false);
			result.add(lastModifiedDateProperty);
		}
		
		// Debug entries are flagged with setDebug(true), so the client can tell them apart from
		// real properties.
		if (debug) {
			result.add(createProperty("Model Id", 0, 0, String.valueOf(objectId.getModelId()), true));
			result.add(createProperty("Object Id", 0, 0, String.valueOf(objectId.getObjectId()), true));
			result.add(createProperty("Stable Id", 0, 0, stableId, true));
			// Reads like "Table (42)": display name followed by the type id.
			result.add(createProperty("Object type", 0, 0, String.format("%s (%d)", businessEntity.getEntityType().getDisplayName(), entityType), true));
			String dataSystemTypeName = EntityType.getSystemDisplayName(entityTypeSystemType);
			result.add(createProperty("System type", 0, 0, dataSystemTypeName != null ? dataSystemTypeName : "Not specified", true));
		}

		if (extendedAttributes) {
			// The path comes from getBusinessEntityPath, asked to start with the model. Names are
			// joined as "/A/B", and a null path adds nothing.
			Entity[] path = repository.getBusinessEntityPath(session, configId, objectId, true);
			if (path != null) {
				StringBuilder sb = new StringBuilder();
				for (Entity pathEntity : path) {
					// -1: repository level entries are left out of the path
					if (pathEntity.getEntityType().getSystemType() != -1) {
						sb.append("/");
						sb.append(pathEntity.getName());
					}
				}
				result.add(createProperty("Path", 0, 0, sb.toString(), false));
			}
		}

		return result;
	}
	
	/**
	 * Returns the share of semantic scans that matched the given type as a whole percentage,
	 * truncated. For example, 37 matches in 50 scans give 74, and 1 in 3 gives 33. The count is
	 * multiplied as a long before dividing, so large counts cannot overflow int. A null column, or
	 * a type absent from the frequency list, gives 0.
	 */
	public static int getSemanticTypePercentage(ProfiledColumn profiledCol, String semanticType) {
		if (profiledCol != null) {
			Collection<FrequencyListItem<String>> semanticTypeFrequencyColl = profiledCol.getSemanticTypeFrequency();
			for (FrequencyListItem occurenceItem : semanticTypeFrequencyColl) {
				if (semanticType.equals(occurenceItem.getKey())) {
					return (int) ((100L * occurenceItem.getValue()) / profiledCol.getCountSemanticScans());
				}
			}
		}
		return 0;
	}

	/**
	 * Builds a name/value property without an editable flag or data type; used for the debug and
	 * path entries.
	 */
	private Property createProperty(String name, int attributeType, int systemType, String value, boolean debug) {
		Property property = new Property();
		property.setName(name);
		property.setAttributeType(attributeType);
		property.setSystemType(systemType);
		property.setValue(value);
		property.setDebug(debug);
		return property;
	}

	/**
	 * Gathers what the entity detail view needs: the entity with last-modified, data-hide and
	 * optionally profiling attributes, its model id and type, and the decorated entity (context
	 * per withContext, no actions). It then adds child groups with browse settings when withGroups
	 * is set, either the full property sheet or a model-name patch, column or table data profiles,
	 * and trace types. It returns null when the entity is not found, and rethrows XML parsing and
	 * IO failures as ServiceException.
	 */
	public EntityDetails getEntityDetails(SessionHandle session,
			ObjectIdentifier configId, ObjectIdentifier objectId, boolean withContext, boolean extendedProperties, boolean withGroups, boolean withDataProfiling)
			throws AuthenticationException, AuthorizationException,
			LicenseException, ServiceException {
		try {
			EntityDetails entityDetails = new EntityDetails();
			entityDetails.setId(objectId);
			List<AttributeType> attributeTypes = new ArrayList<AttributeType>();
			attributeTypes.add(AttributeSystemType.LAST_MODIFIED_DATE);
			attributeTypes.add(AttributeSystemType.DATA_HIDE);
			if(withDataProfiling){
				attributeTypes.add(AttributeSystemType.DATA_PROFILING);
			}
			Entity businessEntity = repository.getBusinessEntity(session, objectId, attributeTypes.toArray(new AttributeType[attributeTypes.size()]));
			if (businessEntity == null) {
				return null;
			}
		
			ModelInfo modelInfo = repository.getModelInfo(session, objectId);
			// The reported model id is the root model of the version that holds the object in this
			// configuration's context.
			ObjectIdentifier businessContentId = repository.getContextVersionId(session, configId, objectId);
			entityDetails.setModelId(repository.getRootModelId(session, businessContentId));
			if (modelInfo != null) {
				entityDetails.setModelType(modelInfo.getType());
			}
			
			// Actions are not computed here, and the execution context is built without
			// pre-fetched object hashes.
			BusinessEntity decoratedEntity = createBusinessEntity(session, configId, businessEntity, withContext, false, new ExplorerExecutionContext(services, session, configId));
			entityDetails.setStableId(decoratedEntity.getStableId());
			entityDetails.setName(decoratedEntity.getName());
			entityDetails.setEntityType(decoratedEntity.getEntityType());
			entityDetails.setContextEntities(decoratedEntity.getContextEntities());
			entityDetails.setModelEditable(decoratedEntity.isModelEditable());
			entityDetails.setDeletable(decoratedEntity.isDeletable());
			entityDetails.setWorkflowActions(decoratedEntity.getWorkflowActions());
			entityDetails.setExternalViewerUrl(repository.getViewerUrl(session, configId, objectId));
			
			if (withGroups) {
				// Expected child groups of the entity type are merged with the groups that
				// actually exist; see mergeGroups.
				List<EntityType> expectedGroups = ProfileHelper.getChildrenProfileGroups(businessEntity.getEntityType().getId());
				List<BusinessGroup> decoratedProfileGroups = mergeGroups(expectedGroups, repository.listBusinessGroups(session, objectId));
				for (BusinessGroup businessGroup : decoratedProfileGroups) {
					// only Glossary reference groups show their relationship types
					if (businessGroup.getGroupType().getSystemType() == -1) {
						businessGroup.setShowRelationshipType(businessGroup.getGroupType().getId() == ProfileHelper.GLOSSARY_GROUP_REFERENCES.getId());
					}
					Set<MIRProfileEntity> profileEntitySet = ProfileHelper.getChildrenProfileEntities(
							businessEntity.getEntityType().getId(), businessGroup.getGroupType());
					List<Integer> leafEntityTypeIds = new ArrayList<Integer>();
					List<Integer> entityTypeIds = new ArrayList<Integer>();
					// Each child profile entity contributes a browsable type id. Ordinary entities
					// (not instances of element type 159, or exactly 278) add their own id, and
					// those without children also count as leaves; other entities add the root
					// entity of their content profile. A single unresolvable content profile
					// clears the list and stops, so browse settings get an empty type array, which
					// the descriptor builders treat like no type at all.
					for (MIRProfileEntity profileEntity : profileEntitySet) {
						if (!MIR_Object.isInstanceOf(profileEntity.getElementType(), (short) 159) || 
								profileEntity.getElementType() == 278) {
							entityTypeIds.add(profileEntity.getId());
							if (!ProfileHelper.hasChildren(profileEntity)) {
								leafEntityTypeIds.add(profileEntity.getId());
							}
						}
						else {
							MIRProfile contentProfile = MIRProfiler.getProfile(profileEntity.getContentProfile());
							if (contentProfile != null) {
								entityTypeIds.add(contentProfile.getRootProfileEntity().getId());
							}
							else {
								entityTypeIds.clear();
								break;
							}
						}
					}
					// The model id fetched earlier limits the UDP columns to this entity's root
					// model.
					BrowseSettings browseSettings = getBrowseSettings(session, configId, ExplorerHelper.toIntArray(entityTypeIds), entityDetails.getModelId());
					// Group children are browsed without context paths.
					browseSettings.setWithContext(false);
					businessGroup.setBrowseSettings(browseSettings);
					businessGroup.setLeafEntityTypes(ExplorerHelper.toIntArray(leafEntityTypeIds));
				}
				entityDetails.getGroups().addAll(decoratedProfileGroups);
			}
			
			if (extendedProperties) {
				// The full sheet includes unset custom attributes but not the path; archived comes
				// from the model info and debug entries follow MMDebug.isDebug(). The Name
				// property, when present, replaces the entity name; for a model this is the
				// content name set by getEntityProperties.
				List<Property> properties = getEntityProperties(session, configId, decoratedEntity, decoratedEntity.getStableId(), entityDetails.isModelEditable(), modelInfo != null && modelInfo.isArchived(),  true /*nativeAttributes*/, false /*extendedAttributes*/, MMDebug.isDebug());
				entityDetails.getProperties().addAll(properties);
				Property nameProperty = ExplorerHelper.getNameProperty(properties);
				if (nameProperty != null) {
					entityDetails.setName(nameProperty.getValue());
				}
			}
			else {
				// Without the property sheet, a model entity still gets its content name and
				// description through patchModelEntity, so both branches show the same name.
				patchModelEntity(session, configId, entityDetails);
			}
			// Data profiles are attached only when requested, for model types 105, 204, 107 and
			// 101, and only when the stored profiling JSON is not blank; file-system files get a
			// table profile as well.
			if(withDataProfiling && modelInfo != null 
					&& (modelInfo.getType() == 105 
					 || modelInfo.getType() == 204
					 || modelInfo.getType() == 107
					 || modelInfo.getType() == 101)) {
				String profilingJsonInfo = businessEntity.getStringValue(AttributeSystemType.DATA_PROFILING);
				if(!isEmpty(profilingJsonInfo)) {
					// system types: 2 column, 1 table
					if(businessEntity.getEntityType().getSystemType() == 2) {
						entityDetails.setColumnDataProfile(RepositoryHelper.getColumnDataProfile(session, profilingJsonInfo));
					}
					else if (businessEntity.getEntityType().getSystemType() == 1 ||
							ProfileHelper.isFileSystemFile(businessEntity.getEntityType().getId())) {
						entityDetails.setTableDataProfile(RepositoryHelper.getTableDataProfile(session, profilingJsonInfo));
					}
				}
			}
			
			// Trace types come from the lineage service's capabilities for this entity, together
			// with the default data trace type for the configuration.
			TraceCapabilities traceCapabilities = services.getLineage().getTraceCapabilities(session, businessEntity);
			entityDetails.getTraceTypes().addAll(traceCapabilities.getTypes());
			entityDetails.setDefaultDataTraceType(services.getLineage().getDefaultTraceType(session, configId, objectId));
			return entityDetails;
		} catch (ParserConfigurationException e) {
			throw new ServiceException(e.getMessage(), e);
		} catch (SAXException e) {
			throw new ServiceException(e.getMessage(), e);
		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Describes how a list of the given entity types can be browsed: the types and their display
	 * groups, parent types, column descriptors, filter descriptors and feature flags. Flags are
	 * OR-ed over all types, and the optional ones also need their license. For example, one column
	 * type that supports semantic types enables semantic types, column statistics and histograms,
	 * each shown only when its feature is licensed. A null type array means any type and enables
	 * semantic types only.
	 */
	@Override
	public BrowseSettings getBrowseSettings(SessionHandle session,
			ObjectIdentifier configId, int[] entityTypeIds, final ObjectIdentifier rootModelId)
			throws AuthenticationException, AuthorizationException,
			ServiceException, LicenseException {
		BrowseSettings browseSettings = new BrowseSettings();
		List<EntityType> entityTypes = new ArrayList<EntityType>();

		boolean isLicensedSemanticTypes = services.getLicense().isLicensedFeature(session , FeatureCode.SEMANTIC_TYPES.getId());
		boolean withUdps = false;
		boolean withSemanticTypes = false;
		boolean withTerm = false;
		boolean withColumnStatistics = false;
		if(entityTypeIds != null){
			for (int entityType : entityTypeIds) {
				EntityType profileEntityType = ProfileHelper.getEntityType(entityType);
				entityTypes.add(profileEntityType);
				// Any type from the data-modeling business profile brings the UDP entities below
				// into the descriptors.
				if (ProfileHelper.getProfileId(entityType) == ProfileIds.DATA_MODELING__BUSINESS) {
					withUdps = true;
				}
				// Types that support semantic types also enable column statistics and histograms,
				// subject to the profiling license checked below.
				if (ProfileHelper.isWithSemanticType(entityType)) {
					withSemanticTypes = true;
					withColumnStatistics = true;
				}
				if (ProfileHelper.isWithBusinessNameDescription(entityType)){
					// withTerm follows support for business name and description plus the
					// LOCAL_DOCUMENTATION license.
					if(this.services.getLicense().isLicensedFeature(session , FeatureCode.LOCAL_DOCUMENTATION.getId())) {
						withTerm = true;
					}
				}
			}
		}
		else{
			withSemanticTypes = true;
		}
		
		Entity[] businessEntities;
		if (withUdps) {
			// UDP entities are listed only when needed, limited to the first 500 and to the root
			// model when one is given.
			businessEntities = repository.listBusinessEntities(session, configId, rootModelId != null ? new int[] { rootModelId.getModelId() } : null, 
					new int[] { ProfileHelper.DATA_MODELING_UDP }, null, Page.first(500));
		}
		else {
			businessEntities = new Entity[0];
		}
		browseSettings.getEntityTypes().addAll(entityTypes);
		browseSettings.getDisplayTypes().addAll(computeDisplayTypes(entityTypes));
		// Parent types are derived from the same array, which may be null.
		browseSettings.setParentEntityTypes(ProfileHelper.getEntityTypes(ProfileHelper.getParentProfileEntities(entityTypeIds)));
		browseSettings.getPropertyDescriptors().addAll(computeEntityTypePropertyDescriptors(session, configId, entityTypeIds, businessEntities, rootModelId));
		browseSettings.getAttributeFilterDescriptors().addAll(computeAttributeFilterDescriptors(session, configId, entityTypeIds, businessEntities, rootModelId));
		browseSettings.setWithSemanticTypes(withSemanticTypes && isLicensedSemanticTypes);
		// Stewards are enabled whatever the types or licenses.
		browseSettings.setWithStewards(true);
		browseSettings.setWithTerm(withTerm);
		boolean isLicensedDataProfiling = services.getLicense().isLicensedFeature(session, FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId());
		// Statistics and histogram share one condition.
		browseSettings.setWithColumnStatistics(withColumnStatistics && isLicensedDataProfiling);
		browseSettings.setWithColumnHistogram(withColumnStatistics && isLicensedDataProfiling);
		return browseSettings;
	}
	
	/**
	 * Groups entity types that share a display name into one DisplayEntityType, whose name and
	 * display name are both that name, keeping the ids in input order, then sorts the groups with
	 * the collator. For example, types 5 'Table', 8 'Table' and 9 'View' give 'Table' [5, 8] and
	 * 'View' [9].
	 */
	private static List<DisplayEntityType> computeDisplayTypes(List<EntityType> entityTypes) {
		List<DisplayEntityType> displayTypes = new ArrayList<DisplayEntityType>();
		Map<String, List<Integer>> map = new HashMap<String, List<Integer>>();
		for (EntityType entityType : entityTypes) {
			List<Integer> entityTypeIds = map.get(entityType.getDisplayName());
			if (entityTypeIds == null) {
				entityTypeIds = new ArrayList<Integer>();
				map.put(entityType.getDisplayName(), entityTypeIds);
			}
			entityTypeIds.add(entityType.getId());
		}
		for (String displayName : map.keySet()) {
			List<Integer> entityTypeIds = map.get(displayName);
			int[] entityTypeIdsAsInt = new int[entityTypeIds.size()];
			for (int i = 0; i < entityTypeIds.size(); i++) {
				entityTypeIdsAsInt[i] = entityTypeIds.get(i);
			}
			displayTypes.add(new DisplayEntityType(displayName, displayName, entityTypeIdsAsInt));
		}
		Comparator<DisplayEntityType> displayTypeComparator = new Comparator<DisplayEntityType>() {
			@Override
			public int compare(DisplayEntityType o1, DisplayEntityType o2) {
				return Collator.getInstance().compare(o1.getDisplayName(), o2.getDisplayName());
			}
		};
		Collections.sort(displayTypes, displayTypeComparator);
		return displayTypes;
	}
	
	/**
	 * Builds the column descriptors for browsing the given types, type by type in input order:
	 * licensed business name and description placed after the name attribute, every profile
	 * attribute, the type's custom attributes, UDP columns for the data-modeling business profile,
	 * and 'Used' for glossary terms. With no types, a generic set is returned: read-only Name and
	 * Description, editable Business Name and Business Description, and every custom attribute
	 * without an entity type.
	 */
	private List<EntityPropertyDescriptor> computeEntityTypePropertyDescriptors(
		SessionHandle session, ObjectIdentifier configId, 
		int[] entityTypeIds, Entity[] businessEntities, ObjectIdentifier rootModelId) 
		throws AuthenticationException, AuthorizationException, ServiceException
	{
		List<EntityPropertyDescriptor> result = new ArrayList<EntityPropertyDescriptor>();
		if (entityTypeIds != null && entityTypeIds.length > 0) {
			for (int entityTypeId : entityTypeIds) {
				int profileId = ProfileHelper.getProfileId(entityTypeId);
				EntityPropertyDescriptor businessNameProperty = null;
				EntityPropertyDescriptor businessDescriptionProperty = null;
				if (ProfileHelper.isWithBusinessNameDescription(entityTypeId)) {
					if(this.services.getLicense().isLicensedFeature(session , FeatureCode.LOCAL_DOCUMENTATION.getId())) {
						businessNameProperty = new EntityPropertyDescriptor();
						businessNameProperty.setEntityType(entityTypeId);
						initializePropertyDescriptor(businessNameProperty, 0, 22, "Business Name");
						businessNameProperty.setEditable(true);
						businessDescriptionProperty = new EntityPropertyDescriptor();
						businessDescriptionProperty.setEntityType(entityTypeId);
						initializePropertyDescriptor(businessDescriptionProperty, 0, 23, "Business Description");
						businessDescriptionProperty.setEditable(true);
					}
				}
				// Types unknown to the profiles go to the else branch below.
				MIRProfileEntity profileEntity = ProfileHelper.getProfileEntity(entityTypeId);
				if (profileEntity != null) {
					RepositoryProfile repositoryProfile = ProfileHelper.getRepositoryProfile(profileId);
					MIRProfileProperty[] profileAttributes = profileEntity.getProfileAttributes();
					for (int i = 0; i < profileAttributes.length; i++) {
						String name = profileAttributes[i].getName();
						// Attribute ids are resolved by name through the repository profile of the
						// type's profile id.
						int attributeType = repositoryProfile.getAttributeId(name);
						EntityPropertyDescriptor entityProperty = new EntityPropertyDescriptor();
						entityProperty.setEntityType(entityTypeId);
						// system types: 1 name, 7 description
						int systemType = 0;
						// Only attributes named name or description, in any letter case, get
						// system types 1 and 7; all others use 0.
						if ("name".equalsIgnoreCase(name)) {
							systemType = 1;
						}
						else if ("description".equalsIgnoreCase(name)) {
							systemType = 7;
						}
						initializePropertyDescriptor(entityProperty, attributeType, systemType, name);
						entityProperty.setEditable(ProfileHelper.isEditableAttributeType(entityTypeId, attributeType, systemType));
						result.add(entityProperty);
						// Business name and description follow each name column of the type.
						if (entityProperty.getSystemType() == 1) {
							if (businessNameProperty != null) {
								result.add(businessNameProperty);
							}
							if (businessDescriptionProperty != null) {
								result.add(businessDescriptionProperty);
							}
						}
					}
				}
				else {
					// A type unknown to the profiles gets only an editable Name column (attribute
					// 174, system type 1) before its custom attributes; its business name and
					// description are never added.
					EntityPropertyDescriptor entityProperty = new EntityPropertyDescriptor();
					entityProperty.setEntityType(entityTypeId);
					entityProperty.setEditable(true);
					entityProperty.setAttributeType(174);
					entityProperty.setSystemType(1);
					entityProperty.setDataType(PropertyDataType.STRING);
					entityProperty.setName("Name");
					result.add(entityProperty);
				}
				// Custom attributes are listed per type, so one shared by several types appears
				// once for each of them.
				CustomAttribute[] customAttributes = this.repository.listCustomAttributes(session, entityTypeId);
				for (CustomAttribute customAttribute : customAttributes) {
					EntityPropertyDescriptor entityProperty = new EntityPropertyDescriptor();
					entityProperty.setEntityType(entityTypeId);
					initializePropertyDescriptor(entityProperty, customAttribute);
					entityProperty.setEditable(this.services.getAuthorization().canEditCustomAttribute(session, customAttribute));
					result.add(entityProperty);
				}
				
				// Each UDP entity becomes a read-only column whose attribute type is the UDP's
				// object id and whose system type is 3.
				if (profileId == ProfileIds.DATA_MODELING__BUSINESS) {
					for (Entity businessEntity : businessEntities) {
						EntityPropertyDescriptor entityProperty = new EntityPropertyDescriptor();
						entityProperty.setEntityType(entityTypeId);
						entityProperty.setAttributeType(businessEntity.getId().getObjectId());
						entityProperty.setSystemType(3);
						entityProperty.setEditable(false);
						entityProperty.setName(businessEntity.getName());
						result.add(entityProperty);
					}
				}
				if (entityTypeId == ProfileHelper.GLOSSARY_TERM) {
					EntityPropertyDescriptor termUsedProperty = new EntityPropertyDescriptor();
					termUsedProperty.setEntityType(entityTypeId);
					termUsedProperty.setEditable(false);
					termUsedProperty.setAttributeType(0);
					termUsedProperty.setSystemType(-1001);
					termUsedProperty.setName("Used");
					result.add(termUsedProperty);
				}
			}

		}
		else {
			// The generic branch lists name, description, business name and business description
			// unconditionally.
			EntityPropertyDescriptor entityProperty = new EntityPropertyDescriptor();
			initializePropertyDescriptor(entityProperty, 0, 1, "Name");
			entityProperty.setEditable(false);
			result.add(entityProperty);
			entityProperty = new EntityPropertyDescriptor();
			initializePropertyDescriptor(entityProperty, 0, 7, "Description");
			entityProperty.setEditable(false);
			result.add(entityProperty);
			{
				entityProperty = new EntityPropertyDescriptor();
				initializePropertyDescriptor(entityProperty, 0, 22, "Business Name");
				entityProperty.setEditable(true);
				result.add(entityProperty);
				
				entityProperty = new EntityPropertyDescriptor();
				initializePropertyDescriptor(entityProperty, 0, 23, "Business Description");
				entityProperty.setEditable(true);
				result.add(entityProperty);
			}
			// Custom attributes are listed for all entity types, with a null entity type on each
			// descriptor.
			CustomAttribute[] customAttributes = this.repository.listCustomAttributes(session);
			for (CustomAttribute customAttribute : customAttributes) {
				EntityPropertyDescriptor attributeProperty = new EntityPropertyDescriptor();
				attributeProperty.setEntityType(null);
				initializePropertyDescriptor(attributeProperty, customAttribute);
				attributeProperty.setEditable(this.services.getAuthorization().canEditCustomAttribute(session, customAttribute));
				result.add(attributeProperty);
			}
		}
		return result;
	}
	
	/**
	 * Builds the filter choices for the given types, sorted by name with the collator. It covers
	 * each profile attribute name except Name, with all its attribute type ids; custom attributes
	 * that apply to at least one type; and UDPs grouped by name with all their ids. Without types,
	 * every custom attribute is offered and nothing else.
	 */
	private List<AttributeFilterDescriptor> computeAttributeFilterDescriptors(
		SessionHandle session, ObjectIdentifier configId, 
		int[] entityTypeIds, Entity[] businessEntities, ObjectIdentifier rootModelId) 
		throws AuthenticationException, AuthorizationException, ServiceException
	{
		List<AttributeFilterDescriptor> result = new ArrayList<AttributeFilterDescriptor>();
		if (entityTypeIds != null && entityTypeIds.length > 0) {
			List<MIRProfileEntity> profileEntites = ProfileHelper.getProfileEntities(entityTypeIds);
			// Attribute names are the union across all profile entities of the selected types.
			Set<String> attributeNames = ProfileHelper.getAttributeNames(profileEntites);
			
			for (String attributeName : attributeNames) {
				if ("Name".equals(attributeName)) {
					continue;
				}
				// One name can map to several attribute types across entity types. Possible values
				// are offered only when exactly one type is involved, so a name found on two types
				// gets no value list and stays STRING.
				TreeSet<Integer> attributeTypes = ProfileHelper.getAttributeTypes(entityTypeIds, attributeName);
				AttributeFilterDescriptor attributeProperty = new AttributeFilterDescriptor(attributeName);
				attributeProperty.setAttributeTypes(ExplorerHelper.toIntArray(attributeTypes));
				// Profile attributes get ten string operators but, unlike custom attributes, not
				// EXISTS or NOT_EXISTS.
				attributeProperty.getSupportedOperators().add(FilterOperator.EQUALS.getState());
				attributeProperty.getSupportedOperators().add(FilterOperator.NOT_EQUALS.getState());
				attributeProperty.getSupportedOperators().add(FilterOperator.IS_EMPTY.getState());
				attributeProperty.getSupportedOperators().add(FilterOperator.IS_NOT_EMPTY.getState());
				
				attributeProperty.getSupportedOperators().add(FilterOperator.STARTS_WITH.getState());
				attributeProperty.getSupportedOperators().add(FilterOperator.NOT_STARTS_WITH.getState());
				attributeProperty.getSupportedOperators().add(FilterOperator.ENDS_WITH.getState());
				attributeProperty.getSupportedOperators().add(FilterOperator.NOT_ENDS_WITH.getState());
				attributeProperty.getSupportedOperators().add(FilterOperator.CONTAINS.getState());
				attributeProperty.getSupportedOperators().add(FilterOperator.NOT_CONTAINS.getState());

				if (attributeTypes.size() == 1) {
					attributeProperty.setPossibleValues(ProfileHelper.getPossibleValues(attributeTypes.first()));
				}
				// A non-empty value list makes the filter an editable enum; otherwise it is a
				// plain string.
				attributeProperty.setDataType(
						attributeProperty.getPossibleValues() != null && attributeProperty.getPossibleValues().length > 0 ? 
								PropertyDataType.EDITABLE_ENUM : PropertyDataType.STRING);
				result.add(attributeProperty);
			}
			// A custom attribute is offered if it applies to any selected type, with the operators
			// from getSupportedOperators.
			List<CustomAttribute> customAttributes = getUnionCustomAttributes(Arrays.asList(this.repository.listCustomAttributes(session)), entityTypeIds);
			for (CustomAttribute customAttribute : customAttributes) {
				AttributeFilterDescriptor attributeProperty = new AttributeFilterDescriptor(customAttribute.getName());
				attributeProperty.setAttributeTypes(new int[] { customAttribute.getId() });
				attributeProperty.setDescription(customAttribute.getDescription());
				attributeProperty.setCustomAttribute(true);
				attributeProperty.setDataType(ProfileHelper.getPropertyDataType(customAttribute));
				attributeProperty.setPossibleValues(customAttribute.getPossibleValues());
				attributeProperty.getSupportedOperators().addAll(getSupportedOperators(customAttribute));
				result.add(attributeProperty);
			}
			// UDPs with the same name share one descriptor, which offers only equality and
			// emptiness operators.
			Map<String, AttributeFilterDescriptor> udpPropertiesMap = new HashMap<String, AttributeFilterDescriptor>();
			for (Entity businessEntity : businessEntities) {
				AttributeFilterDescriptor entityProperty = udpPropertiesMap.get(businessEntity.getName());
				if (entityProperty == null) {
					entityProperty = new AttributeFilterDescriptor(businessEntity.getName());
					entityProperty.setCustomAttribute(true);
					entityProperty.setDataType(PropertyDataType.STRING);
					entityProperty.setUdpIds(new ArrayList<ObjectIdentifier>());
					entityProperty.getSupportedOperators().add(FilterOperator.EQUALS.getState());
					entityProperty.getSupportedOperators().add(FilterOperator.NOT_EQUALS.getState());
					entityProperty.getSupportedOperators().add(FilterOperator.IS_EMPTY.getState());
					entityProperty.getSupportedOperators().add(FilterOperator.IS_NOT_EMPTY.getState());
					result.add(entityProperty);
					udpPropertiesMap.put(businessEntity.getName(), entityProperty);
				}
				// Every UDP with this name adds its id to the shared descriptor.
				entityProperty.getUdpIds().add(businessEntity.getId());
			}
		}
		else {
			CustomAttribute[] customAttributes = this.repository.listCustomAttributes(session);
			for (CustomAttribute customAttribute : customAttributes) {
				AttributeFilterDescriptor attributeProperty = new AttributeFilterDescriptor(customAttribute.getName());
				attributeProperty.setAttributeTypes(new int[] { customAttribute.getId() });
				attributeProperty.setDescription(customAttribute.getDescription());
				attributeProperty.setCustomAttribute(true);
				attributeProperty.setDataType(ProfileHelper.getPropertyDataType(customAttribute));
				attributeProperty.setPossibleValues(customAttribute.getPossibleValues());
				attributeProperty.getSupportedOperators().addAll(getSupportedOperators(customAttribute));
				result.add(attributeProperty);
			}
		}
		Comparator<AttributeFilterDescriptor> descriptorComparator = new Comparator<AttributeFilterDescriptor>() {
			@Override
			public int compare(AttributeFilterDescriptor o1, AttributeFilterDescriptor o2) {
				return Collator.getInstance().compare(o1.getName(), o2.getName());
			}
		};
		Collections.sort(result, descriptorComparator);
		return result;
	}
	
	/**
	 * Lists the attribute names usable in expressions: profile attributes as "[name]" and custom
	 * attributes as "{name}", per type or, without types, all custom attributes. A set removes
	 * duplicates across types. Plain String sorting puts every "[...]" entry before every "{...}"
	 * entry, because '[' comes before '{' in character order.
	 */
	@Override
	public List<String> getPossibleAttributeNames(SessionHandle session, int[] entityTypeIds)
		throws AuthenticationException, AuthorizationException, ServiceException
	{
		Set<String> result = new HashSet<String>();
		if (entityTypeIds != null && entityTypeIds.length > 0) {
			for (int entityTypeId : entityTypeIds) {
				MIRProfileEntity profileEntity = ProfileHelper.getProfileEntity(entityTypeId);
				if (profileEntity != null) {
					for (MIRProfileProperty property : profileEntity.getProfileAttributes()) {
						result.add("[" + property.getName() + "]");
					}
				}
				CustomAttribute[] customAttributes = this.repository.listCustomAttributes(session, entityTypeId);
				for (CustomAttribute customAttribute : customAttributes) {
					result.add("{" + customAttribute.getName() + "}");
				}
			}
		}
		else {
			CustomAttribute[] customAttributes = this.repository.listCustomAttributes(session);
			for (CustomAttribute customAttribute : customAttributes) {
				result.add("{" + customAttribute.getName() + "}");
			}
		}
		List<String> possibleAttributeNames = new ArrayList<String>();
		possibleAttributeNames.addAll(result);
		Collections.sort(possibleAttributeNames);
		return possibleAttributeNames;
	}
	
	/**
	 * Integer custom attributes get the four equality and emptiness operators; the others add six
	 * prefix, suffix and containment operators. Both end with EXISTS and NOT_EXISTS, giving 6 and
	 * 12 operators.
	 */
	private List<String> getSupportedOperators(CustomAttribute customAttribute) {
		List<String> supportedOperators = new ArrayList<String>();
		if (customAttribute.getDataType() == CustomAttribute.DataType.INTEGER) {
			supportedOperators.add(FilterOperator.EQUALS.getState());
			supportedOperators.add(FilterOperator.NOT_EQUALS.getState());
			supportedOperators.add(FilterOperator.IS_EMPTY.getState());
			supportedOperators.add(FilterOperator.IS_NOT_EMPTY.getState());
		}
		else {
			supportedOperators.add(FilterOperator.EQUALS.getState());
			supportedOperators.add(FilterOperator.NOT_EQUALS.getState());
			supportedOperators.add(FilterOperator.IS_EMPTY.getState());
			supportedOperators.add(FilterOperator.IS_NOT_EMPTY.getState());
			supportedOperators.add(FilterOperator.STARTS_WITH.getState());
			supportedOperators.add(FilterOperator.NOT_STARTS_WITH.getState());
			supportedOperators.add(FilterOperator.ENDS_WITH.getState());
			supportedOperators.add(FilterOperator.NOT_ENDS_WITH.getState());
			supportedOperators.add(FilterOperator.CONTAINS.getState());
			supportedOperators.add(FilterOperator.NOT_CONTAINS.getState());
		}
		supportedOperators.add(FilterOperator.EXISTS.getState());
		supportedOperators.add(FilterOperator.NOT_EXISTS.getState());
		return supportedOperators;
	}
	
	/**
	 * Data type and possible values follow from ProfileHelper for the given attribute and system
	 * types; editability is left to the caller.
	 */
	private void initializePropertyDescriptor(
		PropertyDescriptor descriptor, int attributeType, int systemType, String name) 
	{
		descriptor.setName(name);
		descriptor.setAttributeType(attributeType);
		descriptor.setSystemType(systemType);
		descriptor.setDataType(ProfileHelper.getPropertyDataType(attributeType, systemType));
		descriptor.setPossibleValues(ProfileHelper.getPossibleValues(attributeType));
	}
	
	/**
	 * Custom attributes are marked with system type 14, which getEntityProperties and
	 * updateBusinessEntitiesAttributes use to recognise them; the description and default value
	 * come from the definition.
	 */
	private void initializePropertyDescriptor(PropertyDescriptor descriptor, CustomAttribute customAttribute) {
		descriptor.setName(customAttribute.getName());
		descriptor.setDescription(customAttribute.getDescription());
		descriptor.setAttributeType(customAttribute.getId());
		descriptor.setSystemType(14);
		descriptor.setDataType(ProfileHelper.getPropertyDataType(customAttribute));
		descriptor.setPossibleValues(customAttribute.getPossibleValues());
		descriptor.setDefaultValue(customAttribute.getDefaultValue());
	}

	/**
	 * Null and whitespace-only strings both count as empty.
	 */
	private static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	
	/**
	 * Lists the properties that can be set at once on all the given entities. Attribute,
	 * custom-attribute and semantic-type descriptors need update permission on every entity, and
	 * profile attributes further need all entities to share one profile, since attribute ids are
	 * resolved through that profile. Stewards (glossary only, manage permission), Hide Data
	 * (profiling license, data permission) and Labels (always, last) are checked independently.
	 */
	@Override
	public List<PropertyDescriptor> getCommonPropertyDescriptors(
		SessionHandle session, ObjectIdentifier configId,
		ObjectIdentifier[] businessEntityIds) 
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
	{
		List<PropertyDescriptor> result = new ArrayList<PropertyDescriptor>();
		// All selected entities are fetched in one call to learn their distinct entity types.
		Entity[] businessEntities = repository.getBusinessEntities(session, businessEntityIds, null);
		TreeSet<Integer> profileIds;
		TreeSet<Integer> entityTypeIds = ProfileHelper.getDistinctEntityTypeIds(Arrays.asList(businessEntities));
			if (this.services.getAuthorization().canUpdateObjects(session, businessEntityIds)) {
				// Selections spanning more than one profile skip profile attributes but still get
				// the custom-attribute and semantic-type checks below.
				profileIds = ProfileHelper.getDistinctProfileIds(entityTypeIds);
				if (profileIds.size() == 1) {
					int profileId = profileIds.first();
					List<MIRProfileEntity> profileEntities = ProfileHelper.getProfileEntities(ExplorerHelper.toIntArray(entityTypeIds));
					Set<String> attributeNames = ProfileHelper.getCommonAttributeNames(profileEntities);
					RepositoryProfile profile = ProfileHelper.getRepositoryProfile(profileId);
					for (String attributeName : attributeNames) {
						int attributeType = profile.getAttributeId(attributeName);
						// Only attributes marked for bulk editing are offered.
						if (ProfileHelper.isBulkAttributeType(attributeType)) {
							int attributeSystemType = ProfileHelper.getAttributeSystemType(attributeType);
							PropertyDescriptor propertyDescriptor = new PropertyDescriptor();
							initializePropertyDescriptor(propertyDescriptor, attributeType, attributeSystemType, attributeName);
							// Data type choices are computed from the databases of the selected
							// entities; when there are none, the descriptor falls back to free
							// text.
							if (attributeType == ProfileHelper.PDM_ATTRIBUTE_DATATYPE) {
								propertyDescriptor.setPossibleValues(ExplorerHelper.getPossibleDatatypes(this.repository, this.physicalDataModel, session, businessEntityIds));
								if (propertyDescriptor.getPossibleValues().length == 0) {
									propertyDescriptor.setDataType(PropertyDataType.STRING);
								}
							}
							result.add(propertyDescriptor);
						}
					}
				}
				// Custom attributes need both license features, must apply to every selected
				// entity type and must be editable by the user.
				if(services.getLicense().isLicensedFeature(session , FeatureCode.REPOSITORY_CUSTOM_ATTRIBUTES.getId())){
					if(this.services.getLicense().isLicensedFeature(session , FeatureCode.LOCAL_DOCUMENTATION.getId())) {
						List<CustomAttribute> customAttributes = Arrays.asList(this.repository.listCustomAttributes(session));
						List<CustomAttribute> commonCustomAttributes = getCommonCustomAttributes(customAttributes, entityTypeIds);
						for (CustomAttribute customAttribute : commonCustomAttributes) {
							if (this.services.getAuthorization().canEditCustomAttribute(session, customAttribute)) {
								PropertyDescriptor propertyDescriptor = new PropertyDescriptor();
								initializePropertyDescriptor(propertyDescriptor, customAttribute);
								result.add(propertyDescriptor);
							}
						}
					}
				}
				// Semantic types are offered when the selection includes a type that supports them
				// and the feature is licensed.
				if (ProfileHelper.isWithSemanticType(entityTypeIds)) {
					if(this.services.getLicense().isLicensedFeature(session , FeatureCode.SEMANTIC_TYPES.getId())){
						PropertyDescriptor propertyDescriptor = new PropertyDescriptor();
						propertyDescriptor.setName("Semantic Type(s)");
						propertyDescriptor.setAttributeType(99900001);
						propertyDescriptor.setSystemType(-99);
						propertyDescriptor.setEditable(true);
						propertyDescriptor.setDescription("Add, remove or replace semantic types");
						result.add(propertyDescriptor);
					}
				}
			}
		// Any glossary category or term in the selection offers stewards, subject to manage
		// permission on all the entities.
		if (entityTypeIds.contains(ProfileHelper.GLOSSARY_CATEGORY) || entityTypeIds.contains(ProfileHelper.GLOSSARY_TERM)) {
			if (this.services.getAuthorization().canManageObjects(session, businessEntityIds)) {
				PropertyDescriptor descriptor = new PropertyDescriptor();
				descriptor.setName("Steward(s)");
				descriptor.setAttributeType(99900002);
				descriptor.setSystemType(-99);
				descriptor.setEditable(true);
				descriptor.setDescription("Add, remove or replace stewards");
				result.add(descriptor);
			}
		}
		if(services.getLicense().isLicensedFeature(session , FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId())){
			if(ProfileHelper.isWithSemanticType(entityTypeIds)){
				if(authorization.canManageObjectsData(session ,businessEntityIds)){
					PropertyDescriptor descriptor = new PropertyDescriptor();
					descriptor.setName("Hide Data");
					descriptor.setAttributeType(0);
					descriptor.setSystemType(25);
					descriptor.setDataType(PropertyDataType.ENUM);
					descriptor.setPossibleValues(new String[]{"true","false"});
					descriptor.setDefaultValue("false");
					descriptor.setEditable(true);
					descriptor.setDescription("Hide Profiling/Sample data");
					result.add(descriptor);
				}
			}
		}
		{
			// Labels are offered for every selection without a permission check, and always come
			// last.
			PropertyDescriptor propertyDescriptor = new PropertyDescriptor();
			propertyDescriptor.setName("Label(s)");
			propertyDescriptor.setAttributeType(99900000);
			propertyDescriptor.setSystemType(-99);
			propertyDescriptor.setEditable(true);
			propertyDescriptor.setDescription("Add, remove or replace labels");
			result.add(propertyDescriptor);
		}
		return result;
	}
	
	/**
	 * Linear search returning the first definition with the given id; a null list or no match
	 * returns null.
	 */
	private CustomAttribute getCustomAttributeById(List<CustomAttribute> customAttributes, int attributeId) {
		if (customAttributes != null) {
			for (CustomAttribute customAttribute : customAttributes) {
				if (customAttribute.getId() == attributeId) {
					return customAttribute;
				}
			}
		}
		return null;
	}
	
	/**
	 * Keeps definitions that apply to every given type. An empty type collection keeps all of
	 * them, since isCustomAttributeApplicableToAll is then vacuously true.
	 */
	private List<CustomAttribute> getCommonCustomAttributes(List<CustomAttribute> customAttributes, Collection<Integer> entityTypes) {
		List<CustomAttribute> result = new ArrayList<CustomAttribute>();
		for (CustomAttribute customAttribute : customAttributes) {
			if (isCustomAttributeApplicableToAll(customAttribute, entityTypes)) {
				result.add(customAttribute);
			}
		}
		return result;
	}

	
	/**
	 * Keeps definitions that apply to at least one given type; an empty array keeps none.
	 */
	private List<CustomAttribute> getUnionCustomAttributes(List<CustomAttribute> customAttributes, int[] entityTypes) {
		List<CustomAttribute> result = new ArrayList<CustomAttribute>();
		for (CustomAttribute customAttribute : customAttributes) {
			if (isCustomAttributeApplicableToAny(customAttribute, entityTypes)) {
				result.add(customAttribute);
			}
		}
		return result;
	}
	
	
	private boolean isCustomAttributeApplicableToAll(CustomAttribute customAttribute, Collection<Integer> entityTypes) {
		for (Integer entityType : entityTypes) {
			if (!customAttribute.appliesTo(entityType)) {
				return false;
			}
		}
		return true;
	}
	
	private boolean isCustomAttributeApplicableToAny(CustomAttribute customAttribute, int[] entityTypes) {
		for (int entityType : entityTypes) {
			if (customAttribute.appliesTo(entityType)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Lists expected groups first, in profile order, flagged empty when the entity has no such
	 * group. Existing groups the profile does not expect follow, and are never flagged empty.
	 * Groups in GROUPS_TO_EXCLUDE are left out of both.
	 */
	private List<BusinessGroup> mergeGroups(List<EntityType> expectedGroups, EntityType[] existingGroups) {
		List<BusinessGroup> result = new ArrayList<BusinessGroup>();
		for (EntityType expectedGroup : expectedGroups) {
			if (!ExplorerHelper.containsEntityType(ProfileHelper.GROUPS_TO_EXCLUDE, expectedGroup)) {
				BusinessGroup businessGroup = new BusinessGroup();
				businessGroup.setGroupType(expectedGroup);
				businessGroup.setEmpty(!ExplorerHelper.containsEntityType(existingGroups, expectedGroup));
				result.add(businessGroup);
			}
		}
		for (EntityType existingGroup: existingGroups) {
			if (!ExplorerHelper.containsEntityType(expectedGroups, existingGroup) && 
					!ExplorerHelper.containsEntityType(ProfileHelper.GROUPS_TO_EXCLUDE, existingGroup)) {
				BusinessGroup businessGroup = new BusinessGroup();
				businessGroup.setGroupType(existingGroup);
				businessGroup.setEmpty(false);
				result.add(businessGroup);
			}
		}
		return result;
	}	
	
	/**
	 * Works in two modes. Without a parent, the given ids themselves are decorated as containment
	 * children (system type 1), with actions but without context, and null or empty ids give an
	 * empty list. With a parent, the parent's business relationships are listed and decorated
	 * without context or actions. configId must not be null in either mode.
	 */
	@Override
	public List<BusinessRelationship> listEntityChildren(
		SessionHandle session,
		ObjectIdentifier configId,
		ObjectIdentifier[] businessEntityIds,
		ObjectIdentifier givenParentBusinessEntityId)
		throws AuthenticationException, AuthorizationException,	LicenseException, ServiceException {
		
		if (configId == null) {
			throw new ServiceException(BVI.ERR_INVALID_CONFIG_ID.getMessage());
		}
		if (givenParentBusinessEntityId == null) {
			if (businessEntityIds != null && businessEntityIds.length > 0) {
				Entity[] businessEntites = repository.getBusinessEntities(session, businessEntityIds, null);
				List<BusinessRelationship> result = new ArrayList<BusinessRelationship>();
				ExplorerExecutionContext executionContext = new ExplorerExecutionContext(
						services, session, configId, repository.getObjectsHash(session, 
								RepositoryHelper.getEntityIds(businessEntites)));
				for (int i = 0; i < businessEntites.length; i++) {
					BusinessRelationship businessRelationship = new BusinessRelationship();
					// Model entities among the given ones also get their content name through
					// patchModelEntity.
					BusinessEntity decoratedEntity = createBusinessEntity(session, configId, businessEntites[i], false, true, executionContext);
					patchModelEntity(session, configId, decoratedEntity);
					businessRelationship.setEntity(decoratedEntity);
					RelationshipType relationshipType = new RelationshipType();
					// 1: containment
					relationshipType.setSystemType(1);
					businessRelationship.setRelationshipType(relationshipType);
					result.add(businessRelationship);
				}
				return result;
			}
			else {
				return Collections.emptyList();
			}
		}
		else {
			Relationship[] relationships = repository.listBusinessRelationships(session, givenParentBusinessEntityId, null);
			// Object hashes for the whole batch are fetched once, before decoration.
			ExplorerExecutionContext context = new ExplorerExecutionContext(
					services, session, configId, repository.getObjectsHash(session, RepositoryHelper.getEntityIds(relationships)));
			return createBusinessRelationships(session, configId, relationships, false, false, context, false);
		}
	}

	/**
	 * Lists one page of a group's children, optionally with extra attribute types, decorated with
	 * actions. withContext applies to containment children, and includeEmpty is passed on as the
	 * context flag for other relationship kinds.
	 */
	@Override
	public List<BusinessRelationship> listEntityGroupChildren(
		SessionHandle session,
		ObjectIdentifier configId, 
		ObjectIdentifier groupEntityId,
		EntityType parentEntityType,
		boolean withContext, boolean includeEmpty, AttributeType[] attributeTypes, Page page)
		throws AuthenticationException, AuthorizationException,	LicenseException, ServiceException 
	{
		Relationship[] relationships = repository.listBusinessGroupRelationships(session, groupEntityId, parentEntityType, null, attributeTypes, page);
		ExplorerExecutionContext context = new ExplorerExecutionContext(
				services, session, configId, repository.getObjectsHash(session, RepositoryHelper.getEntityIds(relationships)));
		return createBusinessRelationships(session, configId, relationships, withContext, includeEmpty, context, true);
	}
	
	/**
	 * Counts the group's children for the parent type, with no additional filter string.
	 */
	@Override
	public int countEntityGroupChildren(
		SessionHandle session,
		ObjectIdentifier configId, 
		ObjectIdentifier groupEntityId,
		EntityType parentEntityType)
		throws AuthenticationException, AuthorizationException,	LicenseException, ServiceException 
	{	
		return this.repository.countBusinessGroupRelationships(session, groupEntityId, parentEntityType, (String)null);
	}

	/**
	 * Maps the two flags to a lookup type: both set gives BOTH, only direct gives DIRECT, only
	 * remote gives REMOTE, neither gives NONE.
	 */
	private SemanticParameters.LookupType getLookupType(boolean direct, boolean remote) {
		if (direct && remote) {
			return SemanticParameters.LookupType.BOTH;
		}
		else if (direct) {
			return SemanticParameters.LookupType.DIRECT;
		}
		else if (remote) {
			return SemanticParameters.LookupType.REMOTE;
		}
		else {
			return SemanticParameters.LookupType.NONE;
		}
	}
	
	/**
	 * Returns the semantic usages of the entity, decorated with context and actions; the trailing
	 * true is passed to the lineage service as is.
	 */
	@Override
	public List<BusinessSemanticObject> listEntitySemanticUsages(
		SessionHandle session, 
		ObjectIdentifier configId, 
		ObjectIdentifier businessEntityId) 
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
	{
		Collection<SemanticObject> semanticUsages = services.getLineage().getSemanticUsages(session, configId, businessEntityId, true);
		return getBusinessSemanticObjects(session, configId, semanticUsages);
	}

	@Override
	public List<BusinessSemanticObject> listEntitySemanticDefinitions(
		SessionHandle session, 
		ObjectIdentifier configId, 
		ObjectIdentifier businessEntityId, 
		boolean directDefinicions, boolean remoteDefinicions, boolean directUsagesForward, boolean remoteUsagesForward, 
		boolean directUsagesReverse, boolean remoteUsagesReverse) 
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
	{
		// Definition and forward-usage lookups are derived from flag pairs. Reverse usages take
		// the direct and remote flags directly, and the two fixed true values are passed as is.
		SemanticParameters parameters = new SemanticParameters(
				getLookupType(directDefinicions, remoteDefinicions), 
				getLookupType(directUsagesForward, remoteUsagesForward), 
				directUsagesReverse, true, remoteUsagesReverse, true);
		Collection<SemanticObject> semanticDefinitions = services.getLineage().getSemanticDefinitions(session, configId, businessEntityId, parameters);
		return getBusinessSemanticObjects(session, configId, semanticDefinitions);
	}
	
	/**
	 * Returns the entities whose semantic definitions can be shown: only the given entity when
	 * termOnly is set, otherwise the documentable entities of its model plus its context path.
	 * Definitions for all of them come from a single lineage call keyed by entity id. Entities
	 * without definitions are skipped unless showAllEntities is set, and the kept ones are
	 * decorated with context and actions.
	 */
	@Override
	public List<DocumentedEntity> listDocumentedEntities(
		SessionHandle session, 
		ObjectIdentifier configId, 
		ObjectIdentifier businessEntityId,
		boolean termOnly,
		boolean directDefinicions, boolean remoteDefinicions, boolean directUsagesForward, boolean remoteUsagesForward, 
		boolean directUsagesReverse, boolean showAllEntities) 
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
	{
		List<DocumentedEntity> result = new ArrayList<DocumentedEntity>();
		Entity[] businessEntities;
		if (termOnly) {
			businessEntities = repository.getBusinessEntities(session, new ObjectIdentifier[] { businessEntityId }, null);
		}
		else {
			businessEntities = getDocumentableEntities(session, configId, businessEntityId);
		}
		ObjectIdentifier[] objectIds = new ObjectIdentifier[businessEntities.length];
		for (int i = 0; i < businessEntities.length; i++) {
			objectIds[i] = businessEntities[i].getId();
		}
		// Unlike listEntitySemanticDefinitions, the remote reverse-usage flag is always true here.
		SemanticParameters parameters = new SemanticParameters(
				getLookupType(directDefinicions, remoteDefinicions), 
				getLookupType(directUsagesForward, remoteUsagesForward), 
				directUsagesReverse, true, true, true);
		Map<ObjectIdentifier, Collection<SemanticObject>> semanticDefinitions = this.services.getLineage().getSemanticDefinitions(session, configId, objectIds, parameters);
		ExplorerExecutionContext executionContext = new ExplorerExecutionContext(
			services, session, configId, repository.getObjectsHash(session, 
																RepositoryHelper.getEntityIds(businessEntities)));
		for (Entity businessEntity : businessEntities) {
			List<BusinessSemanticObject> definitions = getBusinessSemanticObjects(session, configId, semanticDefinitions.get(businessEntity.getId()));
			if (definitions.size() > 0 || showAllEntities) {
				DocumentedEntity documentedEntity = new DocumentedEntity();
				BusinessEntity decoratedEntity = createBusinessEntity(session, configId, businessEntity, true, true, executionContext);
				patchModelEntity(session, configId, decoratedEntity);
				documentedEntity.setEntity(decoratedEntity);
				documentedEntity.getDefinitions().addAll(definitions);
				result.add(documentedEntity);
			}
		}
		return result;
	}

	
	/**
	 * Returns the entity's ancestors in the configuration, dropping repository-level entries
	 * (system type -1). The path is walked from its end and each entry inserted at index 0, which
	 * keeps the original order. Without allLevels, the walk stops at the first model met; for
	 * example, a path R, F, M, T with R at repository level gives M, T, or F, M, T with allLevels.
	 * Model entries are then renamed after their content.
	 */
	@Override
	public List<Entity> getContextEntities(SessionHandle session, ObjectIdentifier configId, 
			ObjectIdentifier businessEntityId, boolean startingWithModel, boolean allLevels)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		Entity[] contextEntities = repository.getBusinessEntityPath(session, configId, businessEntityId, startingWithModel);
		List<Entity> result = new ArrayList<Entity>();
		// system types: -1 repository, 9 model
		for (int i = (contextEntities.length - 1); i >= 0; i--) {
			Entity businessEntity = contextEntities[i];
			if (businessEntity.getEntityType().getSystemType() != -1) {
				result.add(0, businessEntity);
				if (!allLevels && businessEntity.getEntityType().getSystemType() == 9) {
					break;
				}
			}
		}
		// Models show the name of their repository content instead of the model name.
		for (Entity businessEntity : result) {
			if (businessEntity.getEntityType().getSystemType() == 9) {
				businessEntity.setName(services.getRepository().getMirEntity(
						session, services.getRepository().getContentId(session, businessEntity.getId()), null).getName());
			}
		}
		return result;
	}
	

	/**
	 * Deletes each entity through the editor service of its model type, only in versions the user
	 * may edit. It returns column-group refreshes for deleted primary keys and, for each delete
	 * dependency, a removal event plus a delete event when the dependency has system type 1.
	 * Entities in other model types are deleted only when they have entity type 10; anything else
	 * is skipped without an event.
	 */
	@Override
	public List<EntityChangeEvent> deleteBusinessEntities(
		SessionHandle session, 
		ObjectIdentifier configId, 
		ObjectIdentifier[] businessEntityIds) 
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		List<EntityChangeEvent> result = new ArrayList<EntityChangeEvent>();
		Entity[] businessEntities = this.repository.getBusinessEntities(session, businessEntityIds, null);
		// Primary keys are handled in a first pass, before any delete runs, so their parent can
		// still be looked up to refresh its columns group.
		for (Entity businessEntity : businessEntities) {
			if (businessEntity.getEntityType().getId() == ProfileHelper.PDM_PRIMARY_KEY) {
				Entity parentEntity = repository.getParentBusinessEntity(session, businessEntity.getId());
				result.add(new GroupEntityChangeEvent(parentEntity.getId(), ProfileHelper.PDM_GROUP_COLUMNS));
			}
		}
		// Ids removed by earlier deletes in this call, taken from what the editors' delete calls
		// return. An entity already in the list is skipped, for example when deleting a table
		// earlier in the call returned its column ids too.
		List<ObjectIdentifier> mirEntityIds = new ArrayList<ObjectIdentifier>();
		for (Entity businessEntity : businessEntities) {
			ObjectIdentifier objectId = businessEntity.getId();
			if (!mirEntityIds.contains(objectId)) {
				Collection<DeleteDependency> deleteDependencies = null;
				ModelInfo modelInfo = repository.getModelInfo(session, objectId);
				if (modelInfo != null) {
					ObjectIdentifier versionId = repository.getVersionId(session, objectId);
					// Only versions the user may edit are touched; other entities are skipped
					// without an event.
					if (ExplorerHelper.isEditableVersion(repository, authorization, session, versionId)) {
						// model types: 106 physical, 108 logical, 109 data set, 409 data mapping, 303 glossary
						if (modelInfo.getType() == 106) {
							// Dependencies are read before the delete call.
							deleteDependencies = this.physicalDataModel.listDeleteDependencies(session, objectId);
							ObjectIdentifier[] results = physicalDataModel.delete(session, objectId);
							for (ObjectIdentifier id : results) {
								mirEntityIds.add(id);
							}
						}
						else if (modelInfo.getType() == 108) {
							deleteDependencies = this.logicalDataModel.listDeleteDependencies(session, objectId);
							ObjectIdentifier[] results = logicalDataModel.delete(session, objectId);
							for (ObjectIdentifier id : results) {
								mirEntityIds.add(id);
							}
						}
						else if (modelInfo.getType() == 109) {
							deleteDependencies = this.dataSetModel.listDeleteDependencies(session, objectId);
							ObjectIdentifier[] results = dataSetModel.delete(session, objectId);
							for (ObjectIdentifier id : results) {
								mirEntityIds.add(id);
							}
						}
						else if (modelInfo.getType() == 409) {
							deleteDependencies = this.dataMappingEditor.listDeleteDependencies(session, objectId); 
							ObjectIdentifier[] results = dataMappingEditor.delete(session, objectId);
							for (ObjectIdentifier id : results) {
								mirEntityIds.add(id);
							}
						}
						else if (modelInfo.getType() == 303) {
							deleteDependencies = this.dataMappingEditor.listDeleteDependencies(session, objectId); 
							glossary.delete(session, objectId);
							mirEntityIds.add(objectId);
						}
						else if (businessEntity.getEntityType().getId() == 10) {
							// Outside the editor model types, entity type 10 is deleted through
							// the documenter and gets its own delete event.
							documenter.deleteDiagram(session, objectId);
							mirEntityIds.add(objectId);
							result.add(new DeleteEntityChangeEvent(objectId));
						}
					}
				}
				// A dependency of system type 1 adds a delete event for the entity being deleted,
				// once per such dependency.
				if (deleteDependencies != null) {
					for (DeleteDependency deleteDependency : deleteDependencies) {
						result.add(new RemoveEntityChangeEvent(deleteDependency));
						if (deleteDependency.getSystemType() == 1) {
							result.add(new DeleteEntityChangeEvent(objectId));
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Applies attribute changes one by one and returns the matching events. Synthetic attribute
	 * types are handled first for any model: 99900000 labels, 99900001 semantic types, 99900004
	 * collections and 99900003 glossary term. The rest go to the editor of the object's model
	 * type. Only when no model type matches are custom, business-name, business-description and
	 * data-hide values, and attribute ids 174 and 65, written through the documenter. A change
	 * that fits none of these produces no event.
	 */
	@Override
	public List<EntityChangeEvent> updateBusinessEntitiesAttributes(
		SessionHandle session, 
		ObjectIdentifier configId, 
		EntityAttributeChange[] entityAttributeChanges)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		List<EntityChangeEvent> result = new ArrayList<EntityChangeEvent>();
		for (EntityAttributeChange entityAttributeChange : entityAttributeChanges) {
			ObjectIdentifier objectId = entityAttributeChange.getEntityId();
			AttributeType attributeType = new AttributeType(
					entityAttributeChange.getAttributeType(), entityAttributeChange.getAttributeSystemType());
			Attribute attribute = new Attribute(attributeType, entityAttributeChange.getValue());
			// Model info is fetched for every change, even when a synthetic branch does not use
			// it.
			ModelInfo modelInfo = repository.getModelInfo(session, objectId);
			if (entityAttributeChange.getAttributeType() == 99900000) {
				RepositoryHelper.updateEntityLabels(
						session, objectId, JsonUtil.deserializeStringArray(entityAttributeChange.getValue()));
				result.add(new SetEntityChangeEvent(entityAttributeChange));
			}
			else if (entityAttributeChange.getAttributeType() == 99900001) {
				// After the update, the stored semantic types are read back into the change, so
				// the event carries the stored value rather than what the client sent.
				RepositoryHelper.updateEntitySemanticTypes(
						session, objectId, JsonUtil.deserializeStringArray(entityAttributeChange.getValue()));
				List<AssignedSemanticType> semanticTypes = RepositoryHelper.getEntitySemanticTypes(session, objectId);
				entityAttributeChange.setValue(ExplorerHelper.serializeSemanticTypesArray(semanticTypes));
				result.add(new SetEntityChangeEvent(entityAttributeChange));
			}
			else if (entityAttributeChange.getAttributeType() == 99900004) {
				// Collections are deserialized from JSON and, like semantic types, read back after
				// the update, so the event reflects the stored state.
				RepositoryHelper.updateEntityCollections(
						session, objectId, JsonUtil.deserializeListFromJson(entityAttributeChange.getValue(), AssignedCollection.class));
				List<AssignedCollection> collections = RepositoryHelper.getEntityCollections(session, objectId);
				entityAttributeChange.setValue(JsonUtil.serializeToJson(collections));
				result.add(new SetEntityChangeEvent(entityAttributeChange));
			}
			else if (entityAttributeChange.getAttributeType() == 99900003) {
				// A null deserialized entity clears the term.
				AssignedEntity assignedEntity = ExplorerHelper.deserializeEntity(entityAttributeChange.getValue());
				this.documenter.setGlossaryTerm(session, objectId, 
						assignedEntity != null ? assignedEntity.getEntityId() : null);
				result.add(new SetEntityChangeEvent(entityAttributeChange));
			}
			else if (modelInfo.getType() == 106) {
				// After the domain is set, datatype, length and scale are re-read and each
				// announced in its own event, ahead of the domain event itself.
				if (entityAttributeChange.getAttributeType() == ProfileHelper.PDM_UI_ATTRIBUTE_COLUMN_DOMAIN) {
					AssignedEntity assignedEntity = ExplorerHelper.deserializeEntity(entityAttributeChange.getValue());
					this.physicalDataModel.setDomain(session, objectId, 
							assignedEntity != null ? assignedEntity.getEntityId() : null);
					
					AttributeType datatypeAttributeType = new AttributeType(ProfileHelper.PDM_ATTRIBUTE_DATATYPE);
					AttributeType lengthAttributeType = new AttributeType(ProfileHelper.PDM_ATTRIBUTE_LENGTH);
					AttributeType scaleAttributeType = new AttributeType(ProfileHelper.PDM_ATTRIBUTE_SCALE);
					Entity entity = this.services.getRepository().getBusinessEntity(session, objectId, 
							new AttributeType[] { datatypeAttributeType, lengthAttributeType, scaleAttributeType });
					
					result.add(new SetEntityChangeEvent(objectId, ProfileHelper.PDM_ATTRIBUTE_DATATYPE, 0, entity.getStringValue(datatypeAttributeType)));
					result.add(new SetEntityChangeEvent(objectId, ProfileHelper.PDM_ATTRIBUTE_LENGTH, 0, entity.getStringValue(lengthAttributeType)));
					result.add(new SetEntityChangeEvent(objectId, ProfileHelper.PDM_ATTRIBUTE_SCALE, 0, entity.getStringValue(scaleAttributeType)));
					result.add(new SetEntityChangeEvent(entityAttributeChange));
				}
				else if (entityAttributeChange.getAttributeType() == ProfileHelper.PDM_UI_ATTRIBUTE_RELATIONSHIP_KEY) {
					// After the key is set, the recomputed column-map operation text is sent as a
					// second event.
					AssignedEntity assignedEntity = ExplorerHelper.deserializeEntity(entityAttributeChange.getValue());
					this.physicalDataModel.setRelationshipKey(session, objectId, 
							assignedEntity != null ? assignedEntity.getEntityId() : null);
					result.add(new SetEntityChangeEvent(entityAttributeChange));
					String operationText = physicalDataModel.getOperationText(session, objectId, null);
					result.add(new SetEntityChangeEvent(objectId, ProfileHelper.PDM_ATTRIBUTE_COLUMN_MAP, 0, operationText));
				}
				else {
					// Other physical attributes, including business name and description on
					// physical models, go to the physical model editor, because model-type
					// branches are checked before the system-type fallback.
					this.physicalDataModel.setAttribute(session, entityAttributeChange.getEntityId(), attribute, null);
					result.add(new SetEntityChangeEvent(entityAttributeChange));
				}
			}
			else if (modelInfo.getType() == 108) {
				this.logicalDataModel.setAttribute(session, entityAttributeChange.getEntityId(), attribute, null);
				result.add(new SetEntityChangeEvent(entityAttributeChange));
			}
			else if (modelInfo.getType() == 109) {
				this.dataSetModel.setAttribute(session, entityAttributeChange.getEntityId(), attribute, null);
				result.add(new SetEntityChangeEvent(entityAttributeChange));
			}
			else if (modelInfo.getType() == 303) {
				// For glossary objects, 99900002 carries steward ids; the stored stewards are read
				// back as JSON into the event.
				if (entityAttributeChange.getAttributeType() == 99900002) {
					ObjectIdentifier[] stewards = JsonUtil.deserializeObjectIdentifierArray(entityAttributeChange.getValue());
					glossary.setStewards(session, objectId, stewards);
					List assignedStewards = RepositoryHelper.getEntityStewards(session, objectId);
					entityAttributeChange.setValue(JsonUtil.serializeToJson(assignedStewards));
					result.add(new SetEntityChangeEvent(entityAttributeChange));
				}
				else {
					this.glossary.setAttribute(session, objectId, attribute);
					result.add(new SetEntityChangeEvent(entityAttributeChange));
				}
			}
			else if (modelInfo.getType() == 409) {
				this.dataMappingEditor.setAttribute(session, entityAttributeChange.getEntityId(),	attribute);
				result.add(new SetEntityChangeEvent(entityAttributeChange));
			}
			// system types 14, 22, 23, 25: custom attribute, business name/description, data hide
			else if (attributeType.getSystemType() == 14 
					|| attributeType.getSystemType() == 22
					|| attributeType.getSystemType() == 23
					|| attributeType.getSystemType() == 25
					|| attributeType.getId() == 174 || attributeType.getId() == 65) {
				// The documenter call receives an empty string as its last argument.
				this.services.getDocumenter().setAttribute(session, objectId, attribute, "");	
				result.add(new SetEntityChangeEvent(entityAttributeChange));
			}
		}
		return result;
	}
	
	/**
	 * Creates glossary relationships only; descriptors whose source is outside a glossary model
	 * are ignored. Each link yields group refresh events chosen by relationship type. For
	 * synonyms, these are the source's references plus the references of every synonym listed
	 * after linking; for other types, the groups on each side that show the relationship.
	 */
	@Override
	public List<EntityChangeEvent> createBusinessRelationships(
		SessionHandle session, 
		ObjectIdentifier configId, 
		RelationshipDescriptor[] relationshipDescriptors)
		throws AuthenticationException, AuthorizationException,ServiceException 
	{
		List<EntityChangeEvent> result = new ArrayList<EntityChangeEvent>();
		for (RelationshipDescriptor descriptor : relationshipDescriptors) {
			// The source entity's model decides whether the relationship is handled at all.
			ModelInfo modelInfo = repository.getModelInfo(session, descriptor.getSourceEntityId());
			if (modelInfo.getType() == 303) {
				int relationshipType = descriptor.getRelationshipType();
				ObjectIdentifier sourceId = descriptor.getSourceEntityId();
				ObjectIdentifier destinationId = descriptor.getDestinationEntityId();
				if (relationshipType == GlossaryConstants.TERM__SYNONYM__TERM_ID || 
						relationshipType == GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID) {
					this.glossary.link(session, sourceId, destinationId, relationshipType);
					result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCES));
					// References are listed after linking, so the new synonym's group is refreshed
					// as well.
					Relationship[] relationships = this.repository.listBusinessGroupRelationships(
							session, sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCES, null, null, Page.ALL);
					for (Relationship relationship : relationships) {
						if (relationship.getRelationshipType().getId() == GlossaryConstants.TERM__SYNONYM__TERM_ID || 
							relationship.getRelationshipType().getId() == GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID) {
							result.add(new GroupEntityChangeEvent(relationship.getEntity().getId(), ProfileHelper.GLOSSARY_GROUP_REFERENCES));
						}
					}
				}
				else {
					this.glossary.link(session, sourceId, destinationId, relationshipType);
					// These term-to-term types appear in the references group on both sides.
					if (relationshipType == GlossaryConstants.TERM__REPRESENTS__TERM_ID || 
							relationshipType == GlossaryConstants.TERM__REPRESENTED_BY__TERM_ID ||
							relationshipType == GlossaryConstants.TERM__MORE_GENERAL__TERM_ID || 
							relationshipType == GlossaryConstants.TERM__MORE_SPECIFIC__TERM_ID ||
							relationshipType == GlossaryConstants.TERM__CONTAINS__TERM_ID || 
							relationshipType == GlossaryConstants.TERM__CONTAINED_BY__TERM_ID) {
						result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCES));
						result.add(new GroupEntityChangeEvent(destinationId, ProfileHelper.GLOSSARY_GROUP_REFERENCES));
					}
					else if (relationshipType == GlossaryConstants.TERM__REFERENCED_BY__CATEGORY_ID) {
						// Category links refresh the terms group on the category side and the
						// referenced-by-category group on the term side, whichever side is the
						// source.
						result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCED_BY_CATEGORY));
						result.add(new GroupEntityChangeEvent(destinationId, ProfileHelper.GLOSSARY_GROUP_TERMS));
					}
					else if (relationshipType == GlossaryConstants.CATEGORY__REFERENCE__TERM_ID) {
						result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_TERMS));
						result.add(new GroupEntityChangeEvent(destinationId, ProfileHelper.GLOSSARY_GROUP_REFERENCED_BY_CATEGORY));
					}
					else if (relationshipType == GlossaryConstants.TERM__SEE_ALSO__TERM_ID) {
						// See-also links are refreshed only on the source side.
						result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCES));
					}
				}
			}
		}
		return result;
	}	
	
	/**
	 * Mirrors createBusinessRelationships for glossary links. It also removes a column from a
	 * primary or candidate key in physical models, which refreshes the key's columns group and
	 * that of the column's parent. Other descriptors are ignored.
	 */
	@Override
	public List<EntityChangeEvent> deleteBusinessRelationships(
		SessionHandle session, 
		ObjectIdentifier configId, 
		RelationshipDescriptor[] relationshipDescriptors)
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException 
	{
		List<EntityChangeEvent> result = new ArrayList<EntityChangeEvent>();
		for (RelationshipDescriptor descriptor : relationshipDescriptors) {
			ModelInfo modelInfo = repository.getModelInfo(session, descriptor.getSourceEntityId());
			if (modelInfo.getType() == 303) {
				int relationshipType = descriptor.getRelationshipType();
				ObjectIdentifier sourceId = descriptor.getSourceEntityId();
				ObjectIdentifier destinationId = descriptor.getDestinationEntityId();
				if (relationshipType == GlossaryConstants.TERM__SYNONYM__TERM_ID || 
						relationshipType == GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID) {
					// synonyms are collected before unlinking so that all of them get refreshed
					result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCES));
					Relationship[] relationships = this.repository.listBusinessGroupRelationships(
							session, sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCES, null, null, Page.ALL);
					for (Relationship relationship : relationships) {
						if (relationship.getRelationshipType().getId() == GlossaryConstants.TERM__SYNONYM__TERM_ID || 
							relationship.getRelationshipType().getId() == GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID) {
							result.add(new GroupEntityChangeEvent(relationship.getEntity().getId(), ProfileHelper.GLOSSARY_GROUP_REFERENCES));
						}
					}
					this.glossary.unLink(session, sourceId, destinationId, relationshipType);
				}
				else {
					this.glossary.unLink(session, sourceId, destinationId, relationshipType);
					if (relationshipType == GlossaryConstants.TERM__REPRESENTS__TERM_ID || 
							relationshipType == GlossaryConstants.TERM__REPRESENTED_BY__TERM_ID ||
							relationshipType == GlossaryConstants.TERM__MORE_GENERAL__TERM_ID || 
							relationshipType == GlossaryConstants.TERM__MORE_SPECIFIC__TERM_ID ||
							relationshipType == GlossaryConstants.TERM__CONTAINS__TERM_ID || 
							relationshipType == GlossaryConstants.TERM__CONTAINED_BY__TERM_ID) {
						result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCES));
						result.add(new GroupEntityChangeEvent(destinationId, ProfileHelper.GLOSSARY_GROUP_REFERENCES));
					}
					else if (relationshipType == GlossaryConstants.TERM__REFERENCED_BY__CATEGORY_ID) {
						result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCED_BY_CATEGORY));
						result.add(new GroupEntityChangeEvent(destinationId, ProfileHelper.GLOSSARY_GROUP_TERMS));
					}
					else if (relationshipType == GlossaryConstants.CATEGORY__REFERENCE__TERM_ID) {
						result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_TERMS));
						result.add(new GroupEntityChangeEvent(destinationId, ProfileHelper.GLOSSARY_GROUP_REFERENCED_BY_CATEGORY));
					}
					else if (relationshipType == GlossaryConstants.TERM__SEE_ALSO__TERM_ID) {
						result.add(new GroupEntityChangeEvent(sourceId, ProfileHelper.GLOSSARY_GROUP_REFERENCES));
					}
				}
			}
			else if (modelInfo.getType() == 106 && 
					(descriptor.getSourceEntityType() == ProfileHelper.PDM_PRIMARY_KEY || 
					 descriptor.getSourceEntityType() == ProfileHelper.PDM_CANDIDATE_KEY) && 
					(descriptor.getDestinationEntityType() == ProfileHelper.PDM_COLUMN || 
					 descriptor.getDestinationEntityType() == ProfileHelper.PDM_PRIMARY_KEY_COLUMN)) {
				// Only a primary or candidate key as source and a column or primary-key column as
				// destination reach this branch.
				this.physicalDataModel.removeKeyColumns(session, 
						descriptor.getSourceEntityId(), new ObjectIdentifier[] { descriptor.getDestinationEntityId() });
				result.add(new GroupEntityChangeEvent(descriptor.getSourceEntityId(), ProfileHelper.PDM_GROUP_COLUMNS));
				// The column's parent, whose columns group also changes, is looked up after the
				// removal.
				Entity parentEntity = repository.getParentBusinessEntity(session, descriptor.getDestinationEntityId());
				result.add(new GroupEntityChangeEvent(parentEntity.getId(), ProfileHelper.PDM_GROUP_COLUMNS));
			}
		}
		return result;
	}
	
	/**
	 * Collects the entities of the documentable types within the entity's own model, identified by
	 * the model id of businessEntityId, followed by the entity's context path.
	 */
	private Entity[] getDocumentableEntities(SessionHandle session, ObjectIdentifier configId, ObjectIdentifier businessEntityId) 
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
	{
		int[] documentableEntityTypes = getDocumentableEntityTypes(session, configId, businessEntityId);
		List<Entity> result = new ArrayList<Entity>();
		// All pages are requested.
		Entity[] businessEntities = repository.listBusinessEntities(session, configId, new int[] { businessEntityId.getModelId() }, documentableEntityTypes, null, Page.ALL);
		for (Entity businessEntity : businessEntities) {
			result.add(businessEntity);
		}
		Entity[] contextEntities = repository.getBusinessEntityPath(session, configId, businessEntityId, false);
		for (Entity businessEntity : contextEntities) {
			result.add(businessEntity);
		}
		return result.toArray(new Entity[result.size()]);
	}

	/**
	 * Fixed documentable types for one report profile. getDocumentableEntityTypes returns this
	 * same array on every call, so callers must not modify it.
	 */
	private static final int[] SAP_BO_WEBI_DOCUMENTABLE_ENTITIES = new int[] { 
		ProfileHelper.BO_WEBI_PAGE_BODY, ProfileHelper.BO_WEBI_CELL, ProfileHelper.BO_WEBI_DATA_PROVIDER, 
		ProfileHelper.BO_WEBI_DETAIL_RESULT, ProfileHelper.BO_WEBI_DETAIL_VARIABLE, ProfileHelper.BO_WEBI_DIMENSION_RESULT,
		ProfileHelper.BO_WEBI_DIMENSION_VARIABLE, ProfileHelper.BO_WEBI_PAGE_FOOTER, 
		ProfileHelper.BO_WEBI_PAGE_HEADER, ProfileHelper.BO_WEBI_MEASURE_RESULT, ProfileHelper.BO_WEBI_MEASURE_VARIABLE, 
		ProfileHelper.BO_WEBI_QUERY, ProfileHelper.BO_WEBI_QUERY_FILTER, 
		ProfileHelper.BO_WEBI_REPORT_RECTANGLE, ProfileHelper.BO_WEBI_REPORT_CHART, ProfileHelper.BO_WEBI_REPORT_CROSSTAB, 
		ProfileHelper.BO_WEBI_REPORT_FILTER, ProfileHelper.BO_WEBI_REPORT_LIST, ProfileHelper.BO_WEBI_REPORT_PAGE, 
		ProfileHelper.BO_WEBI_REPORT_TABLE, ProfileHelper.BO_WEBI_REPORT_SECTION, ProfileHelper.BO_WEBI_REPORT_TEXT, 
		ProfileHelper.BO_WEBI_DOCUMENT, ProfileHelper.BO_WEBI_MODEL };

	/**
	 * Fixed documentable types for a second report profile, shared in the same way as the array
	 * above.
	 */
	private static final int[] SAP_BO_DESKI_DOCUMENTABLE_ENTITIES = new int[] { 
		ProfileHelper.BO_DESKI_PAGE_BODY, ProfileHelper.BO_DESKI_CELL, ProfileHelper.BO_DESKI_DATA_PROVIDER, 
		ProfileHelper.BO_DESKI_DETAIL_RESULT, ProfileHelper.BO_DESKI_DETAIL_VARIABLE, ProfileHelper.BO_DESKI_DIMENSION_RESULT,
		ProfileHelper.BO_DESKI_DIMENSION_VARIABLE, ProfileHelper.BO_DESKI_PAGE_FOOTER, 
		ProfileHelper.BO_DESKI_PAGE_HEADER, ProfileHelper.BO_DESKI_MEASURE_RESULT, ProfileHelper.BO_DESKI_MEASURE_VARIABLE, 
		ProfileHelper.BO_DESKI_QUERY, ProfileHelper.BO_DESKI_QUERY_FILTER, 
		ProfileHelper.BO_DESKI_REPORT_RECTANGLE, ProfileHelper.BO_DESKI_REPORT_CHART, ProfileHelper.BO_DESKI_REPORT_CROSSTAB, 
		ProfileHelper.BO_DESKI_REPORT_FILTER, ProfileHelper.BO_DESKI_REPORT_LIST, ProfileHelper.BO_DESKI_REPORT_PAGE, 
		ProfileHelper.BO_DESKI_REPORT_TABLE, ProfileHelper.BO_DESKI_REPORT_SECTION, ProfileHelper.BO_DESKI_REPORT_TEXT, 
		ProfileHelper.BO_DESKI_DOCUMENT, ProfileHelper.BO_DESKI_MODEL };

	/**
	 * Fixed documentable types for a third report profile, shared in the same way as the arrays
	 * above.
	 */
	private static final int[] SAP_BO_CRYSTAL_DOCUMENTABLE_ENTITIES = new int[] { 
		ProfileHelper.BO_CRST_ALIAS_COLUMN, ProfileHelper.BO_CRST_ALIAS_TABLE, ProfileHelper.BO_CRST_PAGE_BODY, 
		ProfileHelper.BO_CRST_CELL, ProfileHelper.BO_CRST_FIELD, ProfileHelper.BO_CRST_FILTER, 
		ProfileHelper.BO_CRST_PAGE_FOOTER, ProfileHelper.BO_CRST_PAGE_HEADER, ProfileHelper.BO_CRST_JOIN, 
		ProfileHelper.BO_CRST_PARAMETER_ANSWER, ProfileHelper.BO_CRST_PARAMETER_PROMPT, ProfileHelper.BO_CRST_PROCEDURE_QUERY, 
		ProfileHelper.BO_CRST_REPORT_RECTANGLE, ProfileHelper.BO_CRST_REPORT_CHART, ProfileHelper.BO_CRST_REPORT_CROSSTAB, 
		ProfileHelper.BO_CRST_REPORT_FIELD, ProfileHelper.BO_CRST_REPORT_FILTER, ProfileHelper.BO_CRST_REPORT_LIST, 
		ProfileHelper.BO_CRST_REPORT_PAGE, ProfileHelper.BO_CRST_REPORT_TABLE, ProfileHelper.BO_CRST_SQL_QUERY, 
		ProfileHelper.BO_CRST_REPORT_SECTION, ProfileHelper.BO_CRST_REPORT_TEXT, ProfileHelper.BO_CRST_UNIVERSE_QUERY, 
		ProfileHelper.BO_CRST_XML_QUERY, ProfileHelper.BO_CRST_REPORT, ProfileHelper.BO_CRST_MODEL };

	/**
	 * Chooses which entity types count as documentable from the business profile of the entity's
	 * model: fixed lists for certain report profiles, and every entity type of the profile
	 * otherwise. Missing model info gives an empty array.
	 */
	private int[] getDocumentableEntityTypes(SessionHandle session, ObjectIdentifier configId, ObjectIdentifier businessEntityId) 
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		ModelInfo modelInfo = repository.getModelInfo(session, businessEntityId);
		if (modelInfo != null) {
			int profileId = modelInfo.getBusinessProfileId();
			if (profileId == ProfileIds.TABLEAU__TABLEAUDIRECTORY || profileId == ProfileIds.TABLEAU__WORKBOOK) {
				return new int[] { 
					ProfileHelper.TABLEAU_PROJECT, ProfileHelper.TABLEAU_WORKBOOK, ProfileHelper.TABLEAU_DASHBOARD, 
					ProfileHelper.TABLEAU_WORKSHEET, ProfileHelper.TABLEAU_UNPUBLISHED_WORKSHEET, 
					ProfileHelper.TABLEAU_DIMENSION, ProfileHelper.TABLEAU_MEASURE };
			}
			else if (profileId == ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE) {
				return SAP_BO_WEBI_DOCUMENTABLE_ENTITIES;
			}
			else if (profileId == ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE) {
				return SAP_BO_DESKI_DOCUMENTABLE_ENTITIES;
			}
			else if (profileId == ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT) {
				return SAP_BO_CRYSTAL_DOCUMENTABLE_ENTITIES;
			}
			else {
				RepositoryProfile repositoryProfile = RepositoryProfiles.getProfile(profileId);
				List<EntityType> entityTypes = repositoryProfile.getEntityTypes();
				int[] result = new int[entityTypes.size()];
				for (int i = 0; i < entityTypes.size(); i++) {
					result[i] = entityTypes.get(i).getId();
				}
				return result;
			}
		}
		return new int[0];
	}
	
	/**
	 * Decorates each semantic object's entity with context and actions after one hash lookup,
	 * copying the mapping id and type.
	 */
	private List<BusinessSemanticObject> getBusinessSemanticObjects(
		SessionHandle session, ObjectIdentifier configId, Collection<SemanticObject> semanticObjects) 
		throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
	{
		List<BusinessSemanticObject> result = new ArrayList<BusinessSemanticObject>();
		List<ObjectIdentifier> entityIds = new ArrayList<ObjectIdentifier>();
		for (SemanticObject semanticObject : semanticObjects) {
			// Semantic objects without an entity are left out of the hash lookup.
			if (semanticObject.getEntity() != null) {
				entityIds.add(semanticObject.getEntity().getId());
			}
		}
		ExplorerExecutionContext executionContext = new ExplorerExecutionContext(
				services, session, configId, this.repository.getObjectsHash(session, 
						entityIds.toArray(new ObjectIdentifier[entityIds.size()])));
		for (SemanticObject semanticSide : semanticObjects) {
			BusinessSemanticObject businessSemanticObject = new BusinessSemanticObject();
			businessSemanticObject.setSemanticMappingId(semanticSide.getSemanticMappingId());
			businessSemanticObject.setType(semanticSide.getType());
			BusinessEntity businessEntity = createBusinessEntity(session, configId, 
					semanticSide.getEntity(), true, true, executionContext);
			patchModelEntity(session, configId, businessEntity);
			businessSemanticObject.setEntity(businessEntity);
			result.add(businessSemanticObject);
		}
		return result;
	}
	
	/**
	 * WARNING: This method should be used very carefully as it executes multiple database queries
	 */
	private List<BusinessRelationship> createBusinessRelationships(
		SessionHandle session, ObjectIdentifier configId, 
		Relationship[] relationships, boolean withContext, boolean withOtherContext, ExplorerExecutionContext executionContext, boolean withActions) 
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		// A null relationship array returns null rather than an empty list.
		if (relationships != null) {
			List<BusinessRelationship> result = new ArrayList<BusinessRelationship>();
			for (int i = 0; i < relationships.length; i++) {
				result.add(createBusinessRelationship(
						session, configId, relationships[i], withContext, withOtherContext, executionContext, withActions));
			}
			return result;
		}
		else {
			return null;
		}
	}
	
	/**
	 * WARNING: This method should be used very carefully as it executes multiple database queries
	 */
	private BusinessRelationship createBusinessRelationship(
		SessionHandle session, ObjectIdentifier configId, Relationship relationship, boolean withContext, 
		boolean withOtherContext, ExplorerExecutionContext executionContext, boolean withActions) 
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		// Chooses context by relationship kind: containment children (system type 1) get context
		// when withContext is set, other kinds when withOtherContext is set. For example,
		// withContext false and withOtherContext true give context to a reference but not to a
		// child.
		BusinessRelationship businessRelationship = new BusinessRelationship();
		// system type 1: containment
		boolean entityWithContext = 
				(withContext && relationship.getRelationshipType().getSystemType() == 1) ||
				(withOtherContext && relationship.getRelationshipType().getSystemType() != 1);
		BusinessEntity decoratedEntity = createBusinessEntity(session, configId, relationship.getEntity(), entityWithContext, withActions, executionContext);
		patchModelEntity(session, configId, decoratedEntity);
		businessRelationship.setEntity(decoratedEntity);
		// Containment children without context get an empty context array, not null.
		if (!entityWithContext && relationship.getRelationshipType().getSystemType() == 1) {
			businessRelationship.getEntity().setContextEntities(new Entity[0]);
		}
		businessRelationship.setRelationshipType(relationship.getRelationshipType());
		businessRelationship.setPosition(relationship.getPosition());
		return businessRelationship;
	}
	
	/**
	 * WARNING: This method should be used very carefully as it executes multiple database queries
	 */
	private List<BusinessEntity> createBusinessEntities(
		SessionHandle session, ObjectIdentifier configId, 
		Entity[] entities, boolean withContext, ExplorerExecutionContext executionContext, boolean withActions) 
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		// A null entity array returns null; each entity is decorated and then patched if it is a
		// model.
		if (entities != null) {
			List<BusinessEntity> result = new ArrayList<BusinessEntity>();
			for (int i = 0; i < entities.length; i++) {
				BusinessEntity decoratedEntity = createBusinessEntity(
						session, configId, entities[i], withContext, withActions, executionContext);
				patchModelEntity(session, configId, decoratedEntity);
				result.add(decoratedEntity);
			}
			return result;
		}
		else {
			return null;
		}
	}
	
	/**
	 * WARNING: This method should be used very carefully as it executes multiple database queries
	 */
	private BusinessEntity createBusinessEntity(
		SessionHandle session, ObjectIdentifier configId, 
		Entity businessEntity, 
		boolean withContext, boolean withActions, ExplorerExecutionContext executionContext) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException 
	{
		
		// Decorates one entity: copies name, id, type and attributes, and takes the stable id from
		// the execution context. It optionally adds the context path up to the model and the list
		// actions, rewrites relationship column maps and the last-modified date in place, and sets
		// editability, glossary workflow actions and deletability.
		BusinessEntity decoratedEntity = new BusinessEntity();
		decoratedEntity.setName(businessEntity.getName());
		decoratedEntity.setId(businessEntity.getId());
		decoratedEntity.setEntityType(businessEntity.getEntityType());
		decoratedEntity.setAttributes(businessEntity.getAttributes());
		decoratedEntity.setStableId(executionContext.getStableId(businessEntity.getId()));

		if (withContext) {
			// The context stops at the nearest model and skips repository-level entries.
			List<Entity> contextEntities = getContextEntities(session, configId, businessEntity.getId(), false, false);
			decoratedEntity.setContextEntities(contextEntities.toArray(new Entity[contextEntities.size()]));
		}
		
		if (withActions) {
			List<BusinessAction> actions = getListActions(session, configId, businessEntity, executionContext);
			decoratedEntity.getActions().addAll(actions);
		}
	
		// Relationship column maps become operation text, changed in place on the attributes
		// returned by getAttributes.
		if (businessEntity.getEntityType().getId() == ProfileHelper.PDM_RELATIONSHIP) {
			for (Iterator<Attribute> iter = Arrays.asList(businessEntity.getAttributes()).iterator(); iter.hasNext(); ) {
				Attribute attribute = iter.next();
				if (attribute.getType().getId() == ProfileHelper.PDM_ATTRIBUTE_COLUMN_MAP) {
					attribute.setValue(this.physicalDataModel.getOperationText(session, businessEntity.getId(), attribute.getValue()));
				}
			}
		}
		
		Attribute lastModifiedDateAttribute = businessEntity.getAttribute(AttributeSystemType.LAST_MODIFIED_DATE);
		if (lastModifiedDateAttribute != null) {
			// The last-modified value is rewritten as milliseconds since the epoch, in decimal,
			// matching the DATE_AS_LONG data type used for it in getEntityProperties.
			lastModifiedDateAttribute.setValue(String.valueOf(lastModifiedDateAttribute.toDate().getTime()));
		}
		
		ModelInfo modelInfo = repository.getModelInfo(session, businessEntity.getId());
		// Editability comes from the execution context for the object's version; glossary objects
		// are also locked when the glossary reports them not editable.
		boolean modelEditable = executionContext.isVersionEditable(repository.getVersionId(session, businessEntity.getId()));

		if (modelInfo != null && modelInfo.getType() == 303) {
			if (!glossary.isEditableAttribute(session, businessEntity.getId(), null)) {
				modelEditable = false;
			}
			// The ids of the workflow actions available for the glossary object are stored as
			// strings.
			WorkflowAction[] actions = glossary.getWorkflowActions(session, businessEntity.getId());
			String[] actionNames = new String[actions.length];
			for (int i = 0; i < actions.length; i++) {
				actionNames[i] = actions[i].getId();
			}
			decoratedEntity.setWorkflowActions(actionNames);
		}
		decoratedEntity.setModelEditable(modelEditable);
		// Deletability is computed with its own repository and permission calls, not from the
		// execution context.
		decoratedEntity.setDeletable(isDeletableEntity(session, decoratedEntity));
		return decoratedEntity;
	}
	
	
	/**
	 * An entity is deletable only in an editable version (update permission, not read-only) and
	 * when the editor of its model type agrees; for model types 107 and 105, only entity type 10
	 * qualifies. Without model info, the answer is false.
	 */
	public boolean isDeletableEntity(SessionHandle session, Entity entity ) 
			throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		ModelInfo modelInfo = this.repository.getModelInfo(session, entity.getId());
		ObjectIdentifier versionId = this.repository.getVersionId(session, entity.getId());
		boolean modelEditable = this.authorization.canUpdateObject(session, versionId) && !this.repository.isVersionReadOnly(session, versionId);
		if(!modelEditable) {
			return false;
		}
		if (modelInfo != null) {
			if (modelInfo.getType() == 106) {
				return ((EditableModelInternal)this.physicalDataModel).isDeletableEntity(session, entity);
			}
			else if (modelInfo.getType() == 107 ||
					modelInfo.getType() == 105) {
				// only diagrams can be deleted
				return entity.getEntityType().getId() == 10;
			}
			else if (modelInfo.getType() == 109) {
				return ((EditableModelInternal)this.dataSetModel).isDeletableEntity(session, entity);
			}
			else if (modelInfo.getType() == 108) {
				return ((EditableModelInternal)this.logicalDataModel).isDeletableEntity(session, entity);
			}
			else if (modelInfo.getType() == 409) {
				return this.dataMappingEditor.isDeletableEntity( session, entity );
			}
			else if(entity.getEntityType().getId()==0 && entity.getEntityType().getSystemType() == 3 ){
				// Entities with type id 0 and system type 3 are deletable in any model type not
				// handled above, and this check comes before the glossary's.
				return true;
			}
			else if (modelInfo.getType() == 303 ) {
				return this.glossary.isDeletableEntity(session, entity);
			}
		}
		return false;
	}
	
	/**
	 * For model entities, every name attribute (system type 1) and an existing description
	 * attribute are overwritten as well; no description attribute is added when there is none.
	 */
	private void patchModelEntity(SessionHandle session, ObjectIdentifier configId, Entity businessEntity) throws AuthorizationException, AuthenticationException, ServiceException {
		// 9: model; name and description come from the repository content
		if (businessEntity.getEntityType().getSystemType() == 9) {
			Entity entity2 = services.getRepository().getMirEntity(session, services.getRepository().getContentId(session, businessEntity.getId()), new AttributeType[] { AttributeSystemType.DESCRIPTION });
			businessEntity.setName(entity2.getName());
			for (Iterator<Attribute> iter = Arrays.asList(businessEntity.getAttributes()).iterator(); iter.hasNext(); ) {
				Attribute attribute = iter.next();
				if (attribute.getType().getSystemType() == 1) {
					attribute.setValue(entity2.getName());
				}
			}
			Attribute descriptionAttributeInternal = businessEntity.getAttribute(AttributeSystemType.DESCRIPTION);
			if (descriptionAttributeInternal != null) {
				descriptionAttributeInternal.setValue(entity2.getStringValue(AttributeSystemType.DESCRIPTION));
			}
		}
	}

	/**
	 * Returns the model ids of the configuration's contents that pass all filters: category names
	 * mapped to profile ids, the name filter, then label and steward filters by operator. No
	 * category names, or only unknown ones, leave the profile set empty and so apply no profile
	 * filter. Only the content name is lower-cased for the name test, so "sales" matches
	 * "Sales_DW" but "Sales" does not. A null operator applies no filter of that kind.
	 */
	@Override
	public ObjectIdentifier[] getRootModelObjectIds(
		SessionHandle session,
		ObjectIdentifier configId,
		String[] categoryNames,
		String nameFilter,
		String[] labelNames, FilterOperator labelFilterOperator, 
		String[] stewardNames, FilterOperator stewardFilterOperator)
		throws AuthenticationException, AuthorizationException,	ServiceException 
	{
		if (configId == null) {
			throw new ServiceException(BVI.ERR_INVALID_CONFIG_ID.getMessage());
		}
		ExplorerSetup explorerSetup = getExplorerSetup(configId);
		Set<Integer> profileIds = new TreeSet<Integer>();
		if (categoryNames != null) {
			for (String categoryName : categoryNames) {
				BusinessViewCategory category = explorerSetup.getCategory(categoryName);
				if (category != null) {
					profileIds.addAll(category.getProfileIds());
				}
			}
		}
		ConfigContent[] configContents = 
				services.getConfiguration().listConfigContents(session, configId, false);
		List<ModelInfo> result = new ArrayList<ModelInfo>();
		for (ConfigContent configContent : configContents) {
			ModelInfo modelInfo = repository.getModelInfo(session, configContent.getVersionId());
			if (profileIds.isEmpty() || profileIds.contains(modelInfo.getBusinessProfileId())) {
				if (!isEmpty(nameFilter)) {
					// A content entity that cannot be found is not filtered out by name.
					Entity contentEntity = repository.getMirEntity(session, configContent.getExternalContentId(), null);
					if (contentEntity != null && !contentEntity.getName().toLowerCase().contains(nameFilter)) {
						continue;
					}
				}
				// IS_EMPTY drops models with any label; IS_NOT_EMPTY drops models with none.
				if (FilterOperator.IS_EMPTY.equals(labelFilterOperator) && repository.getLabels(session, modelInfo).size() > 0) {
					continue;
				}
				if (FilterOperator.IS_NOT_EMPTY.equals(labelFilterOperator) && repository.getLabels(session, modelInfo).size() == 0) {
					continue;
				}
				// EQUALS_ANY keeps models carrying at least one of the listed labels; with a null
				// or empty list, the filter is skipped.
				if (FilterOperator.EQUALS_ANY.equals(labelFilterOperator) && labelNames != null && labelNames.length > 0) {
					boolean modelFound = false;
					for (Label label : repository.getLabels(session, modelInfo)) {
						if (hasString(labelNames, label.getName())) {
							modelFound = true;
						}
					}
					if (!modelFound) {
						continue;
					}
				}
				// EQUALS_ALL keeps models carrying every listed label: a model labelled a and b
				// passes the filter [a] but fails [a, c].
				if (FilterOperator.EQUALS_ALL.equals(labelFilterOperator) && labelNames != null && labelNames.length > 0) {
					Collection<Label> labelsAssigned = repository.getLabels(session, modelInfo);
					boolean allLabelsFound = true;
					for (String labelName : labelNames) {
						if (!hasLabel(labelsAssigned, labelName)) {
							allLabelsFound = false;
							break;
						}
					}
					if (!allLabelsFound) {
						continue;
					}
				}
				
				// Steward filters mirror the label filters, matching grantee names exactly against
				// stewardNames.
				if (FilterOperator.IS_EMPTY.equals(stewardFilterOperator) && 
						authorization.getStewards(session, configContent.getExternalContentId()).length > 0) {
					continue;
				}
				if (FilterOperator.IS_NOT_EMPTY.equals(stewardFilterOperator) && 
						services.getAuthorization().getStewards(session, configContent.getExternalContentId()).length == 0) {
					continue;
				}
				if (FilterOperator.EQUALS_ANY.equals(stewardFilterOperator) && stewardNames != null && stewardNames.length > 0) {
					boolean modelFound = false;
					Grantee[] stewards = authorization.getStewards(session, configContent.getExternalContentId());
					for (Grantee grantee : stewards) {
						if (hasString(stewardNames, grantee.getName())) {
							modelFound = true;
						}
					}
					if (!modelFound) {
						continue;
					}
				}
				if (FilterOperator.EQUALS_ALL.equals(stewardFilterOperator) && stewardNames != null && stewardNames.length > 0) {
					Grantee[] stewards = services.getAuthorization().getStewards(session, configContent.getExternalContentId());
					boolean allLabelsFound = true;
					for (String stewardName : stewardNames) {
						if (!hasSteward(stewards, stewardName)) {
							allLabelsFound = false;
							break;
						}
					}
					if (!allLabelsFound) {
						continue;
					}
				}
				
				
				result.add(modelInfo);
			}
		}
		// The ModelInfo entries are returned in an ObjectIdentifier array.
		return result.toArray(new ObjectIdentifier[result.size()]);
	}



	/**
	 * Applies the same filtering as getRootModelObjectIds, plus an optional restriction to the
	 * models in venetianBlindsObjectIds, and returns the matching ConfigContent entries in listing
	 * order.
	 */
	@Override
	public List<ConfigContent> getFilteredConfigContents(SessionHandle session,
			ObjectIdentifier configId, List<ObjectIdentifier> venetianBlindsObjectIds,
			String[] categoryNames, String nameFilter, String[] labelNames,
			FilterOperator labelFilterOperator, String[] stewardNames, FilterOperator stewardFilterOperator)
			throws AuthenticationException, AuthorizationException, ServiceException {
		if (configId == null) {
			throw new ServiceException(BVI.ERR_INVALID_CONFIG_ID.getMessage());
		}
		ExplorerSetup explorerSetup = getExplorerSetup(configId);
		Set<Integer> profileIds = new TreeSet<Integer>();
		if (categoryNames != null) {
			for (String categoryName : categoryNames) {
				BusinessViewCategory category = explorerSetup.getCategory(categoryName);
				if (category != null) {
					profileIds.addAll(category.getProfileIds());
				}
			}
		}
		ConfigContent[] configContents = 
				services.getConfiguration().listConfigContents(session, configId, false);
		List<ConfigContent> result = new ArrayList<ConfigContent>(); 
		for (ConfigContent configContent : configContents) {
			ModelInfo modelInfo = repository.getModelInfo(session, configContent.getVersionId());
			if (profileIds.isEmpty() || profileIds.contains(modelInfo.getBusinessProfileId())) {
				// A null or empty list means no restriction; otherwise each content's ModelInfo
				// must be contained in the list.
				if(venetianBlindsObjectIds == null || venetianBlindsObjectIds.isEmpty() 
						|| venetianBlindsObjectIds.contains(modelInfo)) {
				if (!isEmpty(nameFilter)) {
					Entity contentEntity = repository.getMirEntity(session, configContent.getExternalContentId(), null);
					if (contentEntity != null && !contentEntity.getName().toLowerCase().contains(nameFilter)) {
						continue;
					}
				}
				if (FilterOperator.IS_EMPTY.equals(labelFilterOperator) && repository.getLabels(session, modelInfo).size() > 0) {
					continue;
				}
				if (FilterOperator.IS_NOT_EMPTY.equals(labelFilterOperator) && repository.getLabels(session, modelInfo).size() == 0) {
					continue;
				}
				if (FilterOperator.EQUALS_ANY.equals(labelFilterOperator) && labelNames != null && labelNames.length > 0) {
					boolean modelFound = false;
					for (Label label : repository.getLabels(session, modelInfo)) {
						if (hasString(labelNames, label.getName())) {
							modelFound = true;
						}
					}
					if (!modelFound) {
						continue;
					}
				}
				if (FilterOperator.EQUALS_ALL.equals(labelFilterOperator) && labelNames != null && labelNames.length > 0) {
					Collection<Label> labelsAssigned = repository.getLabels(session, modelInfo);
					boolean allLabelsFound = true;
					for (String labelName : labelNames) {
						if (!hasLabel(labelsAssigned, labelName)) {
							allLabelsFound = false;
							break;
						}
					}
					if (!allLabelsFound) {
						continue;
					}
				}
				
				if (FilterOperator.IS_EMPTY.equals(stewardFilterOperator) && 
						authorization.getStewards(session, configContent.getExternalContentId()).length > 0) {
					continue;
				}
				if (FilterOperator.IS_NOT_EMPTY.equals(stewardFilterOperator) && 
						services.getAuthorization().getStewards(session, configContent.getExternalContentId()).length == 0) {
					continue;
				}
				if (FilterOperator.EQUALS_ANY.equals(stewardFilterOperator) && stewardNames != null && stewardNames.length > 0) {
					boolean modelFound = false;
					Grantee[] stewards = authorization.getStewards(session, configContent.getExternalContentId());
					for (Grantee grantee : stewards) {
						if (hasString(stewardNames, grantee.getName())) {
							modelFound = true;
						}
					}
					if (!modelFound) {
						continue;
					}
				}
				if (FilterOperator.EQUALS_ALL.equals(stewardFilterOperator) && stewardNames != null && stewardNames.length > 0) {
					Grantee[] stewards = services.getAuthorization().getStewards(session, configContent.getExternalContentId());
					boolean allLabelsFound = true;
					for (String stewardName : stewardNames) {
						if (!hasSteward(stewards, stewardName)) {
							allLabelsFound = false;
							break;
						}
					}
					if (!allLabelsFound) {
						continue;
					}
				}
				
				
				result.add(configContent);
				}
			}
		}
		return result;
	}

	
	
	/**
	 * Exact, case-sensitive match; a null array matches nothing.
	 */
	private boolean hasString(String[] stringArray, String string) {
		if (stringArray != null) {
			for (String str: stringArray) {
				if (string.equals(str)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Exact, case-sensitive comparison against the names of the assigned labels.
	 */
	private boolean hasLabel(Collection<Label> labels, String labelName) {
		for (Label label : labels) {
			if (labelName.equals(label.getName())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Exact, case-sensitive comparison against grantee names.
	 */
	private boolean hasSteward(Grantee[] stewards, String stewardName) {
		for (Grantee grantee : stewards) {
			if (stewardName.equals(grantee.getName())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Resolves the actions configured for the entity's type, or the setup's defaults when the type
	 * has no override, and keeps only those that createBusinessAction accepts. The override map is
	 * looked up with the EntityType object itself as the key.
	 */
	private List<BusinessAction> getListActions(
		SessionHandle session, ObjectIdentifier configId, Entity businessEntity, ExplorerExecutionContext executionContext) 
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		if (configId == null) {
			throw new ServiceException(BVI.ERR_INVALID_CONFIG_ID.getMessage());
		}
		ExplorerSetup explorerSetup = getExplorerSetup(configId);
		ActionDescriptor[] actionTypes = explorerSetup.getOverrideListActionTypesMap().get(
				businessEntity.getEntityType());
		if (actionTypes == null) {
			actionTypes = explorerSetup.getDefaultListActionTypes().toArray(
					new ActionDescriptor[explorerSetup.getDefaultListActionTypes().size()]);
		}
		List<BusinessAction> result = new ArrayList<BusinessAction>();
		for (ActionDescriptor actionType : actionTypes) {
			BusinessAction businessAction = createBusinessAction(
					session, configId, businessEntity, executionContext, actionType.getType(), actionType.isTopLevel());
			// Actions that do not apply come back null and are dropped.
			if (businessAction != null) {
				result.add(businessAction);
			}
		}
		return result;
	}

	/**
	 * Returns the action for a configured action type only when it applies to the entity, else
	 * null. Viewer actions need a viewer URL, trace actions the matching lineage capability, and
	 * the metadata-manager action a user group that is not a business group. Related reports need
	 * a glossary term in a configuration with type-202 contexts, and the glossary action a
	 * licensed model entity. OPEN_IN_METADATA_EXPLORER always applies, and unknown types give
	 * null.
	 */
	private BusinessAction createBusinessAction(
		SessionHandle session, ObjectIdentifier configId, Entity businessEntity, ExplorerExecutionContext executionContext, 
		String actionType, boolean topLevel) 
		throws AuthenticationException, AuthorizationException, ServiceException, LicenseException
	{
		if ("OPEN_IN_EXTERNAL_VIEWER".equals(actionType)) {
			if (repository.hasViewerUrl(session, configId, businessEntity)) {
				return new BusinessAction(actionType, 
						"Open in external viewer", topLevel, null);
			}
		}
		else if ("TRACE_DATA_LINEAGE".equals(actionType)) {
			// Each trace action asks the lineage service for capabilities again, so an entity with
			// several trace actions causes several calls.
			if (services.getLineage().getTraceCapabilities(session, businessEntity).getTypes().contains(TraceType.DATA_LINEAGE)) {
				return new BusinessAction(actionType, "Trace data lineage", topLevel, null);
			}
		} 
		else if ("TRACE_DATA_IMPACT".equals(actionType)) {
			if (services.getLineage().getTraceCapabilities(session, businessEntity).getTypes().contains(TraceType.DATA_IMPACT)) {
				return new BusinessAction(actionType, "Trace data impact", topLevel, null);
			}
		} 
		else if ("TRACE_SEMANTIC_DEFINITION".equals(actionType)) {
			if (services.getLineage().getTraceCapabilities(session, businessEntity).getTypes().contains(TraceType.SEMANTIC_DEFINITION)) {
				return new BusinessAction(actionType, "Trace semantic definition", topLevel, null);
			}
		} 
		else if ("TRACE_SEMANTIC_USAGE".equals(actionType)) {
			if (services.getLineage().getTraceCapabilities(session, businessEntity).getTypes().contains(TraceType.SEMANTIC_USAGE)) {
				return new BusinessAction(actionType, "Trace semantic usage", topLevel, null);
			}
		} 
		else if ("SHOW_LINEAGE_OVERVIEW".equals(actionType)) {
			TraceCapabilities traceCapabilities = services.getLineage().getTraceCapabilities(session, businessEntity);
			if (traceCapabilities.getTypes().contains(TraceType.DATA_OVERVIEW) ||
					traceCapabilities.getTypes().contains(TraceType.FULL_OVERVIEW) ||
					traceCapabilities.getTypes().contains(TraceType.SUMMARY_OVERVIEW) ||
					traceCapabilities.getTypes().contains(TraceType.TRANSFORMATION_OVERVIEW)) {
				return new BusinessAction(actionType, "Show Lineage Overview", topLevel, null);
			}
		} 
		else if ("SHOW_IN_DIAGRAM".equals(actionType)) {
			// Showing in a diagram needs one of three profiles, and either a type placed in
			// diagrams or the physical or data-modeling model type itself.
			int entityTypeId = businessEntity.getEntityType().getId();
			int profileId = MIRProfileId.getProfileId(entityTypeId);
			if ((profileId == ProfileIds.DATA_MODELING__BUSINESS || 
				 profileId == ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL ||
				 profileId == ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE) && 
					(MIRProfileUtil.isInDiagram(entityTypeId) || 
					 entityTypeId == ProfileHelper.PDM_MODEL ||  entityTypeId == ProfileHelper.DATA_MODELING_DATA_MODEL )) {
				return new BusinessAction(actionType, 
						"Show in diagram", topLevel, null);
			}
		} 
		else if ("OPEN_DIAGRAM".equals(actionType)) {
			// Only entities with system type 3 can be opened as diagrams.
			if (businessEntity.getEntityType().getSystemType() == 3) {
				return new BusinessAction(actionType, 
						"Open diagram", topLevel, null);
			}
		} 
		else if ("OPEN_IN_METADATA_MANAGER".equals(actionType)) {
			if (hasAccessToMM(session)) {
				// The parameter carries the serialized id of the version that holds the entity in
				// this configuration.
				String contextVersionId = RepositoryHelper.serializeObjectIdentifier(
						this.services.getRepository().getContextVersionId(session, configId, businessEntity.getId()));
				return new BusinessAction(actionType, "Open in Metadata Manager", topLevel, new BusinessActionParameter[] {
						new BusinessActionParameter("modelVersionId", contextVersionId) });
			}
		} 
		else if ("OPEN_IN_METADATA_EXPLORER".equals(actionType)) {
			return new BusinessAction(actionType, "Open in Metadata Explorer", topLevel, null);
		}
		else if("SHOW_RELATED_REPORTS".equals(actionType)) {
			// Related reports are not offered under one specific OEM code.
			if(services.getLicense().getOEMCode(session) != OEMCode.CA.getId()) {
				if (businessEntity.getEntityType().getId() == ProfileHelper.GLOSSARY_TERM ) {
					if(containsBiModels(session , configId )) {
						return new BusinessAction(actionType,"Show related reports",topLevel,null);
					}
				}
			}
		}
		else if("OPEN_BUSINESS_GLOSSARY".equals(actionType)) {
			// The glossary report opens from model entities (system type 9) when the feature is
			// licensed.
			if (businessEntity.getEntityType().getSystemType() == 9 ) {
				if(this.services.getLicense().isLicensedFeature(session, FeatureCode.BUSINESS_GLOSSARY_REPORT.getId())) {
					return new BusinessAction(actionType, "Open Business Glossary", topLevel, null);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Scans the configuration's context infos, requested with false as the flag, and stops at the
	 * first match.
	 */
	private boolean containsBiModels(SessionHandle session,ObjectIdentifier configVersionId) throws AuthenticationException, AuthorizationException, ServiceException {
		ContextInfo[] contextInfos = this.repository.getContextInfo(session, configVersionId, false);
		for (ContextInfo contextInfo : contextInfos) {
			// 202: BI model
			if (contextInfo.getType() == 202) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The user id is formed from the repository root's model id and the session's user id; any
	 * group that is not a business group grants access.
	 */
	private boolean hasAccessToMM(SessionHandle session) throws ServiceException, AuthenticationException, AuthorizationException {
		ObjectIdentifier userId = new ObjectIdentifier(Repository.ROOT.getModelId(), session.getUserId());
		UserGroup[] userGroups = services.getAuthorization().listUserGroupsByUser(session, userId);
		boolean hasAccess = false;
		for (UserGroup userGroup : userGroups) {
			if (!userGroup.isBusiness()) {
				hasAccess = true;
				break;
			}
		}
		return hasAccess;
	}
	
	/**
	 * Falls back to the default setup for ids not mapped in the constructor, so callers never get
	 * null.
	 */
	private ExplorerSetup getExplorerSetup(ObjectIdentifier configId) {
		ExplorerSetup explorerSetup = explorerSetupsByConfigIdMap.get(configId);
		if (explorerSetup == null) {
			explorerSetup = defaultExplorerSetup;
		}
		return explorerSetup;
	}

	/**
	 * Returns the entity of the first relationship in the given group of the parent, or null when
	 * the group is empty; any further relationships are ignored.
	 */
	private Entity getLinkedEntity(SessionHandle session, ObjectIdentifier parentId, EntityType profileGroup) throws AuthenticationException, AuthorizationException, ServiceException {
		Relationship[] relationships = repository.listBusinessGroupRelationships(session, parentId, profileGroup, null, null, Page.ALL);
		return relationships.length > 0 ? relationships[0].getEntity() : null;
	}
	
}
