/*
 * Converts a Kafka output node into a writer transformation whose input data set comes from the
 * node's first input schema. A classifier map takes that data set as source, and a connection name
 * built from the BROKER_LIST and KAFKA_TOPIC parameters becomes both the map operation and the
 * transformation's connection name.
 */
package MITI.bridges.Talend.Import.ComponentConverters.kafka;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.KafkaConnection;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;

public class tKafkaOutput extends AbstractComponentConverter {

    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        return new MIRWriterTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation mirTran, INodeType node, MIRDiModel miRoot) {
        KafkaConnection connectionProperties=new KafkaConnection(this);

        MIRWriterTransformation mirTransformation = (MIRWriterTransformation)mirTran;

        IMetadata metadata = getMetadata(node);
        // Everything below depends on the input data set, so a node without input metadata keeps
        // only the bare transformation from createMirTransformation.
        if (metadata != null) {
            MIRTransformationDataSet dataSetInput = (MIRTransformationDataSet) convertToDataSet(miRoot, true, new MIRTransformationDataSet(), metadata, node);

            mirTransformation.addInputTransformationDataSet(dataSetInput);

            MIRDelimitedFileDescriptor fd = new MIRDelimitedFileDescriptor();
            if (fd != null) {
                mirTransformation.addFlatFileDescriptor(fd);
            }

            String brokerList=_node.getParameter("BROKER_LIST").getValue();
            String topic=_node.getParameter("KAFKA_TOPIC").getValue();

            MIRStoreConnection kafkaConnector = new MIRStoreConnection();

            kafkaConnector.setStoreType(connectionProperties.getStoreType());
            kafkaConnector.setSystemType(connectionProperties.getSystemType());
            kafkaConnector.setNativeType(connectionProperties.getNativeType());

            mirTransformation.setDescription(connectionProperties.getNativeType());

            MIRClassifierMap classifierMap = new MIRClassifierMap();
            // Attached before its source is set; it holds the input data set as its only
            // classifier, with no destination.
            mirTransformation.addClassifierMap(classifierMap);
            classifierMap.addSourceClassifier(dataSetInput);

            // Same format as the Kafka input converter: broker list and topic joined by the
            // literal text +"/"+.
            String connectionName = String.format("%s+\"/\"+%s", brokerList, topic);
            classifierMap.setOperation(connectionName);
            mirTransformation.setConnectionName(connectionName);
            kafkaConnector.setName(connectionName);
        }
    }

    /**
     * Return the first input metadata of the node.
     *
     * @param node Talend node
     * @return First input metadata, or null if there is none
     */
    private IMetadata getMetadata(INodeType node){
        // Only the first entry is used; any further input schemas are ignored by this converter.
        List<IMetadata> inputMetadatas = node.getInputMetadataList();
        if (inputMetadatas.size() > 0) {
            return inputMetadatas.get(0);
        }
        return null;
    }

}
