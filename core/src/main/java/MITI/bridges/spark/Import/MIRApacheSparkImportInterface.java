/*
 * Plugs the Apache Spark import into the bridge framework: it declares the five parameters, builds
 * the bridge specification, and runs the import by launching MIRApacheSparkImport through a
 * JavaBridgeExec that writes the folder's model file. Testing and browsing are refused with an
 * exception.
 */
package MITI.bridges.spark.Import;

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
import MITI.messages.MIRApacheSpark.MBI_SPRK;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The MIMB side of the Apache Spark import bridge (ApacheSparkImport): its parameters, and the
 * runs of {@link MIRApacheSparkImport}, which needs nothing beyond the program's classes.
 */
public class MIRApacheSparkImportInterface implements BridgeInterface
{
	@Override
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		// The directory path is the only parameter registered with the second argument true, and
		// the import reads it with getValue(..., true).
		parameters.addParameter(MBI_SPRK.BP_DIRECTORY_PATH, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SPRK.BP_LANGUAGE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SPRK.BP_FILE_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SPRK.BP_DIRECTORY_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SPRK.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_APACHESPARK_IMPORT, MBI_SPRK.prefix(), getClass());
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
	{
		return new ClassPath();
	}

	private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// The import class is passed by name and launched with the empty class path from
		// configureClassPath.
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger, MIRApacheSparkImport.class.getName(), configureClassPath(options, environment, logger), environment);
		// Passes the miscellaneous string on to the launched import, which reads -e and -p and
		// logs any other key except -pppd as unsupported.
		javaBridge.configureMiscellaneousOptions(options, MBI_SPRK.BP_MISCELLANEOUS);
		return javaBridge;
	}

	@Override
	public boolean run(String bridgeId, File modelFolder, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// Failures surface as MIRException, so a normal return always reports true.
		createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getModelFile(modelFolder), options, getSpecification(bridgeId));
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// Both test and browse always throw, naming the bridge and the refused operation.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "test"));
	}

	@Override
	public boolean browse(String bridgeId, File modelFolder, String node, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException
	{
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "browse"));
	}
}
