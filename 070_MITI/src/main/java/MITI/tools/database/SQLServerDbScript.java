package MITI.tools.database;

import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRDbUtil.DBUTL;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Executes database scripts for Microsoft SQL Server.
 */
public class SQLServerDbScript extends DbScript
{
	/** Script state for comments. */
	public static final int COMMENT		= 1;
	/** Script state for SQL. */
	public static final int SQL			= 2;
	/** Script state for GO statement. */
	public static final int GO			= 4;

	/**
	 * Constructor.
	 * 
	 * @param ds Data source
	 */
	public SQLServerDbScript(MIRDataSource ds)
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
		// Only a line seen with state 0 is classified; any ongoing state is returned as is.
		if (state != 0)
			return state;
			
		line = line.trim().toUpperCase();
		
		if (line.startsWith("/*"))
			return COMMENT;
			
		// The line is upper-cased first, so every prefix test here is case-insensitive.
		if (line.startsWith("CREATE INDEX ") ||
			line.startsWith("CREATE SEQUENCE ") ||
			line.startsWith("CREATE TABLE ") ||
			line.startsWith("CREATE VIEW ") ||
			line.startsWith("CREATE SCHEMA ") ||
			line.startsWith("CREATE FUNCTION ") ||
			line.startsWith("CREATE PROCEDURE ") ||
			line.startsWith("CREATE AGGREGATE ") ||
			line.startsWith("CREATE UNIQUE INDEX ") ||
			line.startsWith("CREATE FULLTEXT CATALOG ") ||
			line.startsWith("CREATE FULLTEXT INDEX ") ||
			line.startsWith("CREATE TYPE ") || 
			line.startsWith("INSERT ") ||
			line.startsWith("DROP ") ||
			line.startsWith("EXEC ") ||
			line.startsWith("RECONFIGURE") ||
			line.startsWith("BEGIN") ||
			line.startsWith("DECLARE") ||
			line.startsWith("SET") ||
			line.startsWith("sp_dropmessage") ||
			line.startsWith("sp_addmessage"))
			return SQL;
			
		// A batch separator counts only when the whole trimmed line is GO.
		if (line.equalsIgnoreCase("GO"))
			return GO;
			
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
			
		// GO is a single-line state: it ends on the line that started it, and getSql returns
		// nothing for it.
		if (state == GO)
			return true;
			
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#getSql(int, java.lang.String)
	 */
	@Override
	public String getSql(int state, String line)
	{
		if (state == 0 || state == COMMENT || state == GO)
			return "";
		
		line = line.trim(); 
		
		// Trim the trailing ';'
		if (state == SQL)
			line = line.substring( 0, line.length() -1 );
		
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

		// Both deletion scripts run because & does not short-circuit.
		ok = ok & executeSqlScript("/SQLServer/DeleteDDL.sql", false);
		ok = ok & executeSqlScript("/SQLServer/DeleteCLR.sql", false);
		
		return ok;
	}
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#create()
	 */
	@Override
	public boolean create() throws SQLException
	{
		boolean ok = true;

		// The assembly is loaded before DDL.sql and CreateCLR.sql run; unlike the other variants,
		// create calls no update().
		ok = ok & createAssembly("/SQLServer/MIRSQLServer.dll");
		ok = ok & executeSqlScript("/SQLServer/DDL.sql", true);
		ok = ok & executeSqlScript("/SQLServer/CreateCLR.sql", true);
		ok = ok & executeSqlScript("/Common/MetaData.sql", true);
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

		// The earlier CLR objects are dropped first so the assembly can be created again under the
		// same name.
		ok = ok & executeSqlScript("/SQLServer/DeleteCLR.sql", false);
		
		// ignore any unsuccessful deletions..
		resetExceptions();
		
		ok = ok & createAssembly("/SQLServer/MIRSQLServer.dll");
		ok = ok & executeSqlScript("/SQLServer/CreateCLR.sql", true);
		
		return ok;
	}

	private boolean createAssembly(String resource) throws SQLException
	{
		Connection con = null;
		PreparedStatement st = null;
		// The single parameter receives the DLL bytes, creating an assembly named MIRRepo with the
		// SAFE permission set.
		String sql = "CREATE ASSEMBLY MIRRepo FROM ? WITH permission_set = Safe;";
		
		try
		{
			con = MIRDataSource.fetchNewConnectionFromPool(ds);
			st = con.prepareStatement(sql);
			
			// The DLL is read from the classpath; a missing resource logs an error and throws
			// IllegalArgumentException, which neither catch block below handles.
			InputStream in = getClass().getResourceAsStream(resource);
			
			if (in == null)
			{
				DBUTL.ERR_CANNOT_OPEN_FILE.log(resource);
				throw new IllegalArgumentException(DBUTL.ERR_CANNOT_OPEN_FILE.toString(resource));
			}
			
			// Add the dll as binary stream to the create assembly statement
			st.setBinaryStream(1, in, in.available());
		
			try
			{
				// Create the assembly
				DBUTL.MSG_EXECUTING_SQL.log(sql);
				st.execute();
			}
			finally
			{
				st.close();
			}
		
			// The assembly is committed explicitly on this pooled connection after the statement
			// has run.
			con.commit();
		}
		catch (IOException ex)
		{
			// An I/O failure is counted and logged, but the method still returns true; the caller
			// sees it only through the exception count.
			exceptionCount++;
			MIRSDK.EXCEPTION.log(ex, ex.getMessage());
			return true;
		}
		catch (SQLException ex)
		{
			// A SQL failure is counted, the failing statement is logged, and the exception is
			// rethrown.
			exceptionCount++;
			DBUTL.ERR_EXECUTING_SQL.log(sql);
			throw ex;
		}
		finally
		{
			DbUtil.close(st);
			DbUtil.close(con);
		}
		
		// Every normal return is true, so failures show up only as exceptions or in
		// exceptionCount.
		return true;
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
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#isDatabaseCharSetSupported()
	 */
	@Override
	public boolean isDatabaseCharSetSupported()
	{
		// No encoding check is made for SQL Server; it is always reported as supported.
		return true; 
	}
	
	/**
	 * {@inheritDoc}
	 * @see MITI.tools.database.DbScript#checkPrivileges()
	 */
	@Override
	public void checkPrivileges() throws SQLException
	{
		Connection con = null;
		
		try
		{
			// One connection serves all three checks, and the first failing check throws and skips
			// those after it.
			con = MIRDataSource.fetchNewConnectionFromPool(ds);
			
			PreparedStatement st = null;
			ResultSet rs = null;
			
			// Check db_owner privilege
			try
			{
				// IS_MEMBER returns 1 only for a member of db_owner; no row or any other value is
				// treated as denied.
				st = con.prepareStatement("SELECT IS_MEMBER('db_owner')");
				rs = st.executeQuery();
				boolean allowed = false;
				if (rs.next())
					allowed = (rs.getInt(1) == 1);
				if (!allowed)
					throw new SQLException(DBUTL.ERR_SQL_SERVER_DB_OWNER_PRIVILEGE.getMessage());
			}
			finally
			{
				DbUtil.close(rs);
				DbUtil.close(st);
			}
			
			// Check if CLR is enabled
			try
			{
				// The CLR setting must be 1, since create loads a .NET assembly.
				st = con.prepareStatement("SELECT CAST(value AS INTEGER) FROM sys.configurations WHERE name='clr enabled'");
				rs = st.executeQuery();
				boolean allowed = false;
				if (rs.next())
					allowed = (rs.getInt(1) == 1);
				if (!allowed)
					throw new SQLException("CLR not enabled");
			}
			finally
			{
				DbUtil.close(rs);
				DbUtil.close(st);
			}
			
			// Check is_fulltext_enabled
			try
			{
				// Full-text search must be enabled on the current database (DB_ID()); 0, or no
				// row, fails the check.
				st = con.prepareStatement("select is_fulltext_enabled from sys.databases where database_id=DB_ID()");
				rs = st.executeQuery();
				boolean allowed = false;
				if (rs.next())
					allowed = (rs.getInt(1) == 1);
				if (!allowed)
					throw new SQLException("FullText not enabled");
			}
			finally
			{
				DbUtil.close(rs);
				DbUtil.close(st);
			}
		}
		finally
		{
			// Only the connection is closed here; each check closes its own statement and result
			// set.
			DbUtil.close(con);
		}
	}
}
