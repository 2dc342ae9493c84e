/*
 * Maps each MySQL database onto one of the importer's schemas. loadSchemas reads them from
 * information_schema.SCHEMATA, and jdbcCatalog, jdbcSchema and fromJdbc translate between a schema
 * and the JDBC catalog and schema pair in both directions. loadFeatures lets the base class read
 * the features first, because loadGeneratedColumns then looks the columns up among them by schema,
 * table and column name. View and routine text, triggers and generated expressions are read per
 * schema through queryBySchema, and the built query names quote identifiers with backticks.
 */
package MITI.bridges.jdbc4.Import.database.mysql;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The MySQL importer (5.6 and later): a database of the server is a schema (the JDBC API names it
 * as a catalog); the text of the views and routines, the triggers and the expressions of the
 * generated columns are read from the information schema.
 */
public class MySqlDatabaseImporter extends DatabaseImporter
{
	private static final long serialVersionUID = 4462094372157305523L;

	/**
	 * With the case insensitive order, contains also flags a database named Information_Schema or
	 * SYS as a system schema.
	 */
	private static final TreeSet<String> SYSTEM_SCHEMAS = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
	static
	{
		Collections.addAll(SYSTEM_SCHEMAS, "information_schema", "mysql", "performance_schema", "sys");
	}

	public MySqlDatabaseImporter(ImportOptions options)
	{
		super(options);
		setDbType("MYSQL");
	}

	public MySqlDatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter env)
	{
		super(options, env);
		setDbType("MYSQL");
	}

	@Override
	protected void loadSchemas(Connection connection) throws MIRException
	{
		// The default system set goes to the two-argument form, which can be called with another
		// set.
		loadSchemas(connection, SYSTEM_SCHEMAS);
	}

	@Override
	protected void loadSchemas(Connection connection, TreeSet<String> systemSchemas) throws MIRException
	{
		String sql = "SELECT SCHEMA_NAME FROM information_schema.SCHEMATA ORDER BY SCHEMA_NAME";
		Statement statement = null;
		ResultSet rs = null;
		try
		{
			statement = createStatement(connection);
			rs = statement.executeQuery(sql);
			while (rs.next())
			{
				// The catalog is null and the database name becomes the schema name.
				Schema schema = new Schema(null, rs.getString(1));
				schema.setSystem(systemSchemas.contains(schema.getName()));
				addSchema(schema);
			}
		}
		catch (SQLException e)
		{
			throw prepareLoadDbObjectsException(sql, e);
		}
		finally
		{
			close(rs);
			close(statement);
		}
	}

	@Override
	protected String jdbcCatalog(Schema schema)
	{
		// A schema named sales is asked of the JDBC API as catalog sales with a null schema;
		// fromJdbc turns that pair back into the schema sales.
		return schema.getName();
	}

	@Override
	protected String jdbcSchema(Schema schema)
	{
		return null;
	}

	@Override
	protected Schema fromJdbc(String catalog, String schema)
	{
		return new Schema(null, catalog);
	}

	@Override
	protected void loadFeatures(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		// The base call must come first: loadGeneratedColumns only updates features already added.
		super.loadFeatures(connection, schemas);
		loadGeneratedColumns(connection, schemas);
	}

	/**
	 * Gives the generated columns read their expressions (MySQL 5.7 and later have them).
	 */
	protected void loadGeneratedColumns(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		// 5.6 returns here with nothing read; 5.7 and 8.0 go on to the query.
		if (getMajorVersion() < 5 || (getMajorVersion() == 5 && getMinorVersion() < 7))
			return;
		final Map<String, Feature> columns = new HashMap<String, Feature>();
		synchronized (this)
		{
			for (Feature feature : getFeatures())
			{
				// A column total of table orders in schema sales gets the key sales.orders.total;
				// the lookup below builds the same form, and matching is exact, case included.
				columns.put(feature.getSchemaName() + "." + feature.getClassifierName() + "." + feature.getName(), feature);
			}
		}
		// The condition on an empty GENERATION_EXPRESSION keeps only generated columns; a row
		// whose column was not read as a feature is skipped.
		queryBySchema(connection, "SELECT TABLE_NAME, COLUMN_NAME, GENERATION_EXPRESSION FROM information_schema.COLUMNS"
				+ " WHERE TABLE_SCHEMA = ? AND GENERATION_EXPRESSION <> ''", schemas, (schema, rs) -> {
					Feature feature = columns.get(schema.getName() + "." + rs.getString(1) + "." + rs.getString(2));
					if (feature != null)
						feature.setDefinition(rs.getString(3));
				});
	}

	/**
	 * Reads the text of the views, and the code of the routines when it is asked for.
	 */
	@Override
	protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		queryBySchema(connection, "SELECT TABLE_NAME, VIEW_DEFINITION FROM information_schema.VIEWS WHERE TABLE_SCHEMA = ?", schemas, (schema, rs) -> {
			SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), rs.getString(1));
			sqlText.setObjectType(SqlText.ObjectType.VIEW);
			sqlText.setSqlText(rs.getString(2));
			addSqlText(sqlText);
		});
		// View text is always read; routine code only when the option to import stored procedure
		// code is on.
		if (options.isImportStoredProceduresCode())
		{
			queryBySchema(connection, "SELECT ROUTINE_NAME, ROUTINE_DEFINITION FROM information_schema.ROUTINES WHERE ROUTINE_SCHEMA = ?", schemas,
					(schema, rs) -> {
						SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), rs.getString(1));
						sqlText.setObjectType(SqlText.ObjectType.PROCEDURE);
						sqlText.setSqlText(rs.getString(2));
						addSqlText(sqlText);
					});
		}
	}

	@Override
	protected void loadTriggers(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		loadInformationSchemaTriggers(connection, schemas);
	}

	@Override
	protected JdbcDriverInfo getJdbcDriverInfo()
	{
		if (driverInfo == null)
		{
			// Created on first call and kept in the field, so later calls return the same object.
			driverInfo = new JdbcDriverInfo(this, "MySQL", 5, 1, 4, 0);
		}
		return driverInfo;
	}

	@Override
	public String buildQueryTableName(String schemaName, String tableName)
	{
		// A backtick inside a name is doubled: schema s and table a`b give `s`.`a``b`.
		return "`" + schemaName.replace("`", "``") + "`.`" + tableName.replace("`", "``") + "`";
	}

	@Override
	public String buildQueryColumnName(String schemaName, String tableName, String columnName)
	{
		// Schema and table are not used; only the column name is quoted.
		return "`" + columnName.replace("`", "``") + "`";
	}

	@Override
	public String buildSqlLimitCondition(long recordsCount)
	{
		// For 100 records this gives LIMIT 100.
		return "LIMIT " + recordsCount;
	}
}
