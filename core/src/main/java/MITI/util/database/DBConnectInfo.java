package MITI.util.database;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * What a data source's database and driver tell of themselves, read once from the metadata of a
 * connection (shown in host files and the server's database information).
 */
public class DBConnectInfo
{
	private final MIRDataSource dataSource;
	private String databaseType;
	private String databaseVersion;
	private String jdbcDriverName;
	private String jdbcDriverVersion;
	private int transactionIsolationLevel;
	private String connectString;
	private String user;
	private String mirDatabaseVersion;

	public DBConnectInfo(DatabaseMetaData meta, MIRDataSource dataSource, String mirDatabaseVersion) throws SQLException
	{
		this.dataSource = dataSource;
		this.mirDatabaseVersion = mirDatabaseVersion;
		databaseType = meta.getDatabaseProductName();
		databaseVersion = meta.getDatabaseProductVersion();
		jdbcDriverName = meta.getDriverName();
		jdbcDriverVersion = meta.getDriverVersion();
		connectString = meta.getURL();
		user = meta.getUserName();
		transactionIsolationLevel = meta.getConnection().getTransactionIsolation();
	}

	public String getDatabaseType()
	{
		return databaseType;
	}

	public String getDatabaseVersion()
	{
		return databaseVersion;
	}

	public void setDatabaseVersion(String databaseVersion)
	{
		this.databaseVersion = databaseVersion;
	}

	public String getJdbcDriverName()
	{
		return jdbcDriverName;
	}

	public String getJdbcDriverVersion()
	{
		return jdbcDriverVersion;
	}

	public int getTransactionIsolationLevel()
	{
		return transactionIsolationLevel;
	}

	public String getConnectString()
	{
		return connectString;
	}

	public String getUser()
	{
		return user;
	}

	public String getMirDatabaseVersion()
	{
		return mirDatabaseVersion;
	}

	/**
	 * The size of the database, read when asked, in the words of the data source; an empty string
	 * when it cannot be read.
	 */
	public String getDatabaseSizeInfo()
	{
		MIRConnection connection = null;
		try
		{
			connection = dataSource.getConnection();
			return dataSource.getDatabaseSizeString(connection);
		}
		catch (SQLException e)
		{
			return "";
		}
		finally
		{
			DbUtil.close(connection);
		}
	}
}
