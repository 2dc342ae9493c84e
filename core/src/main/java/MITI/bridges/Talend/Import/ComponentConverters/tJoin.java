/*
 * Builds a join transformation from a tJoin node, taking the first input as main and a second, if
 * present, as lookup; both feed one classifier map into the FLOW output. Feature maps are added in
 * order: lookup columns named by LOOKUP_COLS come first, then main columns of the same name for
 * output columns still unmapped. JOIN_KEY pairs become the operation of an added condition
 * feature. An enabled REJECT target gets an error data set mapped from main.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.Iterator;
import java.util.List;

/**
 * Converts a tJoin into a join of its main input (its first input flow) with its lookup: the FLOW
 * output takes the main columns of the same name and the lookup columns its LOOKUP_COLS name, and
 * the JOIN_KEY pairs make its join condition ("main.a == lookup.b && ..."). The rows the join
 * rejects (REJECT) are the main columns of the same name.
 */
public class tJoin extends AbstractComponentConverter
{
	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return new MIRJoinTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
	{
		List<IMetadata> inputs = node.getInputMetadataList();
		MIRTransformationDataSet output = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(),
				node.getOutputMetadataType("FLOW"), node);
		// With no input or no FLOW schema the transformation is left empty, and any inputs beyond
		// the second are ignored.
		if (inputs.isEmpty() || output == null)
			return;
		MIRTransformationDataSet main = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), inputs.get(0), node);
		transformation.addInputTransformationDataSetUniqueName(main);
		MIRTransformationDataSet lookup = null;
		// With a single input there is no lookup, so LOOKUP_COLS, JOIN_KEY and the condition are
		// all skipped, and only name matches from main are mapped.
		if (inputs.size() > 1)
		{
			lookup = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), inputs.get(1), node);
			transformation.addInputTransformationDataSetUniqueName(lookup);
		}
		transformation.addOutputTransformationDataSet(output);

		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setName(transformation.getName());
		classifierMap.addSourceClassifier(main);
		if (lookup != null)
			classifierMap.addSourceClassifier(lookup);
		classifierMap.addDestinationClassifier(output);
		transformation.addClassifierMap(classifierMap);

		// LOOKUP_COLS rows: output column, lookup column.
		if (lookup != null && node.isParameterExists("LOOKUP_COLS"))
		{
			// Rows arrive as flat elementValue entries. An OUTPUT_COLUMN is held until the next
			// LOOKUP_COLUMN and then cleared, so a lookup entry with no preceding output entry is
			// dropped, and a second OUTPUT_COLUMN replaces the first.
			String outputColumn = null;
			for (INodeParameter value : node.getParameter("LOOKUP_COLS").getSubElementsByTagName("elementValue"))
			{
				if (value.getAttribute("elementRef").equals("OUTPUT_COLUMN"))
					outputColumn = value.getValue();
				else if (value.getAttribute("elementRef").equals("LOOKUP_COLUMN") && outputColumn != null)
				{
					// Columns missing on either side are skipped by map without any warning.
					map(classifierMap, lookup.getFeature(value.getValue()), output.getFeature(outputColumn));
					outputColumn = null;
				}
			}
		}
		for (Iterator<MIRFeature> i = output.getFeatureIterator(); i.hasNext();)
		{
			MIRFeature feature = i.next();
			// Output columns that already receive a feature map keep it; only the rest get the
			// main column of the same name.
			if (feature.getDestinationOfFeatureMap() == null)
				map(classifierMap, main.getFeature(feature.getName()), feature);
		}

		// JOIN_KEY rows: main column, lookup column.
		String condition = "";
		if (lookup != null && node.isParameterExists("JOIN_KEY"))
		{
			String mainColumn = null;
			for (INodeParameter value : node.getParameter("JOIN_KEY").getSubElementsByTagName("elementValue"))
			{
				if (value.getAttribute("elementRef").equals("INPUT_COLUMN"))
					mainColumn = value.getValue();
				else if (value.getAttribute("elementRef").equals("LOOKUP_COLUMN") && mainColumn != null)
				{
					// For main set row1 and lookup row2 with key pairs (id, id) and (code, ref),
					// the condition becomes "row1.id == row2.id && row1.code == row2.ref". It uses
					// the data set names, not the node's.
					condition += (condition.isEmpty() ? "" : " && ") + main.getName() + "." + mainColumn + " == " + lookup.getName() + "." + value.getValue();
					mainColumn = null;
				}
			}
		}
		// The condition feature is added only when at least one key pair was read. It has no
		// source feature, only the condition text as its operation.
		if (!condition.isEmpty())
		{
			MIRCondition joinCondition = new MIRCondition();
			joinCondition.setName("JOIN CONDITION");
			output.addFeatureUniqueName(joinCondition);
			MIRFeatureMap featureMap = new MIRFeatureMap();
			featureMap.addDestinationFeature(joinCondition);
			featureMap.setOperation(condition);
			classifierMap.addFeatureMap(featureMap);
		}

		// An error data set is made only when a REJECT target exists and is enabled, and a null
		// conversion result is skipped.
		INodeType reject = node.getTargetNode("REJECT", -1);
		if (reject != null && reject.isEnabled())
		{
			MIRTransformationDataSet rejectDataSet = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(),
					node.getOutputMetadataType("REJECT"), node);
			if (rejectDataSet != null)
			{
				transformation.addErrorTransformationDataSet(rejectDataSet);
				// Rejected rows are mapped from the main input alone, in a separate classifier map
				// named REJECT.
				MIRClassifierMap rejectMap = TalendHelper.connectInputOutputDatasets(main, rejectDataSet);
				rejectMap.setName("REJECT");
				transformation.addClassifierMap(rejectMap);
			}
		}
	}

	/**
	 * Adds a feature map only when both features exist, so names absent from the lookup, main or
	 * output are skipped quietly.
	 */
	private static void map(MIRClassifierMap classifierMap, MIRFeature source, MIRFeature destination)
	{
		if (source != null && destination != null)
			classifierMap.addFeatureMap(TalendHelper.createFeatureMap(source, destination));
	}
}
