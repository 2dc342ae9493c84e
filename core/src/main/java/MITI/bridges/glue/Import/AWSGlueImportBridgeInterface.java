/*
 * Answers the MIMB framework for the Glue import. getParameters declares the five options that
 * AWSGlueImportBridge.run later reads. run hands the import to a JavaBridgeExec that executes that
 * bridge class with an empty extra class path and writes the model into the given folder. Testing
 * and browsing are not available through this interface.
 */
package MITI.bridges.glue.Import;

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
import MITI.messages.MIRAmazonGlue.MBI_AWSGLUE;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the AWS Glue import bridge (AmazonGlueImport): its parameters, and the runs of
 * {@link AWSGlueImportBridge}, which needs nothing beyond the program's classes.
 */
public class AWSGlueImportBridgeInterface implements BridgeInterface
{
	@Override
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		// Region and both keys are flagged true, and the jobs list and miscellaneous options
		// false; the bridge's run trims the first three to build its Glue client and only splits
		// or scans the other two.
		parameters.addParameter(MBI_AWSGLUE.BP_REGION, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_AWSGLUE.BP_ACCESS_KEY, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_AWSGLUE.BP_SECRET_KEY, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_AWSGLUE.BP_JOBS_LIST, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_AWSGLUE.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		// The specification is built from the bridge id, the Glue import's spec constant, the
		// message prefix and this class; run rebuilds it on each call.
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_AMAZONGLUE_IMPORT, MBI_AWSGLUE.prefix(), getClass());
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		// The same empty class path is handed to JavaBridgeExec in run.
		return new ClassPath();
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger, AWSGlueImportBridge.class.getName(), configureClassPath(options, environment, logger), environment);
		// The miscellaneous options are set before javaImport, the call that performs the import;
		// the bridge's run scans that same parameter for -useGraph.
		javaBridge.configureMiscellaneousOptions(options, MBI_AWSGLUE.BP_MISCELLANEOUS);
		javaBridge.javaImport(MIRMixManager.getModelFile(modelFolder), options, getSpecification(bridgeId));
		// The result of javaImport is not checked; true is returned once it returns.
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// Both test and browse always throw, with the unsupported-operation message naming the
		// bridge id and the operation.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "test"));
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException
	{
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "browse"));
	}
}
