/*
 * Answers a navigator request for the children of one node, or of the root when no node is given,
 * as a JSON page of nodes plus a total count. runJsonCommand reads the request, builds the extra
 * attribute columns and then branches on the content grouping: configuration folders, repository
 * folders, or a flat list of models. Folder listings walk the entity path of each filtered
 * configuration content to find what sits directly below the parent. Entity listings read
 * relationships from the repository. Every branch ends in a GetNavigatorChildrenNodesResponse,
 * whose nodes are decorated before serialization.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UINavigatorEntityDisplayOptions;
import MITI.web.mm.models.entity.UINavigatorEntityNode;
import MITI.web.mm.models.entity.UINavigatorModelFilter;
import MITI.web.mm.models.entity.UIRelationshipType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetNavigatorChildrenNodes extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(final HttpServletRequest request, final HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		// read parameters
		final ObjectIdentifier configId = params.getObjectIdentifier("configId");
		// Only contentGrouping is required; the other parameters below fall back to defaults or
		// null.
		NavigatorContentGrouping contentGrouping = (NavigatorContentGrouping)params.getRequiredEnum("contentGrouping", NavigatorContentGrouping.class);
		
		// read filter parameters
		UINavigatorEntityDisplayOptions displayOptions = new UINavigatorEntityDisplayOptions(params);
		UINavigatorModelFilter filter = new UINavigatorModelFilter(params);
		String filterStr = params.getString("searchText");
		String startEntityId = params.getString("nodeId");
		Entity startEntity = NavigatorHelper.getEntity(startEntityId);
		// Paging is one-based with 100 rows by default. A missing sortOrder counts as ascending,
		// and any value other than "ascending" sorts descending.
		final int pageSize = params.getInt("limit", 100);
		final int pageNum = params.getInt("page", 1);
		final boolean sortAscending = "ascending".equals(params.getString("sortOrder", "ascending"));
		// build select columns
		List<AttributeType> selectColumns = new ArrayList<AttributeType>();
		// These display columns are kept apart from selectColumns and are used only when the
		// returned nodes are decorated.
		final List<String> displayOptionsColumns = displayOptions.getSelectColumns();
		// Names and descriptions are requested in pairs, business plus physical or technical, so
		// both come back with the relationships.
		if (displayOptions.isIncludeAlternateName()) {
			selectColumns.add(AttributeSystemType.BUSINESS_NAME);
			selectColumns.add(AttributeSystemType.PHYSICAL_NAME);
		}
		if (displayOptions.isIncludeDescription()) {
			selectColumns.add(AttributeSystemType.BUSINESS_DESCRIPTION);
			selectColumns.add(AttributeSystemType.DESCRIPTION);
		}
		try {
			// execute command
			GetNavigatorChildrenNodesResponse response1 = null; 
			// Every case receives the same select columns, filter, sort and paging; only the
			// no-grouping case also gets the raw request parameters.
			switch (contentGrouping) {
				case CONFIGURATION:
					response1 = getChildrenWithConfigurationGrouping(services, configId, startEntity, selectColumns.toArray(new AttributeType[selectColumns.size()]), filter, filterStr, sortAscending, pageSize, pageNum);
					break;
				case REPOSITORY:
					response1 = getChildrenWithRepositoryGrouping(services, configId, startEntity, selectColumns.toArray(new AttributeType[selectColumns.size()]), filter, filterStr, sortAscending, pageSize, pageNum);
					break;
				case NONE:
					response1 = getChildrenWithNoGrouping(params, services, configId, startEntity, selectColumns.toArray(new AttributeType[selectColumns.size()]), filter, filterStr, sortAscending, pageSize, pageNum);
					break;
				default:
					// An unmatched grouping yields an empty node list with a total count of zero.
					response1 = new GetNavigatorChildrenNodesResponse();
			}

			// decorate new nodes
			NavigatorHelper.decorateNavigatorEntities(services, configId, response1.getNodes(), displayOptionsColumns);
			return JsonUtil.serializeToJson(response1);
		} catch (ServiceException | AuthenticationException | AuthorizationException
				| LicenseException e) {
			// Every service-side failure reaches the caller as a CommandFaultException that wraps
			// the cause.
			throw new CommandFaultException(e);
		}
	}
	
	/**
	 * Without a start node, lists every model of the filtered configuration with no folder level;
	 * with a start node, lists that entity's children.
	 */
	private GetNavigatorChildrenNodesResponse getChildrenWithNoGrouping(RequestParameters params, final MMServices services, final ObjectIdentifier configId, final Entity startEntity, AttributeType[] selectColumns, final UINavigatorModelFilter filter, final String filterStr, final boolean sortAscending, final int pageSize, final int pageNum) throws RequestParameterException, AuthenticationException, AuthorizationException, ServiceException {		
		if (startEntity == null) {
			String keyword = filterStr;
			// The search text takes priority; the filter's model name becomes the keyword only
			// when the search text is null or empty.
			if (keyword == null || keyword.isEmpty())
				keyword = filter.getModelName();
			List<ConfigContent> configContents = services.getBusinessView().getFilteredConfigContents(
					services.getSessionId(), configId, filter.getModelsIds(), filter.getCategories(), keyword, 
					filter.getLabels(), filter.getLabelsOperator(), filter.getStewards(), filter.getStewardsOperator());
			List<ObjectIdentifier> modelIds = new ArrayList<ObjectIdentifier>();
			for (ConfigContent configContent : configContents) {
				// One repository call per content resolves its version id to the model identifier
				// that createEntityNodes then loads.
				modelIds.add(services.getRepository().getModelInfo(services.getSessionId(), configContent.getVersionId()));
			}
			// model case
			List<UINavigatorEntityNode> results = createEntityNodes(services, configId, modelIds.toArray(new ObjectIdentifier[modelIds.size()]));
			return paginateResults(results, keyword, sortAscending, pageSize, pageNum);
		} else {
			return getEntityChildren(services, configId, startEntity, selectColumns, filterStr, sortAscending, pageSize, pageNum);
		}
	}
	
	private GetNavigatorChildrenNodesResponse getChildrenWithConfigurationGrouping(final MMServices services, final ObjectIdentifier configId, final Entity startEntity, AttributeType[] selectColumns, final UINavigatorModelFilter filter, final String filterStr, final boolean sortAscending, final int pageSize, final int pageNum) throws AuthenticationException, AuthorizationException, ServiceException {
		// A null start node begins at the configuration's root model, a configuration folder lists
		// its own contents, and any other entity lists its relationships.
		if (startEntity == null) {
			// get root configuration folder
			ObjectIdentifier rootFolderID = services.getRepository().getRootModelId(services.getSessionId(), configId);
			GetNavigatorChildrenNodesResponse response = getConfigurationFolderChildren(services, configId, rootFolderID, filter, filterStr, sortAscending, pageSize, pageNum);
			return response;
		} else if (startEntity.getEntityType().getId() == ProfileHelper.CONFIGURATION_FOLDER) {
			// configuration folder case
			GetNavigatorChildrenNodesResponse response = getConfigurationFolderChildren(services, configId, startEntity.getId(), filter, filterStr, sortAscending, pageSize, pageNum);
			return response;
		} else {
			return getEntityChildren(services, configId, startEntity, selectColumns, filterStr, sortAscending, pageSize, pageNum);
		}
	}
	
	/**
	 * Lists the folders and models directly below parentObjId within the configuration. The
	 * technical path of each filtered content is scanned for the parent, and the path entry right
	 * after it is the child on the way to that content. A folder child is added once, however many
	 * contents sit below it, while a non-folder child contributes the root model of its content.
	 */
	private GetNavigatorChildrenNodesResponse getConfigurationFolderChildren(final MMServices services, final ObjectIdentifier configId, final ObjectIdentifier parentObjId,
			final UINavigatorModelFilter filter, final String filterStr, final boolean sortAscending, final int pageSize, final int pageNum) throws AuthenticationException, AuthorizationException, ServiceException {
		// get sub items
		Map<ObjectIdentifier, UINavigatorEntityNode> subFoldersMap = new TreeMap<ObjectIdentifier, UINavigatorEntityNode>();
		String keyword = filterStr;
		if (keyword == null || keyword.isEmpty())
			keyword = filter.getModelName();
		List<ConfigContent> configContents = services.getBusinessView().getFilteredConfigContents(
				services.getSessionId(), configId, filter.getModelsIds(), filter.getCategories(), keyword, 
				filter.getLabels(), filter.getLabelsOperator(), filter.getStewards(), filter.getStewardsOperator());
		List<UINavigatorEntityNode> results = new ArrayList<UINavigatorEntityNode>();
		List<ObjectIdentifier> modelIds = new ArrayList<ObjectIdentifier>();
		for (ConfigContent content : configContents) {
			Entity[] objPath = services.getRepository().getTechnicalEntityPath(services.getSessionId(), content.getConfigContentId());
			for (int i = 0; i < objPath.length; i++) {
				if (objPath[i].getId().equals(parentObjId)) {
					Entity childFolder = objPath[i + 1];
					if (childFolder.getEntityType().getId() == ProfileHelper.CONFIGURATION_FOLDER) {
						// The TreeMap keyed by folder id removes duplicates: with three contents
						// under the same subfolder, the first creates the node and the next two
						// find it in the map.
						if (subFoldersMap.get(childFolder.getId()) == null) {
							UINavigatorEntityNode node = new UINavigatorEntityNode(childFolder);
							results.add(node);
							subFoldersMap.put(childFolder.getId(), node);
						}
					} else {
						// The MM version id is preferred when present; otherwise the content's
						// version id is used to look up the root model.
						ObjectIdentifier checkId = content.getMMVersionId() != null ? content.getMMVersionId() : content.getVersionId();
						modelIds.add(services.getRepository().getRootModelId(services.getSessionId(), checkId));
					}
					// Only the first match of the parent in a path is used; contents whose path
					// never contains the parent add nothing.
					break;
				}
			}
		}
		// Folders come first at this point, but the sort that follows reorders folders and models
		// together.
		results.addAll(createEntityNodes(services, configId, modelIds.toArray(new ObjectIdentifier[modelIds.size()])));
		// filter and sort
		NavigatorHelper.filterNavigatorEntities(results, keyword);
		NavigatorHelper.sortNavigatorEntities(results, sortAscending);
		// return data
		return paginateResults(results, keyword, sortAscending, pageSize, pageNum);
	}
	
	private GetNavigatorChildrenNodesResponse getChildrenWithRepositoryGrouping(final MMServices services, final ObjectIdentifier configId, final Entity startEntity, AttributeType[] selectColumns, final UINavigatorModelFilter filter, final String filterStr, final boolean sortAscending, final int pageSize, final int pageNum) throws ServiceException, AuthenticationException, AuthorizationException {
		// Same three-way split as the configuration grouping, but the root is Repository.ROOT and
		// folders are entities whose type id is 157.
		if (startEntity == null) {
			// start at the repository root
			GetNavigatorChildrenNodesResponse response = getRepositoryFolderChilden(services, configId, Repository.ROOT, filter, filterStr, sortAscending, pageSize, pageNum);
			return response;
		} else if (startEntity.getEntityType().getId() == 157) {
			// folder case
			GetNavigatorChildrenNodesResponse response = getRepositoryFolderChilden(services, configId, startEntity.getId(), filter, filterStr, sortAscending, pageSize, pageNum);
			return response;
		} else {
			return getEntityChildren(services, configId, startEntity, selectColumns, filterStr, sortAscending, pageSize, pageNum);
		}
	}
	
	/**
	 * Same scan as getConfigurationFolderChildren, except that each path is the technical path of
	 * the content's external content id and child folders are recognised by type id 157.
	 */
	private GetNavigatorChildrenNodesResponse getRepositoryFolderChilden(final MMServices services, final ObjectIdentifier configId, final ObjectIdentifier parentObjId,
			final UINavigatorModelFilter filter, final String filterStr, final boolean sortAscending, final int pageSize, final int pageNum) throws AuthenticationException, AuthorizationException, ServiceException {
		// get sub items
		Map<ObjectIdentifier, UINavigatorEntityNode> subFoldersMap = new TreeMap<ObjectIdentifier, UINavigatorEntityNode>();
		String keyword = filterStr;
		if (keyword == null || keyword.isEmpty())
			keyword = filter.getModelName();
		List<ConfigContent> configContents = services.getBusinessView().getFilteredConfigContents(
				services.getSessionId(), configId, filter.getModelsIds(), filter.getCategories(), keyword, 
				filter.getLabels(), filter.getLabelsOperator(), filter.getStewards(), filter.getStewardsOperator());
		List<UINavigatorEntityNode> results = new ArrayList<UINavigatorEntityNode>();
		List<ObjectIdentifier> modelIds = new ArrayList<ObjectIdentifier>();
		for (ConfigContent content : configContents) {
			Entity[] objPath = services.getRepository().getTechnicalEntityPath(services.getSessionId(), content.getExternalContentId());
			for (int i = 0; i < objPath.length; i++) {
				if (objPath[i].getId().equals(parentObjId)) {
					Entity childFolder = objPath[i + 1];
					if (childFolder.getEntityType().getId() == 157) {
						if (subFoldersMap.get(childFolder.getId()) == null) {
							UINavigatorEntityNode node = new UINavigatorEntityNode(childFolder);
							results.add(node);
							subFoldersMap.put(childFolder.getId(), node);
						}
					} else {
						ObjectIdentifier checkId = content.getMMVersionId() != null ? content.getMMVersionId() : content.getVersionId();
						modelIds.add(services.getRepository().getRootModelId(services.getSessionId(), checkId));
					}
					break;
				}
			}
		}
		results.addAll(createEntityNodes(services, configId, modelIds.toArray(new ObjectIdentifier[modelIds.size()])));
		// filter and sort
		NavigatorHelper.filterNavigatorEntities(results, keyword);
		NavigatorHelper.sortNavigatorEntities(results, sortAscending);
		// return data
		return paginateResults(results, keyword, sortAscending, pageSize, pageNum);
	}
	
	/**
	 * For a parent of system type -1, relationships are fetched one page at a time with a name
	 * filter sent to the repository. For any other parent, all relationships are fetched at once,
	 * then filtered and paged in memory.
	 */
	private GetNavigatorChildrenNodesResponse getEntityChildren(final MMServices services, final ObjectIdentifier configId, final Entity parentEntity, AttributeType[] selectColumns, String filterStr, final boolean sortAscending, final int pageSize, final int pageNum) throws AuthenticationException, AuthorizationException, ServiceException {
		if (parentEntity.getEntityType().getSystemType() == -1) {
			EntityType relTpye = parentEntity.getEntityType();
			String filterSpec = "";
			if (filterStr != null && !filterStr.isEmpty()) {
				// Wraps the search text in wildcards, so "order" becomes "*order*" and can match
				// anywhere in either the Name or the Physical Name column.
				filterStr = "*" + filterStr + "*";
				filterSpec = NavigatorHelper.buildWhere(filterStr, new String[] { "Name", "Physical Name" }, null);
			}
			// relationships
			Relationship[] relationships = services.getRepository().listBusinessGroupRelationships(services.getSessionId(), parentEntity.getId(), relTpye, filterSpec, selectColumns, new Page(pageSize, pageNum - 1, sortAscending ? 0 : 1), false); 
			// The Page built above turns the one-based page number into a zero-based one (page 1
			// becomes 0) and passes 0 for ascending or 1 for descending.
			List<UINavigatorEntityNode> results = new ArrayList<UINavigatorEntityNode>();
			// Stable ids for all related entities come from one bulk call and are looked up per
			// node.
			Map<ObjectIdentifier, ContentIdentifier> stableIdMap = services.getRepository().getObjectsHash(services.getSessionId(), RepositoryHelper.getEntityIds(relationships));
			for (Relationship relationship : relationships) {
				Entity entity = relationship.getEntity();
				NavigatorHelper.patchEntityName(services, configId, entity);
				UINavigatorEntityNode node = new UINavigatorEntityNode(entity);
				node.setRelationshipType(new UIRelationshipType(relationship.getRelationshipType()));
				node.setStableId(RepositoryHelper.getStableId(stableIdMap.get(entity.getId())));
				// A node is a leaf when ProfileHelper says its entity type has no children, or
				// when the relationship's system type is 0.
				node.setLeaf(!ProfileHelper.hasChildren(entity.getEntityType().getId()) || (relationship.getRelationshipType().getSystemType() == 0));
				results.add(node);
			}
			// A full first page may hide more rows, so only then is the repository asked for a
			// count. With limit 100, a first page of 100 rows triggers the count, and a first page
			// of 37 rows reports 37. On any other page the count is the number of rows returned.
			int totalCount = 0;
			// if more results were found then the specified page limit then a count is needed
			if (pageNum == 1 && results.size() == pageSize) {
				totalCount = services.getRepository().countBusinessGroupRelationships(services.getSessionId(), parentEntity.getId(), relTpye, filterSpec);
			} else {
				// we know what the result count is since we have all results from first page and less then limit results found
				totalCount = results.size();
			}
			return new GetNavigatorChildrenNodesResponse(results, totalCount);
		} else {
			// relationships
			Relationship[] relationships = services.getRepository().listBusinessRelationships(services.getSessionId(), parentEntity.getId(), selectColumns);
			// Here the whole relationship list is read with no paging and no repository-side
			// filter.
			List<UINavigatorEntityNode> results = new ArrayList<UINavigatorEntityNode>();
			Map<ObjectIdentifier, ContentIdentifier> stableIdMap = services.getRepository().getObjectsHash(services.getSessionId(), RepositoryHelper.getEntityIds(relationships));
			for (Relationship relationship : relationships) {
				Entity entity = relationship.getEntity();
				NavigatorHelper.patchEntityName(services, configId, entity);
				UINavigatorEntityNode node = new UINavigatorEntityNode(entity);
				node.setRelationshipType(new UIRelationshipType(relationship.getRelationshipType()));
				node.setStableId(RepositoryHelper.getStableId(stableIdMap.get(entity.getId())));
				// Every node in this branch is marked as expandable, whatever its type.
				node.setLeaf(false);
				// Related entities of system type -1 drop the four name and description attributes
				// that the select columns may have added.
				if (node.getSystemType() == -1) {
					node.removeAttribute("[Business Name]");
					node.removeAttribute("[Physical Name]");
					node.removeAttribute("[Business Description]");
					node.removeAttribute("[Description]");
				}
				results.add(node);
			}
			// Passing null for the sort keeps the repository's order, while filterStr still
			// filters the list before the page is cut.
			return paginateResults(results, filterStr, null, pageSize, pageNum);
		}
	}	
	
	/**
	 * Loads all the entities in one call, patches their names and attaches stable ids from a
	 * second bulk call. An empty id array returns an empty list without calling the repository.
	 */
	private List<UINavigatorEntityNode> createEntityNodes(final MMServices services, final ObjectIdentifier configId, final ObjectIdentifier[] entityIds) throws AuthenticationException, AuthorizationException, ServiceException {
		List<UINavigatorEntityNode> results = new ArrayList<UINavigatorEntityNode>();
		if (entityIds.length > 0) {
			Map<ObjectIdentifier, ContentIdentifier> stableIdMap = services.getRepository().getObjectsHash(services.getSessionId(), entityIds);
			Entity[] entities = services.getRepository().getBusinessEntities(services.getSessionId(), entityIds, null);
			for (Entity entity : entities) {
				NavigatorHelper.patchEntityName(services, configId, entity);
				UINavigatorEntityNode node = new UINavigatorEntityNode(entity);
				node.setStableId(RepositoryHelper.getStableId(stableIdMap.get(entity.getId())));
				results.add(node);
			}
		}
		return results;
	}
	
	/**
	 * Helper function to process result filtering, sorting and paging
	 * 
	 * @param results
	 * @param keyword
	 * @param sortAscending
	 * @param pageSize
	 * @param pageNum
	 * @return
	 */
	private static GetNavigatorChildrenNodesResponse paginateResults(List<UINavigatorEntityNode> results, String keyword, Boolean sortAscending , final int pageSize, final int pageNum) {
		// Page numbers below 1 are treated as page 1. The list is filtered before paging, and the
		// total count is the filtered size. Example: 250 results with pageSize 100 and page 3 give
		// subList(200, 250) and a count of 250; page 1 with 40 results returns the whole list.
		final int startIndex = pageNum < 1 ? 1 : pageNum;
		// filter and sort
		NavigatorHelper.filterNavigatorEntities(results, keyword);
		if (sortAscending != null)
			NavigatorHelper.sortNavigatorEntities(results, sortAscending);
		// page results
		if (startIndex == 1 && results.size() < pageSize) {
			// result set was less then page size so no paging needed for first page
			return new GetNavigatorChildrenNodesResponse(results, results.size());
		} else {
			return new GetNavigatorChildrenNodesResponse(results.subList(pageSize * (startIndex - 1), Math.min((pageSize * startIndex), results.size())), results.size());
		}
	}
}
