package MITI.bridges.MetaIntegrationDatabase.Import;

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
import MITI.messages.MIRMetaIntegrationDataDocumenter.MBI_DADO;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Access to the MetaIntegrationDatabase Import methods via the BridgeInterface.<br>
 * 
 */
public class MIRMetaIntegrationDatabaseImportInterface implements BridgeInterface
{
	/**
	 * Fully qualified helper class name held as a string, so renaming or moving that class breaks
	 * this bridge only at run time.
	 */
	private static final String MAIN_CLASS = "MITI.bridges.MetaIntegrationDatabase.Import.MIRMetaIntegrationDatabaseImport";
	
    /**
     * Get the bridge parameters.<br>
     *
     * @return the parameters. Never null but can be empty if no parameters supported.
     * 
     * @throws MIRException
     */
	public Parameters getParameters() throws MIRException 
	{
		final Parameters ps = new Parameters();

		final String[] exts = { "xml", "xmi", "bkp" };
		// The file parameter alone passes true and an extension list; unlike the data set import,
		// there is no miscellaneous parameter.
		ps.addParameter(MBI_DADO.BP_FILE, true, exts, Parameter.OpenMode.DEFAULT, true); //  suggested file: standard extension list
		// Subset is offered with no extension list.
		ps.addParameter(MBI_DADO.BP_SUBSET, false, null, Parameter.OpenMode.DEFAULT, true);
		
		return ps;
	}
	
	/**
	 * Run the bridge inside the Java virtual machine.<br>
	 *
	 * @return true if successful. Throws on failure rather than returning false.
	 *
	 * @param specName is the specification name.
	 *
	 * @param model_file is the model file.<br>
	 *
	 * @param options is the MIMB option list.
	 *
	 * @param bridgeEnvironment the environment.
	 *
	 * @param log is the specification parametrized logger.
	 *
	 * @throws MIRException
	 */
	@Override
	public boolean run(final String specName, final File model_file, final MimbOptions options, final BridgeEnvironment bridgeEnvironment, final MIRLogger log) throws MIRException
	{
		// The classpath is rebuilt per call from the current Java directory.
		final ClassPath classPath = configureClassPath(options, bridgeEnvironment, log);
		final JavaBridgeExec jbe = new JavaBridgeExec(log, MAIN_CLASS, classPath, bridgeEnvironment);
		final File file = MIRMixManager.getModelFile(model_file);
		jbe.javaImport(file, options, getSpecification(specName));
		// Always true; a failed import is reported by an exception from javaImport.
		return true;
	}

	/**
	 * Access to some jars.<br>
	 */
	private static final String[] JARS = {
		"MetaIntegrationDataDocumenter.jar",
		"MIRDiagrammer.jar",
		"MIRModelProcessor.jar",
		"jsoup/jsoup-1.11.2.jar"
	};
	
	/**
	 * Configure the classpath for the java helper start up.<br>
	 *
	 * @param options is the MIMBOptions to configure.
	 *
	 * @param bridgeEnvironment is the bridge environment.
	 *
	 * @return the classpath.
	 *
	 * @throws MIRException
	 */
	public ClassPath configureClassPath(final MimbOptions options, final BridgeEnvironment bridgeEnvironment, final MIRLogger log) throws MIRException
	{
		final ClassPath classpath = new ClassPath();
		final File dir = bridgeEnvironment.getJavaDirectory();
		// Jar names, including the one under the jsoup subfolder, resolve against the
		// environment's Java directory. Missing jars are only logged, so start-up goes on with
		// whatever was found.
		if (!classpath.appendRelativeFilePaths(dir, JARS, log))
		{
			BLIB.SOME_JARS_NOT_FOUND.log(log);
		}
		return classpath;
	}

	/**
	 * Run a test of the bridge inside the Java virtual machine.<br>
	 *
	 * @return true if successful.
	 *
	 * @param specName is the specification name.
	 *
	 * @param get is the MimbOptions to test with.
	 *
	 * @param bridgeEnvironment is the bridge environment.
	 *
	 * @throws MIRException
	 */
	@Override
	public boolean test(final String specName, final MimbOptions get, final BridgeEnvironment bridgeEnvironment, final MIRLogger log) throws MIRException
	{
		final ClassPath classPath = configureClassPath(get, bridgeEnvironment, log);
		final JavaBridgeExec jbe = new JavaBridgeExec(log, MAIN_CLASS, classPath, bridgeEnvironment);
		// Same main class and classpath as run, with no model file or specification.
		jbe.javaTest(get);
		return true;
	}

	/**
	 * Browse is not supported by this bridge.<br>
	 *
	 * @param specName is the specification name.
	 *
	 * @param model_file is the model file.<br>
	 *
	 * @param cmd is the command to execute.
	 *
	 * @param options is the MimbOptions.
	 *
	 * @param bridgeEnvironment is the bridge environment.
	 * 
	 * @param log is the bridge parametrized logger.
	 *
	 * @throws MIRException always, as the operation is unsupported.
	 */
	@Override
	public boolean browse(final String specName, final File model_file, final String cmd, final MimbOptions options, final BridgeEnvironment bridgeEnvironment, final MIRLogger log) throws MIRException
	{
        // Always throws; the message names this bridge and the browse operation.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationDatabaseImport", "browse"));
	}
	
	/**
	 * Get the internal bridge specification record.<br>
	 *
	 * @param specName is the specification name.
	 *
	 * @return the specification.
	 *
	 * @throws MIRException
	 */
	@Override
	public BridgeSpecification getSpecification(final String specName) throws MIRException
	{
		// The specification constant is specific to this bridge; the message prefix is shared with
		// the data set import.
		return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_METAINTEGRATIONDATABASE_IMPORT, MBI_DADO.prefix(), this.getClass());
	}
}
