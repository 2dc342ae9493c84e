/*
 * Declares the parameters and specification of the Talend import bridge, and carries out its
 * import, test and browse requests by handing them to a JavaBridgeExec that executes
 * MIRTalendImport. Each of run, test and browse builds a fresh JavaBridgeExec through
 * createJavaBridge, which uses the class path from configureClassPath and applies the
 * miscellaneous options. Each of the three returns true when its call completes, with failures
 * surfacing as MIRException.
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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Talend Data Integration import bridge (TalendImport): its parameters, and
 * the runs of {@link MIRTalendImport}, which needs nothing beyond the program's classes.
 */
public class MIRTalendImportInterface implements BridgeInterface
{
	@Override
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		// The project folder is the only parameter added with the second argument true; the other
		// five are added with false.
		parameters.addParameter(MBI_TALEND.BP_PROJECT_FOLDER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TALEND.BP_JOBS_TO_IMPORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TALEND.BP_JOB_CONTEXT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TALEND.BP_CONTEXT_FILE_DIR, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TALEND.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_TALEND_IMPORT, MBI_TALEND.prefix(), getClass());
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		// createJavaBridge hands this empty class path to every JavaBridgeExec, so no entries are
		// added beyond the program's classes.
		return new ClassPath();
	}

	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger, MIRTalendImport.class.getName(), configureClassPath(options, environment, logger), environment);
		// The BP_MISCELLANEOUS options are applied here, before the caller's javaImport, javaTest
		// or javaBrowse call, so they reach every run.
		javaBridge.configureMiscellaneousOptions(options, MBI_TALEND.BP_MISCELLANEOUS);
		return javaBridge;
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// The specification is rebuilt from bridgeId on each call, and the import writes to the
		// multi-model file that MIRMixManager derives from the model folder.
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getMultiModelFile(modelFolder), options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// A test passes only the options, with no model folder or specification.
		createJavaBridge(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException
	{
		// Unlike run, browse passes the model folder itself along with the node to expand.
		createJavaBridge(options, environment, logger).javaBrowse(modelFolder, options, getSpecification(bridgeId), node);
		return true;
	}
}
