/*
 * Connects the Reporting Services import to the bridge framework. It declares the input
 * parameters, builds the bridge specification from the message catalog, and runs the import class
 * named in run through JavaBridgeExec. Before the import starts, run builds the class path with
 * configureClassPath.
 */
package MITI.bridges.MicrosoftSqlServerRs.Import;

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
import MITI.messages.MIRMicrosoftSqlServerRs.MBC_SSRSRDL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * MicrosoftSqlServerRsImportInterface.
 */
public class MicrosoftSqlServerRsImportInterface implements BridgeInterface {

	public Parameters getParameters() {
		// get the parameters set
		Parameters params = new Parameters();

		// The first parameter accepts .rdl files. AS_FILE_I accepts .xmla or .asdatabase. The
		// miscellaneous parameter has no extension filter.
		String[] rdlExts = { "rdl" };
		String[] asExts = { "xmla" ,"asdatabase"};
		
		params.addParameter(MBC_SSRSRDL.RS_FILE_I, true, rdlExts, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBC_SSRSRDL.AS_FILE_I, false, asExts, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBC_SSRSRDL.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
		
		return params;
	}

	public boolean run(String bridgeName, File modelFile, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// make sure the class path is properly configured
		ClassPath cp = configureClassPath(options, bridgeEnv, logger);

		// The import class is given by its fully qualified name and loaded from the class path
		// built above.
		JavaBridgeExec jb = new JavaBridgeExec(logger, "MITI.bridges.MicrosoftSqlServerRs.Import.MicrosoftSqlServerRsImport", cp, bridgeEnv);

		// The target file is resolved through MIRMixManager before the import writes to it;
		// failures surface as MIRException.
		jb.javaImport(MIRMixManager.getModelFile(modelFile), options, getSpecification(bridgeName));
		// Every path that does not throw returns true.
		return true;
	}

	/**
	 * configureClassPath.
	 * 
	 * @param options
	 * @param bridgeEnv
	 * @param logger
	 * @return ClassPath
	 * @throws MIRException
	 */
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// get the bridge interface jar file added to the class path
		ClassPath classPath = new ClassPath();
		// Each jar is resolved relative to the bridge environment's Java directory.
		File javaDir = bridgeEnv.getJavaDirectory();

		boolean everythingOK = classPath.appendRelativeFilePath(javaDir, "MicrosoftSqlServerRs.jar", // JAR file containing
																														// MicrosoftSqlServerRsImport class
				logger, true);
		// Appending stops at the first jar that is not found, so any later jars are never added.
		if (everythingOK) {
			everythingOK = classPath.appendRelativeFilePath(javaDir, "MIRBiBridgeLib.jar", logger, true);
		}
		if (everythingOK) {
			everythingOK = classPath.appendRelativeFilePath(javaDir, "Json/json-simple-1.1.1.jar", logger, true);
		}

		// A missing jar is only logged. The partial class path is still returned, and run goes on
		// to use it.
		if (!everythingOK) {
			// log an ERROR message
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
		return classPath;
	}

	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// No connectivity check is made; this method always succeeds.
		return true;
	}

	public boolean browse(String bridgeName, File outputFile, String path, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// Browsing is not supported for this bridge, so every call fails.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftSqlServerRsImport", "browse"));
	}

	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		// The false flag and the message-catalog prefix are passed through to the shared
		// specification builder.
		return MIRModelBridges.buildSpecification( //
				bridgeName, //
				false, //
				MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT, //
				MBC_SSRSRDL.prefix(), // Use the default message catalog
				getClass() // Use this class as the specification descriptor class .
		);
	}

}
