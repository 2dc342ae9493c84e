/*
 * Reads a SQL Server database in steps that each run one catalog query per schema through
 * queryBySchema. loadProperties reads the server and database names and the description, then the
 * catalogs. Procedures come from the JDBC API and are then marked from sys.sql_modules. Later
 * steps attach view and routine text, triggers, synonyms and sequences. Triggers, constraints on
 * quoted identifiers and view text are matched to tables and views already read, through
 * "schema.name" keys from getClassifiersByName, so those tables and views must be loaded first.
 * Identifiers in built queries are bracket-quoted, and row limits are written as a TOP prefix.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The Microsoft SQL Server importer (2012 and later): what the JDBC API tells, with the server
 * and database names, the database's description, the text of the views and routines (and
 * whether they were written with quoted identifiers), the triggers, synonyms and sequences read
 * from the catalog views.
 */
public class SqlServerDatabaseImporter extends DatabaseImporter
{
	private static final long serialVersionUID = 2190531652709413387L;

	/** The catalog views a browse reads. */
	protected static transient String[] metadataBrowseTables = { "sys.databases", "sys.schemas" };

	/** The catalog views an import reads. */
	protected static transient String[] metadataTables = { "sys.databases", "sys.schemas", "sys.objects", "sys.extended_properties", "sys.sql_modules",
			"sys.triggers", "sys.trigger_events", "sys.synonyms", "sys.sequences" };

	/**
	 * Case-insensitive, so "SYS" or "information_schema" also match. The fixed role schemas, such
	 * as db_owner and db_datareader, count as system schemas too.
	 */
	private static final TreeSet<String> SYSTEM_SCHEMAS = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
	static
	{
		Collections.addAll(SYSTEM_SCHEMAS, "sys", "INFORMATION_SCHEMA", "guest", "db_owner", "db_accessadmin", "db_securityadmin", "db_ddladmin",
				"db_backupoperator", "db_datareader", "db_datawriter", "db_denydatareader", "db_denydatawriter");
	}

	public SqlServerDatabaseImporter(ImportOptions options)
	{
		super(options);
		setDbType("SQLSERVER");
	}

	/**
	 * Takes the environment importer as well; the SQL Server 2005 and 2008 importers are built
	 * through this constructor.
	 */
	public SqlServerDatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter env)
	{
		super(options, env);
		setDbType("SQLSERVER");
	}

	@Override
	protected void setMetadataTables()
	{
		// IsBrowseMode is a static flag on ImportBridge, so every importer in the process chooses
		// the same list.
		setMetadataTables(ImportBridge.IsBrowseMode ? metadataBrowseTables : metadataTables);
	}

	/**
	 * Reads the server and database names, the database's description and the catalogs.
	 */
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
			// This query returns one row. With more rows, the last one would win.
			while (rs.next())
			{
				hostName = rs.getString(1);
				dbName = rs.getString(2);
			}
			// The first statement is closed here so that finally only has to close the second one.
			// Reassigning sql means an exception names the query that actually failed.
			close(rs);
			close(statement);
			// value is a sql_variant column, so it is cast to NVARCHAR(MAX) to be read as text.
			// Class 0 with major and minor id 0 selects the property set on the database itself.
			sql = "SELECT CAST(value AS NVARCHAR(MAX)) FROM sys.extended_properties WHERE name='MS_Description' AND major_id=0 AND minor_id=0 AND class=0";
			statement = con.createStatement();
			rs = statement.executeQuery(sql);
			while (rs.next())
			{
				// When there is no description row, dbDescription keeps its earlier value.
				dbDescription = rs.getString(1);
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
		// Reached only when both queries succeeded, since a failure throws before this point.
		loadCatalogs(con);
	}

	@Override
	protected void loadSchemas(Connection connection) throws MIRException
	{
		loadSchemas(connection, SYSTEM_SCHEMAS);
	}

	/**
	 * Reads the procedures and functions, those written without quoted identifiers (in which
	 * double quotes write strings) marked.
	 */
	@Override
	protected void loadProcedures(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		// The JDBC list must be loaded first, because the loop below can only mark procedures that
		// already exist.
		loadJdbcProcedures(connection, schemas);
		final Set<String> unquoted = new HashSet<String>();
		// The query returns every module written without quoted identifiers, views and triggers
		// included. Only names that match a loaded procedure have any effect.
		queryBySchema(connection, "SELECT o.name FROM sys.sql_modules m JOIN sys.objects o ON o.object_id = m.object_id JOIN sys.schemas s ON s.schema_id = o.schema_id"
				+ " WHERE s.name = ? AND m.uses_quoted_identifier = 0", schemas, (schema, rs) -> unquoted.add(schema.getName() + "." + rs.getString(1)));
		// The procedures are changed while holding the lock on this importer.
		synchronized (this)
		{
			for (Procedure procedure : getProcedures())
			{
				// The match is on schema and name only, so procedures sharing a name are all
				// marked together. For example, "dbo.p" marks every procedure named p in dbo.
				if (unquoted.contains(procedure.getSchemaName() + "." + procedure.getName()))
					procedure.setQuotedIdentifier(false);
			}
		}
	}

	/**
	 * Reads the procedures and functions as the JDBC API lists them.
	 */
	protected final void loadJdbcProcedures(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		// Final and calling the base version, so a subclass that overrides loadProcedures can
		// still reach the plain JDBC listing.
		super.loadProcedures(connection, schemas);
	}

	/**
	 * Reads the text of the views, and the code of the procedures and functions when it is asked
	 * for.
	 */
	@Override
	protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		final Map<String, Classifier> classifiers = getClassifiersByName(schemas);
		final boolean code = options.isImportStoredProceduresCode();
		// The type codes cover views (V), procedures (P), scalar functions (FN), inline table
		// functions (IF) and table functions (TF).
		queryBySchema(connection, "SELECT o.name, o.type, m.definition, m.uses_quoted_identifier FROM sys.sql_modules m JOIN sys.objects o ON o.object_id = m.object_id"
				+ " JOIN sys.schemas s ON s.schema_id = o.schema_id WHERE s.name = ? AND o.type IN ('V', 'P', 'FN', 'IF', 'TF')", schemas, (schema, rs) -> {
					// o.type is a two-character code padded with a space, so a view comes back as
					// "V " and must be trimmed before the comparison.
					boolean view = "V".equals(rs.getString(2).trim());
					// Routine rows are still fetched when code is off, but they are dropped here;
					// view text is always kept.
					if (!view && !code)
						return;
					SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), rs.getString(1));
					sqlText.setObjectType(view ? SqlText.ObjectType.VIEW : SqlText.ObjectType.PROCEDURE);
					sqlText.setSqlText(rs.getString(3));
					addSqlText(sqlText);
					Classifier classifier = classifiers.get(schema.getName() + "." + rs.getString(1));
					// Only views change their classifier. Procedures are marked by loadProcedures
					// instead.
					if (view && classifier != null && !rs.getBoolean(4))
						classifier.setQuotedIdentifier(false);
				});
	}

	/**
	 * Reads the triggers of the tables and views read, one for each event they fire on, with
	 * their text.
	 */
	@Override
	protected void loadTriggers(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		final Map<String, Classifier> classifiers = getClassifiersByName(schemas);
		// Holds "table.trigger" keys so that each trigger's text is added once.
		final Set<String> texts = new HashSet<String>();
		// The join with sys.trigger_events gives one row per event. A trigger on INSERT and UPDATE
		// yields two rows, two Trigger objects and one SqlText.
		queryBySchema(connection, "SELECT t.name, o.name, te.type_desc, t.is_instead_of_trigger, m.definition FROM sys.triggers t"
				+ " JOIN sys.objects o ON o.object_id = t.parent_id JOIN sys.schemas s ON s.schema_id = o.schema_id"
				+ " JOIN sys.trigger_events te ON te.object_id = t.object_id LEFT JOIN sys.sql_modules m ON m.object_id = t.object_id"
				+ " WHERE s.name = ? AND t.parent_class = 1", schemas, (schema, rs) -> {
					Classifier owner = classifiers.get(schema.getName() + "." + rs.getString(2));
					// A trigger whose table or view was not read, for example one filtered out, is
					// skipped.
					if (owner == null)
						return;
					Trigger.TriggerEventType event = Trigger.TriggerEventType.UNDEFINED;
					// type_desc is compared with the enum names regardless of case. If nothing
					// matches, the event stays UNDEFINED.
					for (Trigger.TriggerEventType e : Trigger.TriggerEventType.values())
					{
						if (e.name().equalsIgnoreCase(rs.getString(3)))
							event = e;
					}
					// The byte is 2 for an INSTEAD OF trigger and 1 otherwise.
					Trigger trigger = new Trigger(schema.getCatalogName(), schema.getName(), rs.getString(1), null, schema.getCatalogName(), schema.getName(),
							owner.getName(), rs.getBoolean(4) ? (byte) 2 : (byte) 1, event);
					// Any owner that is not a table, views included, makes the trigger a view
					// trigger.
					if (owner.getType() != Classifier.ClassifierType.TABLE)
						trigger.setOwnerType(Trigger.OwnerType.VIEW);
					addTrigger(trigger);
					// The text is null when the LEFT JOIN finds no sql_modules row, and then no
					// SqlText is made.
					if (rs.getString(5) != null && texts.add(owner.getName() + "." + trigger.getName()))
					{
						SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), trigger.getName(), schema.getName(), owner.getName());
						sqlText.setObjectType(SqlText.ObjectType.TRIGGER);
						sqlText.setSqlText(rs.getString(5));
						addSqlText(sqlText);
					}
				});
	}

	/**
	 * Reads the synonyms of the schemas with the objects they stand for.
	 */
	@Override
	protected void loadSynonyms(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		queryBySchema(connection, "SELECT sy.name, sy.base_object_name FROM sys.synonyms sy JOIN sys.schemas s ON s.schema_id = sy.schema_id WHERE s.name = ?", schemas,
				(schema, rs) -> {
					// The second part of the split name is used as the target schema. When it is
					// null, the synonym's own schema is used instead.
					String[] target = splitQualifiedName(rs.getString(2));
					addSynonym(new Synonym(schema.getCatalogName(), schema.getName(), rs.getString(1), target[0], target[1] == null ? schema.getName() : target[1],
							target[2], Synonym.SynonymType.SYNONYM));
				});
	}

	/**
	 * Reads the sequences of the schemas.
	 */
	@Override
	protected void loadSequences(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		// Start, increment, minimum and maximum are sql_variant values, so they are cast to
		// VARCHAR(40) and read as strings.
		queryBySchema(connection, "SELECT sq.name, TYPE_NAME(sq.user_type_id), CAST(sq.start_value AS VARCHAR(40)), CAST(sq.increment AS VARCHAR(40)),"
				+ " CAST(sq.minimum_value AS VARCHAR(40)), CAST(sq.maximum_value AS VARCHAR(40)), sq.is_cycling, sq.cache_size, sq.precision, sq.scale"
				+ " FROM sys.sequences sq JOIN sys.schemas s ON s.schema_id = sq.schema_id WHERE s.name = ?", schemas, (schema, rs) -> {
					// The constructor takes the start value (column 3) and then the increment
					// (column 4).
					Sequence sequence = new Sequence(schema.getCatalogName(), schema.getName(), rs.getString(1), rs.getString(3), rs.getString(4));
					sequence.setTypeName(rs.getString(2));
					sequence.setTypeDisplayName(rs.getString(2));
					sequence.setMinValue(rs.getString(5));
					sequence.setMaxValue(rs.getString(6));
					sequence.setCycleOption(rs.getBoolean(7));
					sequence.setCacheOption(rs.getString(8));
					sequence.setSize(rs.getInt(9));
					sequence.setScale(rs.getInt(10));
					addSequence(sequence);
				});
	}

	@Override
	protected JdbcDriverInfo getJdbcDriverInfo()
	{
		// The driver info is built on the first call and kept in driverInfo.
		if (driverInfo == null)
		{
			driverInfo = new JdbcDriverInfo(this, "Microsoft JDBC Driver", 4, 0, 4, 0);
		}
		return driverInfo;
	}

	@Override
	public String buildQueryTableName(String schemaName, String tableName)
	{
		// Each "]" is doubled inside the brackets. For example, schema "dbo" and table "a]b" give
		// "[dbo].[a]]b]".
		return "[" + schemaName.replace("]", "]]") + "].[" + tableName.replace("]", "]]") + "]";
	}

	@Override
	public String buildQueryColumnName(String schemaName, String tableName, String columnName)
	{
		// Only the column name is quoted; schema and table are not used.
		return "[" + columnName.replace("]", "]]") + "]";
	}

	/**
	 * The limit of the rows read, written after SELECT.
	 */
	@Override
	public String buildSqlLimitCondition(long recordsCount)
	{
		// For example, 10 gives "TOP 10". Together with isSuffixLimitCondition returning false,
		// the limit goes after SELECT, not at the end of the query.
		return "TOP " + recordsCount;
	}

	@Override
	public boolean isSuffixLimitCondition()
	{
		return false;
	}

	/** The names of the catalog views an import reads, without those listed. */
	static String[] without(String[] tables, String... left)
	{
		// The input array is copied into a list, so the caller's array is left unchanged.
		List<String> result = new ArrayList<String>();
		Collections.addAll(result, tables);
		for (String table : left)
		{
			// remove drops only the first match, and names that are not present are ignored.
			result.remove(table);
		}
		return result.toArray(new String[0]);
	}
}
