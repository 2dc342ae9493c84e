package MITI.bridges.jdbc4.Import.database.postgresql;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeSet;

/**
 * The PostgreSQL importer: what the JDBC API tells, with the schemas, the text of the views and
 * functions, the check constraints, the sequences and the triggers read from the catalog. The
 * functions of a schema may share a name: each is told apart by its name and object id (the
 * native id the driver gives it).
 */
public class PostgreSqlDatabaseImporter extends DatabaseImporter
{
	private static final long serialVersionUID = -2468253617407411853L;

	private static final TreeSet<String> SYSTEM_SCHEMAS = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
	static
	{
		Collections.addAll(SYSTEM_SCHEMAS, "information_schema", "pg_catalog", "pg_toast");
	}

	public PostgreSqlDatabaseImporter(ImportOptions options)
	{
		super(options);
		supportsOperationsOverloading = true;
		setDbType("POSTGRESQL");
	}

	@Override
	protected void loadSchemas(Connection connection) throws MIRException
	{
		loadSchemas(connection, SYSTEM_SCHEMAS);
	}

	/**
	 * Reads the schemas with their comments, those of the sessions' temporary objects left out.
	 */
	@Override
	protected void loadSchemas(Connection connection, TreeSet<String> systemSchemas) throws MIRException
	{
		String sql = "SELECT current_database(), n.nspname, obj_description(n.oid, 'pg_namespace') FROM pg_namespace n WHERE 1=1"
				+ getFilterSessionTemporaryObjectsCondition() + " ORDER BY n.nspname";
		Statement statement = null;
		ResultSet rs = null;
		try
		{
			statement = createStatement(connection);
			rs = statement.executeQuery(sql);
			while (rs.next())
			{
				Schema schema = new Schema(rs.getString(1), rs.getString(2));
				schema.setComment(rs.getString(3));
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

	/**
	 * The condition on the schema (of alias n) that leaves out the schemas of the sessions'
	 * temporary objects.
	 */
	protected String getFilterSessionTemporaryObjectsCondition()
	{
		return " AND n.nspname NOT LIKE 'pg\\_temp\\_%' AND n.nspname NOT LIKE 'pg\\_toast\\_temp\\_%'";
	}

	/**
	 * The condition on the column that leaves out the system schemas and those of temporary
	 * objects.
	 */
	protected String buildPostgreSystemObjectCondition(String column)
	{
		return buildSystemObjectsCondition(column, " NOT IN ", "(" + getCommaSeparatedList(SYSTEM_SCHEMAS) + ")") + getFilterSessionTemporaryObjectsCondition();
	}

	/**
	 * Reads the text of the views and materialized views, and the code of the functions when it
	 * is asked for.
	 */
	@Override
	protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		queryBySchema(connection, "SELECT c.relname, pg_get_viewdef(c.oid) FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace"
				+ " WHERE c.relkind IN ('v', 'm') AND n.nspname = ?", schemas, (schema, rs) -> {
					SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), rs.getString(1));
					sqlText.setObjectType(SqlText.ObjectType.VIEW);
					sqlText.setSqlText(rs.getString(2));
					addSqlText(sqlText);
				});
		if (options.isImportStoredProceduresCode())
		{
			queryBySchema(connection, "SELECT p.oid, p.proname, p.prosrc FROM pg_proc p JOIN pg_namespace n ON n.oid = p.pronamespace WHERE n.nspname = ?",
					schemas, (schema, rs) -> {
						SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), rs.getString(2));
						sqlText.setObjectType(SqlText.ObjectType.PROCEDURE);
						sqlText.setSqlText(rs.getString(3));
						sqlText.setProcedureId(rs.getString(2) + "_" + rs.getString(1));
						addSqlText(sqlText);
					});
		}
	}

	/**
	 * Reads the check constraints of the tables read.
	 */
	@Override
	protected void loadConstraints(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		final Map<String, Classifier> tables = getClassifiersByName(schemas);
		queryBySchema(connection, "SELECT cl.relname, co.conname, pg_get_constraintdef(co.oid) FROM pg_constraint co JOIN pg_class cl ON cl.oid = co.conrelid"
				+ " JOIN pg_namespace n ON n.oid = cl.relnamespace WHERE co.contype = 'c' AND n.nspname = ?", schemas, (schema, rs) -> {
					if (tables.containsKey(schema.getName() + "." + rs.getString(1)))
						addConstraint(new Constraint(schema.getCatalogName(), schema.getName(), rs.getString(1), rs.getString(2), rs.getString(3)));
				});
	}

	/**
	 * Reads the sequences (of PostgreSQL 10 and later, whose catalog lists them with their
	 * options).
	 */
	@Override
	protected void loadSequences(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		if (getMajorVersion() < 10)
			return;
		queryBySchema(connection, "SELECT s.sequencename, s.data_type::text, s.start_value, s.min_value, s.max_value, s.increment_by, s.cycle, s.cache_size"
				+ " FROM pg_sequences s WHERE s.schemaname = ?", schemas, (schema, rs) -> {
					Sequence sequence = new Sequence(schema.getCatalogName(), schema.getName(), rs.getString(1), rs.getString(3), rs.getString(6));
					sequence.setTypeName(rs.getString(2));
					sequence.setTypeDisplayName(rs.getString(2));
					sequence.setMinValue(rs.getString(4));
					sequence.setMaxValue(rs.getString(5));
					sequence.setCycleOption(rs.getBoolean(7));
					sequence.setCacheOption(rs.getString(8));
					addSequence(sequence);
				});
	}

	/**
	 * Reads the triggers of the tables and views read, from the information schema.
	 */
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
			driverInfo = new JdbcDriverInfo(this, "PostgreSQL", 9, 4, 4, 0);
		}
		return driverInfo;
	}

	@Override
	public String buildSqlLimitCondition(long recordsCount)
	{
		return "LIMIT " + recordsCount;
	}
}
