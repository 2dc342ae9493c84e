/*
 * Answers search service requests for technical entities by walking in-memory MIR model trees
 * rather than querying an index. Both public search paths, a FilterCriteria and an MQL where
 * string, reduce their input to model ids, entity type ids, parsed search text and attribute ids.
 * They pass these to a private search that resolves each model through the shared MIRObjectCache
 * and runs a MemorySearch visitor over it depth first. Each matched object is mapped back to its
 * identifier through the same cache and turned into an Entity using the RepositoryView's display
 * data. Counts and per-model or per-entity-type statistics are built from those entity arrays,
 * while the business entity, auto-complete and MQL query methods return fixed empty, zero, true or
 * null values.
 */
package MITI.server.mimb.search;

import MITI.MIRException;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRObjectCache;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.ModelFilter;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.filters.TextFilter;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.search.AttributeStatistics;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.Search;
import MITI.server.services.search.SearchResult;
import MITI.server.services.search.SearchStatistic;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.ValidationMessage;
import MITI.server.services.search.ValueCountPair;
import MITI.server.services.search.impl.SearchParser;
import MITI.server.services.search.impl.mql.MQLParser;
import MITI.server.services.search.impl.mql.NameToIdMapper;
import MITI.server.services.search.impl.mql.ValidationMessageHandler;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.Value;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.server.services.search.mql.parsetree.ValueType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implementation of the MIMB Search Service interface that performs search and statistics requests by traversing the
 * in memory MIR objects.
 */
public class SearchMemoryImpl extends Search {

  /**
   * the RepositoryView used for this Search session
   */
  private RepositoryView repo;

  /**
   * MIR Cache for this session
   */
  private MIRObjectCache cache;

  /**
   * Construct an instance of the MIMB Search Service interface that performs search and statistics requests by
   * traversing the in memory MIR objects.
   * 
   * @param repo The RepositoryView for this search session.
   * @param cache The MIR cache for this search session
   */
  public SearchMemoryImpl(RepositoryView repo, MIRObjectCache cache) {

    // The two collaborators work as a pair: the cache turns model ids into MIR objects and matched
    // objects back into identifiers, and the view supplies the name and type for those
    // identifiers.
    this.repo = repo;
    this.cache = cache;
  }

  /**
   * Run a search with the given FilterCriteria.
   * 
   * @param criteria The FilterCriteria for the search.
   * @return A map of MIRObjects to their matching AttributeIds.
   */
  private Map<MIRObject, List<AttributeIdentifier>> search(FilterCriteria criteria) throws MIRException {

    // Get the models to search in.
    ArrayList<MIRObject> models = new ArrayList<MIRObject>();

    // The model filter must be non-null here; the public FilterCriteria entry point installs one
    // before calling. The raw cast lets the id set be unboxed to int.
    for (int modelId : (Set<Integer>) (Set) criteria.getModelFilter().getIds()) {
      MIRObject model = cache.getMirObject(new ObjectIdentifier(modelId, 1));
      // A model id whose object is not in the cache is skipped, so unknown ids narrow the search
      // instead of failing it.
      if (model != null) {
        models.add(model);
      }
    }

    // When the criteria has no entity type or text filter, these stay null and are handed to the
    // visitor as null.
    Set<Integer> entityTypeIds = null;
    if (criteria.getEntityTypeFilter() != null) {
      entityTypeIds = criteria.getEntityTypeFilter().getIds();
    }

    SearchText searchText = null;

    if (criteria.getTextFilter() != null) {
      searchText = criteria.getTextFilter().getSearchText();
    }

    // Search text and attribute ids both come from the same TextFilter, so they are either both
    // set or both null.
    Set<Integer> attributeIds = null;
    if (criteria.getTextFilter() != null) {
      attributeIds = criteria.getTextFilter().getIds();
    }

    // Search models in depth first mode using MemorySearch as the visitor.
    MemorySearch search = new MemorySearch(searchText, attributeIds, entityTypeIds, models);

    // One visitor instance is shared across all models, so matches from every model accumulate in
    // a single result map.
    for (MIRObject model : models) {
      model.depthTraversal(search);
    }

    // Keys are the matched MIR objects and values the attribute ids the visitor recorded for each
    // match.
    return search.getResults();
  }

  /**
   * Run a search with the given criteria.
   * 
   * @param modelIds The ids of the models to search in.
   * @param entityTypeIds The entity type ids to match.
   * @param searchText The text to search for.
   * @param attributeIds The ids of the attributes to search in.
   * @return A map of MIRObjects to their matching AttributeIds.
   * @throws MIRException
   */
  private Map<MIRObject, List<AttributeIdentifier>> search(Collection<Integer> modelIds, Collection<Integer> entityTypeIds, SearchText searchText,
                                                           Collection<Integer> attributeIds) throws MIRException {

    // Get the models to search in.
    ArrayList<MIRObject> models = new ArrayList<MIRObject>();
    // Unlike the criteria variant, a null id collection is tolerated and simply leaves the model
    // list empty, so no model is traversed.
    if(modelIds != null) {
      for (int modelId : modelIds) {
        MIRObject model = cache.getMirObject(new ObjectIdentifier(modelId, 1));
        if (model != null) {
          models.add(model);
        }
      }
    }

    // Search models in depth first mode using MemorySearch as the visitor.
    MemorySearch search = new MemorySearch(searchText, attributeIds, entityTypeIds, models);

    for (MIRObject model : models) {
      model.depthTraversal(search);
    }

    return search.getResults();
  }

  /**
   * Search for technical entities using a FilterCriteria. The model of modelId is searched if the criteria has no
   * model filter.
   */
  public Entity[] searchTechnicalEntities(SessionHandle session, ObjectIdentifier modelId, FilterCriteria filterCriteria,
                                          AttributeType[] attributeTypes, Page page, boolean distinct) throws AuthenticationException, AuthorizationException, ServiceException {

    try {
      // Validation failures surface as a ServiceException that keeps the original MIRException as
      // its cause.
      filterCriteria.validate();
    } catch (MIRException e) {
      throw new ServiceException(e.getMessage(), e);
    }

    // Falls back to the caller's model only when no model filter is set. This changes the caller's
    // FilterCriteria, so a reused criteria object keeps the added filter.
    if (filterCriteria.getModelFilter() == null) {
      ModelFilter modelFilter = new ModelFilter(new Integer[] {modelId.getModelId() });
      filterCriteria.setModelFilter(modelFilter);
    }

    List<Entity> results = new ArrayList<Entity>();

    try {
      // The attributeTypes, page and distinct arguments are not read; every match found is
      // returned.
      Map<MIRObject, List<AttributeIdentifier>> result = search(filterCriteria);
      if (result == null) {
        return null;
      }
      // Objects whose identifier has no display entity in the view are dropped, so the array can
      // be shorter than the number of matches.
      for (MIRObject current : result.keySet()) {
        ObjectIdentifier currentId = cache.getObjectIdentifier(current);
        // The view is queried with a null session rather than the caller's session.
        DisplayEntity entity = repo.getEntity(null, currentId);

        if (entity != null) {

          Entity e = new Entity();
          e.setId(currentId);
          e.setName(entity.getName());
          e.setEntityType(entity.getType());

          results.add(e);
        }
      }
    } catch (MIRException e) {
      throw new ServiceException(e.getMessage(), e);
    }

    // The array is sized exactly to the kept entities before copying.
    Entity[] resultsArray = new Entity[results.size()];
    return results.toArray(resultsArray);
  }

  /*
   * Search for technical entities matching an MQL where filter.
   */
  public Entity[] searchTechnicalEntities(SessionHandle session, ObjectIdentifier modelId, AttributeType[] attributeTypes, String where,
                                          SortOrder order, int start, int limit) throws AuthenticationException, AuthorizationException, ServiceException {

    // Parse the where filter.
    Node node = MQLParser.parseWhere(where);

    // A where string that parses to no node yields an empty array rather than null.
    if (node == null) {
      return new Entity[0];
    }

    ArrayList<FilterNode> nodes = new ArrayList<FilterNode>();
    // Only the collected filter leaves are read below; the structure of the parse tree above them
    // is not used by this method.
    node.getFilters(null, nodes);

    // Search parameters
    SearchText text = null;
    Set<Integer> attributeIds = null;
    // Entity type and model ids are gathered in lists so that the empty checks after the loop can
    // tell whether any were given.
    Collection<Integer> entityTypeIds = new ArrayList<Integer>();
    Collection<Integer> modelIds = new ArrayList<Integer>();

    ValidationMessageHandler messageHandler = new ValidationMessageHandler();

    // Process where filter parameters
    for (FilterNode filterNode : nodes) {
      // Only TEXT, OBJECT_TYPE and CONTENT fields are accepted; any other field type aborts the
      // whole request with a ServiceException.
      switch (filterNode.getField().getType()) {
      case TEXT: {
        SearchFilterNode searchFilterNode = (SearchFilterNode) filterNode;
        // If several TEXT filters are present, the last one overwrites both the search text and
        // the attribute ids set by earlier ones.
        text = SearchParser.parseFilterQuery(session, searchFilterNode.getSearchText());
        attributeIds = NameToIdMapper.getSearchPropertyIds(searchFilterNode, messageHandler);
        break;
      }
      case OBJECT_TYPE:
      case CONTENT: {
        ValueFilterNode valueFilterNode = (ValueFilterNode) filterNode;
        // Values are read by 1-based position, from 1 up to and including the value count.
        for (int i = 1; i <= valueFilterNode.getValues().size(); i++) {
          Value value = valueFilterNode.getValue(i);

          // A single non-numeric value rejects the whole request. For example, OBJECT_TYPE values
          // 12 and 15 add entity types 12 and 15, while a CONTENT value 4 adds model 4.
          if (value.getType() != ValueType.NUMBER) {
            throw new ServiceException("Entity type or model id must be an integer.");
          }
          if (filterNode.getField().getType() == FieldType.OBJECT_TYPE) {
            entityTypeIds.add(Integer.parseInt(value.getValue()));
          }
          else {
            modelIds.add(Integer.parseInt(value.getValue()));
          }
        }
        break;
      }
      default: {
        throw new ServiceException("Filter type " + filterNode.getField().getType().toString() + " is not supported.");
      }
      }
    }

    // Use model id from original model if not specified in where filter
    if (modelIds.isEmpty()) {
      // Runs only when no CONTENT filter supplied a model, so the caller's model is the default
      // and never an addition.
      modelIds.add(modelId.getModelId());
    }
    // Ignore entity type filter if none specified
    if (entityTypeIds.isEmpty()) {
      entityTypeIds = null;
    }

    // Result list
    List<Entity> results = new ArrayList<Entity>();

    // The order, start and limit arguments are not read, so every match is returned in the map's
    // key order.
    try {

      // Find matches
      Map<MIRObject, List<AttributeIdentifier>> result = search(modelIds, entityTypeIds, text, attributeIds);

      if (result == null) {
        return null;
      }

      // Add results to response
      for (MIRObject current : result.keySet()) {
        // As in the FilterCriteria variant, matches without a display entity in the view are left
        // out of the result.
        ObjectIdentifier currentId = cache.getObjectIdentifier(current);
        DisplayEntity entity = repo.getEntity(null, currentId);

        if (entity != null) {

          Entity e = new Entity();
          e.setId(currentId);
          e.setName(entity.getName());
          e.setEntityType(entity.getType());

          results.add(e);
        }
      }
    } catch (MIRException e) {
      throw new ServiceException(e.getMessage(), e);
    }

    Entity[] resultsArray = new Entity[results.size()];
    return results.toArray(resultsArray);
  }

  /**
   * Counts by running the full FilterCriteria search over Page.ALL; a null result from the search
   * counts as zero.
   */
  public int countTechnicalEntities(SessionHandle session, ObjectIdentifier modelId, FilterCriteria filterCriteria) throws AuthenticationException, AuthorizationException, ServiceException {

    Entity[] result = searchTechnicalEntities(session, modelId, filterCriteria, null, Page.ALL, false);
    if (result != null) {
      return result.length;
    }

    return 0;
  }

  /**
   * The null order and the start and limit values passed on are not read by the where search, so
   * the count covers every match.
   */
  public int countTechnicalEntities(SessionHandle session, ObjectIdentifier modelId, String where) throws AuthenticationException, AuthorizationException, ServiceException {

    Entity[] result = searchTechnicalEntities(session, modelId, null, where, null, Integer.MAX_VALUE, 1);
    if (result != null) {
      return result.length;
    }

    return 0;
  }

  /**
   * Statistics are computed from the complete, unpaged FilterCriteria result.
   */
  public SearchStatistic[] getTechnicalStatistics(SessionHandle session, int statisticsType, ObjectIdentifier modelId, FilterCriteria filterCriteria)
                                                                                                                                                  throws AuthenticationException, AuthorizationException, ServiceException {

    Entity[] entities = searchTechnicalEntities(session, modelId, filterCriteria, null, Page.ALL, false);
    return getTechnicalStatisticsFromEntities(entities, statisticsType);
  }

  /*
   * statisticsType 0 counts the entities per model, 1 counts them per entity type.
   */
  private SearchStatistic[] getTechnicalStatisticsFromEntities(Entity[] entities, int statisticsType) {

    /*
     * Return an empty array if no entities.
     */

    if (entities != null) {

      // Worked example: entities (model 5, object 10, type 3), (model 5, object 11, type 3) and
      // (model 7, object 2, type 4). Type 0 gives [{5, 2}, {7, 1}] and type 1 gives [{3, 2}, {4,
      // 1}].
      if (statisticsType == 0) {

        // A TreeMap keeps model ids ascending, so the statistics come out ordered by id.
        Map<Integer, Set<Integer>> modelToIdsMap = new TreeMap<Integer, Set<Integer>>();

        for (Entity e : entities) {

          int modelId = e.getId().getModelId();

          if (!modelToIdsMap.containsKey(modelId)) {

            modelToIdsMap.put(modelId, new TreeSet<Integer>());
          }

          // Object ids are collected in a set, so the same object id reported twice within one
          // model counts once.
          modelToIdsMap.get(modelId).add(e.getId().getObjectId());
        }

        // One statistic per distinct model id, filled in the map's ascending order using a running
        // index.
        SearchStatistic[] result = new SearchStatistic[modelToIdsMap.size()];

        int i = 0;
        for (Map.Entry<Integer, Set<Integer>> entry : modelToIdsMap.entrySet()) {

          result[i] = new SearchStatistic();
          result[i].setId(entry.getKey());
          result[i].setCount(entry.getValue().size());

          i++;
        }

        return result;
      }
      else if (statisticsType == 1) {
        /*
         * Map Entity Type Id to Entity Identifiers for each result Entity.
         */
        Map<Integer, Set<ObjectIdentifier>> entityTypeToObjectIdentifiersMap = new TreeMap<Integer, Set<ObjectIdentifier>>();

        // Groups full identifiers by entity type id, so objects with the same object id in
        // different models still count separately.
        for (Entity e : entities) {

          int entityTypeId = e.getEntityType().getId();

          if (!entityTypeToObjectIdentifiersMap.containsKey(entityTypeId)) {

            // A TreeSet of ObjectIdentifier needs identifiers that can be ordered against each
            // other; equal identifiers count once.
            entityTypeToObjectIdentifiersMap.put(entityTypeId, new TreeSet<ObjectIdentifier>());
          }

          entityTypeToObjectIdentifiersMap.get(entityTypeId).add(e.getId());
        }

        // One statistic per distinct entity type id, in ascending id order.
        SearchStatistic[] result = new SearchStatistic[entityTypeToObjectIdentifiersMap.size()];

        int i = 0;
        for (Map.Entry<Integer, Set<ObjectIdentifier>> entry : entityTypeToObjectIdentifiersMap.entrySet()) {

          result[i] = new SearchStatistic();
          result[i].setId(entry.getKey());
          result[i].setCount(entry.getValue().size());

          i++;
        }

        return result;
      }
    }

    // Reached when entities is null or statisticsType is anything other than 0 or 1.
    return new SearchStatistic[0];
  }

  public SearchStatistic[] getTechnicalStatistics(SessionHandle session, int statisticsType, ObjectIdentifier modelId, String where)
      throws AuthenticationException, AuthorizationException, ServiceException {

    // The where search is run with no sort order, and its start and limit values are not read, so
    // all matches feed the statistics.
    Entity[] entities = searchTechnicalEntities(session, modelId, null, where, SortOrder.NONE, Integer.MAX_VALUE, 1);
    return getTechnicalStatisticsFromEntities(entities, statisticsType);
  }

  /**
   * Business entity search returns no entities here; the FilterCriteria and where variants both
   * give an empty array.
   */
  public Entity[] searchBusinessEntities(SessionHandle session, ObjectIdentifier modelId, FilterCriteria filterCriteria, AttributeType[] attributeTypes, Page page, boolean distinct)
                                                                                                                                                                                        throws AuthenticationException, AuthorizationException, ServiceException {
    return new Entity[0];
  }

  public Entity[] searchBusinessEntities(SessionHandle session, ObjectIdentifier modelId, AttributeType[] attributeTypes, String where, SortOrder order, int start, int limit)
                                                                                                                                                                                    throws AuthenticationException, AuthorizationException, ServiceException {
    return new Entity[0];
  }

  /**
   * Business entity counts are always zero for this implementation.
   */
  public int countBusinessEntities(SessionHandle session, ObjectIdentifier modelId, FilterCriteria filterCriteria) throws AuthenticationException, AuthorizationException, ServiceException {
    return 0;
  }

  /**
   * The prefix is not consulted; an empty list is returned for any input.
   */
  public Collection<String> autoComplete(SessionHandle session, ObjectIdentifier modelId, String prefix, String attributeType, int limit) throws AuthenticationException, AuthorizationException,
      ServiceException {
    return new ArrayList<String>();
  }

  /**
   * Reports readiness unconditionally because searches read the in-memory objects directly.
   */
  public boolean isSearchReady(SessionHandle session, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
    return true;
  }

  public TextFilter parseFilterQuery(SessionHandle session, String query, int... filterTypes) throws AuthenticationException, AuthorizationException, ServiceException {
    // A new parser is built for each call with a null first argument and the caller's session.
    SearchParser parser = new SearchParser(null, session);
    return parser.parseFilterQuery(session, query, filterTypes);
  }

  @Override
  public SearchText parseFilterQuery(SessionHandle session, String query) throws AuthenticationException, AuthorizationException, ServiceException {
    // Delegates to the static parser entry, which also turns TEXT filters into SearchText during
    // where processing.
    return SearchParser.parseFilterQuery(session, query);
  }

  /**
   * The returned criteria carries only a text filter. When it is later passed to
   * searchTechnicalEntities, that method adds the model filter from its own modelId argument; the
   * modelId given here is not read.
   */
  public FilterCriteria parseSearchQuery(SessionHandle session, ObjectIdentifier modelId, String query, int... filterTypes)
      throws AuthenticationException, AuthorizationException, ServiceException {
    SearchParser parser = new SearchParser(null, session);
    FilterCriteria criteria = new FilterCriteria();
    criteria.setTextFilter(parser.parseFilterQuery(session, query, filterTypes));
    return criteria;
  }

  @Override
  public Node parseSearchQuery(SessionHandle session, String query, int... filterTypes) throws AuthenticationException, AuthorizationException, ServiceException {
    SearchParser parser = new SearchParser(null,session);
    // The parser is given a fresh empty list and a starting value of 0 for each call.
    return parser.parseSearchQuery(session, query, filterTypes, new ArrayList(), 0);
  }

  /**
   * Returns null whatever the query contains.
   */
  public ValidationMessage validateSearchQuery(SessionHandle session, String query) throws AuthenticationException, AuthorizationException, ServiceException {
    return null;
  }

  public void mergeDeletes() {
    // TODO Not implemented
  }

  public SearchResult[] getRelatedBusinessEntities(SessionHandle session, ObjectIdentifier source, ObjectIdentifier target, AttributeType[] criteria, int limit) {
    return null;
  }

  @Override
  public MQLQuery parseMQLQuery(SessionHandle session, ObjectIdentifier modelId, String domain, String type, String query, boolean advanced)
                                                                                                                                             throws AuthenticationException, AuthorizationException,
                                                                                                                                             ServiceException {
    return null;
  }

  /**
   * Returns true without adding anything to the validation messages collection.
   */
  public boolean validateMQLQuery(SessionHandle session, ObjectIdentifier modelId, String domain, String type, String query, boolean advanced, Collection<ValidationMessage> validationMessages) {
    return true;
  }

  /**
   * Returns null for any query, start and limit.
   */
  public Entity[] executeMQLQuery(SessionHandle session, ObjectIdentifier modelId, MQLQuery query, int start, int limit)
                                                                                                                        throws AuthenticationException, AuthorizationException,
                                                                                                                        ServiceException {
    return null;
  }

  public int countBusinessEntities(SessionHandle session, ObjectIdentifier modelId, String where) throws AuthenticationException, AuthorizationException, ServiceException {
    return 0;
  }

  public AttributeStatistics getAttributeStatistics(SessionHandle session, ObjectIdentifier modelId, String domain, String type, String where, int start, int limit, boolean materialized)
                                                                                                                                                                                            throws AuthenticationException, AuthorizationException, ServiceException {
    return null;
  }

  /**
   * Returns null for any input; the where search above calls MQLParser.parseWhere directly and
   * does not go through this method.
   */
  public Node parseWhere(String where) throws ServiceException {
    return null;
  }

  /**
   * Distinct value counts, like the attribute statistics above, return null.
   */
  public List<ValueCountPair> getAttributeDistinctValueCounts(SessionHandle session, ObjectIdentifier modelId, String domain, String type, String where, int start, int limit,
                                                              boolean materialized) throws AuthenticationException, AuthorizationException, ServiceException {
    return null;
  }

  /**
   * The statistics count is zero for every category.
   */
  public int getAttributeStatisticsCount(SessionHandle session, ObjectIdentifier modelId, String domain, String type, String where, int category, boolean materialized)
                                                                                                                                                                         throws AuthenticationException, AuthorizationException, ServiceException {
    return 0;
  }
}
