package MITI.bridges.file.parquet;

import MITI.MIRException;
import MITI.bridges.file.common.mimb.ImportBridgeInterfaceCommon;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRParquet.MBI_PARQUET;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Parquet file import bridge (ParquetImport): the file and
 * miscellaneous options, and the runs of {@link ImportBridge}, whose model is
 * written to the model file of the folder.
 */
public class ImportBridgeInterface extends ImportBridgeInterfaceCommon {

	@Override
	protected String getBridgeClassName() {
		return ImportBridge.class.getName();
	}

	@Override
	protected File getMIRMixManagerModelFile(File mimFile) {
		return MIRMixManager.getModelFile(mimFile);
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_PARQUET_IMPORT, MBI_PARQUET.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return new ClassPath();
	}
}
