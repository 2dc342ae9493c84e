/*
 * Declares the parameters of the Hive import bridge and builds the class path for the child Java
 * process. It also chooses which bridge class that process runs. configureClassPath sets
 * runMetastoreBridge when a metastore database name is given, and getBridgeClassName reads that
 * flag. This works because the inherited createJavaBridge calls configureClassPath before
 * getBridgeClassName. Nothing shown resets the flag to false, so once set it stays set for this
 * instance.
 */
package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.dataquality.DataQualityUtil;
import MITI.bridges.hive.Import.metastore.HiveMetastoreImportBridge;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;

/********************************************************************************
 * 
 * HiveImportBridgeInterface.
 * 
 ********************************************************************************/

public class HiveImportBridgeInterface extends HiveImportBridgeInterfaceAbstract {

    /**
     * Chooses between HiveImportBridge (false) and HiveMetastoreImportBridge (true). Written only
     * by configureClassPath and read by getBridgeClassName.
     */
    private boolean runMetastoreBridge = false;

    /* (non-Javadoc)
     * @see MITI.bridges.javabridgeinterface.BridgeInterface#getParameters()
     */
    @Override
    public Parameters getParameters() {
        // Every parameter is registered with the same flags. They fall into three groups: Hive
        // service connection, metastore JDBC connection, and import scope and tuning.
        Parameters parameters = new Parameters();
        parameters.addParameter(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_HIVE_URL, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_HIVE_USER, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_HIVE_SERDE_JARS, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_KERBEROS_CONFIG_FILE, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_KERBEROS_KEYTAB_FILE, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_KERBEROS_USER_PROXY, false, null, Parameter.OpenMode.DEFAULT, false);

        parameters.addParameter(MBI_APCHHIVE.BP_JDBC_DRIVER_DIR, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_DRIVER_CLASS, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_JDBC_URL, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_METASTORE_DBNAME, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_HIVE_USER_META, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_PASSWORD_META, false, null, Parameter.OpenMode.DEFAULT, false);

        parameters.addParameter(BLIB.BP_WORKER_THREADS, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_HIVE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_HIVE_TABLE, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APCHHIVE.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);

        return parameters;
    }

    @Override
    protected String getBridgeClassName(MimbOptions options) {
        // Defaults to the service bridge and switches to the metastore bridge only when
        // configureClassPath has set the flag.
        String fullClassName = HiveImportBridge.class.getTypeName();
        if(runMetastoreBridge)
            fullClassName = HiveMetastoreImportBridge.class.getTypeName();
        return fullClassName;
    }

    @Override
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        ClassPath classPath = new ClassPath();

        // Configure Internal DDL and FileMetadata Jars
        File diplomatDirectory = environment.getJavaDirectory();
        boolean allJarsExists = true;
        // The non-short-circuit &= runs every append even after one fails, so all missing jars get
        // a chance to be logged.
        allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "ApacheHive.jar", logger, true);
        allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "JdbcCommon.jar", logger, true);
        allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "DdlScriptLib.jar", logger, true);
        allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "FileMetadataCommon.jar", logger, true);

        // A metastore database name selects the metastore bridge
        String metastoreName = options.getOptionValue(MBI_APCHHIVE.BP_METASTORE_DBNAME.getParameterId(), false).trim();
        if(metastoreName != null && !metastoreName.isEmpty()) {
            this.runMetastoreBridge = true;
            allJarsExists &= configureMetastoreJdbcDriversPath(classPath, options, diplomatDirectory, logger);
        }else {
            allJarsExists &= configureHiveDriverPath(classPath, options, diplomatDirectory, logger);
        }

        // DataQuality
        if (DataQualityOptions.hasProfilingOptions(options.getOptionValue(MBI_APCHHIVE.BP_MISCELLANEOUS.getParameterId(),
                false))) {
            allJarsExists &= classPath.appendRelativeFilePath(diplomatDirectory, "DataQuality.jar", logger, true); //$NON-NLS-1$
            DataQualityUtil.resolveExternalDependencies(environment, classPath, logger);
            // In metastore mode, profiling also needs the Hive service drivers, so both driver
            // sets end up on the class path.
            if(this.runMetastoreBridge) {
                allJarsExists &= configureHiveDriverPath(classPath, options, diplomatDirectory, logger);
            }
        }

        // Missing jars are only logged; the class path is still returned and used.
        if (!allJarsExists)
            BLIB.SOME_JARS_NOT_FOUND.log(logger);

        return classPath;
    }

    private boolean configureMetastoreJdbcDriversPath(ClassPath classPath, MimbOptions options, File diplomatDirectory, MIRLogger logger) throws MIRException {
        // Uses the metastore JDBC driver directory option and falls back to the Java directory's
        // Hive/Metastore folder.
        String defaultSubDir = "Hive/Metastore";
        return appendUserClassPath(classPath, getDriverPathOrDefault(options, MBI_APCHHIVE.BP_JDBC_DRIVER_DIR, diplomatDirectory,  defaultSubDir), diplomatDirectory, logger);
    }
    private boolean configureHiveDriverPath(ClassPath classPath, MimbOptions options, File diplomatDirectory, MIRLogger logger) throws MIRException {
        // Uses the Hive driver directory option and falls back to the Java directory's
        // Hive/Service folder.
        String defaultSubDir = "Hive/Service";
        return appendUserClassPath(classPath, getDriverPathOrDefault(options, MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, diplomatDirectory,  defaultSubDir), diplomatDirectory, logger);
    }
    // Falls back to an existing sub directory of the Java directory when the option is empty
    private String getDriverPathOrDefault(MimbOptions options, BridgeOptionLiteral parameter, File diplomatDirectory, String defaultSubDir) throws MIRException {
        String driverDir = options.getOptionValue(parameter.getParameterId(), false);
        // A non-empty value is returned unchecked; appendUserClassPath throws later if that path
        // does not exist. If the default folder is missing, an empty string is returned,
        // appendUserClassPath adds nothing and returns false, and the missing-jars warning is
        // logged.
        if(driverDir.isEmpty()) {
            File defaultPath = new File(diplomatDirectory, defaultSubDir);
            if(defaultPath.exists()) {
                driverDir = defaultPath.getAbsolutePath();
            }
        }
        return driverDir;
    }
}
