/*
 * Converts a joblet node into a call transformation named by the node's id. It registers a named
 * parameter context holding the predefined parameters of parentJobItem. getInputRows maps each
 * input connector of the joblet to a connection unique name, and each entry becomes an input
 * connection data set. Where the upstream connection and its metadata can be resolved, the data
 * set's comment is set to the upstream data set id. The remaining output metadata, whose
 * connectors are not input rows, become output connection data sets, so each connector ends up on
 * only one side.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.ETLProcessor2;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRTransformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class tJoblet extends AbstractComponentConverter {

	@Override
	protected MIRTransformation createMirTransformation(INodeType p_node) {
		return new MIRCallTransformation();
	}
	
	public static String getComponentName(INodeType nodeType)
	{
		return nodeType.getId();
	}

	@Override
	protected void internalConvert(MIRTransformation p_mirTransformation, INodeType p_node, MIRDiModel p_dmiModel) {
		MIRCallTransformation transformation = (MIRCallTransformation)p_mirTransformation;		
		String nodeId = p_node.getComponentName();
		transformation.setName(tJoblet.getComponentName(p_node));
		transformation.setNativeType("tJoblet");

		MIRNamedParameterContext parameterContext = new MIRNamedParameterContext();
		// The context name joins the transformation name, which is the node id, and the component
		// name with a dot.
		parameterContext.setName(transformation.getName() + "." + nodeId);
		
		for (MIRParameterDefinition pd : ETLProcessor2.getJobPredefinedParameters(parentJobItem))
		{
			parameterContext.addParameterDefinition(pd);
		}
		p_dmiModel.addParameterContext(parameterContext);

		Map<String, String> inputRows = getInputRows(p_node);
		if (inputRows.size() > 0 )
		{
			for (Map.Entry<String,String> inputRow : inputRows.entrySet())
			{
				// The metadata for an input row is looked up among the node's output metadata
				// types by the row's connector key.
				IMetadata metadata = p_node.getOutputMetadataType(inputRow.getKey());

				MIRConnectionDataSet dataSet = (MIRConnectionDataSet)convertToDataSet(p_dmiModel, false, new MIRConnectionDataSet(), metadata, p_node);
				if (dataSet !=null)
				{
					// Only the FLOW connector is renamed, to "INPUT_1"; other inputs keep the name
					// from convertToDataSet.
					if (inputRow.getKey().equals("FLOW"))
					{
						dataSet.setName("INPUT_1");
					}					
					dataSet.setNativeType("Input");
					// The row value is a connection unique name; when no such connection exists,
					// the data set is still added, but without a comment.
					ConnectionTypeWrapper connection = p_node.getProcess().getConnectionByUniqueName(inputRow.getValue());
					if (connection != null)
					{
						String sourceMetadataName = connection.getConnectorName();
						INodeType sourceNode = connection.getSourceNode();
						IMetadata sourceMetaData = null;
						if (sourceNode != null)
						{
						    List<IMetadata> metaDataList = sourceNode.getOutputMetadataList(sourceMetadataName);
						    // If the source connector has several metadata, the connection's
						    // metaname selects one; with exactly one it is taken directly, and
						    // with none no comment is set.
						    if (metaDataList.size() > 1)
						        sourceMetaData = sourceNode.getOutputMetadataType(sourceMetadataName, connection.getMetaname());
						    else if (metaDataList.size() > 0)
						        sourceMetaData = metaDataList.get(0); 						        
						}
						if (sourceMetaData != null)
							dataSet.setComment(getDataSetId(p_node, sourceMetaData));
					}
					transformation.addInputConnectionDataSet(dataSet);
				}
			}		


			List<IMetadata> outputMetadataList = p_node.getOutputMetadataList();
			for (IMetadata metadata : outputMetadataList)
			{
				// Connectors already used as input rows are skipped, so they are not also emitted
				// as outputs.
				if (!inputRows.containsKey(metadata.getConnector())) 
				{
					MIRConnectionDataSet dataSet = (MIRConnectionDataSet)convertToDataSet(p_dmiModel, false, new MIRConnectionDataSet(), metadata, p_node);
					if (dataSet != null)
					{
						transformation.addOutputConnectionDataSetUniqueName(dataSet);
						dataSet.setNativeType("Output");
					}
				}
			}	
		}
	}
	
	/**
	 * Collects connector to connection unique name pairs from "elementParameter" tags whose field
	 * is CONNECTION_LIST and whose name ends in ":CONNECTION"; for example "FLOW:CONNECTION" with
	 * value "row1" gives "FLOW" mapped to "row1". When none match, FLOW is mapped to the first
	 * input data connection's unique name, or to "emtpy" when there is none, so the map returned
	 * is never empty.
	 */
	private Map<String,String> getInputRows(INodeType p_node)
	{
		Map<String,String> rows = new HashMap<String,String>();
		
		List<INodeParameter> elementParameters = p_node.getElementsByTag("elementParameter");
		for (INodeParameter elementParameter : elementParameters) 
		{
			if (elementParameter.getAttribute("field").compareTo("CONNECTION_LIST") == 0)
			{
				String name = elementParameter.getAttribute("name");
				// ".+" requires at least one character before the suffix, so a bare ":CONNECTION"
				// is ignored.
				if (name.matches(".+:CONNECTION"))
				{
					String rowname = name.split(":CONNECTION")[0];
					rows.put(rowname, elementParameter.getValue());
				}				
			}
		}
		
		if (rows.size() == 0)
		{
			List<ConnectionTypeWrapper> connectionList = p_node.getInputDataConnections();
			String firstUniqueName = "emtpy";
			if (connectionList.size() > 0)
				firstUniqueName = connectionList.get(0).getUniqueName();
			rows.put("FLOW", firstUniqueName);
		}
		
		return rows;
	}
}
