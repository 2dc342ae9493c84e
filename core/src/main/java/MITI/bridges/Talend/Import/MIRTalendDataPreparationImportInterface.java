/*
 * Declares the bridge's parameters and specification. Run, test and browse each build a fresh
 * JavaBridgeExec that names MIRTalendDataPreparationImport as the class to execute, with the
 * miscellaneous options applied, and hand it the call. Each of the three returns true once the
 * exec call completes, and a failure surfaces as a MIRException.
 */
package MITI.bridges.Talend.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Talend Data Preparation import bridge (TalendDataPreparationImport): its parameters, and the runs of
 * {@link MIRTalendDataPreparationImport}, which imports as a multi-model.
 */
public class MIRTalendDataPreparationImportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_TALENDDP.BP_SERVER_URL, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TALENDDP.BP_LOGIN, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TALENDDP.BP_PWD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_TALENDDP.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		// The specification combines the bridge id, the Data Preparation spec constant, the
		// message prefix and this class.
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_TALENDDATAPREPARATION_IMPORT, MBI_TALENDDP.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		// The class path is empty, adding nothing beyond the running program's classes.
		return new ClassPath();
	}

	/**
	 * Run, test and browse all go through this method, so they share the same class path and
	 * miscellaneous options.
	 */
	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger, MIRTalendDataPreparationImport.class.getName(), configureClassPath(options, environment, logger), environment);
		javaBridge.configureMiscellaneousOptions(options, MBI_TALENDDP.BP_MISCELLANEOUS);
		return javaBridge;
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Run writes the import into the model file that MIRMixManager names for the folder, while
		// browse gets the folder itself and the node.
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getModelFile(modelFolder), options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		createJavaBridge(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException {
		createJavaBridge(options, environment, logger).javaBrowse(modelFolder, options, getSpecification(bridgeId), node);
		return true;
	}
}
