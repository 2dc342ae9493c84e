/*
 * Turns web search requests into repository search criteria, runs them against the search service
 * and converts the results into UI models. The entry points search, searchCount and searchStats go
 * through prepareSearchCriteria, which resolves application names to model ids. It then calls
 * getSearchCriteria, which builds the text, entity type and model filters. Result rows are
 * enriched with context names, trace capabilities and parent info from the repository view and
 * lineage services. Statistics are folded into a profile tree that buildUIChildProfileList
 * flattens recursively into UISearchStatistic nodes. findInObject and findInMapping build their
 * own criteria and hand them to a repository view facade instead.
 */
package MITI.web.mm.facades;

import MITI.sdk.MIRElementType;
import MITI.sdk.constants.MIRSearchConstants;
import MITI.sdk.filter.MIRObjectFilter;
import MITI.sdk.profiles.util.MIRProfileUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.EntityTypeFilter;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.ModelFilter;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.filters.TextFilter;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.repositoryview.DisplayRepoObject;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.search.Search;
import MITI.server.services.search.SearchStatistic;
import MITI.server.services.search.profiles.SearchProfile;
import MITI.server.services.search.profiles.SearchProfileNode;
import MITI.server.services.search.profiles.SearchProfileTree;
import MITI.util.ArrayUtil;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UISearchResult;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.SearchCommandException;
import MITI.web.mm.models.UISearchStatistic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class SearchFacade {
	/**
	 * The session, Search service and Lineage service are all taken from this services object
	 * once, in the constructor, and shared by every call on this instance.
	 */
	private MMServices services = null;
	private SessionHandle sessionId = null;
	private Search search = null;
	private Lineage lineage = null;
	
	public SearchFacade(MMServices services, ObjectIdentifier modelId) {
		this.services = services;
		this.sessionId = services.getSessionId();
		// Search and Lineage are bound to the model given here. Later calls still pass their own
		// modelId, so a caller that mixes models gets the service from construction with the model
		// id from the call.
		this.search = services.getSearch(modelId);
		this.lineage = services.getLineage(modelId);
	}
	
	private static final String STAT_MODEL = "statModel";
	private static final String STAT_ATTR_TYPE = "statAttrType";
	
	/**
	 * Builds the criteria in two passes. First, searchAttrs is expanded into a list of attribute
	 * ids. Then either a parsed query or a TextFilter is combined with entity type and model
	 * filters. A parsed query that already carries an entity type filter returns early, so
	 * objTypes is ignored in that case.
	 */
	private FilterCriteria getSearchCriteria(ObjectIdentifier modelId, String[] names, String[] descs, String[] queries, String[] tags, Integer[] applicationIds,
			String[] objTypes, String[] searchAttrs, boolean asJIL, String viewType, boolean backwardCompatible, String[] attrFilterIds, MMSession mmSession) throws WebServiceException, ListObjectException, AuthException {

		FilterCriteria criteria = new FilterCriteria();
		List<Integer> attributeFilter = null;
		// A null searchAttrs leaves attributeFilter null rather than empty; that null is passed on
		// to both the query parser and the TextFilter.
		if (searchAttrs != null) {
			attributeFilter = new ArrayList<Integer>();
			for (int i = 0; i < searchAttrs.length; i++) {
				try {
					// The literal "any" adds every attribute, then fails the parseInt below. The
					// catch swallows that failure, so nothing more is added for that entry. Any
					// other non-numeric entry is skipped the same way.
					if (searchAttrs[i].equals("any")) {
						for (int allAtr : MIRSearchConstants.ALL_ATTRIBUTES) {
							attributeFilter.add(allAtr);
						}
					}

					int attrName = Integer.parseInt (searchAttrs[i]);
					// Codes 1 and 174 both expand to the NAMES_ONLY set, 2 and 106 both collapse
					// to 2, and -1 expands to OTHER_ATTRIBUTES. Every other number is passed
					// through unchanged. Duplicates are not removed, so "1" and "174" together add
					// NAMES_ONLY twice.
					switch (attrName) {
					case 1:
					case 174:
						for (int name : MIRSearchConstants.NAMES_ONLY) {
							attributeFilter.add(name);
						}
						break;
					case 2:
					case 106:
						attributeFilter.add(2);
						break;
					case -1:
						for (int otherAttr : MIRSearchConstants.OTHER_ATTRIBUTES) {
							attributeFilter.add(otherAttr);
						}
						break;
					default:	
						attributeFilter.add(attrName);	
						break;
					}
				} catch (NumberFormatException e) {
				}
			}
		}

		if (queries != null) {
			try {

				// Only the first query string is parsed; any further entries in queries are
				// ignored. The parser's criteria replaces the empty one created above. Service
				// authentication and authorization failures become AuthException, and other
				// service failures become WebServiceException.
				criteria = services.getSearch(modelId).parseSearchQuery(sessionId, modelId, queries[0], ArrayUtil.toIntArray(attributeFilter));
			} catch (AuthenticationException e) {
				throw new AuthException(e);
			} catch (AuthorizationException e) {
				throw new AuthException(e);
			} catch (ServiceException e) {
				throw new WebServiceException(e);
			}

			// When the parsed query already restricts entity types, only the application filter is
			// added. The objTypes and root-model defaults below are skipped.
			if (criteria.getEntityTypeFilter() != null) {
				if (applicationIds != null) {
					criteria.setModelFilter(new ModelFilter(applicationIds));
				}
				return criteria;
			}
		} else {
			// Without a query, names, descs and tags are wrapped in one SearchText. queries is
			// null on this branch.
			criteria.setTextFilter(new TextFilter(new SearchText(names, descs, queries, tags), attributeFilter));
		}

		int[] entityTypeFilter = null;
		if (objTypes != null) {
			entityTypeFilter = new int[objTypes.length];
			for (int i = 0; i < objTypes.length; i++) {
				try {
					// Each type may be given as a numeric id, for example "31", or as a name that
					// MIRElementType.parseString resolves. The name lookup is used only when the
					// numeric parse throws.
					entityTypeFilter[i] = Integer.parseInt(objTypes[i]);
				} catch (NumberFormatException e) {
					entityTypeFilter[i] = MIRElementType.parseString(objTypes[i]);
				}
			}
		}else if (Repository.ROOT.equals(modelId)){
			// With no explicit types, a search at the repository root defaults to the repository
			// object types. asJIL selects the variant that includes versions.
			entityTypeFilter = asJIL ? MIRObjectFilter.REPOSITORY_WITH_VERSIONS : MIRObjectFilter.REPOSITORY;
		}
		// An empty objTypes array yields a zero-length filter, which is not set, so the search
		// stays unrestricted by type.
		if (entityTypeFilter != null && entityTypeFilter.length > 0) {
			criteria.setEntityTypeFilter(new EntityTypeFilter(entityTypeFilter));
		}

		if (applicationIds != null) {
			criteria.setModelFilter(new ModelFilter(applicationIds));
		}

		return criteria;
	}

	/**
	 * Convenience overload: builds the criteria from raw request parameters, then runs the paged
	 * search below.
	 */
	public List<UISearchResult> search(String[] names, String[] descs, String[] queries, String[] tags, String[] applicationNames, String[] objTypeNames,
			String[] searchAttrs, String st, int range, boolean asJIL, boolean backwardCompatible, MMSession mmSession, String[] attrFilterIds, ObjectIdentifier modelId , String viewType)
			throws SearchCommandException, WebServiceException, AuthException, ListObjectException, CommandFaultException {

		FilterCriteria criteria = prepareSearchCriteria(names, descs, queries, tags, applicationNames, objTypeNames, searchAttrs, asJIL,
				backwardCompatible, mmSession, attrFilterIds, modelId, viewType);

		return search(criteria,st, range, mmSession, modelId);
	}
	
	/**
	 * Runs one page of the search. st is a 1-based page number as a string, and range is the page
	 * size. Each returned entity becomes a UISearchResult enriched with context, lineage and
	 * parent information.
	 */
	public List<UISearchResult> search(FilterCriteria criteria,String st, int range, MMSession mmSession, ObjectIdentifier modelId)
			throws SearchCommandException, WebServiceException, AuthException {
		Entity[] searchResult = null;

		try {
			// Page takes a 0-based index, so st="3" with range=20 asks for page index 2. A
			// non-numeric st raises NumberFormatException, which becomes a SearchCommandException
			// labelled with the text filter.
			searchResult = search.searchTechnicalEntities(sessionId, modelId, criteria, null, new Page(range, Integer.parseInt(st) - 1, 0), false);
			if (searchResult == null) {
				return null;
			}
		} catch (NumberFormatException e) {
			throw new SearchCommandException(criteria.getTextFilter().toString(), e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new SearchCommandException(criteria.getTextFilter().toString(), e);
		}

		List<UISearchResult> resultList = new ArrayList<UISearchResult>();
		RepositoryFacade facade = new RepositoryFacade(services);

		// An empty page beyond the first is retried with the previous page number. For example,
		// st="5" that returns nothing tries "4", then "3", and so on. A request past the end
		// therefore yields the last non-empty page, or an empty list once page 1 is reached.
		if (searchResult.length == 0 && Integer.parseInt(st) > 1){
			return search(criteria, new String(String.valueOf(Integer.parseInt(st) - 1)), range, mmSession, modelId);
		}

		try {
			RepositoryView repositoryView = this.services.getRepositoryView();

			//Get Parent Entity Info
			Map<Object, DisplayEntity> objectIdentifiers = new TreeMap<Object, DisplayEntity>();

			for (int i = 0; i < searchResult.length; i++) {
				Entity entity = searchResult[i];
				if (entity != null) {
					UISearchResult resultElement = null;
					ObjectIdentifier applicationModelObjectIdentifier = null;

					// The application id is the entity's model id paired with object id 1.
					applicationModelObjectIdentifier = new ObjectIdentifier(entity.getId().getModelId(), 1);
					ObjectIdentifier customModelIdentifier = ((RepositoryInternal)services.getRepository()).getContextVersionId(sessionId, modelId, entity.getId());
					// Entities with no context version are treated as belonging to the repository
					// root. Later steps rely on this, because customModelIdentifier is
					// dereferenced without a null check.
					if (customModelIdentifier == null){
						customModelIdentifier = Repository.ROOT;
					}
					DisplayEntity customModelDisplayEntity = objectIdentifiers.get(customModelIdentifier);
					if (customModelDisplayEntity == null) {
						customModelDisplayEntity = repositoryView.getParentEntity(sessionId, customModelIdentifier);
						if (customModelDisplayEntity != null) {
							objectIdentifiers.put(customModelIdentifier, customModelDisplayEntity);
						}
					}
					
					String sModelName = "";
					if (customModelDisplayEntity != null) {
						sModelName = customModelDisplayEntity.getName(); 
					} else {
						// When no parent entity can be found for the context, the display name of
						// element type 156 is used as the model name.
						sModelName = MIRElementType.getName((short) 156);
					}
					
					// The row index continues across pages: range=20 and st="3" give the first row
					// on the page index 40, the next 41, and so on. Null entities are skipped and
					// do not use up an index.
					resultElement = new UISearchResult(range * (Integer.parseInt(st) - 1) + resultList.size(), ObjectIdentifierHelper.serializeObjectIdentifier(applicationModelObjectIdentifier),
							ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId()), MIRElementType.toString((short)entity.getEntityType().getId()), entity.getEntityType().getDisplayName(), AppHelper.processName(entity.getName() , entity.getEntityType().getDisplayName() , true ));
					resultElement.s_cName = sModelName;
					// Root-context rows get their native type from a full repository object
					// lookup. Other rows get the name of the model whose content id
					// getModelContent returns for the context, and s_modelName stays unset when
					// that id is null.
					if (customModelIdentifier.equals(Repository.ROOT)){
						resultElement.s_objType = new RepositoryFacade(services).getObject(ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId())).nativeType;
					}else{
						String sModelID = facade.getModelContent(ObjectIdentifierHelper.serializeObjectIdentifier(customModelIdentifier));
						if (sModelID != null){
							resultElement.s_modelName = facade.getName(ObjectIdentifierHelper.getObjectIdentifier(sModelID));
						}
					}
						
					TraceCapabilities traceCapabilities = ((LineageInternal)lineage).getTraceCapabilities(sessionId, entity);
					// The lineage action is offered when either data impact or data lineage
					// tracing is supported. The other flags each map to a single trace type.
					resultElement.s_showLineage = traceCapabilities.getTypes().contains(TraceType.DATA_IMPACT) || traceCapabilities.getTypes().contains(TraceType.DATA_LINEAGE);
					resultElement.s_showContentLineage = traceCapabilities.getTypes().contains(TraceType.CONTENT_DEPENDENCIES);
					resultElement.s_showSemanticDefinition = traceCapabilities.getTypes().contains(TraceType.SEMANTIC_DEFINITION);
					resultElement.s_showSemanticUsage = traceCapabilities.getTypes().contains(TraceType.SEMANTIC_USAGE);
					resultElement.s_showDiagram = MIRProfileUtil.isInDiagram(entity.getEntityType().getId());

					// For entity type 308 the displayed type comes from the repository object's
					// mitiType. Every other type shows its numeric id as a string.
					if (entity.getEntityType().getId() == 308){
						resultElement.s_entityType = new RepositoryFacade(services).getObject(ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId())).mitiType;
					}else{
						resultElement.s_entityType = String.valueOf(entity.getEntityType().getId());
					}
				
					// This parent is looked up per entity id and is not cached, unlike the context
					// parent above.
					DisplayEntity parentEntity = repositoryView.getParentEntity(sessionId, entity.getId());
					if (parentEntity != null) {
						resultElement.s_parentName = parentEntity.getName();
						resultElement.s_parentType = parentEntity.getObjectTypeName();
					}
					
					// The path is the serialized context version id; for root-context rows that is
					// the serialized Repository.ROOT.
					resultElement.s_path = ObjectIdentifierHelper.serializeObjectIdentifier(customModelIdentifier);

					resultList.add(resultElement);
				}
			}

		} catch (ListObjectException e) {
			throw new SearchCommandException(criteria.getTextFilter().toString(), e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		}

		return resultList;
	}

	/**
	 * Returns hit counts grouped as a tree. sStatType picks the grouping, the criteria are built
	 * without names, and the service statistics are applied to a profile or model tree before that
	 * tree is flattened for the UI.
	 */
	public List<UISearchStatistic> searchStats(String[] descs, String[] queries, String[] tags, String[] applicationNames,
			String[] objTypeNames, String[] searchAttrs, String sStatType, boolean asJIL, boolean backwardCompatible, MMSession mmSession, String[] attrFilterIds,
			ObjectIdentifier modelId) throws SearchCommandException, AuthException, WebServiceException, ListObjectException, CommandFaultException {
		// 0 = by model, 1 = by profile, 2 = by attribute type
		int statType = 1;
		// STAT_MODEL gives 0 and STAT_ATTR_TYPE gives 2. Any other value, including an unknown
		// string, falls back to 1, the profile grouping.
		if (sStatType.equals(STAT_MODEL)) {
			statType = 0;
		} else 
			if (sStatType.equals(STAT_ATTR_TYPE)) {
			statType = 2;
		}

		FilterCriteria criteria = prepareSearchCriteria(null, descs, queries, tags, applicationNames, objTypeNames, searchAttrs, asJIL, backwardCompatible,
				mmSession, attrFilterIds, modelId, null);

		try {
			SearchStatistic[] stats = search.getTechnicalStatistics(sessionId, statType, modelId, criteria);
			ArrayList<UISearchStatistic> resultList = new ArrayList<UISearchStatistic>();
			ContextInfo[] contextInfo = services.getRepository().getContextInfo(sessionId, modelId, true);

			SearchProfileTree profileTree = null;
			// Only grouping 1 builds a profile tree and only grouping 0 builds a model tree.
			// Grouping 2 still fetches statistics but leaves profileTree null, so an empty list is
			// returned.
			if (statType == 1) {
				profileTree = SearchProfileTree.buildSearchProfileTree(contextInfo, false);
			} else if (statType == 0) {
				profileTree = SearchProfileTree.buildSearchModelTree(contextInfo, false);
			}

			if (profileTree != null) {
				// Counts must be applied before flattening, because buildUIStatsTree hides nodes
				// whose count is zero.
				profileTree.applyStatistics(stats);
				buildUIStatsTree(profileTree, resultList, stats, contextInfo, statType);
			}
			return resultList;
		} catch (NumberFormatException e) {

			throw new SearchCommandException(criteria.getTextFilter().toString(), e);
		} catch (ServiceException e) {
			throw new SearchCommandException(criteria.getTextFilter().toString(), e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}

	/**
	 * Counts all matches for the same criteria that the paged search builds, without fetching
	 * entities. Failures are mapped to the same exceptions as in search.
	 */
	public int searchCount(String[] names, String[] descs, String[] queries, String[] tags, String[] applicationNames, String[] objTypeNames,
						   String[] searchAttrs, boolean asJIL, boolean backwardCompatible, MMSession mmSession, String[] attrFilterIds, ObjectIdentifier modelId, String viewType)
			throws SearchCommandException, WebServiceException, AuthException, ListObjectException, CommandFaultException {
		int nResult = 0;
		
		FilterCriteria criteria = prepareSearchCriteria(names, descs, queries, tags, applicationNames, objTypeNames, searchAttrs, asJIL,
				backwardCompatible, mmSession, attrFilterIds, modelId, viewType);

		try {
			nResult = search.countTechnicalEntities(sessionId, modelId, criteria);
		} catch (NumberFormatException e) {
			throw new SearchCommandException(criteria.getTextFilter().toString(), e);
		} catch (ServiceException e) {
			throw new SearchCommandException(criteria.getTextFilter().toString(), e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}

		return nResult;
	}

	
	
	/**
	 * Searches inside one model through the repository view facade. fText is parsed as a filter
	 * query against attribute ids 1 and 2, and the view type decides which entity types may match.
	 */
	public List<UISearchResult> findInObject(String fText, DisplayObjectIdentifier dModelId, String viewType, String typeName,
			 boolean type31, boolean type308, boolean type310, boolean type168, boolean type199, boolean type212)
			throws SearchCommandException, WebServiceException, AuthException, ListObjectException, CommandFaultException 
	{		

		RepositoryViewFacade repoViewFacade = new MMRepositoryViewFacade(services, dModelId);
		FilterCriteria criteria = new FilterCriteria();
		
		try {
			TextFilter filter = services.getSearch(dModelId).parseFilterQuery(sessionId, fText, new int [] {1 , 2});
			criteria.setTextFilter(filter);
			
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		}
		
		int[] entTypeFilter = null;
		// The simple repository view always allows types 156 and 157 and adds each type whose flag
		// is set, in a fixed order. For example, type308 and type31 give {156, 157, 308, 31}. The
		// ArrayList starts with capacity 1 and grows as needed.
		if (viewType.equalsIgnoreCase(AppHelper.VIEW_TYPE_REPO_SIMPLE)){
			List<Short> listFilter = new ArrayList<Short>(1);
			listFilter.add((short) 156);
			listFilter.add((short) 157);
			
			if (type308){
				listFilter.add((short) 308);
			}
			if (type310){
				listFilter.add((short) 310);
			}
			if (type168){
				listFilter.add((short) 168);
			}
			if (type199){
				listFilter.add((short) 199);
			}
			if (type212){
				listFilter.add((short) 212);
			}
			if (type31){
				listFilter.add((short) 31);	
			}
			entTypeFilter = new int [listFilter.size()];
			for (int i = 0; i < listFilter.size(); i++){
				entTypeFilter[i] = listFilter.get(i);
			}
			
		}
		else if (viewType.equalsIgnoreCase(AppHelper.VIEW_TYPE_DIAGRAM_SIMPLE)){
			entTypeFilter = MIRObjectFilter.MODEL_DIAGRAM;
		}
		
		if (entTypeFilter != null){
			criteria.setEntityTypeFilter(new EntityTypeFilter(entTypeFilter));
		}

		return repoViewFacade.doFind(dModelId, criteria, false);		
	}

	/**
	 * Searches within a mapping model. Criteria are built as for a versioned search, then the
	 * entity type filter is replaced by the classifier or feature entity types of the model's
	 * profiles, and each hit's path is rewritten to its real path.
	 */
	public List<UISearchResult> findInMapping(String[] names, String[] descs, String[] queries, String[] tags, DisplayObjectIdentifier dModelId,
									String[] objTypeNames, String[] searchAttrs, String typeName, String viewType, MMSession mmSession)
			throws SearchCommandException, WebServiceException, AuthException, ListObjectException, CommandFaultException {
		
		RepositoryViewFacade repoViewFacade = new MMRepositoryViewFacade(services, dModelId);
		RepositoryFacade repoFacade = new RepositoryFacade(services);
		
		// When no attributes are given, the search defaults to name attributes. They are written
		// as strings because getSearchCriteria parses searchAttrs back into integers.
		if (searchAttrs == null) {
			searchAttrs = new String[MIRSearchConstants.NAMES_ONLY.length];
			for (int i = 0; i < searchAttrs.length; i++) {
				searchAttrs[i] = String.valueOf(MIRSearchConstants.NAMES_ONLY[i]);
			}
		}

		//Get Search Criteria for Classifier or Feature
		FilterCriteria criteria = getSearchCriteria(dModelId, names, descs, queries, tags, null, objTypeNames, searchAttrs, true, viewType, false, null, mmSession);

		//Check if Classifier or Feature has been selected, and modify the search criteria accordingly
		if (objTypeNames != null){
			//Tree build required so we can identify which entity types correspond with Classifier or Feature
			ContextInfo[] contextInfo = repoFacade.getContextInfo(dModelId, true);
			// The profile tree is built with all profiles included, so the type sets below cover
			// every profile of the context and not only the populated ones.
			SearchProfileTree profileTree = SearchProfileTree.buildSearchProfileTree(contextInfo, true);
			
			Set<Integer> mappingEntityTypes = new TreeSet<Integer>();
			// "Classifier" and "Feature" add their entity types from every profile; any other name
			// adds nothing. The TreeSet removes duplicates across profiles.
			for (String typeToSearch : objTypeNames){
				for (SearchProfileNode node : profileTree.getProfiles()){
					SearchProfile profile = SearchProfile.getSearchProfile(node.getId());
					
					if (typeToSearch.equals("Classifier")){
						mappingEntityTypes.addAll(profile.getClassifierEntities());
					}else if (typeToSearch.equals("Feature")){
						mappingEntityTypes.addAll(profile.getFeatureEntities());
					}
				}
			}
			
			// If no names matched, the filter is cleared rather than left empty, so the search
			// then matches all entity types.
			if (!mappingEntityTypes.isEmpty()){
				criteria.setEntityTypeFilter(new EntityTypeFilter(mappingEntityTypes));
			}else{
				criteria.setEntityTypeFilter(null);
			}
			
		}else{
			// Without objTypeNames, any type filter set by getSearchCriteria, such as the
			// root-model default, is removed.
			criteria.setEntityTypeFilter(null);
		}
		
		List<UISearchResult> entityList = repoViewFacade.doFind(dModelId, criteria, true);
		
		Iterator<UISearchResult> it = entityList.iterator();
		while (it.hasNext()){
			UISearchResult entity = it.next();
			//Get Real Path
			String sVID = repoFacade.getVersionId(entity.s_objId);
			String dObjID = entity.s_objId;
			String sRealPath = repoFacade.getObjectRealPath(dObjID, sVID);
			entity.s_path = sRealPath;
		}
		
		return entityList;
	}

	/**
	 * Fills resultList with the profile tree of a model for display. Zero-count nodes are kept,
	 * and the all flag controls which profiles buildSearchProfileTree includes.
	 */
	public void buildUIProfileTree(ObjectIdentifier pModelId, List<UISearchStatistic> resultList, MMSession mmSession, boolean all) throws WebServiceException,
			AuthException {

		try {
			ContextInfo[] contextInfo = services.getRepository().getContextInfo(sessionId, pModelId, true);

			SearchProfileTree profileTree = SearchProfileTree.buildSearchProfileTree(contextInfo, all);

			if (profileTree.getChildren().size() > 0) {
				// For a store model the first context's top-level nodes are skipped and their
				// children are listed directly, so the UI shows one flat level of profiles.
				if (contextInfo[0]._isStoreModel()) {
					for (SearchProfileNode node : profileTree.getChildren()) {
						buildUIChildProfileList(node.getChildren(), resultList, false);
					}
				} else {
					buildUIChildProfileList(profileTree.getChildren(), resultList, false);
				}
			}

		} catch (ServiceException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}


	/**
	 * Maps a display name: a name equal to the prefix literal becomes the fixed replacement label.
	 * A name that starts with the prefix loses the prefix plus the one character after it, usually
	 * a separator. Such a name is at least one character longer than the prefix, so the substring
	 * cannot go out of range.
	 */
	private String removePrefix(String sName) {
		if (sName.equals("Meta Integration"))
			return "Common Model";
		else if (sName.startsWith("Meta Integration"))
			sName = sName.substring(("Meta Integration").length() + 1);

		return sName;
		
	}

	/**
	 * Recursively converts profile nodes into UISearchStatistic rows. Each node's children go into
	 * that row's own children list, and hideEmpty is carried to every level.
	 */
	private void buildUIChildProfileList(Collection<SearchProfileNode> childList, List<UISearchStatistic> resultList, boolean hideEmpty)
			throws AuthenticationException, AuthorizationException, ServiceException {

		for (SearchProfileNode node : childList) {
			// With hideEmpty, zero-count nodes are skipped together with their whole subtree.
			if (hideEmpty && node.getCount() == 0) {
				continue;
			}

			UISearchStatistic resultElement = new UISearchStatistic();

			// 1 = group, 2 = entity type, 3 = model, anything else is a profile
			switch (node.getType()) {
			case 1:
				resultElement.mitiType = "Group";
				resultElement.s_objTypeName = removePrefix(node.getName());
				resultElement.s_objType = removePrefix(node.getName());
				break;
			case 2:
				resultElement.mitiType = "Entity";
				resultElement.s_objType = String.valueOf(node.getId());
				resultElement.s_objTypeName = node.getName();
				break;

			case 3:
				// A model node's id is used both as a model id, paired with object id 1, and as an
				// object id under the root model. The root-level form is looked up only when the
				// node has no parent.
				ObjectIdentifier mmObjectId = new ObjectIdentifier(node.getId(), 1);
				ObjectIdentifier mmModelId = new ObjectIdentifier(Repository.ROOT.getModelId(), node.getId());
				
				resultElement.mitiType = "Model";
				resultElement.s_objTypeName = node.getName();
				resultElement.s_objType = ObjectIdentifierHelper.serializeObjectIdentifier(mmObjectId);

				DisplayEntity dEntity = services.getRepositoryView().getEntity(sessionId, node.getParent() != null ? mmObjectId : mmModelId);
				if (dEntity instanceof DisplayRepoObject) {
					resultElement.nativeType = AppHelper.getMitiType(((DisplayRepoObject)dEntity).getContentType());
					resultElement.mitiType = ((DisplayRepoObject) dEntity).getContentNativeType();
					resultElement.s_objTypeName = ((DisplayRepoObject) dEntity).getContentName();
					// An empty content name falls back to the entity's own name.
					if (((DisplayRepoObject) dEntity).getContentName().length() == 0){
						resultElement.s_objTypeName = dEntity.getName();
					}
					
					resultElement.pEntityType = String.valueOf(dEntity.getType().getId());
				} else {
					resultElement.s_objTypeName = dEntity.getName();
					resultElement.pEntityType = String.valueOf(dEntity.getType().getId());
				}
				break;
			default:
				resultElement.mitiType = "Profile";
				resultElement.s_objType = removePrefix(node.getName());
				resultElement.s_objTypeName = removePrefix(node.getName());
				break;
			}

			resultElement.s_objCount = node.getCount();
			resultList.add(resultElement);

			if (node.getChildren().size() > 0) {
				buildUIChildProfileList(node.getChildren(), resultElement.children, hideEmpty);
			}
			// The list is re-sorted after every addition using UISearchStatistic's natural
			// ordering, so it ends sorted. When the caller passes the same list for several
			// top-level nodes, all their children are sorted together.
			Collections.sort(resultList);
		}

	}

	/**
	 * Flattens a statistics tree with zero-count nodes hidden. The store-model skip of the top
	 * level applies only to profile grouping; a model grouping is always listed from the tree's
	 * top-level children.
	 */
	private void buildUIStatsTree(SearchProfileTree profileTree, ArrayList<UISearchStatistic> resultList, SearchStatistic[] stats, ContextInfo contextInfo[], int statType)
			throws AuthenticationException, AuthorizationException, ServiceException {

		if (profileTree.getChildren().size() > 0) {
			if (statType == 1 && contextInfo[0]._isStoreModel()) {
				for (SearchProfileNode node : profileTree.getChildren()) {
					buildUIChildProfileList(node.getChildren(), resultList, true);
				}
			} else {
				buildUIChildProfileList(profileTree.getChildren(), resultList, true);
			}
		}
	}

	/**
	 * Converts applicationNames, which are serialized display object identifiers, into model ids
	 * and delegates to getSearchCriteria. A null applicationNames leaves the model filter unset.
	 */
	private FilterCriteria prepareSearchCriteria(String[] names, String[] descs, String[] queries, String[] tags, String[] applicationNames, String[] objTypeNames,
			String[] searchAttrs, boolean asJIL, boolean backwardCompatible, MMSession mmSession, String[] attrFilterIds, ObjectIdentifier modelId, String viewType
			) throws WebServiceException, ListObjectException, AuthException {


		Integer[] applicationIds = null;
		if (applicationNames != null) {
			applicationIds = new Integer[applicationNames.length];
			for (int i = 0; i < applicationNames.length; i++) {
				applicationIds[i] = ObjectIdentifierHelper.getDisplayObjectIdentifier(applicationNames[i]).getModelId();
			}
		}
		return getSearchCriteria(modelId, names, descs, queries, tags, applicationIds, objTypeNames, searchAttrs, asJIL, viewType, backwardCompatible, attrFilterIds, mmSession);
	}
}
