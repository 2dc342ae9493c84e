/*
 * Converts a stored-procedure node into a generic connected transformation, with the concrete
 * subclass supplying the database connection through getConnectionProperties. internalConvert
 * first has getSPExecText read SP_ARGS into the shared inArgs and outArgs lists and resolve
 * spName. It then builds an output data set from the FLOW metadata, an input data set, and a
 * connection data set holding the procedure parameters. Up to three classifier maps link them:
 * input columns to output columns, input columns into parameters, and output parameters back to
 * output columns. The two helpers each create or link one parameter, set its position and return
 * the next position.
 */
package MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public abstract class GenericSP extends AbstractComponentConverter {

    /** Procedure input arguments */
    private List<INodeParameter> inArgs = null;
    /** Procedure output arguments */
    private List<INodeParameter> outArgs = null;

    /** Stored procedure name */
    private String spName = "";

    /**
     * Set at the start of each internalConvert from getConnectionProperties, and null before the
     * first conversion.
     */
    protected AbstractConnectionProperties _connectionProperties = null;

    /**
     * Supplies the database-specific connection properties; internalConvert calls it once per
     * conversion and takes the store connection from the result.
     */
    protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter);

    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        return new MIRGenericConnectedTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation mirNode, INodeType node, MIRDiModel miRoot) {

        this._connectionProperties = getConnectionProperties(this);

        MIRGenericConnectedTransformation mirTransformation = (MIRGenericConnectedTransformation)mirNode;

        // Create a link to connection
        MIRStoreConnection connection = this._connectionProperties.getStoreConnection(miRoot);
        mirTransformation.setConnectionName(connection.getName());

        if (connection.getConnectionPackage("") == null) {
            connection.addConnectionPackageUniqueName(new MIRConnectionPackage());
        }

        // classifierMapName maps input to output columns, classifierMapOut maps parameters to
        // result columns, and classifierMapIn maps input columns to parameters; the last two are
        // attached only when they have parameters to map.
        MIRClassifierMap classifierMapName = new MIRClassifierMap();
        MIRClassifierMap classifierMapOut = new MIRClassifierMap();
        MIRClassifierMap classifierMapIn = new MIRClassifierMap();

        // Called for its side effects: it fills inArgs and outArgs and resolves spName, which
        // everything below reads, so it must run first.
        getSPExecText();

        // Compared below case-insensitively with true, so TRUE or True also mark a function, which
        // brings in the RETURN parameter and the output map.
        String isFunction = node.getParameter("IS_FUNCTION").getValue();

        // Process output parameters
        IMetadata metadata = node.getOutputMetadataType("FLOW");

        MIRTransformationDataSet dataSet = (MIRTransformationDataSet) convertToDataSet(miRoot, true, new MIRTransformationDataSet(), metadata, node);
        if (dataSet != null) {
            mirTransformation.addOutputTransformationDataSet(dataSet);
            // The output map gets this destination only when it will be attached, that is when
            // there are output arguments or a return value.
            if (outArgs.size() > 0 || isFunction.toLowerCase().equals("true")) {
                classifierMapOut.addDestinationClassifier(dataSet);
            }
            // The output data set is always a destination of the main map, even without output parameters
            classifierMapName.addDestinationClassifier(dataSet);

        }

        // Process input parameters
        metadata = node.getInputMetadata();
        MIRTransformationDataSet dataSetInput = (MIRTransformationDataSet) convertToDataSet(miRoot, true, new MIRTransformationDataSet(), metadata, node);
        // Fall back to the output metadata when there is no usable input metadata
        if (dataSetInput == null || (dataSetInput.getName().equals("No name") && dataSetInput.getFeatureCount() == 0)) {
            metadata = node.getOutputMetadataType("FLOW");
            dataSetInput = (MIRTransformationDataSet) convertToDataSet(miRoot, true, new MIRTransformationDataSet(), metadata, node);
        }

        if (dataSetInput != null) {
            mirTransformation.addInputTransformationDataSet(dataSetInput);
            if (inArgs.size() > 0) {
                classifierMapIn.addSourceClassifier(dataSetInput);
            }
            classifierMapName.addSourceClassifier(dataSetInput);

            if (dataSet != null) {
                // Map input columns to the matching result set columns
                for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) dataSetInput.getFeatures()) {
                    MIRFeatureMap fm = new MIRFeatureMap();
                    // Match by physical name first, then by name
                    MIRFeature feat = dataSet.getFeature(feature.getPhysicalName());
                    if (feat == null) {
                        feat = dataSet.getFeature(feature.getName());
                    }
                    if (feat != null) {
                        fm.addSourceFeature(feature);
                        fm.addDestinationFeature(feat);
                        classifierMapName.addFeatureMap(fm);
                    }
                }
            }
        }

        MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();
        // Named after the resolved procedure, e.g. GET_ORDERS gives GET_ORDERS_param, or
        // No_name_param when the name did not resolve.
        connectionDataSet.setName(spName + "_param");
        if (inArgs.size() > 0) {
            classifierMapIn.addDestinationClassifier(connectionDataSet);
        }
        if (outArgs.size() > 0 || isFunction.toLowerCase().equals("true")) {
            classifierMapOut.addSourceClassifier(connectionDataSet);
        }
        mirTransformation.addConnectionDataSet(connectionDataSet);

        // Input parameters are numbered from 1 in SP_ARGS order; each helper call returns the next
        // position.
        int idx = 1;
        Iterator<INodeParameter> iterator = inArgs.iterator();
        while (iterator.hasNext()) {
            INodeParameter iNodeParameter = iterator.next();
            idx = createAndConnectInputSPParam(dataSetInput, classifierMapIn, connectionDataSet, idx, iNodeParameter);
        }

        // Output positions restart at 1. An INOUT argument already present as an input is reused
        // with its input position but still advances idx: with A IN and B INOUT, inputs get A at 1
        // and B at 2, and output B keeps 2 while idx goes from 1 to 2.
        idx = 1;
        iterator = outArgs.iterator();
        while (iterator.hasNext()) {
            INodeParameter iNodeParameter = iterator.next();
            idx = createAndConnectSPOutputParam(dataSet, classifierMapOut, connectionDataSet, idx, iNodeParameter.getValue());
        }
        // For functions the RETURN parameter is connected as an output parameter too
        if (isFunction.toLowerCase().equals("true")) {
            String returnFeature = node.getParameter("RETURN").getValue();

            if (returnFeature != null) {
                // The return value takes the position after the output arguments, e.g. 3 after two
                // OUT arguments.
                idx = createAndConnectSPOutputParam(dataSet, classifierMapOut, connectionDataSet, idx, returnFeature);
            }
        }

        mirTransformation.addClassifierMap(classifierMapName);
        if (outArgs.size() > 0 || isFunction.toLowerCase().equals("true")) {
            mirTransformation.addClassifierMap(classifierMapOut);
        }
        if (inArgs.size() > 0) {
            mirTransformation.addClassifierMap(classifierMapIn);
        }
    }

    /**
     * Links one output parameter to the result set column of the same name, found by exact name or
     * else through TalendHelper.getFeatureByName. A found column becomes the map destination and
     * lends its type to a newly created parameter. The map is added even without a match, with
     * only the parameter as source. Returns idx plus one.
     */
    private int createAndConnectSPOutputParam(MIRTransformationDataSet dataSet, MIRClassifierMap classifierMapOut, MIRConnectionDataSet connectionDataSet, int idx, String param) {
        MIRFeatureMap fmOut = new MIRFeatureMap();
        // Reuse the parameter if it already exists in the connection data set
        MIRFeature connectionFeature = connectionDataSet.getFeature(param);
        MIRFeature dataSetFeature = null;
        if (dataSet != null) {
            dataSetFeature = dataSet.getFeature(param);
            if (dataSetFeature == null) {
                dataSetFeature = TalendHelper.getFeatureByName(param, dataSet);
            }
        }
        MIRType type = null;
        if (dataSetFeature != null){
            type = dataSetFeature.getType();
            fmOut.addDestinationFeature(dataSetFeature);
        }
        // Only a parameter not yet present is created and positioned, so an INOUT argument keeps
        // the attribute made for its input side.
        if (connectionFeature == null) {
            connectionFeature = new MIRConnectionDataAttribute();
            connectionFeature.setName(param);
            if (type != null) {
                connectionFeature.addType(type);
            }
            connectionFeature.setPosition((short)idx);
            connectionDataSet.addFeatureUniqueName(connectionFeature);
        }
        idx++;

        fmOut.addSourceFeature(connectionFeature);
        classifierMapOut.addFeatureMap(fmOut);
        return idx;
    }

    /**
     * Always creates a new parameter named after the argument value at position idx, and makes the
     * input column of that name, found by exact name or through TalendHelper.getFeatureByName, its
     * source and type donor. Without a match the map has only a destination. Returns idx plus one.
     */
    private int createAndConnectInputSPParam(MIRTransformationDataSet dataSetInput, MIRClassifierMap classifierMapIn, MIRConnectionDataSet connectionDataSet, int idx, INodeParameter iNodeParameter) {
        MIRFeatureMap fmIn = new MIRFeatureMap();
        MIRConnectionDataAttribute feature = new MIRConnectionDataAttribute();
        String featureName = iNodeParameter.getValue();
        fmIn.addDestinationFeature(feature);
        // If the parameter names an input column, map that column to the parameter
        MIRFeature dataSetFeature = null;
        if (dataSetInput != null) {
            dataSetFeature = dataSetInput.getFeature(featureName);
            if (dataSetFeature == null) {
                dataSetFeature = TalendHelper.getFeatureByName(featureName, dataSetInput);
            }
        }
        MIRType type = null;
        if (dataSetFeature != null) {
            type = dataSetFeature.getType();
            fmIn.addSourceFeature(dataSetFeature);
        }
        feature.setName(featureName);
        if (type != null) {
            feature.addType(type);
        }
        feature.setPosition((short)idx);

        idx++;
        classifierMapIn.addFeatureMap(fmIn);

        connectionDataSet.addFeatureUniqueName(feature);
        return idx;
    }

    /**
     * Get EXECUTE string for the stored procedure and collect its input and output arguments
     *
     */
    private String getSPExecText() {
        // Fresh lists on every call, so arguments from an earlier conversion never carry over.
        inArgs = new ArrayList<>();
        outArgs = new ArrayList<>();

        INodeType node = getNode();
        StringBuilder spItBuf = new StringBuilder("EXECUTE ");


        spName = node.getParameter("SP_NAME").getValue();
        List<INodeParameter> paramLi = node.getParameter("SP_ARGS").getSubElementsByTagName("elementValue");
        INodeParameter elem, param;
        elem = null;
        // Each COLUMN entry is followed by its TYPE entry; elem keeps the last COLUMN so the TYPE
        // can file it. IN goes to inArgs, OUT and RECORDSET to outArgs, INOUT to both, and other
        // types are ignored.
        for (Iterator<INodeParameter> it = paramLi.iterator(); it.hasNext();) {
            param = it.next();
            if(param.getAttribute("elementRef").equals("COLUMN")) {
                elem = param;
            }
            if(param.getAttribute("elementRef").equals("TYPE") && (param.getValue().equals("IN") || param.getValue().equals("INOUT") )) {
                inArgs.add(elem);
                if (param.getValue().equals("INOUT")) {
                    outArgs.add(elem);
                }
            } else if (param.getAttribute("elementRef").equals("TYPE") && (param.getValue().equals("OUT") || param.getValue().equals("RECORDSET"))) {
                outArgs.add(elem);
            }
        }

        // The name is resolved through the context processor and falls back to No_name when it is
        // null or resolves to an empty string.
        if (spName != null && (!(contextProcessor.parseContextEntries(node, spName).isEmpty()))) {
            spName = contextProcessor.parseContextEntries(node, spName);
        } else {
            spName = "No_name";
        }
        spItBuf.append(spName).append(" ");
        return spItBuf.toString();
    }


}
