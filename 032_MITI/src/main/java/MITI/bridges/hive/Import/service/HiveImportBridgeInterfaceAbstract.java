/*
 * Base for Hive import bridge interfaces that run the bridge in a separate Java execution. run,
 * test and browse each build a new JavaBridgeExec from the class path and the bridge class name,
 * then delegate to the import, test or browse call on it. Subclasses supply the class name and may
 * override configureClassPath and getDriversPath. All three operations return true; failures reach
 * the caller only as MIRException.
 */
package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.dataquality.DataQualityUtil;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public abstract class HiveImportBridgeInterfaceAbstract implements BridgeInterface {

    /**
     * Called after configureClassPath, so a subclass may base its answer on state set while
     * building the class path.
     */
    protected abstract String getBridgeClassName(MimbOptions options);

    protected JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        // The class path is built before the class name is requested, and subclasses that choose
        // the class inside configureClassPath depend on that order.
        ClassPath classPath = configureClassPath(options, environment, logger);
        JavaBridgeExec javaBridge = new JavaBridgeExec(logger,
                getBridgeClassName(options), classPath, environment);
        // Forwards the free-form miscellaneous option to the child execution's settings.
        javaBridge.configureMiscellaneousOptions(options, MBI_APCHHIVE.BP_MISCELLANEOUS);
        return javaBridge;
    }

    /* (non-Javadoc)
     * @see MITI.bridges.javabridgeinterface.BridgeInterface#run(java.lang.String, java.io.File, MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
     */
    @Override
    public boolean run(String nameVersion, File iterationDirectory, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
            throws MIRException {
        // Always true; failure is reported only by a thrown MIRException.
        boolean ret = true;
        JavaBridgeExec javaBridge = createJavaBridge(options, environment, logger);
        // The imported model is written to the model file that MIRMixManager defines for this
        // iteration directory.
        File outputMix = MIRMixManager.getModelFile(iterationDirectory);
        javaBridge.javaImport(outputMix, options, getSpecification(nameVersion));
        return ret;
    }

    /* (non-Javadoc)
     * @see MITI.bridges.javabridgeinterface.BridgeInterface#test(java.lang.String, MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
     */
    @Override
    public boolean test(String name, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        boolean ret = true;
        JavaBridgeExec javaBridge = createJavaBridge(options, environment, logger);
        // As in run and browse, a fresh JavaBridgeExec and class path are built for each call.
        javaBridge.javaTest(options);
        return ret;
    }

    /* (non-Javadoc)
     * @see MITI.bridges.javabridgeinterface.BridgeInterface#browse(java.lang.String, java.io.File, java.lang.String, MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
     */
    @Override
    public boolean browse(String nameVersion, File browseOutputDirectory, String domain, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
            throws MIRException {
        boolean ret = true;
        JavaBridgeExec javaBridge = createJavaBridge(options, environment, logger);
        // The browse domain is passed through unchanged to the child execution.
        javaBridge.javaBrowse(browseOutputDirectory, options, getSpecification(nameVersion), domain);
        return ret;
    }

    /* (non-Javadoc)
     * @see MITI.bridges.javabridgeinterface.BridgeInterface#getSpecification(java.lang.String)
     */
    @Override
    public BridgeSpecification getSpecification(String name) throws MIRException {
        // Every Hive import interface shares the same specification constant and message prefix;
        // only the name and this.getClass() vary.
        return MIRModelBridges.buildSpecification(name,
                false,
                MBLST.BRIDGE_SPEC_APACHEHIVE_IMPORT,
                MBI_APCHHIVE.prefix(),
                this.getClass());
    }

    /**
     * Appends a user file or all files of a user directory to the class path.
     */
    public boolean appendUserClassPath(ClassPath classPath, String userClassPath, File diplomatDirectory, MIRLogger logger)
            throws MIRException {
        // Empty input adds nothing and returns false. A path that does not exist throws
        // MIRException. A file is added alone, and a directory adds the files inside it. A path
        // that exists but is neither a file nor a directory returns false.
        boolean results = false;
        File diplomatFile = null;
        // Accept class path of any type
        if (!userClassPath.isEmpty()) {
            // User class path
            File userClassPathFile = new File(userClassPath);
            // User class path does not exist
            if (!userClassPathFile.exists())
                throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(userClassPath, "Path does not exist"));
            // User class path is a file
            if (userClassPathFile.isFile())
                results = classPath.appendFilePath(userClassPathFile.getPath(), logger);
            // User class path is a directory
            else if (userClassPathFile.isDirectory())
                results = classPath.appendFilesInDirectory(userClassPathFile, logger);
        }
        return results;
    }

    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        // The base version has no default folder, so an empty driver option adds no driver jars
        // and makes allJarsExists false.
        String driversPath = getDriversPath(options);
        ClassPath classPath = new ClassPath();

        // Configure Internal DDL and FileMetadata Jars
        File diplomatDirectory = environment.getJavaDirectory();
        boolean allJarsExists = true;

        // The core jars are resolved against the Java directory; the last argument is passed as
        // true for each of them.
        allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "ApacheHive.jar", logger, true);
        allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "JdbcCommon.jar", logger, true);
        allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "DdlScriptLib.jar", logger, true);
        allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "FileMetadataCommon.jar", logger, true);

        // The user driver path is appended after the core jars, so the core jars come first on the
        // class path.
        allJarsExists &= appendUserClassPath(classPath, driversPath, diplomatDirectory, logger);

        // DataQuality
        if (DataQualityOptions.hasProfilingOptions(options.getOptionValue(MBI_APCHHIVE.BP_MISCELLANEOUS.getParameterId(),
                false))) {
            allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "DataQuality.jar", logger, true); //$NON-NLS-1$

            // Profiling needs external libraries beyond DataQuality.jar, and these are added to
            // the same class path.
            DataQualityUtil.resolveExternalDependencies(environment, classPath, logger);
        }

        if (!allJarsExists)
            BLIB.SOME_JARS_NOT_FOUND.log(logger);

        return classPath;
    }

    /**
     * Returns the user-specified Hive driver path.
     */
    protected String getDriversPath(MimbOptions options) throws MIRException {
        // Returns the raw option value; any default is left to the subclass.
        return options.getOptionValue(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR.getParameterId(),
                false);
    }
}
