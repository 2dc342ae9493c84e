package MITI.bridges.impala.Import.service;

import MITI.MIRException;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.service.HiveDatabaseImporter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 *
 * This class manages an import of the Impala metastore.
 *   It relies on the Hive importer and requires the connection to be configured correctly.
 */
@SuppressWarnings("restriction")
public class ImpalaDatabaseImporter extends HiveDatabaseImporter
{
  /**
   * Returned by getDbName as the model name, whatever database name testConnection reads from the
   * server.
   */
  private final static String DEAFULT_MODEL_NAME = "Impala Metastore";
    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    // Constructor
    ImpalaDatabaseImporter(HiveImportOptions options) throws MIRException
    {
        super(options);
    }
    /**
     * 
     * @param schema     No schema-specific metadata is initialized here.
     */
    @Override
    protected void    initSchema(Connection con, Schema schema) {
    }

    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    /**
     * Checks the connection by querying the current database.
     * @param connection   JDBC connection
     * @return true if the connection provides metadata
     */
    @Override
    protected boolean testConnection(Connection connection) {
    	// Every failure path returns false instead of throwing, so callers get one yes/no answer.
    	try {
			// A null connection counts as a failed test rather than raising an exception.
			if (connection == null) return false;
			// examine the HIVE bridge configuration
	        BLIB.DBG_DEBUG.log("Test HIVE bridge environment");
	        String dbName = "";
	        //get the database name
	    	Statement stmt = createStatement(connection);
	        BLIB.DBG_DEBUG.log("configuration variables:");
	        // The current_database() result only feeds the debug log and never changes the
	        // returned value.
	        String sql = "SELECT current_database()";
            BLIB.DBG_DEBUG.log(sql);
	    	ResultSet rs = stmt.executeQuery(sql);
        	// If the query returns no row, dbName stays empty and only the "connected to" log line
        	// is skipped.
        	while(rs.next()){
            	dbName = rs.getString(1);
            	BLIB.DBG_DEBUG.log("connected to " + dbName);
        	}

        	// Reaching this line means the query succeeded, so the result rests only on metadata
        	// being available.
        	return connection.getMetaData() != null;
			
		} 
    	catch (SQLException ex) {
			// SQL errors from the query above are reported here too, under the "getMetaData"
			// label.
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log("getMetaData", ex.getMessage());
			return false;
		}
    }
	/**
	 * Get internal name of the database.
	 * 
	 * @return database name
	 */
	@Override
	public String getDbName() { return DEAFULT_MODEL_NAME; }
	/**
	 * Get description of the database.
	 * 
	 * @return database description
	 */
	@Override
	public String getDescription() { return "Impala"; }

}
