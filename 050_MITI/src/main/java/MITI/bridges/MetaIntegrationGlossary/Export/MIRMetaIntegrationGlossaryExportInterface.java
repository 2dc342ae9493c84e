package MITI.bridges.MetaIntegrationGlossary.Export;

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
import MITI.messages.MIRMetaIntegrationGlossary.MBE_GLCVT;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRMetaIntegrationGlossaryExportInterface implements BridgeInterface {

    /**
     * Name of the class started in the separate JVM; it is passed as a string, so renaming or
     * moving that class without updating this value breaks both run and test.
     */
    private static final String MAIN_CLASS = "MITI.bridges.MetaIntegrationGlossary.Export.MIRMetaIntegrationGlossaryExport";

    // Return the supported parameters
    public Parameters getParameters() throws MIRException {
        // Create the toplevel container of all export parameters
        Parameters parameters = new Parameters();

        // Supported output file formats
        String[] formats = new String[] { "csv", "xml" };
        parameters.addParameter(MBE_GLCVT.BP_FILE, true, /* required */
                formats, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBE_GLCVT.BP_SKIP_PHYSICAL_OBJECTS, false, /* not required */
                null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBE_GLCVT.BP_SKIP_PHYSICAL_OBJECTS_NO_DESCRIPTION, false, /* not required */
                null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBE_GLCVT.BP_CASE_SENSITIVE, false, /* not required */
                null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBE_GLCVT.BP_MERGE_TERMS, false, /* not required */
                null, Parameter.OpenMode.DEFAULT, false);

        return parameters;

    }

    // Export the model to the specified file
    public boolean run(String bridgeName, File model, MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        // Configure the classpath to run the remote JVM
        ClassPath classPath = configureClassPath(mimbOptions, environment, logger);

        JavaBridgeExec javaLevelExecutor = new JavaBridgeExec(logger, MAIN_CLASS, classPath, environment);

        File modelFile = MIRMixManager.getModelFile(model);

        File multiModelFile = MIRMixManager.getMultiModelFile(model);

        // If both files exist, the single-model file is exported and the multi-model file is
        // ignored.
        if (modelFile.exists()) {

            // Run the Java model bridge class
            javaLevelExecutor.javaExport(modelFile, mimbOptions);

        } else if (multiModelFile.exists()) {

            javaLevelExecutor.javaExport(multiModelFile, mimbOptions);

        } else {
            // If there is no model to export, we return false
            BLIB.WRN_FILE_NOT_FOUND.log(logger, modelFile.getPath());
            return false;
        }

        return true;
    }

    // Jars needed
    private static final String[] JARS = new String[] { "MetaIntegrationGlossary.jar" };

    /*
     * Configure classpath for export and test in the remote JVM.
     */
    public ClassPath configureClassPath(MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        ClassPath classPath = new ClassPath();

        // Missing jars are only logged and the class path is still returned, so the failure shows
        // up later, when the separate JVM starts.
        if (!classPath.appendRelativeFilePaths(environment.getJavaDirectory(), JARS, logger)) {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }

        return classPath;
    }

    // Test whether the bridge is operational
    public boolean test(String bridgeName, MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException {

        JavaBridgeExec javaLevelExecutor;

        // Configure the classpath to run the remote JVM
        ClassPath classPath = configureClassPath(mimbOptions, environment, logger);

        // Run tests in the remote JVM
        javaLevelExecutor = new JavaBridgeExec(logger, MAIN_CLASS, classPath, environment);
        // Failures surface only as a thrown MIRException, so reaching the next line always means
        // success.
        javaLevelExecutor.javaTest(mimbOptions);

        return true;
    }

    // Browse
    public boolean browse(String bridgeName, File repositoryFile, String file, MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger)
            throws MIRException {
        // we do not support browsing
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationGlossaryExport", "browse"));

    }

    // Get the bridge spec
    public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
        // The prefix ties this specification to the literals in MBE_GLCVT, including the bridge
        // options declared in getParameters.
        return MIRModelBridges.buildSpecification(bridgeName, true /* export */, MBLST.BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT, MBE_GLCVT.prefix(),
                this.getClass());
    }

}
