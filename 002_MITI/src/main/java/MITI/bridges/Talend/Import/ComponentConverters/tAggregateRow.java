/*
 * Converts an aggregation node into an aggregation transformation. internalConvert builds input
 * and output transformation datasets from the node's input metadata and its "FLOW" output
 * metadata, then joins them with one classifier map named after the transformation. processGroupBy
 * and processOperations both fetch that map again by name, so the map must be added before either
 * runs. processGroupBy maps each group-by column and adds a "GROUP BY" condition feature to the
 * output. It returns the group-by output column names, which processOperations uses to skip
 * operations on those columns and to map the rest to function expressions.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.List;

public class tAggregateRow extends AbstractComponentConverter
{
    
	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
        return new MIRAggregationTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation trans, INodeType node, MIRDiModel mirDiModel) 
	{   
        MIRAggregationTransformation mirTrans = (MIRAggregationTransformation) trans;
        IMetadata input = node.getInputMetadata();
        MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet)convertToDataSet(mirDiModel, false, new MIRTransformationDataSet(), input, node);
        
        IMetadata output = node.getOutputMetadataType("FLOW");
        MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(mirDiModel, false, new MIRTransformationDataSet(), output, node);
        
        
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        // The map takes the transformation's name because both helpers look it up with
        // getClassifierMap(getName()); renaming either side would break that lookup.
        classifierMap.setName(mirTrans.getName());
        
        // A null dataset is left off both the transformation and the classifier map.
        if(inputDataSet!=null)
        {
        	mirTrans.addInputTransformationDataSet(inputDataSet);
        	classifierMap.addSourceClassifier(inputDataSet);
        }
        
        if(outputDataSet!=null)
        {
        	mirTrans.addOutputTransformationDataSet(outputDataSet);
        	classifierMap.addDestinationClassifier(outputDataSet);
        }
        
        mirTrans.addClassifierMap(classifierMap);
        
        // reference for group by for operations processing
        List<String> groupByTargetNodes = processGroupBy(node, mirTrans);
        
        // Must run after processGroupBy, which supplies the names of columns that are already
        // mapped.
        processOperations(node, mirTrans, groupByTargetNodes);
	}

	/**
	 * Add Feature mappings
	 * Add Group By condition
	 * @param node
	 * @param transformation
	 * @return returns list of connected node names
	 */
    private List<String> processGroupBy(INodeType node, MIRAggregationTransformation transformation)
    {
        // The map was added by internalConvert under this same name just before this call.
        MIRClassifierMap classifierMap = (MIRClassifierMap) transformation.getClassifierMap(transformation.getName());

        MIRTransformationDataSet input = transformation.getInputTransformationDataSet();
        MIRTransformationDataSet output = transformation.getOutputTransformationDataSet();
        
    	List<String> targetNodesNames = new ArrayList<String>();
    	
        INodeParameter groupBys = node.getParameter("GROUPBYS");
        // The GROUPBYS entries come in pairs: output column name first, then input column name.
        List<INodeParameter> groupByElements = groupBys.getSubElementsByTagName("elementValue");
        String expr = "";
        // Integer division drops an unpaired trailing entry, so five entries give two pairs.
        for (int i=0; i<groupByElements.size()/2; i++)
        {
            INodeParameter oColumn = groupByElements.get(2*i);
            INodeParameter inColumn = groupByElements.get(2*i+1);

            // The name is recorded even when the output has no such feature, so processOperations
            // still skips that column.
            targetNodesNames.add(oColumn.getValue());

            MIRFeature outCol = output.getFeature(oColumn.getValue());
            MIRFeature inCol = input.getFeature(inColumn.getValue());

            // A feature map is added only for a known output column; a missing input column leaves
            // a map with a destination and no source.
            if(outCol!=null)
            {
                MIRFeatureMap fm = new MIRFeatureMap();
                fm.addDestinationFeature(outCol);
                if(inCol!=null)
                    fm.addSourceFeature(inCol);

                classifierMap.addFeatureMap(fm);
            }

            // The separator is only added between items, never before the first.
            if(!expr.isEmpty())
                expr += ", ";

            // Each input column is written as [dataset].[column]. For example, input "row1" with
            // group-by columns a and b gives "[row1].[a], [row1].[b]".
            expr += "["+input.getName()+"].["+inColumn.getValue()+"]";
        }

        MIRCondition condition = new MIRCondition();
        condition.setName("GROUP BY CONDITION");

        MIRFeatureMap fm_out = new MIRFeatureMap();
        fm_out.addDestinationFeature(condition);
        // With no group-by pairs, only a warning is logged, and the condition is neither added to
        // the output nor mapped.
        if(expr.isEmpty())
        {
            MBI_TALEND.WARN_AGGREGATE_EMPTY_GROUP_BY.log(transformation.getName());
        }
        else
        {
            // Continuing the example, this gives "SELECT * GROUP BY [row1].[a], [row1].[b]".
            String sql = "SELECT * GROUP BY " + expr;
            MBI_TALEND.DBG.log(sql);
            fm_out.setOperation(sql);

            output.addFeatureUniqueName(condition);
            // The condition's map goes into the classifier map that has the output dataset as its
            // destination.
            MIRClassifierMap outClassifierMap = output.getDestinationOfClassifierMap();
            outClassifierMap.addFeatureMap(fm_out);
        }
        return targetNodesNames;
    }
    
    private void processOperations(INodeType node, MIRAggregationTransformation transformation, List<String> targetNodesNames)
    {
        MIRClassifierMap classifierMap = (MIRClassifierMap) transformation.getClassifierMap(transformation.getName());
        MIRTransformationDataSet input = transformation.getInputTransformationDataSet();
        MIRTransformationDataSet output = transformation.getOutputTransformationDataSet();

        // OPERATIONS
        INodeParameter operations = node.getParameter("OPERATIONS");
        // The OPERATIONS entries come in groups of four: output column, function and input column
        // are read here, and the fourth entry is not used.
        List<INodeParameter> operationsElements = operations.getSubElementsByTagName("elementValue");

        // Integer division drops an incomplete trailing group of entries.
        for (int i=0; i<operationsElements.size()/4; i++)
        {
            INodeParameter oColumn = operationsElements.get(4*i);
            INodeParameter function = operationsElements.get(4*i+1);
            INodeParameter inColumn = operationsElements.get(4*i+2);

            MIRFeature outCol = output.getFeature(oColumn.getValue());
            // A column already fed by the group-by is only warned about, so it never gets a second
            // feature map.
            if(targetNodesNames.contains(oColumn.getValue()))
            {
                // added earlier in "GROUP BY"
                MBI_TALEND.WARN_AGGREGATE_OPERATION_ON_GROUP_BY.log(oColumn.getValue(), transformation.getName());
            }
            else
            {
                if(outCol!=null)
                {
                    MIRFeatureMap fm = new MIRFeatureMap();
                    fm.addDestinationFeature(outCol);

                    // Uses dataset.column without brackets. For example, function "sum" on column
                    // amount of row1 gives "sum(row1.amount)".
                    String expression = function.getValue() + "(" + input.getName()+"." + inColumn.getValue() + ")";
                    fm.setOperation(expression);

                    classifierMap.addFeatureMap(fm);
                }
            }
        }        
    }
}
