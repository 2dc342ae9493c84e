/*
 * Turns a node into a generic transformation with one data set per incoming and per own schema,
 * plus one classifier map per output that has every input as a source and column-level feature
 * maps matched by name.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts a component no other converter knows (or a disabled one) into a generic
 * transformation: its incoming schemas are its inputs, its own schemas its outputs, and each
 * output column is computed from the input columns of the same name.
 */
public class GenericComponent extends AbstractComponentConverter
{
	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return new MIRGenericTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
	{
		// All inputs are converted before any output, because every output's classifier map and
		// name matching need the full input list.
		List<MIRTransformationDataSet> inputs = new ArrayList<MIRTransformationDataSet>();
		for (IMetadata metadata : node.getInputMetadataList())
		{
			MIRTransformationDataSet input = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), metadata, node);
			transformation.addInputTransformationDataSetUniqueName(input);
			inputs.add(input);
		}
		for (IMetadata metadata : node.getOutputMetadataList())
		{
			MIRTransformationDataSet output = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), metadata, node);
			transformation.addOutputTransformationDataSetUniqueName(output);

			// Each output gets its own map, named after it; with no inputs the map has a
			// destination but no sources and no feature maps.
			MIRClassifierMap classifierMap = new MIRClassifierMap();
			classifierMap.setName(output.getName());
			classifierMap.addDestinationClassifier(output);
			for (MIRTransformationDataSet input : inputs)
				classifierMap.addSourceClassifier(input);
			transformation.addClassifierMap(classifierMap);

			for (Iterator<MIRFeature> i = output.getFeatureIterator(); i.hasNext();)
			{
				MIRFeature feature = i.next();
				// Inputs are tried in order and the first one with a same-named column wins. For
				// example, with inputs A(id, name) and B(id, amount), output columns id, amount
				// and x map from A.id and B.amount, while x gets no feature map.
				for (MIRTransformationDataSet input : inputs)
				{
					MIRFeature source = input.getFeature(feature.getName());
					if (source != null)
					{
						MIRFeatureMap featureMap = new MIRFeatureMap();
						featureMap.addSourceFeature(source);
						featureMap.addDestinationFeature(feature);
						classifierMap.addFeatureMap(featureMap);
						// Stops after the first match so a column never gets more than one feature
						// map, even when several inputs share its name.
						break;
					}
				}
			}
		}
	}
}
