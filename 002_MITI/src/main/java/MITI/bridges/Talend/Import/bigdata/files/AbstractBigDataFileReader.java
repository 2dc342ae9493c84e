/*
 * Turns a big data file input component node into a reader transformation in the model. The node's
 * FLOW metadata becomes the output data set, and an enabled REJECT link adds an error data set.
 * The subclass supplies a flat file descriptor. A store connection is named by an expression that
 * joins the configured base path to the node's path parameter. A classifier map then links a
 * connection data set (source) to the output data set (destination). Subclasses supply the path
 * parameter name, the folder flag and the descriptor, and the configuration comes from the
 * writer's static getConfiguration.
 */
package MITI.bridges.Talend.Import.bigdata.files;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IPathInfo;
import MITI.bridges.Talend.Import.ComponentConverters.GenericFileReader;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.SortedSet;

/**
 * Abstract reader of files for big data components
 */
public abstract class AbstractBigDataFileReader extends AbstractComponentConverter {

    /*-------------------------------------------------------------------------------------------------------------*/

    /**
     * @{inheritDoc}
     */
    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        // internalConvert casts the transformation it receives back to MIRReaderTransformation, so
        // the type built here must match that cast.
        return new MIRReaderTransformation();
    }

    /**
     * Name of the node parameter that holds the path expression; when the node has no such
     * parameter, the path part of the connection name stays empty.
     */
    protected abstract String getPathParameterName();

    protected abstract boolean isFolder();

    /*-------------------------------------------------------------------------------------------------------------*/

    /**
     * Collect info about flat file descriptor
     *
     * @return MIRFlatFileDescriptor
     */
    protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor( INodeType node);

    /*-------------------------------------------------------------------------------------------------------------*/

    /**
     * @{inheritDoc}
     */
    @Override
    protected void internalConvert(MIRTransformation mir, INodeType node, MIRDiModel model) {
        // Shares the writer's lookup, so readers and writers resolve the base path and store types
        // the same way; the later cast to IPathInfo relies on what it returns.
        IConnectionProperties configuration = AbstractBigDataFileWriter.getConfiguration(node, getContextProcessor(), getProjectStructure());

        MIRReaderTransformation reader = (MIRReaderTransformation) mir;

        IMetadata metadata = node.getOutputMetadataType("FLOW");

        // The same FLOW metadata is converted again further down into the connection data set, so
        // both sides carry matching columns.
        MIRTransformationDataSet transformationDataSet = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), metadata, node);

        reader.addOutputTransformationDataSet(transformationDataSet);

        INodeType rejectOut = node.getTargetNode("REJECT");
        // An error data set is added only when a REJECT target exists and is enabled; a null
        // conversion result is skipped rather than added.
        if (rejectOut != null && rejectOut.isEnabled()) {
            IMetadata rejectMetadata = node.getOutputMetadataType("REJECT");

            MIRTransformationDataSet rejectDataSet = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), rejectMetadata, node);

            if(rejectDataSet != null) {
                reader.addErrorTransformationDataSet(rejectDataSet);
            }
        }

        MIRFlatFileDescriptor fileDescriptor = collectFlatFileDescriptor(node);
        if (fileDescriptor != null) {
            reader.addFlatFileDescriptor(fileDescriptor);
        }

        MIRClassifierMap classifierMap = new MIRClassifierMap();

        reader.addClassifierMap(classifierMap);

        // store connection

        // grab base path
        String value = ((IPathInfo)configuration).getPathInfo();

        // path holds source-code expression text, not a literal file name, which is why pieces are
        // joined with "+" operators.
        String path = "";
        if (node.isParameterExists(getPathParameterName())) {
            path = node.getParameter(getPathParameterName()).getValue();

            // if config is folder
            if (isFolder()) {
                path += "+\"/*\"";
            }
        }

        String delimiter = "+";
        // A slash separator is inserted only when neither side supplies one. For example, a base
        // of ctx.base with a path of "in" gives ctx.base+"/"+"in", while a path starting with / is
        // joined with a bare +.
        if (!path.startsWith("/") && !value.endsWith("/")) {
            delimiter = "+\"/\"+";
        }

        value += delimiter + path;

        MIRStoreConnection storeConnection = new MIRStoreConnection();

        // The one combined expression serves as the classifier-map operation, the store connection
        // name and the reader's connection name.
        classifierMap.setOperation(value);
        storeConnection.setName(value);

        reader.setConnectionName(value);

        model.addStoreConnectionUniqueName(storeConnection);
        storeConnection.setStoreType(configuration.getStoreType());
        storeConnection.setSystemType(configuration.getSystemType());
        storeConnection.setNativeType(configuration.getNativeType());

        reader.setDescription(configuration.getNativeType());

        // The connection data set mirrors the output columns and is marked as a file, standing for
        // the stored data itself.
        MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(), metadata, node);
        connectionDataSet.setNativeType(GenericFileReader.FILE);

        reader.addConnectionDataSet(connectionDataSet);

        for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) connectionDataSet.getFeatures()) {
            // Only the connection data set's features get lineage option 512; the output data
            // set's features are left unchanged.
            feature.setLineageOption(512);
        }

        // Lineage runs from the stored file (source) to the component output (destination), the
        // reverse of the writer.
        classifierMap.addDestinationClassifier(transformationDataSet);
        classifierMap.addSourceClassifier(connectionDataSet);

        // create relationships
        TalendHelper.connectDataset(connectionDataSet, transformationDataSet, classifierMap);
    }
}
