/*
 * Serves configuration requests by mapping each request's version id to a per-version
 * ConfigurationCache and handing the work to it. loadConfigurationCache is the shared entry point
 * for nearly every method. It looks up or creates the cache in cacheMap and records the calling
 * session under that version in sessions. It loads the cache once and, for some writable versions,
 * auto-updates it with a system session. Operations that change content versions update stitchings
 * and then drop the cache, so the next call rebuilds it. Diagram load and save read and write XML
 * through the data source after a permission check.
 */
package MITI.server.services.configuration.impl;

import MITI.messages.MIRConfigurationImpl.MIRCNFG;
import MITI.server.services.Services;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthenticationValidator;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.configuration.AnotherVersionExistsException;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.ConfigFolder;
import MITI.server.services.configuration.ConfigObject;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.configuration.ConfigurationInternal;
import MITI.server.services.configuration.ConnectedConfigContent;
import MITI.server.services.configuration.ConnectionPackage;
import MITI.server.services.configuration.InvalidConfigContent;
import MITI.server.services.configuration.InvalidObject;
import MITI.server.services.configuration.MultiModelAndModelConflictException;
import MITI.server.services.configuration.ValidationLevel;
import MITI.server.services.configuration.VersionAlreadyExistsException;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;
import MITI.server.services.configuration.impl.database.statement.GetDiagram;
import MITI.server.services.configuration.impl.database.statement.SaveDiagram;
import MITI.server.services.configuration.impl.diagram.serialization.DiagramWriter;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.util.database.MIRDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConfigurationImpl extends ConfigurationInternal {
	/**
	 * Wrapper around the MIRDataSource given to the constructor; diagram statements run on it
	 * directly, and each new ConfigurationCache receives it.
	 */
	private ConfigurationDataSource ds;
	/**
	 * One cache per configuration version id. Access is guarded by locking this map itself, and it
	 * is always locked before sessions when both locks are taken.
	 */
	private TreeMap<ObjectIdentifier, ConfigurationCache> cacheMap = new TreeMap<ObjectIdentifier, ConfigurationCache>();
	/**
	 * For each version id, the sessions that have used its cache, keyed by session id. When every
	 * recorded session of a version has expired, its cache is thrown away and rebuilt on the next
	 * access.
	 */
	private TreeMap<ObjectIdentifier, TreeMap<Integer, SessionHandle>> sessions = new TreeMap<ObjectIdentifier, TreeMap<Integer, SessionHandle>>();
	/**
	 * Gives access to the repository, authorization, authentication and audit services used below.
	 */
	private Services services;

	/**
	 * Constructs a configuration implementation instance.
	 */
	public ConfigurationImpl(Services services, MIRDataSource ds) {
		// The raw data source is wrapped once here and the wrapper is shared by all caches built
		// by this instance.
		this.ds = new ConfigurationDataSource(ds);
		this.services=services;
	}

	@Override
	public ConfigContent getEntityByModelId(SessionHandle sessionInfo, ObjectIdentifier subjectId, ObjectIdentifier entityId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// The subject is resolved to its version so the right cache is chosen; the entity id is
		// resolved to its own version id as well, because the cache is looked up by version ids.
		ObjectIdentifier verId = services.getRepository().getVersionId(sessionInfo, subjectId);
		ConfigurationCache cache = loadConfigurationCache(sessionInfo, verId);
		return cache.getConfigContent(sessionInfo, services.getRepository().getVersionId(sessionInfo, entityId));
	}
	
	@Override
	public ConfigContent[] listEntities(SessionHandle s, ObjectIdentifier subjectId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectIdentifier verId = services.getRepository().getVersionId(s, subjectId);
		// Lists all contents of the version, not only sources, since the flag is false.
		return listConfigContents(s, verId, false);
	}
	
	@Override
	public Collection<Attribute> listAttributes(SessionHandle sessionInfo, ObjectIdentifier subjectId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectIdentifier verId = services.getRepository().getVersionId(sessionInfo, subjectId);
		ConfigurationCache cache = loadConfigurationCache(sessionInfo, verId);
		// If the subject is a configured item in the cache, its technical attributes are read from
		// the item's external content. Otherwise the subject id itself is queried.
		ConfigItem ci = cache.getConfigItem(subjectId);
		
		if(ci != null){
			return services.getRepository().listTechnicalAttributes(sessionInfo, ci.getExternalContentId());
		}
		
		return services.getRepository().listTechnicalAttributes(sessionInfo, subjectId);
	}

	@Override
	public ConfigObject[] listRelationships(SessionHandle sessionInfo, ObjectIdentifier subjectId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		List<ConfigObject> relations = new ArrayList<ConfigObject>();

		// Get the version
		ObjectIdentifier verId = services.getRepository().getVersionId(sessionInfo, subjectId);

		ConfigurationCache cache = loadConfigurationCache(sessionInfo, verId);

		// list relationships
		Relationship[] rel = services.getRepository().listTechnicalRelationships(sessionInfo, subjectId, null);
		// Each related entity becomes one of three things, and the relationship order is kept. It
		// becomes a ConfigFolder if its type id is the folder type, or the cached ConfigContent if
		// the cache knows the id. Otherwise it becomes an InvalidObject carrying the entity's id
		// and name.
		if (rel != null) {
			for (Relationship r : rel) {
				Entity relEntity = r.getEntity();

				// is it a folder?
				if (relEntity.getEntityType().getId() == ConfigurationConstants.FOLDER_ID) {
					relations.add(new ConfigFolder(relEntity.getId(), relEntity.getName()));
					continue;
				}

				// look up the content in the cache
				ConfigContent content = cache.getConfigContent(sessionInfo, r.getEntity().getId());

				// add this object into the list
				if (content != null) {
					relations.add(content);
				} else {
					relations.add(new InvalidObject(r.getEntity().getId(), r.getEntity().getName()));
				}
			}
		}

		return relations.toArray(new ConfigObject[relations.size()]);
	}

	/**
	 * Returns the cache for verId, creating a new one when none exists or when every session
	 * recorded for the version has expired. Locks are taken as cacheMap then sessions, the same
	 * order as in unloadConfiguration, so the two cannot deadlock. The slow load runs after the
	 * cacheMap lock is released, so requests for other versions are not held up while one version
	 * loads.
	 */
	private ConfigurationCache loadConfigurationCache(SessionHandle s, ObjectIdentifier verId)
			throws ServiceException, AuthenticationException, AuthorizationException {
		ConfigurationCache cache = null;

		// Check if cache already exists
		synchronized (cacheMap) {
			// The cache found here may still be replaced below if pruning shows that no live
			// session is left.
			cache = cacheMap.get(verId);

			synchronized (sessions) {
				// Check sessions
				TreeMap<Integer, SessionHandle> session = sessions.get(verId);

				// Expired sessions are pruned on each access. For example, if version V has
				// sessions 5 and 7 and both have expired, both are removed and the empty entry for
				// V is dropped. The cache is then set to null, so a fresh cache replaces the old
				// one in cacheMap.
				if (session != null) {

					Iterator<Map.Entry<Integer, SessionHandle>> snIt = session.entrySet().iterator();
					while (snIt.hasNext()) {

						// Removal goes through the iterator so the map can be changed while it is
						// walked.
						if (AuthenticationValidator.isSessionExpired(snIt.next().getValue()))
							snIt.remove();
					}

					if (session.isEmpty()) {
						sessions.remove(verId);
						// no sessions left, so the cache is recreated
						cache = null;
					}
				}
			}

			// create cache if needed
			if (cache == null) {
				// The new cache is registered at once but left unloaded; loading happens below,
				// outside the map lock.
				cache = new ConfigurationCache(s, verId, services, ds);
				cacheMap.put(verId, cache);
			}

			// add the session
			if (s.getSessionId() > 0) {
				// Only positive session ids are recorded. A session with id 0 or below still gets
				// the cache, but its use does not keep the cache alive across expiry checks.
				synchronized (sessions) {
					TreeMap<Integer, SessionHandle> session = sessions.get(verId);
					if (session == null) {
						session = new TreeMap<Integer, SessionHandle>();
						sessions.put(verId, session);
					}

					session.put(s.getSessionId(), s);
				}
			}

		}

		// Load the cache if not yet done
		if (!cache.isInitialized()) {
			// The state is checked again under the cache's own lock. A caller that waited while
			// another thread loaded the same cache then finds it initialized and does not load it
			// a second time.
			synchronized (cache) {
				if (!cache.isInitialized()) {
					cache.loadCache(s);
				}
			}
		}
		// when configuration is loaded check if autoupdate is needed
		if (!services.getRepository().isVersionReadOnly(s, verId)) {
			// For writable versions whose MIR attribute 341 is true, the cache is auto-updated
			// each time this method reaches this point. The update runs under a newly created
			// system session, not the caller's session.
			if (services.getRepository().getMirAttribute(s, verId, 341).toBoolean()) {

				AuthenticationInternal auth = (AuthenticationInternal) services.getAuthentication();
				SessionHandle us = auth.createSystemSession();

				cache.autoUpdate(us);
			}
		}
		return cache;
	}

	/**
	 * Unloads cached configuration.
	 */
	public void unloadConfiguration(SessionHandle s, ObjectIdentifier verId) {
		// Discards the cache and the recorded sessions of a version, so the next access builds and
		// loads a new cache. The locks are taken in the same order as in loadConfigurationCache.
		synchronized (cacheMap) {
			cacheMap.remove(verId);

			synchronized (sessions) {
				sessions.remove(verId);
			}
		}
	}

	@Override
	public ConfigContent createFolderContent(SessionHandle s, ObjectIdentifier verId, ObjectIdentifier contentId,
			ObjectIdentifier folderId) throws AuthenticationException, AuthorizationException,
			MultiModelAndModelConflictException, AnotherVersionExistsException, VersionAlreadyExistsException, ServiceException {
		return loadConfigurationCache(s, verId).createFolderContent(s, contentId, folderId, true);
	}

	public ObjectIdentifier createFolder(SessionHandle s, ObjectIdentifier verId, String name, 
			ObjectIdentifier parentId, AttributeValue[] attributeValues)
			throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, verId).createFolder(s, name, parentId, attributeValues);
	}
	
	public void delete(SessionHandle s, ObjectIdentifier verId, ObjectIdentifier[] items) throws AuthenticationException, AuthorizationException, ServiceException {
		loadConfigurationCache(s, verId).delete(s, items);
	}

	public Entity[] listVersions(SessionHandle s, ObjectIdentifier modelId) throws ServiceException,
			AuthenticationException, AuthorizationException {
		// The given model id is used directly as the cache key; the versions for the browser come
		// from that cache.
		return loadConfigurationCache(s, modelId).listVersionsForBrowser(s);
	}
	
	@Override
	public ConfigContent[] listConfigContents(SessionHandle s, ObjectIdentifier verId, boolean onlySources) throws AuthenticationException, AuthorizationException, ServiceException {
		// The audit entry is written before the cache is loaded, so it is recorded even if loading
		// later fails.
		services.getAudit().configList(s,verId);
		return loadConfigurationCache(s, verId).listConfigContents(s, onlySources);
	}
	
	@Override
	public void move(SessionHandle s, ObjectIdentifier verId, ObjectIdentifier itemId, ObjectIdentifier targetId) throws AuthenticationException, AuthorizationException, ServiceException {
		loadConfigurationCache(s, verId).move(s, itemId, targetId);
	}
	
	public void set(SessionHandle s, ObjectIdentifier verId, ObjectIdentifier itemId, AttributeValue[] attributes) throws AuthenticationException, AuthorizationException, ServiceException {
		loadConfigurationCache(s, verId).set(s, itemId, attributes);
	}
	
	@Override
	public ObjectIdentifier createConfigurationVersion(SessionHandle s, ObjectIdentifier sourceVersionId, String versionName, AttributeValue[] versionAttributes) throws AuthenticationException, AuthorizationException, ServiceException  {
		// Only a source entity whose type id is 168 is accepted. A missing entity or any other
		// type ends in a ServiceException, and nothing is created.
		Entity sourceVersion = services.getRepository().getMirEntity(s,sourceVersionId,null);
		if (sourceVersion!=null && sourceVersion.getEntityType().getId()==168) {
			// Creates the new version in the repository, then adds a model entity to it. The
			// entity is named after the version, and its NAME attribute holds the same name.
			ObjectIdentifier newVersion = ((RepositoryInternal) services.getRepository()).createVersion(s,sourceVersionId,versionName, versionAttributes);
			DbEntity entity = new DbEntity(versionName, ConfigurationConstants.MODEL);
			DbAttribute[] atts = new DbAttribute[]{new DbAttribute(ConfigurationConstants.NAME,0, versionName)};
			((RepositoryInternal) services.getRepository()).createEntity(s, newVersion, entity, atts,null);
			return newVersion;
		} else {
			throw new ServiceException("Not a configuration content.");
		}
	}
	
	@Override
	public ObjectIdentifier copyConfigurationVersion(SessionHandle s,ObjectIdentifier sourceVersionId, String versionName, AttributeValue[] versionAttributes) throws AuthenticationException, AuthorizationException, ServiceException  {
		return ((RepositoryInternal) services.getRepository()).copyVersion(s,sourceVersionId, versionName, versionAttributes);
	}

	@Override
	public List<String> copyContents(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier targetVersionId) throws AuthenticationException, AuthorizationException, ServiceException  {
		// Both permission checks run before either cache is loaded. A failure raises
		// AuthenticationException with a read or a write message.
		if(!services.getAuthorization().canViewObject(s, versionId)){
			throw new AuthenticationException(MIRCNFG.ERR_CANNOT_READ.getMessage());
		}
		if(!services.getAuthorization().canUpdateObject(s, targetVersionId)){
			throw new AuthenticationException(MIRCNFG.ERR_CANNOT_WRITE.getMessage());
		}

		ConfigurationCache fromCache = loadConfigurationCache(s, versionId);
		
		ConfigurationCache targetCache = loadConfigurationCache(s,targetVersionId);
			
		// The target cache does the copy, reading from the source cache; the returned strings come
		// from the cache unchanged.
		return targetCache.copyContents(s,fromCache);
	}
	
	@Override
	public InvalidConfigContent[] getInvalidConfigurationObjects(SessionHandle s, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).getInvalidConfigObjects(s);
	}
	
	@Override
	public ConfigContent[] getStores(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).getStores(s, contentId);
	}

	@Override
	public ConfigConnection[] getConnections(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier contentId,
			boolean b) throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).getConnections(s,contentId,b);
	}

	public void replaceVersions(SessionHandle s, ObjectIdentifier versionId,  ObjectIdentifier... mappings) throws AuthenticationException, AuthorizationException, ServiceException {
		ConfigurationCache cache = loadConfigurationCache(s, versionId);
		// The varargs mappings are passed to the cache as a list. Only when the cache reports a
		// change are stitchings updated through the current cache and the cache then unloaded, so
		// the next request loads the changed versions.
		if (cache.replaceVersions(s, Arrays.asList(mappings))) {
			// update affected stitchings
		  cache.updateStitchings(s);
		  // unload configuration because (content) version has changed
			unloadConfiguration(s, versionId);
		}
	}

	public void updateVersions(SessionHandle s, ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException 	{
	ConfigurationCache cache = loadConfigurationCache(s, versionId);
		// Same order as replaceVersions: update stitchings first, then drop the cache, and do both
		// only when something changed.
		if (cache.updateVersions(s)) {
	  	// update affected stitchings
		  cache.updateStitchings(s);
		  // unload configuration because (content) version has changed
			unloadConfiguration(s, versionId);
		}
	}
	
	/**
	 * Add folder with its content of configuration version
	 */
	@Override
	public void addDependents(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier folderId) throws AuthenticationException, AuthorizationException, ServiceException {
		loadConfigurationCache(s, versionId).addDependents(s, folderId);
	}
	
	public void setIgnoreConnection(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier configConnectionId, boolean value) throws AuthenticationException, AuthorizationException, ServiceException {
		loadConfigurationCache(s, versionId).setIgnoreConnection(s, configConnectionId, value);
	}
	
	public ObjectIdentifier[] listUnBuiltIds(SessionHandle s, ObjectIdentifier versionId, ValidationLevel vLevel) throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).listUnBuiltIds(s,vLevel);
	}
	
	public boolean isLineageReady(SessionHandle s, ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
		ValidationLevel vLevel = ValidationLevel.REUSE_SEMANTIC_MAPPING_AND_STITCHING;
		// ready when nothing is left unbuilt at this level
		return loadConfigurationCache(s, versionId).listUnBuiltIds(s,vLevel).length==0;
	}
		
	@Override
	public ConfigConnection setStoreInfo(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier configConnectionId,ObjectIdentifier stitchingModelId,StitchingRule stitchingRule) throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).setStoreInfo(s,configConnectionId,stitchingModelId,stitchingRule);
	}

	@Override
	public ConfigConnection getConfigConnection(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier configConnectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).getConfigConnection(s,configConnectionId);
	}
	 
	@Override
	public Collection<String> getDefaultBestMatches(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier storeId, ObjectIdentifier newStoreId) throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).getDefaultBestMatches(s,storeId,newStoreId);
	}
	
	@Override
	public ObjectIdentifier getStoreConnectionId(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier storeId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Resolution order starts with the connection's own connection model id, if it is set.
		// Otherwise, when the model connection id is non-zero, the id is built from the object id
		// of the client content's version and that model connection id. Otherwise the result is
		// null. For example, with no connection model id, model connection id 12 and a client
		// version object id 40, the result is ObjectIdentifier(40, 12).
		ConfigurationConnection cc =loadConfigurationCache(s, versionId).getConfigurationConnection(storeId);
		if (cc != null ) {
			if (cc.getConnectionModelId() != null)
				return cc.getConnectionModelId();
			else if (cc.getModelConnectionId() != 0) {
				// Goes through getStoreInfo, which passes through loadConfigurationCache again and
				// so records the session a second time.
				ConfigContent configModel = getStoreInfo(s, versionId, cc.getClientConfigContentId());
				return new ObjectIdentifier(configModel.getVersionId().getObjectId(), cc.getModelConnectionId());
			}
		}
		// no connection id found
		return null; 
	}
	
	@Override
	public ConfigContent getStoreInfo(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier configConnectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).getConfigStore(s,configConnectionId);
	}
	
	@Override
	public void addConnection(SessionHandle s, ObjectIdentifier versionId, Connection connection) throws AuthenticationException,	AuthorizationException, ServiceException {
		loadConfigurationCache(s, versionId).addConnection(s, connection);
	}

	@Override
	public void deleteConnection(SessionHandle s, ObjectIdentifier versionId, Connection connection) throws AuthenticationException,	AuthorizationException, ServiceException {
		loadConfigurationCache(s, versionId).deleteConnection(s, connection);
	}
	
	@Override
	public void deleteConnection(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier configConnectionId) throws AuthenticationException,	AuthorizationException, ServiceException {
		ConfigurationCache cache = loadConfigurationCache(s, versionId);
		// The connection is looked up by id in the cache and handed to the same cache's
		// deleteConnection; the lookup result is passed on without a null check here.
		cache.deleteConnection(s,cache.getConfigurationConnection(configConnectionId));
	}
	
	@Override
	public Map<String, ConnectionPackage> getConnectionPackages(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).getConnectionPackages(s,entityId);
	}
	
	@Override
	public ArchitectureDiagram loadDiagram(SessionHandle s, ObjectIdentifier versionId)	throws AuthenticationException, AuthorizationException, ServiceException {
		// The read permission is checked before the stored diagram is fetched.
		if(!services.getAuthorization().canViewObject(s, versionId)){
			throw new AuthenticationException(MIRCNFG.ERR_CANNOT_READ.getMessage());
		}

		// The diagram XML is read through a GetDiagram statement on the data source, then the
		// version's cache turns it into an ArchitectureDiagram.
		GetDiagram getd = new GetDiagram(versionId);
		ds.executeStatement(getd);
		String diagram_xml = getd.getResult();

		return loadConfigurationCache(s, versionId).loadDiagram(s,diagram_xml);
	}
	
	@Override
	public void saveDiagram(SessionHandle s, ObjectIdentifier versionId, ArchitectureDiagram diagram) throws AuthenticationException, AuthorizationException, ServiceException {
		// A null diagram returns at once, before any permission check. Otherwise the diagram is
		// serialized to XML by DiagramWriter and stored with a SaveDiagram statement. The cache is
		// neither loaded nor changed here.
		if (diagram==null) return;
		if(!services.getAuthorization().canUpdateObject(s, versionId)){
			throw new AuthenticationException(MIRCNFG.ERR_CANNOT_WRITE.getMessage());
		}
		String diagram_xml =(new DiagramWriter(diagram)).getString();
		ds.executeStatement(new SaveDiagram(versionId,diagram_xml));		
	}

	@Override
	public boolean replaceWithPhysicalDataModel(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier itemId, ObjectIdentifier stageModelVersionId) throws AuthenticationException, AuthorizationException, ServiceException {
		ConfigurationCache cache = loadConfigurationCache(s, versionId);
		// Returns true only when the cache reports that the item was replaced. In that case
		// stitchings are updated and the cache is unloaded, as in replaceVersions.
		if (cache.replaceWithPhysicalDataModel(s,itemId,stageModelVersionId)) {
			// update configured stitchings
		  cache.updateStitchings(s);
		  // unload configuration because (content) version has changed
			unloadConfiguration(s, versionId);
			return true;
		}
		return false;
	}
	
	@Override
	public byte[] getStitchingStatus(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier... stitchingIds) throws ServiceException, AuthenticationException, AuthorizationException {
		// The stitching status comes back from the cache as raw bytes and is passed through
		// unchanged.
		return loadConfigurationCache(s, versionId).getStitchingStatus(s,stitchingIds);
	}

	@Override
	public ConnectedConfigContent[] listConnectedConfigContents(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier contentId)  throws AuthenticationException, AuthorizationException, ServiceException {
		// Plain delegation to the version's cache, as with the remaining lookup methods.
		return loadConfigurationCache(s, versionId).listConnectedConfigContents(s, contentId);
	}
	
	@Override
	public Collection<ConfigConnection> listSupplierOfConfigConnections(SessionHandle s, ObjectIdentifier versionId, ObjectIdentifier contentId)  throws AuthenticationException, AuthorizationException, ServiceException {
		return loadConfigurationCache(s, versionId).listSupplierOfConfigConnections(s, contentId);
	}
	
}
