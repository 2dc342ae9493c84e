/*
 * Builds a union whose single classifier map has the FLOW output as destination and each converted
 * input as source. Each output column then gets one feature map, with at most one source column
 * from each input. If the output fails to convert, the transformation stays empty.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUnionTransformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts a tUnite into a union: each column of its FLOW output is computed from the column of
 * each input of the same name (else at the same position).
 */
public class tUnite extends AbstractComponentConverter
{
	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return new MIRUnionTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
	{
		MIRTransformationDataSet output = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(),
				node.getOutputMetadataType("FLOW"), node);
		if (output == null)
			return;
		transformation.addOutputTransformationDataSet(output);
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setName(transformation.getName());
		classifierMap.addDestinationClassifier(output);
		transformation.addClassifierMap(classifierMap);

		List<MIRTransformationDataSet> inputs = new ArrayList<MIRTransformationDataSet>();
		for (IMetadata metadata : node.getInputMetadataList())
		{
			MIRTransformationDataSet input = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), metadata, node);
			transformation.addInputTransformationDataSetUniqueName(input);
			classifierMap.addSourceClassifier(input);
			inputs.add(input);
		}

		for (Iterator<MIRFeature> i = output.getFeatureIterator(); i.hasNext();)
		{
			MIRFeature feature = i.next();
			MIRFeatureMap featureMap = new MIRFeatureMap();
			featureMap.addDestinationFeature(feature);
			for (MIRTransformationDataSet input : inputs)
			{
				// The column is matched by name first, else by position. For example, output
				// column "total" at position 2 takes the column at position 2 of an input that has
				// no "total".
				MIRFeature source = input.getFeature(feature.getName());
				if (source == null)
					for (Iterator<MIRFeature> s = input.getFeatureIterator(); s.hasNext();)
					{
						MIRFeature candidate = s.next();
						// The scan does not stop on a match, so if several columns share the
						// position, the last one wins.
						if (candidate.getPosition() == feature.getPosition())
							source = candidate;
					}
				// An input with neither a name nor a position match adds no source, but the
				// feature map is added anyway.
				if (source != null)
					featureMap.addSourceFeature(source);
			}
			classifierMap.addFeatureMap(featureMap);
		}
	}
}
