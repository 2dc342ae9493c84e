package MITI.util.database;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.DBVersion;
import MITI.util.database.oracle.MIROracleDataSource;
import MITI.util.database.postgresql.MIRPostgreSqlDataSource;
import MITI.util.database.sqlserver.MIRSQLServerDataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Properties;

/**
 * The repository database: its type, its JDBC settings and a pool of its connections.
 * <p>
 * The pool opens physical connections through the driver as they are asked for, up to maxActive
 * at once, and keeps up to maxIdle of the returned ones for the next requests. A request past
 * maxActive waits up to maxWait milliseconds for a connection to be returned. These three are
 * read from the pool properties ("maxActive=50;maxIdle=10;maxWait=60000"); any other name=value
 * there is passed to the driver as a connection property.
 */
public abstract class MIRDataSource
{
	public enum DatabaseType
	{
		ORACLE("Oracle", "jdbc:oracle:", "oracle.jdbc.OracleDriver",
				"jdbc:oracle:thin:@localhost:1521:ORCL", "jdbc:oracle:thin:@<host>:<port>:<sid>"),
		POSTGRESQL("PostgreSQL", "jdbc:postgresql:", "org.postgresql.Driver",
				"jdbc:postgresql://localhost:5432/MM", "jdbc:postgresql://<host>:<port>/<database>"),
		SQLSERVER("SQL Server", "jdbc:sqlserver:", "com.microsoft.sqlserver.jdbc.SQLServerDriver",
				"jdbc:sqlserver://localhost:1433;databaseName=MM", "jdbc:sqlserver://<host>:<port>;databaseName=<database>");

		private final String name;
		private final String urlPrefix;
		private final String driverClassName;
		private final String defaultUrl;
		private final String example;

		DatabaseType(String name, String urlPrefix, String driverClassName, String defaultUrl, String example)
		{
			this.name = name;
			this.urlPrefix = urlPrefix;
			this.driverClassName = driverClassName;
			this.defaultUrl = defaultUrl;
			this.example = example;
		}

		public String getName()
		{
			return name;
		}

		public String getDefaultUrl()
		{
			return defaultUrl;
		}

		public String getExample()
		{
			return example;
		}
	}

	private static final String MAX_ACTIVE = "maxActive";
	private static final String MAX_IDLE = "maxIdle";
	private static final String MAX_WAIT = "maxWait";
	/** An idle connection older than this is tested before it is lent again. */
	private static final long VALIDATION_INTERVAL = 30 * 1000;

	/**
	 * The properties every physical connection is opened with: user, password and the driver
	 * properties of the pool properties.
	 */
	protected final Properties connectionProperties = new Properties();
	protected DBConnectInfo connectInfo = null;

	private final DBErrorCodeProvider<?> errorCodeProvider;
	private final DatabaseType databaseType;
	private final String connectionUrl;

	private int maxActive = 50;
	private int maxIdle = 10;
	private long maxWait = 60 * 1000;

	private final Object pool = new Object();
	private final ArrayDeque<IdleConnection> idle = new ArrayDeque<IdleConnection>();
	private int openConnections = 0;
	private int generation = 0;

	private static final class IdleConnection
	{
		final Connection connection;
		final int generation;
		final long since = System.currentTimeMillis();

		IdleConnection(Connection connection, int generation)
		{
			this.connection = connection;
			this.generation = generation;
		}
	}

	/**
	 * @param errorCodeProvider sorts the error codes of the database
	 * @param url JDBC URL
	 * @param userName database user
	 * @param password database password
	 * @param properties pool properties, may be null
	 * @throws SQLException the URL is of no known database
	 * @throws DriverNotFoundException the database's JDBC driver cannot be loaded
	 */
	protected MIRDataSource(DBErrorCodeProvider<?> errorCodeProvider, String url, String userName, String password, String properties)
			throws SQLException, DriverNotFoundException
	{
		this.errorCodeProvider = errorCodeProvider;
		this.databaseType = getType(url);
		this.connectionUrl = url;
		if (userName != null)
			connectionProperties.setProperty("user", userName);
		if (password != null)
			connectionProperties.setProperty("password", password);
		setProperties(properties);
		try
		{
			Class.forName(databaseType.driverClassName);
		}
		catch (ClassNotFoundException e)
		{
			DBUTL.FTL_CANNOT_LOAD_DRIVER.log(databaseType.driverClassName);
			throw new DriverNotFoundException(databaseType, DBUTL.FTL_CANNOT_LOAD_DRIVER.getMessage(databaseType.driverClassName), e);
		}
	}

	/**
	 * Creates the data source of the database type that the URL names.
	 *
	 * @param url JDBC URL
	 * @param properties pool properties, may be null
	 * @param userName database user
	 * @param password database password
	 */
	public static MIRDataSource createDataSource(String url, String properties, String userName, String password)
			throws SQLException, DriverNotFoundException
	{
		switch (getType(url))
		{
		case ORACLE:
			return new MIROracleDataSource(url, userName, password, properties);
		case SQLSERVER:
			return new MIRSQLServerDataSource(url, userName, password, properties);
		default:
			return new MIRPostgreSqlDataSource(url, userName, password, properties);
		}
	}

	/**
	 * @return the database type of a JDBC URL
	 * @throws SQLException the URL is of no known database
	 */
	public static DatabaseType getType(String url) throws SQLException
	{
		if (url != null)
		{
			for (DatabaseType type : DatabaseType.values())
			{
				if (url.startsWith(type.urlPrefix))
					return type;
			}
		}
		throw new SQLException(DBUTL.FTL_INVALID_DRIVER.getMessage());
	}

	/**
	 * Reads the pool properties: the pool's own limits, and connection properties for the driver.
	 * Entries are name=value, separated by ';', ',' or line ends.
	 */
	protected void setProperties(String properties)
	{
		if (properties == null)
			return;
		for (String entry : properties.split("[;,\\r\\n]+"))
		{
			int eq = entry.indexOf('=');
			if (eq <= 0)
				continue;
			String name = entry.substring(0, eq).trim();
			String value = entry.substring(eq + 1).trim();
			if (name.equals(MAX_ACTIVE))
				maxActive = Integer.parseInt(value);
			else if (name.equals(MAX_IDLE))
				maxIdle = Integer.parseInt(value);
			else if (name.equals(MAX_WAIT))
				maxWait = Long.parseLong(value);
			else
				connectionProperties.setProperty(name, value);
		}
	}

	public String getConnectionUrl()
	{
		return connectionUrl;
	}

	public DatabaseType getDatabaseType()
	{
		return databaseType;
	}

	public DBConnectInfo getConnectInfo()
	{
		return connectInfo;
	}

	/**
	 * @return the kind of the first SQLException in the throwable's causes, UNKNOWN if none has
	 *         a listed code
	 */
	public DBErrorCodes getErrorCode(Throwable e)
	{
		for (Throwable t = e; t != null; t = t.getCause())
		{
			if (t instanceof SQLException)
			{
				DBErrorCodes code = errorCodeProvider.getDBErrorCode((SQLException) t);
				if (code != DBErrorCodes.UNKNOWN)
					return code;
			}
			if (t.getCause() == t)
				break;
		}
		return DBErrorCodes.UNKNOWN;
	}

	/**
	 * @return a connection of the data source's pool
	 * @throws SQLConnectionException the database cannot be reached, or the pool gives no
	 *             connection within maxWait
	 */
	public static MIRConnection fetchNewConnectionFromPool(MIRDataSource ds) throws SQLConnectionException
	{
		return ds.getConnection();
	}

	/**
	 * Lends a pooled connection (in auto-commit mode), opening a new one when none is idle.
	 *
	 * @throws SQLConnectionException the database cannot be reached, or the pool gives no
	 *             connection within maxWait
	 */
	public MIRConnection getConnection() throws SQLConnectionException
	{
		long deadline = System.currentTimeMillis() + maxWait;
		int gen;
		while (true)
		{
			IdleConnection candidate = null;
			synchronized (pool)
			{
				while (candidate == null)
				{
					candidate = idle.pollFirst();
					if (candidate != null)
						break;
					if (openConnections < maxActive)
						break;
					long wait = deadline - System.currentTimeMillis();
					if (wait <= 0)
					{
						DBUTL.ERR_MAX_NUMBER_CONNECTIONS.log();
						throw new SQLConnectionException(DBUTL.ERR_MAX_NUMBER_CONNECTIONS.getMessage());
					}
					try
					{
						pool.wait(wait);
					}
					catch (InterruptedException e)
					{
						Thread.currentThread().interrupt();
						throw new SQLConnectionException(DBUTL.ERR_MAX_NUMBER_CONNECTIONS.getMessage(), e);
					}
				}
				if (candidate == null)
					openConnections++;
				gen = generation;
			}
			if (candidate == null)
				break;
			if (System.currentTimeMillis() - candidate.since < VALIDATION_INTERVAL || isValid(candidate.connection))
				return new MIRConnection(this, candidate.connection, candidate.generation);
			discard(candidate.connection);
		}
		try
		{
			return new MIRConnection(this, openPhysicalConnection(), gen);
		}
		catch (SQLException e)
		{
			synchronized (pool)
			{
				openConnections--;
				pool.notifyAll();
			}
			DBUTL.ERR_DB_CONNECT_EXCEPTION.log(e.getMessage());
			throw new SQLConnectionException(DBUTL.ERR_DB_CONNECT_EXCEPTION.getMessage(e.getMessage()), e);
		}
	}

	private Connection openPhysicalConnection() throws SQLException
	{
		Connection connection = DriverManager.getConnection(connectionUrl, connectionProperties);
		try
		{
			initializeDBConnection(connection);
		}
		catch (SQLException e)
		{
			closeQuietly(connection);
			throw e;
		}
		return connection;
	}

	private boolean isValid(Connection connection)
	{
		try
		{
			testConnection(connection);
			return true;
		}
		catch (SQLException e)
		{
			return false;
		}
	}

	/**
	 * Takes back a lent connection: kept for reuse unless dropped, broken, older than the last
	 * clear() or beyond maxIdle.
	 */
	void release(MIRConnection mirConnection, Connection connection, boolean drop)
	{
		if (!drop)
		{
			try
			{
				if (connection.isClosed())
				{
					drop = true;
				}
				else
				{
					if (!connection.getAutoCommit())
					{
						connection.rollback();
						connection.setAutoCommit(true);
					}
					connection.clearWarnings();
				}
			}
			catch (SQLException e)
			{
				drop = true;
			}
		}
		synchronized (pool)
		{
			if (!drop && mirConnection.getGeneration() == generation && idle.size() < maxIdle)
			{
				idle.addFirst(new IdleConnection(connection, mirConnection.getGeneration()));
				pool.notifyAll();
				return;
			}
		}
		discard(connection);
	}

	private void discard(Connection connection)
	{
		closeQuietly(connection);
		synchronized (pool)
		{
			openConnections--;
			pool.notifyAll();
		}
	}

	private static void closeQuietly(Connection connection)
	{
		try
		{
			connection.close();
		}
		catch (SQLException e)
		{
			// already unusable
		}
	}

	/**
	 * Closes the idle connections; the ones lent now are closed when given back, so that every
	 * later connection is a new one.
	 */
	public void clear()
	{
		ArrayDeque<IdleConnection> closing;
		synchronized (pool)
		{
			generation++;
			closing = new ArrayDeque<IdleConnection>(idle);
			idle.clear();
		}
		for (IdleConnection c : closing)
		{
			discard(c.connection);
		}
	}

	/**
	 * The id of the database this data source reaches (its URL and user), fit for a file name: the
	 * data a server keeps of a database apart from it (its search index, for one) is named by it.
	 */
	public String getId()
	{
		String key = connectionUrl + "|" + connectionProperties.getProperty("user", "");
		return Integer.toHexString(key.hashCode());
	}

	/**
	 * Closes the pooled connections as the data source is no longer used: the idle ones now, the
	 * lent ones as they are given back.
	 */
	public void deinit()
	{
		clear();
	}

	/**
	 * Called on each new physical connection before it is first lent.
	 */
	protected void initializeDBConnection(Connection physicalConnection) throws SQLException
	{
	}

	/**
	 * Reads the connect information (see getConnectInfo) from the database.
	 */
	public abstract void createDBConnectInfo() throws SQLException;

	/**
	 * @return the repository version that this data source's code creates and works with
	 */
	public abstract DBVersion getProductVersion();

	/**
	 * Runs a cheap statement; throws if the connection cannot run one.
	 */
	public abstract void testConnection(Connection physicalConnection) throws SQLException;

	/**
	 * Called when a connection leaves auto-commit.
	 */
	public abstract void beginTransaction(Connection physicalConnection) throws SQLException;

	/**
	 * Called before a connection commits.
	 */
	public abstract void endTransaction(Connection physicalConnection) throws SQLException;

	/**
	 * @return a new statement parameter of this database
	 */
	public abstract Parameter createParameter() throws SQLException;

	protected abstract String getDatabaseSizeString(MIRConnection connection) throws SQLException;

	protected abstract double getCurrentDBSize(MIRConnection connection) throws SQLException;
}
