package MITI.BiBridgeLib;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Sums up the lineage of the models of a BI repository import. In each model saved for a content
 * of the directory structure, a feature that feature maps feed but that feeds none (a report's
 * field, for example) gets a summary map from the features its maps start from (those no map
 * feeds), with the operation of its own map; the model is then saved again.
 */
public class MIRBiSummarizer {
	private static final short STORE_CONTENT = 295;
	private static final short FEATURE = 77;

	public void run(MIRDirectoryStructureModel repository, MIRMixManager manager) throws MIRException {
		for (MIRStoreContent content : new ObjectCollector<MIRStoreContent>(new short[] { STORE_CONTENT }).collect(repository)) {
			if (!manager.getFile(content).exists()) {
				continue;
			}
			summarize(manager.loadModel(content));
			manager.saveModel(content);
		}
	}

	/** Adds the summary maps of one model (the Open IGC export sums up a data integration model so). */
	public static void summarize(MIRModel model) {
		for (MIRFeature feature : new ObjectCollector<MIRFeature>(new short[] { FEATURE }).collect(model)) {
			MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
			if (featureMap == null || feature.getSourceOfFeatureMapCount() > 0) {
				continue;
			}
			Set<MIRFeature> sources = new LinkedHashSet<MIRFeature>();
			addSources(feature, sources, new HashSet<MIRFeature>());
			MIRSummaryMap summaryMap = new MIRSummaryMap();
			model.addSummaryMap(summaryMap);
			summaryMap.addDestinationFeature(feature);
			summaryMap.setOperation(featureMap.getOperation());
			for (MIRFeature source : sources) {
				summaryMap.addSourceFeature(source);
			}
		}
	}

	/** Adds the features the maps feeding the feature start from; each feature is followed once. */
	private static void addSources(MIRFeature feature, Set<MIRFeature> sources, Set<MIRFeature> followed) {
		for (MIRFeature source : feature.getDestinationOfFeatureMap().getSourceFeatures()) {
			if (!followed.add(source)) {
				continue;
			}
			if (source.getDestinationOfFeatureMap() == null) {
				sources.add(source);
			} else {
				addSources(source, sources, followed);
			}
		}
	}
}
