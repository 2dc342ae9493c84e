package MITI.bridges.TibcoSpotfire.Document.Import;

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
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Tibco Spotfire document import bridge (TibcoSpotfireDocumentImport): its
 * parameters, and the runs of {@link MIRTibcoSpotfireImport}, which needs nothing beyond the
 * program's classes.
 */
public class MIRTibcoSpotfireImportInterface implements BridgeInterface
{
	@Override
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_TISF.BP_FILE, true, new String[] { "dxp" }, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TISF.BP_DOCUMENT_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_TISF.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT, MBI_TISF.prefix(), getClass());
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		return new ClassPath();
	}

	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger, MIRTibcoSpotfireImport.class.getName(), configureClassPath(options, environment, logger),
				environment);
		javaBridge.configureMiscellaneousOptions(options, MBI_TISF.BP_MISCELLANEOUS);
		return javaBridge;
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getModelFile(modelFolder), options, getSpecification(bridgeId));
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
		return false;
	}
}
