/*
 * Declares the bridge's parameters and runs MIRIbmOpenIgcExport in a Java virtual machine of its
 * own through JavaBridgeExec. Export passes the multi-model file of the model folder, and test
 * passes only the options. A failure in that machine comes back here as a MIRException. Browse is
 * refused for every bridge id.
 */
package MITI.bridges.ibm.openIgc.Export;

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
import MITI.messages.MIRIbmOpenIGC.MBC_IBMOPNIGC;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Open IGC export bridge (IbmOpenIGCExport): its parameters, and the runs of
 * {@link MIRIbmOpenIgcExport} on the multi-model of the model folder; it needs nothing beyond the
 * program's classes.
 */
public class MIRIbmOpenIgcExportInterface implements BridgeInterface
{
	@Override
	public Parameters getParameters()
	{
		// The second argument is true only for the URL, which matches the export's read of IGC_URL
		// as required; the other eight parameters may be left empty.
		Parameters parameters = new Parameters();
		parameters.addParameter(MBC_IBMOPNIGC.IGC_URL, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_IBMOPNIGC.IGC_LOGIN, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_IBMOPNIGC.IGC_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_IBMOPNIGC.IGC_DIRECTORY_STRUCTURE_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_IBMOPNIGC.IGC_HOST_SYSTEM_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_IBMOPNIGC.IGC_DATABASE_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_IBMOPNIGC.IGC_SCHEMA_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_IBMOPNIGC.IGC_CONNECTIONS, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_IBMOPNIGC.IGC_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeId, true, MBLST.BRIDGE_SPEC_IBMOPENIGC_EXPORT, MBC_IBMOPNIGC.prefix(), getClass());
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		// This class path is empty, so JavaBridgeExec builds an empty string from it and puts only
		// the program's own classes after -cp.
		return new ClassPath();
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// The file is checked before any machine is started, so a missing multi-model logs a
		// warning and returns false without running the bridge.
		File multiModelFile = MIRMixManager.getMultiModelFile(modelFolder);
		if (!multiModelFile.exists())
		{
			BLIB.WRN_FILE_NOT_FOUND.log(logger, multiModelFile.getPath());
			return false;
		}
		// No Java program or miscellaneous options are set on this exec, so the machine uses the
		// installation's configured Java and gets no -m, -j or -v. There the loaded directory
		// structure goes to the export's multi-model run.
		new JavaBridgeExec(logger, MIRIbmOpenIgcExport.class.getName(), configureClassPath(options, environment, logger), environment).javaExport(multiModelFile,
				options);
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// The export's test connects and checks that the bundle is registered, so true is returned
		// only when no exception came back.
		new JavaBridgeExec(logger, MIRIbmOpenIgcExport.class.getName(), configureClassPath(options, environment, logger), environment).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException
	{
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "browse"));
	}
}
