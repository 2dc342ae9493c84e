/*
 * Declares the four parameters of the Power BI (Azure) import and carries out its run, test and
 * browse requests. Each request builds a fresh JavaBridgeExec through createJavaBridge, which
 * names MIRMicrosoftAzurePowerBIImport as the class to execute and applies the miscellaneous
 * option to it. Run and browse also pass the specification built from the bridge id; test passes
 * only the options. Each method returns true once the exec call returns, so failures reach the
 * caller only as MIRException.
 */
package MITI.bridges.MicrosoftPowerBI.Azure.Import;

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
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Microsoft Power BI (Azure) import (MicrosoftAzurePowerBIImport): its
 * parameters, and the runs of {@link MIRMicrosoftAzurePowerBIImport}, which imports as a
 * multi-model.
 */
public class MIRMicrosoftAzurePowerBIImportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// The user and the client id take true as second argument, the same two options the import
		// reads with getValue(..., true); the password and miscellaneous options take false.
		parameters.addParameter(MBI_PWBI.BP_LOGIN_USER, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_PWBI.BP_LOGIN_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_PWBI.BP_CLIENTID, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_PWBI.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT, MBI_PWBI.prefix(), getClass());
	}

	/** The bridge's classes are those of the program. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
		return new ClassPath();
	}

	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The import is named by class name rather than instantiated here, and the exec gets its
		// class path from configureClassPath, so a change there applies to all three requests.
		JavaBridgeExec exec = new JavaBridgeExec(logger, MIRMicrosoftAzurePowerBIImport.class.getName(), configureClassPath(options, environment, logger), environment);
		// The miscellaneous parameter's value is applied to the exec before any javaImport,
		// javaTest or javaBrowse call on it.
		exec.configureMiscellaneousOptions(options, MBI_PWBI.BP_MISCELLANEOUS);
		return exec;
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The multi-model is written to the file MIRMixManager.getMultiModelFile derives from the
		// model folder, the form the import produces since it returns a directory structure model.
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getMultiModelFile(modelFolder), options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The import's test signs in and lists the groups, so a true result means the credentials
		// and client id were accepted.
		createJavaBridge(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException {
		// Unlike run, browse passes the model folder itself and the node to expand.
		createJavaBridge(options, environment, logger).javaBrowse(modelFolder, options, getSpecification(bridgeId), node);
		return true;
	}
}
