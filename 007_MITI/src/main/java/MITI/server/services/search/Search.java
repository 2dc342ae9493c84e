/*
 * Search declares the search service contract. Textual search parses query strings into filters or
 * parse trees, then searches, counts or builds statistics over technical and business entities.
 * MQL operations follow, where parseMQLQuery yields an MQLQuery that executeMQLQuery runs over an
 * offset and limit. Most methods take a SessionHandle and declare authentication, authorization
 * and service exceptions. parseWhere and mergeDeletes take no session, and validateMQLQuery
 * declares no checked exceptions.
 */
package MITI.server.services.search;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.filters.TextFilter;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.search.mql.parsetree.Node;

import java.util.Collection;
import java.util.List;

/**
 * Most operations come as pairs, one taking a FilterCriteria and the other a where string.
 */
public abstract class Search {

	/*
	 * TEXTUAL SEARCH
	 */
	
	public abstract boolean isSearchReady(SessionHandle handle, ObjectIdentifier context) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Java picks the non-varargs overload first, so a call with only a handle and a query reaches
	 * the SearchText version below. To get a TextFilter without model ids, pass an explicit empty
	 * int array.
	 */
	public abstract TextFilter parseFilterQuery(SessionHandle handle, String query, int... modelIds) throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract SearchText parseFilterQuery(SessionHandle handle, String query) throws AuthenticationException, AuthorizationException, ServiceException;
			
	/**
	 * Needs a context. The overload below, with no context, returns a parse tree Node instead.
	 */
	public abstract FilterCriteria parseSearchQuery(SessionHandle handle, ObjectIdentifier context, String query, int... modelIds) throws AuthenticationException, AuthorizationException, ServiceException;
	
	public abstract Node parseSearchQuery(SessionHandle handle, String query, int... modelIds) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Yields the same Node type as parseSearchQuery but needs no session, so it declares only
	 * ServiceException.
	 */
	public abstract Node parseWhere(String where) throws ServiceException;

	public abstract ValidationMessage validateSearchQuery(SessionHandle handle, String query) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Paging comes from a Page, and totalResultsCount is a flag passed through to implementations.
	 */
	public abstract Entity [] searchTechnicalEntities(SessionHandle handle, ObjectIdentifier context, FilterCriteria filter, AttributeType [] attributeTypes, Page page, boolean totalResultsCount) throws AuthenticationException, AuthorizationException, ServiceException;  
	
	/**
	 * Takes a where string with an explicit SortOrder and start/limit, in place of FilterCriteria
	 * and Page.
	 */
	public abstract Entity [] searchTechnicalEntities(SessionHandle handle, ObjectIdentifier context, AttributeType [] attributeTypes, String where, SortOrder order, int start, int limit) throws AuthenticationException, AuthorizationException, ServiceException;  
	
	/**
	 * Counts under the same FilterCriteria that searchTechnicalEntities takes, so the two can be
	 * paired for paging.
	 */
	public abstract int countTechnicalEntities(SessionHandle handle, ObjectIdentifier context, FilterCriteria filter) throws AuthenticationException, AuthorizationException, ServiceException;
	
	public abstract int countTechnicalEntities(SessionHandle handle, ObjectIdentifier context, String where) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Statistics are requested for one entity type id within the context.
	 */
	public abstract SearchStatistic [] getTechnicalStatistics(SessionHandle handle, int entityTypeId, ObjectIdentifier context, FilterCriteria filter) throws AuthenticationException, AuthorizationException, ServiceException;  

	public abstract SearchStatistic [] getTechnicalStatistics(SessionHandle handle, int entityTypeId, ObjectIdentifier context, String where) throws AuthenticationException, AuthorizationException, ServiceException;  
	
	/**
	 * The business counterpart of searchTechnicalEntities, with the same parameter layout.
	 */
	public abstract Entity [] searchBusinessEntities(SessionHandle handle, ObjectIdentifier context, FilterCriteria filter, AttributeType [] attrTypes, Page page, boolean totalResultsCount) throws AuthenticationException, AuthorizationException, ServiceException;  
	
	public abstract Entity [] searchBusinessEntities(SessionHandle handle, ObjectIdentifier context, AttributeType [] attrTypes, String where, SortOrder order, int start, int limit) throws AuthenticationException, AuthorizationException, ServiceException;  

	/**
	 * The business counterpart of countTechnicalEntities.
	 */
	public abstract int countBusinessEntities(SessionHandle handle, ObjectIdentifier context, FilterCriteria filter) throws AuthenticationException, AuthorizationException, ServiceException;
	
	public abstract int countBusinessEntities(SessionHandle handle, ObjectIdentifier context, String where) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * max bounds the number of completions requested for the key.
	 */
	public abstract Collection<String> autoComplete(SessionHandle handle, ObjectIdentifier context, String entityType, String key, int max) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Takes neither session nor context, so it declares only ServiceException.
	 */
	public abstract void mergeDeletes() throws ServiceException;
	
	/**
	 * depth is an int here, unlike the boolean depth flags in SearchInternal.
	 */
	public abstract SearchResult [] getRelatedBusinessEntities(SessionHandle handle, ObjectIdentifier context, ObjectIdentifier toType, AttributeType [] attrTypes, int depth) throws AuthenticationException, AuthorizationException, ServiceException;

	/*
	 * MQL QUERY EXECUTIONS
	 */
	
	public abstract MQLQuery parseMQLQuery(SessionHandle handle, ObjectIdentifier context, String header, String filter, String sort, boolean business) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Problems come back through the returned boolean and the caller-supplied messages collection,
	 * since no checked exceptions are declared.
	 */
	public abstract boolean validateMQLQuery(SessionHandle handle, ObjectIdentifier context, String header, String filter, String sort, boolean business, Collection<ValidationMessage> messages);
	
	/**
	 * Takes the MQLQuery produced by parseMQLQuery. Note the order offset then limit.
	 */
	public abstract Entity [] executeMQLQuery(SessionHandle handle, ObjectIdentifier context, MQLQuery mqlQuery, int offset, int limit) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * The order here is limit then offset, the reverse of executeMQLQuery.
	 */
	public abstract AttributeStatistics getAttributeStatistics(SessionHandle handle, ObjectIdentifier context, String entityType, String attributeName, String filterExpr, int limit, int offset, boolean count) throws AuthenticationException, AuthorizationException, ServiceException;

	public abstract int getAttributeStatisticsCount(SessionHandle handle, ObjectIdentifier context, String entityType, String attributeName, String filterExpr, int limit, boolean includeNullValue) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Again limit comes before offset. includeNullValue is passed the same way as in
	 * getAttributeStatisticsCount.
	 */
	public abstract List<ValueCountPair> getAttributeDistinctValueCounts(SessionHandle handle, ObjectIdentifier context, String entityType, String attributeName, String filterExpr, int limit, int offset, boolean includeNullValue) throws AuthenticationException, AuthorizationException, ServiceException;
}
