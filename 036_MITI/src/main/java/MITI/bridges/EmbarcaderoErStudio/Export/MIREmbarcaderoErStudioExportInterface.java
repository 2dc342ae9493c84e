package MITI.bridges.EmbarcaderoErStudio.Export;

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
import MITI.messages.MIREmbarcaderoErStudio.MBE_EERS;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIREmbarcaderoErStudioExportInterface implements BridgeInterface
{
    /**
     * This must stay the fully qualified name of the export class. The executor loads it by this
     * string, so renaming or moving that class breaks both run and test.
     */
    private final static String BRIDGE_CLASS = "MITI.bridges.EmbarcaderoErStudio.Export.MIREmbarcaderoErStudioExport";
    
    /**
     * Builds the parameters collection with all parameters of this bridge.
     * The target file parameter comes first, followed by the options.
     * 
     * @return parameters a collection of specifications for all necessary parameters needed by the bridge
     * @throws MIRException
     */
    public Parameters getParameters()
        throws MIRException
    {
        // Only the target file is mandatory. It is opened for writing with the dm1 extension, and
        // every other parameter is optional.
        Parameters p = new Parameters();

        // file type extensions
        String[] typeExtensions = { "dm1" };

        // add file
        p.addParameter(MBE_EERS.BP_FILE, true, typeExtensions,
        		Parameter.OpenMode.WRITE, true);

        // leave default value resolution up to driver
        p.addParameter(MBE_EERS.BP_VERSION, false, null,
        		Parameter.OpenMode.DEFAULT, false);
        p.addParameter(MBE_EERS.BP_EXPORT_DIMENSIONAL_PROPERTIES, false, null,
        		Parameter.OpenMode.DEFAULT, false);
        p.addParameter(MBE_EERS.BP_ENCODING, false, null,
        		Parameter.OpenMode.DEFAULT, false);
        p.addParameter(MBE_EERS.BP_EXPORT_MAPPINGS, false, null,
        		Parameter.OpenMode.DEFAULT, false);
        p.addParameter(MBE_EERS.BP_EXPORT_SUMMARY_LINEAGE, false, null,
        		Parameter.OpenMode.DEFAULT, false);
        p.addParameter(MBE_EERS.BP_EXPORT_FK_INDEXES, false, null,
        		Parameter.OpenMode.DEFAULT, false);

        // add mimb shared connection property
		p.addParameter(
				BLIB.BP_CONNECTION,
				false,
				null,
				Parameter.OpenMode.DEFAULT,
				false);
        
        return p;
    }

    /**
     * Builds the class path and executes the java bridge class as a model export.
     * 
     * @param bridgeName the bridge name
     * @param file the model file to export
     * @param options the bridge options
     * @param be the bridge environment to access MIMB setup directories for configuration
     * @param log the logger to use
     * @return <code>true</code>
     * @throws MIRException
     */
    public boolean run(String bridgeName, File file, MimbOptions options,
    		BridgeEnvironment be, MIRLogger log) throws MIRException
    {
        // JavaBridge class-path
        ClassPath cp = this.configureClassPath(options, be, log);

        // create the executor
        JavaBridgeExec jbr = new JavaBridgeExec(log, MIREmbarcaderoErStudioExportInterface.BRIDGE_CLASS, 
        		cp, be);

        // invoke native export method
        jbr.javaExport(MIRMixManager.getModelFile(file), options);

        // Always true when reached; failures surface as MIRException thrown by the executor.
        return true;
    }

    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment be,
    		MIRLogger log) throws MIRException
    {
    	// JavaBridge class-path
        ClassPath cp = new ClassPath();

        // collect the required jars 
        boolean result = true;
		// A missing jar is only logged. The class path is still returned, so run and test go ahead
		// and any failure shows up later when the bridge class is loaded.
		result &= cp.appendRelativeFilePath(be.getJavaDirectory(),
        		"EmbarcaderoErStudio.jar", log, true);
        if (!result)
        	BLIB.SOME_JARS_NOT_FOUND.log(log);
		return cp;
    }
    
    /**
     * Builds the class path and executes the java bridge class as a test.
     * 
     * @param bridgeName
     * @param options
     * @param be
     * @param log
     * @return <code>true</code>
     * @throws MIRException
     */
	public boolean test(String bridgeName, MimbOptions options,
			BridgeEnvironment be, MIRLogger log) throws MIRException
	{
		// JavaBridge class-path
		ClassPath cp = this.configureClassPath(options, be, log);
		
		// create mimb bridge execution instance
		JavaBridgeExec jbr = new JavaBridgeExec(log, MIREmbarcaderoErStudioExportInterface.BRIDGE_CLASS, cp, be);
        jbr.javaTest(options);

		// Always true when reached; a failed test shows in the log rather than in this return
		// value.
		return true;
	}

    /**
     * There is no browse for this bridge.
     * 
     * @param bridgeName
     * @param file
     * @param lookInName
     * @param options
     * @param be
     * @param log
     * @return never returns
     * @throws MIRException always, browse is unsupported
     */
	public boolean browse(String bridgeName, File file, String lookInName,
			MimbOptions options, BridgeEnvironment be, MIRLogger log)
			throws MIRException {
        // Browse always throws, so callers must not offer it for this bridge.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("EmbarcaderoErStudioExport",
        		"browse"));
	}

	/**
	 * The specification always comes from the single DM1 export entry. The version-specific bridge
	 * is only chosen at run time from the version option.
	 */
	public BridgeSpecification getSpecification(String bridgeName)
			throws MIRException
	{
        // build the specification from the built-in bridge list
        return MIRModelBridges.buildSpecification(bridgeName, true, 
                MBLST.BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT, 
                MBE_EERS.prefix(), this.getClass());
	}
}
