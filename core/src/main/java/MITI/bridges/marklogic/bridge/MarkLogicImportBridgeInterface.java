/*
 * Describes the MarkLogic import to MIMB and starts its runs. getParameters declares the URL,
 * user, password and directories. URL and user are passed true as the second argument, and only
 * the password is passed true as the last. Import, test and browse each build their own
 * JavaBridgeExec, which names MarkLogicImportBridge by class and takes the class path from
 * configureClassPath. Each of them then calls the matching javaImport, javaTest or javaBrowse.
 * They return true once that call returns, so a failure can only reach the caller as a
 * MIRException.
 */
package MITI.bridges.marklogic.bridge;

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
import MITI.messages.MIRJsonCommon.MBI_JSONCOM;
import MITI.messages.MIRMarkLogic.MBI_MARKLOGIC;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the MarkLogic import bridge (MarkLogicImport): its parameters, and the runs of
 * {@link MarkLogicImportBridge}, which imports as a multi-model.
 */
public class MarkLogicImportBridgeInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() {
		// A new Parameters object is built on each call, and the parameters are added in the order
		// shown.
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_JSONCOM.BP_URL, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JSONCOM.BP_USER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JSONCOM.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_MARKLOGIC.BP_DIRECTORIES, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		// The specification combines the bridge id, the MarkLogic import spec constant and the
		// MarkLogic message prefix, together with this class.
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_MARKLOGIC_IMPORT, MBI_MARKLOGIC.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		// The options, environment and logger are not used, and an empty ClassPath is returned.
		return new ClassPath();
	}

	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The bridge is given by class name as a string, so JavaBridgeExec resolves it at run time
		// against the class path built above.
		return new JavaBridgeExec(logger, MarkLogicImportBridge.class.getName(), configureClassPath(options, environment, logger), environment);
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The import writes to the multi-model file that MIRMixManager names for the model folder,
		// and the bridge specification comes from getSpecification.
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getMultiModelFile(modelFolder), options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Testing passes only the options and needs no specification.
		createJavaBridge(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException {
		// Browsing passes the node whose children are wanted, along with the model folder and the
		// specification.
		createJavaBridge(options, environment, logger).javaBrowse(modelFolder, options, getSpecification(bridgeId), node);
		return true;
	}
}
