/*
 * Turns bridge options into HiveImportOptions for a Hive import and supplies the importer that
 * reads from Hive. createOptions calls the static createHiveConnectionOptions to read the
 * connection settings, then rejects an empty URL and attaches schema and table filter printers.
 * createHiveConnectionOptions also sets JVM-wide system properties for Kerberos and the Hadoop
 * home, so these affect the whole process. getDatabaseImporter builds its importer from the
 * options that createOptions stored, so it should run after createOptions. main is a command-line
 * harness: it parses -name:value arguments into BridgeOptions and runs the bridge test.
 */
package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class HiveImportBridge extends ImportBridge {
    /**
     * Candidate JDBC driver class names; createHiveConnectionOptions passes all five to
     * HiveImportOptions in an order that differs from declaration, with HIVE_DRIVER fourth and
     * HIVE2_CLOUDERA_262 last.
     */
    public static String HIVE_DRIVER = "org.apache.hadoop.hive.jdbc.HiveDriver"; //$NON-NLS-1$
    public static String HIVE2_DRIVER = "org.apache.hive.jdbc.HiveDriver"; //$NON-NLS-1$
    public static String HIVE2_SIMBA_DRIVER = "com.simba.hive.jdbc41.HS2Driver"; //$NON-NLS-1$
    public static String HIVE2_CLOUDERA_DRIVER = "com.cloudera.hive.jdbc4.HS2Driver"; //$NON-NLS-1$
    public static String HIVE2_CLOUDERA_262 = "com.cloudera.hive.jdbc41.HS2Driver"; //$NON-NLS-1$
    /**
     * Null until the first getDatabaseImporter call, then reused by every later call on this
     * instance.
     */
    protected HiveDatabaseImporter dbImporter = null;
    
    public HiveImportBridge() {
        // configure the underlying log4j to prevent spurious warning messages
        BasicConfigurator.configure();
        // INFO keeps DEBUG output from log4j-based libraries off the console that
        // BasicConfigurator just attached to the root logger.
        Logger.getRootLogger().setLevel(Level.INFO);
    }

    @Override
    protected HiveImportOptions createOptions(BridgeOptions options) throws MIRException {
        // Stored in the inherited field, because getDatabaseImporter later builds
        // HiveDatabaseImporter from this.options.
        this.options = createHiveConnectionOptions(options);
        // Any system properties set inside createHiveConnectionOptions stay set even when this
        // check throws IllegalArgumentException.
        if (this.options.getConnectionString().isEmpty())
            throw new IllegalArgumentException(MBCM.MISSING_REQUIRED_OPTION.getMessage(MBI_APCHHIVE.BP_HIVE_URL.getText()));

        // Read again as raw text for the filter parsers; only the copy given to setSchemasText is
        // lowercased, so the filter keeps the user's casing.
        String schema = options.getValue(MBI_APCHHIVE.BP_HIVE_SCHEMA, false);
        String table = options.getValue(MBI_APCHHIVE.BP_HIVE_TABLE, false);

        // Miscellaneous options
        setMiscellaneous(options, this.options);
        // Each filter expression is parsed once and printed for its target kind, schema or table
        // names, and the result is kept on the options for the importer to use.
        JdbcSqlFilterPrinter schemaPrinter = new JdbcSqlFilterPrinter(new SqlFilterParser(schema), SqlFilterPrinter.TargetType.Schema);
        this.options.setSchemaPrinter(schemaPrinter);

        JdbcSqlFilterPrinter tablePrinter = new JdbcSqlFilterPrinter(new SqlFilterParser(table), SqlFilterPrinter.TargetType.Table);
        this.options.setTablePrinter(tablePrinter);
        return this.options;
    }

    /**
     * Static so it can be called without a bridge instance; it reads every connection setting,
     * builds the options with the candidate driver list, and then sets process-wide system
     * properties as a side effect.
     */
    public static HiveImportOptions createHiveConnectionOptions(BridgeOptions options) throws MIRException {

        // get the JDBC connection parameters from the command line
        String url = options.getValue(MBI_APCHHIVE.BP_HIVE_URL, false); //$NON-NLS-1$
        String schema = options.getValue(MBI_APCHHIVE.BP_HIVE_SCHEMA, false); //$NON-NLS-1$
        String user = options.getValue(MBI_APCHHIVE.BP_HIVE_USER, false); //$NON-NLS-1$
        String password = options.getValue(MBI_APCHHIVE.BP_PASSWORD, false); //$NON-NLS-1$
        String kerberosConfig = options.getValue(MBI_APCHHIVE.BP_KERBEROS_CONFIG_FILE, false);
        String kerberosKeytab = options.getValue(MBI_APCHHIVE.BP_KERBEROS_KEYTAB_FILE, false);
        String userProxy = options.getValue(MBI_APCHHIVE.BP_KERBEROS_USER_PROXY, false);
        String serdeJars = options.getValue(MBI_APCHHIVE.BP_HIVE_SERDE_JARS, false);
        String workerThreads = options.getValue(BLIB.BP_WORKER_THREADS, false);

        HiveImportOptions options1 = new HiveImportOptions(new String[] { HIVE2_DRIVER, HIVE2_SIMBA_DRIVER,
                HIVE2_CLOUDERA_DRIVER, HIVE_DRIVER, HIVE2_CLOUDERA_262 }, url, kerberosKeytab,  user, userProxy, password);

        // Lowercased so that, for example, 'Sales' and 'SALES' both become 'sales'.
        options1.setSchemasText(schema.toLowerCase());
        options1.setSerDeJars(serdeJars);
        options1.setMaxWorkerThreads(workerThreads);

        // This is a JVM-wide property, so it applies to every Kerberos login made later in the
        // same process.
        System.setProperty("java.security.krb5.conf", kerberosConfig); //$NON-NLS-1$

        // hadoop.home.dir falls back to the driver directory when HADOOP_HOME is not set
        String driverDir = options.getValue(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, false); // $NON-NLS-1$
        // HADOOP_HOME is looked up among Java system properties, for example one set with
        // -DHADOOP_HOME=..., not among environment variables.
        String hadoopHome = System.getProperty("HADOOP_HOME"); // $NON-NLS-1$
        if (hadoopHome == null)
            System.setProperty("hadoop.home.dir", driverDir); // $NON-NLS-1$
        else
            System.setProperty("hadoop.home.dir", hadoopHome); // $NON-NLS-1$
        return options1;
    }

    @Override
    protected boolean isSchemaParameter(String id) {
        // True only for the schema parameter id; every other parameter id gives false.
        return id.equals(MBI_APCHHIVE.BP_HIVE_SCHEMA.getParameterId());
    }

    @Override
    public DatabaseImporter getDatabaseImporter() throws MIRException {
        // Lazy creation, so later calls return the first importer even if this.options is replaced
        // afterwards.
        if (this.dbImporter == null)
            this.dbImporter = new HiveDatabaseImporter(this.options);
        return this.dbImporter;
    }

    @Override
    public String getSystemType() {
        return "HIVE";
    }

    /**
     * Command-line test harness that parses arguments, builds BridgeOptions and reports whether
     * bridge.test passes.
     */
    public static void main(String[] args) {

        System.out.println("Started " + HiveImportBridge.class.getCanonicalName()); //$NON-NLS-1$
        // With no arguments the usage text is printed, but execution continues with every value
        // left null.
        if (args.length == 0) {
            System.out.println("Usage:");
            System.out.println("\t" + HiveImportBridge.class.getSimpleName()
                    + " -jdbcUrl:" + "%HIVE_JDBC_URL%" + " [-user:" + "jdbc:hive2://192.168.56.90:10000/" + "]"
                    + " [-password:" + "" + "]" + " [-userProxy:" + "" + "]" + " [-kerberosConfig:" + "" + "]"
                    + " [-kerberosKeytab:" + "" + "]");
        }

        // Each value stays null unless its matching -name: argument appears; arguments with no
        // recognized prefix are ignored.
        String url = null;
        String user = null;
        String password = null;
        String userProxy = null;
        String kerberosConfig = null;
        String kerberosKeytab = null;
        String hiveDriversPath = null;

        System.out.println();
        System.out.println("-------------------------------------------------------------------------------");
        System.out.println("Bridge options list:");
        for (String arg : args) {
            if (arg.startsWith("-jdbcUrl:"))
                url = arg.replaceFirst("^[^:]*:", "");
            else if (arg.startsWith("-user:"))
                user = arg.replaceFirst("^.*:", "");
            else if (arg.startsWith("-password:"))
                password = arg.replaceFirst("^.*:", "");
            else if (arg.startsWith("-userProxy:"))
                userProxy = arg.replaceFirst("^.*:", "");
            else if (arg.startsWith("-kerberosConfig:"))
                kerberosConfig = arg.replaceFirst("^.*:", "");
            else if (arg.startsWith("-kerberosKeytab:"))
                kerberosKeytab = arg.replaceFirst("^.*:", "");
            else if (arg.startsWith("-hiveDriversPath:"))
                hiveDriversPath = arg.replaceFirst("^.*:", "");
        }
        if (url != null)
            System.out.println("\tUrl: '" + url + "'");
        if (user != null)
            System.out.println("\tUser: '" + user + "'");
        // Only the presence of a password is echoed, never its value.
        if (password != null)
            System.out.println("\tPassword: '********'");
        if (userProxy != null)
            System.out.println("\tUser Proxy: '" + userProxy + "'");
        if (kerberosConfig != null)
            System.out.println("\tKerberos Config: '" + kerberosConfig + "'");
        if (kerberosKeytab != null)
            System.out.println("\tKerberos Keytab: '" + kerberosKeytab + "'");
        System.out.println("-------------------------------------------------------------------------------");

        // The constructor configures log4j before any option is built.
        HiveImportBridge bridge = new HiveImportBridge();
        System.out.println("\nCreated bridge");
        try {
            BridgeOptions options = new BridgeOptions();
            options.addOption(MBI_APCHHIVE.BP_HIVE_URL, url);
            // The harness always tests the 'default' schema with no table filter and no SerDe
            // jars.
            options.addOption(MBI_APCHHIVE.BP_HIVE_SCHEMA, "default");
            options.addOption(MBI_APCHHIVE.BP_HIVE_USER, user);
            options.addOption(MBI_APCHHIVE.BP_PASSWORD, password);
            options.addOption(MBI_APCHHIVE.BP_HIVE_TABLE, null);
            options.addOption(MBI_APCHHIVE.BP_KERBEROS_CONFIG_FILE, kerberosConfig);
            options.addOption(MBI_APCHHIVE.BP_KERBEROS_KEYTAB_FILE, kerberosKeytab);
            options.addOption(MBI_APCHHIVE.BP_KERBEROS_USER_PROXY, userProxy);
            options.addOption(MBI_APCHHIVE.BP_HIVE_SERDE_JARS, null);
            options.addOption(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, hiveDriversPath);

            System.out.println("\nCreated bridge options");
            System.out.println("\nRunning bridge test");
            System.out.println();
            // test returns a boolean for pass or fail; a MIRException is handled separately by the
            // catch below.
            if (bridge.test(options))
                System.out.println("\nTest passed");
            else
                System.err.println("\nTest failed");
        } catch (MIRException e) {
            // The exception is logged, not rethrown, so the 'Finished' line still prints.
            BLIB.DBG_DEBUG.log(e, "Exception");
        }

        System.out.println("\nFinished " + HiveImportBridge.class.getCanonicalName());
    }
}
