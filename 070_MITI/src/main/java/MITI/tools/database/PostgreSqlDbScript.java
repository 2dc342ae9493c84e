/*
 * PostgreSQL variant of the database script runner: getState picks COMMENT, SQL or PLPgSQL from
 * the first line of a statement, and a nonzero state is kept until isEndOfState sees that state's
 * end marker. getSql then drops the final ';' of SQL and PL/pgSQL text. create, update,
 * updateDatabaseCode and delete run fixed lists of bundled scripts and join their results with the
 * non-short-circuit &, so each listed script runs even after a failure. checkPrivileges requires
 * the CREATE and TEMPORARY database privileges, and isDatabaseCharSetSupported reads the server
 * encoding.
 */
package MITI.tools.database;

import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * Executes database scripts for PostgreSQL.
 */
public class PostgreSqlDbScript extends DbScript
{
	/** Script state for comments. */
	public static final int COMMENT		= 1;
	/** Script state for SQL. */
	public static final int SQL			= 2;
	/** Script state for PL/Pgsql. */
	public static final int PLPgSQL	= 3;

	/**
	 * Constructor.
	 * 
	 * @param ds Data source
	 */
	public PostgreSqlDbScript( MIRDataSource ds )
	{
		super(ds);
	}

	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#delete()
	 */
	@Override
	public boolean delete() throws SQLException
	{
		boolean ok = true;

		// Both deletion scripts run because & does not short-circuit; the result is true only if
		// each succeeds.
		ok = ok & executeSqlScript("/PostgreSql/DeletePLPgSQL.sql", false);
		ok = ok & executeSqlScript("/PostgreSql/DeleteDDL.sql", false);
		
		return ok;
	}

	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#create()
	 */
	@Override
	public boolean create() throws SQLException
	{
		// A server encoding other than UTF8 only prints a notice; creation continues.
		if (!isDatabaseCharSetSupported())
			System.out.println("This database does not support utf8");
		
		boolean ok = true;
		
		// The DDL and common metadata come first, then update() loads types, constants and
		// packages, and the version row goes in last.
		ok = ok & executeSqlScript("/PostgreSql/DDL.sql", true);
		ok = ok & executeSqlScript("/Common/MetaData.sql", true);
		ok = ok & update();
		ok = ok & insertSystemVersion(ds.getProductVersion(), DBVersion.DB_VERSION);
		
		return ok;
	}

	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#updateDatabaseCode()
	 */
	@Override
	protected boolean updateDatabaseCode() throws SQLException
	{
		boolean ok = true;

		ok = ok & executeSqlScript("/PostgreSql/DeletePLPgSQL.sql", false);
		
		// ignore any unsuccessful deletions..
		resetExceptions();
		
		ok = ok & update();
		
		return ok;
	}

	public boolean update() throws SQLException
	{
		boolean ok = true;

		// The scripts run in this fixed order, and every one runs whatever the earlier ones
		// returned.
		ok = ok & executeSqlScript("/PostgreSql/Types.sql", true);
		ok = ok & executeSqlScript("/PostgreSql/mir_constants.sql", true);
		ok = ok & executeSqlScript("/PostgreSql/UtilPackage.sql", true);
		ok = ok & executeSqlScript("/PostgreSql/RepositoryPackage.sql", true);
		ok = ok & executeSqlScript("/PostgreSql/LineagePackage.sql", true);
		ok = ok & executeSqlScript("/PostgreSql/SystemPackage.sql", true);

		return ok;
	}

	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#isDatabaseCharSetSupported()
	 */
	@Override
	public boolean isDatabaseCharSetSupported()
	{
		final String sql = "SHOW SERVER_ENCODING";
		Connection con = null;
		Statement st = null;
		ResultSet rs = null;
		
		try
		{
			// Any SQLException here, including failure to get a connection, makes the method
			// return false.
			con = MIRDataSource.fetchNewConnectionFromPool(ds);
			
			st = con.createStatement();
			
			rs = st.executeQuery(sql);
			if (rs.next())
			{
				String value = rs.getString(1);
	
				// Only the encoding name UTF8 counts as supported; no row also gives false.
				return value.equalsIgnoreCase("UTF8");
			}
		}
		catch (SQLException ex)
		{
		}
		finally
		{
			DbUtil.close(rs);
			DbUtil.close(st);
			DbUtil.close(con);
		}
		
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#checkPrivileges()
	 */
	@Override
	public void checkPrivileges() throws SQLException
	{
		Connection con = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		
		try
		{
			// Check CREATE database privilege
			con = MIRDataSource.fetchNewConnectionFromPool(ds);
			// A missing row leaves allowed false, so it is treated as a denied privilege.
			st = con.prepareStatement("SELECT has_database_privilege FROM has_database_privilege(current_database(), 'CREATE')");
			rs = st.executeQuery();
			boolean allowed = false;
			if (rs.next())
				allowed = rs.getBoolean(1);
			if (!allowed)
				throw new SQLException("User does not have the database access privilege: CREATE");
			
			// The first result set and statement are closed before the variables are reused, so
			// the finally block only has the second pair left.
			DbUtil.close(rs);
			DbUtil.close(st);
			
			// Check CREATE TEMPORARY privilege
			st = con.prepareStatement("SELECT has_database_privilege FROM has_database_privilege(current_database(), 'TEMPORARY')");
			rs = st.executeQuery();
			allowed = false;
			if (rs.next())
				allowed = rs.getBoolean(1);
			if (!allowed)
				throw new SQLException("User does not have the database access privilege: TEMPORARY");
		}
		finally
		{
			DbUtil.close(rs);
			DbUtil.close(st);
			DbUtil.close(con);
		}
	}

	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#getState(int, java.lang.String)
	 */
	@Override
	public int getState(int state, String line)
	{
		// Only a line seen with state 0 is classified; an ongoing state is passed back unchanged.
		if (state != 0)
			return state;
			
		line = line.trim().toUpperCase();
		
		// Function and DO blocks are tested first so their bodies, which contain lines ending in
		// ';', are not cut at the first one.
		if (line.startsWith("CREATE FUNCTION ") ||
			line.startsWith("CREATE OR REPLACE FUNCTION") ||
			line.startsWith("DO"))
			return PLPgSQL;
			
		if (line.startsWith("/*"))
			return COMMENT;
			
		if (line.startsWith("CREATE INDEX ") ||
			line.startsWith("CREATE SEQUENCE ") ||
			line.startsWith("CREATE TABLE ") ||
			line.startsWith("CREATE TYPE ") ||
			line.startsWith("CREATE SCHEMA ") ||
			line.startsWith("CREATE VIEW ") || 
			line.startsWith("CREATE TRIGGER ") || 
			line.startsWith("CREATE AGGREGATE ") || 
			line.startsWith("INSERT ") || 
			line.startsWith("DROP "))
			return SQL;
			
		return 0;
	}

	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#isEndOfState(int, java.lang.String)
	 */
	@Override
	public boolean isEndOfState(int state, String line)
	{
		if (state == 0)
			return false;
			
		line = line.trim().toUpperCase();
		
		if (state == COMMENT)
			return line.endsWith("*/");
			
		if (state == SQL)
			return line.endsWith(";");
			
		// A PL/pgSQL block ends only on one of these seven "$$ ..." endings, matched after
		// upper-casing; a body closed in any other form keeps the state open.
		if (state == PLPgSQL)
			return
				line.endsWith("$$ LANGUAGE PLPGSQL;") ||
				line.endsWith("$$ LANGUAGE SQL;") ||
				line.endsWith("$$ IMMUTABLE LANGUAGE PLPGSQL;") ||
				line.endsWith("$$ IMMUTABLE LANGUAGE SQL;") ||
				line.endsWith("$$ LANGUAGE SQL IMMUTABLE;") ||
				line.endsWith("$$ LANGUAGE PLPGSQL IMMUTABLE;") ||
				line.endsWith("$$ LANGUAGE PLPGSQL STRICT IMMUTABLE;");
			
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#getSql(int, java.lang.String)
	 */
	@Override
	public String getSql(int state, String line)
	{
		// State 0 and comments yield no SQL text.
		if (state == 0)
			return "";
		
		if (state == COMMENT)
			return "";
			
		line = line.trim();
		
		/*
		 * Trim the trailing ';'.
		 */
		if (state == SQL)
			line = line.substring( 0, line.length() -1 );
		else if (state == PLPgSQL)
			line = line.substring( 0, line.length() -1 );
		
		return line;
	}
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#getWarning(java.sql.Connection, java.sql.SQLWarning)
	 */
	@Override
	protected String getWarning(Connection con, SQLWarning ex)
	{
		// No server-side error details are queried; the warning's own text is returned.
		return ex.toString();
	}
}
