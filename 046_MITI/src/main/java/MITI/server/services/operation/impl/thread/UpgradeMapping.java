/*
 * Runs as a background model operation that turns a stored mapping model into data-mapping
 * objects. execute dumps the model's content into a temporary directory, then, depending on the
 * model's type code, either rebuilds it through processRetrievedContent or deletes its parent
 * entity; the directory is removed in a finally block. processRetrievedContent and
 * upgradeRetrievedContent both load the dumped file and resolve each store connection to a
 * repository content id. They then let MappingUtil match model objects to repository objects,
 * collecting one QueryId per matched object, and turn each destination classifier map into a query
 * mapping (processLogicalMap) or, for classifiers whose feature maps carry lineage option 256, a
 * grouped bulk mapping (processLogicalBulkMaps). normalizeOperation rewrites each feature map's
 * operation text into escaped table.column references before it is stored, and the QueryId map
 * filled by the matching callback is the state both mapping builders read.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.expression.query.MIRSqlQueryPrinter;
import MITI.messages.MIRMappingImpl.MPPNG;
import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.mix.MIRMIXImport;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;
import MITI.server.services.configuration.diagram.DiagramConfigItem;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.mapping.data.BulkMapping;
import MITI.server.services.mapping.data.DataMappingConstants;
import MITI.server.services.mapping.editor.impl.MappingExpressionAnalizer;
import MITI.server.services.mapping.editor.impl.MappingUtil;
import MITI.server.services.mapping.query.QueryColumnMap;
import MITI.server.services.mapping.query.QueryExpression;
import MITI.server.services.mapping.query.QueryId;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.repository.Dependency;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.Pair;
import MITI.util.database.CommonDataSource;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Keeps only the data source given at construction; each upgrade builds its connection maps and
 * QueryId map locally, so no state carries over between calls.
 */
public final class UpgradeMapping extends ModelOperationThread {

    // matches $${path}$$ placeholders, capturing the path
    private static Pattern pattern = Pattern.compile("\\$\\$\\{((?:[^\\}]|\\}[^\\$]|\\}\\$[^\\$])+)\\}\\$\\$");

    /**
     * Object with connection to datasource which may be used to link physical
     * source, during mapping creation
     */
    private CommonDataSource<?> ds;

    /**
     * Passes a fixed operation label and the target object id to the base thread; ds is kept for
     * the matching calls in both upgrade paths.
     */
    public UpgradeMapping(final Services services, final ObjectIdentifier identifier, final CommonDataSource<?> ds) throws ServiceException {
        super(services, "Upgrade a Logical or Physical mapping to the Data Mapping", identifier);
        this.ds = ds;
    }

    /**
     * Returns true only when the model type is 401 and processRetrievedContent yields a non-null
     * id. Type 402 deletes the parent entity and still reaches the final return false, as does any
     * other type. SAX, IO and MIR exceptions are wrapped in ServiceException.
     */
    @Override
    protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException {
        try {
            SessionHandle session = getOperationSession();
            ObjectIdentifier modelId = getOperationObjectId();
            File dir = null;
            try {
                // Created inside the try so the finally block can free it; if creation fails, dir
                // stays null and freeTemporaryResources does nothing.
                dir = createTempDir();
                // 1. Retrieve the content content (the equivalent model object might be empty) 
                File modelFile = retieveModelContent(session, modelId, dir);
                if (modelFile == null) {// could not get content.
                    return false;
                }
                // Checked after the possibly long content dump, so an abort skips the
                // type-specific work while the finally still deletes the directory.
                if (isAbortRequested()) {
                    return false;
                }
                // The type code is read from the repository's model info, not from the dumped
                // file.
                int type = services.getRepository().getModelInfo(getOperationSession(), modelId).getType();
                if (type == 401) {
                    // 2. Parse the content and update the mapping
                    OPER.MSG_UPDATING_MAPPING.log(modelId.toString());
                    // The operation object id is the same id as modelId and is passed as the
                    // mapping to upgrade; a null result, from a wrong entity type or a read-only
                    // configuration, makes execute report failure.
                    ObjectIdentifier result = processRetrievedContent(getOperationSession(), modelFile, getOperationObjectId());
                    return result != null;
                } else if (type == 402) {
                    // Deletes the parent entity of the model with the recursive flag set; nothing
                    // is rebuilt for this type, so the method falls through to return false.
                    Entity parent = services.getRepository().getParentMirEntity(getOperationSession(), modelId, new AttributeType[0]);
                    services.getRepository().delete(getOperationSession(), true, new ObjectIdentifier[]{parent.getId()});
                }
            } finally {
                // remove temporary files
                freeTemporaryResources(dir);
            }
        } catch (final SAXException exc) {
            throw new ServiceException(exc.getMessage(), exc);
        } catch (final IOException exc) {
            throw new ServiceException(exc.getMessage(), exc);
        } catch (final MIRException exc) {
            throw new ServiceException(exc.getMessage(), exc);
        }
        // Reached for type 402 and for any type other than 401.
        return false;
    }

    /**
     * Dumps the content of the model into "model.xml" in the given directory.
     *
     * @return the written file, or null if the model has no content or the file could not be renamed
     */
    private File retieveModelContent(final SessionHandle session, final ObjectIdentifier modelId, final File dir) throws MIRException,
            AuthenticationException, AuthorizationException, ServiceException {
        // A null content model id means there is nothing to dump; the caller treats the null
        // return as failure.
        ObjectIdentifier contentId = services.getRepository().getContentModelId(session, modelId);
        if (contentId == null) {
            return null;
        }
        final File targetFile = new File(dir, "model.xml");
        // The dump is written to a sibling named model.xml_ and only renamed to model.xml
        // afterwards, so model.xml exists only once restoreContent has returned.
        final File newFile = new File(targetFile.getAbsolutePath() + "_");
        OPER.MSG_RETRIEVING_MODEL.log(modelId.toString(), targetFile.getAbsolutePath());
        // dump the model to a temporary file
        ((RepositoryInternal) services.getRepository()).restoreContent(session, modelId, newFile.getAbsolutePath());
        // A failed rename is logged and reported as null rather than thrown; the leftover file
        // stays in dir until the caller deletes the directory.
        if (!newFile.renameTo(targetFile)) {
            OPER.ERR_RENAME_FILE.log(newFile.getAbsolutePath(), targetFile.getAbsolutePath());
            return null;
        }
        return targetFile;
    }

    /**
     * Load the specified content file and upgrade the mapping
     *
     * @param modelFile
     */
    @SuppressWarnings("rawtypes")
    ObjectIdentifier processRetrievedContent(final SessionHandle session, final File modelFile, final ObjectIdentifier logicalMappingId)
            throws IOException, SAXException, ServiceException, MIRException {
        // Stays null until the new data-mapping version exists, so the read-only early return
        // yields null.
        ObjectIdentifier logicalMappingVersionId = null;
        // Captured once and used as the suffix of the old mapping's new name, e.g. a mapping named
        // CUST_MAP becomes CUST_MAP_ followed by this millisecond count.
        long timestamp = System.currentTimeMillis();
        try {
            // The given id is a version-level object; its parent entity must have type code 310,
            // otherwise null is returned and nothing changes.
            final Entity logicalMappingEntity = services.getRepository().getParentMirEntity(session, logicalMappingId, new AttributeType[0]);
            if (logicalMappingEntity.getEntityType().getId() != 310) {
                return null;
            }
            final MIRMappingModel model = (MIRMappingModel) MIRMIXImport.load(modelFile);
            // When either side has no connection packages there is nothing to convert; an empty,
            // non-null ObjectIdentifier is returned, so execute still counts it as success and the
            // old mapping stays in place.
            if (isEmpty(model.getSourceStoreConnections()) || isEmpty(model.getDestinationStoreConnections())) {
                return new ObjectIdentifier();
            }
            checkJoins(model);
            // map connections from the old saved versions to ones of the model in the system
            Map<MIRStoreConnection, ObjectIdentifier> mappingsToOldConnContentRepls = new HashMap<>();
            Map<ObjectIdentifier, ObjectIdentifier> mappingsToOldConnVersRepls = new HashMap<>();
            for (final MIRStoreConnection con : model.getStoreConnections()) {
                ObjectIdentifier mirConId = MappingUtil.getConnection(con);
                ObjectIdentifier connVerId = null;
                if (mirConId != null) {
                    connVerId = services.getRepository().getContentId(session, mirConId);
                } else {
                    // A connection with no stored id gets a placeholder id with model id -1 and
                    // object id Integer.MAX_VALUE minus the number of connections mapped so far,
                    // e.g. 2147483647 when none are mapped yet; it is written back into the model
                    // so later lookups find it.
                    int id = Integer.MAX_VALUE - mappingsToOldConnContentRepls.size();
                    mirConId = new ObjectIdentifier(-1, id);
                    MappingUtil.setConnection(con, mirConId);
                }
                // With a known content id, the version used is the default or latest version of
                // that content.
                if (connVerId != null) {
                    mappingsToOldConnContentRepls.put(con, connVerId);
                    mappingsToOldConnVersRepls.put(mirConId, services.getRepository().getDefaultOrLatestVersion(session, connVerId));
                } else {
                    // if could not find connection content Id, locate by version Id and get the connection contentId
                    Collection<Dependency> deps = services.getRepository().listDependencies(session, new ObjectIdentifier[]{logicalMappingId});
                    if (deps != null) {
                        for (Dependency dep : deps) {
                            if (dep.getDstContent().getEntityType().getId() != 168) {
                                continue;
                            }
                            final ConfigConnection[] connections = services.getConfiguration().getConnections(session, dep.getDstVersion().getId(), logicalMappingEntity.getId());
                            for (ConfigConnection cc : connections) {
                                // Names are compared with String.equals, so case must match
                                // exactly.
                                if (con.getName().equals(cc.getName())) {
                                    if ((cc.getSupplierVersionId() != null) && (cc.getSupplierExternalContentId() != null)) {
                                        mappingsToOldConnVersRepls.put(mirConId, cc.getSupplierVersionId());
                                        connVerId = cc.getSupplierExternalContentId();
                                        mappingsToOldConnContentRepls.put(con, cc.getSupplierExternalContentId());
                                    }
                                }
                            }
                        }
                    }
                }
                // Unresolved connections are only logged; the loop goes on, and objects under them
                // are later looked up with a null content id.
                if (connVerId == null) {
                    OPER.ERR_UNRESOLVED_MAPPING_CONNECTION.log(con.getName(), logicalMappingEntity.getName());
                }
            }

            // Filled by the callback below while fetchPhysicalModelObjects runs; its keys are the
            // loaded model objects themselves, which the mapping builders later use for lookups.
            final HashMap<MIRObject, QueryId> matchedQueryIds = new HashMap<>();
            final MappingUtil.ModelMappingPairMatchingAction action = new MappingUtil.ModelMappingPairMatchingAction() {

                @Override
                public void match(MIRObject modelObj, Entity mirEntity) {
                    // Model objects without a repository counterpart get no entry, which later
                    // surfaces as a logged missing-hash error.
                    if (mirEntity == null) {
                        return;
                    }
                    // The owning store connection is reached by walking up from the object: three
                    // parents for a query column, two for a query table, one for a connection
                    // package; any other object kind is ignored.
                    MIRObject storeObj;
                    if (modelObj instanceof MIRQueryColumn) {
                        final MIRFeature qc = (MIRFeature) modelObj;
                        // Columns with lineage option 256 get no QueryId here.
                        if (qc.hasLineageOption(256)) {
                            return;
                        }
                        storeObj = modelObj.getParent().getParent().getParent();
                    } else if (modelObj instanceof MIRQueryTable) {
                        storeObj = modelObj.getParent().getParent();
                    } else if (modelObj instanceof MIRConnectionPackage) {
                        storeObj = modelObj.getParent();
                    } else {
                        return;
                    }
                    QueryId qi = null;
                    // A failure to read the object hash is logged and the object skipped, instead
                    // of aborting the whole upgrade.
                    try {
                        qi = getQueryId(session, modelObj, mirEntity, mappingsToOldConnContentRepls.get(storeObj));
                    } catch (AuthenticationException | AuthorizationException | ServiceException ex) {
                        MPPNG.ERR_CANNOT_RETREIVE_HASH.log(mirEntity.getName(), mirEntity.getId().serialize());
                        return;
                    }

                    matchedQueryIds.put(modelObj, qi);
                }

                @Override
                public void setChildren(MIRObject modelObj, int count) {
                }
            };

            // Fills matchedQueryIds through the match callback; the connection version map and ds
            // are handed on for locating the repository objects.
            MappingUtil.fetchPhysicalModelObjects(model, null, session, services, action, mappingsToOldConnVersRepls, ds);
            boolean hasRoConfig = false;
            // Dependencies are listed again here to find each configuration (type code 168) that
            // holds the old mapping.
            Collection<Dependency> deps = services.getRepository().listDependencies(session, new ObjectIdentifier[]{logicalMappingId});

            final List<ObjectIdentifier[]> mappings = new LinkedList<>();
            for (Dependency dep : deps) {
                if (dep.getDstContent().getEntityType().getId() != 168) {
                    continue;
                }
                // A single read-only configuration stops the upgrade before anything is created,
                // since the old mapping could not be replaced there; writable ones are collected
                // as {version id, content id} pairs.
                if (services.getRepository().isVersionReadOnly(session, dep.getDstVersion().getId())) {
                    MPPNG.ERR_CONFIGURATION_READONLY.log(dep.getDstContent().getName(), logicalMappingEntity.getName());
                    hasRoConfig = true;
                    continue;
                }
                mappings.add(new ObjectIdentifier[]{dep.getDstVersion().getId(), dep.getDstContent().getId()});
            }
            // if we have RO configurations - warn user about this, and return
            // user will need to delete old mapping manually
            if (hasRoConfig) {
                // Returns null here, so execute reports failure and the old mapping is kept
                // unchanged.
                return logicalMappingVersionId;
            }
            // Create Data mapping version
            Entity logMappingher = services.getRepository().getParentMirEntity(session, logicalMappingEntity.getId(), new AttributeType[0]);
            // Save previous mapping.
            String newName = logicalMappingEntity.getName();
            // The old entity is renamed through attribute 174 to its name plus _ and the timestamp
            // before the new name is chosen, so the original name is no longer held by it when the
            // unique name is computed under the same parent.
            services.getRepository().set(session, logicalMappingEntity.getId(), new AttributeValue[]{new AttributeValue((short) 174, newName + "_" + timestamp)});
            newName = MappingUtil.getStoreObjectUniqueName(session, services.getRepository(), newName, logMappingher.getId());
            // Creates the new entity with type code 352 beside the old one, then a version of it;
            // modelId is the content model of that version and receives every query and bulk
            // mapping created below.
            ObjectIdentifier dataMappingId = services.getRepository().create(session, (short) 352, newName, null, logMappingher.getId());
            // create a new mapping.
            logicalMappingVersionId = services.getDataMapping().createVersion(session, dataMappingId, newName, new AttributeValue[0]);
            ObjectIdentifier modelId = services.getRepository().getContentModelId(session, logicalMappingVersionId);
            // For each writable configuration: add the new version, carry the diagram box over,
            // drop the old mapping, then rebuild lineage. The diagram item is looked up before the
            // delete because it is found by the old mapping's config content id.
            for (ObjectIdentifier[] mapping : mappings) {
                ObjectIdentifier configVersionId = mapping[0];
                ObjectIdentifier configId = services.getRepository().getRootModelId(session, configVersionId);
                final ConfigContent configContent = services.getConfiguration().getEntityByModelId(session, configVersionId, logicalMappingId);
                final ArchitectureDiagram diagram = services.getConfiguration().loadDiagram(session, configVersionId);
                DiagramConfigItem item = null;
                // A configuration may have no diagram, or no box for this mapping; then only its
                // content changes.
                if (diagram != null) {
                    item = diagram.getContent(configContent.getConfigContentId());
                }
                // put new mapping object to the config version.
                final ConfigContent configContentMapping = services.getConfiguration().createFolderContent(session, configVersionId, logicalMappingVersionId, configId);
                if (item != null) {
                    updateMappingDiagramItem(session, item, configContentMapping);
                    services.getConfiguration().saveDiagram(session, configVersionId, diagram);
                }
                // remove old mapping from the config version.
                services.getConfiguration().delete(session, configVersionId, new ObjectIdentifier[]{logicalMappingId});
                // rebuild lineage of the config version
                final ObjectIdentifier[] unbuilt = services.getConfiguration().listUnBuiltIds(session, configVersionId);
                // Lineage is rebuilt only for ids the configuration reports as unbuilt, after its
                // cached trees are released.
                if (unbuilt.length > 0) {
                    ((LineageInternal) services.getLineage()).releaseCachedTrees(configVersionId);
                    ((LineageInternal) services.getLineage()).buildLineageIndex(session, unbuilt);
                }
            }

            // Walks only destination connections. A classifier with a classifier map is converted
            // on its own, unless any of its feature maps targets a feature with lineage option
            // 256; those are collected for one bulk pass per connection package.
            for (Iterator<MIRStoreConnection> iterator = model.getDestinationStoreConnections().iterator(); iterator.hasNext();) {
                final MIRStoreConnection con = iterator.next();
                for (final MIRConnectionPackage cpkg : con.getConnectionPackages()) {
                    final List<MIRClassifier> selfClassifiers = new LinkedList<>();
                    for (final MIRNamespaceElement elem : cpkg.getNamespaceElements()) {
                        if (!(elem instanceof MIRClassifier) || (((MIRClassifier) elem).getClassifierMap() == null)) {
                            continue;
                        }
                        boolean lineage = false;
                        for (MIRFeatureMap fm : ((MIRClassifier) elem).getClassifierMap().getFeatureMaps()) {
                            if (fm.getDestinationFeature().hasLineageOption(256)) {
                                lineage = true;
                                break;
                            }
                        }
                        if (lineage) {
                            selfClassifiers.add((MIRClassifier) elem);
                        } else {
                            processLogicalMap(session, (MIRClassifier) elem, matchedQueryIds, modelId);
                        }
                    }
                    processLogicalBulkMaps(session, selfClassifiers, cpkg, matchedQueryIds, modelId);
                }
            }
            // Points the running operation at the new version only when its object id is positive.
            if ((logicalMappingVersionId != null) && (logicalMappingVersionId.getObjectId() > 0)) {
                ((OperationImpl) services.getOperation()).setOperationObject(logicalMappingVersionId);
            }
            // remove old mapping
            services.getRepository().delete(session, true, new ObjectIdentifier[]{logicalMappingEntity.getId()});
            // By now the old entity has been deleted recursively, after all new mappings were
            // written.
            return logicalMappingVersionId;
        } catch (AuthenticationException | AuthorizationException | LicenseException ex) {
            throw new ServiceException(ex.getMessage(), ex);
        }
    }

    /**
     * Reads the repository hash of the matched entity and combines it with the model object and
     * the connection content id into a QueryId; contentId is null for connections that were not
     * resolved.
     */
    private QueryId getQueryId(final SessionHandle session, final MIRObject obj, final Entity mirEntity, final ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException, ServiceException {
        return MappingUtil.getQueryId(obj, ((RepositoryInternal) services.getRepository()).getObjectHash(session, mirEntity.getId()), contentId);
    }

    /**
     * Updates the diagram item so that it refers to the new mapping content.
     *
     * @param session
     * @param item
     * @param configContentMapping
     * @throws ServiceException
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    private void updateMappingDiagramItem(final SessionHandle session, DiagramConfigItem item, final ConfigContent configContentMapping) throws AuthenticationException, AuthorizationException, ServiceException {
        // Attribute 207 is requested up front so its string value can be read as the native type.
        // The item keeps its place in the diagram; only its ids, names and types are replaced with
        // those of the new config content, its version and the version's root model.
        Entity mapping = services.getRepository().getMirEntity(session, configContentMapping.getExternalContentId(),
                new AttributeType[]{new AttributeType(207)});
        item.setId(configContentMapping.getConfigContentId());
        item.setContentId(configContentMapping.getExternalContentId());
        item.setContentName(mapping.getName());
        item.setContentNativeType(mapping.getStringValue(new AttributeType(207)));
        item.setContentType(configContentMapping.getObjectType());
        item.setContentDisplayType(RepositoryProfiles.getEntityType(configContentMapping.getObjectType(), 0).getDisplayName());
        item.setVersionId(configContentMapping.getVersionId());
        item.setVersionName(services.getRepository().getMirEntity(session, configContentMapping.getVersionId(), null).getName());
        item.setModelId(services.getRepository().getRootModelId(session, configContentMapping.getVersionId()));
        item.setModelType(services.getRepository().getModelInfo(session, configContentMapping.getVersionId()).getType());
    }

    /**
     * Load the specified content file and upgrade the mapping
     *
     * @param modelFile
     * @throws MIRException
     * @throws ServiceException
     */
    @SuppressWarnings("rawtypes")
    ObjectIdentifier upgradeRetrievedContent(
            final SessionHandle session,
            final File modelFile,
            final ObjectIdentifier dataMappingId,
            final Map<ObjectIdentifier, ObjectIdentifier> contents)
            throws IOException, SAXException, ServiceException, MIRException {
        try {
            // Unlike processRetrievedContent, this fills an existing entity with type code 352 in
            // place; another type or a null contents map returns null.
            final Entity dataMappingEntity = services.getRepository().getParentMirEntity(session, dataMappingId, new AttributeType[0]);
            if ((dataMappingEntity.getEntityType().getId() != 352) || (contents == null)) {
                return null;
            }
            final MIRMappingModel model = (MIRMappingModel) MIRMIXImport.load(modelFile);
            if (isEmpty(model.getSourceStoreConnections()) || isEmpty(model.getDestinationStoreConnections())) {
                // Returns the id unchanged, before any repository change, when either side has no
                // connection packages.
                return dataMappingId;
            }
            checkJoins(model);
            final Map<MIRStoreConnection, ObjectIdentifier> mappingsToSysConnContent = new HashMap<>();
            for (final MIRStoreConnection con : model.getStoreConnections()) {
                ObjectIdentifier mirConId = MappingUtil.getConnection(con);
                if (mirConId != null) {
                    // contents maps connection ids stored in the model to replacement ids; a
                    // replacement is used when present, otherwise the stored id. Connections
                    // without a stored id get no entry, so their objects are looked up with a null
                    // content id.
                    if (contents.containsKey(mirConId)) {
                        mappingsToSysConnContent.put(con, services.getRepository().getContentId(session, contents.get(mirConId)));
                    } else {
                        mappingsToSysConnContent.put(con, services.getRepository().getContentId(session, mirConId));
                    }
                }
            }
            final HashMap<MIRObject, QueryId> matchedQueryIds = new HashMap<>();
            // Same callback as in processRetrievedContent, but resolving content ids through
            // mappingsToSysConnContent.
            final MappingUtil.ModelMappingPairMatchingAction action = new MappingUtil.ModelMappingPairMatchingAction() {

                @Override
                public void match(MIRObject modelObj, Entity mirEntity) {
                    if (mirEntity == null) {
                        return;
                    }
                    MIRObject storeObj;
                    if (modelObj instanceof MIRQueryColumn) {
                        final MIRFeature qc = (MIRFeature) modelObj;
                        if (qc.hasLineageOption(256)) {
                            return;
                        }
                        storeObj = modelObj.getParent().getParent().getParent();
                    } else if (modelObj instanceof MIRQueryTable) {
                        storeObj = modelObj.getParent().getParent();
                    } else if (modelObj instanceof MIRConnectionPackage) {
                        storeObj = modelObj.getParent();
                    } else {
                        return;
                    }
                    QueryId qi = null;
                    try {
                        qi = getQueryId(session, modelObj, mirEntity, mappingsToSysConnContent.get(storeObj));
                    } catch (AuthenticationException | AuthorizationException | ServiceException ex) {
                        MPPNG.ERR_CANNOT_RETREIVE_HASH.log(mirEntity.getName(), mirEntity.getId().serialize());
                        return;
                    }
                    matchedQueryIds.put(modelObj, qi);
                }

                @Override
                public void setChildren(MIRObject modelObj, int count) {
                }
            };
            // Here contents itself serves as the version map for matching.
            MappingUtil.fetchPhysicalModelObjects(model, null, session, services, action, contents, ds);
            String newName = dataMappingEntity.getName();

            // Links the parent entity to the given id with link type 811 and creates a model
            // entity named after the mapping before any mapping is added; modelId is then read
            // from that id and receives the query and bulk mappings.
            services.getRepository().link(session, dataMappingEntity.getId(), dataMappingId, (short) 811);
            ((RepositoryInternal) services.getRepository()).createEntity(session, dataMappingId, new DbEntity(newName, DataMappingConstants.MODEL),
                    new DbAttribute[]{new DbAttribute(DataMappingConstants.ATTR_NAME, 0, newName)}, null);

            ObjectIdentifier modelId = services.getRepository().getContentModelId(session, dataMappingId);
            for (final Iterator<MIRStoreConnection> iterator = model.getDestinationStoreConnections().iterator(); iterator.hasNext();) {
                final MIRStoreConnection con = iterator.next();
                for (final MIRConnectionPackage cpkg : con.getConnectionPackages()) {
                    final List<MIRClassifier> selfClassifiers = new LinkedList<>();
                    for (final MIRNamespaceElement elem : cpkg.getNamespaceElements()) {
                        if (!(elem instanceof MIRClassifier) || (((MIRClassifier) elem).getClassifierMap() == null)) {
                            continue;
                        }
                        boolean lineage = false;
                        for (MIRFeatureMap fm : ((MIRClassifier) elem).getClassifierMap().getFeatureMaps()) {
                            if (fm.getDestinationFeature().hasLineageOption(256)) {
                                lineage = true;
                                break;
                            }
                        }
                        if (lineage) {
                            selfClassifiers.add((MIRClassifier) elem);
                        } else {
                            processLogicalMap(session, (MIRClassifier) elem, matchedQueryIds, modelId);
                        }
                    }
                    processLogicalBulkMaps(session, selfClassifiers, cpkg, matchedQueryIds, modelId);
                }
            }
            return dataMappingId;
        } catch (AuthenticationException | AuthorizationException ex) {
            throw new ServiceException(ex.getMessage(), ex);
        }
    }

    /**
     * Process a collection of bulk mappings. The source tables are grouped by
     * their parent and each group forms one bulk mapping into the destination
     * package.
     *
     * @param selfClassifiers
     * @param cpkg
     * @param phisicalObjToQueryIds
     * @param logicalMappingId
     * @throws ServiceException
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    private void processLogicalBulkMaps(final SessionHandle session, final List<MIRClassifier> selfClassifiers, final MIRConnectionPackage cpkg, Map<MIRObject, QueryId> phisicalObjToQueryIds, ObjectIdentifier logicalMappingId) throws ServiceException, AuthenticationException, AuthorizationException {
        // Nothing to do without bulk classifiers.
        if (selfClassifiers.isEmpty()) {
            return;
        }
        // The destination package itself must have a QueryId; without it the whole package is
        // logged and skipped.
        QueryId destTableId = phisicalObjToQueryIds.get(cpkg);
        if (destTableId == null) {
            MPPNG.ERR_CANNOT_RETREIVE_HASH.log(cpkg.getName(), new ObjectIdentifier(cpkg.getModelId(), cpkg.getObjectId()).serialize());
            return;
        }
        // Keyed by (source table parent, destination package); cpkg is the same for every key in
        // one call, so groups form per source parent. The LinkedHashMap keeps groups in first-seen
        // order, which is the order the bulk mappings are created, and each list holds (source
        // table id, destination table id) pairs.
        final Map<Pair<MIRNamespaceElement, MIRConnectionPackage>, List<Pair<QueryId, QueryId>>> mappedTablesToDestTable = new LinkedHashMap<>();
        for (MIRClassifier cur : selfClassifiers) {
            final QueryId destId = phisicalObjToQueryIds.get(cur);
            if (destId == null) {
                MPPNG.ERR_CANNOT_RETREIVE_HASH.log(cur.getName(), new ObjectIdentifier(cur.getModelId(), cur.getObjectId()).serialize());
                continue;
            }
            // Source tables come from the classifier map in which cur is the destination; a source
            // without a QueryId is logged and skipped, and a group's list is only created once a
            // pair is added to it.
            Collection<MIRClassifier> sourceClc = cur.getDestinationOfClassifierMap().getSourceClassifiers();
            for (MIRClassifier sourceTable : sourceClc) {
                Pair<MIRNamespaceElement, MIRConnectionPackage> sourceKey = new Pair(sourceTable.getParent(), cpkg);
                List<Pair<QueryId, QueryId>> pairsArr = mappedTablesToDestTable.get(sourceKey);
                QueryId tabId = phisicalObjToQueryIds.get(sourceTable);
                if (tabId == null) {
                    MPPNG.ERR_CANNOT_RETREIVE_HASH.log(sourceTable.getName(), new ObjectIdentifier(sourceTable.getModelId(), sourceTable.getObjectId()).serialize());
                    continue;
                }
                if (pairsArr == null) {
                    pairsArr = new LinkedList<>();
                    mappedTablesToDestTable.put(sourceKey, pairsArr);
                }
                pairsArr.add(new Pair<>(tabId, destId));
            }
        }
        // Example: destination tables D1 and D2 each fed by S1 and S2 under package P give one
        // group for P with pairs (S1,D1), (S2,D1), (S1,D2), (S2,D2), and one bulk mapping named
        // P-<cpkg name>(bulk).
        for (Map.Entry<Pair<MIRNamespaceElement, MIRConnectionPackage>, List<Pair<QueryId, QueryId>>> mapping : mappedTablesToDestTable.entrySet()) {
            final Pair<MIRNamespaceElement, MIRConnectionPackage> sourceKey = mapping.getKey();
            // The group's source parent needs its own QueryId; without it the group is logged and
            // dropped.
            final QueryId sourceTabId = phisicalObjToQueryIds.get(sourceKey.obj1);
            if (sourceTabId == null) {
                MPPNG.ERR_CANNOT_RETREIVE_HASH.log(sourceKey.obj1.getName(), new ObjectIdentifier(sourceKey.obj1.getModelId(), sourceKey.obj1.getObjectId()).serialize());
                continue;
            }
            final BulkMapping bulkMapping = new BulkMapping(mapping.getValue(), sourceTabId, destTableId);
            // The name is made unique inside logicalMappingId, which here is the new content model
            // id.
            final String newMappingName = MappingUtil.getEntityUniqueName(session, services.getRepository(), 
                    sourceKey.obj1.getName() + "-" + sourceKey.obj2.getName() + "(bulk)", logicalMappingId);
            // Created empty, then filled with the bulk definition.
            ObjectIdentifier dataMappingId = services.getDataMapping().createBulkMapping(session, logicalMappingId, newMappingName, "");
            services.getDataMapping().setBulkMapping(session, dataMappingId, bulkMapping);
        }
    }

    /**
     * Process a mapping
     *
     * @param cur
     * @param phisicalObjToQueryIds
     * @param logicalMappingId
     * @throws MIRException
     * @throws ServiceException
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    void processLogicalMap(final SessionHandle session, final MIRClassifier cur, Map<MIRObject, QueryId> phisicalObjToQueryIds, ObjectIdentifier logicalMappingId) throws MIRException, ServiceException, AuthenticationException, AuthorizationException {
        final QueryMapping queryMapping = new QueryMapping();
        // set target
        QueryId targetTableMapId = phisicalObjToQueryIds.get(cur);
        // A target table without a QueryId aborts this classifier; no mapping is created for it.
        if (targetTableMapId == null) {
            MPPNG.ERR_CANNOT_RETREIVE_HASH.log(cur.getName(), new ObjectIdentifier(cur.getModelId(), cur.getObjectId()).serialize());
            return;
        }
        queryMapping.setTargetTable(targetTableMapId);
        MIRClassifierMap classifierMap = cur.getClassifierMap();
        final Set<String> tableNames = new HashSet<>();
        final Map<MIRClassifier, String> newTableNames = new HashMap<>();
        // set source
        for (MIRClassifier source : classifierMap.getSourceClassifiers()) {
            QueryId sourceTableMapId = phisicalObjToQueryIds.get(source);
            if (sourceTableMapId != null) {
                String tableName = source.getName();
                // Gives each source an alias unique within this mapping by appending _1, _2 and so
                // on: three sources named CUST get CUST, CUST_1 and CUST_2. newTableNames keeps
                // the alias per source so normalizeOperation writes it into column references.
                for (int index = 1;; tableName = source.getName() + "_" + index++) {
                    if (tableNames.add(tableName)) {
                        break;
                    }
                }
                newTableNames.put(source, tableName);
                // A new QueryId is built from the matched one's id, connection id and physical
                // name, with the alias as its name argument.
                QueryId newSourceId = new QueryId(sourceTableMapId.getId(), sourceTableMapId.getConId(), tableName, sourceTableMapId.getPhysicalName());
                queryMapping.addSourceTables(newSourceId);
            } else {
                MPPNG.ERR_CANNOT_RETREIVE_HASH.log(source.getName(), new ObjectIdentifier(source.getModelId(), source.getObjectId()).serialize());
            }
        }
        // fill feature mapping
        for (MIRFeatureMap fl : classifierMap.getFeatureMaps()) {
            // A destination column without a QueryId is logged under the table's name and its
            // feature map is skipped.
            QueryId queryId = phisicalObjToQueryIds.get(fl.getDestinationFeature());
            if (queryId == null) {
                MPPNG.ERR_CANNOT_RETREIVE_HASH.log(cur.getName(), new ObjectIdentifier(cur.getModelId(), cur.getObjectId()).serialize());
                continue;
            }
            LinkedList<QueryId> queryIds = new LinkedList<>();
            // Runs before getOperation below, since it rewrites the operation text and may extend
            // the feature map's description.
            boolean exactMap = normalizeOperation(fl, newTableNames);
            String description = fl.getOperation();
            boolean aggregated = MappingExpressionAnalizer.containsAggregationFunctions(description, fl.getDestinationFeature());
            QueryExpression queryExpression = new QueryExpression(description, queryIds, Collections.emptyList());
            queryMapping.addFeatureMapping(new QueryColumnMap(queryId, fl.getDescription(), aggregated, exactMap, queryExpression));
            // Source column ids are added to queryIds after the column map is built; sources
            // without a QueryId are logged and left out.
            for (MIRFeature feat : fl.getSourceFeatures()) {
                QueryId srcQiD = phisicalObjToQueryIds.get(feat);
                if (srcQiD != null) {
                    queryIds.add(srcQiD);
                } else {
                    MPPNG.ERR_CANNOT_RETREIVE_HASH.log(feat.getName(), new ObjectIdentifier(feat.getModelId(), feat.getObjectId()).serialize());
                }
            }
        }

        // The query mapping takes the destination table's name, made unique inside
        // logicalMappingId, and the classifier map's description.
        String newName = MappingUtil.getEntityUniqueName(session, services.getRepository(), cur.getName(), logicalMappingId);
        ObjectIdentifier dataMapId = services.getDataMapping().createQueryMapping(session, logicalMappingId, newName, classifierMap.getDescription());
        services.getDataMapping().setQueryMapping(session, dataMapId, queryMapping);
    }

    /**
     * True for an empty set and whenever every connection has zero connection packages.
     */
    private static boolean isEmpty(Set<MIRStoreConnection> connections) {
        for (MIRStoreConnection st : connections) {
            if (st.getConnectionPackageCount() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null-tolerant so execute's finally block can call it when createTempDir failed.
     */
    private void freeTemporaryResources(File tempDir) {
        if (tempDir != null) {
            deleteDirectory(tempDir);
        }
    }

    /**
     * Returns at once for any model whose element type is not 258.
     */
    private static void checkJoins(final MIRMappingModel model) throws MIRException {
        if (model.getElementType() != 258) {
            return;
        }
        if (true) {
            boolean noErrors = true;
            if (!noErrors) {
                throw new MIRException(OPER.ERR_MODEL_ISNOT_CONSISTENT.getMessage());
            }
        }
    }

    /**
     * Returns true when the feature map has no operation text. Then a single source column gets
     * the operation alias.column, both parts escaped by MIRSqlQueryPrinter, with the alias taken
     * from newTableNames or else the parent's own name; with zero or several sources the operation
     * is left unchanged.
     */
    private static boolean normalizeOperation(MIRFeatureMap fl, Map<MIRClassifier, String> newTableNames) {
        String description = fl.getOperation();
        boolean exactMap = (description == null) || description.isEmpty();
        if (exactMap) {
            if (fl.getSourceFeatureCount() == 1) {
                MIRFeature mirFeature = (MIRFeature) fl.getSourceFeatureIterator().next();
                String clName = newTableNames.get(mirFeature.getParent());
                if (clName == null) {
                    clName = mirFeature.getParent().getName();
                }
                String escapeName = MIRSqlQueryPrinter.escapeName(clName) + "." + MIRSqlQueryPrinter.escapeName(mirFeature.getName());
                fl.setOperation(escapeName);
            }
        } else {
            // Otherwise the text to rewrite is the destination feature's description, falling back
            // to the operation itself when that is null or empty.
            String operation = fl.getDestinationFeature().getDescription();
            if ((operation == null) || operation.isEmpty()) {
                operation = fl.getOperation();
            }
            // Each source column maps its placeholder, $${path}$$ with the path from
            // MappingUtil.getPath, to escaped alias.column; all replacements are also joined with
            // + to form the new operation.
            final Map<String, String> replacements = new HashMap<>();
            final StringBuilder sb = new StringBuilder();
            for (MIRFeature fe : fl.getSourceFeatures()) {
                String clName = newTableNames.get(fe.getParent());
                if (clName == null) {
                    clName = fe.getParent().getName();
                }
                String replacement = MIRSqlQueryPrinter.escapeName(clName) + "." + MIRSqlQueryPrinter.escapeName(fe.getName());
                replacements.put("$${" + MappingUtil.getPath(fe) + "}$$", replacement);
                if (sb.length() > 0) {
                    sb.append(" + ");
                }
                sb.append(replacement);
            }
            final Matcher m = pattern.matcher(operation);
            StringBuffer replaced = new StringBuffer();
            // Known placeholders become their replacement, unknown ones just their captured path.
            // E.g. with sources A.x and B.y and the text $${p}$$ * 2 where p is A.x's path,
            // newDescription becomes A.x * 2 and newOperation A.x + B.y, both escaped.
            while (m.find()) {
                final String value = replacements.get(m.group());
                m.appendReplacement(replaced, value != null ? value : m.group(1));
            }
            m.appendTail(replaced);
            final String newDescription = replaced.toString().trim();
            final String newOperation = sb.toString();
            // The rewritten text is stored as description only when it differs from the plain sum,
            // appended after CRLF when a description already exists; the operation is replaced by
            // the sum in either case.
            if (!newDescription.equals(newOperation)) {
                if ((fl.getDescription() == null) || fl.getDescription().isEmpty()) {
                    fl.setDescription(newDescription);
                } else {
                    fl.setDescription(fl.getDescription() + "\r\n" + newDescription);
                }

            }
            fl.setOperation(newOperation);
        }
        return exactMap;
    }
}
