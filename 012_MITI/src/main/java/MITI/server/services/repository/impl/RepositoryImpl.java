package MITI.server.services.repository.impl;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRMetaLink;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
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
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.DeleteDependenciesException;
import MITI.server.services.repository.Dependency;
import MITI.server.services.repository.ExternalServer;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.Exists;
import MITI.server.services.repository.impl.database.statement.GetObjectType;
import MITI.server.services.repository.impl.database.statement.mir.Get;
import MITI.server.services.repository.impl.database.statement.mir.ListObjs;
import MITI.server.services.repository.impl.database.statement.repository.GetEditableVersion;
import MITI.server.services.repository.impl.database.statement.repository.GetInternalContentId;
import MITI.server.services.repository.impl.database.statement.repository.GetPreviousVersion;
import MITI.server.services.repository.impl.database.statement.repository.GetPublishedOrLatestVersion;
import MITI.server.services.repository.impl.database.statement.repository.ListDependencies;
import MITI.server.services.repository.impl.database.statement.repository.ListFolderContents;
import MITI.server.services.repository.impl.tag.global.LabelCache;
import MITI.server.services.repository.impl.tag.global.SemanticTypeCache;
import MITI.server.services.repository.impl.tag.user.ApprovalCache;
import MITI.server.services.repository.impl.tag.user.CollectionCache;
import MITI.server.services.repository.impl.tag.user.CommentCache;
import MITI.server.services.repository.impl.tag.user.WorksheetCache;
import MITI.util.database.MIRDataSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Repository service over RepositoryDataSource. Public reads check the session's read access
 * before a statement runs; the caches are built once for each instance.
 */
public class RepositoryImpl extends RepositoryInternal  {

	private RepositoryDataSource ds = null;
	private Services services = null;
	
	private ModelCache modelCache = null;
	private ApprovalCache approvalCache = null;
	private CommentCache commentCache = null;
	private CustomAttributeCache caCache = null;
	private LabelCache labelCache = null;
	private WorksheetCache worksheetCache = null;
	private SemanticTypeCache semanticTypeCache = null;
	private CollectionCache collectionCache = null;
	private ExternalViewerCache viewerCache = null;

	
  public RepositoryImpl(SessionHandle session, Services services,
      MIRDataSource dataSource) throws AuthenticationException,
	    AuthorizationException, ServiceException {
	  
	ds = new RepositoryDataSource(dataSource);
	this.services = services;
	
	modelCache = new ModelCache(ds);
	approvalCache = new ApprovalCache(ds);
	commentCache = new CommentCache(ds);
	// Built from modelCache, so modelCache has to exist before this line.
	caCache = new CustomAttributeCache(ds, modelCache);
	labelCache = new LabelCache(ds);
	worksheetCache = new WorksheetCache(ds);
	semanticTypeCache = new SemanticTypeCache(ds);
	collectionCache = new CollectionCache(ds);
	// Runs after caCache is built and before ExternalViewerCache, which is built from caCache;
	// keep this position when reordering.
	createSystemCustomAttribute(session, "system.weburl", 308);
	viewerCache = new ExternalViewerCache(ds, caCache);
  }
  
	public Collection<ExternalServer> listServers(SessionHandle session)
			throws AuthenticationException, AuthorizationException,
			ServiceException {

	// Every attribute type read in the loop below is requested here, so a new getter needs its
	// type added to this array.
	Collection<Entity> results = listMirEntities(session, ROOT, 
			new int[] {179}, 
			new AttributeType[] {
				new AttributeType(65),
				new AttributeType(512),
				new AttributeType(286),
				new AttributeType(510),
				new AttributeType(511),
				new AttributeType(513),
				new AttributeType(514),
		});
		
	ArrayList<ExternalServer> servers = new ArrayList<ExternalServer>();
	for (Entity entity :  results) {
	  ExternalServerImpl server = new ExternalServerImpl(entity.getId(), 
	      entity.getIntValue(new AttributeType(512)));
			server.setName(entity.getName());
			server.setDescription(entity.getStringValue(new AttributeType(65)));
			server.setUrl(entity.getStringValue(new AttributeType(286)));
			server.setUserName(entity.getStringValue(new AttributeType(510)));
			server.setPassword(entity.getStringValue(new AttributeType(511)));
			server.setDefault(entity.getBooleanValue(new AttributeType(513)));
			server.setConfiguration(entity.getStringValue(new AttributeType(514)));
			servers.add(server);
		}		
		return servers;
	}

	public void saveServer(SessionHandle session, ExternalServer server)
	  	throws AuthenticationException, AuthorizationException, ServiceException {


		// The name is written under 174 but read back through getName in listServers. Int and
		// boolean values are stored as text, e.g. true becomes "true".
		setSystem(session, server.getId(), new AttributeValue[] {
				new AttributeValue((short) 174, server.getName()),
				new AttributeValue((short) 65, server.getDescription()),
				new AttributeValue((short) 512, String.valueOf(server.getServerType())),			
				new AttributeValue((short) 286, server.getUrl()),
				new AttributeValue((short) 510, server.getUserName()),
				new AttributeValue((short) 511, ExternalServerImpl.encode(server.getPassword())),
				new AttributeValue((short) 513, String.valueOf(server.isDefault())),
				new AttributeValue((short) 514, server.getConfiguration()),
		});
	}
	
	public ObjectDefinition singleList(SessionHandle session, ObjectIdentifier root,
			short[] linkChildTypes, AttributeIdentifier[] attributes) throws AuthenticationException,
	    AuthorizationException, ServiceException {
		checkReadObject(session, root);
		ObjectDefinition[] objs = list(session, new ObjectIdentifier[] { root },
				linkChildTypes, attributes);
		// Null unless exactly one definition comes back.
		return (objs == null || objs.length != 1) ? null : objs[0];
	}

	public ObjectDefinition getUnaryLink(SessionHandle session, ObjectIdentifier root,
			short linkType, AttributeIdentifier[] attributes) throws AuthenticationException, 
			AuthorizationException, ServiceException {
		ObjectDefinition obj = singleList(session, root, new short[] {linkType},
				attributes);
		// Null when there is no definition or no links, which includes links that were all
		// filtered out as not viewable; only the first link is returned.
		return (obj == null || obj.getLinks() == null || obj.getLinks().length <= 0) ? null
				: obj.getLinks()[0].getObject();
	}

	private ObjectDefinition[] list(SessionHandle session, ObjectIdentifier[] roots,
			short[] linkChildTypes, AttributeIdentifier[] attributes) throws AuthenticationException,
			AuthorizationException, ServiceException {
		checkReadObjects(session, roots);
		ListObjs statement = new ListObjs(roots, linkChildTypes, attributes);
		ds.executeStatement(statement);
		ObjectDefinition[] objs = statement.getResults();
		// Roots were checked above; filtering only prunes links the session may not view.
		return (objs == null) ? null : filterReadOnlyObjects(session, objs);
	}
	
	public Collection<ObjectIdentifier> listConfigurations(SessionHandle session, 
		ObjectIdentifier...objects) throws AuthenticationException, AuthorizationException, ServiceException {
		
		TreeSet<Integer> allObjs = new TreeSet<Integer>();

		for (ObjectIdentifier object : objects) {
			// Null objects and model id -6 are skipped. A ROOT object adds its object id and any
			// other object adds its model id, so (ROOT, 42) adds 42 and (17, 5) adds 17; the
			// sorted set drops duplicates.
			if (object == null || object.getModelId() == -6) {
				continue;
			}
			
			checkReadObject(session, object);
			allObjs.add(object.getModelId() == ROOT.getModelId() ? object.getObjectId() : 
					object.getModelId());
		}
		
		ArrayList<ObjectIdentifier> configs = new ArrayList<ObjectIdentifier>();
		// A type 302 configuration matches when its related ids cover every collected id. Related
		// ids are its own model and stitching ids plus those of each member model, one level deep
		// only. An empty collected set matches every viewable configuration.
		for (ContextModelInfo config : modelCache.list()) {
			if (config.getType() == 302 &&
					services.getAuthorization().canViewObject(session, config)) {

				TreeSet<Integer> related = new TreeSet<Integer>();
				related.addAll(config.getModelIds());
				related.addAll(config.getStitchingIds());
				
				for (int objId : config.getModelIds()) {
					ContextModelInfo obj = modelCache.getModel(
							new ObjectIdentifier(ROOT.getModelId(), objId));
					if (obj != null) {
						related.addAll(obj.getModelIds());
						related.addAll(obj.getStitchingIds());
					}
				}
				
				if (related.containsAll(allObjs)) {
					configs.add(getVersionId(session, config));
				}
			}
		}
		return configs;
	}
	
	public ObjectIdentifier[] listUpdatedConfigurations(SessionHandle session, 
			ObjectIdentifier configuration) throws AuthenticationException,
	    	AuthorizationException, ServiceException {
		checkReadObject(session, configuration);

		// look for out of date configurations
		for (ContextModelInfo config : modelCache.list()) {
			if (config.getType() == 302 &&
					services.getAuthorization().canUpdateObject(session, config)) {

				ObjectIdentifier version = getVersionId(session, config);
				Attribute attr = getMirAttribute(session, version, 341);
				if (attr != null && attr.toBoolean()) {
					services.getConfiguration().updateVersions(session, version);
				}
			}
		}

		Collection<ObjectIdentifier> configs = listConfigurations(session, configuration);
		return (ObjectIdentifier[]) configs.toArray(new ObjectIdentifier[configs.size()]);
	}

	public Collection<ObjectIdentifier> listFolderContents(SessionHandle session,
			ObjectIdentifier container) throws AuthenticationException,
			AuthorizationException, ServiceException {
		checkReadObject(session, container);
		ListFolderContents listStatement = new ListFolderContents(container);
		ds.executeStatement(listStatement);
		return listStatement.getResults();
	}

	public Collection<Dependency> listDependencies(SessionHandle session,
			ObjectIdentifier...objects) throws AuthenticationException, 
			AuthorizationException, DeleteDependenciesException, ServiceException {
	
		checkReadObjects(session, objects);
	  
		// With exactly one non-ROOT object that resolves to a model, its content id is added and
		// root dependencies are left out. Any other input keeps the root.
		boolean includeRoot = true;

		ArrayList<ObjectIdentifier> ids = new ArrayList<ObjectIdentifier>();
		ids.addAll(Arrays.asList(objects));
		
		if (objects.length == 1 && !ROOT.equals(objects[0])) {
			ContextModelInfo info = modelCache.getModel(objects[0]);
			if (info != null) {
				includeRoot = false;
				ids.add(info.getRepoContentId());
			}			
		}
		
		return listDependencies(session, ids, includeRoot, true, true, false);
	}

	public Collection<Dependency> listDeleteDependencies(SessionHandle session,
			ObjectIdentifier...objects) throws AuthenticationException, 
			AuthorizationException, DeleteDependenciesException, ServiceException {
		checkReadObjects(session, objects);
		// The delete path leaves out sources and sets forDelete, unlike listDependencies.
		return listDependencies(session, Arrays.asList(objects), true, false, true, true);
	}
	
	/**
	 * Resolves version ids to their content ids, loads every involved entity in one batch with
	 * attribute 207, then swaps the loaded entities in. A dependency is kept only when both its
	 * source and destination content entities were returned; an empty statement result gives an
	 * empty list with no entity lookup.
	 */
	private Collection<Dependency> listDependencies(SessionHandle session, 
			Collection<ObjectIdentifier> roots, boolean includeRoot, boolean includeSource, 
		boolean includeDestination, boolean forDelete) throws AuthenticationException,
	    AuthorizationException, DeleteDependenciesException, ServiceException {
		
		ArrayList<Dependency> filtered = new ArrayList<Dependency>();		

		ListDependencies listStatement = new ListDependencies(roots, includeRoot,
				includeSource, includeDestination, forDelete);
		ds.executeStatement(listStatement);
		Collection<Dependency> dependencies = listStatement.getResults();

		if (!dependencies.isEmpty()) {
			// TreeMap keys rely on ObjectIdentifier's natural ordering, and one key per id means
			// each entity is fetched once even when many dependencies share it.
			TreeMap<ObjectIdentifier, Entity> entities = 
					new TreeMap<ObjectIdentifier, Entity>();

			for (Dependency dep : dependencies) {
				ContextModelInfo info = modelCache.getModel(dep.getSrcContent().getId());
				if (info != null && info.getRepoContentId() != null) {
					// The version id is kept as a key so its entity is loaded too; the version
					// moves to the version slot and the content slot gets a bare entity that
					// carries only the content id.
					entities.put(dep.getSrcContent().getId(), null);
					dep.setSrcVersion(dep.getSrcContent());
					dep.setSrcContent(new Entity());
					dep.getSrcContent().setId(info.getRepoContentId());
				}
				entities.put(dep.getSrcContent().getId(), null);
				
				info = modelCache.getModel(dep.getDstContent().getId());
				if (info != null && info.getRepoContentId() != null) {
					entities.put(dep.getDstContent().getId(), null);
					dep.setDstVersion(dep.getDstContent());
					dep.setDstContent(new Entity());
					dep.getDstContent().setId(info.getRepoContentId());
				}
				entities.put(dep.getDstContent().getId(), null);
			}

			for (Entity ent : getMirEntities(session, 
					(ObjectIdentifier[]) entities.keySet().toArray(new 
							ObjectIdentifier[entities.size()]), 
					new AttributeType[] {
						new AttributeType(207)
			})) {
				// Ids that getMirEntities does not return keep a null value, which is what drops
				// their dependencies below.
				entities.put(ent.getId(), ent);
			}

			for (Dependency dep : dependencies) {
				Entity fullSrc = entities.get(dep.getSrcContent().getId());
				if (fullSrc != null ) {
					dep.setSrcContent(fullSrc);
				}
				
				if (dep.getSrcVersion() != null) {
					Entity fullSrcVer = entities.get(dep.getSrcVersion().getId());
					if (fullSrcVer != null) {
						dep.setSrcVersion(fullSrcVer);
					}
				}
				
				Entity fullDst = entities.get(dep.getDstContent().getId());
				if (fullDst != null) {
					dep.setDstContent(fullDst);
				}

				if (dep.getDstVersion() != null) {
					Entity fullDstVer = entities.get(dep.getDstVersion().getId());
					if (fullDstVer != null) {
						dep.setDstVersion(fullDstVer);
					}
				}
				
				if (fullSrc != null && fullDst != null) {
					filtered.add(dep);
				}
			}
		}

		return filtered;
	}
	
  /** 
   * Removes links to objects that the session is not allowed to view.
   */
  private ObjectDefinition[] filterReadOnlyObjects(SessionHandle session,
  		ObjectDefinition[] objs) 
  		throws AuthenticationException, AuthorizationException {
	  
	  // Collects distinct linked ids across all definitions. The definitions are changed in place
	  // and the same array is returned.
	  Collection<ObjectIdentifier> linkedObjs = new TreeSet<ObjectIdentifier>();
  	for (ObjectDefinition obj : objs) {
  		if (obj.getLinks() != null) {
  			for (LinkedObject child : obj.getLinks()) {
  			  linkedObjs.add(child.getObject());
  			}
  		}  		
  	}
   		
		int total = linkedObjs.size();
		if (total == 0) {
			return objs;
		}
		Collection<ObjectIdentifier> viewableObjs = filterViewableObjects(session, linkedObjs);
		// Comparing counts assumes the viewable result is a subset of the ids passed in.
		if (viewableObjs.size() == total) {
			return objs;
		}
		
		for (ObjectDefinition obj : objs) {
			if (obj.getLinks() != null) {
				ArrayList<LinkedObject> filteredChildren = new ArrayList<LinkedObject>();
				for (LinkedObject child : obj.getLinks()) {
					if (viewableObjs.contains(child.getObject())) {
						filteredChildren.add(child);
					}
				}
				
				// Links become null rather than an empty array when none remain, so callers test
				// for null as well as for length.
				if (filteredChildren.size() == 0) {
					obj.setLinks(null);
				} else {
					obj.setLinks(filteredChildren.toArray(
							new LinkedObject[filteredChildren.size()]));
				}			
			}
		}
		
		return objs;		
	}

  /**
   * MIR get functionality
   */
	private ObjectDefinition singleGet(SessionHandle session, ObjectIdentifier object,
		short[] childTypes) throws AuthenticationException, 
		AuthorizationException,	ServiceException {
		checkReadObject(session, object);
		// Asks for all children exactly when no child types are given.
		ObjectDefinition[] objs = get(session, new ObjectIdentifier[] {object}, 
			childTypes, (childTypes == null));
		return (objs == null || objs.length != 1) ? null : objs[0];
	}
	
	private ObjectDefinition[] get(SessionHandle session, ObjectIdentifier objects[],
			short[] childTypes, boolean includeAll) throws AuthenticationException,	
			AuthorizationException,	ServiceException {
		checkReadObjects(session, objects);
		Get statement = new Get(objects, childTypes, includeAll);
		ds.executeStatement(statement);
		return statement.getResults();
	}
		
  /**
   * Convenience method for getting an object's type
   * 
   * @param object
   * @return
   * @throws ServiceException
   */
  private short getObjectType(ObjectIdentifier object) throws ServiceException {
		// The type already carried by an ObjectDefinition is used unless it is -1 or 0. Otherwise
		// the database is asked, and a result of -1 raises ServiceException.
		short type = -1;
		if (object instanceof ObjectDefinition && 
				((ObjectDefinition)object).getObjectType() != -1 &&
				((ObjectDefinition)object).getObjectType() != 0) {
				type = ((ObjectDefinition)object).getObjectType();
		} else {
			GetObjectType statement = new GetObjectType(object);
			ds.executeStatement(statement);
			type = statement.getResult(); 
			if (type == -1) {
				throw new ServiceException(REPO.ERR_INVALID_OBJECT.getMessage(object.toString()));
			}
		}
		return type;
	}
	
  /******************************MODELS/CONFIGURATIONS**********************************/

  public Collection<ObjectIdentifier> listVersions(SessionHandle session,
			ObjectIdentifier contentOrModelId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		checkReadObject(session, contentOrModelId);
		Collection<ObjectIdentifier> ids = modelCache.listVersions(contentOrModelId);
		return ids;
	}

	public ObjectIdentifier getContextVersionId(SessionHandle session, ObjectIdentifier
	    contentOrModelId, ObjectIdentifier context) 
	    		throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectIdentifier parentId = null;
  	ModelInfo contentModel = getModelInfo(session, contentOrModelId);
  	for (ContextInfo info : getContextInfo(session, contentOrModelId, true)) {
	    if (info.getModelId() == context.getModelId()) {
	      if (contentModel.getType() == 302 &&
	      		contentModel.equals(info.getParentId())) {
	      	break;
	      }
	      parentId = info.getParentId();
	      break;
	    }  		  		
		}
  	
  	if (parentId == null) {
  		parentId = context;
  	}
  	
		return getVersionId(session, parentId);
	}
  
	public ObjectIdentifier getContentId(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, versionId);
		ContextModelInfo info = modelCache.getModel(versionId);
		return (info != null) ? info.getRepoContentId() : null;
	}

	public ObjectIdentifier getRootContentId(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, versionId);
		ContextModelInfo info = modelCache.getModel(versionId);
		return (info != null) ? info.getRootContentId() : null;
	}

	public ObjectIdentifier getVersionId(SessionHandle session, ObjectIdentifier contentId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		ContextModelInfo info = modelCache.getModel(contentId);
		// The version is the ROOT entry whose object id is the cached model id.
		return (info != null)? new ObjectIdentifier(ROOT.getModelId(), info.getModelId()) : null;
	}

	public ObjectIdentifier getRootModelId(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, versionId);
		ContextModelInfo info = modelCache.getModel(versionId);
		return (info != null)? new ObjectIdentifier(info) : null;
	}
	
	public ObjectIdentifier getRepoObjectId(SessionHandle session,
			ObjectIdentifier contentOrModelId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		// Needs no lookup or access check. An id in another model maps to the ROOT entry named by
		// its model id, so (17, 5) becomes (ROOT, 17); ROOT ids are returned unchanged.
		return contentOrModelId.getModelId() != ROOT.getModelId() ? 
				new ObjectIdentifier(ROOT.getModelId(), contentOrModelId.getModelId()) :
					contentOrModelId;		
	}

	public ObjectIdentifier getEditableVersion(SessionHandle session, ObjectIdentifier contentId)
  		throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		GetEditableVersion statement = new GetEditableVersion(contentId);
		ds.executeStatement(statement);
		return statement.getResult();
	}
	
	public void setDefaultVersion(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// An unknown version does nothing, with no error. The link runs from the content (type
		// 159) to the version (type 31) under association 811; unsetDefaultVersion removes the
		// same link.
		ContextModelInfo info = modelCache.getModel(versionId);
		if (info != null) {
			linkInternal(session, new ObjectDefinition(info.getRepoContentId(),
					(short) 159), new ObjectDefinition(
					versionId, (short) 31), 
					MIRMetaLink.getByAssociationType((short) 811));
		}
	}

	public void unsetDefaultVersion(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		ContextModelInfo info = modelCache.getModel(versionId);
		if (info != null) {
			unlinkInternal(session, new ObjectDefinition(info.getRepoContentId(),
					(short) 159), new ObjectDefinition(
					versionId, (short) 31), 
					MIRMetaLink.getByAssociationType((short) 811));
		}
	}

	public ObjectIdentifier getLatestVersion(SessionHandle session,
	    ObjectIdentifier contentId) throws AuthenticationException, 
	    AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		GetPublishedOrLatestVersion statement = new GetPublishedOrLatestVersion(contentId, true);
		ds.executeStatement(statement);
		return statement.getResult();
	}

  public ObjectIdentifier getDefaultVersion(SessionHandle session,
      ObjectIdentifier contentId) throws AuthenticationException,
      AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		GetPublishedOrLatestVersion statement = new GetPublishedOrLatestVersion(contentId, false);
		ds.executeStatement(statement);
		return statement.getResult();
	} 
	
	public ObjectIdentifier getDefaultOrLatestVersion(SessionHandle session,
			ObjectIdentifier versionId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		// Falls back to the latest version only when no default version is found; both calls check
		// read access on the same id.
		ObjectIdentifier defaultVersionId = getDefaultVersion(session, versionId);
		if (defaultVersionId == null) {
			defaultVersionId = getLatestVersion(session, versionId);
		}	
		return defaultVersionId;
	}
	
	public ObjectIdentifier getPreviousVersion(SessionHandle session,
			ObjectIdentifier contentId, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		GetPreviousVersion statement = new GetPreviousVersion(contentId, versionId);
		ds.executeStatement(statement);
		return statement.getResult();
	}

	public ObjectIdentifier getRepresentedVersion(SessionHandle session,
			ObjectIdentifier contentId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		ObjectIdentifier versionId = getContentModelId(session, contentId);
		// Null when the content has no content model id.
		if (versionId != null) {
			return getVersionId(session, versionId);
		} else {
			return null;
		}
  }

	public ObjectIdentifier getInternalContentId(SessionHandle session,
			ObjectIdentifier externalId, ObjectIdentifier external)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// Both ids must be repository objects. Read access is checked on external when it is
		// given, otherwise on externalId.
		checkRepositoryObject(externalId);
		if (external != null) {
			checkRepositoryObject(external);
			checkReadObject(session, external);
		} else {
			checkReadObject(session, externalId);		
		}
		
		GetInternalContentId statement = new GetInternalContentId(externalId, external);
		ds.executeStatement(statement);
		return statement.getResult();
	}
	
	/**
	 * Takes no session, so no access check is made.
	 */
	public boolean exists(ObjectIdentifier object) throws ServiceException {
		Exists statement = new Exists(object);
		ds.executeStatement(statement);
		return statement.getResult();
	}
}
