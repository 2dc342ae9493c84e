/*
 * Lets the bridge framework drive a data mapping import by naming its main class instead of
 * calling it directly. The framework reads getParameters to learn the inputs and then calls run or
 * test. Both of those build a class path from three jar names under the environment's Java
 * directory and pass it, with MAIN_CLASS, to a JavaBridgeExec. run swaps the input file for the
 * result of MIRMixManager.getMultiModelFile and passes the specification from getSpecification.
 * Its parameters reuse the MBI_DADO message constants, and browse always throws.
 */
package MITI.bridges.MetaIntegrationDataMapping.Import;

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
 * This class "wraps" the actual import bridge code by defining closer interface
 * with the MetaBridge framework.  In essence this class is an "extension" of
 * the MetaBridge framework.  It is only used by the framework so that it can
 * execute the particular MetaBridge.
 */
public class MIRMetaIntegrationDataMappingImportInterface implements BridgeInterface
{
    /**
     * Given as a string and handed to JavaBridgeExec in both run and test; it must match the real
     * class name, since a string is not checked at compile time.
     */
    private final static String MAIN_CLASS = "MITI.bridges.MetaIntegrationDataMapping.Import.MIRMetaIntegrationDataMappingImport";


    /**
     * @see BridgeInterface#getParameters()
     */
    public Parameters getParameters() throws MIRException 
    {
        Parameters params = new Parameters();

        // mandatory input parameter - file to import
        String[] fileExtensions = {"xml", "xmi", "bkp"};
        // Mandatory file parameter with the xml, xmi and bkp extensions; the second parameter, for
        // miscellaneous options, is optional and has no extensions.
        params.addParameter(MBI_DADO.BP_FILE, true, fileExtensions, Parameter.OpenMode.DEFAULT, true);

        // optional parameter - miscellaneous options
        params.addParameter(MBI_DADO.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);

        return params;
    }

    /**
     * @see BridgeInterface#run(String,File,MimbOptions,BridgeEnvironment,MIRLogger)
     */
    public boolean run(String bridgeName, File inputFile, MimbOptions options,BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        ClassPath classPath = configureClassPath(options,environment,logger);

        // Built after the class path, because JavaBridgeExec takes that path in its constructor.
        JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, MAIN_CLASS, classPath, environment);

        // Unlike the documenter import, this uses getMultiModelFile, and its result, not the
        // original argument, is what gets imported.
        inputFile = MIRMixManager.getMultiModelFile(inputFile);
        bridgeExec.javaImport(inputFile, options, getSpecification(bridgeName));

        // Always true; any failure can only arrive as an exception from configureClassPath,
        // getSpecification or javaImport.
        return true;

    }

    /**
     * Shares two jars with the documenter import but lists MIRSummaryUtil.jar in place of
     * MIRDiagrammer.jar; a jar the import code needs at run time has to be listed here.
     */
    private static final String[] JARS = new String[] {"MetaIntegrationDataDocumenter.jar","MIRModelProcessor.jar","MIRSummaryUtil.jar"};

    /**
     * @see BridgeInterface#configureClassPath(MimbOptions,BridgeEnvironment,MIRLogger)
     */
    public ClassPath configureClassPath(MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        ClassPath classPath    = new ClassPath();
        File javaPath   = environment.getJavaDirectory();

        // A false result leads only to the SOME_JARS_NOT_FOUND message below.
        if (!classPath.appendRelativeFilePaths(javaPath, JARS,logger))
        {
            // Missing jars are logged but not treated as an error: the partly filled class path is
            // still returned and the caller carries on.
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }

        return classPath;
    }

    /**
     * @see BridgeInterface#test(String,MimbOptions,BridgeEnvironment,MIRLogger)
     */
    public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        // Builds the same class path as run but passes only the options to javaTest, with no input
        // file or specification.
        ClassPath classPath = configureClassPath(options,environment,logger);

        JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, MAIN_CLASS, classPath, environment);
        bridgeExec.javaTest(options);

        return true;
    }

    /**
     * @see BridgeInterface#browse(String,File,String,MimbOptions,BridgeEnvironment,MIRLogger)
     */
    public boolean browse(String bridgeName, File inputFile, String metadata, MimbOptions options,BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        // Every call fails with an unsupported-operation message that names this bridge and the
        // browse operation.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationDataMappingImport","browse"));
    }

    public BridgeSpecification getSpecification(String bridgeName) throws MIRException{
        // Built from the bridge name, the data mapping import specification constant, the MBI_DADO
        // message prefix and this class.
        return MIRModelBridges.buildSpecification(bridgeName,false, MBLST.BRIDGE_SPEC_METAINTEGRATIONDATAMAPPING_IMPORT,
                MBI_DADO.prefix(), getClass());
      }
}
