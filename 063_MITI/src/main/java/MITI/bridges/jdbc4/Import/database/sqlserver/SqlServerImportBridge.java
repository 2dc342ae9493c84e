/*
 * Turns SQL Server bridge parameters into ImportOptions and picks an importer that matches the
 * server version. createOptions builds the JDBC URL and chooses SQL or integrated authentication.
 * It then sets catalogs, schemas and procedures and builds the table and procedure filters.
 * getDatabaseImporter connects once through DatabaseEnvironmentImporter to read the major version,
 * picks an importer class by range, and caches the result. The nested single-model and multi-model
 * classes only route run to the shared import routines.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.SqlServerImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSqlServer.MBI_JDBCMSQL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.sql.SQLException;

public class SqlServerImportBridge extends ImportBridge
{
    public static class SqlServerImportBridgeMultiModel extends SqlServerImportBridge implements MultiModelImport
    {
        @Override
        public MIRDirectoryStructureModel run( BridgeOptions options, MIRMixManager mixManager ) throws MIRException
        {
            return runMultiModelImport( options, mixManager );
        }
    }

    public static class SqlServerImportBridgeSingleModel extends SqlServerImportBridge implements ModelImport
    {
        @Override
        public MIRStoreModel run( BridgeOptions options ) throws MIRException
        {
            return runSingleModelImport( options );
        }
    }

    protected ImportOptions createOptions(BridgeOptions options) throws MIRException
    {
        String host      = options.getValue( MBI_JDBCMSQL.BP_MSSQL_HOST, false);
        String port      = options.getValue( MBI_JDBCMSQL.BP_MSSQL_PORT, false);
        String service   = options.getValue( MBI_JDBCMSQL.BP_MSSQL_SERVICE,false);
        String user      = options.getValue( MBI_JDBCMSQL.BP_MSSQL_USER, false );
        String password  = options.getValue( MBI_JDBC4.BP_PASSWORD, false );
        String database  = options.getValue( MBI_JDBCMSQL.BP_MSSQL_DATABASE, false );
        String schema    = options.getValue( MBI_JDBCMSQL.BP_MSSQL_SCHEMA, false);
        String tables    = options.getValue( MBI_JDBC4.BP_TABLES, false);
        String procedures = options.getValue( MBI_JDBCMSQL.BP_MSSQL_PROCEDURES );

        // An empty port falls back to 1433, the standard SQL Server port.
        if(port.isEmpty())
        {
            port = "1433";
        }

        // The port goes into the URL only when no instance name is given; a named instance is
        // passed as the instanceName driver option instead. For example, host db1 with empty port
        // and service passes port 1433.
        String url = buildJdbcUrl("jdbc:sqlserver://", host, ":", (service.isEmpty() ? port : null), null, null);

        printJdbcUrlConstructedLogMessage(url);

        SqlServerImportOptions result = new SqlServerImportOptions("com.microsoft.sqlserver.jdbc.SQLServerDriver", url);

        this.initCommonOptions(result, options);


        if(!service.isEmpty())
        {
            result.addDriverOption("instanceName",service);
        }

        // A non-empty user selects SQL authentication with user and password. An empty user turns
        // on integratedSecurity instead, and the password value is not set.
        if(!user.isEmpty())
        {
            result.setUser(user);
            result.setPassword(password);
        }
        else
        {
            result.addDriverOption("integratedSecurity", "true");
        }

        // The database value may list several catalogs.
        result.setCatalogs(database);

        // When more than one catalog is parsed, the raw value and the catalog returned by
        // getCatalog are logged.
        if(result.getCatalogs().size() > 1)
        {
            MBI_JDBCMSQL.MSG_SEVERAL_DB_SPECIFIED.log(database, result.getCatalog());
        }

        result.setSchemas(schema);
        result.setProcedures(procedures);
        // Table filters are built from the schema and table patterns, and the procedure filter is
        // parsed from the procedures text for procedure targets.
        this.createFilters(result, schema, tables);
        result.setProceduresFilter(new SqlFilterPrinter(new SqlFilterParser(procedures),SqlFilterPrinter.TargetType.Procedure));
        this.setMiscellaneous(options, result);

        return result;
    }

    /**
     * Compares the option name with the parameter id of the schema option.
     */
    protected boolean isSchemaParameter(String bridgeOptionName)
    {
        return bridgeOptionName.equals(MBI_JDBCMSQL.BP_MSSQL_SCHEMA.getParameterId());
    }

    protected boolean isProceduresParameter(String bridgeOptionName)
    {
        return bridgeOptionName.equals(MBI_JDBCMSQL.BP_MSSQL_PROCEDURES.getParameterId());
    }

    /**
     * Cached importer shared with subclasses; it stays null until the first getDatabaseImporter
     * call.
     */
    protected DatabaseImporter dbImporter = null;
    public DatabaseImporter getDatabaseImporter(String database) throws MIRException 
    {
        if (dbImporter != null) return dbImporter;

        if (DatabaseImporter.isRequireDatabaseConnection)
        {
            this.options.addDriverOption("database", database);
            DatabaseEnvironmentImporter envImporter = null;

            try
            {
                // Opening the environment importer needs a working connection, and a failure here
                // is rethrown as a connection error naming the connection string.
                envImporter = new DatabaseEnvironmentImporter(this.options);
            }
            catch (SQLException e)
            {
                BLIB.DBG_DEBUG.log("Can not load database verion.");
                throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(this.options.getConnectionString(), e.getMessage()));
            }

            // Major versions map as follows: 8 or lower uses the 2000 importer, 9 uses the 2005
            // importer, 10 uses the 2008 importer, and 11 or higher uses the default. For example,
            // major 10 fails the first two tests and passes the test for below 11.
            if(envImporter.getDatabaseMajorVersion() <= 8)
            {
                dbImporter = new SqlServerOldDatabaseImporter(this.options, envImporter);
                BLIB.DBG_DEBUG.log("Created 2000 compatible instance.");
            }
            else if(envImporter.getDatabaseMajorVersion() == 9)
            {
                dbImporter = new SqlServer2005DatabaseImporter(this.options, envImporter);
                BLIB.DBG_DEBUG.log("Created 2005 compatible instance.");
            }
            else if(envImporter.getDatabaseMajorVersion() < 11)
            {
                dbImporter = new SqlServer2008DatabaseImporter(this.options, envImporter);
                BLIB.DBG_DEBUG.log("Created 2008 compatible instance.");
            }
            else
            {
                dbImporter = new SqlServerDatabaseImporter(this.options);
                BLIB.DBG_DEBUG.log("Created 201x compatible instance.");
            }
        } else {
            // When no connection is required, the default importer is used without checking the
            // server version.
            dbImporter = new SqlServerDatabaseImporter(options);
        }

        return dbImporter;
    }
}
