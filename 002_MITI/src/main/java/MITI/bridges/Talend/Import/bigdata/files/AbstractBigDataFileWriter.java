/*
 * Turns a big data file output component node into a writer transformation, mirroring the reader
 * in the opposite direction. The node's first input metadata becomes both an input transformation
 * data set and a connection data set. A classifier map runs from the transformation data set
 * (source) to the connection data set (destination). The connection name is built as in the
 * reader, joining the configured base path expression to the node's path parameter with "+"
 * operators. The static getConfiguration is shared with the reader and decides which object
 * supplies the base path and the store, system and native types. A node without input metadata
 * yields only the bare writer transformation.
 */
package MITI.bridges.Talend.Import.bigdata.files;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IPathInfo;
import MITI.bridges.Talend.Import.ComponentConverters.GenericFileReader;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.bigdata.configuration.BasicFileConfiguration;
import MITI.bridges.Talend.Import.bigdata.configuration.Configuration;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;
import java.util.SortedSet;

/**
 * Abstract writer of files for big data components
 */
public abstract class AbstractBigDataFileWriter extends AbstractComponentConverter {

    /*-------------------------------------------------------------------------------------------------------------*/

    /**
     * @{inheritDoc}
     */
    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        // internalConvert casts the transformation back to MIRWriterTransformation, so this type
        // must match that cast.
        return new MIRWriterTransformation();
    }

    /*-------------------------------------------------------------------------------------------------------------*/

    /**
     * Extract configuration for the component
     *
     * @param node the node
     * @param contextProcessor the context processor
     * @param structure the project structure
     * @return IConnectionProperties
     */
    public static IConnectionProperties  getConfiguration( INodeType node, ContextProcessor contextProcessor, ProjectStructure structure) {
        // A configuration is returned as is only when it is an IPathInfo, since both
        // internalConvert methods cast the result to IPathInfo to read the base path.
        IConnectionProperties configuration = Configuration.getConfiguration(node, contextProcessor, structure);
        if (configuration instanceof IPathInfo ) {
            return configuration;
        }

        BasicFileConfiguration config = null;
        if (config == null) {
            // For any other result, the node is read through BasicFileConfiguration with only the
            // context processor; the project structure is not passed on.
            config = new BasicFileConfiguration(node, contextProcessor);
        }
        return config;
    }


    /*-------------------------------------------------------------------------------------------------------------*/

    /**
     * Collect info about flat file descriptor
     *
     * @return MIRFlatFileDescriptor
     */
    protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node );

    /*-------------------------------------------------------------------------------------------------------------*/

    protected abstract String getPathParameterName();

    protected abstract boolean isFolder();

    /*-------------------------------------------------------------------------------------------------------------*/

    /**
     * @{inheritDoc}
     */
    @Override
    protected void internalConvert(MIRTransformation mir, INodeType node, MIRDiModel model) {
        IConnectionProperties configuration = getConfiguration(node, getContextProcessor(), getProjectStructure());

        MIRWriterTransformation writer = (MIRWriterTransformation) mir;

        IMetadata metadata = getMetadata(node);
        // With no input metadata, nothing more is produced: no data sets, file descriptor,
        // classifier map or store connection.
        if (metadata != null) {
            MIRTransformationDataSet transformationDataSet = (MIRTransformationDataSet) convertToDataSet( model, true, new MIRTransformationDataSet(), metadata, node );

            writer.addInputTransformationDataSet(transformationDataSet);

            // The descriptor comes from the subclass; a null result simply leaves the writer
            // without one.
            MIRFlatFileDescriptor fileDescriptor = collectFlatFileDescriptor(node);
            if (fileDescriptor != null) {
                writer.addFlatFileDescriptor(fileDescriptor);
            }

            // grab base path
            String value = ((IPathInfo) configuration).getPathInfo();

            String path = "";
            if (node.isParameterExists(getPathParameterName())) {
                path = node.getParameter(getPathParameterName()).getValue();

                // if config is folder
                if (isFolder()) {
                    path += "+\"/*\"";
                }
            }

            String delimiter = "+";
            // A slash is inserted only when the path does not start with / and the base does not
            // end with one. For example, ctx.base and "out" give ctx.base+"/"+"out", while
            // ctx.base and "/out" give ctx.base+"/out".
            if (!path.startsWith("/") && !value.endsWith("/")) {
                delimiter = "+\"/\"+";
            }

            MIRClassifierMap classifierMap = new MIRClassifierMap();

            writer.addClassifierMap(classifierMap);

            // write store connection
            value += delimiter + path;

            // The combined expression names the store connection and the writer's connection, and
            // serves as the map operation, so all three stay identical.
            MIRStoreConnection storeConnection = new MIRStoreConnection();
            classifierMap.setOperation(value);
            storeConnection.setName(value);

            writer.setConnectionName(value);

            // The connection is registered before its types are set.
            model.addStoreConnectionUniqueName(storeConnection);
            storeConnection.setStoreType(configuration.getStoreType());
            storeConnection.setSystemType(configuration.getSystemType());
            storeConnection.setNativeType(configuration.getNativeType());

            writer.setDescription(configuration.getNativeType());

            // write data set connection
            MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(), metadata, node);
            // The connection data set reuses the same input metadata, so its columns match the
            // transformation data set, and it is marked as a file.
            connectionDataSet.setNativeType(GenericFileReader.FILE);

            writer.addConnectionDataSet( connectionDataSet );

            for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) connectionDataSet.getFeatures()) {
                // Lineage option 512 is set only on the connection data set's features, as the
                // reader does.
                feature.setLineageOption( 512 );
            }

            classifierMap.addSourceClassifier(transformationDataSet);
            classifierMap.addDestinationClassifier(connectionDataSet);

            // Data flows from the component's input data set into the stored file, the reverse of
            // the reader's direction.
            TalendHelper.connectDataset(transformationDataSet, connectionDataSet, classifierMap);
        }
    }

    /*-------------------------------------------------------------------------------------------------------------*/

    /**
     * Get metadata of INPUT if exists
     *
     * @param node the node
     * @return first input metadata of node, or null
     */
    private IMetadata getMetadata( INodeType node) {
        // The list is raw; only its first entry is used, in whatever order the node returns them.
        List list = node.getInputMetadataList();
        // An empty list gives null, which internalConvert takes as nothing to convert.
        if (list.size() > 0) {
            return (IMetadata) list.get(0);
        }
        return null;
    }
}
