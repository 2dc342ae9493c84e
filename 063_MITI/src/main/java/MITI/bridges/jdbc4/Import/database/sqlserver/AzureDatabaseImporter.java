/*
 * Adapts the SQL Server metadata importer to Azure SQL Database by overriding a few of the
 * superclass's hooks. loadProperties runs two queries in turn on the given connection. The first
 * fills the host and database names, and the second fills the database-level description. Each
 * query's result set and statement are closed in its finally block before the next query starts.
 * Trigger, synonym and sequence loading are empty here, so those objects are skipped. Every
 * statement made through createStatement is forward-only and read-only, with the fetch size taken
 * from the options.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

/**
 * AzureDatabaseImporter Class provides functionality of DatabaseImporter for
 * Azure SQL Database. As the Azure SQL Database supports main SQL Server
 * features, but also has several differences in comparison with SQL Server. So
 * some methods are overriden.
 */

public class AzureDatabaseImporter extends SqlServerDatabaseImporter
{
    private static final long serialVersionUID = -5866462387068320167L;

    /**
     * Catalog views used outside browse mode; the array is static, so every instance shares it.
     */
    protected static transient String[] metadataTables = { "sys.databases", "sys.extended_properties",
            "sys.database_principals", "sys.objects", "sys.types", "sys.columns", "sys.default_constraints",
            "sys.identity_columns", "sys.index_columns", "sys.key_constraints", "sys.foreign_key_columns",
            "sys.parameters", "sys.sql_modules", "sys.all_objects", "sys.sql_expression_dependencies" };

    public AzureDatabaseImporter(ImportOptions options) throws MIRException
    {
        super(options);
    }

    /**
     * Returns true for every instance, whatever the options.
     */
    protected boolean isSingleThreaded()
    {
        return true;
    }

    @Override
    protected void loadProperties(Connection con) throws MIRException
    {
        Statement statement = null;
        ResultSet rs = null;

        String hostAndDBNameQueryStr;

        // The host column is a fixed literal, not read from the server; DB_NAME() returns the
        // database the connection is currently using.
        hostAndDBNameQueryStr = "SELECT 'database.windows.net', DB_NAME()";

        try
        {
            this.vendorName = "Microsoft Corporation";
            statement = con.createStatement();
            rs = statement.executeQuery(hostAndDBNameQueryStr);

            // If several rows come back, the last one wins; if none come back, hostName and dbName
            // keep their earlier values.
            while (rs.next())
            {
                this.hostName = rs.getString(1);
                this.dbName = rs.getString(2);
            }
        }
        catch (SQLException e)
        {
            // The SQLException is wrapped together with the query text, and the finally block
            // still closes both resources.
            throw prepareLoadDbObjectsException(hostAndDBNameQueryStr, e);
        }
        finally
        {
            close(rs);
            close(statement);
        }

        String descriptionQueryString;

        // Class 0 with major_id and minor_id 0 selects the property attached to the database
        // itself; the cast turns the sql_variant value into text that getString can read.
        descriptionQueryString = "SELECT CAST(value AS NVARCHAR(MAX)) FROM sys.extended_properties WHERE name='MS_Description' AND major_id=0 AND minor_id=0 AND class=0";

        try
        {
            // The same variables are reused, which is safe only because the previous finally block
            // has already closed them.
            statement = con.createStatement();
            rs = statement.executeQuery(descriptionQueryString);

            while (rs.next())
            {
                this.dbDescription = rs.getString(1);
            }
        }
        catch (SQLException e)
        {
            throw prepareLoadDbObjectsException(descriptionQueryString, e);
        }
        finally
        {
            close(rs);
            close(statement);
        }
    }

    @Override
    protected void setMetadataTables()
    {
        // Browse mode uses the inherited browse list; otherwise the code names this class's own
        // list explicitly.
        if (ImportBridge.IsBrowseMode)
        {
            setMetadataTables(metadataBrowseTables);
        }
        else
        {
            setMetadataTables(AzureDatabaseImporter.metadataTables);
        }
    }

    @Override
    protected void loadTriggers(Connection con, Collection<Schema> schemas) throws MIRException
    {
    	// Triggers are not imported on Azure SQL Database
    }

    @Override
    protected void loadSynonyms(Connection con, Collection<Schema> schemas) throws MIRException
    {
    	// Synonyms are not imported on Azure SQL Database
    }

    @Override
    protected void loadSequences(Connection con, Collection<Schema> schemas) throws MIRException
    {
    	// Sequences are not imported on Azure SQL Database
    }

    @Override
    protected Statement createStatement(Connection con) throws SQLException
    {
        Statement result = null;

        // A forward-only, read-only cursor only streams rows once, in order.
        result = con.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
        // The fetch size sets how many rows the driver pulls per round trip.
        result.setFetchSize(this.options.getFetchSize());

        return result;
    }
}
