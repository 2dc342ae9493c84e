/*
 * Converts a filter-row component into a filtering transformation. The input metadata and the
 * FILTER output metadata become input and output data sets, linked by a classifier map named after
 * the transformation, with each output column mapped to the same-named input column. When a REJECT
 * connection leads to an enabled node, a reject data set is added as error output, fed by
 * same-named input features. The CONDITIONS table is flattened into one expression string and
 * attached as a condition feature on the output set.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import java.util.Iterator;
import java.util.List;

public class tFilterRow extends AbstractComponentConverter 
{	
	protected MIRTransformation createMirTransformation(INodeType source)
	{
		return (MIRFilteringTransformation) new MIRFilteringTransformation();
	}

	
	protected void internalConvert(MIRTransformation targetObject, INodeType source, MIRDiModel diModel)
	{
		MIRFilteringTransformation compCast = (MIRFilteringTransformation) targetObject;
		
		IMetadata inputMetadata = source.getInputMetadata();
		// Only the FILTER connector's metadata becomes the main output; REJECT metadata is
		// converted separately below.
		IMetadata outputMetadata = source.getOutputMetadataType("FILTER");
		
		//Convert metadata
		MIRTransformationDataSet inputSet  = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(), inputMetadata, source);
		MIRTransformationDataSet outputSet = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(), outputMetadata, source);
		
		//Create input /output classifier list
		MIRClassifierMap inputOutputClassifier = new MIRClassifierMap();
		// This map is added to the transformation even when both data sets are null, in which case
		// it has no classifiers.
		inputOutputClassifier.setName(compCast.getName());
		
		if (inputSet != null)
		{
			compCast.addInputTransformationDataSet(inputSet);
			inputOutputClassifier.addSourceClassifier(inputSet);
		}
		
		if (outputSet != null)
		{
			compCast.addOutputTransformationDataSet(outputSet);
			inputOutputClassifier.addDestinationClassifier(outputSet);
		}
		
		//If REJECT is enabled
		INodeType rejectSource = null;
		// If several REJECT connections exist, the last one found decides the target node.
		for (ConnectionTypeWrapper connection : source.getOutputDataConnections())
			if (connection.getConnectorName().equals("REJECT"))
				rejectSource = connection.getTargetNode();
		
		if (rejectSource != null && rejectSource.isEnabled() == true)
		{
			IMetadata reject = source.getOutputMetadataType("REJECT");
			
			MIRTransformationDataSet rejectSet = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(), reject, source);
			
			// Both sets are needed, because reject features are mapped from input features.
			if (rejectSet != null && inputSet != null)
			{
				MIRClassifierMap classifierMap = new MIRClassifierMap();
				classifierMap.setName("REJECT");
				classifierMap.addSourceClassifier(inputSet);
				
				compCast.addErrorTransformationDataSet(rejectSet);
				classifierMap.addDestinationClassifier(rejectSet);
				
				Iterator<MIRFeature> iterator = rejectSet.getFeatureIterator();
				
				while (iterator.hasNext() == true)
				{
					MIRTransformationDataAttribute rejectAttr = (MIRTransformationDataAttribute)iterator.next();
					
					// Reject columns with no input feature of the same name get no feature map.
					MIRFeature source2 = inputSet.getFeature(rejectAttr.getName());
					if (source2 != null)
					{
						MIRFeatureMap featureMap = new MIRFeatureMap();
						featureMap.addDestinationFeature(rejectAttr);
						featureMap.addSourceFeature(source2);
						
						classifierMap.addFeatureMap(featureMap);
					}
				}
				
				compCast.addClassifierMap(classifierMap);
			}
		}
		
		
		//Map all inputs to outputs data - 1:1
		if (outputSet != null && inputSet!= null)
		{
			// Output columns are linked through an operation text rather than a source feature:
			// input set "row1" and column "id" give "row1.id".
			Iterator<MIRFeature> iterator = outputSet.getFeatureIterator();
			
			while (iterator.hasNext() == true)
			{
				MIRTransformationDataAttribute outputAttr = (MIRTransformationDataAttribute)iterator.next();
				
				MIRFeatureMap featureMap = new MIRFeatureMap();
				featureMap.addDestinationFeature(outputAttr);
				featureMap.setOperation(inputSet.getName() + "." + outputAttr.getName());
				
				inputOutputClassifier.addFeatureMap(featureMap);
			}
		}
		
		compCast.addClassifierMap(inputOutputClassifier);
		
		//Create condition entry
		String logicalOp = source.getParameter("LOGICAL_OP").getValue();
		
		String condition = new String();
		INodeParameter conditions = source.getParameter("CONDITIONS");
		
		List<INodeParameter> expression = conditions.getSubElementsByTagName("elementValue");
		// CONDITIONS rows are four entries each (column, advanced condition, operator, value);
		// leftover entries that do not complete a row are ignored by the integer division.
		for (int i=0; i < expression.size()/4; i++)
		{
			INodeParameter column = expression.get(i*4+0);
			//INode param (i*4+1) unused advanced condition
			INodeParameter operator = expression.get(i*4+2);
			INodeParameter valuePar = expression.get(i*4+3);
			
			String fixInputName = "";
			if (inputSet != null)
				fixInputName = inputSet.getName();
			
			// The logical operator is inserted with no spaces: input "row1", rows age > 18 and
			// name == "x" with "&&" give row1.age > 18&&row1.name == "x". With no input set the
			// prefix is empty, leaving ".age".
			condition += (condition.isEmpty() ? "" : logicalOp) + fixInputName + "." + column.getValue() + " " + operator.getValue() + " " + valuePar.getValue();
		}
		
		//Create condition feature
		MIRCondition conditionFeature = new MIRCondition();
		conditionFeature.setName("FILTER CONDITION");
		
		MIRFeatureMap conditionMap = new MIRFeatureMap();
		conditionMap.addDestinationFeature(conditionFeature);
		conditionMap.setOperation(condition);
		
		//Add condition
		if (outputSet != null)
		{
			// When there is no output set, the condition is still built but never attached to the
			// model.
			outputSet.addFeatureUniqueName(conditionFeature);
			// The condition map goes into the classifier map whose destination is the output set,
			// alongside the column maps.
			outputSet.getDestinationOfClassifierMap().addFeatureMap(conditionMap);
		}
	}
}
