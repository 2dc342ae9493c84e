package MITI.bridges.Talend.Import.Processor;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Places the structures read out of document columns (JSON, XML) where the documents come from.
 * A component that reads a document column (tExtractJSONFields ...) makes a data set of the paths
 * it reads; once the connections of the job are made, the column is followed back through the
 * features it is computed from to the table of a data store holding it, and the data set of paths
 * is put in the package of that table, beside it.
 */
public class JSONPostProcessor
{
	/** The data sets of paths of a component, and the document columns to follow back. */
	public static class TraceToPackage
	{
		private final String name;
		private final MIRTransformation transformation;
		private final List<MIRFeature> traceFeatures = new ArrayList<MIRFeature>();
		private final List<MIRClassifier> inheritedDataSets = new ArrayList<MIRClassifier>();

		public TraceToPackage(String name, MIRTransformation transformation)
		{
			this.name = name;
			this.transformation = transformation;
		}

		public String getName()
		{
			return name;
		}

		public MIRTransformation getTransformation()
		{
			return transformation;
		}

		/** A document column to follow back; null is left out. */
		public void addTraceFeatureFrom(MIRFeature feature)
		{
			if (feature != null && !traceFeatures.contains(feature))
				traceFeatures.add(feature);
		}

		/** A data set of paths to place; each is placed once. */
		public void addInheritedDataSet(MIRClassifier dataSet)
		{
			if (dataSet != null && !inheritedDataSets.contains(dataSet))
				inheritedDataSets.add(dataSet);
		}
	}

	private static final JSONPostProcessor INSTANCE = new JSONPostProcessor();

	private final List<TraceToPackage> packages = new ArrayList<TraceToPackage>();

	private JSONPostProcessor()
	{
	}

	public static JSONPostProcessor getInstance()
	{
		return INSTANCE;
	}

	public synchronized void addTracePackage(TraceToPackage tracePackage)
	{
		packages.add(tracePackage);
	}

	/**
	 * Places the data sets of paths of the packages added since the last call: each goes in the
	 * package of the table its document column is first found in, when it is in none yet. The
	 * packages are then forgotten.
	 */
	public synchronized void processPackages(MIRDiModel model)
	{
		for (TraceToPackage tracePackage : packages)
		{
			MIRConnectionDataPackage target = null;
			for (MIRFeature feature : tracePackage.traceFeatures)
			{
				target = findPackage(feature);
				if (target != null)
					break;
			}
			if (target == null)
				continue;
			for (MIRClassifier dataSet : tracePackage.inheritedDataSets)
				if (dataSet.getConnectionDataPackage() == null)
					target.addClassifier(dataSet);
		}
		packages.clear();
	}

	/**
	 * The package of the first table (a connection data set in a package) the feature is, or is
	 * computed from, following feature maps back; null when there is none.
	 */
	private static MIRConnectionDataPackage findPackage(MIRFeature start)
	{
		Deque<MIRFeature> queue = new ArrayDeque<MIRFeature>();
		Set<MIRFeature> seen = new HashSet<MIRFeature>();
		queue.add(start);
		while (!queue.isEmpty())
		{
			MIRFeature feature = queue.poll();
			if (!seen.add(feature))
				continue;
			MIRClassifier classifier = feature.getClassifier();
			if (classifier instanceof MIRConnectionDataSet && classifier.getConnectionDataPackage() != null)
				return classifier.getConnectionDataPackage();
			MIRFeatureMap map = feature.getDestinationOfFeatureMap();
			if (map != null)
				queue.addAll(map.getSourceFeatures());
		}
		return null;
	}
}
