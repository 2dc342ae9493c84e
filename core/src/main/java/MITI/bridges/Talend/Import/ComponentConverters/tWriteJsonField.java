/*
 * Builds a generic transformation with one classifier map from the input to the FLOW output. The
 * output column named by OUTPUTCOLUMN is mapped from every input column. Every other output column
 * is mapped from the input column of the same name. If either dataset fails to convert, nothing is
 * attached.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.Iterator;

/**
 * Converts a tWriteJSONField: the document it writes into its output column (OUTPUTCOLUMN) is
 * computed from all its input columns, and the other output columns pass from the input columns
 * of the same name.
 */
public class tWriteJsonField extends AbstractComponentConverter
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

		String documentColumn = node.isParameterExists("OUTPUTCOLUMN") ? node.getParameter("OUTPUTCOLUMN").getValue() : "";
		for (Iterator<MIRFeature> i = output.getFeatureIterator(); i.hasNext();)
		{
			MIRFeature feature = i.next();
			MIRFeatureMap featureMap = new MIRFeatureMap();
			featureMap.addDestinationFeature(feature);
			// The document column takes all input columns, including those that also pass to
			// output columns by name.
			if (feature.getName().equals(documentColumn))
			{
				for (Iterator<MIRFeature> s = input.getFeatureIterator(); s.hasNext();)
					featureMap.addSourceFeature(s.next());
			}
			else
			{
				MIRFeature source = input.getFeature(feature.getName());
				// An output column with no same-named input column gets no feature map.
				if (source == null)
					continue;
				featureMap.addSourceFeature(source);
			}
			classifierMap.addFeatureMap(featureMap);
		}
	}
}
