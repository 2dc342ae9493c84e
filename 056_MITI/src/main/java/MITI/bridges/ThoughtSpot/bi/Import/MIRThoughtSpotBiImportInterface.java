package MITI.bridges.ThoughtSpot.bi.Import;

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
import MITI.messages.MIRThoughtSpot.MBI_THSP;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * This class is the ThoughtSpot BI Importer bridge interface
 * 
 */
public class MIRThoughtSpotBiImportInterface implements BridgeInterface
{
	/** The Java main bridge class */
	private static final String BRIDGE_CLASS = "MITI.bridges.ThoughtSpot.bi.Import.MIRThoughtSpotBiImport";


	/**
	 * Get the bridge parameters
	 * 
	 * @return the list of bridge parameters
	 */
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		// Only the server URL and login user pass true as the second argument. Incremental import
		// is the one entry taken from BLIB and the only one passing false as the last argument.
		parameters.addParameter(MBI_THSP.BP_SERVER_URL, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_THSP.BP_LOGIN_USER, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_THSP.BP_LOGIN_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_THSP.BP_STICKER_SUBSET, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_THSP.BP_GROUP_SUBSET, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_THSP.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}


	/**
	 * Execute the bridge import
	 * 
	 * @param bridgeName the bridge name
	 * @param tempDirectory the temporary directory
	 * @param options the options
	 * @param bridgeEnvironment the bridge environment
	 * @param miriamLog the MIRIAM logger
	 * @return true if success otherwise false
	 * @throws MIRException
	 */
	public boolean run(String bridgeName, File tempDirectory, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger miriamLog) throws MIRException
	{
		// The class path is built first because the executor takes it at construction.
		ClassPath clsPath = configureClassPath(options, bridgeEnvironment, miriamLog);
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(miriamLog, BRIDGE_CLASS, clsPath, bridgeEnvironment);
		// Applied before javaImport, so whatever the Miscellaneous option holds is set on the
		// executor before the import runs.
		javaBridgeExec.configureMiscellaneousOptions(options, MBI_THSP.BP_MISCELLANEOUS);
		javaBridgeExec.javaImport(MIRMixManager.getMultiModelFile(tempDirectory), options, getSpecification(bridgeName));
		// This is always true. Failures reach the caller only as a MIRException from the calls
		// above.
		return true;
	}


	/** Json library jar.  */
	private static final String[] JSON = new String[] {
		"Json/json-simple-1.1.1.jar"
	};


	/**
	 * Configure java class path.
	 * 
	 * @param options bridge parameters
	 * @param bridgeEnvironment the bridge environment
	 * @param miriamLog the MIRIAM logger
	 * @return the java class path
	 * @throws MIRException on error
	 */
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger miriamLog) throws MIRException
	{
		ClassPath result = new ClassPath();
		// Every jar path below is resolved relative to this directory, including the entries of
		// the JSON list.
		File javaDir = bridgeEnvironment.getJavaDirectory();
		boolean j = true;
		// `&=` rather than `&&` keeps every later jar appended after an earlier one is missing; j
		// only records whether any append failed.
		j &= result.appendRelativeFilePath(javaDir, "MIRBiBridgeLib.jar", miriamLog, true);
		j &= result.appendRelativeFilePath(javaDir, "MIRSummaryUtil.jar", miriamLog, true);
		j &= result.appendRelativeFilePath(javaDir, "MIRStitchingUtil.jar", miriamLog, true);
		j &= result.appendRelativeFilePath(javaDir, "ThoughtSpot.jar", miriamLog, true);
		j &= result.appendRelativeFilePaths(javaDir, JSON, miriamLog);
		// A missing jar does not stop the bridge. One SOME_JARS_NOT_FOUND message is logged for
		// all of them, and the partial class path is still returned.
		if (!j)
			BLIB.SOME_JARS_NOT_FOUND.log(miriamLog);
		return result;
	}


	/**
	 * Test the import bridge options
	 * 
	 * @param bridgeName the bridge name
	 * @param options the import parameters
	 * @param bridgeEnvironment the bridge environment
	 * @param miriamLog the MIRIAM logger
	 * @return true
	 * @throws MIRException on error
	 */
	 public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger miriamLog) throws MIRException
	 {
		 ClassPath clsPath = configureClassPath(options, bridgeEnvironment, miriamLog);
		 JavaBridgeExec javaBridgeExec = new JavaBridgeExec(miriamLog, BRIDGE_CLASS, clsPath, bridgeEnvironment);
		 javaBridgeExec.configureMiscellaneousOptions(options, MBI_THSP.BP_MISCELLANEOUS);
		 // This is the same executor setup as run, but with no model file or specification. It
		 // returns true unless an exception is thrown.
		 javaBridgeExec.javaTest(options);
		 return true;
	 }


	 /**
	  * Browse the source repository.
	  * 
	  * @param bridgeName the bridge name
	  * @param tempDirectory the temporary directory
	  * @param xmlSpecParameters the browse parameters
	  * @param options the options
	  * @param bridgeEnvironment the bridge environment
	  * @param miriamLog the MIRIAM logger
	  * @return true
	  * @throws MIRException on error
	  */
	 public boolean browse(String bridgeName, File tempDirectory, String xmlSpecParameters, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger miriamLog) throws MIRException
	 {
		 ClassPath clsPath = configureClassPath(options, bridgeEnvironment, miriamLog);
		 JavaBridgeExec javaBridgeExec = new JavaBridgeExec(miriamLog, BRIDGE_CLASS, clsPath, bridgeEnvironment);
		 javaBridgeExec.configureMiscellaneousOptions(options, MBI_THSP.BP_MISCELLANEOUS);
		 // The browse parameters are handed through unchanged, with the same specification that
		 // run uses.
		 javaBridgeExec.javaBrowse(tempDirectory, options, getSpecification(bridgeName), xmlSpecParameters);
		 return true;
	 }


	 public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	 {
		 // Ties the specification to the MBI_THSP literal prefix and to this class.
		 return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT, MBI_THSP.prefix(), getClass());
	 }
}
