/*
 * Describes the BigQuery import bridge to the bridge framework and runs BqImportBridge through
 * JavaBridgeExec for import, test and browse. Each of those three calls first builds a class path
 * with configureClassPath and hands the options, together with the bridge class name, to
 * JavaBridgeExec. getParameters declares the options BqImportBridge reads: service client id, key
 * file and project id are required, while dataset and miscellaneous options are not.
 */
package MITI.bridges.google.bigquery;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.dataquality.DataQualityUtil;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.maven.MavenLibrary;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRGoogleBigQuery.MBI_GOOG_BQ;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class BqImportBridgeInterface implements BridgeInterface
{
    /**
     * Passed to JavaBridgeExec as the class to run; it has to stay in step with the package and
     * name of BqImportBridge.
     */
    private final String bridgeClass = "MITI.bridges.google.bigquery.BqImportBridge";

    @Override
    public Parameters getParameters() {
        Parameters parameters = new Parameters();
        // The second argument marks the option required; BqImportBridge also reads these three
        // options as required.
        parameters.addParameter(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_GOOG_BQ.BP_KEY_FILE, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_GOOG_BQ.BP_PROJECT_ID, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_GOOG_BQ.BP_DATASET_ID, false, null, Parameter.OpenMode.DEFAULT, false);
        
        // Free-text options; BqImportBridge parses profiling settings from them.
        parameters.addParameter(MBI_GOOG_BQ.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);     
        return parameters;
    }

    @Override
    public boolean run(     String type, 
                            File outputFolder, 
                            MimbOptions options, 
                            BridgeEnvironment env, 
                            MIRLogger logger) throws MIRException {

        ClassPath cp = configureClassPath(options, env, logger);
        JavaBridgeExec javaExec = new JavaBridgeExec(logger, bridgeClass, cp, env);
        // The imported model is written to the file MIRMixManager picks inside outputFolder.
        File modelFile = MIRMixManager.getModelFile(outputFolder);
        // Applied before javaImport so the miscellaneous settings take effect in that run.
        javaExec.configureMiscellaneousOptions(options, MBI_GOOG_BQ.BP_MISCELLANEOUS);
        javaExec.javaImport(modelFile, options, getSpecification(type));
        return true;
    }

    @Override
    public boolean test(	String type, 
                            MimbOptions options, 
                            BridgeEnvironment env, 
                            MIRLogger logger) throws MIRException {

        ClassPath cp = configureClassPath(options, env, logger);
        JavaBridgeExec javaExec = new JavaBridgeExec(logger, bridgeClass, cp, env);
        javaExec.javaTest(options);
        return true;
    }

    @Override
    public boolean browse(	String type, 
                            File outputFolder, 
                            String nodeId, 
                            MimbOptions options, 
                            BridgeEnvironment env, 
                            MIRLogger logger) throws MIRException {

        ClassPath cp = configureClassPath(options, env, logger);
        JavaBridgeExec javaExec = new JavaBridgeExec(logger, bridgeClass, cp, env);
        javaExec.javaBrowse(outputFolder, options, getSpecification(type), nodeId);
        return true;
    }

    @Override
    public BridgeSpecification getSpecification(String category) throws MIRException {
        // Built from the BigQuery import spec constant and the message prefix for this bridge.
        return MIRModelBridges.buildSpecification(category, false, MBLST.BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT, MBI_GOOG_BQ.prefix(), getClass());
    }

    @Override
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
                // Configure class path
        ClassPath cp = new ClassPath();
        // Every append result is combined with &=, so one missing jar turns success false without
        // stopping the appends that follow.
        boolean success = true;
        File javaDirectory = env.getJavaDirectory();
        success &= cp.appendRelativeFilePath(javaDirectory, "GoogleBigQuery.jar", logger, true);
        success &= cp.appendRelativeFilePath(javaDirectory, "JdbcCommon.jar", logger, true);

        String misc = options.getOptionValue(MBI_GOOG_BQ.BP_MISCELLANEOUS.getParameterId(), false);
        // The profiling jar and its dependencies are added only when the miscellaneous text asks
        // for profiling, which is the same text run in BqImportBridge checks.
        if (DataQualityOptions.hasProfilingOptions(misc)) {
            success &= cp.appendRelativeFilePath(javaDirectory, "DataQuality.jar", logger, true);
            DataQualityUtil.resolveExternalDependencies(env, cp, logger);
        }
        // Load the BigQuery client library
        MBI_GOOG_BQ.MSG_LOADING_DRIVERS.log();
        // The non-short-circuit & still performs the download and append after an earlier failure;
        // any failure only logs a warning and the class path is returned anyway.
        if (!(success & cp.appendFiles( MavenLibrary.get(env.getSetup()).
                                download(
                                    true, 
                                    new MITI.bridges.maven.ArtifactId[] {
                                        new ArtifactId("com.google.cloud", "google-cloud-bigquery", "1.28.0")
                                    }),
                    logger)))
        {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }

        return cp;
    }
}
