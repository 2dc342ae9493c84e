/*
 * Builds the import options for an Impala import and hands out the database importer that uses
 * them. createOptions reads the bridge parameters and passes both Impala driver class names into
 * HiveImportOptions. It then sets JVM-wide system properties for the Kerberos configuration and
 * the Hadoop home directory, applies the miscellaneous options, and installs the schema and table
 * filter printers. getDatabaseImporter builds one ImpalaDatabaseImporter from the inherited
 * options field and caches it in dbImporter.
 */
package MITI.bridges.impala.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.service.HiveImportBridge;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;

public class ImpalaImportBridge extends HiveImportBridge
{

    /**
     * Both driver class names go to HiveImportOptions together as one array, next to the JDBC4.1
     * variant below.
     */
    private static String IMPALA_DRIVER = "com.cloudera.impala.jdbc4.Driver";
    private static String IMPALA_DRIVER41 = "com.cloudera.impala.jdbc41.Driver";

    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
 
    @Override
    protected HiveImportOptions createOptions(BridgeOptions options) throws MIRException
    {
        HiveImportOptions importOptions;

        // Only the URL here and the driver directory below are read with the flag true. These are
        // the two parameters the bridge interface declares with true.
        String  url = options.getValue(MBI_APCHHIVE.BP_CLOUDERA_IMPALA_URL, true);
        String  schemaText = options.getValue(MBI_APCHHIVE.BP_HIVE_SCHEMA, false);   
        String  user = options.getValue(MBI_APCHHIVE.BP_HIVE_USER, false);
        String  password = options.getValue(MBI_APCHHIVE.BP_PASSWORD, false);  
        String  table =  options.getValue(MBI_APCHHIVE.BP_HIVE_TABLE, false); 
        String kerberosConfigFile = options.getValue(MBI_APCHHIVE.BP_KERBEROS_CONFIG_FILE, false);
        String keytabFile = options.getValue(MBI_APCHHIVE.BP_KERBEROS_KEYTAB_FILE, false);
        String userProxy = options.getValue(MBI_APCHHIVE.BP_KERBEROS_USER_PROXY, false);
        String SerDeJars = options.getValue(MBI_APCHHIVE.BP_HIVE_SERDE_JARS, false);
        String maxWorkerThreads = options.getValue(BLIB.BP_WORKER_THREADS, false);
        
        importOptions = new HiveImportOptions(new String[] {IMPALA_DRIVER,IMPALA_DRIVER41}, url, keytabFile, user, userProxy, password);
        // The stored schema text is lowercased, but the filter printer further down parses the
        // original schemaText. For example, "Sales" is stored as "sales" while the filter still
        // sees "Sales".
        importOptions.setSchemasText(schemaText.toLowerCase());
        importOptions.setSerDeJars(SerDeJars);
    
        importOptions.setMaxWorkerThreads(maxWorkerThreads);
        
      	// This is a JVM system property, so it applies to everything else running in the same
      	// process.
      	System.setProperty("java.security.krb5.conf", kerberosConfigFile);
      	

        // setting up the Hadoop home directory
    	String HiveJavaDriverDir  = options.getValue(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, true);
        // This reads a JVM system property named HADOOP_HOME, not an environment variable. When it
        // is absent, the driver directory becomes hadoop.home.dir.
        String HadoopHome =  System.getProperty("HADOOP_HOME");
        

        if ( HadoopHome == null )
          System.setProperty("hadoop.home.dir", HiveJavaDriverDir);
        else 
          System.setProperty("hadoop.home.dir", HadoopHome);
        

        // The miscellaneous options are applied after the connection settings and before the
        // filters are installed.
        setMiscellaneous(options, importOptions);
        
        // schema and table filters
      	importOptions.setSchemaPrinter(new JdbcSqlFilterPrinter(new SqlFilterParser(schemaText), SqlFilterPrinter.TargetType.Schema));
      	importOptions.setTablePrinter(new JdbcSqlFilterPrinter(new SqlFilterParser(table), SqlFilterPrinter.TargetType.Table));
      	

        return importOptions;
    }
    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    @Override
    public DatabaseImporter getDatabaseImporter()        throws MIRException
    {
        // Lazy creation means repeated calls return the same importer instance.
        if (dbImporter == null)  
            dbImporter = new ImpalaDatabaseImporter(options);
        return dbImporter;
    }


}
