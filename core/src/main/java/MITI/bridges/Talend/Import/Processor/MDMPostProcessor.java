package MITI.bridges.Talend.Import.Processor;

import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Completes the lineage of the MDM components of a job once its connections are made.
 */
public class MDMPostProcessor
{
	private MDMPostProcessor()
	{
	}

	/**
	 * An MDM writer reads the paths of its XML column as columns "column.root.path" of its input; each
	 * such column that nothing computes is computed from what the XML column is computed from.
	 */
	public static void processMDMOutput(MIRDiModel model)
	{
		for (MIRWriterTransformation writer : new ObjectCollector<MIRWriterTransformation>(new short[] { 260 }).collect(model))
		{
			if (!writer.getNativeType().startsWith("tMDM"))
				continue;
			for (Iterator<MIRTransformationDataSet> d = writer.getInputTransformationDataSetIterator(); d.hasNext();)
			{
				MIRTransformationDataSet input = d.next();
				List<MIRFeature> features = new ArrayList<MIRFeature>();
				for (Iterator<MIRFeature> f = input.getFeatureIterator(); f.hasNext();)
					features.add(f.next());
				for (MIRFeature feature : features)
				{
					int dot = feature.getName().indexOf('.');
					if (dot <= 0 || feature.getDestinationOfFeatureMap() != null)
						continue;
					MIRFeature document = input.getFeature(feature.getName().substring(0, dot));
					MIRFeatureMap documentMap = document == null ? null : document.getDestinationOfFeatureMap();
					if (documentMap == null || documentMap.getClassifierMap() == null)
						continue;
					MIRFeatureMap map = new MIRFeatureMap();
					map.addDestinationFeature(feature);
					for (MIRFeature source : documentMap.getSourceFeatures())
						map.addSourceFeature(source);
					documentMap.getClassifierMap().addFeatureMap(map);
				}
			}
		}
	}

	/** Deletes the connection data sets of the model that have no column. */
	public static void removeEmptyConnectionDataSets(MIRDiModel model)
	{
		for (MIRConnectionDataSet dataSet : new ArrayList<MIRConnectionDataSet>(new ObjectCollector<MIRConnectionDataSet>(new short[] { 254 }).collect(model)))
			if (dataSet.getFeatureCount() == 0)
				dataSet.delete();
	}
}
