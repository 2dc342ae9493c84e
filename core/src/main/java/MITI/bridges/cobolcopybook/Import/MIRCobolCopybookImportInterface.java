package MITI.bridges.cobolcopybook.Import;

import MITI.MIRException;
import MITI.bridges.file.common.mimb.ImportBridgeInterfaceCommon;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRCobolCopybook.MBI_CBCB;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the COBOL copybook import bridge (CobolCopybookImport): the file and
 * miscellaneous options, and the runs of {@link MIRCobolCopybookImport}, whose model is
 * written to the model file of the folder.
 */
public class MIRCobolCopybookImportInterface extends ImportBridgeInterfaceCommon {

	/** The copybook is given by the bridge's own file option. */
	@Override
	protected void addCommonParameters(Parameters parameters) {
		parameters.addParameter(MBI_CBCB.BP_FILE, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_FILEMCOM.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
	}

	@Override
	protected String getBridgeClassName() {
		return MIRCobolCopybookImport.class.getName();
	}

	@Override
	protected File getMIRMixManagerModelFile(File mimFile) {
		return MIRMixManager.getModelFile(mimFile);
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT, MBI_CBCB.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return new ClassPath();
	}
}
