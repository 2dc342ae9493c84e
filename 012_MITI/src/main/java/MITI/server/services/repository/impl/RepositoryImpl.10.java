package MITI.server.services.repository.impl;
import MITI.sdk.util.HashUtil;
import MITI.sdk.util.PathUtil;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.EntityContext;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.ListAttributes;
import MITI.server.services.repository.impl.database.statement.ListEntities;
import MITI.server.services.repository.impl.database.statement.ListEntityContexts;
import MITI.server.services.repository.impl.database.statement.ListRelationships;
import MITI.server.services.repository.impl.database.statement.business.GetBusinessEntityByPath;
import MITI.server.services.repository.impl.database.statement.business.GetBusinessEntityPath;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessEntityContexts;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessGroupRelationships;
import MITI.server.services.repository.impl.database.statement.mir.GetMirEntities;
import MITI.server.services.repository.impl.database.statement.mir.GetMirEntityByPath;
import MITI.server.services.repository.impl.database.statement.mir.GetMirEntityPath;
import MITI.server.services.repository.impl.database.statement.mir.GetParentMirEntity;
import MITI.server.services.repository.impl.database.statement.mir.ListMirAttributes;
import MITI.server.services.repository.impl.database.statement.mir.ListMirEntities;
import MITI.server.services.repository.impl.database.statement.mir.ListMirRelationships;
import MITI.server.services.repository.impl.database.statement.system.ListMirSystemAttributes;
import MITI.server.services.repository.impl.database.statement.system.ListSystemAttributes;
import MITI.server.services.repository.impl.database.statement.system.ListSystemEntities;
import MITI.server.services.repository.impl.database.statement.system.ListSystemRelationships;
import MITI.server.services.repository.impl.database.statement.technical.GetParentTechnicalEntity;
import MITI.server.services.repository.impl.database.statement.technical.GetTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.technical.GetTechnicalEntityByPath;
import MITI.server.services.repository.impl.database.statement.technical.GetTechnicalEntityPath;
import MITI.server.services.repository.impl.database.statement.technical.ListRelatedTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.technical.ListTechnicalAttributes;
import MITI.server.services.repository.impl.database.statement.technical.ListTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.technical.ListTechnicalGroupRelationships;
import MITI.server.services.repository.impl.database.statement.technical.ListTechnicalRelationships;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.internal.SearchInternal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Repository service that runs database statements after a read-permission check. Each lookup
 * chooses between MIR statements and technical or business statements depending on
 * modelCache.isMirObject for the given identifier.
 */
public class RepositoryImpl extends RepositoryInternal
{    
    /**
     * ds, services and modelCache are dereferenced by the public methods without null checks. They
     * must be assigned before any call.
     */
    private RepositoryDataSource ds = null;
    private Services services = null;    
    
    private ModelCache modelCache = null;
     
    /**
	 * List relationship objects to entities based on a filter
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param candidates the list of potential relationships to be filtered
	 * @param types the optional list of attribute types to be returned for both the entities and the group entity
	 * @param filter the optional filter criteria to be applied
	 * @param page the page to be returned
	 * @return the filtered list of relationship objects considering the desired page
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
    private Relationship[] listBusinessRelationships(SessionHandle handle, ObjectIdentifier identifier, Collection<Relationship> candidates,
        AttributeType[] types, FilterCriteria filter, Page page)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
        // In a glossary the search result order becomes the output order. Otherwise the original
        // candidate order is kept.
        boolean glossary = modelCache.isGlossary(identifier);
        
        if (glossary && filter == null)
            filter = new FilterCriteria(); // the distinction between filtered and non-filtered is the sorting and not the filter itself
                
    	// The LinkedHashMap groups relationships by target entity id and keeps the order in which
    	// each id first appears in candidates. Several relationships to the same entity stay
    	// together and are kept or dropped as one unit. The unsorted branch relies on this
    	// first-seen order.
    	LinkedHashMap<ObjectIdentifier,ArrayList<Relationship>> map  = new LinkedHashMap<ObjectIdentifier,ArrayList<Relationship>>();
    	
    	for (Relationship rel : candidates)
    	{
    	    ArrayList<Relationship> list = map.get(rel.getEntity().getId());
    	    if (list == null)
    	    {
    	        list = new ArrayList<Relationship>();
    	        map.put(rel.getEntity().getId(), list);
    	    }
    	    list.add(rel);
    	}    	    	
    	
    	ArrayList<Relationship> relationships = new ArrayList<Relationship>();
        
        // The search returns the ids of candidate entities that pass the filter. The glossary flag
        // makes its result order meaningful for the glossary branch.
        Collection<ObjectIdentifier> objects = ((SearchInternal) services.getSearch()).filterBusinessEntities(handle, identifier, map.keySet(), filter, glossary);
        
        if (glossary)
        {
	        // In glossary mode the order returned by the search drives the output order. Each
	        // returned id must be one of the keys passed in, otherwise map.get returns null and
	        // addAll throws.
	        for (ObjectIdentifier object : objects)
	            relationships.addAll(map.get(object));
        }
        else
        {
	        // Removing keys through keySet removes those entries from the map itself. The
	        // candidate order is kept and the order of the search result is ignored.
	        map.keySet().retainAll(objects);
	        for (ArrayList<Relationship> list : map.values())
	            relationships.addAll(list);
        }                
                                
        // Page offsets are treated as 1-based and inclusive, and subList's end is exclusive. For
        // example, startOffset 11 and endOffset 20 take indices 10 to 19, which is ten
        // relationships. Both bounds are clamped to the list size, so a page past the end gives an
        // empty subset and a short last page gives a partial one. The subset is a view backed by
        // relationships, so relationships must not be changed while the subset is in use.
        Collection<Relationship> subset = relationships.subList(Math.min(relationships.size(),page.startOffset()-1), Math.min(relationships.size(),page.endOffset()));
                    
        // Attributes are loaded only for the relationships on the requested page, not for every
        // match.
        if (!subset.isEmpty())
        {
	        // A TreeMap keyed by id fetches each target entity once, even when several
	        // relationships on the page point to it. ObjectIdentifier must be comparable for this
	        // map to work.
	        TreeMap<ObjectIdentifier,Entity> map2 = new TreeMap<ObjectIdentifier,Entity>();
	        
	        for (Relationship relationship : subset)
	            map2.put(relationship.getEntity().getId(), null);
	        
	        Entity[] entities = getBusinessEntities(handle, map2.keySet().toArray(new ObjectIdentifier[map2.size()]), types);
	        
	        for (Entity entity : entities)
	            map2.put(entity.getId(), entity);
	        
	        // match each entity (relationship target) with their corresponding attributes        
	        for (Relationship relationship : subset)
	        {
	            // Every id requested must come back from getBusinessEntities. A missing one leaves
	            // a null entry here, and getAttributes throws.
	            Entity entity = map2.get(relationship.getEntity().getId());
	            // This sets attributes on the entity objects held by the candidate relationships,
	            // so the caller's candidate objects are changed as well.
	            relationship.getEntity().setAttributes(entity.getAttributes());
	        }
        }

        return subset.toArray(new Relationship[subset.size()]);
    }
      
    /**
	 * List the paginated relationship objects from a group entity to other entities in a given model
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param group the business group entity where the relationship originates
	 * @param filter the optional filter text to filter the relationship entities to be returned
	 * @param types the optional list of attribute types to be returned for both the entities and the group entity
	 * @param page the page to be returned
	 * @param featured flag whether the results are sorted by relevance
	 * @return the filtered list of relationship objects considering the desired page
	 * @throws AuthenticationException the user does not have the desired rights
	 * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
	 * @throws ServiceException for unexpected errors occurred during the service execution
	 */
    public Relationship[] listBusinessGroupRelationships(SessionHandle handle, ObjectIdentifier identifier, EntityType group, String filter,
        AttributeType[] types, Page page, boolean featured)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
    	checkReadObject(handle, identifier);
        
        // The statement loads the group's relationships. Filtering, sorting and attribute loading
        // happen in the String-filter overload.
        ListBusinessGroupRelationships statement = new ListBusinessGroupRelationships(identifier, group, page);
        ds.executeStatement(statement);
        
        // A String filter selects the overload that takes searchText and the featured flag, not
        // the FilterCriteria one.
        return listBusinessRelationships(handle, identifier, statement.getResults(), types, filter, page, featured);        
    }   
    
    /**
	 * List relationship objects to entities based on a filter
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param candidates the list of potential relationships to be filtered
	 * @param types the optional list of other attribute types to be returned for the relationship entities
	 * @param searchText the optional search string to filter the relationship entities to be returned
	 * @param page the page to be returned
	 * @param featured flag whether the results are sorted by relevance
	 * @return the filtered list of relationship objects considering the desired page
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
    private Relationship[] listBusinessRelationships(SessionHandle handle, ObjectIdentifier identifier, Collection<Relationship> candidates,
        AttributeType[] types, String searchText, Page page, boolean featured)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
        boolean glossary = modelCache.isGlossary(identifier);
    	
        LinkedHashMap<ObjectIdentifier,ArrayList<Relationship>> map  = new LinkedHashMap<ObjectIdentifier,ArrayList<Relationship>>();
        
        for (Relationship rel : candidates)
        {
            ArrayList<Relationship> list = map.get(rel.getEntity().getId());
            if (list == null)
            {
                list = new ArrayList<Relationship>();
                map.put(rel.getEntity().getId(), list);
            }
            list.add(rel);   
        }              
        
        ArrayList<Relationship> relationships = new ArrayList<Relationship>();
        
        // A featured request sorts by relevance even in a glossary. Otherwise a glossary sorts by
        // name ascending, and any other model keeps the candidate order.
        SortOrder order = featured ? SortOrder.RELEVANCE : glossary ? SortOrder.NAME_ASC : SortOrder.NONE;
        Collection<ObjectIdentifier> objects = ((SearchInternal) services.getSearch()).filterBusinessEntities(handle, identifier, map.keySet(), searchText, order, false);

        // The search order is used only when a sort was requested. With NONE, the matches are
        // applied as a filter over the candidate order.
        if (order != SortOrder.NONE)
        {
            // Each id returned by the search must be a key of map, otherwise map.get returns null
            // and addAll throws.
            for (ObjectIdentifier object : objects)
                relationships.addAll(map.get(object));
        }
        else
        {
            map.keySet().retainAll(objects);
            for (ArrayList<Relationship> list : map.values())
                relationships.addAll(list);
        }        
                                
        // Same 1-based, inclusive paging as the FilterCriteria overload. For example, startOffset
        // 1 and endOffset 10 take the first ten relationships. Both bounds are clamped, so a page
        // beyond the matches yields an empty array rather than an exception.
        Collection<Relationship> subset = relationships.subList(Math.min(relationships.size(), page.startOffset()-1), Math.min(relationships.size(), page.endOffset()));
                    
        if (!subset.isEmpty())
        {
            // The ids are deduplicated so that each target entity's attributes are fetched once
            // per page.
            TreeMap<ObjectIdentifier,Entity> map2 = new TreeMap<ObjectIdentifier,Entity>();
            
            for (Relationship relationship : subset)
                map2.put(relationship.getEntity().getId(), null);
            
            Entity[] entities = getBusinessEntities(handle, map2.keySet().toArray(new ObjectIdentifier[map2.size()]), types);
            
            for (Entity entity : entities)
                map2.put(entity.getId(), entity);
            
            // match each entity (relationship target) with their corresponding attributes        
            for (Relationship relationship : subset)
            {
                // Every id requested above must be returned, otherwise entity is null and
                // getAttributes throws. This changes the entity objects inside the candidate
                // relationships.
                Entity entity = map2.get(relationship.getEntity().getId());
                relationship.getEntity().setAttributes(entity.getAttributes());
            }
        }

        return subset.toArray(new Relationship[subset.size()]);
    }
    
    /**
	 * Count the number of entity relationships satisfying a given filter
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param type the entity type of the group where the relationships originate
	 * @param filter the optional filter criteria to be applied
	 * @return the total number of relationships from an entity given the provided search/filter criteria
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
    public int countBusinessGroupRelationships(SessionHandle handle, ObjectIdentifier identifier, EntityType type, FilterCriteria filter)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
    	checkReadObject(handle, identifier);
    	
    	// Counting needs every relationship, so Page.ALL is used instead of the caller's page.
    	ListBusinessGroupRelationships statement = new ListBusinessGroupRelationships(identifier, type, Page.ALL);
    	ds.executeStatement(statement);
    	
        // The TreeSet keeps each related entity once, so the result counts distinct matching
        // entities, not relationships. For example, three relationships to two entities count as
        // at most 2.
        TreeSet<ObjectIdentifier> relatedEntities = new TreeSet<ObjectIdentifier>();
        for (Relationship relationship : statement.getResults())
        	relatedEntities.add(relationship.getEntity().getId()); 
	    
	    // False is passed where the list path passes the glossary flag. Ordering has no effect on
	    // a count.
	    Collection<ObjectIdentifier> objects = ((SearchInternal) services.getSearch()).filterBusinessEntities(handle, identifier, relatedEntities, filter, false);
	    
    	return objects.size();
    }
    
    /**
	 * Count the number of entity relationships satisfying the provided search text
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param type the entity type of the group where the relationships originate
	 * @param search the string to filter the related entities by name
	 * @return the total number of relationships from an entity given the provided search text
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
    public int countBusinessGroupRelationships(SessionHandle handle, ObjectIdentifier identifier, EntityType type, String search)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
    	checkReadObject(handle, identifier);
    	
    	ListBusinessGroupRelationships statement = new ListBusinessGroupRelationships(identifier, type, Page.ALL);
    	ds.executeStatement(statement);
    	
        // The ids are deduplicated, so the count is of distinct related entities. For example,
        // relationships A to X, A to X and A to Y give at most 2.
        TreeSet<ObjectIdentifier> relatedEntities = new TreeSet<ObjectIdentifier>();
        for (Relationship relationship : statement.getResults())
        	relatedEntities.add(relationship.getEntity().getId()); 	    
	    
	    // NONE is used because only the number of matches is needed, not their order.
	    Collection<ObjectIdentifier> objects = ((SearchInternal) services.getSearch()).filterBusinessEntities(handle, identifier, relatedEntities, search, SortOrder.NONE, false);
	    
    	return objects.size();
    }       
    
    /**
     * Get the business entity given its path in a particular model
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param path the hierarchy path where the object lies 
     * @return the entity referenced by a specific path
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity getBusinessEntityByPath(SessionHandle handle, ObjectIdentifier identifier, Entity[] path)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);
        
        Entity result = null;
        
        // A null path returns null without any query, after the read check.
        if (path != null)
        {
            HashId id = null;
            boolean root = false;

            // check whether the path contains the root entity
        	for (Entity entity : path)
        	{
        		// An entity whose type id and system type are both 0 marks the root. Finding one
        		// switches off the hash lookup and keeps system type -1 entries in the path.
        		if (entity.getEntityType().getId() == 0 && entity.getEntityType().getSystemType() == 0)
        		{
        			root = true;
        			break;
        		}
        	}
        	
            // The hash key is the serialized path, so an identical path always maps to the same
            // HashId.
            if (!root && identifier.equals(getRootModelId(handle, identifier)))
            {
            	// hash look up only works if the path starts at the root and we are using the root model
	            id = new HashId(HashId.HashType.BUSINESS_PATH, HashUtil.hash(PathUtil.serializeEntityPathToString(path, true)));
	            // id stays set even if this lookup misses. A non-null id later signals that the
	            // path was eligible for hashing, so the hash can be stored after the database
	            // lookup.
	            result = getEntityByHash(handle, identifier, id);
            }
            
            // Falls back to resolving the path in the database when the hash lookup was skipped or
            // found nothing.
            if (result == null)
            {
            	// Entities with system type -1 are dropped unless the path contains the root. A
            	// path made only of such entities leaves this list empty.
            	ArrayList<Entity> adjusted = new ArrayList<Entity>();
            	for (Entity entity : path)
                {
                	// skip the model root entity unless the path contains the root
                	if (root || entity.getEntityType().getSystemType() != -1)
                		adjusted.add(entity);
                }
                // An empty adjusted path runs no statement, and the method returns null.
                if (!adjusted.isEmpty())
                {
	                // MIR models and business models resolve paths with different statements. The
	                // root flag is passed through so the statement knows whether the path includes
	                // the root.
	                ListEntities statement = modelCache.isMirObject(identifier) ? new GetMirEntityByPath(identifier, 
	                    adjusted.toArray(new Entity[adjusted.size()]), root) : 
	                    new GetBusinessEntityByPath(identifier, adjusted.toArray(new Entity[adjusted.size()]), root);
	                ds.executeStatement(statement);
	                
	                result = statement.getResult();
	                
	                // The hash is stored only when the hash route applied, meaning a root model
	                // and no root in the path, and the database lookup found the entity.
	                if (result != null && id != null)
	                {
	                	// only compute the hash when we are not dealing with a model being edited
	                	if (!getModelInfo(handle, identifier)._isEditableModel())
	                		computeObjectHash(handle, result.getId(), HashId.HashType.BUSINESS_PATH);
	                }
                }
            }
        }
        
        return result;
    }  
    
    /**
     * Get the business entity path
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param entity the entity identifier
     * @param includeStart flag whether it should include or not the start entity provided
     * @return the path of a specific object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity[] getBusinessEntityPath(SessionHandle handle, ObjectIdentifier identifier, ObjectIdentifier entity, boolean includeStart)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        // perform a check for read of the current model and of the entity
        this.checkReadObject(handle,identifier);
        
        this.checkReadObject(handle,entity);
        
        // The path is resolved in the root model of the given model. The entity read check above
        // runs before the query, so an unreadable entity throws instead of returning a path.
        ListEntities statement = new GetBusinessEntityPath(getRootModelId(handle, identifier), entity, includeStart);
        ds.executeStatement(statement); 
        
        Collection<Entity> result = statement.getResults();
                
        return result.toArray(new Entity[result.size()]);
    }
    
    /**
     * Take an entity in the view of a model and return its all various contexts in other models
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param entity the entity object to find contexts on
     * @param includeSelf flag whether it should include or not the current entity as one of the contexts
     * @return the list of entity contexts
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public EntityContext[] listBusinessEntityContexts(SessionHandle handle, ObjectIdentifier identifier, ObjectIdentifier entity, boolean includeSelf)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
    	// perform a check for read of the current model and of the entity
    	this.checkReadObject(handle,identifier);
    
    	this.checkReadObject(handle,entity);
    	// Contexts are looked up from the root model of the given model, after both the model and
    	// the entity pass the read check.
    	ListEntityContexts statement = new ListBusinessEntityContexts(getRootModelId(handle, identifier), entity, includeSelf);
    	ds.executeStatement(statement); 
    
    	return statement.getResults();    	
    }     
   
    /**
     * Get the technical entity for a given identifier
     *
     * @param handle the session handle of the user
     * @param identifier the entity identifier
     * @param types the optional list of attribute types to be returned
     * @return the technical entity corresponding to the given identifier 
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity getTechnicalEntity(SessionHandle handle, ObjectIdentifier identifier, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	Entity[] result = getTechnicalEntities(handle, new ObjectIdentifier[]
    		{ identifier }, types);
    	
        // Returns null unless exactly one entity comes back. A missing or unreadable-in-store
        // entity yields null instead of an exception.
        if (result.length == 1)
        	return result[0];
        
        return null;
    }
    
    /**
     * Get the technical entities for a given set of identifier
     *
	 * @param handle the session handle of the user
	 * @param identifiers the list of technical entity identifiers
	 * @param types the optional list of attribute types to be returned
	 * @return the collection of technical entities corresponding to the given identifiers 
	 * @throws AuthenticationException the user does not have the desired rights
	 * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
	 * @throws ServiceException for unexpected errors occurred during the service execution
	 */
    public Entity[] getTechnicalEntities(SessionHandle handle, ObjectIdentifier[] identifiers, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        // check read permission for each of the identifiers
        checkReadObjects(handle,identifiers);                    
                                
        // The first identifier decides between the MIR statement and the technical statement for
        // the whole batch. All identifiers must be of the same kind, and an empty array throws on
        // identifiers[0].
        ListEntities statement = modelCache.isMirObject(identifiers[0]) ? new GetMirEntities(identifiers, types) : new GetTechnicalEntities(identifiers, types);
        ds.executeStatement(statement);
        
        Collection<Entity> result = statement.getResults();
        
        return result.toArray(new Entity[result.size()]);
    }
    
    /**
     * List all entities of each given type for a given model 
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional entity types to filter the entities required
     * @param attributeTypes the optional list of attribute types to be returned
     * @return the list of entities of a technical model filtered by a set of entity types 
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity[] listTechnicalEntities(SessionHandle handle, ObjectIdentifier identifier, int[] types, AttributeType[] attributeTypes)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {    	
        checkReadObject(handle, identifier);

        // The MIR statement takes an explicit page, and Page.ALL returns every match to agree with
        // the unpaged technical statement.
        ListEntities statement = modelCache.isMirObject(identifier) ? new ListMirEntities(identifier, types, attributeTypes, Page.ALL) : new ListTechnicalEntities(identifier, types, attributeTypes);
        ds.executeStatement(statement);
        
        Collection<Entity> result = statement.getResults();
    	
    	return result.toArray(new Entity[result.size()]);
    }
    
    /**
   	 * Get the parent for a given technical entity
   	 *
	 * @param handle the session handle of the user
	 * @param entity the technical entity to be checked
	 * @return the parent entity of a given technical entity 
	 * @throws AuthenticationException the user does not have the desired rights
	 * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
	 * @throws ServiceException for unexpected errors occurred during the service execution
	 */
    public Entity getParentTechnicalEntity(SessionHandle handle, ObjectIdentifier entity)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,entity);  
        
        // MIR entities and technical entities use different parent lookups. Either statement's
        // getResult is returned as is, so it may be null.
        ListEntities statement = modelCache.isMirObject(entity) ? new GetParentMirEntity(entity, null) : new GetParentTechnicalEntity(entity);
        ds.executeStatement(statement);
    	
    	return statement.getResult();
    }   
    
    /**
     * Get the technical attribute for a specific attribute type 
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param type the attribute type to fetch the values for
     * @return the technical attributes that belong to the technical object
	 * @throws AuthenticationException the user does not have the desired rights
	 * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
	 * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Attribute getTechnicalAttribute(SessionHandle handle, ObjectIdentifier identifier, int type)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	List<Attribute> result = listTechnicalAttributes(handle, identifier, new int[]{ type });
    	
    	// Returns null unless exactly one attribute of the type exists, so both no match and
    	// several matches give null.
    	if (result.size() == 1)
    		return result.get(0);
    	
    	return null;
    }     
    
    /**
     * List all the technical attributes for the technical object 
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @return the technical attributes that belong to the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Collection<Attribute> listTechnicalAttributes(SessionHandle handle,ObjectIdentifier identifier)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	// A null types array means no attribute type filter.
    	return listTechnicalAttributes(handle, identifier, null);
    }  
    
    /**
     * List all the technical attributes for the technical object 
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the list of expected attribute types to filter the attributes to be returned
     * @return the technical attributes that belong to the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    private List<Attribute> listTechnicalAttributes(SessionHandle handle, ObjectIdentifier identifier, int[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);        

        ListAttributes statement = null;
        
        // With no types given, the MIR path asks for all MIR attribute types plus the model's
        // custom attribute ids. With explicit types, custom ids are passed as null, so only the
        // requested types are returned.
        if (modelCache.isMirObject(identifier))
            statement = new ListMirAttributes(identifier, types != null ? types : getMirAttributeTypes(identifier, false), types == null ? getMirCustomAttributeIds(identifier) : null);
        else
            statement = new ListTechnicalAttributes(identifier, types); 

        ds.executeStatement(statement);

    	return statement.getResults();
    }    

    /**
     * List all the technical relationships associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of attribute types to be retrieved for the other technical entities
     * @return the technical relationships associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Relationship[] listTechnicalRelationships(SessionHandle handle,ObjectIdentifier identifier, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	return listTechnicalRelationships(handle, identifier, types, false);
    }
    
    /**
     * List all the technical relationships associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of attribute types to be retrieved for the other technical entities
     * @return the technical relationships associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Relationship[] listAllTechnicalRelationships(SessionHandle handle, ObjectIdentifier identifier, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	return listTechnicalRelationships(handle, identifier, types, true);
    }
    
    /**
     * List all the technical relationships associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of attribute types to be retrieved for the other technical entities
     * @param all flag that determines whether the system entities will also be part of the results or not
     * @return the technical relationships associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    private Relationship[] listTechnicalRelationships(SessionHandle handle,ObjectIdentifier identifier, AttributeType[] types, boolean all)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);    
        
        ListRelationships statement = null;
        
        // For MIR objects the relationship types come from the MIR metadata, and the all flag is
        // not used.
        if (modelCache.isMirObject(identifier))
            statement = new ListMirRelationships(identifier, getMirRelationshipTypes(identifier, false), types);
        else
            statement = new ListTechnicalRelationships(identifier, types, all);
            
        ds.executeStatement(statement);
        
        Collection<Relationship> result = statement.getResults();
    	
    	return result.toArray(new Relationship[result.size()]);
    }
    
    /**
     * List all the technical relationships given a group entity type
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param group the entity type to group all the relationships to be returned
     * @param types the optional list of attribute types to be retrieved for the other technical entities
     * @return the technical relationships associated with a technical object and a group entity
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Relationship[] listTechnicalGroupRelationships(SessionHandle handle, ObjectIdentifier identifier, int group, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);        
        
        ListRelationships statement = new ListTechnicalGroupRelationships(identifier, group, types);
        ds.executeStatement(statement);
        
        Collection<Relationship> result = statement.getResults();
    	
    	return result.toArray(new Relationship[result.size()]);
    }  
    
    /**
     * List all the technical related objects for a given technical entity based on the given types
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the entity types to find related technical entities for
     * @return the list of technical related objects considering all the given types
     * @throws AuthenticationException
     * @throws AuthorizationException
     * @throws ServiceException
     */
    public Entity[] listRelatedTechnicalEntities(SessionHandle handle, ObjectIdentifier identifier, int[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);        
        
        ListEntities statement = new ListRelatedTechnicalEntities(identifier, types);
        ds.executeStatement(statement);
        
        Collection<Entity> results = statement.getResults();      
                
        return results.toArray(new Entity[results.size()]);
    }
    
    /**
     * Get the technical entity given its path in a particular model
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param path the hierarchy path where the object lies 
     * @return the technical entity referenced by a specific path
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity getTechnicalEntityByPath(SessionHandle handle, ObjectIdentifier identifier, Entity[] path)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);
         
        Entity result = null;
            
    	if (path != null)
    	{
    	    HashId id = null;
    	    
    	    // Hash lookups are tried only against the root model. Unlike the business variant,
    	    // there is no root-entity check here.
    	    if (identifier.equals(getRootModelId(handle, identifier)))
    	    {
	            // id stays set on a miss so that a later database hit can store the hash for this
	            // path.
	            id = new HashId(HashId.HashType.TECHNICAL_PATH, HashUtil.hash(PathUtil.serializeEntityPathToString(path, true)));
	            result = getEntityByHash(handle, identifier, id);
    	    }
            
            if (result == null)
            {
                ArrayList<Entity> adjusted = new ArrayList<Entity>();
                // System type -1 entities are always skipped here. The statement is told the path
                // has no root by passing false.
                for (Entity entity : path)
                {
                    // skip the model root entity
                    if (entity.getEntityType().getSystemType() != -1)
                        adjusted.add(entity);
                }
                // If every path entry was skipped, no statement runs and the method returns null.
                if (!adjusted.isEmpty())
                {
                    ListEntities statement = modelCache.isMirObject(identifier) ? 
                        new GetMirEntityByPath(identifier, adjusted.toArray(new Entity[adjusted.size()]), false) : 
                        new GetTechnicalEntityByPath(identifier, adjusted.toArray(new Entity[adjusted.size()]), false);
                    ds.executeStatement(statement);
                    
                    result = statement.getResult();
                    
                    // The hash is recorded only for root-model lookups that fell through to the
                    // database and found a result.
                    if (result != null && id != null)
                    {
                    	// only compute the hash when we are not dealing with a model being edited
                    	if (!getModelInfo(handle, identifier)._isEditableModel())
                    		computeObjectHash(handle, result.getId(), HashId.HashType.TECHNICAL_PATH);
                    }
                }
            }
    	}
    	
    	return result; 
    }  
    
    /**
     * Get the technical entity path
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @return the technical path of a specific object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity[] getTechnicalEntityPath(SessionHandle handle, ObjectIdentifier identifier)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);

        // The MIR statement is asked for the path with its boolean flag set to true, and technical
        // entities use their own path statement.
        ListEntities statement = modelCache.isMirObject(identifier) ? new GetMirEntityPath(identifier, true) : new GetTechnicalEntityPath(identifier);
        ds.executeStatement(statement);        
        
        Collection<Entity> result = statement.getResults();
    	
    	return result.toArray(new Entity[result.size()]);
    }
     
    /**
     * List all the technical entities for the given types with their system attributes
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of entity types to filter the system entities to be returned
     * @param attributeTypes the optional list of attribute types to be returned
     * @return the list of entities satisfying the given system types
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity[] listSystemEntities(SessionHandle handle,ObjectIdentifier identifier, int[] types, AttributeType[] attributeTypes)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	checkReadObject(handle,identifier);
    	
        // the system entities are listed from the root model of the given model
        ListEntities statement = new ListSystemEntities(getRootModelId(handle, identifier), types, attributeTypes);
        ds.executeStatement(statement);
        
        Collection<Entity> result = statement.getResults();
        
        return result.toArray(new Entity[result.size()]);
    }
    
    /**
     * Get the system attribute for a specific attribute type
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param type the attribute type to be returned
     * @return the system attribute for the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Attribute getSystemAttribute(SessionHandle handle, ObjectIdentifier identifier, int type)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	List<Attribute> result = listSystemAttributes(handle, identifier, new int[]{ type });
    	
    	// Returns null unless exactly one system attribute of that type is found.
    	if (result.size() == 1)
    		return result.get(0);
    	
    	return null;
    }
    
    /**
     * List all the system attributes associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @return the system attributes associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Collection<Attribute> listSystemAttributes(SessionHandle handle, ObjectIdentifier identifier)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	return listSystemAttributes(handle, identifier, null);
    }
    
    /**
     * List all the system attributes associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of attribute types to be returned
     * @return the system attributes associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    private List<Attribute> listSystemAttributes(SessionHandle handle, ObjectIdentifier identifier, int[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);

        // MIR objects read system attributes through a separate statement. Null types means no
        // type filter.
        ListAttributes statement = modelCache.isMirObject(identifier) ? new ListMirSystemAttributes(identifier, types): new ListSystemAttributes(identifier, types);
        ds.executeStatement(statement);
        
        List<Attribute> result = statement.getResults();

        return result;
    }
    
    /**
     * List all the system relationships for the given technical or business object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param objectTypes the optional entity types to filter the system entities to be returned for this model
     * @param targetTypes the optional list of entity types to filter the system entities to be returned for the related entities
     * @param types the optional list of attribute types to be returned for all related entities
     * @return the system relationships for the technical or business object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Relationship[] listSystemRelationships(SessionHandle handle,ObjectIdentifier identifier, int[] objectTypes, int[] targetTypes, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        // check permissions for an object
        checkReadObject(handle,identifier);        

        // The same statement serves technical and business objects, so there is no MIR branch
        // here.
        ListRelationships statement = new ListSystemRelationships(identifier, objectTypes, targetTypes, types);
     
        ds.executeStatement(statement);
        
        Collection<Relationship> result = statement.getResults();
    	
    	return result.toArray(new Relationship[result.size()]);
    }    
    
}
