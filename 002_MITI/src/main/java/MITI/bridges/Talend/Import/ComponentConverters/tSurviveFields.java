/*
 * Converts a field-survival node into an aggregation transformation with one input data set, one
 * FLOW output data set and one classifier map named after the transformation. processGroupBy adds
 * a group-by condition feature, maps each group-by column pair and returns the output names it
 * grouped on. processOperations then maps each other listed output column to operation text over
 * its source column. Both helpers look up the map by the transformation's name and take the data
 * sets from the transformation, so the map must be added before they run.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.List;

/** tSurviveFields implements the tSurviveFields converter. It is responsible for converting
 * a tSurviveFields Talend node into MIRAggregationTransformation object
 */

public class tSurviveFields extends AbstractComponentConverter {
    @Override
    protected MIRTransformation createMirTransformation(INodeType cc) {
        return new MIRAggregationTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel diModel) {
        MIRAggregationTransformation mirTransformation = (MIRAggregationTransformation) transformation;

        IMetadata inputMetadata = node.getInputMetadata();
        MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(), inputMetadata, node);
        mirTransformation.addInputTransformationDataSet(inputDataSet);

        IMetadata outputMetadata = node.getOutputMetadataType("FLOW");
        MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(), outputMetadata, node);
        mirTransformation.addOutputTransformationDataSet(outputDataSet);

        MIRClassifierMap map = new MIRClassifierMap();
        // This name is the key both helpers use to find the map again, so the two must stay in
        // step.
        map.setName(mirTransformation.getName());
        map.addSourceClassifier(inputDataSet);
        map.addDestinationClassifier(outputDataSet);
        mirTransformation.addClassifierMap(map);

        // Group-by runs first because the output names it returns decide which operations are
        // skipped.
        List<String> groupBy = processGroupBy(node, mirTransformation);
        processOperations(node, mirTransformation, groupBy);
    }

    private List<String> processGroupBy(INodeType cc, MIRAggregationTransformation transformation) {
        MIRClassifierMap map = transformation.getClassifierMap(transformation.getName());
        MIRTransformationDataSet inputDataSet = transformation.getInputTransformationDataSet();
        MIRTransformationDataSet outputDataSet = transformation.getOutputTransformationDataSet();

        List<String> groupBy = new ArrayList<>();
        List<INodeParameter> elementValues = cc.getParameter("GROUPBYS").getSubElementsByTagName("elementValue");
        // One condition feature is added to the output under a unique name; its feature map
        // collects every matched group-by source column as a control feature.
        MIRCondition condition = new MIRCondition();
        condition.setName("GROUP BY CONDITION");
        outputDataSet.addFeatureUniqueName(condition);

        MIRFeatureMap featureMap = new MIRFeatureMap();
        featureMap.addDestinationFeature(condition);
        map.addFeatureMap(featureMap);
        // GROUPBYS entries come in pairs: offset 0 holds the output column name and offset 1 the
        // input column name.
        for(int v=0; v < elementValues.size(); v+= 2) {
            INodeParameter destination = elementValues.get(v); // destination table column name
            INodeParameter source = elementValues.get(v+1); // source table column name
            // The name is recorded even when a column is missing from its data set, so it still
            // blocks operations on that output name.
            groupBy.add(destination.getValue());
            MIRFeature feature1 = outputDataSet.getFeature(destination.getValue());
            MIRFeature feature2 = inputDataSet.getFeature(source.getValue());
            if(feature1 != null && feature2 != null) {
                MIRFeatureMap columnMap = new MIRFeatureMap();
                columnMap.addDestinationFeature(feature1);
                columnMap.addSourceFeature(feature2);
                map.addFeatureMap(columnMap);
                featureMap.addControlFeature(feature2); // The source feature controls the group by condition
            }
        }
        return groupBy;
    }

    private void processOperations(INodeType cc, MIRAggregationTransformation transformation, List<String> groupBy) {
        MIRClassifierMap map = transformation.getClassifierMap(transformation.getName());
        MIRTransformationDataSet inputDataSet = transformation.getInputTransformationDataSet();

        // Marks the whole input data set as a control classifier of the map.
        map.addControlClassifier(inputDataSet);

        MIRTransformationDataSet outputDataSet = transformation.getOutputTransformationDataSet();
        List<INodeParameter> elementValues = cc.getParameter("OPERATIONS").getSubElementsByTagName("elementValue");
        // OPERATIONS entries come in groups of five, of which only the first three are read:
        // output name, operation and input name.
        for(int v=0; v < elementValues.size(); v+= 5) {
            INodeParameter destination = elementValues.get(v); // destination table column name
            INodeParameter operation = elementValues.get(v + 1); // aggregations operations
            INodeParameter source = elementValues.get(v + 2);  // source table column name
            MIRFeature feature = outputDataSet.getFeature(destination.getValue());
            // An output column already used for grouping only logs a warning and gets no operation
            // map; an output name missing from the data set is skipped without a message.
            if(groupBy.contains(destination.getValue())) {
                MBI_TALEND.WARN_AGGREGATE_OPERATION_ON_GROUP_BY.log(destination.getValue(), transformation.getName());
            } else if(feature != null) {
                MIRFeatureMap featureMap = new MIRFeatureMap();
                featureMap.addDestinationFeature(feature);
                // The operation wraps the qualified source column: operation sum, input data set
                // row1 and source amount give sum(row1.amount). No source feature is attached to
                // this map.
                featureMap.setOperation(operation.getValue() + "(" + inputDataSet.getName()+"."+source.getValue()+")");
                map.addFeatureMap(featureMap);
            }
        }
    }
}
