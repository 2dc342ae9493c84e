package MITI.sf.client.mimb;

import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.util.log.MIRLogger;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Runs bridges: tells the parameters of a bridge, tests a bridge, and runs an import bridge whose
 * model an export bridge exports, printing the log of the run. The options of a bridge are its
 * parameter values by parameter id.
 */
public abstract class MimbDriver {

	private InterruptibleEnvironment environment;

	/** What the runs are made for; a run stops when it asks so. */
	public void setEnvironment(InterruptibleEnvironment environment) {
		this.environment = environment;
	}

	protected boolean isAbortRequested() {
		return environment != null && environment.isAbortRequested();
	}

	public abstract GetBridgeInformationResponse getBridgeInfo(String bridgeId, DirectionType direction) throws RemoteException;

	/** Tests the bridge with the options; true when the test passed. */
	public abstract boolean test(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> options, Log log)
			throws IOException;

	/**
	 * Imports with the import bridge and exports the model with the export bridge, the messages
	 * of the run up to the log level; true when the run succeeded. The information of a bridge is
	 * asked for when null is given.
	 */
	public abstract boolean executeImportExport(String importBridgeId, GetBridgeInformationResponse importBridgeInfo, Map<String, String> importOptions,
			String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo, Map<String, String> exportOptions, ValidationLevelType validationLevel,
			Log log, int logLevel) throws IOException;

	/** The run above, its messages up to the global log level. */
	public boolean executeImportExport(String importBridgeId, GetBridgeInformationResponse importBridgeInfo, Map<String, String> importOptions,
			String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo, Map<String, String> exportOptions, ValidationLevelType validationLevel,
			Log log) throws IOException {
		return executeImportExport(importBridgeId, importBridgeInfo, importOptions, exportBridgeId, exportBridgeInfo, exportOptions, validationLevel, log,
				MIRLogger.getGlobalLevel());
	}

	/** Releases what the driver holds. */
	public void deinit() {
	}
}
