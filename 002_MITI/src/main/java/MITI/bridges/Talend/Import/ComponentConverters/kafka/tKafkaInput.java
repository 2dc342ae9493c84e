/*
 * Converts a Kafka input node into a reader transformation whose output data set comes from the
 * FLOW schema, plus a REJECT data set as error output when an enabled reject target exists. A
 * single classifier map takes the output as destination and carries as its operation a connection
 * name built from the BROKER_LIST and KAFKA_TOPIC parameters, which also names the
 * transformation's connection. The private helpers build a connection data set under a
 * caller-given name, attach it as the map's source and link same-named columns to the output; they
 * expect internalConvert to have added that map first.
 */
package MITI.bridges.Talend.Import.ComponentConverters.kafka;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.KafkaConnection;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.SortedSet;

public class tKafkaInput extends AbstractComponentConverter  {

    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        return new MIRReaderTransformation();
    }

    // converting node
    @Override
    protected void internalConvert(MIRTransformation mirTran, INodeType node, MIRDiModel miRoot) {
        // Supplies the store, system and native types used for the connector and description
        // below.
        KafkaConnection connectionProperties=new KafkaConnection(this);

        MIRReaderTransformation mirTransformation = (MIRReaderTransformation)mirTran;
        // Get output metadata
        IMetadata metadata = node.getOutputMetadataType("FLOW");
        MIRTransformationDataSet dataSetOutput = (MIRTransformationDataSet) convertToDataSet(miRoot, true, new MIRTransformationDataSet(), metadata, node);
        mirTransformation.addOutputTransformationDataSet(dataSetOutput);

        INodeType rejectNode=node.getTargetNode("REJECT");
        // The reject data set is built only when the REJECT target exists and is enabled, and
        // attached only when conversion returns one.
        if(rejectNode != null && rejectNode.isEnabled()){
            metadata = node.getOutputMetadataType("REJECT");
            MIRTransformationDataSet dataSetReject = (MIRTransformationDataSet) convertToDataSet(miRoot, true, new MIRTransformationDataSet(), metadata, node);
            if (dataSetReject != null){
                mirTransformation.addErrorTransformationDataSet(dataSetReject);
            }
        }

        // Default delimited file descriptor
        MIRDelimitedFileDescriptor fd = new MIRDelimitedFileDescriptor();
        if (fd != null) {
            mirTransformation.addFlatFileDescriptor(fd);
        }

        MIRClassifierMap classifierMap = new MIRClassifierMap();
        classifierMap.addDestinationClassifier(dataSetOutput);

        mirTransformation.addClassifierMap(classifierMap);
        mirTransformation.setDescription(connectionProperties.getNativeType());


        String brokerList=_node.getParameter("BROKER_LIST").getValue();
        String topic=_node.getParameter("KAFKA_TOPIC").getValue();

        MIRStoreConnection kafkaConnector = new MIRStoreConnection();

        kafkaConnector.setStoreType(connectionProperties.getStoreType());
        kafkaConnector.setSystemType(connectionProperties.getSystemType());
        kafkaConnector.setNativeType(connectionProperties.getNativeType());

        mirTransformation.setDescription(connectionProperties.getNativeType());


        // Joins the two values with the literal text +"/"+ between them, e.g. broker list b1:9092
        // and topic orders give b1:9092+"/"+orders; the same string becomes the map operation, the
        // connection name and the connector name.
        String connectionName = String.format("%s+\"/\"+%s", brokerList, topic);
        classifierMap.setOperation(connectionName);
        mirTransformation.setConnectionName(connectionName);

        kafkaConnector.setName(connectionName);

    }

    /**
     * Create the connection data set and map its features to the output data set
     *
     * @param mirTransformation destination transformation node
     * @param miRoot            MIR registry
     * @param node              source Talend node
     * @param tableName         connection data set name
     * @return Created connection data set
     */
    private MIRConnectionDataSet createConnectionDataSets(MIRReaderTransformation mirTransformation, MIRDiModel miRoot, INodeType node, String tableName) {

        String tName = tableName;

        IMetadata metadata = node.getOutputMetadataType("FLOW");

        // Expects the classifier map added by internalConvert to be present, and uses the first
        // one.
        MIRClassifierMap classifierMap = (MIRClassifierMap) mirTransformation.getClassifierMaps().first();
        MIRConnectionDataSet connectionDataSet = convertToDataSet(miRoot, metadata, node, tName);
        // The connection data set is marked with native type FILE whatever name is passed in.
        connectionDataSet.setNativeType("FILE");
        classifierMap.addSourceClassifier(connectionDataSet);

        mirTransformation.addConnectionDataSet(connectionDataSet);

        // Create Source-Source feature map
        for (MIRFeature feature: (SortedSet<MIRFeature>) (SortedSet) mirTransformation.getOutputTransformationDataSet().getFeatures()){
            // Columns are matched by name only; output columns without a counterpart in the
            // connection data set get no feature map.
            MIRFeature featureConnection = connectionDataSet.getFeature(feature.getName());
            if(featureConnection != null) {
                MIRFeatureMap featureMap = new MIRFeatureMap();
                featureMap.addSourceFeature(featureConnection);
                featureMap.addDestinationFeature(feature);
                classifierMap.addFeatureMap(featureMap);
            }
        }

        return connectionDataSet;
    }

    /**
     * Convert node metadata to a dataset and set its name.
     *
     * @param mirModel MIR model
     * @param metadata Standard node metadata
     * @param node     Talend node
     * @param name     Dataset name
     * @return Result data set
     */
    private MIRConnectionDataSet convertToDataSet(MIRDiModel mirModel, IMetadata metadata, INodeType node, String name){
        // Reuses the inherited conversion with a connection data set, then replaces whatever name
        // it set with the caller's name.
        MIRConnectionDataSet dataSet = (MIRConnectionDataSet) convertToDataSet(mirModel, true, new MIRConnectionDataSet(), metadata, node);
        dataSet.setName(name);
        return dataSet;
    }
}
