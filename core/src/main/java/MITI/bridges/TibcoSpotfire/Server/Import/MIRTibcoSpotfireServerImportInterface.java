/*
 * Describes the Spotfire Server import bridge to MIMB and runs it through a Java bridge executor.
 * getParameters lists the server URL, login user, login password and incremental-import options.
 * getSpecification builds the specification from the bridge id and the message prefix. run, test
 * and browse each create a JavaBridgeExec for MIRTibcoSpotfireServerImport with an empty class
 * path and hand it the options. Each of the three returns true once the executor call returns, so
 * none of them reports failure through its result.
 */
package MITI.bridges.TibcoSpotfire.Server.Import;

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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TSFS;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Tibco Spotfire Server import bridge (TibcoSpotfireServerImport): its
 * parameters, and the runs of {@link MIRTibcoSpotfireServerImport}, a multi-model bridge that
 * needs nothing beyond the program's classes.
 */
public class MIRTibcoSpotfireServerImportInterface implements BridgeInterface
{
	@Override
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_TSFS.BP_SERVER_URL, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TSFS.BP_LOGIN_USER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TSFS.BP_LOGIN_PASSWORD, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT, MBI_TSFS.prefix(), getClass());
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		// createJavaBridge passes this same path, so adding libraries here changes what every run,
		// test and browse loads.
		return new ClassPath();
	}

	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		// The executor is given the bridge class by its name, so this line must change whenever
		// MIRTibcoSpotfireServerImport is renamed or moved.
		return new JavaBridgeExec(logger, MIRTibcoSpotfireServerImport.class.getName(), configureClassPath(options, environment, logger), environment);
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// The import writes to the multi-model file derived from the model folder, not to the
		// folder itself.
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getMultiModelFile(modelFolder), options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		createJavaBridge(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException
	{
		// Browsing passes the model folder and the node to expand along with the options.
		createJavaBridge(options, environment, logger).javaBrowse(modelFolder, options, getSpecification(bridgeId), node);
		return true;
	}
}
