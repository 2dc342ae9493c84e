/*
 * Builds the output dataset from "FLOW" metadata and the input dataset from the node's input
 * metadata, then maps input to output. Next it maps a connection dataset to the output; that
 * dataset holds the output columns starting at the position the FIELD column has among the input
 * columns. Finally it registers a trace package with the shared JSONPostProcessor, so lineage from
 * the FIELD input feature is resolved after conversion rather than here.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.JSONPostProcessor;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the input dataset to the output dataset and adds a connection dataset
 * built from the output columns, with lineage traced from the delimited field.
 */
public class tExtractDelimitedFields extends AbstractComponentConverter
{
	@Override
	protected MIRTransformation createMirTransformation(INodeType node) 
	{
		return new MIRGenericConnectedTransformation();
	}

    @Override
    protected void internalConvert(MIRTransformation trans, INodeType node, MIRDiModel mirDiModel)
    {
        MIRGenericConnectedTransformation connectedTransformation = (MIRGenericConnectedTransformation) trans;

        // "output_dataset"
        IMetadata output = node.getOutputMetadataType("FLOW");
        MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(mirDiModel, false, new MIRTransformationDataSet(), output, node);
        connectedTransformation.addOutputTransformationDataSet(outputDataSet);
        // "input_dataset"
        IMetadata input = node.getInputMetadata();
        MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet)convertToDataSet(mirDiModel, false, new MIRTransformationDataSet(), input, node);
        connectedTransformation.addInputTransformationDataSet(inputDataSet);

        String entryPoint = node.getParameter("FIELD").getValue();
        // This input feature is the origin of the trace registered at the end.
        MIRFeature dataEntryPoint = inputDataSet.getFeature(entryPoint);

        connectedTransformation.addClassifierMap(TalendHelper.connectInputOutputDatasets(inputDataSet, outputDataSet));

        // "connection_dataset": output columns starting at the position of the entry point field
        List<IColumn> columns = new ArrayList<>();
        // If no input column is named FIELD, the index stays 0 and all output columns go into the
        // connection dataset.
        int entryPointIndex = 0;
        for (int i=0; i<input.getColumns().size(); i++)
        {
            IColumn col = input.getColumns().get(i);
            if(col.getName().equals(entryPoint))
            {
                entryPointIndex = i;
                break;
            }
        }

        // The position found among input columns is applied to the output list. For example, FIELD
        // at input index 2 takes output columns 2 onward; an index past the output's size gives an
        // empty list.
        for (int i=entryPointIndex; i < output.getColumns().size(); i++)
        {
            IColumn col = output.getColumns().get(i);
            columns.add(col);
        }

        MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet) convertToDataSetStatic(mirDiModel, false, columns, new MIRConnectionDataSet());

        // The connection dataset takes the input metadata's name and its connector as native type.
        connectionDataSet.setName(input.getName());
        connectionDataSet.setNativeType(input.getConnector());
        connectedTransformation.addConnectionDataSet(connectionDataSet);

        connectedTransformation.addClassifierMap(TalendHelper.connectInputOutputDatasets(connectionDataSet, outputDataSet));

        // trace to source
        // post processor
        JSONPostProcessor postProcessor = JSONPostProcessor.getInstance();
        // The package is keyed by the node label; the connection dataset is inherited and traced
        // from the FIELD feature.
        JSONPostProcessor.TraceToPackage ttp1 = new JSONPostProcessor.TraceToPackage(node.getLabel(), connectedTransformation);
        ttp1.addInheritedDataSet(connectionDataSet); // copy level
        ttp1.addTraceFeatureFrom(dataEntryPoint);

        postProcessor.addTracePackage(ttp1);
    }

}
