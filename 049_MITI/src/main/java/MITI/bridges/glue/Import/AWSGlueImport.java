/*
 * Builds an integration model for one cloud ETL job, either by parsing the job's Python script or
 * by walking the job's node graph. Both paths first call createModel, which attaches a new model
 * to the directory tree as executable design content. The script path registers a handler per
 * library call and lets the parser fill the model. The graph path visits nodes outward from the
 * data sources, converting each into an output schema. JobGraph records which nodes already have a
 * schema, and that record is what stops repeat work.
 */
package MITI.bridges.glue.Import;

import MITI.MIRException;
import MITI.awsglue.dynamicframe.DynamicFrameReader__from_catalog;
import MITI.awsglue.dynamicframe.DynamicFrameReader__from_options;
import MITI.awsglue.dynamicframe.DynamicFrameWriter__from_catalog;
import MITI.awsglue.dynamicframe.DynamicFrameWriter__from_options;
import MITI.awsglue.dynamicframe.DynamicFrame__FromDF;
import MITI.awsglue.dynamicframe.DynamicFrame__resolveChoice;
import MITI.awsglue.transforms.Filter_apply;
import MITI.awsglue.transforms.Map_apply;
import MITI.awsglue.transforms.apply_mapping.ApplyMapping__apply;
import MITI.awsglue.transforms.field_transforms.DropFields__apply;
import MITI.awsglue.transforms.field_transforms.Join__apply;
import MITI.awsglue.transforms.field_transforms.RenameField_apply;
import MITI.awsglue.transforms.field_transforms.SelectFields_apply;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.glue.Import.converter.AbstractTransformImport;
import MITI.bridges.glue.Import.converter.GenericImport;
import MITI.bridges.glue.Import.graph.adapter.CodeGenNodeAdapter;
import MITI.bridges.glue.Import.graph.adapter.JobGraph;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.code.PythonParser;
import MITI.messages.MIRAmazonGlue.MBI_AWSGLUE;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AWSGlueImport {
    /**
     * Creates the model and its wrapping design content, which share the given name. The content
     * is added to bridgeDir before anything is imported, so the model stays in the tree even if
     * the later import stops partway.
     */
    private MIRDiModel createModel(MIRDirectoryStructureModel bridgeDir ,
                                   String name) {
        MIRDiModel diModel = new MIRDiModel();
        AWSGlueImportBridge.addMetadataOrigin(diModel);
        diModel.setName(name);

        MIRDiDesignContent rootContent = new MIRDiDesignContent();
        rootContent.setExecutable(true);

        rootContent.setName(diModel.getName());
        rootContent.addModel(diModel);
        bridgeDir.addFolderContent(rootContent);

        return diModel;
    }

    /**
     * Fetches the job script through the client and parses it into a new model. Any MIRException
     * from parsing is printed and not rethrown, so the caller returns normally with a model that
     * may be only partly filled.
     */
    public void importJobUsingScript(MIRDirectoryStructureModel aDir, String job, MIRAwsGlueClient client) throws MIRException {
        MBI_AWSGLUE.INFO_IMPORTING_SCRIPT.log(job);
        MIRDiModel diModel = createModel( aDir, job);

        // Each key is the fully qualified Python call that the parser matches; the handler
        // registered for it turns that call into model content. Handlers built with GenericImport
        // only differ by the label string passed in.
        PythonParser pythonParser = new PythonParser(MIRBridgeLib.makeTempDir("AWSGlue"), null);
        pythonParser.addOperationHandler("awsglue.dynamicframe.DynamicFrameReader.from_catalog", new DynamicFrameReader__from_catalog(client));
        pythonParser.addOperationHandler("awsglue.dynamicframe.DynamicFrameReader.from_options", new DynamicFrameReader__from_options(client));
        pythonParser.addOperationHandler("awsglue.dynamicframe.DynamicFrameWriter.from_catalog", new DynamicFrameWriter__from_catalog(client));
        pythonParser.addOperationHandler("awsglue.dynamicframe.DynamicFrameWriter.from_options", new DynamicFrameWriter__from_options(client));
        pythonParser.addOperationHandler("awsglue.dynamicframe.DynamicFrame.resolveChoice", new DynamicFrame__resolveChoice(client));
        pythonParser.addOperationHandler("awsglue.dynamicframe.DynamicFrame.fromDF", new DynamicFrame__FromDF(client));
        pythonParser.addOperationHandler("awsglue.transforms.unbox.Unbox.apply", new GenericImport(client, "Unbox"));
        pythonParser.addOperationHandler("awsglue.transforms.dynamicframe_filter.Filter.apply", new Filter_apply(client));
        pythonParser.addOperationHandler("awsglue.transforms.Map.apply", new Map_apply(client));
        pythonParser.addOperationHandler("awsglue.transforms.Relationalize.apply", new Map_apply(client));
        pythonParser.addOperationHandler("awsglue.transforms.field_transforms.RenameField.apply", new RenameField_apply(client));
        pythonParser.addOperationHandler("awsglue.transforms.drop_nulls.DropNullFields.apply", new GenericImport(client, "DropNullFields"));
        pythonParser.addOperationHandler("awsglue.transforms.field_transforms.Join.apply", new Join__apply(client));
        pythonParser.addOperationHandler("awsglue.transforms.field_transforms.DropFields.apply", new DropFields__apply(client));
        pythonParser.addOperationHandler("awsglue.transforms.field_transforms.SelectFields.apply", new SelectFields_apply(client));
        pythonParser.addOperationHandler("awsglue.transforms.apply_mapping.ApplyMapping.apply", new ApplyMapping__apply(client));
        pythonParser.addOperationHandler("awsglue.transforms.resolve_choice.ResolveChoice.apply", new GenericImport(client, "ResolveChoice"));
        // Adds the Spark transformation handlers to the same parser, so scripts that mix library
        // calls with plain Spark calls are covered.
        SparkUtil.registerTransformationHandlers(pythonParser);

        try {
            pythonParser.parse(client.getJobScript(job), diModel);
        } catch (MIRException e) {
            e.printStackTrace();
        }
    }

    /**
     * Imports level by level, starting from the graph's data source nodes. For example, if source
     * A feeds B and C, the first round converts A and returns {B, C}, and the second round
     * converts B and C and collects their downstream nodes.
     */
    public void importJobUsingGraph(MIRDirectoryStructureModel aDir, String job, MIRAwsGlueClient client) {
        JobGraph jobGraph = client.getGraph(job);
        MIRDiModel diModel = createModel( aDir, job);

        Set<CodeGenNodeAdapter> targets = new HashSet<>();
        targets.addAll(jobGraph.getDataSourceNodes());
        Set<CodeGenNodeAdapter> sourceNodes = new HashSet<>();

        // Chooses a converter by node type. A node whose type is not in this map gets no schema,
        // but its downstream nodes are still queued.
        Map<CodeGenNodeAdapter.NodeType, AbstractTransformImport> convertMap = new HashMap<>();
        convertMap.put(CodeGenNodeAdapter.NodeType.GenericTransformation, new GenericImport(client, "Generic"));
        convertMap.put(CodeGenNodeAdapter.NodeType.DataSource, new DynamicFrameReader__from_options(client));
        convertMap.put(CodeGenNodeAdapter.NodeType.Join, new Join__apply(client));
        convertMap.put(CodeGenNodeAdapter.NodeType.DataSink, new DynamicFrameWriter__from_options(client));
        convertMap.put(CodeGenNodeAdapter.NodeType.DropFields, new DropFields__apply(client));
        convertMap.put(CodeGenNodeAdapter.NodeType.ApplyMapping, new ApplyMapping__apply(client));
        convertMap.put(CodeGenNodeAdapter.NodeType.ResolveChoice, new DynamicFrame__resolveChoice(client));

        // The loop ends once a round yields no new targets. Nodes that already have a registered
        // schema contribute an empty set.
        while(targets.size() > 0) {
            for (CodeGenNodeAdapter node : targets) {
                sourceNodes.addAll(importNode(node, convertMap, jobGraph, diModel));
            }
            targets.clear();
            targets.addAll(sourceNodes);
            sourceNodes.clear();
        }

        // Runs once after every round has finished, so types are merged across the whole model.
        MIRTypeLib.factorizeTypes(diModel,true, true);
    }

    /**
     * Returns the nodes directly downstream of target so the caller can schedule them next. It
     * returns an empty set if target was already converted.
     */
    private Set<CodeGenNodeAdapter> importNode(CodeGenNodeAdapter target, Map<CodeGenNodeAdapter.NodeType, AbstractTransformImport> convertMap, JobGraph graph , MIRDiModel diModel) {
        Set<CodeGenNodeAdapter> targetNodes = new HashSet<>();
        // This check keeps nodes reached from several upstream paths from being converted twice.
        if(graph.isSchemaRegistered(target.getId())) return targetNodes;

        AbstractTransformImport node = convertMap.get(target.getType());
        if(node != null) {
            target.dump();
        }

        if(node != null) {
            List<CodeGenNodeAdapter> sourceNodes = graph.getSourceNodes(target.getId());
            Map<String, MIRClassifier> inSchema = graph.getInputSchema(target.getId());
            for(CodeGenNodeAdapter sourceNode : sourceNodes) {
                // Any source node that has no schema yet is converted first, depth-first, so its
                // output exists before target is converted. The downstream sets those recursive
                // calls return are discarded here.
                if(inSchema.get(sourceNode.getId()) == null) {
                    importNode(sourceNode, convertMap, graph, diModel);
                }
            }
            // The input schema is fetched again here rather than reusing inSchema, because
            // inSchema was read before the recursive imports above.
            MIRClassifier outSchema = node.convert(target, graph.getInputSchema(target.getId()).values(), diModel);
            // Once a schema is registered, later visits to this node end at the check above.
            graph.registerSchema(target.getId(), outSchema);
        }
        targetNodes.addAll(graph.getTargetNodes(target.getId()));
        return targetNodes;
    }
}
