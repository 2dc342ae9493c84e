/*
 * Converts a fixed-flow input component into a reader transformation. Its only output is a data
 * set built from the node's FLOW metadata, and it has no input data set.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class tFixedFlowInput extends AbstractComponentConverter
{
	@Override
	protected MIRTransformation createMirTransformation(INodeType source)
	{
		return new MIRReaderTransformation();
	}
	
	 @Override
	protected void internalConvert(MIRTransformation targetObject, INodeType source, MIRDiModel diModel) 
	{
    	MIRReaderTransformation compCast = (MIRReaderTransformation) targetObject;
    	
    	IMetadata metadata = source.getOutputMetadataType("FLOW");
    	MIRTransformationDataSet dataSet = (MIRTransformationDataSet) convertToDataSet(diModel, true, new MIRTransformationDataSet(), metadata, source);
    	
    	// When the FLOW metadata yields no data set, the reader is left with no output.
    	if (dataSet != null)
    		compCast.addOutputTransformationDataSet(dataSet);
	}
}
