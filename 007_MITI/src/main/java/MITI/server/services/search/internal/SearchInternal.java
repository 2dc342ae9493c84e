/*
 * SearchInternal widens the search contract with internal operations. These are overloads of
 * filterBusinessEntities, listing user-defined properties, resolving entity type ids and model ids
 * for a context, and add and delete calls for models and objects. The add and delete calls take no
 * session handle yet still declare authentication and authorization exceptions.
 */
package MITI.server.services.search.internal;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.Search;
import MITI.server.services.search.SortOrder;

import java.util.Collection;
import java.util.Set;

public abstract class SearchInternal extends Search {
	
	/**
	 * Filters with FilterCriteria and pages with a Page, like searchBusinessEntities.
	 */
	public abstract Entity [] filterBusinessEntities(SessionHandle session, ObjectIdentifier source, FilterCriteria filter, AttributeType [] attrTypes, Page page) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Selects by arrays of entity type ids and model ids instead of a filter expression, with
	 * explicit SortOrder and start/limit.
	 */
	public abstract Entity [] filterBusinessEntities(SessionHandle session, ObjectIdentifier source, int [] entityTypeIds, int [] modelIds, AttributeType [] attrTypes, SortOrder order, int start, int limit) throws AuthenticationException, AuthorizationException, ServiceException;
		
	/**
	 * The where-string variant, with the same sorting and start/limit paging as the overload
	 * above.
	 */
	public abstract Entity [] filterBusinessEntities(SessionHandle session, ObjectIdentifier source, AttributeType [] attrTypes, String where, SortOrder order, int start, int limit) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Restricts a given target collection of identifiers and returns identifiers rather than
	 * Entity objects. depth is a boolean flag passed through to implementations.
	 */
	public abstract Collection<ObjectIdentifier> filterBusinessEntities(SessionHandle session, ObjectIdentifier source, Collection<ObjectIdentifier> target, FilterCriteria filter, boolean depth) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Same as the FilterCriteria form but takes a where string and a SortOrder. The differing
	 * arity keeps the two overloads unambiguous even with a null filter.
	 */
	public abstract Collection<ObjectIdentifier> filterBusinessEntities(SessionHandle session, ObjectIdentifier source, Collection<ObjectIdentifier> target, String where, SortOrder order, boolean depth) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Source type ids and model ids are passed as collections, with an inherit flag.
	 */
	public abstract Entity [] listUserDefinedProperties(SessionHandle session, ObjectIdentifier source, Collection<Integer> sourceTypeIds, Collection<Integer> modelIds, boolean inherit) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Takes a collection of root ids and a table name and returns a set of ids, so duplicates
	 * collapse.
	 */
	public abstract Set<Integer> getEntityTypeIds(SessionHandle session, Collection<Integer> roots, String table) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Takes only an identifier, with no session handle.
	 */
	public abstract void addModel(ObjectIdentifier context) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * The counterpart of addModel, with the same parameter and exceptions.
	 */
	public abstract void deleteModel(ObjectIdentifier context) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * The object-level counterpart of addModel.
	 */
	public abstract void addObject(ObjectIdentifier object) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * The counterpart of addObject.
	 */
	public abstract void deleteObject(ObjectIdentifier object) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * recursive is a flag passed through to implementations, and the result is a set of model ids.
	 */
	public abstract Set<Integer> getModelIdsInContext(SessionHandle handle, ObjectIdentifier context, boolean recursive) throws AuthenticationException, AuthorizationException, ServiceException;
}
