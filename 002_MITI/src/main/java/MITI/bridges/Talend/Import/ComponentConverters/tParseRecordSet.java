/*
 * Converts a record-set parsing node into a generic transformation with one classifier map from
 * the input schema to the FLOW output schema. Each output column listed in ATTRIBUTE_TABLE is
 * mapped from the single RECORDSET_FIELD input column. Every output column also gets a map from
 * its same-named input column when one exists. getFeature resolves names, first by the data set's
 * own lookup and then through TalendHelper.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;
import java.util.SortedSet;

/** tParseRecordSet implements the tParseRecordSet converter. It is responsible for converting
 * a tParseRecordSet Talend node into a MIRGenericTransformation object
 */

public class tParseRecordSet extends AbstractComponentConverter {
    @Override
    protected MIRTransformation createMirTransformation(INodeType cc) {
        return new MIRGenericTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel diModel) {
        MIRGenericTransformation mirTransformation = (MIRGenericTransformation) transformation;

        IMetadata inputMetadata = node.getInputMetadata();
        IMetadata outputMetadata = node.getOutputMetadataType("FLOW");

        MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(), inputMetadata, node);
        MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(), outputMetadata, node);

        // The map is added to the transformation even when one or both data sets are null; it then
        // lacks a source or destination and has no feature maps.
        MIRClassifierMap map = new MIRClassifierMap();
        map.setName(mirTransformation.getName());
        if(inputDataSet != null) {
            mirTransformation.addInputTransformationDataSet(inputDataSet);
            map.addSourceClassifier(inputDataSet);
        }
        if(outputDataSet != null) {
            mirTransformation.addOutputTransformationDataSet(outputDataSet);
            map.addDestinationClassifier(outputDataSet);
        }

        if (inputDataSet != null && outputDataSet != null) {
            // RECORDSET_FIELD names the one input column used as the source of every attribute
            // column; if that column is not found, only the name-matched maps below are built.
            String recordSetField = node.getParameter("RECORDSET_FIELD").getValue();
            MIRFeature sourceFeature = getFeature(inputDataSet, recordSetField);
            if (sourceFeature != null) {
                List<INodeParameter> elementValues = node.getParameter("ATTRIBUTE_TABLE").getSubElementsByTagName("elementValue");
                for (INodeParameter elementValue : elementValues) {
                    // Only sub-elements whose elementRef is SCHEMA_COLUMN name output columns;
                    // other sub-elements of the table are skipped.
                    if(elementValue.getAttribute("elementRef").equals("SCHEMA_COLUMN")) {
                        String name = elementValue.getValue();
                        MIRFeature destinationFeature = getFeature(outputDataSet, name);
                        if (destinationFeature != null) {
                            MIRFeatureMap featureMap = new MIRFeatureMap();
                            featureMap.addSourceFeature(sourceFeature);
                            featureMap.addDestinationFeature(destinationFeature);
                            map.addFeatureMap(featureMap);
                        }
                    }
                }
            }

            // This loop runs for every output column regardless of the one above, so a listed
            // attribute column can hold two feature maps: one from the record-set field and one
            // from its namesake.
            for (MIRFeature destinationFeature : (SortedSet<MIRFeature>) (SortedSet) outputDataSet.getFeatures()) {
                MIRFeatureMap featureMap = new MIRFeatureMap();
                featureMap.addDestinationFeature(destinationFeature);
                MIRFeature namesake = getFeature(inputDataSet, destinationFeature.getName());
                // A column with no namesake still gets a map, with a destination and no source.
                if(namesake != null) {
                    featureMap.addSourceFeature(namesake);
                }
                map.addFeatureMap(featureMap);
            }
        }
        mirTransformation.addClassifierMap(map);
    }

    /**
     * Tries the data set's getFeature first and falls back to TalendHelper.getFeatureByName only
     * when that returns null.
     */
    private MIRFeature getFeature(MIRClassifier dataset, String featureName) {
        MIRFeature feature = dataset.getFeature(featureName);
        if(feature == null) {
            feature = TalendHelper.getFeatureByName(featureName, dataset);
        }
        return feature;
    }
}
