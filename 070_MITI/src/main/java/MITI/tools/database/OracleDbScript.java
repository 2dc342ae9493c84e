/*
 * Oracle variant of the database script runner: getState, isEndOfState and getSql split script
 * text into statements, where a line seen with state 0 picks one of the four states and a nonzero
 * state is kept until its end marker. getSql then strips that state's terminator, or rewrites an
 * EXEC line as a JDBC call escape. create, update, updateDatabaseCode and delete run fixed
 * sequences of bundled scripts and combine their results with the non-short-circuit &, so every
 * script in a sequence runs even after one fails. checkPrivileges, isDatabaseCharSetSupported and
 * getWarning query Oracle dictionary views on pooled connections.
 */
package MITI.tools.database;

import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.HashMap;

/**
 * Executes database scripts for Oracle.
 */
public class OracleDbScript extends DbScript
{
	/** Script state for comments. */
	public static final int COMMENT		= 1;
	/** Script state for SQL. */
	public static final int SQL			= 2;
	/** Script state for PL/SQL. */
	public static final int PLSQL		= 3;
	/** Script state for callable statements. */
	public static final int CALLABLE	= 4;

	/**
	 * The IN list is left open with a leading NULL so getPrivileges can append every key as ",
	 * 'key'" and then close it; NULL never equals a privilege name, and with an empty map the
	 * query is still valid, e.g. "... IN (NULL, 'CREATE TABLE', 'CREATE VIEW')".
	 */
	private static final String SYS_PRIVS_SQL = "SELECT privilege FROM " + 
															  "(SELECT privilege FROM sys.user_sys_privs " +
															  "UNION SELECT privilege FROM sys.role_sys_privs) " +
															  "WHERE privilege IN (NULL";
	/**
	 * Constructor.
	 * 
	 * @param ds Data source
	 */
	public OracleDbScript(MIRDataSource ds)
	{
		super(ds);
	}
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#getState(int, java.lang.String)
	 */
	@Override
	public int getState(int state, String line)
	{
		// Only a line seen with state 0 is classified; a state already in progress is returned
		// unchanged whatever the line holds.
		if (state != 0)
			return state;
			
		// Upper-casing makes every prefix test case-insensitive, so "create table" matches "CREATE
		// TABLE ".
		line = line.trim().toUpperCase();
		
		if (line.startsWith("EXEC "))
			return CALLABLE;
			
		// PL/SQL prefixes are tested before the plain SQL ones, and "CREATE OR REPLACE " puts any
		// replaceable object in PLSQL state, ending only at a lone "/".
		if (line.startsWith("CREATE FUNCTION ") || 
			 line.startsWith("CREATE OR REPLACE ") || 
			 line.startsWith("CREATE TYPE ") || 
			 line.startsWith("DECLARE"))
			return PLSQL;
			
		if (line.startsWith("/*"))
			return COMMENT;
			
		if (line.startsWith("CREATE INDEX ") || 
			 line.startsWith("CREATE SEQUENCE ") || 
			 line.startsWith("CREATE TABLE ") || 
			 line.startsWith("CREATE VIEW ") || 
			 line.startsWith("INSERT ") || 
			 line.startsWith("DROP "))
			return SQL;
			
		// An unrecognised line yields 0, which getSql turns into an empty string and isEndOfState
		// never ends.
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
			
		// A PL/SQL block ends only on a line that is exactly "/" after trimming, because its body
		// holds many lines ending in ';'.
		if (state == PLSQL)
			return line.equals("/");

		if (state == CALLABLE)
			return line.endsWith(";");

		return false;
	}
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#getSql(int, java.lang.String)
	 */
	@Override
	public String getSql(int state, String line)
	{
		if (state == 0)
			return "";
		
		if (state == COMMENT)
			return "";
			
		// Every substring below assumes the trimmed text is at least as long as the characters it
		// removes; shorter text throws StringIndexOutOfBoundsException.
		line = line.trim();
		
		/*
		 * Trim the last character. Usually ';', except for PLSQL, 
		 * then trim the last two characters.
		 */
		if (state == SQL)
			line = line.substring( 0, line.length() -1 );
		else if (state == PLSQL)
			line = line.substring( 0, line.length() -2 );
		 // convert 'EXEC PROC;' into '{call PROC }'
		else if (state == CALLABLE)
			line = "{call " + line.substring( 5, line.length() -1 ) + " }";
		
		return line;
	}

	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#delete()
	 */
	@Override
	public boolean delete() throws SQLException
	{
		boolean ok = true;

		// Both scripts run because & does not short-circuit; ok is true only if each returns true.
		ok = ok & executeSqlScript("/Oracle/DeletePLSQL.sql", false);
		ok = ok & executeSqlScript("/Oracle/DeleteDDL.sql", false);
		
		return ok;
	}

	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#isDatabaseCharSetSupported()
	 */
	@Override
	public boolean isDatabaseCharSetSupported()
	{
		final String sql = "select value from nls_database_parameters where parameter='NLS_CHARACTERSET'";
		Connection con = null;
		Statement st = null;
		ResultSet rs = null;
		
		try
		{
			// Any SQLException, including one from getting the connection, falls through to false.
			con = MIRDataSource.fetchNewConnectionFromPool(ds);
			
			st = con.createStatement();
			
			rs = st.executeQuery(sql);
			if (rs.next())
			{
				String value = rs.getString(1);
	
				// Only AL32UTF8 counts as supported; any other character set, or no row, gives
				// false.
				return value.equalsIgnoreCase("AL32UTF8");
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
		// Each required system privilege starts as false and is set to true only if the query
		// returns it.
		HashMap<String, Boolean> privs = new HashMap<String, Boolean>();
		privs.put("CREATE PROCEDURE", false);
		privs.put("CREATE SEQUENCE", false);
		privs.put("CREATE TABLE", false);
		privs.put("CREATE TRIGGER", false);
		privs.put("CREATE TYPE", false);
		privs.put("CREATE VIEW", false);
		
		// Check system privileges
		try
		{
			// Failure to read the privilege views skips the check entirely, so no privilege error
			// is thrown in that case.
			privs = getPrivileges(SYS_PRIVS_SQL, privs);
		}
		catch (SQLException e)
		{
			// Missing read access to system privs.. skip system privilege checks..
			return;
		}
		
		// Starting from null, the result stays null when every privilege was found, and only then
		// does the method return normally.
		String missing = addMissingPrivileges(null, privs);
		
		if (missing != null)
			throw new SQLException(missing);
	}

	// Get required system/object privileges (system privilege)
	private HashMap<String, Boolean> getPrivileges(String sql, HashMap<String, Boolean> privs) throws SQLException
	{
		Connection con = null;
		Statement st = null;
		ResultSet rs = null;
		
		try
		{
			con = MIRDataSource.fetchNewConnectionFromPool(ds);
			
			// Append SQL with ', 'privilege'
			for (String key : privs.keySet())
				sql += ", '" + key + "'";
			sql += ")";
			
			st = con.createStatement();
	
			rs = st.executeQuery(sql);
			while (rs.next())
				privs.put(rs.getString(1), true);
		}
		finally
		{
			DbUtil.close(rs);
			DbUtil.close(st);
			DbUtil.close(con);
		}
		
		return privs;
	}

	// Add missing privileges with comma separators to the string.
	private String addMissingPrivileges(String missing, HashMap<String, Boolean> privs)
	{
		// HashMap order is unspecified, so the listed missing privileges may come out in any
		// order, e.g. "'CREATE TYPE', 'CREATE VIEW'".
		for (String key : privs.keySet())
		{
			if (privs.get(key) == true)
				continue;
				
			if (missing == null)
				missing = "'" + key + "'";
			else
				missing += ", '" + key + "'";
		}
		
		return missing;
	}

	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#create()
	 */
	@Override
	public boolean create() throws SQLException
	{
		// A non-UTF8 database only prints a notice; creation goes on.
		if (!isDatabaseCharSetSupported())
			System.out.println("This database does not support utf8");
		
		boolean ok = true;
		
		// The DDL and common metadata run before update() installs the types and packages, and the
		// version row is inserted last.
		ok = ok & executeSqlScript("/Oracle/DDL.sql", true);
		ok = ok & executeSqlScript("/Common/MetaData.sql", true);
		ok = ok & update();
		ok = ok & insertSystemVersion(
                ds.getProductVersion(),
                DBVersion.DB_VERSION);
		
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

		ok = ok & executeSqlScript("/Oracle/DeletePLSQL.sql", false);
		
		// ignore any unsuccessful deletions..
		resetExceptions();
		
		ok = ok & update();
		
		return ok;
	}

	public boolean update() throws SQLException
	{
		boolean ok = true;
		
		// Types and constants are loaded before the packages, in this fixed order; each script
		// runs whatever the earlier ones returned.
		ok = ok & executeSqlScript("/Oracle/Types.sql", true);
		ok = ok & executeSqlScript("/Oracle/mir_constants.sql", true);
		ok = ok & executeSqlScript("/Oracle/UtilPackage.sql", true);
		ok = ok & executeSqlScript("/Oracle/RepositoryPackage.sql", true);
		ok = ok & executeSqlScript("/Oracle/LineagePackage.sql", true);
		ok = ok & executeSqlScript("/Oracle/SystemPackage.sql", true);
		
		return ok;
	}
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#getWarning(java.sql.Connection, java.sql.SQLWarning)
	 */
	@Override
	protected String getWarning(Connection con, SQLWarning ex)
	{
		StringBuffer buf = new StringBuffer();
		Statement st = null;
		ResultSet rs = null;
		
		try
		{
			st = con.createStatement();
			// USER_ERRORS lists compilation errors of the current user's objects, ordered by
			// SEQUENCE.
			rs = st.executeQuery( "SELECT LINE, POSITION, TEXT FROM USER_ERRORS ORDER BY SEQUENCE" );
			while (rs.next())
			{
				// Each row becomes "line/position", a tab, then the text, e.g. "12/5<tab>text"; no
				// rows give an empty string.
				buf.append( rs.getInt(1) ).append( '/' ).append( rs.getInt(2) ).append( '\t' );
				buf.append( rs.getString(3) ).append( '\n' );			
			}
			return buf.toString();
		}
		catch (SQLException e)
		{
			// If the error view cannot be read, the JDBC warning's own text is returned instead.
			return ex.toString();
		}
		finally
		{
			// Only the statement and result set are closed here; the connection belongs to the
			// caller and stays open.
			if (rs != null)
				try { rs.close(); } catch (SQLException e) { }
			if (st != null)
				try { st.close(); } catch (SQLException e) { }
		}
	}
}
