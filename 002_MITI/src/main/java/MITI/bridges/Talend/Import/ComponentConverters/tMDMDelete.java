/*
 * Converts an MDM delete node into a generic transformation with a single input data set. The data
 * set is built from the node's input metadata, or from its FLOW output metadata when the node has
 * no input metadata. It is renamed to the resolved CONCEPT value when that value is non-empty. A
 * warning naming the node's label and id is logged when neither metadata exists.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class tMDMDelete extends AbstractComponentConverter {

	public tMDMDelete() {

	}
	
	@Override
	protected MIRTransformation createMirTransformation(INodeType p_node) 
	{
		return new MIRGenericTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation p_mirTransformation,INodeType p_node, MIRDiModel p_dmiModel) 
	{
		MIRGenericTransformation transformation = (MIRGenericTransformation) p_mirTransformation;	
		
		IMetadata entityMetadata = null;
		
		entityMetadata = p_node.getInputMetadata();
		if (entityMetadata == null)
			entityMetadata = p_node.getOutputMetadataType("FLOW");

		if (entityMetadata != null) 
		{
			MIRTransformationDataSet tds = (MIRTransformationDataSet) convertToDataSet(p_dmiModel, true,new MIRTransformationDataSet(), entityMetadata,p_node);
			if (tds != null) 
			{
				transformation.addInputTransformationDataSet(tds);
					
				String concept = this.contextProcessor.parseContextEntries(p_node,p_node.getParameter("CONCEPT").getValue());
				// A null or empty concept leaves the name that convertToDataSet gave the data set.
				if (concept != null && !concept.isEmpty()) 
					tds.setName(concept);
			}
		}
		else
			MBI_TALEND.WARN_COULD_NOT_FIND_INPUT_METADATA.log(p_node.getLabel()+" ("+p_node.getId()+")");
	}
}
