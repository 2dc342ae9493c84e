/*
 * Converts a custom Java code node into an expression transformation and stores the node's code as
 * the description. The first output metadata becomes an output data set. When the node has input
 * metadata, the first entry becomes an input data set, and a classifier map links that input to
 * the output. Lineage is then read from the COMMENT parameter: each "row.column = expression;"
 * line inside the lineage block sets the operation of the feature map that feeds that output
 * column. Without input metadata no classifier map exists, so the comment is ignored.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.LoaderLog;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class tJava extends AbstractComponentConverter 
{

	@Override
	protected MIRTransformation createMirTransformation(INodeType p_node)
	{
		return new MIRExpressionTransformation();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void internalConvert(MIRTransformation p_mirTransformation, INodeType p_node, MIRDiModel p_dmiModel) 
	{
		p_mirTransformation.setDescription(p_node.getParameter("CODE").getValue());
		MIRExpressionTransformation mirExpressionTransformation = (MIRExpressionTransformation)p_mirTransformation;
		
		MIRClassifierMap classifierMap = null;
				
		LoaderLog.getInstance().LogComponent(p_node.getComponentName());

		// Takes the first output metadata unconditionally, so the node is expected to have at
		// least one.
		IMetadata outputMetadata = p_node.getOutputMetadataList().get(0);
		MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(p_dmiModel, false, new MIRTransformationDataSet(), outputMetadata, p_node);
		mirExpressionTransformation.addOutputTransformationDataSet(outputDataSet);	
		
		// The outgoing connection is found by the output connector with this node as source, and
		// its label, when found, names the output data set.
		ConnectionTypeWrapper outConnection = p_node.getProcess().getConnection(outputMetadata.getConnector(), p_node.getId(), null, -1);
		if (outConnection != null)
			outputDataSet.setName(outConnection.getLabel());
		
		
		if (p_node.getInputMetadataList().size() > 0)
		{			
			IMetadata inputMetadata = p_node.getInputMetadataList().get(0);
			MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet)convertToDataSet(p_dmiModel, false, new MIRTransformationDataSet(), inputMetadata, p_node);
			mirExpressionTransformation.addInputTransformationDataSet(inputDataSet);		

			// Here the node id goes in the third position instead, and the label of the connection
			// found names the input data set.
			ConnectionTypeWrapper inConnection = p_node.getProcess().getConnection(null, null, p_node.getId(), -1);
			if (inConnection != null)
				inputDataSet.setName(inConnection.getLabel());

			classifierMap = new MIRClassifierMap();
			p_mirTransformation.addClassifierMap(classifierMap);
			classifierMap.addDestinationClassifier(outputDataSet);
			classifierMap.addSourceClassifier(inputDataSet);
		}
		
		if (classifierMap != null)
		{
			if (p_node.isParameterExists("COMMENT"))
			{
				// lineage is declared in the comment between "*** lineage start ***" and "*** lineage end ***" as "row.column = expression;" lines
				String commentValue = p_node.getParameter("COMMENT").getValue();
				Matcher matcher;
				// Group 1 takes everything after the start marker and its line break up to the end
				// marker; DOTALL lets it span lines, and the greedy match reaches the last end
				// marker in the comment.
				Pattern p = Pattern.compile("(?:\\*{3}\\s*lineage start\\s*\\*{3}\\R)(.+)(?:\\*{3}\\s*lineage end\\s*\\*{3})",Pattern.DOTALL);
				matcher = p.matcher(commentValue);
				if (matcher.find())
				{
					String sLineagePart = matcher.group(1);
					
					// Captures row, column and expression; without DOTALL the greedy expression
					// stops at the last ";" on its line, so "out.total = in.a + in.b;" yields
					// column "total" and operand "in.a + in.b", and the row name is not used.
					p  = Pattern.compile("\\s*([\\w]+)\\s*\\.\\s*([\\w]+)(?=\\s*=)\\s*=\\s*(.+);");
					Map<String, Set<String>> mappingByOutputColumn = new HashMap<String, Set<String>>();
					Matcher mappingMatcher = p.matcher(sLineagePart);
					while (mappingMatcher.find())
					{
						String outputColumn = mappingMatcher.group(2);
						String operand = mappingMatcher.group(3);
						
						Set<String> operands = mappingByOutputColumn.get(outputColumn);
						if (operands == null)
						{
							// A set per column means repeated identical expressions collapse into
							// one.
							operands = new HashSet<String>();
							mappingByOutputColumn.put(outputColumn, operands);
						}
						operands.add(operand);
					}
					
					for (java.util.Map.Entry<String, Set<String>> mappings : mappingByOutputColumn.entrySet())
					{
						String column = mappings.getKey();
						Set<String> operands = mappings.getValue();
						
						String operation = "";
						// Example: if "total" is assigned "in.a" and "in.b" on two lines, the
						// operation becomes "func(in.a,in.b)", in the set's iteration order.
						if (operands.size() > 1)
						{						
							operation = "func(" + String.join(",", operands) + ")";
						}
						else
						{
							operation = operands.iterator().next();
						}
					
						// Only the first output data set is searched, and columns not found in it
						// are skipped.
						if (p_mirTransformation.getOutputTransformationDataSetCount() > 0)
						{
							MIRTransformationDataSet tds = (MIRTransformationDataSet)p_mirTransformation.getOutputTransformationDataSets().first();
							
							MIRFeature feature = tds.getFeature(column);
							if (feature != null)
							{
								// An existing map that already feeds this feature is reused and
								// its operation is overwritten, so a feature gets at most one new
								// map here.
								MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
								
								if (featureMap == null)
								{
									featureMap = new MIRFeatureMap(); 
									featureMap.addDestinationFeature(feature);
									classifierMap.addFeatureMap(featureMap);
								}
								
								featureMap.setOperation(operation);
							}
						}
					}			
				}			
			}		
		}		
	}	
}
