package MITI.util.database.sqlserver;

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

/**
 * SQL Server data source. Transactions use explicit T-SQL statements, and size figures come from
 * sp_spaceused.
 */
public class MIRSQLServerDataSource extends MIRDataSource {
	/**
	 * The SQL Server product version reported by this data source.
	 */
	private static final DBVersion SQL_SERVER_DATABASE_VERSION = new DBVersion(29, 51, 0);

	/**
	 * The cheapest query that proves the connection can run a statement.
	 */
	private static final String TEST_STATEMENT = "SELECT 1";

	/**
	 * Initializing the MIRSQLServerDataSource with an instance of the
	 * SQLServerErrorCodeProvider
	 */
	public MIRSQLServerDataSource(final String url, final String userName, final String password, final String driverClassName) throws SQLException, DriverNotFoundException {
		super(new SQLServerErrorCodeProvider(), url, userName, password, driverClassName);
	}

	@Override
	public void beginTransaction(final Connection pConn) throws SQLException {
		pConn.createStatement().execute("BEGIN TRANSACTION");
	}

	@Override
	public void endTransaction(final Connection pConn) throws SQLException {
		pConn.createStatement().execute("COMMIT");
	}

	@Override
	public DBVersion getProductVersion() {
		return SQL_SERVER_DATABASE_VERSION;
	}

	@Override
	public void testConnection(final Connection pConn) throws SQLException {
		final Statement stmt = pConn.createStatement();
		// Any SQLException propagates to the caller as the sign of a failed connection.
		stmt.execute(TEST_STATEMENT);// test SQL
		stmt.close();
	}

	@Override
	public Parameter createParameter() throws SQLException {
		return new SqlServerParameter();
	}

	@Override
	public void createDBConnectInfo() throws SQLException {
		MIRConnection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			DatabaseMetaData meta = conn.getPhysicalConnection().getMetaData();
			// connectInfo is filled with the fixed product version first. If @@VERSION returns no
			// row, only the database version stays unset.
			connectInfo = new DBConnectInfo(meta, this, getProductVersion().toString());

			// get the actual version string
			stmt = conn.prepareStatement("SELECT @@VERSION");
			rs = stmt.executeQuery();
			if (!rs.next()) {
				// no version row returned
				return;
			}
			connectInfo.setDatabaseVersion(rs.getString(1));
		}

		finally {
			// Closed in reverse order of opening. This also runs on the early return.
			DbUtil.close(rs);
			DbUtil.close(stmt);
			DbUtil.close(conn);
		}
	}

	/**
	 * Returns the current database size.
	 *
	 * @return Returns the reserved space in MB
	 */
	@Override
	protected double getCurrentDBSize(final MIRConnection connection) throws SQLException {
		// index 2 holds the reserved space in MB
		return getDatabaseSizeInternal(connection)[2];
	}

	/**
	 * Creates and returns a double array containing the database size,
	 * unallocated space, and reserved space (MB) as its index positions.
	 *
	 * @return Returns the database size, unallocated space and reserved space
	 */
	protected double[] getDatabaseSizeInternal(final MIRConnection connection) throws SQLException {
		// Index 0 holds the database size, 1 the unallocated space and 2 the reserved space, all
		// in MB.
		final double[] dbSize = new double[3];
		PreparedStatement preStmt = null;
		ResultSet result = null;

		try {
			// execute 'exec sp_spaceused' to gather information on space used
			preStmt = connection.prepareStatement("EXEC sp_spaceused");
			// sp_spaceused returns two result sets. The first holds name, size and unallocated
			// space; the second starts with reserved space.
			preStmt.execute();
			// get the sp_spaceused resultSet
			result = preStmt.getResultSet();

			String databaseString = "", databaseMeasurementString = "", unallocatedSpaceString = "", reservedString = "";

			result.next();
			// get the value of the database size string
			databaseMeasurementString = result.getString(2);
			// grab only the first value in the database size measurement (grab
			// only the number (but keep the decimal point), last three are;
			// "MB")
			databaseString = databaseMeasurementString.substring(0, databaseMeasurementString.length() - 3);
			// get the value of the unallocated space string
			unallocatedSpaceString = result.getString(3);
			// Strips the three-character unit suffix, so "3.45 MB" becomes "3.45".
			unallocatedSpaceString = unallocatedSpaceString.substring(0, unallocatedSpaceString.length() - 3);

			// close the current resultSet and get the next result since we have
			// the database and unallocated space values.
			DbUtil.close(result);
			// getting the next ResultSet (reserved space)
			preStmt.getMoreResults();

			// The second result set's first column is the reserved space, in KB.
			result = preStmt.getResultSet();
			result.next();
			reservedString = result.getString(1);
			// grab only the number value of the reserved space value (last 3
			// would be " KB")
			reservedString = reservedString.substring(0, reservedString.length() - 3);

			// Text that does not parse as a plain number throws NumberFormatException.
			dbSize[0] = Double.parseDouble(databaseString);
			dbSize[1] = Double.parseDouble(unallocatedSpaceString);
			// reserved as kb so convert to MB equivalent double (divide by 1024
			// KB = 1MB)
			dbSize[2] = Double.parseDouble(reservedString) / 1024.0;
		} finally {
			// close the statement and resultSet
			DbUtil.close(result);
			DbUtil.close(preStmt);
		}
		return dbSize;
	}

	/**
	 * Returns the database size values (reserved space, database size and
	 * unallocated space in MB) as a string.
	 *
	 * @return string with database sizes
	 */
	@Override
	protected String getDatabaseSizeString(final MIRConnection connection) {
		try {
			final double[] dbSize = getDatabaseSizeInternal(connection);

			// Message arguments are ordered reserved space, database size, unallocated space.
			return DBUTL.INFO_SQL_SERVER_DB_SIZE.toString(Double.toString(dbSize[2]), Double.toString(dbSize[0]), Double.toString(dbSize[1]));
		} catch (SQLException e) {
			// Any SQLException yields an empty string instead of propagating.
			return "";
		}
	}
}
