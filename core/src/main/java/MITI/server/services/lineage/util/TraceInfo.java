package MITI.server.services.lineage.util;

import MITI.server.services.lineage.LineageNode;

/**
 * A row of a lineage report: the feature the trace started from and an ultimate source or
 * destination feature reached, with the model, package and classifier that hold it, and whether
 * the trace started from a single feature.
 */
public class TraceInfo {
	private final LineageNode originFeature;
	private final LineageNode destinationModel;
	private final LineageNode destinationPackage;
	private final LineageNode destinationClassifier;
	private final LineageNode destinationFeature;
	private final boolean singleStart;

	public TraceInfo(LineageNode originFeature, LineageNode destinationModel, LineageNode destinationPackage, LineageNode destinationClassifier,
			LineageNode destinationFeature, boolean singleStart) {
		this.originFeature = originFeature;
		this.destinationModel = destinationModel;
		this.destinationPackage = destinationPackage;
		this.destinationClassifier = destinationClassifier;
		this.destinationFeature = destinationFeature;
		this.singleStart = singleStart;
	}

	public LineageNode getOriginFeature() {
		return originFeature;
	}

	public LineageNode getDestinationModel() {
		return destinationModel;
	}

	/** The package of the classifier; null when the classifier is right under the model. */
	public LineageNode getDestinationPackage() {
		return destinationPackage;
	}

	public LineageNode getDestinationClassifier() {
		return destinationClassifier;
	}

	public LineageNode getDestinationFeature() {
		return destinationFeature;
	}

	public boolean isSingleStart() {
		return singleStart;
	}
}
