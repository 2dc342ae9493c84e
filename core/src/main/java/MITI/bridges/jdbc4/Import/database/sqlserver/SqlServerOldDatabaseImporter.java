/*
 * Imports SQL Server metadata without catalog views. It reads the server and current database
 * names with one query, then loads catalogs. Procedures come through JDBC metadata, and view and
 * routine text comes from INFORMATION_SCHEMA. Triggers, synonyms and sequences are left empty by
 * no-op overrides. The rest of the loading sequence comes from SqlServerDatabaseImporter.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

/**
 * The importer of SQL Server 2000 and earlier, which have no catalog views: the text of the views
 * and routines is read from the information schema, and there are no synonyms or sequences.
 */
public class SqlServerOldDatabaseImporter extends SqlServerDatabaseImporter
{
	private static final long serialVersionUID = 1508723457036672811L;

	private static final String[] INFORMATION_SCHEMA_TABLES = { "INFORMATION_SCHEMA.SCHEMATA", "INFORMATION_SCHEMA.VIEWS", "INFORMATION_SCHEMA.ROUTINES" };

	public SqlServerOldDatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter env)
	{
		super(options, env);
	}

	@Override
	protected void setMetadataTables()
	{
		// In browse mode no metadata table is listed; otherwise the three INFORMATION_SCHEMA views
		// read below are listed.
		setMetadataTables(ImportBridge.IsBrowseMode ? new String[0] : INFORMATION_SCHEMA_TABLES);
	}

	@Override
	protected void loadProperties(Connection con) throws MIRException
	{
		vendorName = "Microsoft Corporation";
		String sql = "SELECT @@SERVERNAME, DB_NAME()";
		Statement statement = null;
		ResultSet rs = null;
		try
		{
			statement = con.createStatement();
			rs = statement.executeQuery(sql);
			// The query returns a single row. The loop keeps the values of the last row read, and
			// with no row hostName and dbName keep what they held before.
			while (rs.next())
			{
				hostName = rs.getString(1);
				dbName = rs.getString(2);
			}
		}
		catch (SQLException e)
		{
			// A SQL failure is wrapped together with the failing query text and rethrown, so
			// catalogs are then not loaded.
			throw prepareLoadDbObjectsException(sql, e);
		}
		finally
		{
			// This runs in finally, so a failed query still releases the result set and the
			// statement, closed in reverse order of opening.
			close(rs);
			close(statement);
		}
		loadCatalogs(con);
	}

	@Override
	protected void loadProcedures(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		loadJdbcProcedures(connection, schemas);
	}

	@Override
	protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		// The lambda receives a schema and one result row. Column 1 is the view name and column 2
		// its definition, stored as a VIEW text under the schema's catalog and name.
		queryBySchema(connection, "SELECT TABLE_NAME, VIEW_DEFINITION FROM INFORMATION_SCHEMA.VIEWS WHERE TABLE_SCHEMA = ?", schemas, (schema, rs) -> {
			SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), rs.getString(1));
			sqlText.setObjectType(SqlText.ObjectType.VIEW);
			sqlText.setSqlText(rs.getString(2));
			addSqlText(sqlText);
		});
		// Routine definitions are read only when the options ask for stored procedure code; view
		// text is read on every run.
		if (options.isImportStoredProceduresCode())
		{
			queryBySchema(connection, "SELECT ROUTINE_NAME, ROUTINE_DEFINITION FROM INFORMATION_SCHEMA.ROUTINES WHERE ROUTINE_SCHEMA = ?", schemas,
					(schema, rs) -> {
						SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), rs.getString(1));
						sqlText.setObjectType(SqlText.ObjectType.PROCEDURE);
						sqlText.setSqlText(rs.getString(2));
						addSqlText(sqlText);
					});
		}
	}

	/**
	 * Left empty, so no triggers are loaded; synonyms and sequences below are likewise skipped.
	 */
	@Override
	protected void loadTriggers(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}

	@Override
	protected void loadSynonyms(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}

	@Override
	protected void loadSequences(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}
}
