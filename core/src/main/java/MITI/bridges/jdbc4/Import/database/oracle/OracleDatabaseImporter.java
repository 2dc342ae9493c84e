/*
 * Extends the generic JDBC importer with Oracle catalog queries. loadProperties can replace the
 * database name, loadSqlTexts gathers view text and stored code text per schema, and loadSynonyms
 * reads the synonyms each schema owns, plus the PUBLIC ones when that option is set. Each catalog
 * view query binds the schema name as its single owner parameter through query. query reads every
 * row into memory as strings before any row is used.
 */
package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.messages.MIRJdbcOracle.MBI_JDBCORCL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The importer of the Oracle bridge: what the JDBC API tells, with the text of views and of
 * stored procedures and functions and the synonyms read from Oracle's catalog views. A synonym of
 * an object reached through a database link is read when the -sl option is given; the database
 * is named after v$database when the -v$database.name option is given (a cluster's instances
 * share it).
 */
public class OracleDatabaseImporter extends DatabaseImporter
{
	private static final long serialVersionUID = 2917405613390417216L;
	private static final String VIEWS_SQL = "SELECT VIEW_NAME, TEXT FROM ALL_VIEWS WHERE OWNER = ?";
	private static final String SOURCE_SQL = "SELECT NAME, TEXT FROM ALL_SOURCE WHERE OWNER = ? AND TYPE IN ('PROCEDURE', 'FUNCTION') ORDER BY NAME, LINE";
	private static final String SYNONYMS_SQL = "SELECT SYNONYM_NAME, TABLE_OWNER, TABLE_NAME, DB_LINK FROM ALL_SYNONYMS WHERE OWNER = ?";

	public OracleDatabaseImporter(OracleImportOptions options)
	{
		super(options);
	}

	private OracleImportOptions getOracleOptions()
	{
		return (OracleImportOptions) options;
	}

	@Override
	protected void loadProperties(Connection connection) throws MIRException
	{
		super.loadProperties(connection);
		if (!getOracleOptions().isDatabaseNameInClusterMode())
			return;
		// This runs after the base properties load, so a returned row's name overwrites whatever
		// dbName held. With no row, that earlier value stays.
		try (Statement statement = connection.createStatement(); ResultSet rs = statement.executeQuery("SELECT NAME FROM V$DATABASE"))
		{
			if (rs.next())
				dbName = rs.getString(1);
		}
		catch (SQLException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
	}

	@Override
	protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		for (Schema schema : schemas)
		{
			try
			{
				// query reads all rows before returning, so a failure while fetching adds no view
				// text for this schema. The failure is only logged, and the schema's stored code
				// is still read.
				for (String[] row : query(connection, VIEWS_SQL, schema.getName()))
					addText(schema, row[0], row[1], SqlText.ObjectType.VIEW);
			}
			catch (SQLException e)
			{
				MBI_JDBCORCL.WRN_LONG_VIEW_NOT_EXTRACTED.log(VIEWS_SQL);
			}
			if (!options.isImportStoredProceduresCode())
				continue;
			try
			{
				String name = null;
				StringBuilder text = new StringBuilder();
				// Rows come ordered by name, then line, so the lines of one object are contiguous.
				// For example, rows (P,'a'), (P,'b'), (F,'c') give P the text ab as soon as F's
				// first row is seen.
				for (String[] row : query(connection, SOURCE_SQL, schema.getName()))
				{
					if (name != null && !name.equals(row[0]))
					{
						addText(schema, name, text.toString(), SqlText.ObjectType.PROCEDURE);
						text.setLength(0);
					}
					name = row[0];
					text.append(row[1] == null ? "" : row[1]);
				}
				// This flushes the last object, which no following row closes; with no rows,
				// nothing is added.
				if (name != null)
					addText(schema, name, text.toString(), SqlText.ObjectType.PROCEDURE);
			}
			catch (SQLException e)
			{
				// Unlike a failing view query, a failing source query stops the whole load.
				throw new MIRException(e.getMessage(), e);
			}
		}
	}

	@Override
	protected void loadSynonyms(Connection connection, Collection<Schema> schemas) throws MIRException
	{
		// The list is a copy, so adding the PUBLIC owner does not change the caller's collection.
		List<Schema> owners = new ArrayList<Schema>(schemas);
		if (options.isImportPublicSynonyms())
			owners.add(new Schema(null, "PUBLIC"));
		for (Schema schema : owners)
		{
			// Public synonyms get no catalog or schema of their own, and any owner named PUBLIC in
			// the list is handled the same way.
			boolean isPublic = "PUBLIC".equals(schema.getName());
			try
			{
				for (String[] row : query(connection, SYNONYMS_SQL, schema.getName()))
				{
					if (row[3] != null && !getOracleOptions().isImportDbLinkSynonymFeatures())
						continue;
					// The referenced object gets no catalog; its owner and name come from
					// TABLE_OWNER and TABLE_NAME.
					addSynonym(new Synonym(isPublic ? null : schema.getCatalogName(), isPublic ? null : schema.getName(), row[0], null, row[1], row[2],
							isPublic ? Synonym.SynonymType.PUBLIC_SYNONYM : Synonym.SynonymType.SYNONYM));
				}
			}
			catch (SQLException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
		}
	}

	private void addText(Schema schema, String name, String text, SqlText.ObjectType type)
	{
		SqlText sqlText = new SqlText(schema.getCatalogName(), schema.getName(), name);
		sqlText.setObjectType(type);
		sqlText.setSqlText(text == null ? "" : text);
		addSqlText(sqlText);
	}

	/** The rows of the query of one owner, each column as text. */
	private List<String[]> query(Connection connection, String sql, String owner) throws SQLException
	{
		List<String[]> rows = new ArrayList<String[]>();
		try (PreparedStatement statement = connection.prepareStatement(sql))
		{
			// The fetch size comes from the options, and the owner is bound to the query's only
			// parameter.
			statement.setFetchSize(options.getFetchSize());
			statement.setString(1, owner);
			try (ResultSet rs = statement.executeQuery())
			{
				int columns = rs.getMetaData().getColumnCount();
				while (rs.next())
				{
					String[] row = new String[columns];
					for (int i = 0; i < columns; i++)
						row[i] = rs.getString(i + 1);
					rows.add(row);
				}
			}
		}
		return rows;
	}
}
