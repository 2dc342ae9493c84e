/*
 * Builds a generic transformation with one classifier map from the input to the FLOW output. Each
 * output column named in ROW_KEYS gets the same-named input column. The output columns pivot_key
 * and pivot_value each take every input column that is not a key. If either dataset fails to
 * convert, nothing is attached.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Converts a tUnpivotRow: its row key columns (ROW_KEYS) pass to the output by name, and the
 * pivot_key and pivot_value columns of the output are computed from all the other input columns.
 */
public class tUnpivotRow extends AbstractComponentConverter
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
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setName(transformation.getName());
		classifierMap.addSourceClassifier(input);
		classifierMap.addDestinationClassifier(output);
		transformation.addClassifierMap(classifierMap);

		// The names listed in the ROW_KEYS table; a missing table leaves the set empty, so every
		// input column feeds the pivot columns.
		Set<String> keys = new HashSet<String>();
		if (node.isParameterExists("ROW_KEYS"))
			for (INodeParameter value : node.getParameter("ROW_KEYS").getSubElementsByTagName("elementValue"))
				keys.add(value.getValue());

		for (Iterator<MIRFeature> i = output.getFeatureIterator(); i.hasNext();)
		{
			MIRFeature feature = i.next();
			MIRFeatureMap featureMap = new MIRFeatureMap();
			featureMap.addDestinationFeature(feature);
			// A key column with no same-named input column gets no feature map.
			if (keys.contains(feature.getName()))
			{
				MIRFeature source = input.getFeature(feature.getName());
				if (source == null)
					continue;
				featureMap.addSourceFeature(source);
			}
			else if (feature.getName().equals("pivot_key") || feature.getName().equals("pivot_value"))
			{
				for (Iterator<MIRFeature> s = input.getFeatureIterator(); s.hasNext();)
				{
					MIRFeature source = s.next();
					if (!keys.contains(source.getName()))
						featureMap.addSourceFeature(source);
				}
			}
			else
				continue;
			classifierMap.addFeatureMap(featureMap);
		}
	}
}
