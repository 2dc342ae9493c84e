/*
 * Opens a read-only JDBC connection from the given options and, while constructing, reads the
 * database product, driver and JDBC versions, default schema and identifier-case rules from its
 * DatabaseMetaData into fields that the getters expose. The constructor does the whole load once:
 * optional default SSL setup, a connection through createConnection and getConnection, then the
 * metadata probes. Most probes log a failure and keep the field's initial value. The connection
 * stays open in dbConnection until closeConnection is called. Subclasses can change connection
 * setup through applyInitialSettings or getConnection, and can run statements with
 * runCommandDirect.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.options.IJDBConnectionOptions;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.ssl.SSLUtil;

import java.io.IOException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.net.ssl.SSLContext;

/**
 * Loads and stores environment data relative to the underlying dbms
 */
public class DatabaseEnvironmentImporter
		extends JdbcCommonSerializable
{
	private static final long serialVersionUID = -9182699097760004637L;
	/**
	 * Marked transient, so the live connection is left out when the object is serialized; only the
	 * loaded values are kept.
	 */
	private transient Connection dbConnection = null;
	/**
	 * Sentinel for majorVersionMin and minorVersionMin meaning that no minimum version applies.
	 */
	public static final transient int NOT_SET = -1;
	protected IJDBConnectionOptions options = null;

	private int databaseMajorVersion = 0;
	private int databaseMinorVersion = 0;
	private String strVersion = "";
	private String productName = "";
	/**
	 * While majorVersionMin is NOT_SET, the minimum-version check in loadDatabaseVerion is skipped
	 * entirely.
	 */
	private int majorVersionMin = NOT_SET;
	private int minorVersionMin = NOT_SET;
	private boolean storesLowerCase = false;
	private boolean storesLowerCaseQuoted = false;
	private boolean storesMixedCase = false;
	private boolean storesMixedCaseQuoted = false;
	private boolean storesUpperCase = false;
	private boolean storesUpperCaseQuoted = false;
	/**
	 * Becomes true only after all six stores* probes succeed; if any probe throws, it stays false
	 * even though earlier flags may already hold driver values.
	 */
	private boolean isCaseSensitivePropertiesLoaded = false;
	private String driverName = "";
	private String driverVersion = "";
	/**
	 * -1 means the metadata call did not succeed; isSupportedJdbcMajorVersion and
	 * isSupportedJdbcMinorVersion test for exactly this value.
	 */
	private int jdbcMajorVersion = -1;
	private int jdbcMinorVersion = -1;

	private int driverMajorVersion = -1;
	private int driverMinorVersion = -1;

	/**
	 * Stays null when neither the connection nor the first configured schema yields a current
	 * schema.
	 */
	private String defaultSchemaName = null;

	/**
	 * Connects at once, so a failed connection or product-name lookup makes the constructor throw.
	 */
	public DatabaseEnvironmentImporter(IJDBConnectionOptions options) throws MIRException, SQLException
	{
		this.options = options;
		loadDatabaseVerion();
	}


	/**
	 * Every getter depends on this running first, and each probe below needs the connection opened
	 * at its start.
	 */
	private void loadDatabaseVerion() throws MIRException, SQLException
	{
		BLIB.DBG_DEBUG.log(String.format("Initializing database environment ..."));
		// set logger
		setLogWriter();

		// Only ImportOptions can ask for SSL setup; other option types go straight to connecting.
		if (options instanceof ImportOptions && ((ImportOptions) options).getSSLInitializeRequired()) {
			initializeSSL();
		}

		// create connection and get dbConnection meta object from it
		dbConnection = createConnection();
		try
		{
			// Unlike the later probes, a failure here is not swallowed but rethrown as
			// MIRException.
			productName = dbConnection.getMetaData().getDatabaseProductName();
		}
		catch (SQLException e)
		{
			throw new MIRException(e);
		}

		// connection check
		if (dbConnection == null)
		{
			throw new MIRException("Can't connect to '" + options.getConnectionString() + "'");
		}

		// schema
		try {
			// Connection.getSchema and setSchema belong to JDBC 4.1, so older drivers may fail
			// here; the catch of Throwable below also swallows such errors and leaves
			// defaultSchemaName as it was.
			defaultSchemaName = dbConnection.getSchema();
			if (defaultSchemaName == null) {
				BLIB.DBG_DEBUG.log("Default schema is not set");

				// When the driver reports no current schema, the first configured schema in
				// iteration order is made current and then read back, since the driver decides
				// what it really uses.
				if (!options.getSchemas().isEmpty()) {
					String schemaName = options.getSchemas().stream().findFirst().get();
					BLIB.DBG_DEBUG.log("Set default schema to " + schemaName);
					dbConnection.setSchema(schemaName);
					defaultSchemaName = dbConnection.getSchema();
				}
			}
		}
		catch (Throwable t) {
			//ignore
		}
		if (defaultSchemaName == null) {
			BLIB.DBG_DEBUG.log("Can't load default schema name");
		}
		else {
			BLIB.DBG_DEBUG.log(("Default schema is '" + defaultSchemaName + "'"));
		}

		// Driver
		DatabaseMetaData metaData = dbConnection.getMetaData();
		try
		{
			driverName = metaData.getDriverName();
			driverVersion = metaData.getDriverVersion();
			jdbcMajorVersion = metaData.getJDBCMajorVersion();
			jdbcMinorVersion = metaData.getJDBCMinorVersion();

			driverMajorVersion = metaData.getDriverMajorVersion();
			driverMinorVersion = metaData.getDriverMinorVersion();

			MBI_JDBC4.MSG_DRIVER_INFO.log(driverName, driverVersion, driverMajorVersion, driverMinorVersion, options.getDriverClassName());
		}
		catch (Throwable t)
		{
			//ignore
			BLIB.DBG_DEBUG.log(("Can't load driver info"));
		}

		// Database
		try
		{
			databaseMajorVersion = metaData.getDatabaseMajorVersion();
		}
		catch (Throwable t)
		{
			// Fallback values 1 and 0 give callers a usable version when the driver cannot report
			// one.
			databaseMajorVersion = 1;
			BLIB.DBG_DEBUG.log(("Can't determine driver major verion"));
		}
		try
		{
			databaseMinorVersion = metaData.getDatabaseMinorVersion();
		}
		catch (Throwable t)
		{
			databaseMinorVersion = 0;
			BLIB.DBG_DEBUG.log(("Can't determine driver minor verion"));
		}

		String databaseProductVersion = "";
		try
		{
			databaseProductVersion = metaData.getDatabaseProductVersion();
		}
		catch (Throwable t)
		{
			BLIB.DBG_DEBUG.log(("Can't determine database verion"));
		}
		MBI_JDBC4.MSG_DATABASE_INFO.log(productName, databaseProductVersion, databaseMajorVersion, databaseMinorVersion);


		// Only warns, never fails. Major versions are compared first, and minor versions only
		// break a tie. With a minimum of 12.2, versions 11.9 and 12.1 warn while 12.2 and 13.0
		// pass. An unset minimum minor is shown as 0, and being -1 it never triggers the minor
		// comparison.
		if(majorVersionMin != NOT_SET)
		{
			if(databaseMajorVersion < majorVersionMin)
			{
				MBI_JDBC4.WRN_UNSUPPORTED_MINVERSION
						.log(majorVersionMin, minorVersionMin == NOT_SET ? 0 : minorVersionMin, databaseMajorVersion, databaseMinorVersion);
			}
			else if(databaseMajorVersion == majorVersionMin)
			{
				if(databaseMinorVersion < minorVersionMin)
				{
					MBI_JDBC4.WRN_UNSUPPORTED_MINVERSION.log(majorVersionMin,minorVersionMin == NOT_SET ? 0 : minorVersionMin, databaseMajorVersion, databaseMinorVersion);
				}
			}
		}

		// Unlike the guarded lookup above, a failure here propagates as SQLException.
		strVersion = metaData.getDatabaseProductVersion();

		try
		{
			storesLowerCase = metaData.storesLowerCaseIdentifiers();
			storesLowerCaseQuoted = metaData.storesLowerCaseQuotedIdentifiers();
			storesMixedCase = metaData.storesMixedCaseIdentifiers();
			storesMixedCaseQuoted = metaData.storesMixedCaseQuotedIdentifiers();
			storesUpperCase = metaData.storesUpperCaseIdentifiers();
			storesUpperCaseQuoted = metaData.storesUpperCaseQuotedIdentifiers();
			isCaseSensitivePropertiesLoaded = true; // switch flag of success attempt
			StringBuilder sb = new StringBuilder();
			contactMsg(storesLowerCase, sb, "stores lower case");
			contactMsg(storesLowerCaseQuoted, sb, "stores lower case quoted");
			contactMsg(storesMixedCase, sb, "stores mixed case");
			contactMsg(storesMixedCaseQuoted, sb, "stores mixed case quoted");
			contactMsg(storesUpperCase, sb, "stores upper case");
			contactMsg(storesUpperCaseQuoted, sb, "stores upper case quoted");
			BLIB.DBG_DEBUG.log(("Supported case sensitive modes: " + sb.toString()));
		}

		catch(Exception ex)
		{
			//ignore
		}
		BLIB.DBG_DEBUG.log(String.format("Database environment initialized"));
	}

	private void initializeSSL() {
		try {
			String url = "";
			if (!options.getHost().isEmpty()) {
				url = "https://" + options.getHost();
				if (!options.getPort().isEmpty()) {
					url += (":" + options.getPort());
				}
			}
			BLIB.DBG_DEBUG.log("Initializing default SSL context. URL: '" + url + "'");
			SSLContext.setDefault(SSLUtil.getSslContext(new URL(url), false, false));
		}
		catch (IOException | GeneralSecurityException e) {
			// failure is only logged, the default SSL context stays as it is
			BLIB.DBG_DEBUG.log("Can't override default SSL context. " + e.getMessage());
		}
	}


	/**
	 * Appends the label only when value is true, putting ", " before every label but the first; if
	 * only lower and upper case are true, the result is "stores lower case, stores upper case".
	 */
	private void contactMsg(boolean value, StringBuilder sb, String string)
	{
		if(value)
		{
			if(sb.length() > 0)
			{
				sb.append(", ");
			}
			sb.append(string);
		}
	}


	/**
	 * @return Connection object
	 * @throws MIRException
	 */
	public Connection createConnection() throws MIRException
	{
		// Each call opens a new connection owned by the caller; only the one opened by the
		// constructor is kept in dbConnection and closed by closeConnection.
		String connectionString = options.getConnectionString();
		String sUser = options.getUser();
		String sPassword = options.getPassword();

		BLIB.DBG_DEBUG.log("Connecting to " + connectionString + "...");

		try
		{
			Connection connection = getConnection(connectionString, sUser, sPassword);
			try
			{
				// Read-only mode and dirty reads are best effort: a driver that rejects either
				// still yields the connection, and the isolation level is changed only when the
				// metadata reports support for it.
				connection.setReadOnly(true);
				if (connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED))
			{
				connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
		}
			}
			catch(Exception ex)
			{
				//ignore on main connection read-only mode
			}
			MBI_JDBC4.DBG_CONNECTED.log();
			// The hook runs after the read-only setup, so subclass settings can override it; a
			// MIRException it throws propagates unchanged.
			applyInitialSettings(connection);

			return connection;
		}
		catch (NullPointerException e)
		{
			// Both NullPointerException and SQLException are rethrown as MIRException carrying the
			// original message and cause.
			throw new MIRException(e.getMessage(), e);
		}
		catch (SQLException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
	}

	/**
	 * Empty hook that subclasses can fill to apply per-connection settings to every connection
	 * createConnection opens.
	 */
	protected void applyInitialSettings(Connection connection) throws MIRException {
	}

	/**
	 * Driver properties take precedence: the user and password from the options are added only
	 * when those keys are missing and the values are non-null. Without driver properties, a null
	 * or empty user means the connection is opened from the URL alone.
	 */
	protected Connection getConnection(String connectionString, String sUser, String sPassword)
			throws SQLException {
		Connection connection = null;
		Properties props = options.getDriverProperties();
		if (props != null) {
			if (props.getProperty("user") == null) {
				if (sUser != null) {
					props.put("user", sUser);
				}
			}
			if (props.getProperty("password") == null) {
				if (sPassword != null) {
					props.put("password", sPassword);
				}
			}
			connection = DriverManager.getConnection(connectionString, props);
		} else {
			if ((sUser == null) || (sUser.isEmpty())) {
				connection = DriverManager.getConnection(connectionString);
			} else {
				connection = DriverManager.getConnection(connectionString, sUser, sPassword);
			}
		}
		return connection;
	}

	private void setLogWriter()
	{
		// Passing null turns off DriverManager logging for the whole JVM, not just for this
		// importer.
		DriverManager.setLogWriter(null);
	}

	public Connection getDbConnection()
	{
		return dbConnection;
	}

	public int getDatabaseMajorVersion()
	{
		return databaseMajorVersion;
	}

	public int getDatabaseMinorVersion()
	{
		return databaseMinorVersion;
	}

	public String getStrVersion()
	{
		return strVersion;
	}

	public boolean getStoresLowerCase()
	{
		return storesLowerCase;
	}

	public boolean getStoresLowerCaseQuoted()
	{
		return storesLowerCaseQuoted;
	}

	public boolean getStoresMixedCase()
	{
		return storesMixedCase;
	}

	public boolean getStoresMixedCaseQuoted()
	{
		return storesMixedCaseQuoted;
	}

	public boolean getStoresUpperCase()
	{
		return storesUpperCase;
	}

	public boolean getStoresUpperCaseQuoted()
	{
		return storesUpperCaseQuoted;
	}

	public String getProductName()
	{
		return productName;
	}

	public String getDriverName()
	{
		return driverName;
	}

	public String getDriverVersion()
	{
		return driverVersion;
	}

	public int getJdbcMajorVersion()
	{
		return jdbcMajorVersion;
	}

	public int getJdbcMinorVersion()
	{
		return jdbcMinorVersion;
	}

	/**
	 * These isSupported checks tell whether the metadata probe succeeded, by comparing with the
	 * initial -1 or empty value.
	 */
	public boolean isSupportedJdbcMajorVersion()
	{
		return jdbcMajorVersion != -1;
	}

	public boolean isSupportedJdbcMinorVersion()
	{
		return jdbcMinorVersion != -1;
	}

	public boolean isSupportedDriverName()
	{
		return !driverName.isEmpty();
	}

	public boolean isSupportedDriverVersion()
	{
		return !driverVersion.isEmpty();
	}

	public boolean isSupportedProductName()
	{
		return !productName.isEmpty();
	}

	public String getDefaultSchemaName()
	{
		return defaultSchemaName;
	}

	public boolean isCaseSensitivePropertiesLoaded()
	{
		return isCaseSensitivePropertiesLoaded;
	}

	public int getDriverMajorVersion()
	{
		return driverMajorVersion;
	}

	public int getDriverMinorVersion()
	{
		return driverMinorVersion;
	}

	/**
	 * Close open connection
	 */
	public void closeConnection()
	{
		// Close failures are printed rather than thrown, and dbConnection keeps its reference, so
		// getDbConnection afterwards returns the closed connection.
		if (dbConnection != null)
		{
			try
			{
				dbConnection.close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
	}


	/**
	 * Runs sCommand as a query and discards its result, so only the statement's effect on the
	 * session remains. The result set and statement are closed in that order in finally, and close
	 * errors are ignored so they cannot replace a SQLException already rethrown as MIRException.
	 */
	protected void runCommandDirect(Connection con, String sCommand) throws MIRException
	{
		Statement stat = null;
		ResultSet res = null;
		try
		{
			BLIB.DBG_DEBUG.log((String.format("%s", sCommand)));
			stat = con.createStatement();
			res = stat.executeQuery(sCommand);
		}
		catch (SQLException e)
		{
			throw new MIRException(e);
		}
		finally
		{
			if(res != null)
			{
				try
				{
					res.close();
				}
				catch (SQLException e) { /* Ignore */ }
			}

			if(stat != null)
			{
				try
				{
					stat.close();
				}
				catch (SQLException e) { /* Ignore */ }
			}
		}
	}
}
