/*
 * Bridges the web UI to the configuration, repository and search services for one session. Each
 * public method turns serialized or typed identifiers into service calls, then builds UI model
 * objects (UIConfigObject, UITreeNode, UIStitchingRule, UIContentVersionObject) from the results
 * or maps service exceptions to web-layer exceptions. The only shared state is the session handle
 * and three service references, set once in the constructor and never reassigned. Content listings
 * (getConfigContents, getConfigChildren) and setConfigConnections use getWorstConnectionState to
 * reduce the stitching status of a content's connections to one display state.
 */
package MITI.web.mm.facades;

import MITI.sdk.MIRElementType;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.configuration.AnotherVersionExistsException;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.ConfigFolder;
import MITI.server.services.configuration.ConfigObject;
import MITI.server.services.configuration.Configuration;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.configuration.ConnectionPackage;
import MITI.server.services.configuration.EmptyVersionException;
import MITI.server.services.configuration.InvalidConfigContent;
import MITI.server.services.configuration.InvalidObject;
import MITI.server.services.configuration.MultiModelAndModelConflictException;
import MITI.server.services.configuration.SearchNotReadyException;
import MITI.server.services.configuration.VersionAlreadyExistsException;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.contents.ContentIcon;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.search.Search;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UITreeNode;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.exceptions.AnotherObjectExistsException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.exceptions.DuplicateException;
import MITI.web.mm.models.UIConfigObject;
import MITI.web.mm.models.UIContentVersionObject;
import MITI.web.mm.models.UIPossibility;
import MITI.web.mm.models.UIStitchingRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConfigurationFacade
{
	/**
	 * Passed as the first argument to every service call in this class; it is fixed at
	 * construction, so one facade instance acts for a single session.
	 */
	private SessionHandle sessionId;
	private RepositoryInternal repositoryService;
	private Configuration configurationService;
	private Search searchService;

	/****************************************************************************
	 * Initializes the facade
     ****************************************************************************
     */
	public ConfigurationFacade(MMServices servicePvd)
	{
		sessionId = servicePvd.getSessionId();
		// The cast lets the facade call the repository methods used below; if the provider returns
		// another implementation, construction fails with ClassCastException.
		repositoryService = (RepositoryInternal) servicePvd.getRepository();
		configurationService = servicePvd.getConfiguration();
		// The search service is used only by replaceObjects, to check index readiness before
		// versions are swapped.
		searchService = servicePvd.getSearch(null);
	}
	
	/****************************************************************************
	 * gets the specific configuration's contents
	 ****************************************************************************
	 */
	public ArrayList<UIConfigObject> getConfigItems(ObjectIdentifier objectId)
		throws WebServiceException, AuthException, ConfigException,
		ListObjectException, CommandFaultException 
	{
		Entity[] r = null;
		List<Entity> versions = null;

		try {			
			// Lists the configuration's versions; the configuration's own id is then appended as a
			// bare Entity with only its id set, so the loop below also resolves the parent content
			// and root model of the configuration itself.
			r = configurationService.listVersions(sessionId, objectId);

			versions = new ArrayList<Entity>(Arrays.asList(r));
			Entity config = new Entity();
			config.setId(objectId);
			versions.add(config);
		} 
		catch (AuthenticationException e) {
			throw new ListObjectException(e);
		} 
		catch (AuthorizationException e) {
			throw new ListObjectException(e);
		} 
		catch (ServiceException e) {
			throw new ListObjectException(e);
		}

		// The identifier is serialized here and parsed back inside getConfigContents, which works
		// on string ids.
		ArrayList<UIConfigObject> configuredList = getConfigContents(ObjectIdentifierHelper.serializeObjectIdentifier(objectId));
		ArrayList<UIConfigObject> list = new ArrayList<UIConfigObject>();
		
		Entity versionEntity = null,  mirContent = null;
		ObjectIdentifier modelId = null;

		// Each entity costs two repository calls, one for its parent content and one for its root
		// model. Any failure aborts the whole listing with ListObjectException instead of skipping
		// that entry.
		for (Entity entity :  versions) 
		{
			UIConfigObject configObject = new UIConfigObject();
			try {
				versionEntity = entity;
				// The empty AttributeType array asks for no extra attributes on the returned
				// parent entity.
				mirContent = repositoryService.getParentMirEntity(sessionId,versionEntity.getId(), (new AttributeType[]{}));
				modelId = repositoryService.getRootModelId(sessionId,mirContent.getId());
			} 
			catch (ServiceException e) {
				throw new ListObjectException(e);
			} 
			catch (AuthenticationException e) {
				throw new ListObjectException(e);
			} 
			catch (AuthorizationException e) {
				throw new ListObjectException(e);
			}
			
			// The version name comes from the entity itself; for the appended configuration entity
			// it is whatever getName returns on an Entity built with only an id.
			configObject.cVersionId = ObjectIdentifierHelper.serializeObjectIdentifier(versionEntity.getId());
			configObject.cVersionName = versionEntity.getName();
			configObject.cContentId = ObjectIdentifierHelper.serializeObjectIdentifier(mirContent.getId());
			configObject.cContentName = mirContent.getName();
			configObject.cContentType = Helper.getMitiType(mirContent.getEntityType().getId());
			configObject.cModelId = ObjectIdentifierHelper.serializeObjectIdentifier(modelId);			
			list.add(configObject);			
		}
		
		// The result holds the version entries first, in listVersions order with the configuration
		// last, followed by the configured entries that carry the abstract flag.
		for (UIConfigObject configObject : configuredList)
		{
			if (configObject.isAbstract)
				list.add(configObject);
		}

		return list;
	}
	
	/****************************************************************************
	 * get the architecture diagram of a configuration
	 ****************************************************************************
	 */
	public ArchitectureDiagram getArchitectureDiagram(ObjectIdentifier objectId) 
		throws WebServiceException, AuthException, ConfigException,
		ListObjectException, CommandFaultException 
	{
		// Authentication and authorization failures become AuthException, and any other service
		// failure becomes ConfigException.
		try {
			return configurationService.loadDiagram(sessionId, objectId);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		}
	}
	
	/****************************************************************************
	 * save diagram
	 ****************************************************************************
	 */
	public void saveArchitectureDiagram(ObjectIdentifier objectId, ArchitectureDiagram archDiag) 
		throws ServiceException, ServiceException, AuthorizationException, AuthenticationException 
	{
		// Unlike the other methods, no exception is translated here; service exceptions reach the
		// caller unchanged.
		configurationService.saveDiagram(sessionId, objectId, archDiag);
	}
	
	/****************************************************************************
	 * Gets list of items in a configuration
	 ****************************************************************************
	 */
	private ArrayList<UIConfigObject> getConfigContents(String configId)
		throws WebServiceException, AuthException, ConfigException,
		ListObjectException, CommandFaultException 
	{
		// Parses the serialized id that getConfigItems produced.
		ObjectIdentifier oID = ObjectIdentifierHelper.getObjectIdentifier(configId);
		ArrayList<UIConfigObject> list = new ArrayList<UIConfigObject>();
		ConfigContent[] cContents = null;
		
		try {
			cContents = configurationService.listConfigContents(sessionId, oID, false);
		
			// With no contents, the method returns an empty list without any repository calls.
			if (cContents.length > 0) {				
				// External content ids are gathered in content order so that all content entities
				// are fetched in one batch call.
				ObjectIdentifier[] oIdAry = new ObjectIdentifier[cContents.length];

				int ii = 0;
				for (ConfigContent cObj : cContents) {
					oIdAry[ii++] = cObj.getExternalContentId();
				}

				Entity[] cMirEntities = repositoryService.getMirEntities(
						sessionId, oIdAry, null);
				
				// maps the content entities by id
				TreeMap<ObjectIdentifier, Entity> eMap = new TreeMap<ObjectIdentifier, Entity>();
				for (Entity entity : cMirEntities) {
					eMap.put(entity.getId(), entity);
				}

				for (ConfigContent cObj : cContents)
				{
					UIConfigObject obj = new UIConfigObject();
					obj.cConfigContentId = ObjectIdentifierHelper.serializeObjectIdentifier(cObj.getConfigContentId());
					// Expects getMirEntities to have returned an entity for every requested
					// external content id.
					obj.cConfigContentName = eMap.get(cObj.getExternalContentId()).getName();
					obj.mitiType = MIRElementType.toString((short)cObj.getObjectType());
					obj.isAbstract = false;
					obj.cVersionId = ObjectIdentifierHelper.serializeObjectIdentifier(cObj.getVersionId());
					obj.cVersionName = "";
					// Each content costs one extra root-model call here, plus a connections call
					// and, when a version is set, a model-info call below.
					obj.cModelId = ObjectIdentifierHelper.serializeObjectIdentifier(repositoryService.getRootModelId(sessionId, cObj.getVersionId()));
					obj.cContentId = ObjectIdentifierHelper.serializeObjectIdentifier(cObj.getExternalContentId());
					obj.cContentName = obj.cConfigContentName;
			
					// Passes the serialized content id, which getConfigConnections parses back
					// before calling the service.
					ConfigConnection[] connections = getConfigConnections(configId, obj.cConfigContentId);
				
					if (connections != null && connections.length > 0) { 
						obj.connections = connections;
				
						obj.hasConnections = true;
						// Hands over the connections already fetched, so getWorstConnectionState
						// does not call getConnections again.
						obj.connectionState = getWorstConnectionState(oID, cObj.getConfigContentId(), connections);						
						// isSemantic becomes true if any connection is semantic. isDocumentable is
						// overwritten on each pass, so it ends up with the last connection's
						// classification flag; for example, flags [true, false] leave it false.
						for (ConfigConnection cConn : connections) {
							if (cConn.isSemantic())
								obj.isSemantic = true;
							obj.isDocumentable = cConn.isClassification();
						}
					}
								
					// With a version id, the icon comes from the model type. Without one, the
					// fixed label "Relational Store" is used.
					if (cObj.getVersionId() != null) {
						obj.cContentType = ContentIcon.getContentIcon(
							repositoryService.getModelInfo(sessionId, cObj.getVersionId()).getType()
						);
					}					
					else
						obj.cContentType = "Relational Store";
							
					list.add(obj);
				}
			}
		} 
		catch (AuthenticationException e) {
			throw new ListObjectException(e);
		} 
		catch (AuthorizationException e) {
			throw new ListObjectException(e);
		} 
		catch (ServiceException e) {
			throw new ListObjectException(e);
		}
		return list;

	}

	/****************************************************************************
	 * Gets connections rules
     ****************************************************************************
     */
	public ArrayList<UIStitchingRule> getStitchingRules(
		ObjectIdentifier availId, ObjectIdentifier cId, ObjectIdentifier csId,
		String defaultSchemaName) throws WebServiceException, AuthException,
		ConfigException, ListObjectException, CommandFaultException 
	{
		try {
			// Reads the connection between availId and cId, together with the store description
			// for csId. The store's schemas become the choices offered on every rule.
			ConfigConnection pConnection = configurationService.getConfigConnection(sessionId, availId, cId);
			ConfigContent content = configurationService.getStoreInfo(sessionId, availId, csId);

			ArrayList<UIPossibility> possibilities = new ArrayList<UIPossibility>(1);
			// One possibility per store schema, with empty names shown as "_No Name_" through
			// getSchemaName. The same list instance is attached to every rule returned.
			if (content.getSchemas() != null) 
				for (ConnectionPackage schema : (Collection<ConnectionPackage>) content.getSchemas().values())
					possibilities.add(new UIPossibility(ObjectIdentifierHelper
							.serializeObjectIdentifier(schema.getId()),
							getSchemaName(schema.getName()), Helper
									.getMitiType(141)));

			// A connection with no saved rule gets a fresh StitchingRule, so the mapped and
			// ignored schema lookups below still have an object to query.
			StitchingRule overrideSR = pConnection.getStitchingRule();
			if (overrideSR == null)
				overrideSR = new StitchingRule();

			ArrayList<UIStitchingRule> list = new ArrayList<UIStitchingRule>();
			// Builds one UIStitchingRule per connection package, keyed by package name.
			for (Map.Entry<String, ?> entry : ((Map<String, ?>) pConnection
					.getConnectionPackages()).entrySet()) 
			{
				String packageName = entry.getKey();
				String packageId = null;
				
				// A null package name leaves packageId null and is still used as the key for the
				// mapped and ignored lookups.
				if (packageName != null) {
					ConnectionPackage pkg = pConnection.getPackageByName(packageName);
					packageId = ObjectIdentifierHelper.serializeObjectIdentifier(pkg.getId());
				}
				
				// A saved mapping is kept only while the store still has a schema of that name.
				// For example, if package SALES maps to DW but the store has no DW schema, both
				// storeSchemaId and pkgName end up null, and the rule shows as unmapped.
				String pkgName = (String) overrideSR.getMappedSchemas().get(packageName);
				
				String storeSchemaId = null;
				if (pkgName != null && content.getSchemaByName(pkgName) != null) 
					storeSchemaId = ObjectIdentifierHelper
							.serializeObjectIdentifier(content.getSchemaByName(pkgName).getId());
				else 
					pkgName = null;

				UIStitchingRule sr = new UIStitchingRule(packageId, packageName,
						storeSchemaId, pkgName);
				
				// When both schema names on the rule are null or empty, the store schema name
				// falls back to defaultSchemaName.
				if ((sr.storeSchemaName == null || sr.storeSchemaName.length() == 0)
						&& (sr.connectionSchemaName == null || sr.connectionSchemaName.length() == 0))
					sr.storeSchemaName = defaultSchemaName;
				
				sr.ignore = overrideSR.getIgnoredSchemas().contains(packageName);
				sr.possibilities = possibilities;
				list.add(sr);
			}

			return list;
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		} 
		catch (ServiceException e) {
			// Non-auth service failures surface as ListObjectException here rather than
			// ConfigException.
			throw new ListObjectException(e);
		}
	}
	
	/****************************************************************************
	 * Sets connection rules
     ****************************************************************************
     */
	public int setConfigConnections(
		ObjectIdentifier availId, ObjectIdentifier cId,
		String[] cids, String[] csids, String[] irs, String[] csrs)
		throws WebServiceException, AuthException, ConfigException, CommandFaultException 
	{
		try {
			// cids, csids, irs and csrs are parallel arrays read at the same index, so each must
			// be at least as long as cids.
			for (int ii = 0; ii < cids.length; ++ii) {
				// csrs[ii] holds rules separated by ";", each in the form
				// "connectionSchema,storeSchema,ignoreFlag". For example, "A,B,false;C,,true" maps
				// A to B and ignores C.
				String[] rules = csrs[ii].split(";");
				StitchingRule sr = new StitchingRule();
				if (rules.length > 0) {
					for (int kk = 0; kk < rules.length; ++kk) {
						String rule = rules[kk];
						// Empty segments, such as the single "" produced by splitting an empty
						// string, are skipped.
						if (rule == null || !(rule.length() > 0))
							continue;
						String[] items = rule.split(",");
						// A third field that parses as true (case-insensitively) marks the schema
						// ignored. Otherwise a non-empty second field adds a mapping, and an empty
						// one adds nothing.
						if (Boolean.parseBoolean(items[2])) 
							sr.addIgnoredSchema(items[0]);
						else if (items[1].length() > 0)
							sr.addMappedSchema(items[0], items[1]);
					}
				}

				ObjectIdentifier objId = ObjectIdentifierHelper.getObjectIdentifier(cids[ii]);
				// An ignored connection gets no store info, and the rule built above is discarded.
				// Otherwise the ignore flag is cleared before the store and rule are saved.
				if (Boolean.parseBoolean(irs[ii])) 
					configurationService.setIgnoreConnection(sessionId, availId, objId, true);
				else 
				{
					configurationService.setIgnoreConnection(sessionId, availId, objId, false);
					configurationService.setStoreInfo(sessionId, availId, objId, ObjectIdentifierHelper.getObjectIdentifier(csids[ii]), sr);
				}
			}
			// Passing null makes getWorstConnectionState re-read the connections, so the state
			// returned reflects the updates just made.
			return getWorstConnectionState(availId, cId, (ConfigConnection[]) null);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		}
	}

	/****************************************************************************
	 * Returns Connection Configuration Objects
     ***************************************************************************
     */
	public ArrayList<UITreeNode> getConfigChildren(String configId,
			String id, boolean hideHidden)
		throws ListObjectException, WebServiceException, AuthException 
	{
		// The configuration id is needed later to fetch connections and the worst state for
		// content nodes; the parent id selects whose children are listed.
		DisplayObjectIdentifier oIdConfig = ObjectIdentifierHelper.getDisplayObjectIdentifier(configId);
		DisplayObjectIdentifier oIdParent = ObjectIdentifierHelper.getDisplayObjectIdentifier(id);
		ArrayList<UITreeNode> aryList = new ArrayList<UITreeNode>();
		
		try {
			ConfigObject[] cfgObjs = configurationService.listRelationships(sessionId, oIdParent);
			ArrayList<ObjectIdentifier> mirIds = new ArrayList<ObjectIdentifier>();
			ArrayList<ObjectIdentifier> vIds = new ArrayList<ObjectIdentifier>();
			
			Entity[] mirEntities = null, vEntities = null;

			// sets up identifier lists to get ready for querying mir and version details
			for (ConfigObject obj : cfgObjs) {
				if (obj.getType() == ConfigurationConstants.CONTENT_ID) {
					mirIds.add(((ConfigContent) obj).getExternalContentId());
					vIds.add(((ConfigContent) obj).getVersionId());
				}
			}

			// finds the mir and version details out
			if (mirIds.size() > 0) {
				mirEntities = repositoryService.getMirEntities(sessionId,
						(ObjectIdentifier[]) mirIds.toArray((new ObjectIdentifier[mirIds
								.size()])), null);
				vEntities = repositoryService.getMirEntities(sessionId,
						(ObjectIdentifier[]) vIds.toArray((new ObjectIdentifier[vIds
								.size()])), null);
			} 
			else {
				mirEntities = new Entity[] {};
				vEntities = new Entity[] {};
			}

			TreeMap<ObjectIdentifier, Entity> mirEntityMap = new TreeMap<ObjectIdentifier, Entity>();
			TreeMap<ObjectIdentifier, Entity> verEntityMap = new TreeMap<ObjectIdentifier, Entity>();

			// inserts configuration content entity into a map
			for (Entity obj : mirEntities) 
				mirEntityMap.put(obj.getId(), obj);

			// inserts content version entity into a map
			for (Entity obj : vEntities) 
				verEntityMap.put(obj.getId(), obj);

			// The folder and content branches are tested before isValid, so only objects of other
			// types reach the invalid-object branch. The final validity check below still applies
			// to every node.
			for (ConfigObject obj : cfgObjs) {
				String type = "";
				String pDisplay = "";
				ConfigContent cObj = null;
				String displayName = "";
				String versionName = "";
				int mitiType;

				/*
				 * Given a  configuration object of a specific native type it sets up 
				 * its UI tree display details
				 */
				if (obj.getType() ==  ConfigurationConstants.FOLDER_ID) {
					// Folders get the fixed type code 157 and the literal labels "Folder".
					mitiType = 157;
					type = "Folder";
					pDisplay = "Folder";
					displayName = ((ConfigFolder) obj).getName();
				}			
				else if (obj.getType() ==  ConfigurationConstants.CONTENT_ID) 
				{
					cObj = (ConfigContent) obj;
					mitiType = cObj.getObjectType();
					type = cObj.getNativeType();
					pDisplay = "Content";
					// Both lookups expect the batch calls above to have returned entities for this
					// content's ids.
					displayName = (mirEntityMap.get(cObj.getExternalContentId())).getName();
					versionName = (verEntityMap.get(cObj.getVersionId())).getName();
				}
				else if (!obj.isValid()) {
					  InvalidObject invalid = (InvalidObject) obj;						
					  mitiType = invalid.getType();
					  pDisplay = "Invalid Object";
					  displayName = invalid.getName();
				} else 
					mitiType = obj.getType();
				
				// Nodes with type code 212 are left out when hideHidden is set.
				if (mitiType == 212 && hideHidden)
					continue;

				// UI tree node
				UITreeNode node = new UITreeNode();
				// id and objectId hold the same serialized string, which is reused below to fetch
				// connections.
				node.id = node.objectId = ObjectIdentifierHelper.serializeObjectIdentifier(obj.getObjId());
				node.text = AppHelper.processName(displayName, obj.getType());
				node.pDisplayName = pDisplay;
				node.mitiType = Helper.getMitiType(mitiType);
				node.nativeType = type;
				// The default state is 1. It is replaced by the worst connection state only for
				// content that has connections.
				node.state = 1;
				node.isImmutable = true;
				// Costs one repository call per node to build the id path from the technical
				// entity path.
				node.objectPath = RepositoryHelper.getIdPath(obj.getObjId(), repositoryService.getTechnicalEntityPath(sessionId, obj.getObjId()),false, true, true);

				// sets up leaf configuration object details
				if (cObj != null && cObj.getVersionId() != null) {
					node.modelId = ObjectIdentifierHelper.serializeObjectIdentifier(cObj.getVersionId());
					node.versionName = versionName;
					// Type code 311 also carries the multimodel version id.
					if (mitiType == 311)
						node.multimodelVersionId = ObjectIdentifierHelper.serializeObjectIdentifier(cObj.getMMVersionId());
					ConfigConnection[] cConns = getConfigConnections(configId,node.objectId);
					
					if (cConns != null && cConns.length > 0) {
						node.subsetable = true;
						node.state = getWorstConnectionState(oIdConfig, obj.getObjId(),cConns);
					}
					node.leaf = true;
				} 
				else
					node.modelId = null;

				// final UI tree node check
				if (!obj.isValid()) {
					node.leaf = true;
					node.invalidObject = true;
				}	
				aryList.add(node);
			}
			return aryList;
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		} 
		catch (ServiceException e) {
			throw new ListObjectException(e);
		}
	}	
	
	/****************************************************************************
	 * Retrieve  multiple data version connection details
	 ***************************************************************************
	 */
	private ConfigConnection[] getConfigConnections(String id,String id2)
		throws WebServiceException, AuthException, ListObjectException 
	{
		try {
			// Both ids arrive serialized and are parsed here. Authentication and authorization
			// failures become AuthException, and others become ListObjectException.
			return configurationService.getConnections(sessionId,
				ObjectIdentifierHelper.getObjectIdentifier(id),
				ObjectIdentifierHelper.getObjectIdentifier(id2)
			);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		} 
		catch (ServiceException e) {
			throw new ListObjectException(e);
		}
	}
	
	/****************************************************************************
	 * Adds content objects to a configuration
	 * 
	 ***************************************************************************
	 */
	public ArrayList<UIContentVersionObject> addObjects(
		ObjectIdentifier pId, ObjectIdentifier[] pArray, ObjectIdentifier dId,
		ArrayList<UIConfigObject> aryList) throws WebServiceException,
		AuthException, ConfigException, CommandFaultException, DuplicateException, 
		ListObjectException, AnotherObjectExistsException, SearchNotReadyException
	{
		// Declared outside the try so the AnotherVersionExistsException handler knows which input
		// id was being processed when it was thrown.
		ObjectIdentifier oId = null;
		
		try {
			ArrayList<UIContentVersionObject> list = null;
			
			/*
			 * Tries to add selected content versions
			 */
			for (int ii = 0; ii < pArray.length; ++ii) {
				oId = pArray[ii];
				ModelInfo rInfo = repositoryService.getModelInfo(sessionId, oId);
	
				if (!rInfo._isMappingModel()) {
					ConfigContent cObj = configurationService.createFolderContent(sessionId, pId, oId, dId);
					// aryList is optional. When given, one entry with the new config content id
					// and the parent content id is appended for each created content.
					if (aryList != null) {
						UIConfigObject obj = new UIConfigObject();
						obj.cConfigContentId = ObjectIdentifierHelper.serializeObjectIdentifier(cObj.getConfigContentId());
						obj.cContentId = ObjectIdentifierHelper.serializeObjectIdentifier(repositoryService.getParentMirEntity(sessionId, oId,
								(new AttributeType[] {})).getId());
						aryList.add(obj);
					}
				}
			}
			
			/* 
			 * checks stitching source/target status of selected components
			 */
			for (int f = 0; f < pArray.length; f++) {
				oId = pArray[f];
				ModelInfo rInfo = repositoryService.getModelInfo(sessionId, oId);
				
				if (rInfo._isMappingModel()) {
					ConfigContent cObj = configurationService.createFolderContent(sessionId, pId, oId, dId);
					if (aryList != null) {
						UIConfigObject obj = new UIConfigObject();
						obj.cConfigContentId = ObjectIdentifierHelper.serializeObjectIdentifier(cObj.getConfigContentId());
						obj.cContentId = ObjectIdentifierHelper.serializeObjectIdentifier(repositoryService.getParentMirEntity(sessionId, oId,
							(new AttributeType[] {})).getId());
						aryList.add(obj);
					}
					
					if (rInfo.getType() == 401
						|| rInfo.getType() == 402
						|| rInfo.getType() == 403
						|| rInfo.getType() == 409) 
					{
						ConfigConnection[] cs = configurationService.getConnections(sessionId, pId, cObj.getConfigContentId());
						short stitchingFlagTrue = 0;
						short stitchingFlagFalse = 0;
						
						// Counts connected and unconnected connections of the newly added content.
						for (ConfigConnection c : cs) {
							if (!c.isConnected()) {
								++stitchingFlagFalse;
							} else {
								++stitchingFlagTrue;
							}
						}
						
						// Nothing is reported when at least one connection exists and all are
						// connected. Mixed results give an error entry; no connected ones,
						// including no connections at all, give a warning entry. For example, 2
						// connected and 1 not gives an error, and 0 connections gives a warning.
						if (!(stitchingFlagTrue > 0 && stitchingFlagFalse == 0)) {
							if (list == null)
								list = new ArrayList<UIContentVersionObject>(1);

							String name = repositoryService.getMirEntity(sessionId, cObj.getExternalContentId(), null).getName();
							
							UIContentVersionObject co = new UIContentVersionObject(
								ObjectIdentifierHelper.serializeObjectIdentifier(oId),
								name, null);
							
							if (stitchingFlagTrue > 0 && stitchingFlagFalse > 0)
								co.errorMessage = name;
							else
								co.warningMessage = name;
							
							list.add(co);
						}
					}
				}
			}
			// Returns null, not an empty list, when no mapping model needed a report, so callers
			// must allow for null.
			return list;
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		} 
		catch (NumberFormatException e) {
			throw new CommandFaultException(e);
		} 
		catch (IllegalNameException e) {
			throw new DuplicateException(e);
		} 
		catch (AnotherVersionExistsException e) {
			// Reports the parent technical entity name of the id that clashed. Failure to read
			// that name becomes ListObjectException instead.
			String parentName = null;
			
			Entity rObj = null;
			try {
				rObj = repositoryService.getParentTechnicalEntity(sessionId, oId);
			} 
			catch (ServiceException e1) {
				throw new ListObjectException(e1);
			} 
			catch (AuthenticationException e1) {
				throw new ListObjectException(e1);
			} 
			catch (AuthorizationException e1) {
				throw new ListObjectException(e1);
			}
			parentName = rObj.getName();			
			throw new AnotherObjectExistsException(parentName,ObjectIdentifierHelper.serializeObjectIdentifier(oId), e);
		} 
		catch (VersionAlreadyExistsException e) {
			throw new AnotherObjectExistsException(null, null, e);
		} 
		catch (MultiModelAndModelConflictException e) {
			throw new ConfigException(e, ConfigException.MULTIMODEL_NO_MIXMATCH);
		} 
		catch (EmptyVersionException e) {
			throw new ConfigException(e, ConfigException.EMPTY_VERSION);
		} 
		catch (SearchNotReadyException e) {
			// Rethrown unchanged so the caller can tell an unfinished search index from other
			// configuration failures.
			throw e;
		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		}
	}
	
	/****************************************************************************
	 * Replaces content objects in a configuration
	 ****************************************************************************
	 */
	public void replaceObjects(ObjectIdentifier pId, String[] cids)
		throws WebServiceException, AuthException, CommandFaultException, ConfigException, DuplicateException 
	{
		try {
			// Every id is checked for a finished search index before the single replaceVersions
			// call, so one unready version stops the replacement before this method changes
			// anything.
			ObjectIdentifier[] oidArray = new ObjectIdentifier[cids.length];			
			for (int kk = 0; kk < cids.length; ++kk) {
				DisplayObjectIdentifier oId = ObjectIdentifierHelper.getDisplayObjectIdentifier(cids[kk]);
				if (!searchService.isSearchReady(sessionId, oId))
					throw new SearchNotReadyException(
						"Building search index of version ["+cids[kk]+"] is not finished. Please wait until it completes.");
				oidArray[kk] = oId;
			}

			configurationService.replaceVersions(sessionId, pId, oidArray);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		} 
		catch (NumberFormatException e) {
			throw new CommandFaultException(e);
		} 
		catch (IllegalNameException e) {
			throw new DuplicateException(e);
		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		}
	}
	
	/****************************************************************************
	 * Adds dependents
	 *
	 ****************************************************************************
	 */
	public void addDependents(ObjectIdentifier pId, String[] cids)
		throws WebServiceException, AuthException, CommandFaultException, ConfigException, DuplicateException, 
		AnotherVersionExistsException, AnotherObjectExistsException 
	{
		try {
			// One service call per id. The facade does not undo earlier calls if a later one
			// fails.
			for (int kk = 0; kk < cids.length; ++kk) {
				configurationService.addDependents(sessionId, pId,
						ObjectIdentifierHelper.getDisplayObjectIdentifier(cids[kk]));
			}
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		} 
		catch (NumberFormatException e) {
			throw new CommandFaultException(e);
		} 
		catch (IllegalNameException e) {
			throw new DuplicateException(e);
		} 
		catch (AnotherVersionExistsException e) {
			// Finds the content whose external content id text appears in the exception message
			// after its first character, and uses that entity's name. Lookup failures are printed
			// and ignored, so objId and cName may remain null in the thrown exception.
			ObjectIdentifier objId = null;
			String cName = null;
			try {
				ConfigContent[] cs = configurationService.listEntities(sessionId, pId);
				for (ConfigContent c : cs) {
					String str = c.getExternalContentId().toString();
					if (e.getMessage().indexOf(str) > 0) {
						objId = c.getExternalContentId();
						Entity entity = repositoryService.getMirEntity(
								sessionId, objId, null);
						cName = entity.getName();
						break;
					}
				}
			} 
			catch (ServiceException ee) {
				ee.printStackTrace();
			} 
			catch (AuthenticationException ee) {
				ee.printStackTrace();
			} 
			catch (AuthorizationException ee) {
				ee.printStackTrace();
			}
			throw new AnotherObjectExistsException(cName,ObjectIdentifierHelper.serializeObjectIdentifier(objId), e);

		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		}
	}

	/****************************************************************************
	 * Removes configuration objects
     ***************************************************************************
     */
	public void removeObjects(DisplayObjectIdentifier pId, String[] cids)
		throws WebServiceException, AuthException, ConfigException,
		CommandFaultException
	{
		try {
			// All ids are parsed first, then removed in one delete call. A NumberFormatException
			// surfaces as CommandFaultException.
			ObjectIdentifier[] oidArray = new ObjectIdentifier[cids.length];
		
			for (int kk = 0; kk < cids.length; ++kk) 
				oidArray[kk] = ObjectIdentifierHelper.getObjectIdentifier(cids[kk]);

			configurationService.delete(sessionId, pId, oidArray);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		} 
		catch (NumberFormatException e) {
			throw new CommandFaultException(e);
		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		}
	}

	/****************************************************************************
	 * Unloads a configuration
     ***************************************************************************
     */
	public void closeConfiguration(DisplayObjectIdentifier configId) 
		throws AuthException, CommandFaultException 
	{
		try {
			// Service failures map to CommandFaultException here, not ConfigException as in most
			// other methods.
			configurationService.unloadConfiguration(sessionId, configId);
		} 
		catch (ServiceException e) {
			throw new CommandFaultException(e);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	/****************************************************************************
	 * Update a configuration version
	 ***************************************************************************
	 */
	public void migrateConfiguration(DisplayObjectIdentifier configId)
		throws AuthException, ConfigException, CommandFaultException 
	{
		try {
			// Asks the configuration service to update the configuration's versions. Service
			// failures become ConfigException.
			configurationService.updateVersions(sessionId, configId);
		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		}
		catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	/****************************************************************************
	 * Fetch the number of unbuilt stitchings for the configuration
	 ***************************************************************************
	 */
	public int getUnbuiltStitchings(String configId) 
		throws AuthException, CommandFaultException, ConfigException 
	{
		try {
			DisplayObjectIdentifier oIdConfig = ObjectIdentifierHelper.getDisplayObjectIdentifier(configId);
			// Only the count of unbuilt ids is returned; the ids themselves are dropped.
			ObjectIdentifier[] conns = configurationService.listUnBuiltIds(sessionId, oIdConfig);
			return conns.length;
		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		}
		catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	/****************************************************************************
	 * Fetch the configuration validation reports
	 ***************************************************************************
     */
	public boolean isConfigurationValid(String configId, ArrayList<UIContentVersionObject> list) 
		throws AuthException, CommandFaultException, ConfigException 
	{
		try {
			InvalidConfigContent[] reports = configurationService.getInvalidConfigurationObjects(sessionId, ObjectIdentifierHelper.getDisplayObjectIdentifier(configId));
					
			// With no reports, the caller's list is left unchanged and the configuration counts as
			// valid.
			if (reports.length <= 0) {
				return true;
			} else {
				UIContentVersionObject co;
				boolean configIsValid = true;
				StringBuffer buffer = null;

				// Appends one entry per report to the caller's list. Version and content ids are
				// filled only when the report has a version id, and names and type are left empty.
				for (InvalidConfigContent report : reports) {
					co = new UIContentVersionObject();
					if (report.getVersionId() != null) {
						co.vId = ObjectIdentifierHelper.serializeObjectIdentifier(report.getVersionId());
						co.vName = "";
						co.cId = ObjectIdentifierHelper.serializeObjectIdentifier(report.getExternalContentId());
						co.cName = "";
						co.cType = "";
					}
					
					if (report.getErrors() != null) {
						buffer = new StringBuffer();

						// Each message is followed by "<br/>"; for example, errors ["a", "b"] give
						// "a<br/>b<br/>". Only a report with at least one error makes the result
						// false, so warnings alone still return true.
						for (String error : report.getErrors()) {
							configIsValid = false;
							buffer.append(error).append("<br/>");
						}

						co.errorMessage = buffer.toString();
					}
					
					if (report.getWarnings() != null) {
						buffer = new StringBuffer();
						for (String warning : report.getWarnings()) {
							buffer.append(warning).append("<br/>");
						}
						co.warningMessage = buffer.toString();
					}
					
					list.add(co);
				}
				
				return configIsValid;
			} 
		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		}
		catch (AuthenticationException e) {
			throw new AuthException(e);
		}
		catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	/****************************************************************************
	 * check the lineage readiness of the configuration
	 ***************************************************************************
	 */
	public boolean isConfigurationLineageReady(String configId) 
		throws AuthException, CommandFaultException, ConfigException 
	{
		boolean lineageReady = false;
		DisplayObjectIdentifier oId = null;
		try {
			oId = ObjectIdentifierHelper.getDisplayObjectIdentifier(configId);
			// Returns whatever the service reports; on failure the exception is translated and
			// nothing is returned.
			lineageReady = configurationService.isLineageReady(sessionId, oId);
		} 
		catch (ServiceException e) {
			throw new ConfigException(e);
		}
		catch (AuthenticationException e) {
			throw new AuthException(e);
		}
		catch (AuthorizationException e) {
			throw new AuthException(e);
		}

		return lineageReady;
	}	
	
	/****************************************************************************
	 * Move configuration object node
	 **************************************************************************
	 */
	public void moveObject(String objId, String sourceFolderId,
			String destFolderId) 
		 throws WebServiceException,AuthException, ConfigException, DuplicateException 
	{
		try {
			// All three ids arrive serialized. An IllegalNameException from the move becomes
			// DuplicateException.
			configurationService.move(sessionId, ObjectIdentifierHelper.getDisplayObjectIdentifier(objId), 
			   ObjectIdentifierHelper.getDisplayObjectIdentifier(sourceFolderId), 
			   ObjectIdentifierHelper.getDisplayObjectIdentifier(destFolderId)
			);
		} 
		catch (IllegalNameException e) {
			throw new DuplicateException(e);
		}
		catch (ServiceException e) {
			throw new ConfigException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}	
		
	/****************************************************************************
	 * Rename configuration object
	 ****************************************************************************
	 */
	public void renameFolder(String configId,String objId, String newName) 
		 throws WebServiceException,AuthException, ConfigException, DuplicateException 
	{		
		try {
			AttributeValue[] aVals = new AttributeValue[1];
			// Sends a single attribute value, code 174, carrying newName to the object inside the
			// configuration. An IllegalNameException becomes DuplicateException.
			aVals[0] = new AttributeValue((short) 174, newName);
			configurationService.set(sessionId,ObjectIdentifierHelper.getObjectIdentifier(configId),
					ObjectIdentifierHelper.getObjectIdentifier(objId), aVals);
		} 
		catch (IllegalNameException e) {
			throw new DuplicateException(e);
		}
		catch (ServiceException e) {
			throw new ConfigException(e);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		} 
		catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	/****************************************************************************
	 * Copy configuration objects  
	 ****************************************************************************
	 */
	public List<String> copyContents( ObjectIdentifier configId, ObjectIdentifier cpId) 
		 throws AuthException, ConfigException
	{
		try {
			// Returns the service's string list unchanged.
			return configurationService.copyContents(sessionId, configId, cpId);
		} 
		catch (AuthenticationException e) {
			throw new AuthException(e);
		}
		catch (AuthorizationException e) {
			throw new AuthException(e);
		}
		catch (ServiceException e) {
			throw new ConfigException(e);
		}
	}

	/****************************************************************************
     ***************************************************************************
	 ****************************************************************************
	 ****************************************************************************
	 *                  PRIVATE HELPER METHODS
	 ****************************************************************************
	 ****************************************************************************
	 ****************************************************************************
	 ***************************************************************************/ 
	private String getSchemaName(String name)
	{
		// Empty schema names are shown as "_No Name_".
		return (name.length() > 0 ? name : "_No Name_");
	}
	
	// Combines the stitching status of all non-ignored connections into a single state
	private int getWorstConnectionState(ObjectIdentifier pId, ObjectIdentifier cId, ConfigConnection[] cs) 
		throws ServiceException, AuthenticationException, AuthorizationException 
	{
		// A null array makes the method fetch the connections itself; callers that already hold
		// them pass them in to avoid a second call.
		if (cs == null)
			cs = configurationService.getConnections(sessionId, pId, cId);

		int state = 1;
		
		// Connection ids are gathered in array order, so the status bytes come back aligned with
		// cs by index.
		ObjectIdentifier[] a = new ObjectIdentifier[cs.length];
		int ii = 0;
		for (ConfigConnection c : cs)
			a[ii++] = c.getConnectionId();
		
		byte[] b = configurationService.getStitchingStatus(sessionId, pId, a);
		
		ii = 0;
		// Ignored connections still consume their status byte, which keeps the index aligned with
		// the ids array. Code 3 wins at once, 2 outranks 0, 0 outranks the starting 1, and other
		// codes leave the state as it is. For example, codes [0, 2, 0] give 2, [1, 0] give 0, and
		// an empty array gives 1.
		for (ConfigConnection c : cs) {
			byte code = b[ii++];
			if (c.isIgnored()) 
				continue;
			if (code == (byte) 3)
				return 3;
			if (code == (byte) 2)
				state = 2;
			if ((code == (byte) 0) && (state != 2) && (state != -1))
				state = 0;
		}

		return state;
	}
}
