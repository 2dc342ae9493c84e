/*
 * Immutable once built, with only the id, description and multi-model flag readable. It is
 * Serializable so that JavaBridgeExec can write it on the request stream to the bridge's machine.
 */
package MITI.bridges.javabridgeinterface;

import java.io.Serializable;

/**
 * The specification of a bridge as its interface gives it: tool, vendor, methodology, id,
 * version and description, and whether it imports a multi-model repository.
 */
public class BridgeSpecification implements Serializable {
	/**
	 * This is fixed so that the caller's copy reads back in a bridge machine running the same
	 * classes.
	 */
	private static final long serialVersionUID = 1L;

	private final String toolWeb;
	private final String vendorName;
	private final String toolName;
	private final String toolVersions;
	private final String methodologySummary;
	private final String bridgeId;
	private final String version;
	private final String description;
	private final boolean repositoryMultiModel;
	private final boolean driverLiveDownloadEnabled;

	public BridgeSpecification(String toolWeb, String vendorName, String toolName, String toolVersions, String methodologySummary, String bridgeId,
			String version, String description, boolean repositoryMultiModel, boolean driverLiveDownloadEnabled) {
		this.toolWeb = toolWeb;
		this.vendorName = vendorName;
		this.toolName = toolName;
		this.toolVersions = toolVersions;
		this.methodologySummary = methodologySummary;
		this.bridgeId = bridgeId;
		this.version = version;
		this.description = description;
		this.repositoryMultiModel = repositoryMultiModel;
		this.driverLiveDownloadEnabled = driverLiveDownloadEnabled;
	}

	public String getBridgeId() {
		return bridgeId;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * When true, JavaBridgeExec's import takes a MultiModelImport's repository run even if the
	 * class also has a single-model run.
	 */
	public boolean isRepositoryMultiModel() {
		return repositoryMultiModel;
	}
}
