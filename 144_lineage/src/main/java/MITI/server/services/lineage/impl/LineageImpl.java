/*
 * Traces data lineage against the repository: the base LineageTracer drives each trace and calls
 * the overrides here to build cache keys, expand starting objects, run FullLineage or TraceLineage
 * statements through LineageDataSource, and load attributes for the resulting nodes. Repository,
 * configuration, connection, search, operation and audit services are all reached through one
 * shared Services object. Built trees are kept in a LineageCache whose keys combine the root
 * version, the newest synchronization time, the starting objects and the trace parameters. Each
 * graph-building method runs its statement, checks for an abort on an OperationThread, and then
 * validates the tree with GraphCleanser. Separate public entry points report operation details for
 * links, build lineage indexes by starting and polling background operations, choose a default
 * trace type and resolve the semantic counterparts of an object.
 */
package MITI.server.services.lineage.impl;

import MITI.messages.MIRLineageImpl.LNGTRC;
import MITI.sdk.util.PathUtil;
import MITI.server.constants.GlossaryConstants;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.connection.Stitching;
import MITI.server.services.lineage.ControlType;
import MITI.server.services.lineage.LineageLink;
import MITI.server.services.lineage.LineageNode;
import MITI.server.services.lineage.LineageOperationInfo;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.TraceParameters;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.cache.LineageCache;
import MITI.server.services.lineage.cache.LineageCacheItem;
import MITI.server.services.lineage.cache.LineageTreeKey;
import MITI.server.services.lineage.common.EditableLineageLink;
import MITI.server.services.lineage.common.EditableLineageNode;
import MITI.server.services.lineage.common.LineageTracer;
import MITI.server.services.lineage.database.LineageDataSource;
import MITI.server.services.lineage.database.statement.FullLineage;
import MITI.server.services.lineage.database.statement.GetLineageLink;
import MITI.server.services.lineage.database.statement.TraceLineage;
import MITI.server.services.lineage.postprocess.GraphCleanser;
import MITI.server.services.mapping.query.QueryColumnMap;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.server.services.mapping.query.QueryMappingReader;
import MITI.server.services.operation.OperationIsAlreadyRunningException;
import MITI.server.services.operation.internal.OperationThread;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.LineageEntity;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.util.ArrayUtil;
import MITI.util.database.MIRDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Subclass of LineageTracer that supplies the repository and database lookups the base tracer
 * needs; one instance owns a single cache used by every trace it runs.
 */
public class LineageImpl extends LineageTracer {

    /**
     * Entry point to the other services; each repository, configuration, connection, search,
     * operation and audit call below goes through it.
     */
    private Services services;
    /**
     * Runs the FullLineage, TraceLineage and GetLineageLink statements over the data source given
     * to the constructor.
     */
    private LineageDataSource lineageDataSource;
    /**
     * Replaced in the constructor, so getCachedTree, saveTreeToCache and releaseCachedTrees never
     * see null.
     */
    private LineageCache      cache = null;

    /**
     * Wraps the raw data source in a LineageDataSource and creates a new cache; repositoryView
     * goes to the base tracer.
     */
    public LineageImpl(Services services, RepositoryView repositoryView, MIRDataSource dataSource) {
        super(repositoryView);
        this.services = services;
        this.lineageDataSource = new LineageDataSource(dataSource);
        this.cache = new LineageCache();
    }

    /**
     * Returns true unconditionally, telling the base tracer that semantic traces are supported by
     * this implementation.
     */
    @Override
    protected boolean supportsSemanticTrace() {
        return true;
    }

    /**
     * A null key yields null, the same answer as a cache miss.
     */
    @Override
    protected LineageTree getCachedTree(LineageTreeKey key) {
        if (key != null) {
            return cache.getTree(key);
        }
        return null;
    }

    /**
     * Trees passed with a null key are not stored, so a later lookup for them misses.
     */
    @Override
    protected void saveTreeToCache(LineageTree tree, LineageTreeKey key) {
        if (key != null) {
            cache.saveTree(tree, key);
        }
    }

    /**
     * Builds a cache key whose freshness part is the newest synchronization date among the root
     * version and, for a type 302 root, its contexts of other types. A context synchronized later
     * yields a different timestamp, so an older tree stops matching. Example: root dated t1 and
     * one context dated t2 later than t1 gives a key with t2's milliseconds.
     */
    @Override
    protected LineageTreeKey getTreeKey(SessionHandle sessionHandle, ObjectIdentifier originalId, Collection<ObjectIdentifier> startingObjectIds,
        TraceParameters traceParameters) throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            // retrieve the root ID
            ObjectIdentifier rootId = services.getRepository().getVersionId(sessionHandle, originalId);

            // collect contexts that can change
            // retrieve the contexts so that we can get the last synchronize date
            Collection<ObjectIdentifier> ids = new ArrayList<ObjectIdentifier>();
            // The root itself is always checked, even when it has no qualifying contexts.
            ids.add(rootId);

            ModelInfo info = services.getRepository().getModelInfo(sessionHandle, rootId);
            // Only a type 302 root contributes contexts; for any other type the key depends on the
            // root's date alone.
            if (info.getType() == 302) {
                for (ContextInfo context : services.getRepository().getContextInfo(sessionHandle, rootId, false)) {
                    // Contexts of type 302 are skipped; the others are mapped to their version ids
                    // before their dates are read.
                    if (context.getType() != 302) {
                        ids.add(services.getRepository().getVersionId(sessionHandle, context));
                    }
                }
            }

            // retrieve the newest last synchronize date among all the contexts
            Date lastSynchronization = new Date(0);
            // Only attribute 225 is requested, because the loop below reads nothing else from
            // these entities.
            Entity[] entities = services.getRepository().getMirEntities(sessionHandle, ids.toArray(new ObjectIdentifier[ids.size()]),
                new AttributeType[] { new AttributeType(225) });
            // lastSynchronization starts at the epoch, so any later date replaces it and the loop
            // keeps the maximum across all entities.
            for (Entity entity : entities) {
                Date value = entity.getDateValue(new AttributeType(225));
                if (lastSynchronization.before(value)) {
                    lastSynchronization = value;
                }
            }
            // Two calls with the same root, starting ids and parameters differ only in the
            // timestamp after a new synchronization.
            return new LineageCacheItem(rootId, lastSynchronization.getTime(), startingObjectIds, traceParameters);
        } catch (ServiceException e) {
            // Re-wraps the ServiceException with the same message and the original as cause; most
            // methods here follow this pattern.
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Looks up one entity, preferring the business view when findBusinessEntity is set and falling
     * back to the technical view when that finds nothing. Returns null if neither view has it; the
     * result carries id, name, entity type and zeroed flags, and no attribute values.
     */
    private LineageEntity getSingleEntity(SessionHandle sessionHandle,
        ObjectIdentifier versionId, AttributeType[] attributeTypes, boolean findBusinessEntity)
        throws AuthenticationException, AuthorizationException, ServiceException,
        ServiceException {
        LineageEntity lineageEntity = null;
        Entity entity = null;
        if (findBusinessEntity) {
            entity = services.getRepository().getBusinessEntity(sessionHandle, versionId,
                attributeTypes);
        }
        // Also reached after a business lookup that returned null, so a business trace still
        // resolves purely technical objects.
        if (entity == null) {
            entity = services.getRepository().getTechnicalEntity(sessionHandle, versionId,
                attributeTypes);
        }
        if (entity != null) {
            lineageEntity = new LineageEntity();
            lineageEntity.setId(entity.getId());
            lineageEntity.setName(entity.getName());
            lineageEntity.setEntityType(entity.getEntityType());
            // With flags forced to 0, the 0x80 bit test in getProfiledEntity is always passed for
            // entities built here.
            lineageEntity.setFlags(0);
        }
        return lineageEntity;
    }

    /**
     * A type counts as profiled when its id is positive; a null type, or an id of zero or below,
     * does not.
     */
    private static boolean isProfiled(EntityType entityType) {
        if (entityType != null) {
            return entityType.getId() > 0;
        } else {
            return false;
        }
    }

    /**
     * Collects profiled ids at or under entity. An unprofiled entity is searched recursively
     * through its children of lineage kind 20, each child with allowSelf false. The entity's own
     * id is added only when nothing was found below it and the fallback condition allows it.
     */
    private Collection<ObjectIdentifier> getProfiledEntity(SessionHandle sessionHandle,
        LineageEntity entity, TraceParameters traceParameters, boolean allowSelf)
            throws AuthenticationException, AuthorizationException, ServiceException,
            ServiceException {
        ArrayList<ObjectIdentifier> profiledEntities = new ArrayList<ObjectIdentifier>();
        // A profiled entity stops the descent; only unprofiled ones list their children.
        if (!isProfiled(entity.getEntityType())) {
            LineageEntity[] children = services.getRepository().listLineageEntities(sessionHandle,
                entity.getId(), new int[] { 20 }, null);

            for (LineageEntity child : children) {
                profiledEntities.addAll(getProfiledEntity(sessionHandle, child, traceParameters,
                    false));
            }

        }
        // Falls back to the entity itself when the descent found nothing and allowSelf is set, or
        // its system type is not 2, or flag bit 0x80 is clear, or a control type other than NONE
        // is requested. So a system-type 2 entity with bit 0x80 set, reached recursively under
        // ControlType.NONE, contributes nothing.
        if (profiledEntities.isEmpty() && (allowSelf || entity.getEntityType().getSystemType() != 2
            || (entity.getFlags() & 0x80) != 0x80 || traceParameters.getControlType() != ControlType.NONE)) {
            profiledEntities.add(entity.getId());
        }
        return profiledEntities;
    }

    /**
     * Walks the children of kind 7 under parentTechnicalEntity, gathering profiled ids of children
     * whose system type equals entityType and descending further through children of system type
     * 5, 10 or 1. The TreeSet means an id reached along two paths appears once.
     */
    private Collection<ObjectIdentifier> getProfiledChildren(SessionHandle sessionHandle,
        Entity parentTechnicalEntity, int entityType, TraceParameters traceParameters)
        throws AuthenticationException, AuthorizationException, ServiceException,
        ServiceException {
        TreeSet<ObjectIdentifier> children = new TreeSet<ObjectIdentifier>();
        LineageEntity[] entities = services.getRepository().listLineageEntities(sessionHandle,
            parentTechnicalEntity.getId(),
            new int[] { 7 }, null);

        // When a system-type 1 parent has no kind 7 children, its system-business relationships of
        // kinds 3 and 1 stand in for them.
        if (entities.length == 0
            && parentTechnicalEntity.getEntityType().getSystemType() == 1) {
            Relationship[] relationships = services.getRepository()
                .listSystemBusinessRelationships(sessionHandle,
                    parentTechnicalEntity.getId(),
                    new int[] { 3 }, new int[] { 1 }, null);

            //convert Relationships to LineageEntities
            entities = new LineageEntity[relationships.length];
            // Only id, entity type and name are copied from each related entity; flags keep the
            // LineageEntity default.
            for (int i = 0; i < relationships.length; ++i) {
                entities[i] = new LineageEntity();
                entities[i].setId(relationships[i].getEntity().getId());
                entities[i].setEntityType(relationships[i].getEntity().getEntityType());
                entities[i].setName(relationships[i].getEntity().getName());
            }
        }
        for (LineageEntity childEntity : entities) {
            EntityType childEntityType = childEntity.getEntityType();
            // allowSelf is true only when the parent has exactly one child, so a lone matching
            // child is kept even if getProfiledEntity would otherwise drop it.
            if (childEntityType.getSystemType() == entityType) {
                children.addAll(getProfiledEntity(sessionHandle, childEntity, traceParameters,
                    entities.length == 1 ? true : false));
            }
            // A child that both matches entityType and has system type 5, 10 or 1 is collected and
            // also descended into.
            if (childEntityType.getSystemType() == 5 || childEntityType.getSystemType() == 10
                || childEntityType.getSystemType() == 1) {
                children.addAll(getProfiledChildren(sessionHandle, childEntity, entityType, traceParameters));
            }
        }
        return children;
    }

    /**
     * Turns the requested ids into the set a trace starts from. Semantic traces take the ids as
     * given. Otherwise each id must resolve to an entity, recursive traces add profiled
     * descendants of the chosen system type, and the entity's own profiled ids are added when the
     * set is still empty or the trace type is JOIN_RELATIONSHIPS or RELATED_REPORTS.
     */
    @Override
    protected Set<ObjectIdentifier> normalizeStartingObjects(SessionHandle sessionHandle,
        ObjectIdentifier[] startingObjectIds, TraceParameters traceParameters)
            throws ServiceException, AuthenticationException, AuthorizationException {
        Set<ObjectIdentifier> startingIds = new TreeSet<ObjectIdentifier>();
        try {
            for (ObjectIdentifier startingId : startingObjectIds) {
                // Semantic traces skip the existence check, so an id unknown to the repository
                // still becomes a starting id.
                if (traceParameters._isSemanticTrace()) {
                    startingIds.add(startingId);
                } else {
                    // fail if the entity does not exist
                    LineageEntity entity = getSingleEntity(sessionHandle, startingId, null, traceParameters.isBusinessTrace());
                    if (entity == null) {
                        throw new ServiceException("Entity does not exist: " + startingId.toString());
                    }
                    if (traceParameters.isRecursive()) {
                        // Descendants of system type 1 are collected by default; the target
                        // switches to system type 2 when the start is itself of type 2 or 1, or of
                        // type 9 in a model of type 105.
                        int type = 1;
                        if (entity.getEntityType().getSystemType() == 2
                            || entity.getEntityType().getSystemType() == 1
                            || (entity.getEntityType().getSystemType() == 9
                                && getModelType(sessionHandle, startingId).getType() == 105)) {
                            type = 2;
                        }
                        startingIds.addAll(getProfiledChildren(sessionHandle, entity, type, traceParameters));
                    }
                    // startingIds is shared across the loop, so for a second input the emptiness
                    // test already sees ids from the first; that input's own profiled ids are then
                    // added only for the two listed trace types.
                    if (startingIds.isEmpty() || (traceParameters.getTraceType() == TraceType.JOIN_RELATIONSHIPS)
                        || traceParameters.getTraceType() == TraceType.RELATED_REPORTS) {
                        // allowSelf true means the start entity itself is added when it has no
                        // profiled descendants.
                        startingIds.addAll(getProfiledEntity(sessionHandle, entity, traceParameters, true));
                    }

                }
            }
            return startingIds;
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Returns the given ids followed by each context of rootId whose type is 303, in the order the
     * repository lists them; the input array is not modified.
     */
    @Override
    protected ObjectIdentifier[] normalizeSemanticIds(SessionHandle sessionHandle, ObjectIdentifier rootId, ObjectIdentifier[] startingIds)
        throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            ArrayList<ObjectIdentifier> newStartingIds = new ArrayList<ObjectIdentifier>();
            for (ObjectIdentifier startingId : startingIds) {
                newStartingIds.add(startingId);
            }
            //find existing semantic contents
            for (ContextInfo contextInfo : services.getRepository().getContextInfo(sessionHandle, rootId, false)) {
                if (contextInfo.getType() == 303) {
                    // The ContextInfo object itself goes into the list, serving directly as an
                    // ObjectIdentifier.
                    newStartingIds.add(contextInfo);
                }
            }
            return newStartingIds.toArray(new ObjectIdentifier[newStartingIds.size()]);
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Searches for glossary terms whose attribute 1 or either abbreviation attribute matches the
     * entity's name or business name, loading definition and documentation on each hit and sorting
     * by name ascending. When both names are empty no search runs and the immutable empty list is
     * returned.
     */
    @Override
    protected Collection<Entity> glossaryLookup(SessionHandle sessionHandle, ObjectIdentifier objectId, Entity entity) throws AuthenticationException, AuthorizationException, ServiceException {
        StringBuilder name = new StringBuilder();
        if (!(entity.getName().isEmpty())) {
            // Each non-empty name becomes a dot-prefixed quoted phrase followed by a space, with
            // single quotes doubled; for example Cust'Id becomes ."Cust''Id" followed by a space.
            name.append(".\"").append(entity.getName().replaceAll("'", "''")).append("\" ");
        }
        // The business name is appended to the same string, so both names go into one search
        // filter.
        if (!(entity.getStringValue(AttributeSystemType.BUSINESS_NAME).isEmpty())) {
            name.append(".\"").append(entity.getStringValue(AttributeSystemType.BUSINESS_NAME).replaceAll("'", "''")).append("\" ");
        }
        Collection<Entity> terms = Collections.emptyList();
        if (name.length() != 0) {
            Collection<Node> filters = new ArrayList<Node>();
            filters.add(new SearchFilterNode(name.toString(),
                new int[] { 1, GlossaryConstants.ABBREVIATION.getId(), GlossaryConstants.ALTERNATIVE_ABBREVIATION.getId() }));
            // This second filter limits hits to the glossary term object type.
            filters.add(new ValueFilterNode(FieldType.OBJECT_TYPE, new int[] { GlossaryConstants.TERM.getId() }));
            terms = Arrays.asList(
                services.getSearch().searchBusinessEntities(sessionHandle, objectId,
                    new AttributeType[] { GlossaryConstants.DEFINITION.getAttributeType(), GlossaryConstants.DOCUMENTATION.getAttributeType() },
                    FilterNode.buildWhere(filters, true), SortOrder.NAME_ASC, 10, 0));

        }
        return terms;
    }

    /**
     * Resolves the semantic mapping of a link from its first link id only; null link ids, or an
     * empty collection, give null.
     */
    @Override
    protected ObjectIdentifier getSemanticMappingId(SessionHandle sessionHandle, ObjectIdentifier objectId, LineageLink link)
        throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            if (link.getLinkIds() == null) {
                return null;
            }
            // The loop body returns on its first pass, so it acts as taking the first element.
            for (ObjectIdentifier linkId : link.getLinkIds()) {
                ObjectIdentifier semanticMappingId = getSemanticMappingId(sessionHandle, objectId, linkId);
                return semanticMappingId;
            }
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return null;
    }

    /**
     * A mapping id qualifies only when its object id is 0; its model id then addresses an entity
     * whose name holds a serialized identifier. That identifier is returned only if it
     * deserializes and its model has type 403; every other case gives null.
     */
    @Override
    protected ObjectIdentifier getSemanticMappingId(SessionHandle sessionHandle, ObjectIdentifier objectId, ObjectIdentifier mappingId)
        throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            if (mappingId.getObjectId() != 0) {
                return null;
            }
            // Repository.ROOT's model id paired with the mapping's model id as object id addresses
            // the entity that stores the reference.
            ObjectIdentifier objId = new ObjectIdentifier(Repository.ROOT.getModelId(), mappingId.getModelId());
            Entity entity = services.getRepository().getMirEntity(sessionHandle, objId, null);
            ObjectIdentifier idSemanticMapping = ObjectIdentifier.deserialize(entity.getName());
            if (idSemanticMapping == null) {
                return null;
            }
            ModelInfo semanticModel = services.getRepository().getModelInfo(sessionHandle, idSemanticMapping);
            if (semanticModel == null || semanticModel.getType() != 403) {
                return null;
            }
            return idSemanticMapping;
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Maps each tree node outside type 302 models to an Entity, then, when attributes are
     * requested, overwrites those entries with repository entities holding them from the business
     * or technical view. Nodes whose model info is null are left out.
     */
    @Override
    protected Map<ObjectIdentifier, Entity> loadSemanticAttributes(SessionHandle sessionHandle, LineageTree tree, AttributeType[] requiredAttributes, boolean useBusinessInfo)
        throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            Map<ObjectIdentifier, Entity> returnMap = new TreeMap<ObjectIdentifier, Entity>();
            for (LineageNode node : tree.getNodes()) {
                ModelInfo modelInfo = services.getRepository().getModelInfo(sessionHandle, node);
                if (modelInfo != null && modelInfo.getType() != 302) {
                    // node.toEntity() stays as the value for any id the bulk call returns nothing
                    // for.
                    returnMap.put(node, node.toEntity());
                }
            }
            // Skips the bulk call when no node qualified or no attributes were requested; the
            // fallback entities are then returned as they are.
            if (!returnMap.isEmpty() && requiredAttributes != null) {
                ObjectIdentifier[] candidateObjectIds = returnMap.keySet().toArray(new ObjectIdentifier[returnMap.size()]);
                Entity[] entities = useBusinessInfo ? services.getRepository().getBusinessEntities(sessionHandle, candidateObjectIds, requiredAttributes) : services.getRepository().getTechnicalEntities(
                    sessionHandle,
                    candidateObjectIds, requiredAttributes);
                for (Entity entity : entities) {
                    returnMap.put(entity.getId(), entity);
                }
            }
            return returnMap;
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Fills physical name and position on nodes of system type 1 or 2, fetched in one
     * technical-entity call for all candidates. Nodes of other types are untouched, and an empty
     * candidate list makes no repository call.
     */
    @Override
    public void loadBulkAttributes(SessionHandle sessionHandle, TreeMap<ObjectIdentifier, EditableLineageNode> nodes, TraceParameters traceParameters)
        throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            ArrayList<EditableLineageNode> candidates = new ArrayList<EditableLineageNode>();
            for (EditableLineageNode node : nodes.values()) {
                if (node.getEntityType().getSystemType() == 1 || node.getEntityType().getSystemType() == 2) {
                    candidates.add(node);
                }
            }
            if (!candidates.isEmpty()) {
                // The candidate nodes themselves are passed as the identifier array, since
                // EditableLineageNode serves as an ObjectIdentifier.
                Entity[] entities = services.getRepository().getTechnicalEntities(sessionHandle,
                    candidates.toArray(new ObjectIdentifier[candidates.size()]),
                    new AttributeType[] { AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.POSITION });
                for (Entity entity : entities) {
                    // Results are matched back to nodes through the map key, which relies on the
                    // repository returning the same ids the nodes are keyed by.
                    EditableLineageNode node = nodes.get(entity.getId());
                    node.setPhysicalName(entity.getStringValue(AttributeSystemType.PHYSICAL_NAME));
                    node.setPosition(entity.getIntValue(AttributeSystemType.POSITION));
                }
            }
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return;
    }

    /**
     * Returns one less than the number of contexts listed for modelId; for example 3 contexts give
     * 2, and a null array gives 0.
     */
    @Override
    protected int getContentCount(SessionHandle sessionHandle, ObjectIdentifier modelId)
        throws ServiceException, AuthenticationException, AuthorizationException {
        try {
            ContextInfo[] contexts = services.getRepository().getContextInfo(sessionHandle, modelId, false);
            return (contexts == null ? 0 : contexts.length - 1);
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Builds a full-lineage graph for modelId from a root that must be of entity type 293, system
     * type 9 or system type 13; a missing root or any other kind raises
     * ERR_OVERVIEW_INVALID_OBJECT. Each branch fills the target models and either starting ids or
     * operation ids, then FullLineage runs over them and the tree is validated after an abort
     * check.
     */
    @Override
    protected EditableLineageNode buildLineageGraph(SessionHandle sessionHandle, ObjectIdentifier modelId, ObjectIdentifier rootId,
        Map<ObjectIdentifier, EditableLineageNode> objectLinkCache) throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            Entity rootEntity = services.getRepository().getTechnicalEntity(sessionHandle, rootId, new AttributeType[] { AttributeSystemType.OPERATION });
            if (rootEntity == null) {
                throw new ServiceException(LNGTRC.ERR_OVERVIEW_INVALID_OBJECT.getMessage(rootId.toString()));
            }
            int[] operationIds = null;

            LinkedHashSet<ModelInfo> targetModels = new LinkedHashSet<ModelInfo>();
            TreeSet<ObjectIdentifier> startingObjectIds = new TreeSet<ObjectIdentifier>();
            // A type 293 root starts from itself and targets the models behind its unary links 972
            // and 974; the LinkedHashSet keeps that order and drops a repeated model.
            if (rootEntity.getEntityType().getId() == 293) {
                startingObjectIds.add(rootId);
                // add source schema
                ObjectDefinition unaryLink = services.getRepository().getUnaryLink(sessionHandle, rootId, (short) 972, null);
                targetModels.add(services.getRepository().getModelInfo(sessionHandle, unaryLink));

                // add target schema
                unaryLink = services.getRepository().getUnaryLink(sessionHandle, rootId, (short) 974, null);
                targetModels.add(services.getRepository().getModelInfo(sessionHandle, unaryLink));
            } else if (rootEntity.getEntityType().getSystemType() == 9) {
                ModelInfo modelInfo = services.getRepository().getModelInfo(sessionHandle, rootId);
                targetModels.add(modelInfo);
                // Only a model of type 406 pulls in mapped models: every context of modelId and
                // every stitching id they list form the allowed sets for loadMappedModels.
                if (modelInfo.getType() == 406) {
                    TreeSet<ModelInfo> contexts = new TreeSet<ModelInfo>();
                    TreeSet<ObjectIdentifier> stitchingRules = new TreeSet<ObjectIdentifier>();
                    for (ContextInfo context : services.getRepository().getContextInfo(sessionHandle, modelId, true)) {
                        contexts.add(context);
                        if (context.getStitchingIds() != null) {
                            for (int i : context.getStitchingIds()) {
                                // Stitching ids are plain ints, turned into identifiers under
                                // Repository.ROOT's model id so they can be matched against
                                // stitching ids in loadMappedModels.
                                stitchingRules.add(new ObjectIdentifier(Repository.ROOT.getModelId(), i));
                            }
                        }
                    }
                    // Accepted source models are added to targetModels and accepted stitching rule
                    // ids to startingObjectIds, so those rule ids become the starting objects of
                    // FullLineage in this branch.
                    loadMappedModels(sessionHandle, modelInfo, targetModels, startingObjectIds, contexts, stitchingRules, true);
                }
            } else if (rootEntity.getEntityType().getSystemType() == 13) {
                targetModels.add(services.getRepository().getModelInfo(sessionHandle, rootId));
                // The OPERATION attribute holds a comma-separated id list; entries that are not
                // integers are skipped, so "12,x,7" yields 12 and 7.
                String value = rootEntity.getStringValue(AttributeSystemType.OPERATION);
                ArrayList<Integer> ids = new ArrayList<Integer>();
                for (String element : value.split(",")) {
                    try {
                        int contentId = Integer.parseInt(element);
                        ids.add(Integer.valueOf(contentId));
                    } catch (NumberFormatException e) {
                    }
                }
                // With no usable id, a lone root node named after the entity is returned and no
                // statement runs.
                if (ids.isEmpty()) {
                    EditableLineageNode rootNode = new EditableLineageNode(rootId);
                    rootNode.setObjectName(rootEntity.getName());
                    rootNode.setEntityType(rootEntity.getEntityType());
                    return rootNode;
                }
                operationIds = ArrayUtil.toIntArray(ids);

            } else {
                throw new ServiceException(LNGTRC.ERR_OVERVIEW_INVALID_OBJECT.getMessage(rootId.toString()));
            }

            // A missing content model is replaced by a bare ModelInfo for modelId, so FullLineage
            // always receives a model.
            ModelInfo contentModel = services.getRepository().getModelInfo(sessionHandle, modelId);
            if (contentModel == null) {
                contentModel = new ModelInfo(modelId);
            }
            FullLineage fullLineage = new FullLineage(contentModel, targetModels, startingObjectIds, operationIds, objectLinkCache);
            lineageDataSource.executeStatement(fullLineage);
            EditableLineageNode root = fullLineage.getLineageTreeRoot();

            // Checked after the statement returns, so an abort requested during the query takes
            // effect only then and the built graph is discarded.
            checkIfAbortRequested();

            // sanitize the resulting tree
            GraphCleanser.validateTree(root);

            return root;
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Adds to newModels each source model of a stitching on contextId whose rule id is allowed and
     * whose model is among originalModels, recording the rule id in newStitchingRules. On the
     * first level every newly added model is explored again with firstIteration false; deeper down
     * only multi-models are expanded, through the path-based overload. A model already in
     * newModels is not revisited, which bounds the recursion.
     */
    private void loadMappedModels(SessionHandle sessionHandle, ObjectIdentifier contextId, Collection<ModelInfo> newModels, Collection<ObjectIdentifier> newStitchingRules,
        Collection<ModelInfo> originalModels, Collection<ObjectIdentifier> originalStitchingRules, boolean firstIteration)
            throws AuthenticationException, AuthorizationException, ServiceException {
        // The double cast turns the raw collection from getStitchings into Stitching elements
        // without any check.
        Collection<Stitching> stitchings = (Collection<Stitching>) (Collection) services.getConnection().getStitchings(sessionHandle, contextId, null, null);
        for (Stitching stitching : stitchings) {
            // Both the rule id and the supplier's model must be in the allowed sets before
            // anything is recorded.
            if (originalStitchingRules.contains(stitching.getId())) {
                ModelInfo sourceModel = services.getRepository().getModelInfo(sessionHandle, stitching.getSupplierId());
                if (originalModels.contains(sourceModel)) {
                    newStitchingRules.add(stitching.getId());
                    if (newModels.add(sourceModel)) {
                        if (firstIteration) {
                            //go deeper
                            loadMappedModels(sessionHandle, sourceModel, newModels, newStitchingRules, originalModels, originalStitchingRules, false);
                        } else if (sourceModel._isMultiModel()) {
                            // add to loop
                            loadMappedModels(sessionHandle, stitching, sourceModel, newModels);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the stitching's default schema path inside a multi-model and adds the content
     * models of the tables found there to newModels; a null default schema adds nothing.
     */
    private void loadMappedModels(SessionHandle sessionHandle, Stitching stitching, ModelInfo sourceModelInfo, Collection<ModelInfo> newModels)
        throws AuthenticationException, AuthorizationException, ServiceException {
        // load path
        StitchingRule rules = stitching.getRules();
        if (rules.getDefaultSchema() == null) {
            return;
        }
        ArrayList<Entity> path = new ArrayList<Entity>();
        // first entry is source
        Entity sourceModel = services.getRepository().getTechnicalEntity(sessionHandle, sourceModelInfo, null);
        path.add(sourceModel);
        String sourcePath = rules.getDefaultSchema();
        if (!sourcePath.isEmpty()) {
            // The source model's name plus one separator character are cut off first: name "DW"
            // with path "DW/SALES/Q1" leaves "SALES/Q1", giving two entries. Math.min keeps
            // substring in range when the path is no longer than the name.
            String[] entries = sourcePath.substring(Math.min(sourceModel.getName().length() + 1, sourcePath.length())).split("/");
            for (String entry : entries) {
                Entity e = new Entity();
                e.setName(entry);

                // Each entry becomes a placeholder entity carrying only its name, type id 0 and
                // system type 10.
                EntityType entityType = new EntityType(0, 10);
                e.setEntityType(entityType);
                // entry can be separated by / which defines also the level of infinite depth
                // e.g. AAA/BBB/CCC will map to folder/folder/folder
                path.add(e);
            }
        }
        // Matching rule 1 turns the last path element into system type 6; with an empty path
        // string that last element is the source model entry itself.
        if (stitching.getMatchingRule() == 1) {
            // make last table
            path.get(path.size() - 1).getEntityType().setSystemType(6);
        }
        // resolve path
        Entity entity = services.getRepository().getDataPackagingEntityByPath(sessionHandle, sourceModel.getId(),
            path.toArray(new Entity[path.size()]));
        if (entity != null) {
            // we found a synchronized element in path
            ArrayList<ObjectIdentifier> newIds = new ArrayList<ObjectIdentifier>();
            // A type 6 hit contributes itself, a type 10 hit contributes each type 6 entity listed
            // recursively beneath it, and any other type contributes nothing.
            if (entity.getEntityType().getSystemType() == 6) {
                newIds.add(entity.getId());
            } else if (entity.getEntityType().getSystemType() == 10) {
                // get all objects that are part of this path
                for (Entity e : services.getRepository().listDataPackagingRecursiveEntities(sessionHandle, entity.getId(), null)) {
                    if (e.getEntityType().getSystemType() == 6) {
                        newIds.add(e.getId());
                    }
                }
            }
            for (ObjectIdentifier elementId : newIds) {
                // Each element's content model, rather than the multi-model, is what joins
                // newModels; the TreeSet-like behavior of the caller's collection decides whether
                // repeats are kept.
                ObjectIdentifier parentModelId = (ObjectIdentifier) services.getRepository().getContentModelId(sessionHandle, elementId);
                ModelInfo parentModel = services.getRepository().getModelInfo(sessionHandle, parentModelId);
                newModels.add(parentModel);
            }
        }
    }

    /**
     * Chooses the node a trace is shown from: normally the node for originalId, but when linked
     * nodes exist a type 2 selection is replaced by the first linked node, and a type 1 selection
     * by the parent of the first linked node when that node is type 2. With no node for
     * originalId, null is returned.
     */
    @Override
    protected EditableLineageNode computeStartingNode(ObjectIdentifier originalId, Set<ObjectIdentifier> startingObjectIds, Map<ObjectIdentifier, EditableLineageNode> lineageEntityNodes,
        List<EditableLineageNode> linkedNodes) {
        EditableLineageNode selectedStartNode = lineageEntityNodes.get(originalId);
        EditableLineageNode startNode = null;

        if (!linkedNodes.isEmpty()) {
            if (selectedStartNode != null) {
                if (selectedStartNode.getEntityType().getSystemType() == 2) {
                    startNode = linkedNodes.get(0);
                } else if (selectedStartNode.getEntityType().getSystemType() == 1) {
                    EditableLineageNode link = linkedNodes.get(0);
                    if (link.getEntityType().getSystemType() == 2) {
                        startNode = link.getParent();
                    }
                }
            }
        }
        if (startNode == null) {
            startNode = selectedStartNode;
        }
        return startNode;
    }

    /**
     * Runs a TraceLineage statement from the starting ids over the contexts of the content model,
     * switching to the linked model when the root model has one. When the first context is of type
     * 302, nodes in objectsForExpansion are renamed after the external content of their configured
     * stores and an audit record is written. The result is checked for abort and validated before
     * it is returned.
     */
    @Override
    protected EditableLineageNode traceLineage(SessionHandle sessionHandle, ObjectIdentifier rootId, Collection<ObjectIdentifier> startingObjectIds,
        byte[] traceDefinitionIds, byte[] linkRestrictionIds, boolean traceForward, Map<ObjectIdentifier, EditableLineageNode> objectsForExpansion)
            throws ServiceException, AuthenticationException, AuthorizationException {
        try {
            //check if the rootId is in a linked schema and if so pick that model
            ObjectIdentifier contentModel = services.getRepository().getRootModelId(sessionHandle, rootId);
            // A non-null content model id for the root model means it is linked, so that model's
            // contexts are traced instead.
            ObjectIdentifier linkedModel = services.getRepository().getContentModelId(sessionHandle, contentModel);
            if (linkedModel != null) {
                contentModel = linkedModel;
            }
            ContextInfo[] rootInfos = services.getRepository().getContextInfo(sessionHandle, contentModel, true);
            TraceLineage traceLineage = new TraceLineage(startingObjectIds, rootInfos, traceDefinitionIds, linkRestrictionIds, traceForward, objectsForExpansion);
            lineageDataSource.executeStatement(traceLineage);
            EditableLineageNode root = traceLineage.getLineageTreeRoot();
            // Only the type of the first returned context decides whether the configuration branch
            // runs.
            if (rootInfos[0].getType() == 302) {
                // name the nodes after their configured contents
                ConfigContent[] stores = services.getConfiguration().listEntities(sessionHandle, root);
                // ids is filled in store order, one entry per store.
                ObjectIdentifier[] ids = new ObjectIdentifier[stores.length];
                int cursor = 0;
                for (ConfigContent store : stores) {
                    ids[cursor++] = store.getExternalContentId();
                }
                Entity[] entities = services.getRepository().getMirEntities(sessionHandle, ids, null);
                // Entities are indexed by id so each store finds its name without another
                // repository call.
                TreeMap<ObjectIdentifier, Entity> objectMap = new TreeMap<ObjectIdentifier, Entity>();
                for (Entity entity : entities) {
                    objectMap.put(entity.getId(), entity);
                }
                for (ConfigContent store : stores) {
                    if (store.getVersionId() != null) {
                        // Nodes are looked up by the root model of the store's version; stores
                        // without a version id, and stores whose node is absent, are skipped.
                        EditableLineageNode node = objectsForExpansion
                            .get(services.getRepository().getRootModelId(sessionHandle, store.getVersionId()));
                        if (node != null) {
                            Entity entity = objectMap.get(store.getExternalContentId());
                            node.setObjectName(entity.getName());
                        }
                    }
                }
                // The audit entry is written only in this branch, after renaming, with the content
                // model's version id.
                services.getAudit().configTrace(sessionHandle,
                services.getRepository().getVersionId(sessionHandle, contentModel));
            }

            checkIfAbortRequested();

            GraphCleanser.validateTree(root);

            return root;
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }

    }

    /**
     * Throws ERR_ABORTED when the current thread is an OperationThread with an abort pending; on
     * any other thread it does nothing, so direct callers cannot be stopped this way.
     */
    protected void checkIfAbortRequested() throws ServiceException {
        Thread thread = Thread.currentThread();
        if (thread instanceof OperationThread) {
            if (((OperationThread) thread).isAbortRequested()) {
                throw new ServiceException(LNGTRC.ERR_ABORTED.getMessage());
            }
        }
    }

    /**
     * Delete all trees that include a particular model.
     *
     * @param modelId the model that has changed and make relevant trees invalid
     */
    public void releaseCachedTrees(ObjectIdentifier modelId) {
        // Passes modelId straight to clearCacheForRoot; getTreeKey records the version id from
        // getVersionId as each key's root.
        cache.clearCacheForRoot(modelId);
    }

    /**
     * Splits the requested models by system type and indexes type 6 entities first, then
     * everything else, each group through the polling overload. totalCount covers both groups for
     * the progress messages, while the request counter restarts in the second call.
     */
    public void buildLineageIndex(SessionHandle sessionHandle, ObjectIdentifier[] modelVersionIds)
        throws ServiceException, AuthenticationException, AuthorizationException {
        try {
            Entity[] rootModels = services.getRepository().getTechnicalEntities(sessionHandle, modelVersionIds, null);
            Set<Entity> modelsOfInterest = new TreeSet<Entity>();
            Set<Entity> databasesOfInterest = new TreeSet<Entity>();

            for (Entity entity : rootModels) {
                if (entity.getEntityType().getSystemType() == 6) {
                    databasesOfInterest.add(entity);
                } else {
                    modelsOfInterest.add(entity);
                }
            }
            int totalCount = databasesOfInterest.size() + modelsOfInterest.size();

            // The first call only returns once its group is finished, so type 6 entities complete
            // before any other starts.
            buildLineageIndex(sessionHandle, databasesOfInterest, totalCount);
            buildLineageIndex(sessionHandle, modelsOfInterest, totalCount);

        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Starts one index-building operation per entity, with at most 10 running at once, and polls
     * every 100 ms until a pass neither starts nor waits for anything and nothing is running. Type
     * 6 entities use startBuildingModelLineageCache, others startBuildingConnectionLineageCache. A
     * finished operation's id is replaced by 0, which frees a slot and keeps that entity from
     * being started again.
     */
    private void buildLineageIndex(SessionHandle sessionHandle, Set<Entity> entitiesOfInterest, int totalCount) throws ServiceException, AuthenticationException, AuthorizationException {
        int requestCount = 10;
        int requestIndex = 0;
        // create operation list
        Map<ObjectIdentifier, Integer> requestingOperations = new TreeMap<ObjectIdentifier, Integer>();
        // entitiesOfInterest is never shrunk, so the loop ends only through the break at the
        // bottom or an exception.
        while (entitiesOfInterest.size() > 0) {
            // request operations
            int changes = 0;
            for (Entity rootModel : entitiesOfInterest) {
                // Hitting the slot limit counts as a change, so the loop keeps going while
                // entities are still waiting to start.
                if (requestCount <= 0) {
                    changes++;
                    break;
                }
                Integer operationId = requestingOperations.get(rootModel.getId());
                // Any entry, including a finished 0, means the entity is not started again.
                if (operationId == null) {
                    // An OperationIsAlreadyRunningException records nothing, so the entity is
                    // retried on the next pass.
                    try {
                        LNGTRC.DBG_BUILDING_LINEAGE_INDEX.log(rootModel.toString(), ++requestIndex, totalCount);
                        if (rootModel.getEntityType().getSystemType() == 6) {
                            operationId = services.getOperation().startBuildingModelLineageCache(sessionHandle, rootModel.getId());
                        } else {
                            operationId = services.getOperation().startBuildingConnectionLineageCache(sessionHandle, rootModel.getId());
                        }
                        requestingOperations.put(rootModel.getId(), operationId);
                        requestCount--;
                        changes++;
                    } catch (OperationIsAlreadyRunningException e) {
                    }
                }
            }
            // wait a little
            try {
                // Pauses between passes; an interruption ends the whole build with a
                // ServiceException.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // interrupted - give up
                throw new ServiceException(e.getMessage(), e);
            }

            int requestsCompleted = 0;
            ArrayList<ObjectIdentifier> idsCompleted = new ArrayList<ObjectIdentifier>();
            // check if any operation has been completed
            for (java.util.Map.Entry<ObjectIdentifier, Integer> operation : requestingOperations.entrySet()) {
                ObjectIdentifier modelId = operation.getKey();
                int operationId = operation.getValue().intValue();
                // Zero marks an operation already seen as finished and is not polled again.
                if (operationId <= 0) continue;
                int operationStatus = services.getOperation().getOperationStatus(sessionHandle, operationId);
                // Any status other than 1 counts as finished; status 1 counts as still running.
                if (operationStatus != 1) {
                    idsCompleted.add(modelId);
                    continue;
                }
                requestsCompleted++;
            }

            // adjust array and release operation count
            for (ObjectIdentifier modelId : idsCompleted) {
                // Storing 0 instead of removing the entry returns the slot while preventing a
                // restart.
                requestingOperations.put(modelId, Integer.valueOf(0));
                requestCount++;
            }

            // Despite its name, requestsCompleted counts operations still running. Example: 3
            // entities all start in the first pass (changes 3); once each reports a status other
            // than 1 and is set to 0, the next pass has changes 0 and nothing running, so the loop
            // exits.
            if (changes == 0 && requestsCompleted == 0) {
                break; // we are probably done
            }
        }
    }

    /**
     * Checks what type the given model id is.
     *
     * @param sessionHandle the handle of the current session
     * @param modelId       the id of the model to be checked
     * @return the ModelInfo; null if the the model does not exist
     * @throws ServiceException             if an unexpected service error has occured.
     * @throws AuthenticationException      if the session has become invalid.
     * @throws AuthorizationException       if the user is not allowed to access the model
     *                                      information.
     */
    @Override
    public ModelInfo getModelType(SessionHandle sessionHandle, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            // Thin wrapper over getModelInfo that re-wraps ServiceException; used by
            // normalizeStartingObjects and the operation-info helpers.
            return services.getRepository().getModelInfo(sessionHandle, modelId);
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Runs GetLineageLink for one link id and folds an empty result into null, so callers test
     * only for null.
     */
    private EditableLineageLink[] getLineageLinks(ObjectIdentifier linkId) throws ServiceException {
        GetLineageLink statement = new GetLineageLink(linkId);
        lineageDataSource.executeStatement(statement);
        EditableLineageLink[] links = statement.getResults();
        if (links == null || links.length == 0) {
            return null;
        } else {
            return links;
        }
    }

    /**
     * This method retrieves information for given attributes for intersection of objects.
     *
     * @param sessionHandle             the current session handle.
     * @param modelId                   the model for which we retrieve attributes.
     * @param attributeIds              attributeIds to load.
     * @param onlyDirectOperations      if true, only return link info if this is a direct link operation
     * @param businessTargetId          if true send business id rather than physical id.
     * @return  array of LineageOperationInfo related to the attribute id
     *
     * @throws AuthenticationException  if the user is not properly authenticated.
     * @throws AuthorizationException   if the user is not allowed to do this.
     * @throws ServiceException         if an unexpected service error has occurred.
     */
    public LineageOperationInfo[] getOperationTexts(SessionHandle sessionHandle, ObjectIdentifier modelId,
        ObjectIdentifier[] attributeIds, boolean onlyDirectOperations, boolean businessTargetId) throws AuthenticationException, AuthorizationException, ServiceException {
        // Sorts ids into three groups: object id 0 with a valid semantic reference, ids in models
        // of type 409 or 109, and all other ids with model info. Each group is then reported in
        // the order of attributeIds, but entity infos come first, mapping infos second and
        // semantic infos last, so the output is grouped rather than interleaved.
        LineageOperationInfo[] info = null;
        // Null or empty input returns an empty array rather than null.
        if (attributeIds == null || attributeIds.length == 0) {
            return new LineageOperationInfo[0];
        }
        List<LineageOperationInfo> allInfo = new ArrayList<LineageOperationInfo>();

        TreeMap<ObjectIdentifier, Entity> entityMap = new TreeMap<ObjectIdentifier, Entity>();
        TreeMap<ObjectIdentifier, ModelInfo> mappingMap = new TreeMap<ObjectIdentifier, ModelInfo>();
        TreeMap<ObjectIdentifier, ObjectIdentifier> semanticModelMap = new TreeMap<ObjectIdentifier, ObjectIdentifier>();

        for (ObjectIdentifier attributeId : attributeIds) {
            // Same object-id-0 reference check as getSemanticMappingId; ids failing it are dropped
            // without error.
            if (attributeId.getObjectId() == 0) {
                ObjectIdentifier objId = new ObjectIdentifier(Repository.ROOT.getModelId(), attributeId.getModelId());
                Entity entity = services.getRepository().getMirEntity(sessionHandle, objId, null);
                ObjectIdentifier idSemanticMapping = ObjectIdentifier.deserialize(entity.getName());
                if (idSemanticMapping == null) {
                    continue;
                }
                ModelInfo semanticModel = services.getRepository().getModelInfo(sessionHandle, idSemanticMapping);
                if (semanticModel == null || semanticModel.getType() != 403) {
                    continue;
                }
                semanticModelMap.put(attributeId, idSemanticMapping);
            } else {
                ModelInfo mInfo = services.getRepository().getModelInfo(sessionHandle, attributeId);
                // Ids with no model info are dropped silently.
                if (mInfo != null) {
                    if (mInfo.getType() == 409 || mInfo.getType() == 109) {
                        mappingMap.put(attributeId, mInfo);
                    } else {
                        // A null placeholder reserves the key so a single bulk call can fetch all
                        // these entities.
                        entityMap.put(attributeId, null);
                    }
                }
            }
        }

        if (!entityMap.isEmpty()) {
            Entity[] entityInfos = services.getRepository().getTechnicalEntities(sessionHandle,
                entityMap.keySet().toArray(new ObjectIdentifier[entityMap.size()]),
                new AttributeType[] { AttributeSystemType.DESCRIPTION, AttributeSystemType.EXTERNAL_ID, AttributeSystemType.OPERATION });

            for (Entity entity : entityInfos) {
                entityMap.put(entity.getId(), entity);
            }
            // iterate thru entity info ids to make sure we keep id ordering
            for (ObjectIdentifier attributeId : attributeIds) {
                Entity entity = entityMap.get(attributeId);
                if (entity != null) {
                    LineageOperationInfo operationInfo = null;
                    ModelInfo m = getModelType(sessionHandle, entity.getId());
                    String externalId = entity.getStringValue(AttributeSystemType.EXTERNAL_ID);
                    // Entities in models of type 406 or 301 get a summary description; others get
                    // link-based info, and under onlyDirectOperations only when they carry an
                    // external id.
                    if (m.getType() == 406 || m.getType() == 301) {
                        operationInfo = getSummaryMapInfo(sessionHandle, modelId, entity, businessTargetId);
                    } else if (!onlyDirectOperations || !externalId.isEmpty()) {
                        operationInfo = getMapInfo(sessionHandle, entity, businessTargetId);
                    }
                    if (operationInfo != null) {
                        allInfo.add(operationInfo);
                    }
                }

            }

        }
        if (!mappingMap.isEmpty()) {
            TreeMap<ObjectIdentifier, QueryMapping> mappingDefinitions = new TreeMap<ObjectIdentifier, QueryMapping>();
            for (ObjectIdentifier attributeId : attributeIds) {
                ModelInfo mInfo = mappingMap.get(attributeId);
                if (mInfo != null) {
                    Entity parentEntity = (Entity) services.getRepository().getParentTechnicalEntity(sessionHandle, attributeId);
                    // Mappings are read once per parent entity and reused for later ids under the
                    // same parent.
                    QueryMapping mapping = mappingDefinitions.get(parentEntity.getId());
                    if (mapping == null) {
                        // System attribute 8 of the parent holds the mapping text; a missing or
                        // empty value leaves mapping null and uncached, so it is read again for
                        // the next sibling.
                        Attribute attribute = services.getRepository().getSystemAttribute(sessionHandle, parentEntity.getId(), 8);
                        if (attribute != null && !attribute.getValue().isEmpty()) {
                            mapping = QueryMappingReader.read(parentEntity.getId(), attribute.getValue(), null);
                            mappingDefinitions.put(parentEntity.getId(), mapping);
                        }
                    }
                    Entity[] path = (Entity[]) services.getRepository().getTechnicalEntityPath(sessionHandle, parentEntity.getId());
                    LineageOperationInfo o = new LineageOperationInfo();
                    // The last element of the parent's technical path is reported as the entity,
                    // and the whole path becomes the display context.
                    o.setEntity(path[path.length - 1]);
                    o.setDataMapping(true);
                    o.setOperationId(attributeId);
                    o.setOperationContext(PathUtil.toDisplayString(path));
                    if (mapping != null) {
                        HashId targetId = null;
                        // The target column hash comes from the object hash for type 109 and from
                        // system attribute 6 for type 409.
                        if (mInfo.getType() == 109) {
                            targetId = ((RepositoryInternal) services.getRepository()).getObjectHash(sessionHandle, attributeId);
                        } else {
                            Attribute attribute = services.getRepository().getSystemAttribute(sessionHandle, attributeId, 6);
                            targetId = HashId.deserialize((attribute != null) ? attribute.getValue() : null);
                        }

                        if (targetId != null) {
                            // The first column map whose target id equals the hash supplies text
                            // and description; with no match both stay unset.
                            for (QueryColumnMap columnMap : mapping.getFeatureMappings()) {
                                if (targetId.equals(columnMap.getTargetColumn().getId())) {
                                    if (columnMap.getExpression() != null) {
                                        o.setOperationText(columnMap.getExpression().getOperation());
                                    }
                                    o.setOperationDescription(columnMap.getDescription());
                                    break;
                                }
                            }
                        }
                    }
                    allInfo.add(o);
                }

            }

        }

        if (!semanticModelMap.isEmpty()) {
            TreeMap<ObjectIdentifier, Entity> semanticModels = new TreeMap<ObjectIdentifier, Entity>();

            for (ObjectIdentifier attributeId : attributeIds) {
                ObjectIdentifier semanticModelId = semanticModelMap.get(attributeId);
                if (semanticModelId != null) {
                    // Semantic models are cached by content id, so several ids in one model share
                    // a single entity fetch.
                    ObjectIdentifier rootId = services.getRepository().getContentId(sessionHandle, semanticModelId);
                    Entity semanticModel = semanticModels.get(rootId);

                    if (semanticModel == null) {
                        semanticModel = services.getRepository().getMirEntity(sessionHandle, rootId, null);
                        semanticModels.put(rootId, semanticModel);
                    }
                    LineageOperationInfo o = new LineageOperationInfo();
                    o.setEntity(semanticModel);
                    Entity[] path = (Entity[]) services.getRepository().getTechnicalEntityPath(sessionHandle, semanticModel.getId());
                    o.setOperationContext(PathUtil.toDisplayString(path));
                    o.setSemanticMapping(true);
                    allInfo.add(o);
                }

            }
        }

        // Sized exactly to the collected infos; ids that produced no info leave no slot.
        info = new LineageOperationInfo[allInfo.size()];
        info = allInfo.toArray(info);
        return info;

    }

    /**
     * Describes an operation in a summary model: finds the parent of the entity's root model among
     * originalModelId's contexts, resolves the synchronized internal content for that pair, and
     * for root models of type 301 or 406 sets a target entity, the ETL flag and system attribute
     * 17 as context. Operation id, name, text and description are copied from entity even when no
     * target is found.
     */
    private LineageOperationInfo getSummaryMapInfo(SessionHandle sessionHandle, ObjectIdentifier originalModelId, Entity entity, boolean useBusinessTarget) throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            LineageOperationInfo operationInfo = new LineageOperationInfo();
            ObjectIdentifier rootVersion = services.getRepository().getRootModelId(sessionHandle, entity.getId());
            ObjectIdentifier sourceVersion = null;
            // A null originalModelId falls back to the entity's own root model.
            if (originalModelId == null) {
                originalModelId = rootVersion;
            }
            for (ContextInfo cId : services.getRepository().getContextInfo(sessionHandle, originalModelId, true)) {
                // If several contexts match, the last one with a parent decides sourceVersion.
                if (cId.equals(rootVersion) && cId.getParentId() != null) {
                    sourceVersion = services.getRepository().getVersionId(sessionHandle, cId.getParentId());
                }
            }
            // find synchronized equivalent
            ObjectIdentifier rootId = services.getRepository().getVersionId(sessionHandle, rootVersion);
            ObjectIdentifier targetId = services.getRepository().getInternalContentId(sessionHandle, rootId, sourceVersion);
            if (targetId != null) {
                LineageEntity target = null;
                ModelInfo rootModelInfo = getModelType(sessionHandle, rootId);

                if (rootModelInfo.getType() == 301) {
                    // get entity
                    String externalIdString = entity.getStringValue(AttributeSystemType.EXTERNAL_ID);
                    if (!externalIdString.isEmpty()) {
                        // For type 301 the external id string is parsed as the object id inside
                        // the target model, so "42" with target model m gives the identifier (m,
                        // 42).
                        targetId = new ObjectIdentifier(targetId.getModelId(), Integer.valueOf(externalIdString).intValue());
                        if (useBusinessTarget) {
                            ObjectIdentifier businessTargetId = services.getRepository().getContentModelId(sessionHandle, targetId);
                            if (businessTargetId != null) {
                                targetId = businessTargetId;
                            }
                        }
                        target = getSingleEntity(sessionHandle, targetId, null, useBusinessTarget);
                    }
                } else if (rootModelInfo.getType() == 406) {
                    // For type 406 the business lookup starts from the root model info and the
                    // technical one from targetId.
                    target = getSingleEntity(sessionHandle, useBusinessTarget ? rootModelInfo : targetId, null, useBusinessTarget);
                }
                if (target != null) {
                    operationInfo.setEntity(target);
                    operationInfo.setEtl(true);
                    Attribute attribute = services.getRepository().getSystemAttribute(sessionHandle, rootModelInfo, 17);
                    if (attribute != null) {
                        operationInfo.setOperationContext(attribute.getValue());
                    }
                }
            }
            operationInfo.setOperationId(entity.getId());
            operationInfo.setOperationName(entity.getName());
            operationInfo.setOperationText(entity.getStringValue(AttributeSystemType.OPERATION));
            operationInfo.setOperationDescription(entity.getStringValue(AttributeSystemType.DESCRIPTION));
            return operationInfo;
        } catch (ServiceException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Builds operation info for a link entity that has stored lineage links, returning null when
     * it has none. Links in models of type 401, 402 or 403 report the mapping's content entity
     * with a semantic or data mapping flag. Other links report the external-id target, or else the
     * destination of the first stored link, and give null when that target is not found.
     */
    private LineageOperationInfo getMapInfo(SessionHandle sessionHandle, Entity entity, boolean businessEntity)
        throws AuthenticationException, AuthorizationException, ServiceException,
        ServiceException {
        LineageOperationInfo operationInfo = null;
        EditableLineageLink[] links = getLineageLinks(entity.getId());
        if (links == null) {
            return null;
        }
        String operation = entity.getStringValue(AttributeSystemType.OPERATION);
        String description = entity.getStringValue(AttributeSystemType.DESCRIPTION);

        // check if the operation belongs to a mapping model
        ModelInfo linkModelInfo = getModelType(sessionHandle, entity.getId());
        if (linkModelInfo != null) {
            int type = linkModelInfo.getType();
            if (type == 401 || type == 402
                || type == 403) {
                ObjectIdentifier mappingVersionId = services.getRepository().getVersionId(sessionHandle,
                    linkModelInfo);
                ObjectIdentifier targetEntityId = services.getRepository().getContentId(sessionHandle,
                    mappingVersionId);
                LineageEntity target = getSingleEntity(sessionHandle, targetEntityId, null,
                    businessEntity);
                operationInfo = new LineageOperationInfo();
                operationInfo.setEntity(target);
                operationInfo.setOperationContext(PathUtil
                    .toDisplayString((Entity[]) services.getRepository().getTechnicalEntityPath(
                        sessionHandle, targetEntityId)));
                operationInfo.setOperationText(operation);
                operationInfo.setOperationDescription(description);
                // Type 403 sets the semantic mapping flag; 401 and 402 set the data mapping flag.
                if (type == 403) {
                    operationInfo.setSemanticMapping(true);
                } else {
                    operationInfo.setDataMapping(true);
                }
                return operationInfo;
            }
        }
        ObjectIdentifier targetEntityId = null;
        String context = null;
        String externalIdString = entity.getStringValue(AttributeSystemType.EXTERNAL_ID);
        // An external id names the target inside the link entity's own model and also supplies the
        // display path; without one, no context is set.
        if (!externalIdString.isEmpty()) {
            targetEntityId = new ObjectIdentifier(entity.getId().getModelId(),
                Integer.valueOf(externalIdString).intValue());
            context = PathUtil.toDisplayString((Entity[]) services.getRepository()
                .getTechnicalEntityPath(sessionHandle, targetEntityId));
        } else {
            // Only the first stored link's destination is used when there is no external id.
            targetEntityId = links[0].getDestinationNode();
        }
        LineageEntity target = getSingleEntity(sessionHandle, targetEntityId, new AttributeType[]
        { AttributeSystemType.NAME, AttributeSystemType.PHYSICAL_NAME }, businessEntity);
        if (target != null) {
            operationInfo = new LineageOperationInfo();
            operationInfo.setEntity(target);
            if (context != null) {
                operationInfo.setOperationContext(context);
            }
            operationInfo.setOperationName(entity.getName());
            operationInfo.setOperationId(entity.getId());
            operationInfo.setOperationText(operation);
            operationInfo.setOperationDescription(description);
        }
        return operationInfo;
    }

    /**
     * Retrieve the model information for the correct version.
     *
     * @param sessionHandle the handle of the current session
     * @param versionId     the version of interest
     * @return a ModelInfo object describing the model
     */
    @Override
    protected ModelInfo getContentType(SessionHandle sessionHandle, ObjectIdentifier versionId) {
        try {
            // For a multi-model, the model info of its represented version replaces it when one
            // exists. Any lookup failure or null result falls back to a bare ModelInfo for
            // versionId, so this method never returns null or throws.
            ModelInfo result = services.getRepository().getModelInfo(sessionHandle, versionId);
            if (result != null && result._isMultiModel()) {
                ObjectIdentifier id = services.getRepository().getRepresentedVersion(sessionHandle, versionId);
                if (id != null) {
                    result = services.getRepository().getModelInfo(sessionHandle, id);
                }
            }
            if (result != null) {
                return result;
            }
        } catch (AuthenticationException | AuthorizationException | ServiceException e) {
            // fall back to a bare model info
        }
        // Reached after a null lookup or any of the caught exceptions.
        return new ModelInfo(versionId);
    }

    /**
     * Chooses DATA_IMPACT for a type 302 version when its non-semantic supplier connections exist
     * and all have usage 0; a non-semantic connection with any other usage, or none at all, gives
     * DATA_LINEAGE. Example: usages 0 and 0 give impact, 0 and 2 give lineage; semantic
     * connections are ignored.
     */
    public TraceType getDefaultTraceType(SessionHandle sessionHandle, ObjectIdentifier versionId, ObjectIdentifier modelId)
        throws AuthenticationException, AuthorizationException, ServiceException {
        ModelInfo modelInfo = services.getRepository().getModelInfo(sessionHandle, versionId);
        if (modelInfo != null && modelInfo.getType() == 302) {
            ObjectIdentifier rootId = services.getRepository().getRootContentId(sessionHandle, modelId);
            Collection<ConfigConnection> strategies = (Collection<ConfigConnection>) (Collection) services.getConfiguration()
                .listSupplierOfConfigConnections(sessionHandle, versionId, rootId);
            boolean confImpact = false;
            for (ConfigConnection st : strategies) {
                if (!st.isSemantic()) {
                    if (st.getConnectionUsage() == 0) {
                        confImpact = true;
                    } else {
                        confImpact = false;
                        break;
                    }
                }
            }
            if (confImpact) {
                return TraceType.DATA_IMPACT;
            }
        }
        return TraceType.DATA_LINEAGE;
    }

    /**
     * Finds objects linked to objectId across physical semantic connections under a type 302 root.
     * A type 107 object looks at supplier connections and collects client store versions; a type
     * 101 object looks at its own connections and collects supplier versions. Only connected,
     * semantic connections named "Physical Semantic Connection" with a stitching id count. Any
     * other root or object type returns an empty set.
     */
    public Collection<ObjectIdentifier> resolveSemanticObject(SessionHandle sessionHandle, ObjectIdentifier rootId, ObjectIdentifier objectId)
        throws AuthenticationException, AuthorizationException, ServiceException {
        ArrayList<ContextInfo> rootContexts = new ArrayList<ContextInfo>();
        ModelInfo modelInfo = services.getRepository().getModelInfo(sessionHandle, rootId);
        boolean physical = false;
        boolean logical = false;
        if (modelInfo.getType() == 302) {
            ObjectIdentifier modelVersionId = services.getRepository().getVersionId(sessionHandle, objectId);
            ModelInfo objectModelInfo = services.getRepository().getModelInfo(sessionHandle, modelVersionId);
            TreeSet<ObjectIdentifier> semanticContextIds = new TreeSet<ObjectIdentifier>();
            ArrayList<Integer> stitchingIds = new ArrayList<Integer>();
            if (objectModelInfo.getType() == 107) {
                logical = true;
                Collection<ConfigConnection> connections = (Collection<ConfigConnection>) (Collection) services.getConfiguration()
                    .listSupplierOfConfigConnections(sessionHandle, rootId, modelVersionId);
                for (ConfigConnection connection : connections) {
                    if (!connection.isConnected() || !connection.isSemantic() || connection.getStitchingId() == null) {
                        continue;
                    }
                    if (!connection.getName().equals("Physical Semantic Connection")) {
                        continue;
                    }
                    ConfigContent content = services.getConfiguration().getStoreInfo(sessionHandle, rootId,
                        connection.getClientConfigContentId());
                    stitchingIds.add(Integer.valueOf(connection.getStitchingId().getObjectId()));
                    semanticContextIds.add(content.getVersionId());
                }
            } else if (objectModelInfo.getType() == 101) {
                physical = true;
                ConfigConnection[] connections = services.getConfiguration().getConnections(sessionHandle, rootId, modelVersionId);
                for (ConfigConnection connection : connections) {
                    if (!connection.isConnected() || !connection.isSemantic() || connection.getStitchingId() == null) {
                        continue;
                    }
                    if (!connection.getName().equals("Physical Semantic Connection")) {
                        continue;
                    }
                    stitchingIds.add(Integer.valueOf(connection.getStitchingId().getObjectId()));
                    semanticContextIds.add(connection.getSupplierVersionId());
                }
            }
            if (!semanticContextIds.isEmpty()) {
                // The object's own model joins the contexts so the trace can reach the object
                // itself.
                semanticContextIds.add(modelVersionId);
                // A synthetic root context built from the 302 model carries every collected
                // stitching id; each collected model becomes a child context with no stitching
                // ids.
                ContextInfo semanticRoot = new ContextInfo(modelInfo);
                semanticRoot.setStitchingIds(ArrayUtil.toIntArray(stitchingIds));
                rootContexts.add(semanticRoot);
                for (ObjectIdentifier id : semanticContextIds) {
                    ContextInfo physicalInfo = new ContextInfo(services.getRepository().getModelInfo(sessionHandle, id), new int[0]);
                    physicalInfo.setParentId(semanticRoot);
                    rootContexts.add(physicalInfo);
                }

            }

        }
        TreeSet<ObjectIdentifier> objectIds = new TreeSet<ObjectIdentifier>();
        if (!rootContexts.isEmpty()) {
            TreeMap<ObjectIdentifier, EditableLineageNode> candidates = new TreeMap<ObjectIdentifier, EditableLineageNode>();
            // Definition ids {1} are passed only for physical objects and restriction ids {1} only
            // for logical ones, with traceForward false; candidates collects the traced nodes by
            // id.
            TraceLineage traceLineage = new TraceLineage(Collections.singleton(objectId), rootContexts.toArray(new ContextInfo[rootContexts.size()]),
                physical ? new byte[] { 1 } : new byte[0], logical ? new byte[] { 1 } : new byte[0], false, candidates);
            lineageDataSource.executeStatement(traceLineage);
            // Only the node for objectId itself is examined; other traced nodes are ignored.
            EditableLineageNode node = candidates.get(objectId);
            if (node != null) {
                @SuppressWarnings("unchecked")
                Iterator<EditableLineageLink> links = node.getSourceOfLinkIterator();
                // Both directions are read: destinations of links the node is source of and
                // sources of links it is destination of, deduplicated by the TreeSet.
                while (links.hasNext()) {
                    objectIds.add(links.next().getDestinationNode());
                }
                links = node.getDestinationOfLinkIterator();
                while (links.hasNext()) {
                    objectIds.add(links.next().getSourceNode());
                }
            }
        }
        return objectIds;
    }
}
