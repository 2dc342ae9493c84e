/*
 * Stores and reads semantic links between objects of a mapping's source and destination models,
 * serving the editor views, the reports and CSV import and export. getModelVersions turns the
 * mapping version's connections into MappingDesignModelVersion records, and most operations first
 * pick the source or destination record from that array with getModelVersion. An object end is
 * kept as a SemanticObjectIdentifier: a content id plus a hash id whose path string is filled in
 * by generateHashId. resolveObjects later maps these back to live entities by hash. Edits such as
 * createSemanticMap, removeSemanticMapByHash and importCSV check write permission with
 * canUpdateObject, run their statements on the MappingDataSource inside Transaction instances, and
 * keep the connection service's lineage cache in step for each stitching link between the two
 * model versions.
 */
package MITI.server.services.mapping.editor.impl;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMappingImpl.MPPNG;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.util.HashUtil;
import MITI.sdk.util.PathUtil;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;
import MITI.server.services.mapping.editor.MappingConstants;
import MITI.server.services.mapping.editor.SemanticIdentifier;
import MITI.server.services.mapping.editor.SemanticMappingEditor;
import MITI.server.services.mapping.editor.SemanticReportMappingMultimodelObject;
import MITI.server.services.mapping.editor.SemanticReportMappingObject;
import MITI.server.services.mapping.impl.MappingDataSource;
import MITI.server.services.mapping.impl.statement.semantic.CreateSemanticLink;
import MITI.server.services.mapping.impl.statement.semantic.DeleteSemanticLinks;
import MITI.server.services.mapping.impl.statement.semantic.GetSemanticLinks;
import MITI.server.services.mapping.impl.statement.semantic.ListSemanticLinks;
import MITI.server.services.mapping.impl.statement.semantic.MultimodelReport;
import MITI.server.services.mapping.impl.statement.semantic.SetSemanticLastUpdateTime;
import MITI.server.services.mapping.impl.statement.semantic.UpdateSemanticLink;
import MITI.server.services.operation.internal.OperationThread;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.contents.ContentType;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.EscapedStringTokenizer;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVReader;
import MITI.util.csv.CSVWriter;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Array;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SemanticMappingEditorImpl implements SemanticMappingEditor {
    
    /**
     * Separator between elements in the entity paths this class serializes, parses and builds from
     * CSV columns.
     */
    private static final char PATH_SEPARATOR = '/';
    /**
     * Escape character passed with PATH_SEPARATOR to EscapedStringTokenizer, so a separator inside
     * a name is not read as a path break.
     */
    private static final char ESCAPE_SYMBOL = '\\';
    /**
     * Wraps the MIRDataSource given to the constructor; every semantic link statement and
     * transaction in this class runs through it.
     */
    private MappingDataSource ds;
    private Services services;
        
    /**
     * Keeps the service registry for repository, connection and authorization calls, and wraps the
     * raw data source in a MappingDataSource.
     */
    public SemanticMappingEditorImpl(Services services, MIRDataSource ds) {
        this.services = services;
        this.ds = new MappingDataSource(ds);
    }
    
    @Override
    public void createSemanticMap(final SessionHandle sessionId, final ObjectIdentifier mappingVersionId, final ObjectIdentifier sourceObjectId,
            final ObjectIdentifier destinationObjectId) throws ServiceException, AuthenticationException, AuthorizationException {
        
        // Permission is checked before any lookup, so a caller without write access fails before
        // any link or cache is touched.
        canUpdateObject(sessionId, mappingVersionId);
        
        // The versions are loaded once and both ends are taken from the same array; either end is
        // null when the mapping has no connection for that side.
        MappingDesignModelVersion[] versions = getModelVersions(sessionId, mappingVersionId, null);
        final MappingDesignModelVersion srcModelVersion = getModelVersion(versions, true);
        final MappingDesignModelVersion dstModelVersion = getModelVersion(versions, false);
        
        // Each end becomes a hash id, a serialized business path and a content id, all computed in
        // the context of that side's model version.
        final SemanticObjectIdentifier srcId = getSemanticObjectIdentifier(sessionId, sourceObjectId, srcModelVersion);
        final SemanticObjectIdentifier dstId = getSemanticObjectIdentifier(sessionId, destinationObjectId, dstModelVersion);
        // The model info check below runs only when the destination end has no content id and the
        // destination side is absent or a multimodel.
        if (dstId.getContentId() == null) {
            if (dstModelVersion == null || ContentType.isMultiModel(dstModelVersion.getContentType())) {
                // check if it is multimodel connection
                ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, destinationObjectId);
                // Linking is refused when the destination object's model info says it is not a
                // multimodel.
                if (modelInfo != null && !modelInfo._isMultiModel()) {
                    throw new ServiceException("Cannot semantically link objects from the multimodel that doesn't have property 'Native Id'.");
                }
            }
        }
        
        // Link creation, lineage cache updates and the time stamps run inside one Transaction on
        // the mapping data source.
        Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
                // Stores the pair of semantic ids under the mapping version's object id.
                executeStatement(new CreateSemanticLink(srcId, dstId, mappingVersionId.getObjectId()));
                if (dstModelVersion != null) {
                    // The lineage cache is keyed by the caller's original object ids, not by the
                    // semantic ids. It is updated only when a destination version exists, once for
                    // every stitching link between the source and destination versions of this
                    // mapping.
                    for (ObjectIdentifier stitchingLinkId :
                        services.getConnection().getStitchingIds(sessionId, srcModelVersion.getModelVersionId(), 
                                dstModelVersion.getModelVersionId(), mappingVersionId.serialize())) {
                        // update lineage cache for stitching links
                        ((ConnectionInternal) services.getConnection()).addToLineageCache(sessionId, stitchingLinkId, 
                                sourceObjectId, destinationObjectId, (byte) 1);
                    }
                    // For a multimodel destination, the last semantic update time is recorded
                    // against the destination end's content id.
                    if (ContentType.isMultiModel(dstModelVersion.getContentType())) {
                        executeStatement(new SetSemanticLastUpdateTime(mappingVersionId.getObjectId(), dstId.getContentId()));
                    }
                }
                // Marks the mapping version as modified inside the same transaction as the link
                // change.
                updateLastModificationTime(mappingVersionId);
                return null;
            }
        };
        ds.executeTransaction(transaction);
    }

    /**
     * There is no permission check here because removeSemanticMapByHash does it. The ends are
     * converted to SemanticIdentifier values, with content id 0 when an end has none, and the
     * lineage cache is cleaned only after the delete transaction has run.
     */
    @Override
    public void removeSemanticMap(SessionHandle sessionId, ObjectIdentifier mappingVersionId, ObjectIdentifier sourceObjectId, 
            ObjectIdentifier destinationObjectId) throws ServiceException, AuthenticationException, AuthorizationException {
        MappingDesignModelVersion[] versions = getModelVersions(sessionId, mappingVersionId, null);
        MappingDesignModelVersion srcModelVersion = getModelVersion(versions, true);
        MappingDesignModelVersion dstModelVersion = getModelVersion(versions, false);
        
        SemanticObjectIdentifier srcId = getSemanticObjectIdentifier(sessionId, sourceObjectId, getModelVersion(versions, true));
        SemanticObjectIdentifier dstId = getSemanticObjectIdentifier(sessionId, destinationObjectId, getModelVersion(versions, false));
        removeSemanticMapByHash(sessionId, mappingVersionId, objectId2SemanticId(srcId), objectId2SemanticId(dstId));
        
        for (ObjectIdentifier stitchingLinkId : 
            services.getConnection().getStitchingIds(sessionId, srcModelVersion.getModelVersionId(), 
                    dstModelVersion.getModelVersionId(), mappingVersionId.serialize())) {
            // clean lineage cache for stitching links
            ((ConnectionInternal) services.getConnection()).removeFromLineageCache(sessionId, stitchingLinkId, 
                    sourceObjectId, destinationObjectId, (byte) 1);
        }
    }
    
    /**
     * Deletes every stored link that matches the source and destination identifiers under this
     * mapping version. Callers that hold only hashes, for example from a report, can remove links
     * without resolving live objects.
     */
    @Override
    public void removeSemanticMapByHash(final SessionHandle sessionId, final ObjectIdentifier mappingVersionId, 
            final SemanticIdentifier srcId, final SemanticIdentifier dstId) throws ServiceException, AuthorizationException, AuthenticationException {
        
        canUpdateObject(sessionId, mappingVersionId);
        Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
                executeStatement(new DeleteSemanticLinks(srcId, dstId, mappingVersionId.getObjectId()));
                // A content id of 0 is what objectId2SemanticId gives an end without content, so
                // only ends with a positive content id get a last update stamp. The stamp is built
                // with the root model id.
                if (dstId.getContentId() > 0) {
                    executeStatement(new SetSemanticLastUpdateTime(mappingVersionId.getObjectId(), new ObjectIdentifier(Repository.ROOT.getModelId(), dstId.getContentId())));
                }
                updateLastModificationTime(mappingVersionId);
                return null;
            }
        };
        ds.executeTransaction(transaction);
    }

    /**
     * Returns the business parent of an object as an unmapped MappingObject, or null when the
     * object cannot be placed in the chosen side's version. Example: a path [Root, Schema, Table]
     * gives Schema, while a one-element path gives null.
     */
    @Override
    public MappingObject getParent(final SessionHandle sessionId, final ObjectIdentifier mappingVersionId, ObjectIdentifier modelObjectId, boolean fromSource) 
            throws AuthenticationException, AuthorizationException, ServiceException {
        Entity parentObject = null;
        MappingDesignModelVersion modelVersion = getModelVersion(sessionId, mappingVersionId, fromSource);
        // The object is first translated into the model of the side's version, since the caller's
        // id may belong to another version or to a content inside a multimodel.
        ObjectIdentifier rootObjectId = resolveObjectId(sessionId, modelObjectId, modelVersion);
        if (rootObjectId == null || modelVersion == null || modelVersion.getModelVersionId() == null) {
            return null;
        }

        ObjectIdentifier rootId = services.getRepository().getRootModelId(sessionId, modelVersion.getModelVersionId());
        Entity[] entityPath = services.getRepository().getBusinessEntityPath(sessionId, rootId, rootObjectId, true);
        if (entityPath != null && entityPath.length > 1) {
            parentObject = entityPath[entityPath.length - 2];
        }
        // A parent whose system type is the one getModelVersions gives to its connection entities
        // is not returned.
        if (parentObject != null && isMappingExposable(parentObject)) {
            return new MappingObject(
                            MappingEntity.create(parentObject), 
                            null,
                            MappingObject.MAPPING_STATE.NOT_MAPPED);
        }
        
        return null;
    }

    /**
     * Lists the children of an object, marks each with its mapping state and the objects it maps
     * to on the other side, and returns them sorted.
     */
    @Override
    public MappingObject[] list(final SessionHandle sessionId, final ObjectIdentifier mappingVersionId, ObjectIdentifier modelObjectId, final int groupId,
            final boolean fromSource) throws AuthenticationException, AuthorizationException, ServiceException {
        final Map<ObjectIdentifier, MappingObject> result = new HashMap<ObjectIdentifier, MappingObject>();
        final List<MappingObject> other = new LinkedList<MappingObject>();
        Relationship[] children;
        // A non-zero groupId lists the members of that group through a synthetic EntityType with
        // system type -1, on a single page of Integer.MAX_VALUE rows.
        if (groupId != 0) {
            EntityType groupType = new EntityType();
            groupType.setSystemType(-1);
            groupType.setId(groupId);
            children = services.getRepository().listBusinessGroupRelationships(sessionId, modelObjectId,
                    groupType, null, null, new Page(Integer.MAX_VALUE, 0, 0));
        } else {
            children = services.getRepository().listBusinessRelationships(sessionId, modelObjectId, new AttributeType[] { new AttributeType(4) });
        }
        for (Relationship rel : children) {
            Entity modelObject = rel.getEntity();
            // Children with system type -1 go into a separate list that is never matched against
            // links, so they always stay NOT_MAPPED.
            if (modelObject.getEntityType().getSystemType() != -1) {
                result.put(modelObject.getId(), new MappingObject(
                            MappingEntity.create(modelObject), null, MappingObject.MAPPING_STATE.NOT_MAPPED));                
            } else {
                other.add(new MappingObject(
                            MappingEntity.create(modelObject), null, MappingObject.MAPPING_STATE.NOT_MAPPED));                
            }
        }
        // The link query runs only when there is at least one mappable child.
        if (result.size() > 0) {
            MappingDesignModelVersion modelVersion = getModelVersion(sessionId, mappingVersionId, fromSource);
            ObjectIdentifier contentId = null;
            if (modelVersion != null && modelVersion.getModelVersionId() != null) {
                // A content id is passed only when the listed object's model differs from the
                // side's version, for example an object inside a multimodel content.
                if (modelVersion.getModelVersionId().getObjectId() != modelObjectId.getModelId()) {
                    contentId = getContentId(sessionId, modelObjectId, modelVersion);
                }
            }
            ListSemanticLinks stmt = new ListSemanticLinks(mappingVersionId.getObjectId(), contentId, result.keySet().toArray(new ObjectIdentifier[result.size()]), fromSource);
            ds.executeStatement(stmt);
            // The two arrays are swapped, so srcIds is always the side being listed and dstIds the
            // opposite side, whatever fromSource is.
            SemanticObjectIdentifier[] srcIds = fromSource ? stmt.getSources() : stmt.getDestinations();
            SemanticObjectIdentifier[] dstIds = fromSource ? stmt.getDestinations() : stmt.getSources();
            // Fills in the entity of each opposite-side identifier; an identifier whose content
            // cannot be placed is left as it was.
            resolveObjects(sessionId, mappingVersionId, dstIds, !fromSource);
            // Sources and destinations are paired by index, and the shorter array bounds the loop.
            for (int i = 0; (i < srcIds.length) && (i < dstIds.length); ++i) {
                // Services are accessed outside the transaction.
                Entity srcEntity = srcIds[i].getEntity();
                MappingEntity dstEntity = dstIds[i].getEntity();
                if (srcEntity != null) {
                    MappingObject srcMapObject = result.get(srcEntity.getId());
                    if (srcMapObject != null) {
                        if (dstEntity != null) {
                            srcMapObject.addMappedElements(null, MappingEntity.create(dstEntity));
                            // State moves from NOT_MAPPED to COMPLETELY_MAPPED only on the first
                            // resolved target. Once any target is unresolved the state stays
                            // UNRESOLVED, even if a later target resolves.
                            if (srcMapObject.getMappingState() == MappingObject.MAPPING_STATE.NOT_MAPPED) {
                                srcMapObject.setMappingState(MappingObject.MAPPING_STATE.COMPLETELY_MAPPED);
                            }
                        } else {
                            srcMapObject.setMappingState(MappingObject.MAPPING_STATE.UNRESOLVED);
                        }
                    }
                }
            }
        }
        // Entities with system type 5 or 10 sort before all others, and ties are broken by name.
        // Example: "b" of type 5 comes before "a" of type 3, and "a" of type 3 comes before "c" of
        // type 3.
        Comparator<MappingObject> comperator = new Comparator<MappingObject>() {
            @Override
            public int compare(MappingObject o1, MappingObject o2) {
                EntityType type1 = o1.getModelObject().getEntityType();
                EntityType type2 = o2.getModelObject().getEntityType();
                boolean isType1shared = type1 != null && (type1.getSystemType() == 5 || 
                                                          type1.getSystemType() == 10);
                boolean isType2shared = type2 != null && (type2.getSystemType() == 5 || 
                                                          type2.getSystemType() == 10);
                if (isType1shared == isType2shared) {
                    return o1.getModelObject().getName().compareTo(o2.getModelObject().getName());
                }
                return isType1shared ? -1 : 1;
            }
        };
        // Unmapped group entries and mapped children are merged into one array before sorting, so
        // their order in the list does not matter.
        other.addAll(result.values());
        MappingObject[] ret = other.toArray(new MappingObject[other.size()]);
        Arrays.sort(ret, comperator);
        return ret;
    }

    @Override
    public void addModelToMapping(SessionHandle sessionId, ObjectIdentifier mappingVersionId, ObjectIdentifier modelObjectId, boolean fromSource) 
            throws ServiceException, AuthenticationException, AuthorizationException {
        // The new connection is created under the mapping version's root model, as source or
        // destination according to fromSource.
        canUpdateObject(sessionId, mappingVersionId);
        ObjectIdentifier rootId = services.getRepository().getRootModelId(sessionId, mappingVersionId);
        ((RepositoryInternal) services.getRepository()).createConnection(sessionId, rootId, modelObjectId, 0, fromSource);        
    }
    
    @Override
    public void removeConnection(SessionHandle sessionId, ObjectIdentifier mappingVersionId, String name) 
            throws ServiceException, AuthenticationException, AuthorizationException {
        // Every source or destination technical relationship of the mapping root whose entity has
        // the given name is deleted, not just the first one.
        canUpdateObject(sessionId, mappingVersionId);
        ObjectIdentifier rootId = services.getRepository().getRootModelId(sessionId, mappingVersionId);
        Relationship[] aspects = services.getRepository().listTechnicalRelationships(sessionId, rootId, null);
        for (Relationship aspect : aspects) {
            if (aspect.getRelationshipType().getId() == MappingConstants.SOURCE || aspect.getRelationshipType().getId() == MappingConstants.DESTINATION) {
                if (name.equals(aspect.getEntity().getName())) {
                    ((RepositoryInternal) services.getRepository()).deleteConnection(sessionId, aspect.getEntity().getId(), false);
                }
            }
        }
    }

    /**
     * Returns one MappingObject for each given object that has at least one stored link on the
     * chosen side; objects without links are absent from the result.
     */
    @Override
    public MappingObject[] getMaps(final SessionHandle sessionId, final ObjectIdentifier mappingVersionId, final ObjectIdentifier[] modelObjectId, String name, 
            final boolean fromSource) throws AuthenticationException, AuthorizationException, ServiceException {
        if (modelObjectId == null || modelObjectId.length == 0) {
            return new MappingObject[0];
        }
        // The content id is derived from the first id only and applied to the whole batch, so all
        // ids are expected to share one content.
        ObjectIdentifier contentId = getContentId(sessionId, modelObjectId[0], getModelVersion(sessionId, mappingVersionId, fromSource));             
        ListSemanticLinks stmt = new ListSemanticLinks(mappingVersionId.getObjectId(), contentId, modelObjectId, fromSource);
        ds.executeStatement(stmt);
        SemanticObjectIdentifier[] srcIds = fromSource ? stmt.getSources() : stmt.getDestinations();
        SemanticObjectIdentifier[] dstIds = fromSource ? stmt.getDestinations() : stmt.getSources();        
        resolveObjects(sessionId, mappingVersionId, dstIds, !fromSource);        
        Map<ObjectIdentifier, MappingObject> resultMap = new HashMap<ObjectIdentifier, MappingObject>();
        for (int i = 0; (i < srcIds.length) && (i < dstIds.length); ++i) {
            // Services are accessed outside the transaction.
            Entity srcEntity = srcIds[i].getEntity();
            MappingEntity entity = dstIds[i].getEntity();
            if (srcEntity != null) {
                MappingObject srcMapObject = resultMap.get(srcEntity.getId());
                // A new entry starts COMPLETELY_MAPPED when its first target resolved, otherwise
                // UNRESOLVED; each later unresolved target forces UNRESOLVED.
                if (srcMapObject == null) {
                    srcMapObject = new MappingObject(
                            MappingEntity.create(srcEntity), 
                            null,
                            entity != null ? MappingObject.MAPPING_STATE.COMPLETELY_MAPPED : MappingObject.MAPPING_STATE.UNRESOLVED);
                    resultMap.put(srcEntity.getId(), srcMapObject);
                }
                if (entity != null) {
                    srcMapObject.addMappedElements(null, MappingEntity.create(entity));                    
                } else {
                    srcMapObject.setMappingState(MappingObject.MAPPING_STATE.UNRESOLVED);
                }
            }
        }
        return resultMap.values().toArray(new MappingObject[resultMap.size()]);
    }

    /**
     * Builds the breadcrumb from the root of the side's version down to the object, with an
     * optional group element appended.
     */
    @SuppressWarnings("unchecked")
    @Override
    public MappingEntity[] getObjectPath(SessionHandle sessionId, ObjectIdentifier mappingVersionId, ObjectIdentifier modelObjectId,
            int groupId, boolean fromSource) throws AuthenticationException, AuthorizationException, ServiceException {
        List<Entity> result = new ArrayList<Entity>();
        MappingDesignModelVersion modelVersion = getModelVersion(sessionId, mappingVersionId, fromSource);
        if (modelVersion != null && modelVersion.getModelVersionId() != null) {
            ObjectIdentifier rootId = services.getRepository().getRootModelId(sessionId, modelVersion.getModelVersionId());
            Entity[] objectPath = services.getRepository().getBusinessEntityPath(sessionId, rootId, modelObjectId, true);
            result.addAll(Arrays.asList(objectPath));
        } else if (modelVersion != null) {
            return new MappingEntity[] { 
                    MappingEntity.create(modelVersion.getConnectionEntity()) 
                };
        }
        // The group is appended as a synthetic entity that carries the object's own id and system
        // type -1, which serializeEntityPathToString skips.
        if (groupId != 0) {
            Entity group = new Entity();
            group.setId(modelObjectId);
            group.setName(RepositoryProfiles.getGroupName(groupId));
            EntityType groupType = new EntityType();
            groupType.setSystemType(-1);
            groupType.setId(groupId);
            group.setEntityType(groupType);
            result.add(group);
        }
        MappingEntity[] ret = new MappingEntity[result.size()];
        int i = 0;
        for (Entity obj : result) {
            ret[i++] = MappingEntity.create(obj);
        }
        return ret;
    }

    /**
     * Points the named connection at another model and carries the existing links over to it.
     * Nothing happens when no connection has that name or when it already points at the new
     * content.
     */
    @Override
    public void replaceModel(final SessionHandle sessionId, final ObjectIdentifier mappingVersionId, ObjectIdentifier modelId, String name) 
        throws ServiceException, AuthenticationException, AuthorizationException {
        canUpdateObject(sessionId, mappingVersionId);
        
        // update old aspect to new version. The update is done without update statements if the old version is the same as the new one.
        final ObjectIdentifier newModelId = services.getRepository().getContentId(sessionId, modelId);
        final ObjectIdentifier mappingModelId = services.getRepository().getRootModelId(sessionId, mappingVersionId);
        Collection<Connection> connections = ((RepositoryInternal)  services.getRepository()).listConnections(sessionId, mappingModelId);
        for (final Connection connection : connections) {
            // Only the first matching connection is processed, because the method returns right
            // after handling it.
            if (name.equals(connection.getName()) && !newModelId.equals(connection.getContentId())) {
                // Delete and re-create run in one transaction. A usage of 0 re-creates the
                // connection as source, and any other usage as destination.
                Transaction<Void> transaction = new Transaction<Void>() {
                    @Override
                    protected Void run(MIRConnection conn) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
                        ((RepositoryInternal)  services.getRepository()).deleteConnection(sessionId, connection.getId(), false);
                        ((RepositoryInternal)  services.getRepository()).createConnection(sessionId, mappingModelId, newModelId, 0, connection.getUsage() == 0);
                        return null;
                    }
                };
                ds.executeTransaction(transaction);
                // The old version is looked up from the content id captured in the connection
                // object before the delete, so it still refers to the replaced model.
                ObjectIdentifier oldVersionId = services.getRepository().getDefaultOrLatestVersion(sessionId, connection.getContentId());
                // Links are migrated on the source side when the old usage was 0 or 2.
                migrateVersionsInternal(sessionId, mappingVersionId, modelId, oldVersionId, connection.getUsage() == 0 || connection.getUsage() == 2);
                return;
            }
        }
    }

    /**
     * Same rows as getSemanticLinks, but each end whose entity resolved gets its path rebuilt from
     * its live root, replacing the stored path. Ends that did not resolve keep the stored path.
     */
    @Override
    public SemanticReportMappingObject[] report(SessionHandle sessionId, ObjectIdentifier mappingVersionId, ObjectIdentifier modelId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        SemanticReportMappingObject[] result = getSemanticLinks(sessionId, mappingVersionId, modelId);
        MappingDesignModelVersion[] versions = getModelVersions(sessionId, mappingVersionId, null);
        MappingDesignModelVersion srcModelVersion = getModelVersion(versions, true);
        ObjectIdentifier rootSrcId = null;
        if (srcModelVersion != null && srcModelVersion.getModelVersionId() != null) {
            rootSrcId = services.getRepository().getRootModelId(sessionId, srcModelVersion.getModelVersionId());
        }
        MappingDesignModelVersion dstModelVersion = getModelVersion(versions, false);
        ObjectIdentifier rootDstId = null; // dest root id may be null if dest root doewn't exist.
        if (dstModelVersion != null && dstModelVersion.getModelVersionId() != null) {
            rootDstId = services.getRepository().getRootModelId(sessionId, dstModelVersion.getModelVersionId());
        }
        for (SemanticReportMappingObject link : result) {
            if (link.getSrcEntity() != null && rootSrcId != null) {
                Entity[] entityPath = services.getRepository().getBusinessEntityPath(sessionId, rootSrcId, link.getSrcEntity().getId(), true);
                link.setSrcObjectPath(entityPath);
            }
            if (link.getDstEntity() != null && rootDstId != null) {
                Entity[] entityPath = services.getRepository().getBusinessEntityPath(sessionId, rootDstId, link.getDstEntity().getId(), true);
                link.setDstObjectPath(entityPath);
            }
        }
        return result;
    }

    @Override
    public SemanticReportMappingObject[] getSemanticLinks(SessionHandle sessionId, ObjectIdentifier mappingVersionId, ObjectIdentifier modelId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        // An empty array is returned, not null, when the destination side is missing or has no
        // version.
        List<SemanticReportMappingObject> result = new ArrayList<SemanticReportMappingObject>();
        // Without an explicit model, links are read for the content of the destination side's
        // version.
        if (modelId == null) {
            MappingDesignModelVersion modelVersion = getModelVersion(sessionId, mappingVersionId, false);
            if (modelVersion == null || modelVersion.getModelVersionId() == null) {
                return result.toArray(new SemanticReportMappingObject[result.size()]);
            }
            modelId = services.getRepository().getContentId(sessionId, modelVersion.getModelVersionId());
        }
        if (modelId != null) {
            GetSemanticLinks stmt = new GetSemanticLinks(mappingVersionId.getObjectId(), modelId.getObjectId(), false);
            ds.executeStatement(stmt);
            SemanticObjectIdentifier[] srcIds = stmt.getSources();
            SemanticObjectIdentifier[] dstIds = stmt.getDestinations();
            // Both ends are resolved to live entities, so the state below can tell resolved links
            // from broken ones.
            resolveObjects(sessionId, mappingVersionId, srcIds, true);
            resolveObjects(sessionId, mappingVersionId, dstIds, false);
            for (int i = 0; (i < srcIds.length) && (i < dstIds.length); ++i) {
                // Services are accessed outside the transaction.
                SemanticObjectIdentifier srcId = srcIds[i];
                SemanticObjectIdentifier dstId = dstIds[i];
                // Rows whose destination has no hash are not reported.
                if (dstId.getId() == null || dstId.getId().getHash() == null) {
                    continue;
                }
                // A row is COMPLETELY_MAPPED only when both ends resolved; otherwise it is
                // reported as UNRESOLVED but still included.
                MappingObject.MAPPING_STATE mappingState = MappingObject.MAPPING_STATE.UNRESOLVED;
                if (srcId.getEntity() != null && dstId.getEntity() != null) {
                    mappingState = MappingObject.MAPPING_STATE.COMPLETELY_MAPPED;
                }
                SemanticReportMappingObject smrObj = new SemanticReportMappingObject(
                        mappingState, 
                        srcId.getEntity(), 
                        new SemanticIdentifier(srcId.getId().getHash(), srcId.getContentId().getObjectId(), srcId.getId().getType()), 
                        null, 
                        dstId.getEntity(),
                        new SemanticIdentifier(dstId.getId().getHash(), dstId.getContentId().getObjectId(), dstId.getId().getType()), 
                        null);                
                // The stored path string is parsed back into entities, so unresolved ends still
                // show where they pointed.
                if (srcId.getId().getId() != null) {
                    smrObj.setSrcObjectPath(PathUtil.deserializeEntityPathFromString(srcId.getId().getId()));
                }
                if (dstId.getId().getId() != null) {
                    smrObj.setDstObjectPath(PathUtil.deserializeEntityPathFromString(dstId.getId().getId()));
                }
                result.add(smrObj);
            }
        }
        return result.toArray(new SemanticReportMappingObject[result.size()]);
    }

    /**
     * Builds one report node per entry of the MultimodelReport statement, with a path and a
     * display name for each.
     */
    @Override
    public SemanticReportMappingMultimodelObject[] multimodelReport(SessionHandle sessionId, ObjectIdentifier mappingVersionId)
            throws ServiceException, AuthenticationException, AuthorizationException {
        MappingDesignModelVersion[] versions = getModelVersions(sessionId, mappingVersionId, null);
        MappingDesignModelVersion dstModelVersion = getModelVersion(versions, false);
        // Returns null, not an empty array, when the destination side is absent or not a
        // multimodel.
        if (dstModelVersion == null || !ContentType.isMultiModel(dstModelVersion.getContentType())) {
            return null;
        }
        List<SemanticReportMappingMultimodelObject> result = new ArrayList<SemanticReportMappingMultimodelObject>();
        MappingDesignModelVersion srcModelVersion = getModelVersion(versions, true);
        // -1 stands in for a missing source version id when the report statement is built;
        // dstVerId uses the same convention to decide below whether a destination root can be
        // looked up.
        int srcVerId = -1;
        if (srcModelVersion != null && srcModelVersion.getModelVersionId() != null) {
            srcVerId = srcModelVersion.getModelVersionId().getObjectId();
        }
        int dstVerId = -1;
        if (dstModelVersion.getModelVersionId() != null) {
            dstVerId = dstModelVersion.getModelVersionId().getObjectId();
        }
        MultimodelReport stmt = new MultimodelReport(mappingVersionId.getObjectId(), srcVerId);
        ds.executeStatement(stmt);
        ObjectIdentifier dstRootId = null;
        if (dstVerId > 0) {
            dstRootId = services.getRepository().getRootModelId(sessionId, dstModelVersion.getModelVersionId());
        }
        // The statement's result list replaces the empty list created above.
        result = stmt.getResults();
        for (SemanticReportMappingMultimodelObject smObjectNode : result) {
            // set the path. In case destination model that doesn't have properties (such as Natav Id) 
            // doesn't exists set up the mappings as conflicts
            if (dstRootId == null) {
                // Without a destination root nothing can be placed, so all of the node's mappings
                // are reported as conflicts.
                smObjectNode.setConflicts(smObjectNode.getMappings());
            } else if (smObjectNode.getObjectId() != null) {
                // if semantic links for destination model, set the path by itself (key connection is also considered)
                if (smObjectNode.getObjectId().getObjectId() == dstModelVersion.getContentId()) {
                    // A node for the destination content itself gets a one-element path made of
                    // the root's technical entity.
                    Entity entity = services.getRepository().getTechnicalEntity(sessionId, dstRootId, new AttributeType[] { });
                    if (entity != null) {
                        smObjectNode.setPath(new Entity[] { entity });
                    }
                } else {
                    // Other nodes are placed through the default or latest version of their object
                    // and the content model of that version inside the destination root.
                    ObjectIdentifier lastVersionId = services.getRepository().getDefaultOrLatestVersion(sessionId, smObjectNode.getObjectId());
                    ObjectIdentifier lastVersionContentId = services.getRepository().getContentModelId(sessionId, lastVersionId);                    
                    Entity[] path = services.getRepository().getBusinessEntityPath(sessionId, dstRootId, lastVersionContentId, true);
                    smObjectNode.setPath(path);
                }
            }
            
            // When no path was found and the node has a native id, the native id is parsed as a
            // serialized path.
            if (smObjectNode.getPath() == null && smObjectNode.getNativeId() != null && !smObjectNode.getNativeId().isEmpty()) {
                // try to parse the native id as path for mappings on models that was deleted
                smObjectNode.setPath(PathUtil.deserializeEntityPathFromString(smObjectNode.getNativeId()));
            }
            
            // Name should be component name
            if ((smObjectNode.getName() == null || smObjectNode.getName().isEmpty()) && smObjectNode.getPath() != null && smObjectNode.getPath().length > 0) {
                // Example: a path ending in an entity named "Orders" gives an unnamed node the
                // name "Orders".
                smObjectNode.setName(smObjectNode.getPath()[smObjectNode.getPath().length - 1].getName());
            }
        }
        
        return result.toArray(new SemanticReportMappingMultimodelObject[result.size()]);
    }

    @Override
    public ObjectIdentifier getContentId(SessionHandle sessionId, ObjectIdentifier mappingVersionId, boolean fromSource) 
            throws AuthenticationException, AuthorizationException, ServiceException {
        
        // Returns the content id of the first connection whose usage is exactly 0 for the source
        // or 1 for the destination; a connection with usage 2 is never matched here. Returns null
        // when nothing matches.
        Collection<Connection> connections = ((RepositoryInternal)  services.getRepository()).
        listConnections(sessionId, services.getRepository().getRootModelId(sessionId, mappingVersionId));
        int usage = fromSource ? 0 : 1;
        for (Connection connection : connections) {
            if (connection.getUsage() == usage) {
                return connection.getContentId();
            }
        }
        return null;
    }
    
    @Override
    public MappingDesignModelVersion[] getModelVersions(final SessionHandle sessionId, final ObjectIdentifier mappingVersionId, final String[] names) 
            throws ServiceException, AuthenticationException, AuthorizationException {
        // A null mapping version yields an empty array, so getModelVersion then returns null for
        // both sides.
        if (mappingVersionId == null) {
            return new MappingDesignModelVersion[0];
        }
        List<MappingDesignModelVersion> connections = new ArrayList<MappingDesignModelVersion>();
        for (Connection conn : ((RepositoryInternal)  services.getRepository()).listConnections(sessionId, 
                services.getRepository().getRootModelId(sessionId, mappingVersionId))) {
            // With a names filter, only connections whose name is contained in it are kept; null
            // keeps all.
            if (names != null && !MappingUtil.contains(names, conn.getName())) {
                continue;
            }
            // Each connection is shown as a synthetic Entity with system type 4 and its display
            // name, carrying the connection's name and id.
            Entity connectionEnt = new Entity();
            EntityType et = new EntityType();
            et.setSystemType(4);
            et.setDisplayName(EntityType.getSystemDisplayName(et.getSystemType()));
            connectionEnt.setEntityType(et);
            connectionEnt.setName(conn.getName());
            connectionEnt.setId(conn.getId());
            // The version used is the content's default or latest one; with no version the content
            // type stays 0.
            ObjectIdentifier modelVersionId = services.getRepository().getDefaultOrLatestVersion(sessionId, conn.getContentId());
            int contentType = 0;
            if (modelVersionId != null) {
                ModelInfo contentModelInfo = services.getRepository().getModelInfo(sessionId, modelVersionId);
                contentType = contentModelInfo.getType();
            }
            // Usage 0 sets only the source flag, 1 only the destination flag, and 2 sets both.
            MappingDesignModelVersion mappingDesignModelVersion =                     
                    new MappingDesignModelVersion(connectionEnt, 
                                                  conn.getUsage() == 0 || conn.getUsage() == 2, 
                                                  conn.getUsage() == 1 || conn.getUsage() == 2,             
                                                  modelVersionId,
                                                  contentType,
                                                  conn.getContentId().getObjectId()
                                                );
            connections.add(mappingDesignModelVersion);            
        }
        return connections.toArray(new MappingDesignModelVersion[connections.size()]);
    }

    /**
     * Writes every link of the mapping to a UTF-8 CSV file whose first two columns are the source
     * and destination paths, the format readCsv accepts back.
     */
    @Override
    public void exportCSV(SessionHandle sessionId, ObjectIdentifier mappingVersionId, String csvFileName, CSVOptions csvOptions)
        throws AuthenticationException, AuthorizationException, ServiceException, IOException {
        ObjectIdentifier rootSrcId = null;
        ObjectIdentifier rootDstId = null;
        ObjectIdentifier modelId = null;
        MappingDesignModelVersion[] versions = getModelVersions(sessionId, mappingVersionId, null);
        MappingDesignModelVersion srcModelVersion = getModelVersion(versions, true);
        if (srcModelVersion != null && srcModelVersion.getModelVersionId() != null) {
            rootSrcId = services.getRepository().getRootModelId(sessionId, srcModelVersion.getModelVersionId());
            modelId = services.getRepository().getContentId(sessionId, srcModelVersion.getModelVersionId());
        }
        
        MappingDesignModelVersion dstModelVersion = getModelVersion(versions, false);
        if (dstModelVersion != null && dstModelVersion.getModelVersionId() != null) {
            rootDstId = services.getRepository().getRootModelId(sessionId, dstModelVersion.getModelVersionId());
        }
        // Export needs a source root, a source content and a destination root, and otherwise fails
        // with a service exception.
        if (rootSrcId == null || rootDstId == null || modelId == null) {
            throw new ServiceException(MPPNG.ERR_CSV_CANNOT_EXPORT.getMessage());
        }
        
        ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, rootSrcId);
        // A third Definition column is written only when the source root model has type 303.
        boolean writeComments = modelInfo.getType() == 303;
        
        GetSemanticLinks stmt = new GetSemanticLinks(mappingVersionId.getObjectId(), modelId.getObjectId(), true);
        ds.executeStatement(stmt);
        SemanticObjectIdentifier[] srcIds = stmt.getSources();
        SemanticObjectIdentifier[] dstIds = stmt.getDestinations();
        
        // The CSV uses the configured separator with double quotes for both quoting and escaping;
        // try-with-resources closes the file on every exit, including abort.
        try (CSVWriter writer = new CSVWriter(new OutputStreamWriter(new FileOutputStream(new File(csvFileName)), "UTF-8"), csvOptions.getSeparator(), '"', '"')) {
            if (writeComments) {
                writer.writeNext(new String[] { "Source", "Destination", "Definition" });
            } else {
                writer.writeNext(new String[] { "Source", "Destination" });
            }
            MPPNG.MSG_CSV_PROCESSING.log(String.valueOf(srcIds.length));
            int c = 0;
            for (; (c < srcIds.length); ++c) {
                // An abort requested on the running OperationThread stops the export and leaves
                // the rows written so far in the file.
                if (Thread.currentThread() instanceof OperationThread) {
                    if (((OperationThread) Thread.currentThread()).isAbortRequested()) {
                        return;
                    }
                }
                SemanticObjectIdentifier srcId = srcIds[c];
                // getObjectPath also stores the resolved entity on the identifier, which the
                // description lookup below reads, so it must run first.
                String srcObj = getObjectPath(sessionId, srcId, rootSrcId);
                String dstObj = getObjectPath(sessionId, dstIds[c], rootDstId);
                // Rows where either end cannot be turned into a path are skipped.
                if (srcObj != null && !srcObj.isEmpty() && dstObj != null && !dstObj.isEmpty()) {
                    if (writeComments) {
                        if (srcId.getEntity() != null) {
                            // The Definition column holds the source entity's description
                            // attribute, or an empty string when it has none.
                            Attribute descriptionAttribute = services.getRepository().getTechnicalAttribute(sessionId, srcId.getEntity().getId(), GlossaryConstants.DESCRIPTION);
                            writer.writeNext(new String[] { srcObj, dstObj, descriptionAttribute != null ? descriptionAttribute.getValue() : "" });
                        }
                    } else {
                        writer.writeNext(new String[] { srcObj, dstObj });
                    }
                }

                // Progress is logged every 100 rows, with a final entry when the count is not a
                // multiple of 100. Example: 250 links log at indexes 100 and 200 during the loop,
                // then 250 after it.
                if ((c != 0) && ((c % 100) == 0)) {
                    MPPNG.MSG_CSV_PROCESSED.log(String.valueOf(c));
                }
            }
            if (((c % 100) != 0)) {
                MPPNG.MSG_CSV_PROCESSED.log(String.valueOf(c));
            }    
        }        
    }

    @Override
    public void importCSV(SessionHandle handle, ObjectIdentifier mappingVersionId, String csvFileName, CSVOptions csvOptions)
            throws AuthenticationException, AuthorizationException, ServiceException {
        canUpdateObject(handle, mappingVersionId);
        MappingDesignModelVersion[] versions = getModelVersions(handle, mappingVersionId, null);
        MappingDesignModelVersion srcModelVersion = getModelVersion(versions, true);        
        MappingDesignModelVersion dstModelVersion = getModelVersion(versions, false);
        // Import needs a model version on both sides.
        if (srcModelVersion == null || srcModelVersion.getModelVersionId() == null || 
            dstModelVersion == null || dstModelVersion.getModelVersionId() == null) {
            throw new ServiceException(MPPNG.ERR_CSV_CANNOT_IMPORT.getMessage());
        }
        List<SemanticObjectIdentifier> srcIds = new LinkedList<SemanticObjectIdentifier>();
        List<SemanticObjectIdentifier> dstIds = new LinkedList<SemanticObjectIdentifier>();
        // readCsv does all reading, resolving and link creation itself.
        readCsv(handle, mappingVersionId, csvFileName, csvOptions, srcIds, dstIds);
    }

    /**
     * Creates a version of a semantic mapping object and gives it an entity of the semantic
     * mapping profile named after the version.
     */
    @Override
    public ObjectIdentifier createVersion(final SessionHandle sessionId, final ObjectIdentifier objectId, final String name, final AttributeValue[] attributes)
            throws ServiceException, AuthenticationException, AuthorizationException {
        Entity entity = services.getRepository().getMirEntity(sessionId, objectId, null);
        // Only entities of type 212 are accepted.
        if (entity.getEntityType().getId() != 212) {
            throw new ServiceException("Not a semantic mapping content.");
        }
        // Version creation, the link from object to version with relationship type 811, and the
        // profile entity with its name attribute run in one transaction.
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(MIRConnection conn) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
                ObjectIdentifier versionId = ((RepositoryInternal) services.getRepository()).createVersion(sessionId, objectId, name, attributes);
                services.getRepository().link(sessionId, objectId, versionId, (short) 811);
                ((RepositoryInternal) services.getRepository()).createEntity(sessionId, versionId, 
                        new DbEntity(name, new DbType(MIRProfileId.getId(ProfileIds.META_INTEGRATION__SEMANTIC_MAPPING, 1), 9)), 
                        new DbAttribute[] { 
                            new DbAttribute(new DbType(MIRProfileId.getId(ProfileIds.META_INTEGRATION__SEMANTIC_MAPPING, 1), 1), 0, name) 
                        }, 
                        null);
                return versionId;
            }
        };
        return ds.executeTransaction(transaction);
    }

    /**
     * Collects the latest version of each object linked from the content of objectId through type
     * 1121, keeping only those whose model type is 403.
     */
    @Override
    public Collection<ObjectIdentifier> getSemanticMappingVersions(SessionHandle sessionId, ObjectIdentifier objectId)
            throws ServiceException, AuthenticationException, AuthorizationException {
        ArrayList<ObjectIdentifier> result = new ArrayList<ObjectIdentifier>();
        ObjectIdentifier rootId = services.getRepository().getContentId(sessionId, objectId);
        ObjectDefinition reportObject = services.getRepository().singleList(sessionId, rootId, new short[] { 1121 }, null);
        if (reportObject != null && reportObject.getLinks() != null) {
            for (LinkedObject lObj :  reportObject.getLinks()) {
                ObjectIdentifier mappingVersionId = services.getRepository().getLatestVersion(sessionId, lObj.getObject());
                if (services.getRepository().getModelInfo(sessionId, mappingVersionId).getType() == 403) {
                    result.add(mappingVersionId);
                }
            }
        }
        return result;
    }

    /**
     * Returns the serialized business path of a stored link end inside the given root model, and
     * as a side effect sets the resolved entity on the identifier. Returns null when the end has
     * no hash or its entity is not found.
     */
    private String getObjectPath(SessionHandle sessionId, SemanticObjectIdentifier objectId, ObjectIdentifier modelId) 
            throws ServiceException, AuthenticationException, AuthorizationException {
        if (objectId == null || objectId.getId() == null || objectId.getId().getHash() == null) {
            return null;
        }
        Entity[] pathEnds = null;
        ObjectIdentifier rootModelId = modelId;
        // When the end has a content id, the lookup moves to that content's model within the root
        // version.
        if (objectId.getContentId() != null && objectId.getContentId() != null) {
            ObjectIdentifier rootVersionId = services.getRepository().getVersionId(sessionId, modelId);
            ObjectIdentifier objectVersionId = services.getRepository().getVersionInContext(sessionId, rootVersionId, objectId.getContentId());
            ObjectIdentifier objectContentId = services.getRepository().getInternalContentId(sessionId, objectVersionId, rootVersionId);
            if (objectContentId != null) {
                rootModelId = services.getRepository().getContentModelId(sessionId, objectContentId);
            }
        }
        // The entity is looked up by the stored hash, so the path reflects where the object is
        // now, not the path stored with the link.
        Entity objectEntity = ((RepositoryInternal) services.getRepository()).getEntityByHash(sessionId, rootModelId, objectId.getId());
        if (objectEntity != null) {
            Entity endEntity = objectEntity;
            pathEnds = services.getRepository().getBusinessEntityPath(sessionId, modelId, endEntity.getId(), true);
            objectId.setEntity(MappingEntity.create(endEntity));
        }
        return serializeEntityPathToString(pathEnds);
    }


    /**
     * Imports links from a CSV file in two phases: first every row is read and both ends are
     * resolved, then all links are created in one transaction.
     */
    private void readCsv(final SessionHandle sessionId, final ObjectIdentifier mappingVersionId, String csvImportFileName, 
            CSVOptions csvOptions, List<SemanticObjectIdentifier> srcIds, List<SemanticObjectIdentifier> dstIds)
            throws ServiceException, AuthenticationException, AuthorizationException {
        final List<SemanticObjectIdentifier> srcObjects = new LinkedList<SemanticObjectIdentifier>();
        final List<SemanticObjectIdentifier> dstObjects = new LinkedList<SemanticObjectIdentifier>();
        MappingDesignModelVersion[] versions = getModelVersions(sessionId, mappingVersionId, null);
        final MappingDesignModelVersion srcModelVersion = getModelVersion(versions, true);        
        final MappingDesignModelVersion dstModelVersion = getModelVersion(versions, false);        
        
        // The file is read as UTF-8 with the configured separator and double quotes.
        try (CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream(csvImportFileName), "UTF-8"), csvOptions.getSeparator(), '"', '"')) {
            String[] record;
            int recordNo = 0;

            // Both roots are resolved once, before reading, and used for every row.
            ObjectIdentifier rootSrcId = services.getRepository().getRootModelId(sessionId, srcModelVersion.getModelVersionId());
            ObjectIdentifier rootDstId = services.getRepository().getRootModelId(sessionId, dstModelVersion.getModelVersionId());
            Entity rootSrcEntity = services.getRepository().getTechnicalEntity(sessionId, rootSrcId, null);
            Entity rootDstEntity = services.getRepository().getTechnicalEntity(sessionId, rootDstId, null);
            CsvPathHandler sourceHandler = null;
            CsvPathHandler destinationHandler = null;
            while ((record = reader.readNext()) != null) {
                // Aborting during reading returns before the transaction, so no link from the file
                // is created.
                if (Thread.currentThread() instanceof OperationThread) {
                    if (((OperationThread) Thread.currentThread()).isAbortRequested()) {
                        return;
                    }
                }
                recordNo++;
                // Records with fewer than two fields are skipped but still counted in recordNo, so
                // warnings point to the right record.
                if (record.length < 2) {
                    continue;
                }

                // The first usable record is treated as the header and picks the column handlers;
                // it never becomes a link.
                if (sourceHandler == null || destinationHandler == null) {
                    sourceHandler = CsvPathHandler.getSourceLineHandler(record);
                    destinationHandler = CsvPathHandler.getDestinationLineHandler(record);
                    if (sourceHandler == null || destinationHandler == null) {
                        // an unrecognized header stops reading
                        break;
                    }
                    continue;
                } else {
                    String srcPath = sourceHandler.getPath(record);
                    String dstPath = destinationHandler.getPath(record);
                    // Paths are resolved against each side's root entity and version; a row is
                    // used only when both ends resolve, and each failing end gets its own warning.
                    SemanticObjectIdentifier srcId = getEntity(sessionId, srcPath, rootSrcEntity, srcModelVersion);
                    SemanticObjectIdentifier dstId = getEntity(sessionId, dstPath, rootDstEntity, dstModelVersion);
                    if (srcId != null && dstId != null) {
                        srcObjects.add(srcId);    
                        dstObjects.add(dstId);    
                    } else {
                        if (srcId == null) {
                            MPPNG.WRN_CSV_CANNOT_RESOLVE_SRC.log(getPosition(recordNo, reader.getCurrentLineNo()), srcPath);
                        }
                        if (dstId == null) {
                            MPPNG.WRN_CSV_CANNOT_RESOLVE_DST.log(getPosition(recordNo, reader.getCurrentLineNo()), dstPath);
                        }
                    }
                }

                // Progress is logged every 1000 records, plus once at the end when the total is
                // not a multiple of 1000.
                if ((recordNo % 1000) == 0) {                    
                    MPPNG.MSG_CSV_READ.log(String.valueOf(recordNo));
                }
            }
            if ((recordNo % 1000) != 0) {                
                MPPNG.MSG_CSV_READ.log(String.valueOf(recordNo));
            }
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        MPPNG.MSG_CSV_PROCESSING.log(String.valueOf(srcObjects.size()));
        
        final Iterator<SemanticObjectIdentifier> srcObjectsIterator = srcObjects.iterator();
        final Iterator<SemanticObjectIdentifier> dstObjectsIterator = dstObjects.iterator();
        // All resolved pairs are written in one transaction. An abort here breaks the loop, but
        // the last-update step still runs and the count is returned.
        Transaction<Integer> transaction = new Transaction<Integer>() {
            @Override
            protected Integer run(MIRConnection conn) throws SQLException, ServiceException, AuthenticationException, AuthorizationException {
                int c = 0;
                Set<ObjectIdentifier> processedContentModels = new LinkedHashSet<ObjectIdentifier>();
                // The stitching links are fetched once for the whole import rather than once per
                // row.
                Collection<ObjectIdentifier> stitchingLinkIds = 
                        services.getConnection().getStitchingIds(sessionId, srcModelVersion.getModelVersionId(), 
                                dstModelVersion.getModelVersionId(), mappingVersionId.serialize());
                while (srcObjectsIterator.hasNext() && dstObjectsIterator.hasNext()) {
                    if (Thread.currentThread() instanceof OperationThread) {
                        if (((OperationThread) Thread.currentThread()).isAbortRequested()) {
                            break;
                        }
                    }
                    SemanticObjectIdentifier srcId = srcObjectsIterator.next();
                    SemanticObjectIdentifier dstId = dstObjectsIterator.next();
                    // The lineage cache below reads the entity of each end;
                    // getSemanticObjectIdentifier always sets it when it returns an identifier.
                    executeStatement(new CreateSemanticLink(srcId, dstId, mappingVersionId.getObjectId()));
                    for (ObjectIdentifier stitchingLinkId : stitchingLinkIds) {
                        // update lineage cache for stitching links
                        ((ConnectionInternal) services.getConnection()).addToLineageCache(sessionId, stitchingLinkId, 
                                srcId.getEntity().getId(), dstId.getEntity().getId(), (byte) 1);
                    }
                    // A linked set keeps each destination content once, so it gets one last-update
                    // stamp however many links point into it.
                    processedContentModels.add(dstId.getContentId());
                    ++c;
                    if ((c % 1000) == 0) {
                        MPPNG.MSG_CSV_PROCESSED.log(String.valueOf(c));
                    }
                }
                if (ContentType.isMultiModel(dstModelVersion.getContentType())) {
                    for (ObjectIdentifier dstContentId : processedContentModels) {
                        // A null content means the link points into the destination repository
                        // itself, which gets an empty ObjectIdentifier.
                        if (dstContentId == null) {
                            // mapping with destination repository
                            dstContentId = new ObjectIdentifier(); 
                        }
                        // update last update time
                        executeStatement(new SetSemanticLastUpdateTime(mappingVersionId.getObjectId(), dstContentId));                    
                    }
                }
                if ((c % 1000) != 0) {
                    MPPNG.MSG_CSV_PROCESSED.log(String.valueOf(c));
                }
                return c;
            }
        };
        
        ds.executeTransaction(transaction);
    }


    /**
     * Resolves one CSV cell to a semantic identifier, or null when it cannot be found. A cell
     * starting with i: or p: holds hex hashes; any other cell is read as a serialized entity path.
     */
    private SemanticObjectIdentifier getEntity(SessionHandle sessionId, String value, Entity rootEntity, MappingDesignModelVersion modelVersion) 
        throws ServiceException, AuthenticationException, AuthorizationException {
        HashId.HashType type = null;
        if (value.startsWith("i:")) {
            type = HashId.HashType.NATIVE_ID;
        } else if (value.startsWith("p:")) {
            type = HashId.HashType.BUSINESS_PATH;
        }
        if (type != null) {
            // The text after the two-character prefix is split on ':'. Only the first token
            // (content) and the last token (object) are used, so "i:ab12" and "i:cd34:ab12" both
            // look up object hash ab12.
            String[] pathPrefixTokens = value.substring(2).split(":");
            ObjectIdentifier contentId = null;
            // With a single token the object is searched directly under the root entity.
            if (pathPrefixTokens.length == 1) {
                contentId = rootEntity.getId();
            } else {
                // The content token is looked up as a native-id hash under the root, then replaced
                // by that object's content model.
                HashId hashId = new HashId(HashId.HashType.NATIVE_ID, HashUtil.fromHexString(pathPrefixTokens[0]));
                contentId = ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, rootEntity.getId(), hashId);
                if (contentId != null) {
                    contentId = services.getRepository().getContentModelId(sessionId, contentId);
                }
            }
            if (contentId != null) {
                // The object hash takes the type chosen by the prefix: native id for i: and
                // business path for p:.
                HashId hashId = new HashId(type, HashUtil.fromHexString(pathPrefixTokens[pathPrefixTokens.length - 1]));
                ObjectIdentifier modelObjectId = ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, contentId, hashId);
                return getSemanticObjectIdentifier(sessionId, modelObjectId, modelVersion);
            }            
        } else {
            Entity[] entityPath = deserializeEntityPathFromString(value);
            if (entityPath != null) {
                // Paths written without the root are accepted. Example: "/Tables/T1" under a root
                // named "DB" becomes DB, Tables, T1 before the lookup.
                if (!entityPath[0].getName().equals(rootEntity.getName())) {
                    entityPath = ArrayInsert(entityPath, rootEntity);
                }
                Entity entity = ((RepositoryInternal) services.getRepository()).getBusinessEntityByPath(sessionId, rootEntity.getId(), entityPath);
                if (entity != null) {
                    return getSemanticObjectIdentifier(sessionId, entity.getId(), modelVersion);
                }
            }
        }
        return null;
    }

    /**
     * Returns a new array one element longer, with the given element at index 0 and the rest
     * shifted right. It is created with the input's runtime component type, so an Entity[] stays
     * an Entity[].
     */
    private <T> T[] ArrayInsert(T[] entityPath, T entity) {
        @SuppressWarnings("unchecked")
        T[] newEntityPath = (T[]) Array.newInstance(entityPath.getClass().getComponentType(), entityPath.length + 1);
        System.arraycopy(entityPath, 0, newEntityPath, 1, entityPath.length);
        newEntityPath[0] = entity;        
        return newEntityPath;
    }

    /**
     * Tells readCsv which columns of a record form an object path: an optional prefix column, the
     * object column, and whether the object value must be escaped.
     */
    private static class CsvPathHandler {
        /**
         * Column index of a parent path joined before the object value, or -1 for none.
         */
        int prefix = -1;
        int object = -1;
        boolean escapeObject;
        
        CsvPathHandler(int prefix, int object, boolean escapeObject) {
            this.prefix = prefix;
            this.object = object;
            this.escapeObject = escapeObject;
        }
        
        /**
         * Returns "" when the object column is unset or missing from the record, and the raw
         * object value when there is no usable prefix column.
         */
        String getPath(String[] record) {
            if (object == -1 || record.length <= object) {
                return "";
            }
            if (prefix < 0 || record.length <= prefix) {
                return record[object];
            }
            String prefixValue = record[prefix];
            String objectValue = record[object];
            // A separator is inserted only when both parts are non-empty and neither already
            // supplies one. Example: "/A/B" and "C" give "/A/B/C", while "/A/" and "C" give
            // "/A/C".
            if (prefixValue.length() > 0 && PATH_SEPARATOR != prefixValue.toCharArray()[prefixValue.length() - 1] &&
                    objectValue.length() > 0 && PATH_SEPARATOR != objectValue.toCharArray()[0]) {
                prefixValue += PATH_SEPARATOR;
            }
            // Escaping keeps separators inside a Name value from being taken as path breaks when
            // the path is parsed.
            if (escapeObject) {
                return prefixValue + EscapedStringTokenizer.escapeChar(objectValue, PATH_SEPARATOR, ESCAPE_SYMBOL);
            }
            return prefixValue + objectValue;
        }
        
        /**
         * A two- or three-column header is taken as the minimal format written by exportCSV, with
         * the source in column 0. Wider headers need a Name column and may have a _Parent Path_
         * column, matched without case; if a name occurs twice, the last one wins.
         */
        private static CsvPathHandler getSourceLineHandler(String[] lineHeader) {
            if (lineHeader.length == 2 || lineHeader.length == 3) {
                // minimal or comment
                return new CsvPathHandler(-1, 0, false);
            }
            int parentIdx = -1;
            int nameIdx = -1;
            for (int idx = 0; idx < lineHeader.length; ++idx) {
                String field = lineHeader[idx];
                if ("_Parent Path_".equalsIgnoreCase(field)) {
                    parentIdx = idx;
                } else if ("Name".equalsIgnoreCase(field)) {
                    nameIdx = idx;
                }
            }
            if (nameIdx != -1) {
                // parent path is optional
                return new CsvPathHandler(parentIdx, nameIdx, true);
            }
            return null;
        }
        
        /**
         * A two- or three-column header puts the destination in column 1. Otherwise an Id column
         * is required, used alone with no prefix and no escaping. Without it the header is
         * rejected.
         */
        private static CsvPathHandler getDestinationLineHandler(String[] lineHeader) {
            if (lineHeader.length == 2 || lineHeader.length == 3) {
                // minimal or comment
                return new CsvPathHandler(-1, 1, false);
            }
            int parentIdx = -1;
            int IdIdx = -1;
            for (int idx = 0; idx < lineHeader.length; ++idx) {
                String field = lineHeader[idx];
                if ("Id".equalsIgnoreCase(field)) {
                    IdIdx = idx;
                }
            }
            if (IdIdx != -1) {
                return new CsvPathHandler(parentIdx, IdIdx, false);
            }
            return null;
        }
    }

    /**
     * Converts to the hash-only form used for deletes; a missing content id becomes 0, and null
     * input or a null hash id gives null.
     */
    private SemanticIdentifier objectId2SemanticId(SemanticObjectIdentifier objectId) {
        if (objectId == null || objectId.getId() == null) {
            return null;
        }
        int cid = objectId.getContentId() != null ? objectId.getContentId().getObjectId() : 0;
        return new SemanticIdentifier(objectId.getId().getHash(), cid, objectId.getId().getType());
    }
    
    /**
     * Loads the mapping's versions again on each call; callers that need both sides fetch the
     * array once and use the overload below.
     */
    private MappingDesignModelVersion getModelVersion(SessionHandle sessionId, ObjectIdentifier mappingVersionId, 
            boolean fromSource) throws ServiceException, AuthenticationException, AuthorizationException {
        return getModelVersion(getModelVersions(sessionId, mappingVersionId, null), fromSource);
    }
    
    /**
     * Returns the first version whose source flag equals fromSource, or null. A usage-2 connection
     * has the source flag set, so it is returned for the source side.
     */
    private MappingDesignModelVersion getModelVersion(MappingDesignModelVersion[] versions, boolean fromSource) 
            throws ServiceException, AuthenticationException, AuthorizationException {
        for (MappingDesignModelVersion version : versions) {
            if (version.isSource() == fromSource) {
                return version;
            }
        }
        return null;
    }
    
    /**
     * Sets the live entity on each identifier, grouping them by content so each content model is
     * resolved once and its entities are fetched in one batch.
     */
    private void resolveObjects(SessionHandle sessionId, ObjectIdentifier mappingVersionId, SemanticObjectIdentifier[] ids, 
            boolean fromSource) throws ServiceException, AuthenticationException, AuthorizationException {
        Map<ObjectIdentifier, List<SemanticObjectIdentifier>> idsByContent = new HashMap<ObjectIdentifier, List<SemanticObjectIdentifier>>();
        for (SemanticObjectIdentifier id : ids) {
            List<SemanticObjectIdentifier> contenObjects = idsByContent.get(id.contentId);
            if (contenObjects == null) {
                contenObjects = new LinkedList<SemanticObjectIdentifier>();
                idsByContent.put(id.contentId, contenObjects);
            }
            contenObjects.add(id);
        }
        
        ObjectIdentifier modelId = null;
        ObjectIdentifier contentId = null;
        MappingDesignModelVersion modelVersion = getModelVersion(sessionId, mappingVersionId, fromSource);
        if (modelVersion != null && modelVersion.getModelVersionId() != null) {
            modelId = services.getRepository().getContentModelId(sessionId, modelVersion.getModelVersionId());
            contentId = services.getRepository().getContentId(sessionId, modelVersion.getModelVersionId());
        }
        for (Map.Entry<ObjectIdentifier, List<SemanticObjectIdentifier>> entry : idsByContent.entrySet()) {
            ObjectIdentifier currentModelId = modelId;
            ObjectIdentifier entryContentId = entry.getKey();
            // A null content id, or one equal to the side's own content, uses the side's content
            // model directly.
            if (entryContentId == null || entryContentId.equals(contentId)) {
                currentModelId = modelId;
            } else {
                // Other contents are placed through their version within the side's version. When
                // that fails, the group is skipped and its identifiers keep whatever entity they
                // had.
                currentModelId = null;
                if (modelVersion != null && modelVersion.getModelVersionId() != null) {
                    ObjectIdentifier entryVersionId = services.getRepository().getVersionInContext(sessionId, 
                            modelVersion.getModelVersionId(), entryContentId);
                    ObjectIdentifier entryModelVersionId = services.getRepository().getInternalContentId(sessionId, entryVersionId,
                        modelVersion.getModelVersionId());
                    if (entryModelVersionId != null) {
                        currentModelId = services.getRepository().getContentModelId(sessionId, entryModelVersionId);
                    }
                }
            }
            if (currentModelId == null) {
                continue;
            }
            // Maps each hash id to the object found under it; hashes that are null or not found
            // are left out.
            Map<HashId, ObjectIdentifier> idsMap = new HashMap<HashId, ObjectIdentifier>();
            for (SemanticObjectIdentifier id : entry.getValue()) {
                if (id.id.getHash() != null) {
                    ObjectIdentifier objectId = ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, 
                            currentModelId, new HashId(id.id.getType(), id.id.getHash()));
                    if (objectId != null) {
                        idsMap.put(id.id, objectId);
                    }
                }
            }
            Map<ObjectIdentifier, Entity> entities = new HashMap<ObjectIdentifier, Entity>();
            if (!idsMap.isEmpty()) {
                for (Entity entity : services.getRepository().getBusinessEntities(sessionId, idsMap.values().toArray(new ObjectIdentifier[idsMap.size()]), null)) {
                    if (entity != null) {
                        entities.put(entity.getId(), entity);
                    }
                }
            }
            // Each identifier gets the entity found for its hash; identifiers without a match get
            // whatever MappingEntity.create returns for a null entity.
            for (SemanticObjectIdentifier id : entry.getValue()) {
                id.setEntity(MappingEntity.create(entities.get(idsMap.get(id.id))));
            }
        }
    }
    
    /**
     * Translates an object id into the matching object of the given side's version. Ids already in
     * that version are returned unchanged, and null is returned when the side has no version or
     * the object cannot be placed.
     */
    private ObjectIdentifier resolveObjectId(SessionHandle sessionId, ObjectIdentifier id, MappingDesignModelVersion modelVersion) 
            throws ServiceException, AuthenticationException, AuthorizationException, ServiceException {
        if (id == null) {
            throw new IllegalArgumentException("objectId cannot be null.");
        }
        if (modelVersion == null || modelVersion.getModelVersionId() == null) {
            return null;
        }
        if (modelVersion.getModelVersionId().getObjectId() == id.getModelId()) {
            return id;
        }
        ObjectIdentifier modelId = null;
        // Ids from a single model inside a multimodel side need an extra step: either the content
        // already belongs to this multimodel, or it is matched through its native id.
        if (ContentType.isMultiModel(modelVersion.getContentType())
                && !services.getRepository().getModelInfo(sessionId, id)._isMultiModel()) {
            ObjectIdentifier contentVersionId = services.getRepository().getVersionId(sessionId, id);
            if (services.getRepository().getInternalContentId(sessionId, contentVersionId, modelVersion.getModelVersionId()) != null) {
                // content version belong to the same multimodel
                return id;
            }

            // try resolve object through 'Native Id'
            ObjectIdentifier latestVersionId = services.getRepository().getLatestMultiModelVersion(sessionId, contentVersionId);
            // The native id is read from the content model in the latest multimodel version and
            // searched for under this side's root.
            ObjectIdentifier modelVersionId = services.getRepository().getInternalContentId(sessionId, contentVersionId, latestVersionId);                        
            Attribute nativeId = services.getRepository().getSystemAttribute(sessionId, modelVersionId, 4);
            ObjectIdentifier nativeObjectId = ((RepositoryInternal) services.getRepository()).
                    getObjectByNativeId(sessionId, services.getRepository().getRootModelId(sessionId, modelVersion.getModelVersionId()), nativeId.getValue());
            if (nativeObjectId != null) {
                modelId = services.getRepository().getContentModelId(sessionId, nativeObjectId);
            }
            if (modelId == null) {
                return null;
            }
        }
        // The fallback search space is the root model of the side's version.
        if (modelId == null) {
            modelId = services.getRepository().getRootModelId(sessionId, modelVersion.getModelVersionId());
        }
        // The final match is by hash of the original object, looked up in the chosen model.
        ObjectIdentifier oId = ((RepositoryInternal) services.getRepository()).getObjectByHash(
                sessionId, modelId, ((RepositoryInternal) services.getRepository()).getObjectHash(sessionId, id));
        return oId;
    }

    // This method should be used only in the context of a specified version
    private SemanticObjectIdentifier getSemanticObjectIdentifier(SessionHandle sessionId, ObjectIdentifier id, MappingDesignModelVersion modelVersion) 
            throws AuthenticationException, AuthorizationException, ServiceException {
        // Builds the stored form of a link end from a live object id: its hash, a business path
        // filled in by generateHashId, and a content id. Returns null for a null id or an object
        // without a hash.
        if (id == null) {
            return null;
        }
        HashId identifier = ((RepositoryInternal) services.getRepository()).getObjectHash(sessionId, id);
        if (identifier == null) {
            return null;
        }
        SemanticHashId sId = new SemanticHashId(identifier.getType(), identifier.getHash(), "");
        generateHashId(sessionId, sId, id, modelVersion.getModelVersionId());
        
        ObjectIdentifier contentId = getContentId(sessionId, id, modelVersion);
        return new SemanticObjectIdentifier(contentId, sId, MappingEntity.create(id, null, 0));        
    }
    
    // This method should be used only in the context of a specified version
    private void generateHashId(SessionHandle sessionId, SemanticHashId identifier, ObjectIdentifier objectId, ObjectIdentifier contextModelVersion)
            throws AuthenticationException, AuthorizationException, ServiceException {
        // Writes the serialized business path of an object, as seen from the root of
        // contextModelVersion, into the identifier's id field. Without an object id it falls back
        // to the root itself when there is no hash, or to a lookup by hash.
        if (identifier == null || contextModelVersion == null) {
            return;
        }
        ObjectIdentifier modelId = services.getRepository().getRootModelId(sessionId, contextModelVersion);
        if (objectId == null) {
            if (identifier.getHash() == null) {
                // use table mapping. The id should be model Id.
                objectId = modelId;                
            } else {
                objectId = ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, modelId, identifier);
                if (objectId != null) {
                    ObjectIdentifier objectModelId = services.getRepository().getContentModelId(sessionId, objectId);
                    if (objectModelId != null) {
                        objectId = objectModelId;
                    }
                }
            }
        }
        if (objectId != null) {
            Entity[] entityPath = services.getRepository().getBusinessEntityPath(sessionId, modelId, objectId, true);
            // When the object is not in the context version and lies in another model, the path is
            // taken from the latest multimodel version of the object's own version.
            if (entityPath == null && modelId.getModelId() != objectId.getModelId()) {
                // objectId doesn't present in contextModelVerion. Get the model after latest epar scan
                // the path should be context insensitive so the model id of latest version could be used to get the path
                ObjectIdentifier objectVersionId = services.getRepository().getVersionId(sessionId, objectId);
                ObjectIdentifier objectVersionTarget = services.getRepository().getLatestMultiModelVersion(sessionId, objectVersionId);
                if (objectVersionTarget != null) {
                    ObjectIdentifier latestModelId = services.getRepository().getRootModelId(sessionId, objectVersionTarget);
                    entityPath = services.getRepository().getBusinessEntityPath(sessionId, latestModelId, objectId, true);
                }
            }
            // A null path, for example when the object was not found, still reaches the
            // serializer.
            identifier.setId(PathUtil.serializeEntityPathToString(entityPath, true));
        }
    }
    
    /**
     * Turns an entity path into "/name/name" form, escaping separators in names and skipping
     * system type -1 entries such as the synthetic group. Example: [Root, Schema, Table] gives
     * "/Root/Schema/Table"; an empty array gives "".
     */
    private String serializeEntityPathToString(Entity[] entityPath) {
        if (entityPath == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Entity entity : entityPath) {
            if (entity.getEntityType().getSystemType() != -1) {
                sb.append(PATH_SEPARATOR);
                sb.append(EscapedStringTokenizer.escapeChar(entity.getName(), PATH_SEPARATOR, ESCAPE_SYMBOL));    
            }
        }
        return sb.toString();
    }

    /**
     * Parses a path string into bare entities that carry only a name and a system type. Empty
     * segments are skipped, so leading or doubled separators are ignored; null or empty input
     * gives null.
     */
    private Entity[] deserializeEntityPathFromString(String pathStr) {
        if (pathStr == null || pathStr.isEmpty()) {
            return null;
        }
        ArrayList<Entity> result = new ArrayList<Entity>();
        EscapedStringTokenizer est = new EscapedStringTokenizer(pathStr, PATH_SEPARATOR, ESCAPE_SYMBOL);
        String token;
        while ((token = est.getNextToken()) != null) {
            if (token.isEmpty()) {
                continue;
            }
            // A segment in the form "type,name" with an integer type sets both fields; any other
            // segment becomes a name with type 0. Example: "/12,Customer/Name" gives (12,
            // Customer) and (0, Name), while "a,b" keeps the name "a,b".
            EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(token, ',', '\\');
            String name;
            String[] nodeAtributes = tokenizer.getAllTokens();
            int systemType = 0;
            if (nodeAtributes.length <= 1) {
                name = token;
            } else {
                try {
                    systemType = Integer.valueOf(nodeAtributes[0]);
                    name = nodeAtributes[1];
                } catch (NumberFormatException e) {
                    name = token;
                }
            }
            Entity entity = new Entity();
            entity.setName(name);
            entity.setEntityType(new EntityType(systemType, 0));
            result.add(entity);
        }
        return result.toArray(new Entity[result.size()]);
    }

    /**
     * Gives the content id stored with a link end. An object from a single model inside a
     * multimodel side uses that model's own content; everything else uses the side's connection
     * content under the repository root. Null input gives null.
     */
    private ObjectIdentifier getContentId(final SessionHandle sessionId, final ObjectIdentifier modelId,
            final MappingDesignModelVersion modelVersion) 
            throws AuthenticationException, AuthorizationException, ServiceException {
        if (modelId == null || modelVersion == null) {
            return null;
        }
        if (ContentType.isMultiModel(modelVersion.getContentType())) {
            ModelInfo info = services.getRepository().getModelInfo(sessionId, modelId); 
            if (info != null && !info._isMultiModel()) {
                return services.getRepository().getContentId(sessionId, modelId);
            }
        }
        return new ObjectIdentifier(Repository.ROOT.getObjectId(), modelVersion.getContentId());

    }

    /**
     * Rewrites the links of one side of a mapping so that their stored hashes and paths point into
     * a new model version. Each link is found there by content, then hash, then fallbacks through
     * the old version.
     */
    private void migrateVersionsInternal(SessionHandle sessionId, ObjectIdentifier mappingVersionId, ObjectIdentifier newObjectId,
            ObjectIdentifier oldObjectId, boolean fromSource) 
                throws AuthenticationException, AuthorizationException, ServiceException {
        if (oldObjectId == null) {
            // no processing if oldObjectId is null
            return;
        }
        // Reads the stored links for the old version's content on the side given by fromSource.
        GetSemanticLinks stmt = new GetSemanticLinks(mappingVersionId.getObjectId(), 
                services.getRepository().getContentId(sessionId, oldObjectId).getObjectId(), fromSource);
        ds.executeStatement(stmt);
        SemanticObjectIdentifier[] ids = fromSource ? stmt.getSources() : stmt.getDestinations();
        Set<ObjectIdentifier> rootModels = new HashSet<ObjectIdentifier>();
        ObjectIdentifier rootNewContentId = services.getRepository().getRootModelId(sessionId, newObjectId);
        ObjectIdentifier rootOldContentId = services.getRepository().getRootModelId(sessionId, oldObjectId);
        Map<ObjectIdentifier, ObjectIdentifier> modelIds = new HashMap<>();
        Map<ObjectIdentifier, ObjectIdentifier> modelOldIds = new HashMap<>();
        // The null key maps links without content to the new root, although resolveModelId also
        // handles a null content directly.
        modelIds.put(null, rootNewContentId);
        for (int i = 0; i < ids.length; ++i) {
            SemanticObjectIdentifier id = ids[i];
            // A link without a hash refers to a model as a whole, so only its last update time is
            // touched.
            if (id.getId().getHash() == null) {
                // just connect against model. The id should be replaced just when aspect is replaced
                SetSemanticLastUpdateTime stmt2 = new SetSemanticLastUpdateTime(mappingVersionId.getObjectId(), id.getContentId());
                ds.executeStatement(stmt2);
                continue;
            }
            
            // try resolve against target version. Some objects may do not exists in this severion
            ObjectIdentifier contentModelId = resolveModelId(sessionId, id, rootNewContentId, rootOldContentId, modelIds);
            if (contentModelId == null) {
                // On a miss the new root is hashed once, tracked in rootModels, and the lookup is
                // retried; later misses skip the extra hashing.
                if (!rootModels.contains(rootNewContentId)) {
                    // load data in model cache for target versionalong sense and preload elements by hash
                    ((RepositoryInternal) services.getRepository()).hashModel(sessionId, rootNewContentId);
                    rootModels.add(rootNewContentId);
                    contentModelId = resolveModelId(sessionId, id, rootNewContentId, null, modelIds);
                }
            }
            if (contentModelId == null) {
                continue;
            }
            // The object is looked up by the same hash in the new content model.
            ObjectIdentifier objectId = ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, contentModelId, id.getId());
            if (objectId == null) {
                // try resolve link to old version if exists
                ObjectIdentifier oldContentModelId = resolveModelId(sessionId, id, rootOldContentId, null, modelOldIds);
                // resolve against old version and than against new version
                ObjectIdentifier oldModelObjectId;
                // When the hash moved, the object is found in the old version and matched into the
                // new model by object id, native id or technical path, depending on the hash type.
                if (oldContentModelId != null && (oldModelObjectId = ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, oldContentModelId, id.getId())) != null) {
                    objectId = resolveObjectId(sessionId, id, contentModelId, oldModelObjectId);
                } else {
                    // Without an old match, the content model is hashed once and the hash lookup
                    // retried; a model hashed before is not retried.
                    if (!rootModels.contains(contentModelId)) {
                        // load data in model cache
                        ((RepositoryInternal) services.getRepository()).hashModel(sessionId, contentModelId);
                        objectId = ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, contentModelId, id.getId());
                        rootModels.add(contentModelId);
                    }
                }
            }
            // A null objectId here makes generateHashId fall back to a hash lookup in the new
            // version's root.
            generateHashId(sessionId, id.getId(), objectId, newObjectId);
            // The update is built from the statement's source and destination entries at the same
            // index, after the path on this side's identifier has been rewritten.
            UpdateSemanticLink updateStmt = new UpdateSemanticLink(stmt.getSources()[i], stmt.getDestinations()[i], mappingVersionId.getObjectId());
            ds.executeStatement(updateStmt);
        }
    }

    /**
     * Finds the content model in the new version for a link's content, caching each hit in
     * modelIds. A link without content maps to the new version itself, and misses are not cached,
     * so they are looked up again.
     */
    private ObjectIdentifier resolveModelId(SessionHandle sessionId, SemanticObjectIdentifier id, ObjectIdentifier newVersionId, ObjectIdentifier oldVersionId, 
            Map<ObjectIdentifier, ObjectIdentifier> modelIds) throws AuthenticationException, AuthorizationException, ServiceException {
        if (newVersionId == null) {
            return null;
        }
        ObjectIdentifier contentModelId = null;
        if (id.getContentId() == null) {
            contentModelId = newVersionId; 
        } else {
            contentModelId = modelIds.get(id.getContentId());
            if (contentModelId == null) {
                ObjectIdentifier rootContentId = services.getRepository().getVersionId(sessionId, newVersionId);
                ObjectIdentifier objectVersionId = services.getRepository().getVersionInContext(sessionId, rootContentId, id.getContentId());
                ObjectIdentifier contentId = services.getRepository().getInternalContentId(sessionId, objectVersionId, rootContentId);
                if (contentId != null) {
                    contentModelId = services.getRepository().getContentModelId(sessionId, contentId);
                    modelIds.put(id.getContentId(), contentModelId);
                }
            }
        }
        return contentModelId;
    }

    /**
     * Finds in rootModelId's model the counterpart of an object from the old version, using the
     * strategy for the link's hash type; null when no strategy matches or nothing is found.
     */
    private ObjectIdentifier resolveObjectId(SessionHandle sessionId, SemanticObjectIdentifier semObject, ObjectIdentifier rootModelId, ObjectIdentifier objectId) 
            throws AuthenticationException, AuthorizationException, ServiceException {
        ObjectIdentifier result = null;
        if (objectId == null || rootModelId == null) {
            return result;
        }
        if (semObject.getId().getType() == HashId.HashType.OBJECT_ID) {
            // For object-id hashes, the hash bytes are read as an integer object id inside the new
            // root's model, and the result is accepted only when that object has a technical
            // parent.
            ObjectIdentifier id = new ObjectIdentifier(rootModelId.getModelId(), HashUtil.toInt(semObject.getId().getHash())); 
            if (services.getRepository().getParentTechnicalEntity(sessionId, id) != null) {
                result = id;
            }
        } else if (semObject.getId().getType() == HashId.HashType.NATIVE_ID) {
            // The value of technical attribute 4 on the old object is searched for with
            // getObjectByNativeId under the new root.
            Attribute att = services.getRepository().getTechnicalAttribute(sessionId, objectId, 4);
            if (att != null) {
                result = ((RepositoryInternal) services.getRepository()).getObjectByNativeId(sessionId, rootModelId, att.getValue());
            }
        } else if (semObject.getId().getType() == HashId.HashType.TECHNICAL_PATH) {
            // The old object's technical path is followed from the new root.
            Entity[] path = services.getRepository().getTechnicalEntityPath(sessionId, objectId);
            if (path != null) {
                Entity targetObject = ((RepositoryInternal) services.getRepository()).getTechnicalEntityByPath(sessionId, rootModelId, path);
                if (targetObject != null) {
                    result = targetObject.getId();
                }
            }
        }
        return result;
    }
    
    private boolean isMappingExposable(Entity entity) {
        // Rejects entities with system type 4, the type getModelVersions gives its synthetic
        // connection entities.
        return entity.getEntityType().getSystemType() != 4;
    }
    
    /**
     * Throws AuthorizationException with the repository's cannot-write message when the session
     * may not update the mapping version.
     */
    private void canUpdateObject(SessionHandle sessionId, ObjectIdentifier mappingVersionId) throws AuthorizationException, AuthenticationException {
        if (!services.getAuthorization().canUpdateObject(sessionId, mappingVersionId)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());
        }
    }

    private String getPosition(int recordNo, int lineNo) {
        StringBuilder result = new StringBuilder();
        if (lineNo > 0) {
            result.append("line " + lineNo);
        }
        if (recordNo > 0 && recordNo != lineNo) {
            if (result.length() > 0) {
                result.append(", ");
            }
            result.append("record " + recordNo);
        }
        return result.length() > 0 ? result.toString() + ": " : "";
    }

    /**
     * Copies a two-sided mapping into a new mapping object in which the connection to oldContentId
     * is replaced by newModelContentId. hashIds maps each old object-id hash to its hash in the
     * new model.
     */
    public void convert(final SessionHandle sessionId, final ObjectIdentifier mappingVersionId, final String name, final ObjectIdentifier oldContentId,
            final ObjectIdentifier newModelContentId, final Map<HashId, HashId> hashIds)
            throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
        MappingDesignModelVersion[] modelVersions = getModelVersions(sessionId, mappingVersionId, null);
        // Mappings with any other number of connections are left alone.
        if (modelVersions.length != 2) {
            return; // unknown configuration (skip upgrade for these mappings)
        }
        ObjectIdentifier newModelVersionId = services.getRepository().getDefaultOrLatestVersion(sessionId, newModelContentId);
        final ObjectIdentifier newModelId = services.getRepository().getRootModelId(sessionId, newModelVersionId);

        // create new mapping
        Entity parent = services.getRepository().getParentMirEntity(sessionId, mappingVersionId, new AttributeType[] {});            
        // The new mapping object is created under the grandparent of the mapping version, with a
        // name made unique there.
        parent = services.getRepository().getParentMirEntity(sessionId, parent.getId(), new AttributeType[] {});            

        String storeObjectName = MappingUtil.getStoreObjectUniqueName(sessionId, services.getRepository(), name, parent.getId());
        ObjectIdentifier newMappingObjectId = services.getRepository().create(sessionId, (short) 212, storeObjectName, null, parent.getId());
        final ObjectIdentifier newMappingId = createVersion(sessionId, newMappingObjectId, storeObjectName, null);
        MPPNG.MSG_CONVERTING_NAME.log(storeObjectName);

        // create a new mapping and move connections to newMappingId
        for (MappingDesignModelVersion version: modelVersions) {
            ObjectIdentifier newContentId;
            // Connections keep their direction; only the one on the old content is pointed at the
            // new content.
            if (version.getContentId() == oldContentId.getObjectId()) {
                newContentId = newModelContentId;
            } else {
                newContentId = new ObjectIdentifier(Repository.ROOT.getModelId(), version.getContentId()); 
            }
            addModelToMapping(sessionId, newMappingId, newContentId, version.isSource());
        }
            
        // With exactly two versions, one is taken as source and the other as destination by the
        // source flag of the first.
        final MappingDesignModelVersion srcModelVersion = modelVersions[0].isSource() ? modelVersions[0] : modelVersions[1];
        final MappingDesignModelVersion dstModelVersion = !modelVersions[0].isSource() ? modelVersions[0] : modelVersions[1];
        
        final ObjectIdentifier srcContentId = new ObjectIdentifier(Repository.ROOT.getModelId(), srcModelVersion.getContentId());
        final ObjectIdentifier dstContentId = new ObjectIdentifier(Repository.ROOT.getModelId(), dstModelVersion.getContentId());

        // Links must be read before the content ids are swapped below, because they are fetched by
        // the destination's old content id.
        SemanticReportMappingObject[] links = getSemanticLinks(sessionId, mappingVersionId, dstContentId);
        
        MPPNG.MSG_CSV_PROCESSING.log(String.valueOf(links.length));
        
        // replace connection in mapping objects
        if (srcModelVersion.getContentId() == oldContentId.getObjectId()) {
            // These objects are mutated in place; the changed srcContentId is what the per-link
            // code compares with newModelContentId to find which side moved.
            srcContentId.setObjectId(newModelContentId.getObjectId());
            srcModelVersion.setContentId(newModelContentId.getObjectId());
        } else {
            dstContentId.setObjectId(newModelContentId.getObjectId());
            dstModelVersion.setContentId(newModelContentId.getObjectId());
        }
        
        // create an updated link in new mapping
        for (final SemanticReportMappingObject link : links) {
            // Each link is written in its own transaction.
            Transaction<Void> transaction = new Transaction<Void>() {
                @Override
                protected Void run(MIRConnection arg0) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
                    // if src is changed
                    SemanticObjectIdentifier newSrcLinkId;
                    SemanticObjectIdentifier newDstLinkId;
                    ObjectIdentifier srcEntityId;
                    ObjectIdentifier dstEntityId;
                    if (srcContentId.equals(newModelContentId)) {
                        // The moved side's new hash comes from hashIds, and the path is kept from
                        // the old link. The other side keeps its stored hash and content.
                        HashId apply = hashIds.get(new HashId(HashId.HashType.OBJECT_ID, link.getSrcObjectId().getHash()));
                        newSrcLinkId = new SemanticObjectIdentifier(srcContentId, new SemanticHashId(apply != null ? apply.getType() : null,                                    
                                apply != null ? apply.getHash() : null, serializeEntityPathToString(link.getSrcObjectPath())), link.getSrcEntity());
                        newDstLinkId = new SemanticObjectIdentifier(new ObjectIdentifier(Repository.ROOT.getModelId(), link.getDstObjectId().getContentId()), 
                                new SemanticHashId(link.getDstObjectId().getType(), link.getDstObjectId().getHash(), 
                                serializeEntityPathToString(link.getDstObjectPath())), link.getDstEntity());
                        srcEntityId = apply != null ? ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, newModelId, apply) : null;
                        dstEntityId = link.getDstEntity() != null ? link.getDstEntity().getId() : null;
                    } else { // dest connection is changed now
                        HashId apply = hashIds.get(new HashId(HashId.HashType.OBJECT_ID, link.getDstObjectId().getHash()));
                        newSrcLinkId = new SemanticObjectIdentifier(new ObjectIdentifier(Repository.ROOT.getModelId(), link.getSrcObjectId().getContentId()), 
                                new SemanticHashId(link.getSrcObjectId().getType(), link.getSrcObjectId().getHash(), 
                                serializeEntityPathToString(link.getSrcObjectPath())), link.getSrcEntity());
                        newDstLinkId = new SemanticObjectIdentifier(dstContentId, new SemanticHashId(apply != null ? apply.getType() : null,                                    
                                apply != null ? apply.getHash() : null, serializeEntityPathToString(link.getDstObjectPath())), link.getSrcEntity());
                        srcEntityId = link.getSrcEntity() != null ? link.getSrcEntity().getId() : null;
                        dstEntityId = apply != null ? ((RepositoryInternal) services.getRepository()).getObjectByHash(sessionId, newModelId, apply) : null;
                    }
                    
                    // A link is created in the new mapping only when both ends resolve to objects;
                    // otherwise a warning with both stored paths is logged.
                    if (srcEntityId != null && dstEntityId != null) {
                        executeStatement(new CreateSemanticLink(newSrcLinkId, newDstLinkId, newMappingId.getObjectId()));
                        for (ObjectIdentifier stitchingLinkId : 
                            services.getConnection().getStitchingIds(sessionId, srcModelVersion.getModelVersionId(), 
                            dstModelVersion.getModelVersionId(), mappingVersionId.serialize())) {
                            // update lineage cache for stitching links
                            ((ConnectionInternal) services.getConnection()).addToLineageCache(sessionId, stitchingLinkId, 
                                srcEntityId, dstEntityId, (byte) 1);
                        }
                            
                    } else {
                        MPPNG.WRN_CONVERTING_CORRUPTED_LINK.log(newSrcLinkId.getId().getId(), newDstLinkId.getId().getId());
                    }
                    updateLastModificationTime(mappingVersionId);
                    return null;
                }
            };
            
            ds.executeTransaction(transaction);
        }
        // A multimodel destination gets a last-update stamp for its content after all links are
        // written.
        if (ContentType.isMultiModel(dstModelVersion.getContentType())) {
            ds.executeStatement(new SetSemanticLastUpdateTime(mappingVersionId.getObjectId(), dstContentId));
        }
    }

}
