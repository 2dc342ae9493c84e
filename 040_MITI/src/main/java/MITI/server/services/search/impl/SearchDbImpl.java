package MITI.server.services.search.impl;

import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRSearch.SEARCH;
import MITI.sdk.constants.MIRSearchConstants;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.sdk.util.HashUtil;
import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.ModelFilter;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.filters.TextFilter;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.search.AttributeStatistics;
import MITI.server.services.search.HeaderColumn;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.SearchResult;
import MITI.server.services.search.SearchStatistic;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.ValidationMessage;
import MITI.server.services.search.ValueCountPair;
import MITI.server.services.search.impl.database.SearchDataSource;
import MITI.server.services.search.impl.database.statement.GetConfigEntities;
import MITI.server.services.search.impl.database.statement.GetConfigProperties;
import MITI.server.services.search.impl.database.statement.GetIndexEntities;
import MITI.server.services.search.impl.database.statement.GetIndexProperties;
import MITI.server.services.search.impl.database.statement.GetIndexRelationships;
import MITI.server.services.search.impl.database.statement.GetModelEntities;
import MITI.server.services.search.impl.database.statement.GetModelProperties;
import MITI.server.services.search.impl.database.statement.GetRepoEntities;
import MITI.server.services.search.impl.database.statement.GetRepoProperties;
import MITI.server.services.search.impl.lucene.IndexAnalyzer;
import MITI.server.services.search.impl.lucene.IndexEntity;
import MITI.server.services.search.impl.lucene.IndexRelationship;
import MITI.server.services.search.impl.lucene.LuceneFields;
import MITI.server.services.search.impl.lucene.LuceneIndex;
import MITI.server.services.search.impl.lucene.SearchIndexWriter;
import MITI.server.services.search.impl.lucene.query.LuceneFieldFilter;
import MITI.server.services.search.impl.lucene.query.LuceneQueryUtil;
import MITI.server.services.search.impl.lucene.query.LuceneSort;
import MITI.server.services.search.impl.lucene.statement.AutoComplete;
import MITI.server.services.search.impl.lucene.statement.GetCount;
import MITI.server.services.search.impl.lucene.statement.GetStats;
import MITI.server.services.search.impl.lucene.statement.ListRelatedResults;
import MITI.server.services.search.impl.lucene.statement.ListResults;
import MITI.server.services.search.impl.mql.LuceneQueryBuilder;
import MITI.server.services.search.impl.mql.MQLParser;
import MITI.server.services.search.impl.mql.MQLQueryBuilder;
import MITI.server.services.search.internal.SearchInternal;
import MITI.server.services.search.mql.parsetree.BooleanNode;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.Operator;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.util.ArrayUtil;
import MITI.util.Pair;
import MITI.util.database.MIRDataSource;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;

/**
 * An implementation of the Search service.
 */
public class SearchDbImpl extends SearchInternal {

	/** The names for the various special directories. */
	public static final String HOME_DIR_NAME = "search/lucene";
	public static final String LOG_DIR_NAME = "logs/search";
    private Services services;
	private SessionHandle systemSession;

	protected final SearchDataSource ds;

	private SearchParser parser;

	private SimpleThreadPool executor = new SimpleThreadPool("luceneIndex", 5);

	/**
	 * The number of models that will be added to the index before it is
	 * committed.
	 */
	private static final int MODEL_COUNT = 1000;

	/**
	 * This is the shared batch counter for addModel tasks. It is only read and changed atomically,
	 * because up to several pool threads update it at once.
	 */
	private AtomicInteger counter = new AtomicInteger(1);

	private SearchQueryLogger queryLogger = null;

	/**
	 * Create the search server.
	 * 
	 * @param services
	 *            The services server.
	 * @param systemSession
	 *            A session handle pointing to the administrator.
	 * @param repositoryDs
	 *            A data access layer to the main repository.
	 */
	public SearchDbImpl(Services services, SessionHandle systemSession,
			MIRDataSource repositoryDs) {
		this.services = services;
		this.ds = new SearchDataSource(repositoryDs);
		this.systemSession = systemSession;
		this.parser = new SearchParser(services, systemSession);
	}

	/**
	 * Initialize the search index.
	 * 
	 * @param sessionId
	 *            A session handle pointing to the administrator.
	 * @param homeDir
	 *            The directory of the search index.
	 * @param queryLogFile
	 *            The file search queries are logged to, if it exists.
	 * @throws ServiceException
	 */
	public void init(final SessionHandle sessionId, File homeDir,
			File queryLogFile) throws ServiceException {
		LuceneIndex.initialize(homeDir, false);

		initializeQueryLogger(queryLogFile);

		// Indexing runs on a separate thread, so init returns as soon as the index is opened.
		// Failures here are only printed and never reach the caller.
		new Thread() {
			@Override
			public void run() {
				try {
					Collection<ModelInfo> models = services.getRepository()
							.listModels(sessionId, null, null);
					long elapsed = 0;
					long startTime = System.currentTimeMillis();
					LuceneIndex.initializeIndex(SearchDbImpl.this, models);
					// This polls every 100 ms until the pool reports no active tasks. The final
					// commit and file caching then happen after the queued indexing work.
					while (executor.getActiveCount() > 0) {
						Thread.sleep(100);
					}
					LuceneIndex.commit();
					LuceneIndex.cacheFiles();
					// Log the elapsed time while indexing models.
					elapsed += System.currentTimeMillis() - startTime;
					// The elapsed time is logged in whole seconds by integer division. For
					// example, 12500 ms is logged as "12".
					SEARCH.INIT_SEARCH_INDEX_DONE.log(String.valueOf(
							elapsed / 1000));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Release all the open files allocated to the underlying search index.
	 */
	public void deinit() {
		// The pool is closed before the index is released, because pool tasks write to the index.
		executor.close();
		LuceneIndex.deinit();
		if (queryLogger != null) {
			queryLogger.deinit();
		}
	}

	/**
	 * Get whether search functionality is ready. This will return false if
	 * some of the models in the context are not indexed yet.
	 * 
	 * @param sessionId
	 *            A session handle.
	 * @param contextId
	 *            The context the models will be searched against.
	 * @return true if search functionality is ready.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An underlying service exception occurred.
	 */
	public boolean isSearchReady(SessionHandle sessionId,
			ObjectIdentifier contextId)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		// Get a list of all the models in the context that can be search
		// against. Add these to the list of filtered models.
		ContextInfo[] contextModels = this.services.getRepository()
				.getContextInfo(sessionId, contextId, true);
		List<Integer> modelIds = new ArrayList<Integer>();
		for (ContextInfo contextModel : contextModels) {
			// Only saved models count, and types 302, 401, 402 and 403 are left out. These are the
			// models the index is checked for.
			if (contextModel.isSaved() && !(
					contextModel.getType() == 302
					|| contextModel.getType() == 401
					|| contextModel.getType() == 402
					|| contextModel.getType() == 403)
					) {
				modelIds.add(contextModel.getModelId());
			}
		}
		// With no qualifying models, search is ready without asking the index.
		return modelIds.isEmpty() ? true : LuceneIndex.areModelsIndexed(modelIds);
	}

	/**
	 * Parse a plain text search query. This will parse the query as a filter
	 * query.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param query
	 *            The search query.
	 * @param profileIds
	 *            The ids of the profiles that should be considered when parsing
	 *            the query.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to perform this operation.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public TextFilter parseFilterQuery(SessionHandle handle, String query,
			int... profileIds)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		return parser.parseFilterQuery(handle, query, profileIds);
	}

	/**
	 * Parse a plain text search query to a structured search text of all of its
	 * values.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param query
	 *            The search query.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to perform this operation.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public SearchText parseFilterQuery(SessionHandle handle, String query)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		return SearchParser.parseFilterQuery(handle, query);
	}

	/**
	 * Parse a plain text search query. This will parse the query as a search
	 * query.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId Currently not used.
	 * @param query
	 *            The search query.
	 * @param profileIds
	 *            The ids of the profiles that should be considered when parsing
	 *            the query.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to perform this operation.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public FilterCriteria parseSearchQuery(SessionHandle handle,
			ObjectIdentifier contextId, String query, int... profileIds)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		// Parse the query into a filter criteria.
		return parser.parseSearchQuery(handle, query, profileIds);
	}

	/**
	 * Validate a plain text search query against profiles.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param query
	 *            The search query.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to perform this operation.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public ValidationMessage validateSearchQuery(SessionHandle handle,
			String query)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		return parser.validateSearchQuery(handle, query);
	}

	/**
	 * Search the index for the technical entities matching a a search.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the objects will be searched against.
	 * @param filter
	 *            The filter specifying what to search for.
	 * @param assemblyRelationshipTypes
	 *            The relationship types that the entities should be assembled
	 *            from before returning. If this is empty then the entities are
	 *            not assembled.
	 * @param page
	 *            The page to return.
	 * @param sortByName Whether to sort the results alphabetically by name.
	 * @return A list of the entities matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public Entity[] searchTechnicalEntities(SessionHandle handle,
			ObjectIdentifier contextId, FilterCriteria filter,
			AttributeType[] assemblyRelationshipTypes, Page page,
			boolean sortByName) throws
			AuthenticationException, AuthorizationException, ServiceException {
		return search(handle, contextId, filter, assemblyRelationshipTypes,
				false, page, sortByName);
	}

	/**
	 * Search the index for the technical entities matching a plain text search
	 * query.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the objects will be searched against.
	 * @param assemblyRelationshipTypes
	 *            The relationship types that the entities should be assembled
	 *            from before returning. If this is empty then the entities are
	 *            not assembled.
	 * @param query
	 *            A plain text search query.
	 * @param sortOrder
	 *            The way the results will be sorted.
	 * @return A list of the entities matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public Entity[] searchTechnicalEntities(SessionHandle handle,
			ObjectIdentifier contextId,
			AttributeType[] assemblyRelationshipTypes, String query,
			SortOrder sortOrder, int startRow, int pageSize)
			throws AuthenticationException, AuthorizationException, ServiceException {
		return search(handle, contextId, assemblyRelationshipTypes, query,
				sortOrder, false, startRow, pageSize);
	}

	/**
	 * Count the number of technical entities matching a search
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the objects will be searched against.
	 * @param filter
	 *            The filter specifying what to search for.
	 * @return The number of technical entities matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public int countTechnicalEntities(SessionHandle handle,
			ObjectIdentifier contextId, FilterCriteria filter)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		return count(handle, contextId, filter, false);
	}

	/**
	 * Count the number of technical entities matching a plain text search
	 * query.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the logic ids will be searched against.
	 * @param query
	 *            A plain text search query.
	 * @return The number of technical entities matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public int countTechnicalEntities(SessionHandle handle,
			ObjectIdentifier contextId, String query)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		return count(handle, contextId, query, false);
	}

	/**
	 * Get statistics on a set of technical entities.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param statisticId The type of statistics to get.
	 * @param contextId
	 *            The context the objects will be searched against.
	 * @param filter
	 *            The filter specifying what to search for.
	 * @return The statistics.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public SearchStatistic[] getTechnicalStatistics(SessionHandle handle,
			int statisticId, ObjectIdentifier contextId,
			FilterCriteria filter)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		return getStatistics(handle, statisticId, contextId, filter, false);
	}

	/**
	 * Get statistics on a set of technical entities.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param statisticId The type of statistics to get.
	 * @param contextId
	 *            The context the objects will be searched against.
	 * @param query
	 *            The query to use while getting statistics.
	 * @return The statistics.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public SearchStatistic[] getTechnicalStatistics(SessionHandle handle,
			int statisticId, ObjectIdentifier contextId,
			String query)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		return getStatistics(handle, statisticId, contextId, query, false);
	}

	/**
	 * Search the index for the business entities matching a a advanced search.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the Business Entity ids will be searched against.
	 * @param filter
	 *            The filter specifying what entities to search for.
	 * @param assemblyRelationshipTypes
	 *            The relationship types that the entities should be assembled
	 *            from before returning. If this is empty then the entities are
	 *            not assembled.
	 * @param sortByName Whether to sort the results alphabetically by name.
	 * @param page
	 *            The page to return.
	 * @return A list of the Business Entities matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public Entity[] searchBusinessEntities(SessionHandle handle,
			ObjectIdentifier contextId, FilterCriteria filter,
			AttributeType[] assemblyRelationshipTypes, Page page,
			boolean sortByName)
			throws AuthenticationException, AuthorizationException, ServiceException {
		return search(handle, contextId, filter, assemblyRelationshipTypes,
				true, page, sortByName);
	}

	/**
	 * Search the index for the business entities matching a plain text search
	 * query.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the Business Entity ids will be searched against.
	 * @param assemblyRelationshipTypes
	 *            The relationship types that the entities should be assembled
	 *            from before returning. If this is empty then the entities are
	 *            not assembled.
	 * @param query
	 *            A plain text search query.
	 * @param sortOrder
	 *            The way the results will be sorted.
	 * @return A list of the Business Entities matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public Entity[] searchBusinessEntities(SessionHandle handle,
			ObjectIdentifier contextId,
			AttributeType[] assemblyRelationshipTypes, String query,
			SortOrder sortOrder, int startRow, int pageSize)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		return search(handle, contextId, assemblyRelationshipTypes, query,
				sortOrder, true, startRow, pageSize);
	}

	public Entity[] filterBusinessEntities(SessionHandle handle,
    		ObjectIdentifier contextId, FilterCriteria filter,
			AttributeType[] assemblyRelationshipTypes, Page page)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		filter = buildFilterCriteria(handle, contextId, filter, true);
		Query query = buildLuceneQuery(handle, contextId,
				filter, assemblyRelationshipTypes, true, page);
		ListResults search = new ListResults(query, LuceneSort.NAME, true, page);
		logSearchQuery(handle, contextId, filter.getTextFilter());
		Collection<Entity> results = buildResults(handle, contextId,
				search.search(), assemblyRelationshipTypes, true);
		return results.toArray(new Entity[results.size()]);
	}

	public Entity[] filterBusinessEntities(SessionHandle handle,
			ObjectIdentifier contextId,
			int[] contentModels, int[] entityTypes,
			AttributeType[] assemblyRelationshipTypes, SortOrder sortOrder,
			int startRow, int pageSize)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		// Process the parameters of the filter action.
		String query = MQLQueryBuilder.buildWhere(contentModels, entityTypes);
		return search(handle, contextId, assemblyRelationshipTypes, query,
				sortOrder, true, startRow, pageSize);
	}

	public Entity[] filterBusinessEntities(SessionHandle handle,
			ObjectIdentifier contextId,
			AttributeType[] assemblyRelationshipTypes, String query,
			SortOrder sortOrder, int startRow, int pageSize)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		return search(handle, contextId, assemblyRelationshipTypes, query,
				sortOrder, true, startRow, pageSize);
	}

	public Collection<ObjectIdentifier> filterBusinessEntities(
			SessionHandle handle, ObjectIdentifier contextId,
			Collection<ObjectIdentifier> businessIds, FilterCriteria filter,
			boolean sortByName)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		// If there's nothing to search for then the supplied ids are valid.
		if (businessIds.isEmpty() || (!sortByName && (filter == null
				|| filter.isEmpty()))) {
			return businessIds;
		}
		// Build and execute a search for the provided logic ids.
		filter = buildFilterCriteria(handle, contextId, filter, true);
		Query query = buildLuceneQuery(handle, contextId,
				filter, null, true, null);
		ListResults listResults = new ListResults(query,
						sortByName ? LuceneSort.NAME : LuceneSort.NONE, true,
						Page.first(businessIds.size()));
		listResults.addObjectIds(businessIds, false);
		logSearchQuery(handle, contextId, filter.getTextFilter());
		return listResults.search();
	}

	public Collection<ObjectIdentifier> filterBusinessEntities(
			SessionHandle handle, ObjectIdentifier contextId,
			Collection<ObjectIdentifier> businessIds, String query,
			SortOrder sortOrder, boolean sortByName)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		// If there's nothing to search for then the supplied ids are valid.
		if (businessIds.isEmpty() || (sortOrder == SortOrder.NONE && (query == null
				|| query.isEmpty()))) {
			return businessIds;
		}
		MQLParser parser = new MQLParser(services, handle, contextId, true);
		MQLQuery q = parser.parseQuery("[Name]", query, null);
		Node tree = q.getFilterTree();
		// A query that yields no filter tree leaves the supplied ids unchanged.
		if (tree != null) {
			Query q2 = new LuceneQueryBuilder(services, handle, contextId, true)
					.buildLuceneQuery(tree, q.getFilterMap());
			// RELEVANCE maps to the score sort and NONE to no sort. Any other order maps to the
			// name sort, and the page's sort order is left at its default here.
			LuceneSort sort = sortOrder == SortOrder.RELEVANCE ? LuceneSort.SCORE
					: sortOrder == SortOrder.NONE ? LuceneSort.NONE : LuceneSort.NAME;
			// A name sort reads all matches. Otherwise the page size is the number of supplied
			// ids.
			ListResults listResults = new ListResults(q2, sort, true,
					sortByName ? Page.ALL : Page.first(businessIds.size()));
			listResults.addObjectIds(businessIds, sortByName);
			return listResults.search();
		} else {
			return businessIds;
		}
	}

	/**
	 * Count the number of business entities matching a search
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the Business Entity ids will be searched against.
	 * @param filter
	 *            The filter specifying what to search for.
	 * @return The number of Business Entity ids matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public int countBusinessEntities(SessionHandle handle,
			ObjectIdentifier contextId, FilterCriteria filter)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		return count(handle, contextId, filter, true);
	}

	/**
	 * Count the number of Business Entity logic ids matching a plain text
	 * search query.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the Business Entity logic ids will be searched
	 *            against.
	 * @param query
	 *            A plain text search query.
	 * @return The number of Business Entity logic ids matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	public int countBusinessEntities(SessionHandle handle,
			ObjectIdentifier contextId, String query)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		return count(handle, contextId, query, true);
	}

	/**
	 * Search the index for Business Entity ids matching a advanced search.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the Business Entities will be searched against.
	 * @param filter
	 *            The filter specifying what to search for.
	 * @param assemblyRelationshipTypes
	 *            The relationship types that the entities should be assembled
	 *            from before returning. If this is empty then the entities are
	 *            not assembled.
	 * @param isBusiness Whether the search should be done according to business
	 * 				or technical profiles.
	 * @param sortByName Whether to sort the results alphabetically by name.
	 * @param page
	 *            The page of the search to return.
	 * @return A list of the Business Entities matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	private Entity[] search(SessionHandle handle, ObjectIdentifier contextId,
			FilterCriteria filter, AttributeType[] assemblyRelationshipTypes,
			boolean isBusiness, Page page, boolean sortByName)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		// Build the filter settings for the search.
		filter = buildFilterCriteria(handle, contextId, filter, isBusiness);
		// Perform the search using the provided filters.
		ArrayList<Entity> results = new ArrayList<>();
		// An empty model filter returns no entities without running the index query. count and
		// getStatistics do the same, returning 0 and an empty array.
		if (!filter.getModelFilter().getIds().isEmpty()) {
			Query query = buildLuceneQuery(handle, contextId,
					filter, assemblyRelationshipTypes, isBusiness, page);
			logSearchQuery(handle, contextId, filter.getTextFilter());
			// With sortByName unset, results are ordered by relevance score.
			results = this.buildResults(handle, contextId,
					new ListResults(query,
							sortByName ? LuceneSort.NAME : LuceneSort.SCORE,
							isBusiness,
							page).search(),
					assemblyRelationshipTypes,
					isBusiness);
		}
		return results.toArray(new Entity[results.size()]);
	}

	/**
	 * Search the index for any type of Entity ids matching a plain text search
	 * query.
	 * 
	 * @param handle
	 *            A session handle.
	 * @param contextId
	 *            The context the logic ids will be searched against.
	 * @param assemblyRelationshipTypes
	 *            The relationship types that the entities should be assembled
	 *            from before returning. If this is empty then the entities are
	 *            not assembled.
	 * @param isBusiness
	 *            Whether the search should be done according to business
	 *            or technical profiles.
	 * @param query
	 *            A plain text search query.
	 * @param sortOrder The order for sorting search results.
	 * @return A list of the entities matching the search.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	private Entity[] search(SessionHandle handle,
			ObjectIdentifier contextId,
			AttributeType[] assemblyRelationshipTypes, String query,
			SortOrder sortOrder, boolean isBusiness, int startRow, int pageSize)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		MQLQuery mqlQuery = parseMQLQuery(handle, contextId, MQLQueryBuilder
				.buildSelect(assemblyRelationshipTypes), query,
				sortOrder.getText(), isBusiness);
		return executeMQLQuery(handle, contextId, mqlQuery, startRow, pageSize);
	}

	private int count(SessionHandle handle,
			ObjectIdentifier contextId, FilterCriteria filter,
			boolean isBusiness)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		// Build the filter settings for the search.
		filter = buildFilterCriteria(handle, contextId, filter, isBusiness);
		// Perform the search using the provided filters.
		if (!filter.getModelFilter().getIds().isEmpty()) {
			Query query = buildLuceneQuery(handle, contextId,
					filter, null, isBusiness, null);
			// GetCount returns the count as the first element of its result list.
			return (Integer) new GetCount(query, isBusiness).search().get(0);
		} else {
			return 0;
		}
	}

	private int count(SessionHandle handle,
			ObjectIdentifier contextId, String query, boolean isBusiness)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		MQLParser parser = new MQLParser(services, handle, contextId, isBusiness);
		MQLQuery q = parser.parseQuery("[Name]", query, null);
		Node tree = q.getFilterTree();
		if (tree != null) {
			Query q2 = new LuceneQueryBuilder(services, handle, contextId, isBusiness)
					.buildLuceneQuery(tree, q.getFilterMap());
			if (q2 != null) {
				return (Integer) new GetCount(q2, isBusiness).search().get(0);
			}
		}
		return 0;
	}

	private SearchStatistic[] getStatistics(SessionHandle handle, int type,
			ObjectIdentifier contextId, FilterCriteria filter,
			boolean isBusiness)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		// Build the filter settings for the search.
		filter = buildFilterCriteria(handle, contextId, filter, isBusiness);
		// Perform the search using the provided filters.
		if (!filter.getModelFilter().getIds().isEmpty()) {
			Query query = buildLuceneQuery(handle, contextId,
					filter, null, isBusiness, null);
			ArrayList<SearchStatistic> statistics =
					new GetStats(query, isBusiness, type).search();
			return statistics.toArray(new SearchStatistic[statistics.size()]);
		} else {
			return new SearchStatistic[0];
		}
	}

	private SearchStatistic[] getStatistics(SessionHandle handle, int type,
			ObjectIdentifier contextId, String query, boolean isBusiness)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		MQLParser parser = new MQLParser(services, handle, contextId, isBusiness);
		MQLQuery q = parser.parseQuery("[Name]", query, null);
		Node tree = q.getFilterTree();
		if (tree != null) {
			Query q2 = new LuceneQueryBuilder(services, handle, contextId, isBusiness)
					.buildLuceneQuery(tree, q.getFilterMap());
			if (q2 != null) {
				ArrayList<SearchStatistic> statistics =
						new GetStats(q2, isBusiness, type).search();
				return statistics.toArray(new SearchStatistic[statistics.size()]);
			}
		}
		return new SearchStatistic[0];
	}

	/**
	 * Build the filter criteria for the context through the repository. For
	 * business searches in a configuration, the configuration model itself is
	 * removed from the model filter.
	 * 
	 * @param handle
	 * @param contextId
	 * @param filter
	 * @param isBusiness
	 * @return The filter criteria to search with.
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private FilterCriteria buildFilterCriteria(SessionHandle handle,
			ObjectIdentifier contextId, FilterCriteria filter,
			boolean isBusiness)
			throws AuthenticationException, AuthorizationException,
					ServiceException {
		// This requires the repository to be a RepositoryInternal; any other implementation fails
		// with a ClassCastException.
		filter = ((RepositoryInternal) services.getRepository())
				.buildFilterCriteria(
						handle, contextId, filter, isBusiness);
		// Only business searches drop the context's own model, and only when it is of type 302. A
		// new set is built and the model filter replaced, so the id set from the repository is not
		// edited.
		if (isBusiness) {
			ModelInfo configModel = services.getRepository().getModelInfo(
					handle, contextId);
			if (configModel != null && configModel.getType() == 302) {
				Set<Integer> modelIds = new TreeSet<>(
						filter.getModelFilter().getIds());
				modelIds.remove(configModel.getModelId());
				filter.setModelFilter(new ModelFilter(modelIds));
			}
		}
		return filter;
	}

	/**
	 * Build the search results into a list of Entity
	 * @param handle A session handle.
	 * @param contextId A context that current search is conducted in. 
	 * @param objectIds A list of the ids matching the search.
	 * @param assemblyRelationshipTypes The types of relationships that
	 * 				should be assembled if a type of the relationship is selected
	 * @param isBusiness True for business, false for technical.
	 * @return the entities found for the ids, in the order of the ids. 
	 * @throws AuthenticationException The session is invalid.
	 * @throws AuthorizationException The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException An unexpected service occurred.
	 */
	private ArrayList<Entity> buildResults(SessionHandle handle,
			ObjectIdentifier contextId,
			Collection<ObjectIdentifier> objectIds,
			AttributeType[] assemblyRelationshipTypes,
			boolean isBusiness)
			throws AuthenticationException, AuthorizationException,
					ServiceException {
		ArrayList<Entity> objects = new ArrayList<>();
		// An empty id collection returns an empty list without calling the repository.
		if (!objectIds.isEmpty()) {
			// Entities are keyed by id so the output follows the order of objectIds, not the order
			// the repository returns them in. Ids with no returned entity are dropped, and an id
			// listed twice appears twice. ObjectIdentifier must be Comparable for the TreeMap.
			TreeMap<ObjectIdentifier, Entity> entityMap = new TreeMap<>();
			Entity[] entities;
			if (isBusiness) {
				entities = this.services.getRepository().getBusinessEntities(
						handle,
						objectIds.toArray(
								new ObjectIdentifier[objectIds.size()]),
						assemblyRelationshipTypes);
			} else {
				entities = services.getRepository().getTechnicalEntities(
						handle,
						objectIds.toArray(new ObjectIdentifier[objectIds.size()]),
						assemblyRelationshipTypes);
			}
			for (Entity entity : entities) {
				entityMap.put(entity.getId(), entity);
			}
			for (ObjectIdentifier id : objectIds) {
				Entity entity = entityMap.get(id);
				if (entity != null) {
					objects.add(entity);
				}
			}
		}
		return objects;
	}

	public CustomAttribute getCustomAttribute(int id)
			throws AuthenticationException, AuthorizationException,
					ServiceException {
		// The lookup uses the system session, not a caller's session.
		return services.getRepository().getCustomAttribute(systemSession, id);
	}

	private ModelInfo getModelInfo(ObjectIdentifier contextId)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		// Any identifier whose model id is the root's is replaced by Repository.ROOT itself.
		// Objects in the root model therefore resolve to the root model's info, not to a model of
		// their own.
		ObjectIdentifier objectId = (contextId.getModelId() != Repository.ROOT
				.getModelId()) ? contextId : Repository.ROOT;
		return services.getRepository().getModelInfo(systemSession,
				objectId);
	}

	/**
	 * Add a model to the index.
	 * 
	 * @param contextId
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An underlying service exception occurred.
	 */
	public void addModel(ObjectIdentifier contextId)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		final ModelInfo model = getModelInfo(contextId);
		SimpleTask r = new SimpleTask() {
			public Boolean internalCall() {
				try {
					SEARCH.INDEXING_MODEL.log(model.serialize());
					add(model, 0);
					// Commits are batched across the indexing tasks. The counter starts at 1, so
					// on the task that raises it to 1001 it has passed MODEL_COUNT. The commit
					// also runs when this is the only active task in the pool, so the last model
					// of a burst becomes visible without waiting for a full batch.
					int curCount = counter.incrementAndGet();
					if (curCount > MODEL_COUNT || executor.getActiveCount() == 1) {
						// Each task gets a distinct value from incrementAndGet. The
						// compare-and-set succeeds only for the task whose value is still the
						// current one, and it rewinds the counter by MODEL_COUNT. For example,
						// 1001 becomes 1, so only one of several overlapping tasks commits that
						// batch. The active-count test allows a commit even when the
						// compare-and-set loses.
						if (counter.compareAndSet(curCount, curCount - MODEL_COUNT) || executor.getActiveCount() == 1) {
							LuceneIndex.commit();
						}
					}
				} catch (AuthenticationException | AuthorizationException 
						| ServiceException e) {
					SEARCH.ERR_ADD_MODEL_FAILED.log(model.serialize(), e.getMessage());
				}
				return true;
			};
		};
		executor.submit(r);
	}

	public void addObject(ObjectIdentifier objectId) throws
			AuthenticationException, AuthorizationException, ServiceException {
		ModelInfo model = getModelInfo(objectId);
		// Unlike addModel, this runs on the caller's thread and commits straight away.
		add(model, objectId.getObjectId());
		LuceneIndex.commit();
	}

	private void add(ModelInfo model, int objectId)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		// Any existing documents for the model or object are removed first, so re-indexing
		// replaces them instead of adding a second copy.
		delete(model, objectId);

		// Entities and relationships are read before the writer is built. The properties statement
		// below is handed this writer, so the writer must exist and hold them before that
		// statement runs.
		SearchIndexWriter writer = new SearchIndexWriter(this,
				getIndexEntities(model, objectId),
				getIndexRelationships(model, objectId));
		GetIndexProperties propertiesStatement = null;
		// The model type chooses the statement family. It must match the choice made in
		// getIndexEntities for the same type, or properties would be read for a different set of
		// entities.
		if (model.getType() == 305) {
			propertiesStatement = new GetRepoProperties(writer,
					model.getModelId(), objectId);
		} else if (model.getType() == 302) {
			propertiesStatement = new GetConfigProperties(writer,
					model.getModelId(), objectId);
		} else {
			propertiesStatement = new GetModelProperties(writer,
					model.getModelId(), objectId);
		}
		this.ds.executeStatement(propertiesStatement);
	}

	/**
	 * Get the Entity data to be indexed from the database.
	 * @param model
	 * @param objectId
	 * @return A class for hold the entity data as IndexEntity  
	 * @throws AuthenticationException The session is invalid.
	 * @throws AuthorizationException The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException An underlying service exception occurred.
	 */
	private Collection<IndexEntity> getIndexEntities(
			ModelInfo model, int objectId)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		GetIndexEntities entitiesStatement = null;
		
		if (model.getType() == 305) {
			entitiesStatement = new GetRepoEntities(
					model.getModelId(), objectId);
		} else if (model.getType() == 302) {
			entitiesStatement = new GetConfigEntities(
					model.getModelId(), objectId);
		} else {			
			entitiesStatement = new GetModelEntities(
					model.getModelId(), objectId);
		}
		this.ds.executeStatement(entitiesStatement);
		return entitiesStatement.getResults();
	}

	/**
	 * Get the Relationship data to be indexed from the database.
	 * @param model
	 * @param objectId
	 * @return A class for hold the relationship data as IndexRelationship
	 * @throws AuthenticationException The session is invalid.
	 * @throws AuthorizationException The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException An underlying service exception occurred.
	 */
	private Collection<IndexRelationship> getIndexRelationships(
			ModelInfo model, int objectId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		ObjectIdentifier content = services.getRepository().getContentId(
				systemSession, model);
		GetIndexRelationships relationshipsStatement =
				new GetIndexRelationships(
				content != null ? content.getObjectId() : 0,
				model.getModelId(), objectId);
		this.ds.executeStatement(relationshipsStatement);
		return relationshipsStatement.getResults();
	}

	/**
	 * Delete a model from the index.
	 * @param contextId
	 * @throws AuthenticationException The session is invalid.
	 * @throws AuthorizationException The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException An underlying service exception occurred.
	 */
	public void deleteModel(ObjectIdentifier contextId)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		ModelInfo model = getModelInfo(contextId);
		delete(model, 0);
		LuceneIndex.commit();
	}

	public void deleteObject(ObjectIdentifier objectId) throws
			AuthenticationException, AuthorizationException, ServiceException {
		ModelInfo model = getModelInfo(objectId);
		delete(model, objectId.getObjectId());
		LuceneIndex.commit();
	}

	/**
	 * Do the actual work of deleting a model or an Entity from the index.
	 * @param model
	 * @param objectId The object to delete, or 0 to delete the whole model.
	 * @throws ServiceException An underlying service exception occurred.
	 */
	private void delete(ModelInfo model, int objectId) throws
			ServiceException {
		if (model != null) {
			// An objectId of 0 means the whole model. addModel and deleteModel rely on this by
			// passing 0.
			if (objectId == 0) {
				LuceneIndex.deleteModel(model);
			} else {
				LuceneIndex.deleteObject(new ObjectIdentifier(model.getModelId(),
						objectId));
			}
		}
	}

	/**
	 * Add the name parts, the initials and the concatenated names of the exact
	 * words as any words, when the search text only has exact words.
	 * @throws ServiceException 
	 */
	private void addExtraSearchWords(SearchText queries) throws ServiceException {
		if (queries != null) {
			// Extra words are only derived when the search text holds nothing but exact words. Any
			// parent name, complete match, not-word or any-word leaves the query untouched.
			boolean doExtra = queries.getParentName().isEmpty()
					&& queries.getCompleteMatches().isEmpty()
					&& queries.getNotWords().isEmpty()
					&& !queries.getExactWords().isEmpty()
					&& queries.getAnyWords().isEmpty();
			if (doExtra) {
				TreeSet<String> words = new TreeSet<>();
				Collection<String> exactWords = queries.getExactWords();
				IndexAnalyzer analyzer = new IndexAnalyzer(true);
				String concat2Name = "";
				for (String exactName : exactWords) {
					List<String> tokens = analyzer.tokenizeText("NameText", exactName);
					String initials = "";
					String concat1Name = "";
					for (String token : tokens) {
						// Each token is split at camel-case boundaries. A split happens after two
						// or more lower-case letters followed by an upper-case one, or after two
						// or more upper-case letters followed by an upper-then-lower pair. For
						// example, "orderLineId" gives "order", "Line", "Id", and "XMLParser"
						// gives "XML", "Parser". A single leading lower-case letter, as in "aBc",
						// causes no split.
						String[] camelParts = token.split(
								"(?<=[a-z]{2,})(?=[A-Z])|(?<=[A-Z]{2,})(?=[A-Z][a-z])");
						for (String part : camelParts) {
							words.add(part);
							initials += part.substring(0, 1);
							concat1Name += part;
						}
					}
					// Initials are only added when there are at least two parts. For "orderLineId"
					// the initials are "oLI". A one-part name adds no initials, since they would
					// equal its first letter.
					if (initials.length() > 1) words.add(initials);
					words.add(concat1Name);
					concat2Name += concat1Name;
				}
				// This joins the parts of every exact name, so two exact names "order" and "Line"
				// also add "orderLine". With a single exact name it equals concat1Name, and the
				// TreeSet keeps only one copy.
				words.add(concat2Name);
				analyzer.close();
				for (String word : words) {
					queries.addAnyWord(word);
				}
			}
		}
	}
	
	/**
	 * Get the index terms starting with a text among the objects matching an
	 * MQL where clause.
	 * @throws AuthorizationException 
	 * @throws AuthenticationException 
	 */
	public Collection<String> autoComplete(SessionHandle sessionId,
			ObjectIdentifier contextId, String mqlWhereClause, String text,
			int maxTermCount) throws AuthenticationException,
			AuthorizationException, ServiceException {
		long startTime = System.currentTimeMillis();
		ArrayList<String> terms = null;
		
		// A missing context or an empty prefix is rejected with a ServiceException before any
		// parsing.
		if (contextId == null) {
			throw new ServiceException(SEARCH.ERR_CONTEXT_FOR_AUTO_COMPLETE_NOT_SPECIFIED.getMessage());
		} else if (text == null || text.isEmpty()){
			throw new ServiceException(SEARCH.ERR_PREFIX_FOR_AUTO_COMPLETE_NOT_SPECIFIED.getMessage());
		} else {
			// The where clause is always parsed as a business query.
			MQLParser parser = new MQLParser(services, sessionId, contextId, true);
			MQLQuery q = parser.parseQuery("[Name]", mqlWhereClause, null);
			Node tree = q.getFilterTree();
			if (tree != null) {
				Query q2 = new LuceneQueryBuilder(services, sessionId, contextId, true)
						.buildLuceneQuery(tree, q.getFilterMap());
				if (q2 != null) {
					terms = new AutoComplete(q2, text, maxTermCount).search();
				}
				SEARCH.AUTO_COMPLETE_TOTAL_TIME.log(String.valueOf(System.currentTimeMillis() - startTime));
			}
			// This is null when the clause yields no filter tree or no Lucene query. Timing is
			// only logged when a filter tree exists.
			return terms;
		}
	}

	public void mergeDeletes() throws ServiceException {
		LuceneIndex.mergeDeletes();
	}

	public SearchResult[] getRelatedBusinessEntities(SessionHandle handle,
			ObjectIdentifier contextId, ObjectIdentifier businessEntity, 
			AttributeType[] assemblyRelationshipTypes, int maxResultCount)
			throws AuthenticationException, AuthorizationException,
					ServiceException {
		Entity entity = services.getRepository().getBusinessEntity(handle,
				businessEntity, null);
		if (entity != null) {
			// Entities of system type 2 are searched as features directly. All others go through
			// the classifier path, which returns nothing for system types other than 1 and 9.
			if (entity.getEntityType().getSystemType() == 2) {
				return getRelatedBusinessFeatures(handle, contextId, entity,
						assemblyRelationshipTypes, maxResultCount, null);
			} else {
				return getRelatedBusinessClassifiers(handle, contextId, entity,
						assemblyRelationshipTypes, maxResultCount);
			}
		}
		return new SearchResult[0];
	}

	/**
	 * Get the entities related to a business classifier, ranked by the best
	 * score of their related features.
	 * @param handle
	 * @param contextId
	 * @param classifier
	 * @param assemblyRelationshipTypes
	 * @param maxResultCount
	 * @return The related entities with their scores.
	 * @throws AuthorizationException 
	 * @throws AuthenticationException 
	 * @throws ServiceException 
	 */
	private SearchResult[] getRelatedBusinessClassifiers(SessionHandle handle,
			ObjectIdentifier contextId, Entity classifier,
			AttributeType[] assemblyRelationshipTypes, int maxResultCount)
			throws AuthenticationException, AuthorizationException,
					ServiceException {
		TreeMap<ObjectIdentifier, Float> relationshipMap = new TreeMap<>();
		TreeMap<ObjectIdentifier, Entity> summaryMap = new TreeMap<>();
		Entity[] entities = null;
		String entityName = null;
		if (classifier.getEntityType().getSystemType() == 1) {
			entities = this.services.getRepository().listDataPackagingEntities(
					handle, classifier.getId(), new int[]{7},
					new int[]{2},
					new AttributeType[]{AttributeSystemType.TYPE_NAME});
			entityName = classifier.getName();
		} else if (classifier.getEntityType().getSystemType() == 9) {
			ModelInfo model = this.services.getRepository().getModelInfo(
					handle, classifier.getId());
			// Only models of type 105 are searched here. Their "Field" entities in the
			// classifier's own model are listed.
			if (model != null && model.getType() == 105) {
				EntityType fieldType = RepositoryProfiles.getProfile(
						model.getBusinessProfileId()).getEntityType("Field");
				entityName = classifier.getName();
				// The part of the name after the last '.' is dropped, so "SALES.ORDERS" yields the
				// prefix "SALES". A name whose only '.' is the first character is kept whole.
				if (entityName.lastIndexOf('.') > 0) {//get parent table name from a business classifier name
					entityName = classifier.getName().substring(
						0, classifier.getName().lastIndexOf('.'));
				}
				entities = this.services.getRepository().listBusinessEntities(
						handle, contextId,
						new int[] {classifier.getId().getModelId()},
						new int[]{fieldType.getId()},
						new AttributeType[]{AttributeSystemType.TYPE_NAME},
						Page.ALL);
			}
		}
		if (entities != null) {
			for (Entity entity : entities) {
				SearchResult[] relatedFeatures = getRelatedBusinessFeatures(
						handle, contextId, entity, null, maxResultCount, entityName);
				for (SearchResult relatedFeature : relatedFeatures) {
					// Each related feature is replaced by its parent entity. Features under the
					// classifier being examined are skipped, so it never ranks itself.
					entity = services.getRepository().getParentBusinessEntity(handle, relatedFeature.getId());
					if (entity != null && !entity.getId().equals(classifier.getId())) {
						// The parent is fetched again with the requested relationship types only
						// when some were given.
						if (assemblyRelationshipTypes != null && assemblyRelationshipTypes.length > 0) {
							entity = services.getRepository().getBusinessEntity(
									handle, entity.getId(), assemblyRelationshipTypes);
						}
						// Each parent keeps the best score among all its related features. Parents
						// whose best score is not above 0 are never recorded.
						float score = Math.max(
								relationshipMap.get(entity.getId()) == null
									? 0 : relationshipMap.get(entity.getId()),
								relatedFeature.getScore());
						if (score > 0) {
							relationshipMap.put(entity.getId(), score);
							// The first entity seen for a parent is kept for the summary. Later
							// matches only raise its score.
							if (summaryMap.get(entity.getId()) == null) {
								summaryMap.put(entity.getId(), entity);
							}
						}
					}
				}
			}
		}
		if (relationshipMap.size() > 0) {
			ArrayList<Map.Entry<ObjectIdentifier, Float>> scores = new ArrayList<>(
					relationshipMap.entrySet());
			// Scores are sorted highest first. The sort is stable, so equal scores keep the
			// identifier order of the TreeMap.
			Collections.sort(scores, new Comparator<Map.Entry<ObjectIdentifier, Float>>() {
				@Override
				public int compare(final Map.Entry<ObjectIdentifier, Float> e1,
						final Map.Entry<ObjectIdentifier, Float> e2) {
					return e2.getValue().compareTo(e1.getValue());
				}
			});
			// A negative maxResultCount means no limit. For example, with 5 scored parents, -1
			// gives 5 results and 3 gives the top 3.
			int count = Math.min(scores.size(), maxResultCount);
			if (count < 0) {
				count = scores.size();
			}
			SearchResult[] results = new SearchResult[count];
			int i = 0;
			for (Map.Entry<ObjectIdentifier, Float> entry : scores) {
				results[i++] = buildSearchResult(
						summaryMap.get(entry.getKey()), entry.getValue(),
						assemblyRelationshipTypes);
				if (i == count){
					break;
				}
			}
			return results;
		} else {
			return new SearchResult[0];
		}
	}

	/**
	 * Get the entities related to a a business or technical business entity.
	 * 
	 * @param handle
	 * @param contextId
	 * @param feature
	 * @param maxResultCount Upper limit for number of the results.
	 * @param prefix A name prefix; names made of this prefix and the feature
	 * name are also searched for.
	 * @return The related entities with their scores.
	 * @throws AuthenticationException
	 *             The session is invalid.
	 * @throws AuthorizationException
	 *             The user doesn't have permission to access the specified
	 *             object.
	 * @throws ServiceException
	 *             An unexpected service occurred.
	 */
	private SearchResult[] getRelatedBusinessFeatures(
			SessionHandle handle, ObjectIdentifier contextId,
			Entity feature,
			AttributeType[] assemblyRelationshipTypes, int maxResultCount,
			String prefix)
			throws
			AuthenticationException, AuthorizationException, ServiceException {
		String select = MQLQueryBuilder.buildSelect(assemblyRelationshipTypes);
		ArrayList<Node> q2Nodes = new ArrayList<>();
		final ObjectIdentifier featureId = feature.getId();
		
		ObjectIdentifier glossaryTermId = this.services.getDocumenter()
				.getGlossaryTerm(handle, contextId, featureId);
		if (glossaryTermId != null) {
			Entity termContent = this.services.getRepository()
					.getParentMirEntity(handle, 
							this.services.getRepository().getVersionId(handle, glossaryTermId),
							new AttributeType[0]);
			ContentIdentifier termRevId = (ContentIdentifier) this.services.getRepository()
					.getObjectsHash(handle, new ObjectIdentifier[]{glossaryTermId})
					.get(glossaryTermId);
			// The term identifier value is the term content's object id, a comma, then the
			// revision hash in hex.
			String termCpId = termContent.getId().getObjectId() + ","
					+ HashUtil.toHexString(
							termRevId.getHashId().getHash());
			q2Nodes.add(new ValueFilterNode(Operator.EQUALS,
					FieldType.ATTRIBUTE,
					AttributeSystemType.TERM_ID.getDisplayName(),
					new String[] {termCpId}));
		}
		
		Set<SemanticType> semanticTypes = this.services.getRepository()
				.getSemanticTypes(handle, featureId).keySet();
		if (!semanticTypes.isEmpty()) {
			TreeSet<Integer> typeIds = new TreeSet<>();
			for (SemanticType semanticType : semanticTypes) {
				typeIds.add(semanticType.getId());
			}
			q2Nodes.add(new ValueFilterNode(FieldType.SEMANTIC_TYPE,
					ArrayUtil.toIntArray(typeIds)));
		}
		
		String entityName = feature.getName();
		if (!entityName.isEmpty()) {
			SearchText queries = new SearchText(
					null, new String[] {entityName}, null, null);
			// Extra words are derived here from the plain entity name. The prefixed names are only
			// set as exact words afterwards, so they add no extra words of their own.
			this.addExtraSearchWords(queries);
			
			String[] exactNames;
			if (prefix != null && !prefix.isEmpty()) {
				// With a prefix such as "SALES" and a feature "ID", the exact names searched are
				// "ID", "SALESID" and "SALES_ID".
				exactNames = new String[] {entityName, prefix + entityName, prefix + "_" + entityName};
			} else {
				exactNames = new String[] {entityName};
			}
			queries.setExactWords(exactNames);
			
			q2Nodes.add(new SearchFilterNode(queries,
					MIRSearchConstants.NAMES_ONLY));
		}
		
		Node q2Where = q2Nodes.size() > 0
				? FilterNode.buildFilterTree(q2Nodes, false)
				: null;
		ObjectIdentifier contentId = this.services.getRepository()
				.getRootContentId(handle, feature.getId());
		ObjectIdentifier versionId = this.services.getRepository()
				.getVersionInContext(handle, contextId, contentId);
		ContextInfo[] modelInfos = this.services.getRepository()
				.getContextInfo(handle, versionId, true);
		TreeSet<Integer> modelIds = new TreeSet<>();
		// Type 302 models are left out of the content filter, so only the other models in the
		// feature's version context are searched.
		for (ContextInfo modelInfo : modelInfos) {
			if (modelInfo.getType() != 302) {
				modelIds.add(modelInfo.getModelId());
			}
		}
		ValueFilterNode contentModelNode = new ValueFilterNode(
				FieldType.CONTENT, ArrayUtil.toIntArray(modelIds));
		// The content restriction is ANDed onto any name, term or semantic-type nodes. When none
		// of those exist, it becomes the whole filter.
		q2Where = q2Where == null ? contentModelNode
				: new BooleanNode(BooleanNode.Operator.AND, q2Where, contentModelNode);
		// The built tree is turned back into text and parsed again as a business query with an
		// empty order-by.
		MQLQuery mqlQuery = parseMQLQuery(
				handle, contextId, select,
				q2Where.toString(), "", true);
		if (mqlQuery != null) {
			Node tree = mqlQuery.getFilterTree();
			if (tree != null) {
				LuceneQueryBuilder q2Builder = new LuceneQueryBuilder(services, handle, contextId, true);
				q2Builder.setForRelated(true);
				Query luceneQuery = q2Builder.buildLuceneQuery(tree,
						mqlQuery.getFilterMap());
				ListRelatedResults search = new ListRelatedResults(featureId, luceneQuery, maxResultCount);
				Collection<Pair<ObjectIdentifier, Float>> searchResults = search.search();
				ArrayList<ObjectIdentifier> resultIds = new ArrayList<>();
				for (Pair<ObjectIdentifier, Float> searchResult : searchResults) {
					resultIds.add(searchResult.obj1);
				}
				ArrayList<SearchResult> results = new ArrayList<>();
				
				//filter elements
				ArrayList<Entity> resultEntities = this.buildResults(
						handle, contextId, resultIds, assemblyRelationshipTypes,
						true);
				// Scores are paired with entities by position, in the order of resultIds. The loop
				// stops once the entities run out.
				int i = 0;
				for (Pair<ObjectIdentifier, Float> searchResult : searchResults) {
					if (i >= resultEntities.size()) break;
					Entity mirEntity = resultEntities.get(i++);
					// Only entities of system type 2 are returned. Others still take up a position
					// in the pairing above.
					if (mirEntity.getEntityType().getSystemType() != 2) continue;
					results.add(buildSearchResult(mirEntity, searchResult.obj2, assemblyRelationshipTypes));
				}
				return results.toArray(new SearchResult[results.size()]);
			}
		}
		return new SearchResult[0];
	}

	/**
	 * Build a search result from an entity and its score. The attributes are
	 * only copied when attribute types were requested.
	 * @param entity
	 * @param score
	 * @param types
	 * @return The search result.
	 */
	private SearchResult buildSearchResult(Entity entity, float score, AttributeType[] types) {
		SearchResult searchResult = new SearchResult();
		searchResult.setId(entity.getId());
		EntityType entityType = new EntityType();
		entityType.setId(entity.getEntityType().getId());
		entityType.setSystemType(entity.getEntityType().getSystemType());
		// The entity type is a new object with its display name from the profiles, not the
		// entity's own type instance.
		entityType.setDisplayName(RepositoryProfiles.getEntityName(entityType.getId()));
		searchResult.setEntityType(entityType);
		searchResult.setName(entity.getName());
		searchResult.setScore(score);
		// Attributes are copied whenever types is non-null, even if it is empty.
		if (types != null) {
			searchResult.setAttributes(entity.getAttributes());
		}
		return searchResult;
	}

	private void initializeQueryLogger(File queryLogFile) {
		// Query logging is turned on only if the log file already exists when init runs.
		if (queryLogFile.exists()) {
			queryLogger = new SearchQueryLogger(queryLogFile);
			SEARCH.SEARCH_QUERIES_LOGGED.log(
					queryLogFile.getAbsolutePath());
		} else {
			SEARCH.SEARCH_QUERIES_NOT_LOGGED.log(
					queryLogFile.getAbsolutePath());
		}
	}

	private void logSearchQuery(SessionHandle handle, ObjectIdentifier contextId,
			TextFilter criteria) {
		// Nothing is logged without a query logger or search text.
		if (queryLogger != null && criteria != null && criteria.getSearchText() != null) {
			String userName = "";
			String contextName = "";
			try {
				// The user is looked up as an object in the root model under the session's user
				// id.
				int userId = handle.getUserId();
				Grantee grantee = this.services.getAuthorization().getGrantee(handle,
						new ObjectIdentifier(Repository.ROOT.getModelId(), userId));
				if (grantee != null) {
					userName = grantee.getName();
				} else {
					userName = "Unknown User(" + String.valueOf(userId) + ")";
				}
				if (contextId.equals(Repository.ROOT)) {
					contextName = "Repository";
				} else {
					ObjectIdentifier content = this.services.getRepository().getRootContentId(handle, contextId);
					if (content != null) {
						Entity mirEntity = this.services.getRepository().getMirEntity(handle,
								content,
								null);
						if (mirEntity != null) {
							contextName = mirEntity.getName();
						}
					}
					if (contextName.isEmpty()) {
						contextName = "Unknown Object Identifier(" + contextId.toString() + ")";
					}
				}
			} catch (AuthenticationException | AuthorizationException | ServiceException e) {
				e.printStackTrace();
				SEARCH.CANT_LOG_SEARCH_QUERY.log(e.getMessage());
				e.printStackTrace();
			}
			// The query is still logged when a name lookup fails, with that name left empty.
			queryLogger.log(criteria.getSearchText(), userName, contextName);
		}
	}

	public MQLQuery parseMQLQuery(SessionHandle handle,
			ObjectIdentifier contextId, String mqlSelect, String mqlWhere,
			String mqlOrderBy, boolean isBusiness) throws AuthenticationException,
			AuthorizationException, ServiceException {
		MQLParser parser = new MQLParser(services, handle, contextId, isBusiness);
		return parser.parseQuery(mqlSelect, mqlWhere, mqlOrderBy);
	}

	public boolean validateMQLQuery(SessionHandle handle,
			ObjectIdentifier contextId, String mqlSelect, String mqlWhere,
			String mqlOrderBy, boolean isBusiness,
			Collection<ValidationMessage> validationMessages) {
		MQLParser parser = new MQLParser(services, handle, contextId, isBusiness);
		return parser.validateQuery(mqlSelect, mqlWhere, mqlOrderBy,
				validationMessages);
	}

	public Node parseWhere(String query) throws ServiceException {
		return MQLParser.parseWhere(query);
	}

	public Entity[] executeMQLQuery(SessionHandle handle,
			ObjectIdentifier contextId, MQLQuery mqlQuery,
			int startRow, int pageSize)
			throws AuthenticationException, AuthorizationException,
					ServiceException {
		Collection<AttributeType> attributes = mqlQuery.getAttributeTypes();
		Node tree = mqlQuery.getFilterTree();
		if (tree != null) {
			boolean isBusiness = mqlQuery.isBusiness();
			Query luceneQuery = new LuceneQueryBuilder(services, handle, contextId, isBusiness)
					.buildLuceneQuery(tree, mqlQuery.getFilterMap());
			if (luceneQuery != null) {
				LuceneSort sort = null;
				SortOrder sortOrder = mqlQuery.getSortOrder();
				// This page starts at startRow and holds pageSize rows, with the sort order at 0
				// unless changed below.
				Page page = new Page(startRow, pageSize, 0);
				// Only NAME_DESC and RELEVANCE set the page sort order to 1. Any other value
				// leaves sort null.
				if (sortOrder == SortOrder.NAME_ASC || sortOrder == SortOrder.NAME_DESC) {
					sort = LuceneSort.NAME;
					if (sortOrder == SortOrder.NAME_DESC) {
						page.setSortOrder(1);
					}
				} else if (sortOrder == SortOrder.RELEVANCE) {
					sort = LuceneSort.SCORE;
					page.setSortOrder(1);
				} else if (sortOrder == SortOrder.NONE) {
					sort = LuceneSort.NONE;
				}
				ListResults search = new ListResults(luceneQuery, sort, isBusiness, page);
				Collection<ObjectIdentifier> results = search.search();
				ArrayList<Entity> objects = buildResults(
						handle, contextId,
						results,
						attributes.toArray(new AttributeType[attributes.size()]),
						isBusiness);
				return objects.toArray(new Entity[objects.size()]);
			}
		}
		return new Entity[0];
	}
	
	/**
	 * Get statistics on the distinct attribute values of a query result set.
	 * @param handle A session handle.
	 * @param contextId The context the objects will be searched against.
	 * @param mqlSelect The select clause of the query.
	 * @param mqlWhere The expression to filter search results.
	 * @param mqlOrderBy The order by clause of the query.
	 * @param topCount The number of top values to keep. All values are kept if this is < 0.
	 * @param isBusiness True for business search
	 * @return AttributeStatistics
	 * @throws AuthenticationException, AuthorizationException, ServiceException 
	 */
	public AttributeStatistics getAttributeStatistics(
			SessionHandle handle, ObjectIdentifier contextId, String mqlSelect,
			String mqlWhere, String mqlOrderBy, int startRow, int topCount, boolean isBusiness)
			throws AuthenticationException, AuthorizationException, ServiceException {
		Map<String, TreeSet<ObjectIdentifier>> statisticMap = new TreeMap<>();
		MQLQuery query = getAttributeStatistics(handle, contextId, mqlSelect,
				mqlWhere, mqlOrderBy, startRow, statisticMap, isBusiness);
		// This is null when the query cannot be parsed into a result or selects no attribute.
		if (query == null) return null;
		Collection<AttributeType> attributeTypes = query.getAttributeTypes();
		if (attributeTypes.isEmpty()) return null;
		AttributeType attributeType = attributeTypes.iterator().next();
		// For a system type of 0, the display name is taken from the first header column. Only the
		// first selected attribute type is ever reported.
		if (attributeType.getSystemType() == 0) {
			HeaderColumn column = (HeaderColumn) query.getHeader().getColumns().get(0);
			attributeType.setDisplayName(column.getName());
		}
		TreeSet<String> topValues = null;
		// Values are only trimmed when topCount is non-negative and there are more distinct values
		// than topCount. A negative topCount, or one at least the number of values, keeps them
		// all.
		if (topCount >= 0 && statisticMap.size() > topCount) {
			topValues = new TreeSet<>();
			// Values are grouped by how many entities share them, with the largest group first.
			// Within a group, values are in alphabetical order. For example, with A=5, B=3, C=3,
			// D=1 and topCount 2, A and B are kept and C is dropped only by name order.
			TreeMap<Integer, TreeSet<String>> countMap = new TreeMap<>(Collections.reverseOrder());
			for (Map.Entry<String, TreeSet<ObjectIdentifier>> entry : statisticMap.entrySet()) {
				int count = entry.getValue().size();
				if (!countMap.containsKey(count)) {
					countMap.put(count, new TreeSet<String>());
				}
				countMap.get(count).add(entry.getKey());
			}
			for (Map.Entry<Integer, TreeSet<String>> entry : countMap.entrySet()) {
				if (topValues.size() >= topCount) break;
				for (String value : entry.getValue()) {
					topValues.add(value);
					if(topValues.size() >= topCount) break;
				}
			}
		}
		AttributeStatistics statistics = new AttributeStatistics(attributeType);
		for (Map.Entry<String, TreeSet<ObjectIdentifier>> entry : statisticMap.entrySet()) {
			if (topValues == null || topValues.contains(entry.getKey())) {
				statistics.addStatistics(entry.getKey(), entry.getValue());
			}
		}
		return statistics;
	}
	
	/**
	 * Get the count of sub sets to which attribute values break a query result set.
	 * @param handle A session handle.
	 * @param contextId The context the objects will be searched against.
	 * @param mqlSelect The select clause of the query.
	 * @param mqlWhere The expression to filter search results.
	 * @param mqlOrderBy The order by clause of the query.
	 * @param topCount The number of results to examine. All results are examined if this parameter < 0
	 * @param isBusiness True for business search
	 * @return int sub sets count
	 * @throws AuthenticationException, AuthorizationException, ServiceException 
	 */
	public int getAttributeStatisticsCount(
			SessionHandle handle, ObjectIdentifier contextId, String mqlSelect,
			String mqlWhere, String mqlOrderBy, int topCount, boolean isBusiness)
			throws AuthenticationException, AuthorizationException, ServiceException {
		Map<String, TreeSet<ObjectIdentifier>> statisticMap = new TreeMap<>();
		// topCount is passed as the helper's row argument, so a negative value makes the helper
		// use the index document count.
		getAttributeStatistics(handle, contextId, mqlSelect,
				mqlWhere, mqlOrderBy, topCount, statisticMap, isBusiness);
		return statisticMap.size();
	}

	public List<ValueCountPair> getAttributeDistinctValueCounts(
			SessionHandle handle, ObjectIdentifier contextId, String mqlSelect,
			String mqlWhere, String mqlOrderBy, int startRow, int topCount, boolean isBusiness)
			throws AuthenticationException, AuthorizationException, ServiceException {
		AttributeStatistics stats = getAttributeStatistics(handle, contextId,
				mqlSelect, mqlWhere, mqlOrderBy, startRow, topCount, isBusiness);
		List<ValueCountPair> valueCounts = new ArrayList<>();
		if (stats != null) {
			// The result is ordered by count, highest first, then by value within equal counts.
			// For example, A=5, C=3, B=3 is returned as A, B, C.
			TreeMap<Integer, TreeSet<String>> countMap = new TreeMap<>(Collections.reverseOrder());
			for (Map.Entry<String, TreeSet<ObjectIdentifier>> entry : stats.getStatistics().entrySet()) {
				int count = entry.getValue().size();
				if (!countMap.containsKey(count)) {
					countMap.put(count, new TreeSet<String>());
				}
				countMap.get(count).add(entry.getKey());
			}
			for (Map.Entry<Integer, TreeSet<String>> entry : countMap.entrySet()) {
				for (String value : entry.getValue()) {
					valueCounts.add(new ValueCountPair(value, entry.getKey()));
				}
			}
		}
		return valueCounts;
	}
	/**
	 * Run a distinct MQL query and group the ids of the resulting entities by
	 * their first non-empty attribute value.
	 * @param handle
	 * @param contextId
	 * @param mqlSelect
	 * @param mqlWhere
	 * @param mqlOrderBy
	 * @param startRow
	 * @param statistics Receives the entity ids for each attribute value.
	 * @param isBusiness
	 * @return The parsed query.
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private MQLQuery getAttributeStatistics(SessionHandle handle, ObjectIdentifier contextId, String mqlSelect,
			String mqlWhere, String mqlOrderBy, int startRow,
			Map<String, TreeSet<ObjectIdentifier>> statistics, boolean isBusiness)
			throws AuthenticationException,
				AuthorizationException, ServiceException {
		// A negative startRow is replaced by the number of documents in the index.
		Page page = new Page(startRow < 0 ? LuceneIndex.numDocs() : startRow, 0, 0);
		MQLQuery query = parseMQLQuery(handle, contextId, mqlSelect,
				mqlWhere, mqlOrderBy, isBusiness);
		// Only DISTINCT queries are accepted, because the results are grouped by attribute value.
		// Any other query raises a ServiceException.
		if (!query.getHeader().isDistinct()) {
			throw new ServiceException(SEARCH.ERR_MQL_QUERY_NOT_DISTINCT.getMessage());
		}
		LuceneSort sort = null;
		SortOrder sortOrder = query.getSortOrder();
		if (sortOrder == SortOrder.NAME_ASC || sortOrder == SortOrder.NAME_DESC) {
			sort = LuceneSort.NAME;
			if (sortOrder == SortOrder.NAME_DESC) {
				page.setSortOrder(1);
			}
		} else if (sortOrder == SortOrder.RELEVANCE) {
			sort = LuceneSort.SCORE;
			page.setSortOrder(1);
		} else if (sortOrder == SortOrder.NONE) {
			sort = LuceneSort.NONE;
		}
		Node tree = query.getFilterTree();
		LuceneQueryBuilder builder = new LuceneQueryBuilder(services, handle, contextId, isBusiness);
		Query luceneQuery = builder.buildLuceneQuery(tree, query.getFilterMap());
		// When no Lucene query can be built, the statistics map is left untouched and the parsed
		// query is still returned.
		if (luceneQuery != null) {
			Collection<AttributeType> attributeTypes = query.getAttributeTypes();
			Collection<String> fieldNames = LuceneFields.getLuceneFilterFieldNames(attributeTypes);
			BooleanQuery.Builder booleanQueryBuilder = new BooleanQuery.Builder();
			// Both clauses are FILTER clauses. Per Lucene, they must match but add nothing to a
			// document's score.
			booleanQueryBuilder.add(luceneQuery, BooleanClause.Occur.FILTER);
			// Only keep the results where the selected attributes exist
			booleanQueryBuilder.add(LuceneQueryUtil.buildQueryForAttributeFilter(
					new LuceneFieldFilter(
							fieldNames, null, Operator.EXISTS),
					builder.getCustAttrFieldTypeMap()),
					BooleanClause.Occur.FILTER);
			Collection<ObjectIdentifier> resultIds = new ListResults(
							booleanQueryBuilder.build(), sort, isBusiness, page)
					.search();
			if (resultIds.size() > 0) {
				ArrayList<Entity> objects = null;
				objects = this.buildResults(handle, contextId,
						resultIds, attributeTypes.toArray(new AttributeType[attributeTypes.size()]),
						isBusiness);
				// Each entity is counted under its first non-empty attribute value. An entity
				// whose attributes are all empty falls under the empty string.
				for (Entity entity : objects) {
					String statisticValue = getAttributeValue(entity);
					TreeSet<ObjectIdentifier> entities = statistics.get(statisticValue);
					if (entities == null) {
						entities = new TreeSet<>();
						statistics.put(statisticValue, entities);
					}
					entities.add(entity.getId());
				}
			}
		}
		return query;
	}

	private String getAttributeValue(Entity entity) {
		for (Attribute attribute : entity.getAttributes()) {
			// This returns the first attribute with a non-empty value, or the empty string when
			// all are empty.
			if (!attribute.getValue().isEmpty()) {
				return attribute.getValue();
			}
		}
		return "";
	}

	public Query buildLuceneQuery(SessionHandle handle,
			ObjectIdentifier contextId, FilterCriteria filter,
			AttributeType[] assemblyRelationshipTypes, boolean isBusiness,
			Page page)
			throws ServiceException,
				AuthenticationException, AuthorizationException {
		MQLQueryBuilder queryBuilder = new MQLQueryBuilder(services, handle, contextId, filter, assemblyRelationshipTypes, isBusiness);
		MQLQuery query = queryBuilder.build();
		
		if (query != null) {
			Node tree = query.getFilterTree();
			if (tree != null) {
				LuceneQueryBuilder builder = new LuceneQueryBuilder(services, handle, contextId, isBusiness);
				return builder.buildLuceneQuery(tree, query.getFilterMap());
			}
		}
		// This is null when the builder yields no query or no filter tree.
		return null;
	}
	/**
	 * Parse a plain text search query into a filter tree.
	 * @throws AuthorizationException 
	 * @throws AuthenticationException 
	 */
	public Node parseSearchQuery(SessionHandle handle, String query, int... profileIds)
			throws AuthenticationException, AuthorizationException,
					ServiceException {
		ArrayList<ValidationMessage> messages = new ArrayList<>();
		// The messages the parser collects are not passed back to the caller.
		return parser.parseSearchQuery(handle, query, profileIds, messages, 0);
	}

	@Override
	public Entity[] listUserDefinedProperties(SessionHandle handle,
			ObjectIdentifier contextId, Collection<Integer> contextModels,
			Collection<Integer> profileIds, boolean isBusiness)
			throws AuthenticationException, AuthorizationException,
					ServiceException {
		Set<Integer> contentModelIds = new TreeSet<>();
		Set<Integer> rootProfileIds = new TreeSet<>();
		if (profileIds != null && !profileIds.isEmpty()) {
			for (Integer profileId : profileIds) {
				// Profile id 10 is skipped and adds no filter.
				if (profileId == 10) {
					continue;
				}
				int rootProfileId = MIRProfileId.getProfileId(profileId);
				rootProfileIds.add(rootProfileId);
				// A META_INTEGRATION profile also admits the repository profile in the root
				// context, or the configuration profile elsewhere.
				if (rootProfileId == ProfileIds.META_INTEGRATION) {
					if (Repository.ROOT.equals(contextId)) {
						rootProfileIds.add(ProfileIds.REPOSITORY);
					} else {
						rootProfileIds.add(ProfileIds.META_INTEGRATION__CONFIGURATION);
					}
				}
			}
		}
		for (ContextInfo modelInfo : this.services.getRepository().getContextInfo(handle, 
				this.services.getRepository().getRootModelId(handle, contextId), true)) {
			// Models qualify when saved and when not an editable mapping model, except that type
			// 409 always qualifies. Type 302 qualifies only for technical searches. An empty or
			// null contextModels admits every model.
			if (modelInfo.isSaved()
					&& (!modelInfo._isMappingModel() || !modelInfo._isEditableModel()
							|| modelInfo.getType() == 409)
					&& (modelInfo.getType() != 302 || !isBusiness)
					&& (contextModels == null || contextModels.isEmpty() || contextModels.contains(modelInfo.getModelId()))) {
				int rootProfileId = isBusiness ? modelInfo.getBusinessProfileId()
						: modelInfo.getTechnicalProfileId();
					// An empty set of root profiles admits models of every profile.
					if (rootProfileIds .isEmpty() || rootProfileIds.contains(rootProfileId)) {
						contentModelIds.add(modelInfo.getModelId());
					}
			}
		}
		if (!contentModelIds.isEmpty()) {
			rootProfileIds.clear();
			Set<Integer> entityTypeIds = new TreeSet<>();
			for (Integer modelId : contentModelIds) {
				ModelInfo modelInfo = this.services.getRepository().getModelInfo(
						handle, new ObjectIdentifier(
								Repository.ROOT.getModelId(), modelId));
				int profileId = isBusiness ? modelInfo.getBusinessProfileId()
								: modelInfo.getTechnicalProfileId();
					if (!rootProfileIds.contains(profileId)) {
						MIRProfile profile = MIRProfiler.getProfile(profileId);
						if (profile != null) {
							for (MIRProfileEntity entityType : profile.getProfileEntities(
									(short) 70)) {
								entityTypeIds.add(entityType.getId());
							}
						}
					}
			}
			if (!entityTypeIds.isEmpty()) {
				return filterBusinessEntities(
						handle, contextId,
						ArrayUtil.toIntArray(contentModelIds),
						ArrayUtil.toIntArray(entityTypeIds), null,
						SortOrder.NAME_ASC, Integer.MAX_VALUE, 0);
			}
		}
		// This is null when no model qualifies or no entity type is found.
		return null;
	}

	/**
	 * Get the ids of the entity types matching an MQL where clause.
	 */
	public Set<Integer> getEntityTypeIds(SessionHandle sessionId,
			Collection<Integer> profileIds, String mqlWhereClause)
			throws AuthenticationException, AuthorizationException,
					ServiceException {
		return MQLParser.getEntityTypeIds(services, sessionId, profileIds, mqlWhereClause);
	}
	
	@Override
	public Set<Integer> getModelIdsInContext(SessionHandle sessionId, ObjectIdentifier contextId, boolean isBusiness)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		Set<Integer> results = new TreeSet<>();
		for (ContextInfo modelInfo : services.getRepository().getContextInfo(sessionId, 
				services.getRepository().getRootModelId(sessionId, contextId), true)) {
			// These are the same inclusion rules as in listUserDefinedProperties, without the
			// model or profile restriction.
			if (modelInfo.isSaved()
					&& (!modelInfo._isMappingModel() || !modelInfo._isEditableModel()
							|| modelInfo.getType() == 409)
					&& (modelInfo.getType() != 302 || !isBusiness)) {
				results.add(modelInfo.getModelId());
			}
		}
		return results;
	}

}
