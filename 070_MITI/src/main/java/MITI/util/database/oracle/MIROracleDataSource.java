/*
 * Oracle data source that plugs Oracle error-code mapping and parameter binding into the base
 * class. It also reports a fixed product version, tests connections with a one-row query and
 * treats the begin and end transaction hooks as no-ops. createDBConnectInfo opens its own
 * connection, builds the connect info from JDBC metadata and then appends the server port string.
 * The size helpers run a query on the caller's connection and turn failures into NaN instead of
 * exceptions.
 */
package MITI.util.database.oracle;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.DBVersion;
import MITI.util.database.DBConnectInfo;
import MITI.util.database.DbUtil;
import MITI.util.database.DriverNotFoundException;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Parameter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MIROracleDataSource extends MIRDataSource
{
	private static final DBVersion ORACLE_DATABASE_VERSION = new DBVersion(29, 51, 0);
	
    /**
     * Oracle requires a FROM clause, so the one-row DUAL table gives the cheapest valid query.
     */
    private static final String TEST_STATEMENT = "SELECT 1 FROM DUAL";

    public MIROracleDataSource(String url, String userName, String password, String defaultSchema)
        throws SQLException, DriverNotFoundException
    {
        super(new OracleDBErrorCodeProvider(), url, userName, password, defaultSchema);
    }

    @Override
    protected void setProperties(String url)
    {
        // The Oracle property is added before the base class sets properties from the URL.
        connectionProperties.put("oracle.net.disableOob", "true");
        super.setProperties(url);
    }

	@Override
	public DBVersion getProductVersion()
	{
		return ORACLE_DATABASE_VERSION;
	}

    // Optimization to quickly test the connection is valid
    @Override
    public void testConnection(Connection connection) throws SQLException
    {
        // Any SQLException from execute propagates to the caller.
        Statement tester = connection.createStatement();
        tester.execute(TEST_STATEMENT);
        tester.close();
    }
    
	/**
	 * No statement is sent here for Oracle.
	 */
	@Override
	public void beginTransaction(Connection connection) throws SQLException
	{
		// Do nothing
	}

	@Override
	public void endTransaction(Connection connection) throws SQLException
	{
		// Do nothing
	}

	@Override
	public Parameter createParameter() throws SQLException
	{
		return new OracleParameter();
	}
	
	/**
     * sets the connection info object read from the server's database metadata
     */
    @Override
    public void createDBConnectInfo() throws SQLException
    {
		MIRConnection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		
		try
		{
			connection = getConnection();
			DatabaseMetaData meta = connection.getPhysicalConnection().getMetaData();
			// connectInfo is assigned before the port_string query, so it stays set even if that
			// query fails and its exception is swallowed below.
			connectInfo = new DBConnectInfo(meta, this, getProductVersion().toString());
			
			pstmt = connection.prepareStatement("SELECT dbms_utility.port_string FROM dual");
			rset = pstmt.executeQuery();
			// Example: a version string V becomes V followed by ". Running on: " and the port
			// string. If no row comes back, V is left unchanged.
			if (rset.next())
			{
    			// update the database version attribute to include the port_string
				String ver = connectInfo.getDatabaseVersion();
				ver += ". Running on: " + rset.getString(1);
				connectInfo.setDatabaseVersion(ver);    			
			}
			   			
		}
		catch (SQLException e) 
		{
			// failed to generate connection info so don't do anything
        }
		finally 
		{
			DbUtil.close(rset);
			DbUtil.close(pstmt);
			// The connection obtained at the start of the try block is released here whatever the
			// outcome.
			DbUtil.close(connection);
        }
    }
    
    @Override
	protected String getDatabaseSizeString(MIRConnection conn) throws SQLException
	{
		// Example: a size of 12.5 becomes "12.5" before being placed in the message. A failed
		// lookup gives "NaN".
		final String dbSize = Double.toString(getCurrentDBSize(conn));
		return DBUTL.INFO_ORACLE_DB_SIZE.toString(dbSize);
	}

	@Override
    protected double getCurrentDBSize(MIRConnection conn) throws SQLException
    {
    	PreparedStatement pstmt = null;
        ResultSet rset = null;
      
        try
        {  
        	// Sums the current user's segment bytes in megabytes and skips recycle-bin objects,
        	// whose names start with BIN$.
        	String sql = "SELECT SUM(bytes)/1024/1024 FROM user_segments WHERE segment_name NOT LIKE 'BIN$%'";
        	pstmt = conn.prepareStatement(sql);
           	rset = pstmt.executeQuery();
           	if (rset.next())
           	{ 
           		// SUM over no segments yields SQL NULL, which getDouble returns as 0.
           		return rset.getDouble(1);
          	}      
        }
        catch (SQLException e)
        {
        	// return NaN if failed to get the size
        }
        finally
        {
        	DbUtil.close(rset);
        	DbUtil.close(pstmt);
        }

        // Reached when the query throws or returns no row.
        return Double.NaN;  	      

    } 
}
