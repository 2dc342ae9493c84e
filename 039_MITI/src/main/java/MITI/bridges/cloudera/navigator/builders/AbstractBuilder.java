/*
 * Turns Cloudera Navigator lineage entities, already loaded by a LoadingManager, into MIR
 * data-integration models kept in a processes folder of a directory model. The constructor splits
 * the loaded entities by type, takes over the relation arrays and then attaches or reuses the
 * folder supplied by the subclass. buildOperation filters an operation by its query text, calls
 * the subclass's processOperation and returns currentModel, which CommonBuilder sets through
 * getModel. Subclasses fill that model with createMIRSqlQuery, createTable, createSchema and
 * mapFeatures. Store connections created along the way collect in processStoreConnections for the
 * caller.
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.cloudera.navigator.MIRClouderaNavigatorImport;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.SortedSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public abstract class AbstractBuilder {
    protected ClouderaAPI api;
    /**
     * These start empty and are replaced in the constructor by the loaded entities of the matching
     * type.
     */
    protected JSONArray operations = new JSONArray();
    protected JSONArray operation_executions = new JSONArray();
    protected JSONArray subOperations = new JSONArray();
    protected JSONArray fields = new JSONArray();
    protected JSONArray tables = new JSONArray();
    protected JSONArray directories = new JSONArray();
    protected JSONArray files = new JSONArray();

    /**
     * The constructor points these at the loading manager's own arrays, so the builder and the
     * manager share the same objects.
     */
    JSONArray dataFlowRelations = new JSONArray();
    JSONArray logicalPhysicalRelations = new JSONArray();
    JSONArray parentChildRelations = new JSONArray();
    JSONArray inctanceOfRelations = new JSONArray();

    /**
     * Model for the operation being built; createMIRSqlQuery returns null without it, and
     * createSchema dereferences it, so it must be set before either is called.
     */
    protected MIRDiModel currentModel = null;
    protected MIRFolder processesFolder = null;
    /**
     * Each store connection that createSchema creates over this builder's life, in creation order.
     */
    protected ArrayList<MIRStoreConnection> processStoreConnections = new ArrayList<>();
    protected MIRMixManager xmi;
    protected MIRDirectoryStructureModel directory;
    protected MIRClouderaNavigatorImport.LineageDirection direction;
    protected LoadingManager loadingManager;

    /**
     * Used when an entity has no originalName: entity id 42 gives "UNDEFINED TABLE 42".
     */
    protected static final String UNDEFINED_TABLE_NAME_PREFIX = "UNDEFINED TABLE ";
    protected static final String DEFAULT_TYPE_NAME = "HDFS";
    protected static final String DEFAULT_SCHEMA_NAME = "default";

    public enum EntityType {
        DIRECTORY,
        FILE,
        DATASET,
        FIELD,
        DATABASE,
        TABLE,
        OPERATION,
        OPERATION_EXECUTION,
        SUB_OPERATION,
        PARTITION,
        RESOURCE,
        VIEW
    }

    public enum SourceType {
        HDFS,
        HIVE,
        IMPALA,
        MAPREDUCE,
        OOZIE,
        PIG,
        SPARK,
        SQOOP,
        YARN;

        /**
         * Case-insensitive, so "hive" matches HIVE; isValid below needs the exact upper-case
         * constant name.
         */
        public boolean isEqual(String str) {
            return str.equalsIgnoreCase(this.toString());
        }

        public static boolean isValid(String str) {
            for (SourceType t : SourceType.values()) {
                if (t.toString().equals(str))
                    return true;
            }
            return false;
        }
    }

    public abstract boolean processOperation(String opId, String queryText, String sourceType) throws MIRException;
    public abstract MIRFolder createProcessesFolder();

    /**
     * Keeps entities whose "type" property equals the constant name exactly, for example
     * "OPERATION_EXECUTION".
     */
    protected static JSONArray filterEntitiesByType(JSONArray Entities, EntityType type) {
        return filterEntitiesByKey(Entities, type.toString(), "type");
    }

    /**
     * Returns a new array of the entities whose propertyName value equals key, compared
     * case-sensitively and kept in input order. Any null argument gives an empty array, and every
     * element must be a JSONObject or the cast fails.
     */
    protected static JSONArray filterEntitiesByKey(JSONArray Entities, String key, String propertyName) {
        JSONArray filteredEntities = new JSONArray();
        if (Entities == null || key == null || propertyName == null) {
            return filteredEntities;
        }

        Iterator iterator = Entities.iterator();
        while (iterator.hasNext()) {
            JSONObject object = (JSONObject) iterator.next();
            String keyValue = (String) object.get(propertyName);
            if ((key.toString().equals(keyValue))) {
                filteredEntities.add(object);
            }
        }
        return filteredEntities;
    }

    public AbstractBuilder
            (ClouderaAPI api,
             MIRDirectoryStructureModel directory,
             MIRMixManager xmi,
             MIRClouderaNavigatorImport.LineageDirection direction,
             LoadingManager loadingManager) {
        this.api = api;
        this.directory = directory;
        this.xmi = xmi;
        this.direction = direction;
        this.loadingManager = loadingManager;
        // Exact matching keeps OPERATION and OPERATION_EXECUTION entities in separate arrays,
        // although both hold objects from the same loaded list.
        this.operations = filterEntitiesByType(loadingManager.entities, EntityType.OPERATION);
        this.operation_executions = filterEntitiesByType(loadingManager.entities, EntityType.OPERATION_EXECUTION);
        this.subOperations = filterEntitiesByType(loadingManager.entities, EntityType.SUB_OPERATION);
        this.fields = filterEntitiesByType(loadingManager.entities, EntityType.FIELD);
        this.tables = filterEntitiesByType(loadingManager.entities, EntityType.TABLE);
    directories = filterEntitiesByType(loadingManager.entities, EntityType.DIRECTORY);
        files = filterEntitiesByType(loadingManager.entities, EntityType.FILE);

        this.dataFlowRelations = loadingManager.dataFlowRelations;
        this.logicalPhysicalRelations = loadingManager.logicalPhysicalRelations;
        this.parentChildRelations = loadingManager.parentChildRelations;
        this.inctanceOfRelations = loadingManager.inctanceOfRelations;

        // If the directory already has a folder of this name, that folder is reused, so a later
        // builder with the same folder name adds its models there, and getModel's duplicate check
        // covers them as well.
        MIRFolder processesFolder = createProcessesFolder();
        if (directory.getFolderContent(processesFolder.getName()) == null) {
            // This adds the field, not the local, so it depends on createProcessesFolder having
            // assigned processesFolder.
            directory.addFolderContent(this.processesFolder);
        } else {
            this.processesFolder = (MIRFolder) directory.getFolderContent(processesFolder.getName());
        }
    }

    /**
     * Returns the transformation already named after outputTable in the current model, so each
     * output table has at most one query per model. Otherwise it creates a query whose single
     * classifier map "cm" holds the query text and an empty expression.
     */
    protected MIRSqlQuery createMIRSqlQuery(String type, String outputTable, String queryText, String opId) {
        if(currentModel == null) return null;

        MIRSqlQuery query = (MIRSqlQuery) currentModel.getTransformation(outputTable);
        if (query != null) {
            return query;
        }

        query = new MIRSqlQuery();
        query.setNativeType(type);
        query.setName(outputTable);
        query.setNativeId(opId);
        query.setDescription(type);
        currentModel.addTransformationUniqueName(query);

        MIRClassifierMap cfmap = new MIRClassifierMap();
        cfmap.setName("cm");
        cfmap.setOperation(queryText);
        query.addClassifierMap(cfmap);

        MIRExpression tm = new MIRExpression();
        cfmap.addExpression(tm);
        return query;
    }

    /**
     * Pairs every input dataset with every output dataset: 2 inputs and 1 output give 2 table
     * mappings in cfmap.
     */
    protected void hardmapTables(MIRSqlQuery query, MIRClassifierMap cfmap) {
        for (MIRTransformationDataSet outputTable : (SortedSet<MIRTransformationDataSet>) (SortedSet) query.getOutputTransformationDataSets()) {
            for (MIRTransformationDataSet inputTable : (SortedSet<MIRTransformationDataSet>) (SortedSet) query.getInputTransformationDataSets()) {
                GenericUtils.hardMappTables((MIRQueryTable) inputTable, (MIRQueryTable) outputTable, cfmap);
            }
        }
    }

    /**
     * Builds one table per distinct name. Ids missing from tables are skipped, and a later id
     * whose table has the same name reuses the earlier entry. The tables are not attached to any
     * query here.
     */
    protected HashMap<String, MIRQueryTable> createOutputTables(ArrayList<String> tablesIds, JSONArray tables) {
        HashMap<String, MIRQueryTable> queryTables = new HashMap<>();
        for (String dataId : tablesIds) {
            JSONObject tableObj = api.getEntityById(dataId, tables);
            if(tableObj == null) continue;

            String tableName = GenericUtils.toStringOrDefault(tableObj.get("originalName"), UNDEFINED_TABLE_NAME_PREFIX + dataId);
            MIRQueryTable table = queryTables.get(tableName);
            if (table != null) {
                continue;
            }

            table = createTable(tableObj, "OutputTable", null, tableName);
            queryTables.put(tableName, table);
        }
        return queryTables;
    }

    /**
     * Reuses an input dataset of the same name that the query already has. The table is registered
     * as an input and as a source classifier only when cfmap has no source of that name, so
     * repeated ids add nothing.
     */
    protected void createInputTables(ArrayList<String> tablesIds, JSONArray tables, MIRSqlQuery query, MIRClassifierMap cfmap) {
        for (String dataId : tablesIds) {
            JSONObject tableObj = api.getEntityById(dataId, tables);
            if(tableObj == null) continue;

            String tableName = GenericUtils.toStringOrDefault(tableObj.get("originalName"), UNDEFINED_TABLE_NAME_PREFIX + dataId);
            MIRQueryTable table = (MIRQueryTable) query.getInputTransformationDataSet(tableName);
            table = createTable(tableObj, "InputTable", table, tableName);

            if (cfmap.getSourceClassifier(table.getName()) == null) {
                query.addInputTransformationDataSet(table);
                cfmap.addSourceClassifier(table);
            }
        }
    }

    /**
     * Creates the table only when queryTable is null. createSchema runs in both cases and may add
     * a connection or package, but the table is placed in that package only if it has none yet.
     */
    protected MIRQueryTable createTable(JSONObject table, String nativeType, MIRQueryTable queryTable, String tableName) {
        if(table == null) return null;
        if (queryTable == null) {
            queryTable = new MIRQueryTable();
            queryTable.setNativeType(nativeType);
            queryTable.setName(tableName);
        }

        MIRConnectionPackage connectionPackage = createSchema(currentModel, table, processStoreConnections);
        if (queryTable.getConnectionDataPackage() == null) {
            connectionPackage.addClassifier(queryTable);
        }
        return queryTable;
    }

    protected MIRDiModel buildOperation(JSONObject object) throws MIRException {
        // originalName is used only when queryText is absent; identity and sourceType must be
        // present or toString throws.
        String queryText = (object.get("queryText") != null) ?
                object.get("queryText").toString() : object.get("originalName").toString();
        String opId = object.get("identity").toString();

        String sourceTypeName = object.get("sourceType").toString();
        if (opId.equals("165613062"))
            sourceTypeName = object.get("sourceType").toString();


        // Drops reads: "SELECT a FROM t" returns null, but "INSERT INTO t SELECT a FROM s" is
        // processed. The check runs on lower-cased text and needs the trailing space, so a keyword
        // followed by a line break is not matched.
        if (queryText.toLowerCase().contains("select ")
                && !queryText.toLowerCase().contains("insert ")
                && !queryText.toLowerCase().contains("create ")
                ) {
            //explicit filtering by queryText
            return null;
        }

        // The boolean result is discarded; the caller gets currentModel, which CommonBuilder sets
        // to null when this operation id already has a model in the folder.
        processOperation(opId, queryText, sourceTypeName);
        return currentModel;
    }

    /**
     * Only SQOOP, in any case, is special: a non-empty tableName wins, otherwise the text after
     * "--table" is used, so "import --table orders" gives "orders".
     */
    protected String generateTableName(String queryText, String nativeType, String tableName) {
        if (SourceType.SQOOP.isEqual(nativeType)) {
            if (tableName != null && !tableName.isEmpty()) {
                return tableName;
            }
            try {
                String startSeq = "--table";
                // Without "--table", indexOf gives -1 and substring(-1) throws, so the catch logs
                // the failure and returns the whole query text.
                Integer startPos = Integer.valueOf(queryText.indexOf(startSeq));
                return queryText.substring(startPos).replace(startSeq, "").trim();
            } catch (Throwable ignored) {
                BLIB.DBG_DEBUG.log("Can't generate asset name for " + nativeType + " : " + queryText);
                return queryText;
            }

        }
        return queryText;
    }

    protected String generateDbName(JSONObject object, String dbName) {
        // Returns the object's sourceType, or "HDFS" when it has none.
        return GenericUtils.toStringOrDefault(object.get("sourceType"), DEFAULT_TYPE_NAME);
    }

    /**
     * The schema is the parent path without its first character: "/user/hive" gives "user/hive". A
     * null object gives "default", and if substring throws, for example on an empty path, the
     * error is logged and "default" is kept.
     */
    protected String generateSchemaName(JSONObject object) {
        String schemaName = DEFAULT_SCHEMA_NAME;
        if (object == null) {
            return schemaName;
        }
        String parentPath = GenericUtils.toStringOrDefault(object.get("parentPath"));
        String nativeType = GenericUtils.toStringOrDefault(object.get("sourceType"));
        try {
            schemaName = parentPath.substring(1);
        } catch(Throwable e) {
            BLIB.DBG_DEBUG.log("Can't generate schema name for " + nativeType + " : " + parentPath);
            BLIB.DBG_DEBUG.log(e, e.getMessage());
        }
        return schemaName;
    }

    /**
     * Returns null when the folder already has content named id, so each operation is built at
     * most once per folder. Otherwise it creates executable design content stamped with the
     * current time, holding a new model named by id and described by name.
     */
    protected MIRDiModel getModel(String id, String name, MIRFolder processesFolder) {
        if (processesFolder.getFolderContent(id) != null) {
            return null;
        }

        MIRDiModel model = null;
        MIRDiDesignContent content = new MIRDiDesignContent();
        content.setName(id);
        processesFolder.addFolderContent(content);
        content.setExecutable(true);
        MIRDate date = new MIRDate(new Date());
        content.setLastModificationTime(date);

        model = new MIRDiModel();
        MIRMetadataOrigin metadataOrigin = JavaBridge.generateMetadataOrigin(MIRClouderaNavigatorImport.class);
        metadataOrigin.setProfileId(ProfileIds.CLOUDERANAVIGATOR__DI_MODEL);
        model.addMetadataOrigin(metadataOrigin);
        content.addModel(model);
        model.setName(id);
        model.setDescription(name);
        model.setNativeType("Operations");

        // Every model gets a type named "String", which CommonBuilder looks up by that name when
        // it creates columns.
        MIRDerivedType derivedType = new MIRDerivedType();
        derivedType.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(derivedType.getDataType())));
        derivedType.setNativeType("String");
        derivedType.setName("String");

        model.addType(derivedType);
        return model;
    }

    /**
     * Finds or creates, inside model, the connection named by the granularity helper for the
     * table's source type and schema, then the package named after the schema inside it. A null
     * table gives type HDFS and schema "default". Only new connections are appended to
     * processStoreConnections, so a connection is listed once however many tables use it.
     */
    protected MIRConnectionPackage createSchema(MIRDiModel model, JSONObject table, ArrayList<MIRStoreConnection> processStoreConnections) {
        String grnConectionName = "";
        String grnPackageName = "";

        String nativeType = DEFAULT_TYPE_NAME;
        if(table != null) {
            nativeType = GenericUtils.toStringOrDefault(table.get("sourceType"));
        }

        String schemaName = generateSchemaName(table);
        grnConectionName = loadingManager.guiderConnectionGranularity.getGrnConnectionName(nativeType, schemaName);

        MIRStoreConnection connection = model.getStoreConnection(grnConectionName);
        if (connection == null) {
            connection = new MIRStoreConnection();
            connection.setName(grnConectionName);
            connection.setStoreType(getStoreTypeByTableType(nativeType));
            connection.setSystemType(getSystemTypeByTableType(nativeType));
            model.addStoreConnection(connection);
            processStoreConnections.add(connection);
        }

        MIRConnectionPackage pkg = null;
        pkg = connection.getConnectionPackage(schemaName);
        if (pkg == null) {
            pkg = new MIRConnectionPackage();
            pkg.setName(schemaName);
            connection.addConnectionPackage(pkg);
        }
        return pkg;
    }

    /**
     * With both columns present, this adds a feature map named srcTOdst, so "id" and "cust_id"
     * give "idTOcust_id". The destination classifier is set only once, so the first destination
     * table wins, and a source classifier is added once per distinct table name. When one side is
     * null, only the other side's table is registered.
     */
    protected void mapFeatures(MIRQueryColumn src, MIRQueryColumn dst, MIRClassifierMap cfmap) {
        if (src != null && dst != null) {
            MIRFeatureMap fmap = new MIRFeatureMap();
            fmap.addSourceFeature(src);
            fmap.addDestinationFeature(dst);
            fmap.setName(src.getName() + "TO" + dst.getName());
            cfmap.addFeatureMap(fmap);

            if (cfmap.getDestinationClassifier() == null) {
                cfmap.addDestinationClassifier(dst.getClassifier());
            }
            if (cfmap.getSourceClassifier(src.getClassifier().getName()) == null) {
                cfmap.addSourceClassifier(src.getClassifier());
            }
        } else {
            if (dst != null) {
                if (cfmap.getDestinationClassifier() == null) {
                    cfmap.addDestinationClassifier(dst.getClassifier());
                }
            } else if (src != null) {
                if (cfmap.getSourceClassifier(src.getClassifier().getName()) == null) {
                    cfmap.addSourceClassifier(src.getClassifier());
                }
            }
        }
    }

    /**
     * Returns 0 for every source type.
     */
    byte getStoreTypeByTableType(String nativeType) {
        return 0;
    }

    /**
     * Compared case-insensitively: HDFS maps to FILE, SQOOP to ORACLE, and any other value to
     * HIVE.
     */
    String getSystemTypeByTableType(String nativeType) {
        String systemTypeName = "HIVE";
        if (SourceType.HDFS.isEqual(nativeType)) {
            systemTypeName = "FILE";

        } else if (SourceType.SQOOP.isEqual(nativeType)) {
            systemTypeName = "ORACLE";
        }
        return systemTypeName;
    }

    /**
     * Returns the builder's own list, so the caller also sees connections added later.
     */
    public ArrayList<MIRStoreConnection> getProcessStoreConnections() {
        return processStoreConnections;
    }

    /**
     * Returns the items whose firstClassParentId equals opId, in order; a missing parent id reads
     * as empty, which only an empty opId matches.
     */
    protected JSONArray getChildByOpId(String opId, JSONArray array) {
        JSONArray subArray = new JSONArray();
        for (Object o : array.toArray()) {
            JSONObject itemObj = (JSONObject) o;
            String firstClassParentId = GenericUtils.toStringOrDefault(itemObj.get("firstClassParentId"), "");
            if (opId.equals(firstClassParentId)) {
                subArray.add(itemObj);
            }
        }
        return subArray;
    }

}
