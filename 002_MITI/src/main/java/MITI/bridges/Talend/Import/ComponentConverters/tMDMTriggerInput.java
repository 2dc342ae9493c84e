/*
 * Converts an MDM trigger input node into a reader transformation in which a connection data set,
 * named after the node label, feeds the output data set. Both data sets are built from the same
 * FLOW metadata, and one classifier map pairs their features by name. The connection data set is
 * placed in the "" package of an MDM store connection, whose database name the trigger processor
 * supplies for this model.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MDMConnection;
import MITI.bridges.Talend.Import.Processor.MDMTriggerProcessor;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.SortedSet;

public class tMDMTriggerInput extends AbstractComponentConverter {


/**
     * Creates and returns an MIRTransformation object.
     *
     * @param nodeType
     * @return an MIRTransformationobject.
     */
    @Override
    protected MIRTransformation createMirTransformation(INodeType nodeType) {
        return new MIRReaderTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType nodeType, MIRDiModel model) {

        MIRReaderTransformation mirReaderTransformation = (MIRReaderTransformation) mirTransformation;

        IMetadata outputFlowMetadata = nodeType.getOutputMetadataType("FLOW");
        MIRTransformationDataSet mirOutputTds = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), outputFlowMetadata, nodeType);
        mirReaderTransformation.addOutputTransformationDataSet(mirOutputTds);

        // Built from the same metadata as the output data set, so each column normally has a
        // same-named counterpart; the node label then replaces the data set name.
        MIRConnectionDataSet mirInputCds = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(), outputFlowMetadata, nodeType);
        mirInputCds.setName(nodeType.getLabel());
        mirReaderTransformation.addConnectionDataSet(mirInputCds);

        MIRClassifierMap classifierMap = new MIRClassifierMap();
        mirReaderTransformation.addClassifierMap(classifierMap);
        classifierMap.addDestinationClassifier(mirOutputTds);
        classifierMap.addSourceClassifier(mirInputCds);
        // The raw-type cast lets the features be iterated as MIRFeature; a feature with no
        // same-named output feature gets no map.
        for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) mirInputCds.getFeatures()){
            MIRFeature outputFeature = mirOutputTds.getFeature(feature.getName());
            if (outputFeature != null) {
                MIRFeatureMap fMap = new MIRFeatureMap();
                fMap.addDestinationFeature(outputFeature);
                fMap.addSourceFeature(feature);
                classifierMap.addFeatureMap(fMap);
            }
        }

        String databaseName = MDMTriggerProcessor.getInstance().getMDMModelName(model.getName());
        // When the processor knows no MDM model name for this model, a fixed placeholder name is
        // used and a warning is logged, so the package is still created.
        if (databaseName == null) {
        	databaseName = "UnknownMDMInputTrigger";
        	MBI_TALEND.WARNING_NO_MDM_MODEL_NAME.log(model.getName(), databaseName);
        }
        MIRConnectionPackage pack = createPackage(databaseName, model, this);
        pack.addClassifier(mirInputCds);
    }

    /**
     * Points a new MDM connection at the given database name, gets its store connection from the
     * model, and returns that connection's "" package, creating and registering the package on
     * first use.
     */
    public static MIRConnectionPackage createPackage(String databaseName, MIRDiModel model, AbstractComponentConverter converter) {
        MDMConnection mdmConnection = new MDMConnection(converter);
        mdmConnection.overrideDatabaseName(databaseName);
        MIRStoreConnection storeConnection = mdmConnection.getStoreConnection(model);

        // get the packages and create a default one if there is none
        MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage("");
        if (connectionPackage == null){
            connectionPackage = new MIRConnectionPackage();
            connectionPackage.setName("");
            storeConnection.addConnectionPackage(connectionPackage);
        }
        return connectionPackage;
    }
}
