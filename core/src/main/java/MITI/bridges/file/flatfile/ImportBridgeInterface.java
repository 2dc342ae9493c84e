package MITI.bridges.file.flatfile;

import MITI.MIRException;
import MITI.bridges.file.common.mimb.ImportBridgeInterfaceCommon;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRFlatFile.MBI_FLAT;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the delimited file import bridge (FlatFileImport): the file and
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
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_FLATFILE_IMPORT, MBI_FLAT.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return new ClassPath();
	}
}
