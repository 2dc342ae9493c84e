/*
 * Declares an import bridge that takes one .json file and runs a separate bridge class to turn it
 * into a model. Both run and test first build a class path from the Java directory, then give it,
 * with the bridge class name, to JavaBridgeExec. Run also passes the model file derived from the
 * target directory and this bridge's specification. Browse is not offered.
 */
package MITI.bridges.OpenApi.Import;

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
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIROpenApi.MBI_API;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

@SuppressWarnings ("JavadocReference")
public class MIROpenApiImportInterface implements BridgeInterface
{
	// Fully qualified name that JavaBridgeExec loads in both run and test; nothing checks it at
	// compile time, so renaming that class means editing this string.
	private static final String BRIDGE_CLASS = "MITI.bridges.OpenApi.Import.MIROpenApiImport";

	/**
	 * @return Parameters Bridge parameters.
	 */
	@Override public Parameters getParameters()
	{
		Parameters rc = new Parameters();
		String[] exts = {
			"json"};
		// The only parameter, BP_FILE, limited to files with the json extension.
		rc.addParameter(MBI_API.BP_FILE, true, exts, Parameter.OpenMode.DEFAULT, true);

		return rc;
	}

	/**
	 * Launches the import bridge.
	 */
	@Override public boolean run(String inBridgeName, File findTargetDirectory, MimbOptions inMoptions, BridgeEnvironment inEnv, MIRLogger log) throws MIRException
	{
		ClassPath cp = configureClassPath(inMoptions, inEnv, log);
		JavaBridgeExec jb = new JavaBridgeExec(log, BRIDGE_CLASS, cp, inEnv);
		// The output goes to the model file that MIRMixManager derives from the target directory.
		jb.javaImport(MIRMixManager.getModelFile(findTargetDirectory), inMoptions, getSpecification(inBridgeName));

		// Returns true on every path; failures reach the caller only as exceptions from the calls
		// above.
		return true;
	}

	/**
	 * Builds the ClassPath for this bridge and puts the jars in it
	 *
	 * @return cp The class path with the bridge jars.
	 */
	public ClassPath configureClassPath(MimbOptions inMoptions, BridgeEnvironment bEnv, MIRLogger log) throws MIRException
	{

		ClassPath cp = new ClassPath();
		File j_dir = bEnv.getJavaDirectory();
		// The non-short-circuit & makes every append run even after one fails, so each jar is
		// tried; jarsMissing is true if any append returned false.
		boolean jarsMissing = !(cp.appendRelativeFilePath(j_dir, "OpenApi.jar", log, true) & cp.appendRelativeFilePath(j_dir, "jackson/jackson-core-2.9.8.jar", log, true) & cp.appendRelativeFilePath(j_dir, "jackson/jackson-databind-2.9.8.jar", log, true) & cp.appendRelativeFilePath(j_dir, "jackson/jackson-annotations-2.9.8.jar", log, true));
		if (jarsMissing)
			BLIB.SOME_JARS_NOT_FOUND.log(log);
		// The class path is returned even when jars are missing, holding only what was found.
		return cp;
	}

	/**
	 * Launches the test of the bridge.
	 */
	@Override public boolean test(String inBridgeName, MimbOptions inMoptions, BridgeEnvironment inEnv, MIRLogger log) throws MIRException
	{
		ClassPath cp = configureClassPath(inMoptions, inEnv, log);
		JavaBridgeExec jb = new JavaBridgeExec(log, BRIDGE_CLASS, cp, inEnv);
		jb.javaTest(inMoptions);
		return true;
	}

	/*
	 * @see BridgeInterface#browse(java.lang.String,java.io.File,java.lang.String,MimbOptions,BridgeEnvironment,MIRLogger)
	 */
	@Override public boolean browse(String inBridgeName, File findTargetDirectory, String target, MimbOptions inMoptions, BridgeEnvironment inEnv, MIRLogger log) throws MIRException
	{
		// Always throws, with a message naming the bridge and the browse operation.
		throw new MIRException (MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("OpenApiImport", "browse") );
	} // end browse
	
	/**
	 * @return the specification of this bridge.
	 */
	@Override public BridgeSpecification getSpecification(String includedBridgeName) throws MIRException
	{
		// The specification uses the MBI_API prefix, which ties it to the text literals in that
		// class.
		return MIRModelBridges.buildSpecification(includedBridgeName, false, MBLST.BRIDGE_SPEC_OPENAPI_IMPORT, MBI_API.prefix(), this.getClass());
	}

}
