package MITI.bridges.filesystem;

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
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRFileSystem.MBI_FILESYSM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the file system bridge (FileSystemImport): its parameters, and the runs of
 * {@link ImportBridge}, which imports the directory as a multi-model (the directory structure,
 * and the model of each file beside it).
 */
public class ImportBridgeInterface extends ImportBridgeInterfaceCommon {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_FILESYSM.BP_ROOT_DIR, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_FILEMCOM.BP_INCLUDE_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_FILEMCOM.BP_EXCLUDE_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_FILEMCOM.BP_PARTITION_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_FILESYSM.BP_PARTITIONING_SAMPLE_SAIZE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_FILEMCOM.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_FILESYSTEM_IMPORT, MBI_FILESYSM.prefix(), getClass());
	}

	@Override
	protected String getBridgeClassName() {
		return ImportBridge.class.getName();
	}

	@Override
	protected File getMIRMixManagerModelFile(File mimFile) {
		return MIRMixManager.getMultiModelFile(mimFile);
	}

	/**
	 * The bridge's classes are those of the program, with the COBOL copybook library when it is
	 * installed: the files of the COBOL copybook format are read only then.
	 */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		ClassPath classPath = new ClassPath();
		appendCobolDependencies(classPath, environment, logger);
		return classPath;
	}
}
