/*
 * Builds a generic transformation linking the single input to the FLOW output with the
 * column-to-column classifier map from TalendHelper. It then folds the CRITERIA table rows into
 * one ORDER BY clause. That clause is held by a feature map targeting a condition feature added to
 * the output. If either dataset fails to convert, nothing is attached to the transformation.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Converts a sort into a transformation passing its input to its FLOW output column by column,
 * with the sort criteria as a condition of the output ("SELECT * ORDER BY [in].[a] asc, ...").
 */
public class tSortRow extends AbstractComponentConverter
{
	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return new MIRGenericTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
	{
		MIRTransformationDataSet input = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), node.getInputMetadata(), node);
		MIRTransformationDataSet output = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(),
				node.getOutputMetadataType("FLOW"), node);
		if (input == null || output == null)
			return;
		transformation.addInputTransformationDataSet(input);
		transformation.addOutputTransformationDataSet(output);
		MIRClassifierMap classifierMap = TalendHelper.connectInputOutputDatasets(input, output);
		classifierMap.setName(transformation.getName());
		transformation.addClassifierMap(classifierMap);

		// CRITERIA rows: column, sort kind (num, alpha, date), order (asc, desc).
		String criteria = "";
		// The column being read stays pending until the next COLNAME or the end of the rows,
		// because its ORDER row comes after it.
		String column = null;
		String order = "";
		if (node.isParameterExists("CRITERIA"))
			for (INodeParameter value : node.getParameter("CRITERIA").getSubElementsByTagName("elementValue"))
			{
				String ref = value.getAttribute("elementRef");
				// Rows COLNAME a, ORDER asc, COLNAME b, ORDER desc with input "in" give "[in].[a]
				// asc, [in].[b] desc". A column with no ORDER row gets no direction, and sort kind
				// rows match neither branch.
				if (ref.equals("COLNAME"))
				{
					if (column != null)
						criteria += (criteria.isEmpty() ? "" : ", ") + "[" + input.getName() + "].[" + column + "]" + order;
					column = value.getValue();
					order = "";
				}
				else if (ref.equals("ORDER"))
					order = " " + value.getValue();
			}
		if (column != null)
			criteria += (criteria.isEmpty() ? "" : ", ") + "[" + input.getName() + "].[" + column + "]" + order;
		// Without criteria, the map keeps only the column links and no condition is added.
		if (criteria.isEmpty())
			return;

		MIRCondition condition = new MIRCondition();
		condition.setName("SORT CONDITION");
		output.addFeatureUniqueName(condition);
		MIRFeatureMap featureMap = new MIRFeatureMap();
		featureMap.addDestinationFeature(condition);
		featureMap.setOperation("SELECT * ORDER BY " + criteria);
		classifierMap.addFeatureMap(featureMap);
	}
}
