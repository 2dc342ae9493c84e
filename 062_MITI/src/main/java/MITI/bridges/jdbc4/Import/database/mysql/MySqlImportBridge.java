package MITI.bridges.jdbc4.Import.database.mysql;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcMySQL.MBI_JDBCMSQL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.sql.SQLException;

public class MySqlImportBridge extends ImportBridge {
    
    /**
     * Single-model entry point; runSingleModelImport is inherited, so the options and importer it
     * uses come from the overrides in the outer class.
     */
    public static class MySqlImportBridgeSingleModel extends MySqlImportBridge implements ModelImport {
        public MIRStoreModel run(BridgeOptions options) throws MIRException { 
            return runSingleModelImport(options); 
        }
    }

    /**
     * Multi-model entry point, same as above but also takes the mix manager and returns a
     * directory structure model.
     */
    public static class MySqlImportBridgeMultiModel extends MySqlImportBridge implements MultiModelImport {
        public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
            return runMultiModelImport(options, mixManager);
        }
    }
    /**
     * Cached importer; once it is set, getDatabaseImporter returns it whatever name is passed, so
     * the version lookup runs at most once per bridge instance.
     */
    MySqlDatabaseImporter dbImporter = null;
    @Override
    protected ImportOptions createOptions(BridgeOptions options) throws MIRException {

        String host = options.getValue(MBI_JDBCMSQL.BP_HOST_MYSQL, true);
        String port = options.getValue(MBI_JDBCMSQL.BP_PORT_MYSQL, true);
        String user = options.getValue(MBI_JDBCMSQL.BP_USER, false);
        String password = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
        String schema = options.getValue(MBI_JDBCMSQL.BP_MYSQL_SCHEMA, false);
        String tables = options.getValue(MBI_JDBC4.BP_TABLES, false);

        // The scheme prefix and the ':' separator are passed with host and port; the resulting URL
        // is logged before it is used.
        String url = buildJdbcUrl("jdbc:mysql://", host, ":", port, null, null);
        printJdbcUrlConstructedLogMessage(url);

        JdbcImportOptions jdbcOptions = new JdbcImportOptions("com.mysql.cj.jdbc.Driver", url);
        // Common options are applied first, and the MySQL-specific schema, user and password
        // setters follow.
        initCommonOptions(jdbcOptions, options);
        jdbcOptions.setSchemas(schema);
        jdbcOptions.setUser(user);
        jdbcOptions.setPassword(password);

        // The filters use the same schema string given to setSchemas, plus the table list.
        createFilters(jdbcOptions, schema, tables);
        setMiscellaneous(options, jdbcOptions);

        return jdbcOptions;
    }
    /**
     * Creates DatabaseImporter instance based on the database version.
     */
    @Override 
    public DatabaseImporter getDatabaseImporter(String name) throws MIRException {
        if(dbImporter != null) return dbImporter;
        
        // Without a required connection the version is never read, and the 5.6-compatible importer
        // is built from options alone.
        if(DatabaseImporter.isRequireDatabaseConnection)  {
            Object placeholder = null;

            DatabaseEnvironmentImporter importer;
            try {
                // A SQLException here becomes an MIRException whose message carries the connection
                // string and the driver's error text.
                importer = new DatabaseEnvironmentImporter(options);
            } catch (SQLException e) {
                BLIB.DBG_DEBUG.log("Can not load database verion.");
                throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()));
            }
            // For example, 8.0 (8 > 5) and 5.6 (5 == 5, 6 > 5) take this branch, while 5.5 and 4.1
            // fall to MySql5_5DatabaseImporter.
            if(importer.getDatabaseMajorVersion() > 5
                    || (importer.getDatabaseMajorVersion() == 5 && importer.getDatabaseMinorVersion() > 5)) {
                dbImporter = new MySqlDatabaseImporter(options, importer);
                BLIB.DBG_DEBUG.log("Created 5.6.x compatible instance.");
            } else {
                dbImporter = new MySql5_5DatabaseImporter(options, importer);
                BLIB.DBG_DEBUG.log("Created 5.5 compatible instance.");
            }
        } else {
            dbImporter = new MySqlDatabaseImporter(options);
        }
        return dbImporter;
    }

    @Override
    protected boolean isSchemaParameter(String parameterId) {
        // Matching is by parameter id, so only the MySQL schema option is treated as a schema
        // parameter.
        return parameterId.equals(MBI_JDBCMSQL.BP_MYSQL_SCHEMA.getParameterId());
    }

}
