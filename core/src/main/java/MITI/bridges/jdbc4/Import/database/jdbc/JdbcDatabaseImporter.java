package MITI.bridges.jdbc4.Import.database.jdbc;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The importer of the generic JDBC bridge: what the JDBC API tells, and the SQL text of views and
 * procedures and the synonyms that the queries given in the bridge's options read. A query may
 * hold parameters (?), each given the name of the schema read; it is then run once for each
 * schema. A query without parameters is run once, and its rows of the schemas read are kept.
 */
public class JdbcDatabaseImporter extends DatabaseImporter
{
	private static final long serialVersionUID = 7785143932409811734L;

	public JdbcDatabaseImporter(JdbcImportBridge bridge, ImportOptions options)
	{
		super(options);
	}

	private JdbcImportOptions getJdbcOptions()
	{
		return options instanceof JdbcImportOptions ? (JdbcImportOptions) options : null;
	}

	@Override
	public boolean isSchemalessSystem()
	{
		return getJdbcOptions() != null && getJdbcOptions().isSchemaless();
	}

	/**
	 * As the case sensitivity option says: every name of a case sensitive database, none of a
	 * case insensitive one; else as the database keeps names.
	 */
	@Override
	protected boolean isCaseSensitiveName(String name)
	{
		byte mode = getJdbcOptions() == null ? 0 : getJdbcOptions().getCaseSensitive();
		if (mode == 1)
			return true;
		if (mode == 2)
			return false;
		return super.isCaseSensitiveName(name);
	}

	/**
	 * The view text query gives rows of schema, view name and text; the procedure text query rows
	 * of schema, procedure name and text, the rows of one procedure in the order of its text.
	 */
	@Override
	protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		JdbcImportOptions jdbcOptions = getJdbcOptions();
		if (jdbcOptions == null)
			return;
		String viewSql = jdbcOptions.getExtractSql();
		if (viewSql != null && !viewSql.trim().isEmpty())
		{
			for (Row row : query(connection, viewSql, schemas))
			{
				SqlText sqlText = new SqlText(row.schema.getCatalogName(), row.schema.getName(), row.values[1]);
				sqlText.setObjectType(SqlText.ObjectType.VIEW);
				sqlText.setSqlText(row.values[2] == null ? "" : row.values[2]);
				addSqlText(sqlText);
			}
		}
		String proceduresSql = jdbcOptions.getExtractStoredProceduresText();
		if (options.isImportStoredProceduresCode() && proceduresSql != null && !proceduresSql.trim().isEmpty())
		{
			for (Row row : query(connection, proceduresSql, schemas))
			{
				SqlText sqlText = new SqlText(row.schema.getCatalogName(), row.schema.getName(), row.values[1]);
				sqlText.setObjectType(SqlText.ObjectType.PROCEDURE);
				sqlText.setSqlText(row.values[2] == null ? "" : row.values[2]);
				addSqlText(sqlText);
			}
		}
	}

	/**
	 * The synonym query gives rows of schema, synonym, schema and name of the object it stands
	 * for, or rows of the qualified synonym name and the qualified object name. The synonyms of
	 * the PUBLIC schema are public synonyms.
	 */
	@Override
	protected void loadSynonyms(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		JdbcImportOptions jdbcOptions = getJdbcOptions();
		String sql = jdbcOptions == null ? null : jdbcOptions.getExtractSynonym();
		if (sql == null || sql.trim().isEmpty())
			return;
		List<Schema> all = new ArrayList<Schema>(schemas);
		all.add(new Schema(null, "PUBLIC"));
		for (Row row : query(connection, sql, all))
		{
			String[] synonym;
			String[] target;
			if (row.values.length >= 4)
			{
				synonym = new String[] { null, row.values[0], row.values[1] };
				target = splitQualifiedName(row.values[3]);
				if (row.values[2] != null && !row.values[2].isEmpty())
					target = new String[] { target[0], row.values[2], target[2] };
			}
			else
			{
				synonym = splitQualifiedName(row.values[0]);
				target = splitQualifiedName(row.values.length > 1 ? row.values[1] : null);
			}
			boolean isPublic = "PUBLIC".equalsIgnoreCase(synonym[1]);
			if (isPublic && !options.isImportPublicSynonyms())
				continue;
			String schemaName = isPublic ? null : synonym[1];
			String catalog = isPublic ? null : row.schema.getCatalogName();
			addSynonym(new Synonym(catalog, schemaName, synonym[2], target[0], target[1] == null ? schemaName : target[1], target[2],
					isPublic ? Synonym.SynonymType.PUBLIC_SYNONYM : Synonym.SynonymType.SYNONYM));
		}
	}

	private static class Row
	{
		final Schema schema;
		final String[] values;

		Row(Schema schema, String[] values)
		{
			this.schema = schema;
			this.values = values;
		}
	}

	/**
	 * The rows of the query for the schemas, the first column of each its schema.
	 */
	private List<Row> query(Connection connection, String sql, Collection<Schema> schemas) throws MIRException
	{
		List<Row> rows = new ArrayList<Row>();
		int parameters = countParameters(sql);
		PreparedStatement statement = null;
		ResultSet rs = null;
		try
		{
			statement = connection.prepareStatement(sql);
			statement.setFetchSize(options.getFetchSize());
			if (parameters == 0)
			{
				rs = statement.executeQuery();
				while (rs.next())
				{
					String[] values = read(rs);
					String name = values[0] == null ? "" : values[0].trim();
					for (Schema schema : schemas)
					{
						if (schema.getName().equalsIgnoreCase(name))
						{
							values[0] = schema.getName();
							rows.add(new Row(schema, values));
						}
					}
				}
			}
			else
			{
				for (Schema schema : schemas)
				{
					for (int i = 1; i <= parameters; i++)
					{
						statement.setString(i, schema.getName());
					}
					rs = statement.executeQuery();
					while (rs.next())
					{
						String[] values = read(rs);
						values[0] = schema.getName();
						rows.add(new Row(schema, values));
					}
					close(rs);
					rs = null;
				}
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
		return rows;
	}

	private static String[] read(ResultSet rs) throws SQLException
	{
		int count = rs.getMetaData().getColumnCount();
		String[] values = new String[Math.max(count, 3)];
		for (int i = 0; i < count; i++)
		{
			values[i] = rs.getString(i + 1);
		}
		return values;
	}

	/**
	 * The number of parameter marks of the query, those in quoted text left out.
	 */
	static int countParameters(String sql)
	{
		int count = 0;
		char quote = 0;
		for (char c : sql.toCharArray())
		{
			if (quote != 0)
			{
				if (c == quote)
					quote = 0;
			}
			else if (c == '\'' || c == '"')
				quote = c;
			else if (c == '?')
				count++;
		}
		return count;
	}
}
