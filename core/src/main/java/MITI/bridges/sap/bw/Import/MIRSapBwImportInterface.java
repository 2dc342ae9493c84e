/*
 * Launches the SAP BW import. It declares the bridge's connection parameters, then runs the import
 * or the connection test of the bridge class through JavaBridgeExec, using an empty class path.
 * Browsing is refused with an exception.
 */
package MITI.bridges.sap.bw.Import;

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
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRSapBw.MBI_SAPBW;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Launcher for the SAP BW import bridge: runs the bridge class, which reaches the system through
 * SAP JCo, through JavaBridgeExec.
 */
public class MIRSapBwImportInterface implements BridgeInterface
{
	/**
	 * The class that JavaBridgeExec runs for both import and test.
	 */
	private static final String BRIDGE_CLASS = "MITI.bridges.sap.bw.Import.MIRSapBwImport";

	public Parameters getParameters()
	{
		// Host, system number, client and user are declared with the second flag true and password
		// and language with it false; only the password gets the last flag true.
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_SAPBW.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SAPBW.BP_SYSTEM_NUMBER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SAPBW.BP_CLIENT, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SAPBW.BP_USER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SAPBW.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_SAPBW.BP_LANGUAGE, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	public boolean run(String bridgeName, File file, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
	{
		// Writes the model to the model file derived from the given file. It returns true, and any
		// failure surfaces as an MIRException.
		new JavaBridgeExec(logger, BRIDGE_CLASS, configureClassPath(options, bridgeEnvironment, logger), bridgeEnvironment)
			.javaImport(MIRMixManager.getModelFile(file), options, getSpecification(bridgeName));
		return true;
	}

	/** The bridge class and SAP JCo are on the program's class path. */
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
	{
		// An empty path, so no entry is added beyond the program's own.
		return new ClassPath();
	}

	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
	{
		// Runs the bridge class's test, which logs in and reads the InfoAreas.
		new JavaBridgeExec(logger, BRIDGE_CLASS, configureClassPath(options, bridgeEnvironment, logger), bridgeEnvironment).javaTest(options);
		return true;
	}

	public boolean browse(String bridgeName, File file, String node, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
	{
		// Browsing is not supported for this bridge, so this always throws.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("SapBwImport", "browse"));
	}

	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	{
		// Builds the specification from the bridge's spec constant and message prefix, passing
		// false as the second argument.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_SAPBW_IMPORT, MBI_SAPBW.prefix(), this.getClass());
	}
}
