/*
 * Builds one model per operation from Navigator lineage. It finds the operation's sub-operations
 * through parent-child relations. For each sub-operation, the data-flow relations give an output
 * column, where the sub-operation is a source, and an input column, where it is a target. Tables
 * and columns are created on demand in the current model and joined by feature maps in the
 * classifier map of the query named after the output table. Output tables are tracked in
 * outputsInCurrentModel because that query cannot exist before its table does, and the models go
 * into a folder named "Common".
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.cloudera.navigator.MIRClouderaNavigatorImport;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class CommonBuilder extends AbstractBuilder {

    public CommonBuilder
            (ClouderaAPI api,
             MIRDirectoryStructureModel directory,
             MIRMixManager xmi,
             MIRClouderaNavigatorImport.LineageDirection direction,
             LoadingManager loadingManager) {
        super(api, directory, xmi, direction, loadingManager);
    }

    @Override
    public boolean processOperation(String opId, String queryText, String sourceTypeName)  {
        currentModel = getModel(opId, queryText, processesFolder);
        if(currentModel == null) return false;

        BLIB.DBG_DEBUG.log("Building operation:" + opId);

        ArrayList<String> inputIds = getSubOpsIds(opId, parentChildRelations);
        if(inputIds == null || dataFlowRelations == null) {
            return false;
        }

        if(!buildBySubOps(inputIds, opId, queryText, sourceTypeName)) return false;
        return true;
    }

    /**
     * Merges the children of every parent-child relation whose parent is opId, dropping duplicates
     * and keeping first-seen order. Every relation must have "parent" and "children" objects or
     * this throws.
     */
    private ArrayList<String> getSubOpsIds(String opId, JSONArray parentChildRelations) {
        ArrayList<String> subOpsIds = new ArrayList<>();

        for (Object relationObj:parentChildRelations.toArray()) {
            JSONObject relation = (JSONObject) relationObj;
            JSONObject parent = (JSONObject) relation.get("parent");
            JSONObject children = (JSONObject) relation.get("children");
            if(!opId.equals((String)parent.get("entityId"))) {
                continue;
            }
            JSONArray inputsSubOpIds = new JSONArray();
            inputsSubOpIds = (JSONArray) children.get("entityIds");

            if(children.get("entityIds") != null) {
                for (Object istr : inputsSubOpIds) {
                    if(!subOpsIds.contains(istr.toString())) {
                        subOpsIds.add(istr.toString());
                    }
                }
            }
        }
        return subOpsIds;
    }

    /**
     * Each sub-operation gives at most one column pair. When several flow relations match, a later
     * one overwrites an earlier one, so only the last match's first target, and likewise its first
     * source, is used.
     */
    private boolean buildBySubOps(ArrayList<String> subOpsIds, String opId, String queryText, String nativeType)  {
        MIRQueryColumn dstFeature = null;
        MIRQueryColumn srcFeature = null;

        MIRClassifierMap cfmap = null;
        MIRQueryTable table = null;
        MIRSqlQuery query = null;
        // Cleared on each call so that output tables are reused only within one operation's model.
        outputsInCurrentModel.clear();
        // Sub-operations of the operation
        for (String subOpId : subOpsIds) {
            dstFeature = null;
            srcFeature = null;

            JSONObject dstTables = null;
            JSONObject dstFeatures = null;
            for (Object relationObj:dataFlowRelations.toArray()) {
                JSONObject relation = (JSONObject) relationObj;
                JSONObject targets = (JSONObject) relation.get("targets");
                JSONObject sources = (JSONObject) relation.get("sources");
                JSONArray subOpIds = (JSONArray) sources.get("entityIds");
                JSONArray resentrecs = (JSONArray) targets.get("entityIds");
                    if(subOpIds.contains(subOpId) && !resentrecs.isEmpty()) {
                    String featureId = resentrecs.get(0).toString();
                    dstFeatures = api.getEntityById(featureId, fields);
                    dstTables = getTableByFeatureId(featureId);
                    dstFeature = buildOutputTable(dstTables, dstFeatures);
                }
            }
            // A sub-operation without an output column stops the whole operation with false.
            if(dstFeature == null) return false;

            table = (MIRQueryTable) dstFeature.getClassifier();
            // Sub-operations writing to the same table share one query and its classifier map.
            query = createMIRSqlQuery(nativeType, table.getName(), queryText, opId);
            if(query == null) return false;

            if (query.getOutputTransformationDataSet(table.getName()) == null) {
                query.addOutputTransformationDataSet(table);
            }
            // createMIRSqlQuery gives each query exactly one classifier map, so first() returns
            // it.
            cfmap = (MIRClassifierMap) query.getClassifierMaps().first();

            JSONObject srcFeatures = null;
            JSONObject srcTables = null;

            for (Object relationObj:dataFlowRelations.toArray()) {
                JSONObject relation = (JSONObject) relationObj;
                JSONObject targets = (JSONObject) relation.get("targets");
                JSONObject sources = (JSONObject) relation.get("sources");
                JSONArray subOpIds = (JSONArray) targets.get("entityIds");
                JSONArray resentrecs = (JSONArray) sources.get("entityIds");
                if(subOpIds.contains(subOpId) && !resentrecs.isEmpty()) {
                    String featureId = resentrecs.get(0).toString();
                    srcFeatures = api.getEntityById(featureId, fields);
                    srcTables = getTableByFeatureId(featureId);
                    srcFeature = buildInputTable(srcTables, srcFeatures, query);
                }
            }
            // srcFeature stays null when no flow feeds this sub-operation; mapFeatures then
            // registers only the output table.
            mapFeatures(srcFeature, dstFeature, cfmap);
        }
        return true;
    }

    /**
     * Input tables are looked up among the query's inputs by originalName, so a table read by
     * several sub-operations of one query is created once. Columns are reused by name, and a new
     * one is numbered count plus one (the third when two exist) and given the model's "String"
     * type.
     */
    private MIRQueryColumn buildInputTable(JSONObject srcTable, JSONObject srcFeatures, MIRSqlQuery query) {
        if(srcTable == null) {
            BLIB.DBG_DEBUG.log("Table not found exception. Cloudera Navigator api returns nonexistent table reference. ");
            return null;
        }
        MIRQueryColumn srcFeature = null;

        MIRQueryTable inputTable = null;
        String srcTableName = srcTable.get("originalName").toString();
        inputTable = (MIRQueryTable) query.getInputTransformationDataSet(srcTableName);
        if (inputTable == null) {
            inputTable = new MIRQueryTable();
            inputTable.setNativeType("InputTable");
            inputTable.setName(srcTableName);
            query.addInputTransformationDataSet(inputTable);
        }

        MIRConnectionPackage pkg = createSchema(currentModel, srcTable, processStoreConnections);
        if (inputTable.getConnectionDataPackage() == null) {
            pkg.addClassifier(inputTable);
        }

        srcFeature = (MIRQueryColumn) inputTable.getFeature(srcFeatures.get("originalName").toString());
        if (srcFeature == null) {
            srcFeature = new MIRQueryColumn();
            srcFeature = (MIRQueryColumn) GenericUtils.createDefaultFeature(srcFeature, srcFeatures.get("originalName").toString(), inputTable.getFeatureCount() + 1, currentModel.getType("String"), "");
            inputTable.addFeature(srcFeature);
        }
        return srcFeature;
    }

    /**
     * Output tables of the operation being built, keyed by originalName, and the only way to reuse
     * them before their query exists.
     */
    Map<String,MIRQueryTable> outputsInCurrentModel = new HashMap<>();

    /**
     * The connection package is assigned only when the table is first created; columns are found
     * or added as in buildInputTable.
     */
    private MIRQueryColumn buildOutputTable(JSONObject dstTable, JSONObject dstFeatures) {
        if(dstTable == null) {
            BLIB.DBG_DEBUG.log("Table not found exception. Cloudera Navigator api returns nonexistent table reference. ");
            return null;
        }

        MIRQueryColumn dstFeature = null;

        MIRQueryTable outputTable = null;
        String dstTableName = dstTable.get("originalName").toString();
        outputTable = outputsInCurrentModel.get(dstTableName);
        if (outputTable == null) {
            outputTable = new MIRQueryTable();
            outputTable.setNativeType("OutputTable");
            outputTable.setName(dstTableName);
            outputsInCurrentModel.put(dstTableName,outputTable);
            MIRConnectionPackage pkg = createSchema(currentModel, dstTable, processStoreConnections);
            if (outputTable.getConnectionDataPackage() == null) {
                pkg.addClassifier(outputTable);
            }
        }

        dstFeature = (MIRQueryColumn) outputTable.getFeature(dstFeatures.get("originalName").toString());
        if (dstFeature == null) {
            dstFeature = new MIRQueryColumn();
            dstFeature = (MIRQueryColumn) GenericUtils.createDefaultFeature(dstFeature, dstFeatures.get("originalName").toString(), outputTable.getFeatureCount() + 1, currentModel.getType("String"), "");
            outputTable.addFeature(dstFeature);
        }
        return dstFeature;
    }

    /**
     * First finds the field with this identity, then the table whose identity equals that field's
     * firstClassParentId; an unknown field gives null.
     */
    private JSONObject getTableByFeatureId(String featureId) {
        for (Object o: fields.toArray()) {
            JSONObject object = (JSONObject) o;
            String itemId = object.get("identity").toString();
            if(itemId.equals(featureId)) {
                String parentId = GenericUtils.toStringOrDefault(object.get("firstClassParentId"));
                return GenericUtils.getEntityByAttr(tables, parentId, "identity");
            }
        }
        return null;
    }

    @Override
    public MIRFolder createProcessesFolder() {
        processesFolder = new MIRFolder();
        processesFolder.setName("Common");
        return processesFolder;
    }
}
