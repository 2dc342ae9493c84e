/*
 * A java.sql.Connection that wraps one physical connection of a MIRDataSource and forwards each
 * JDBC call to it through physical(), which throws once close or drop has cleared the field. Its
 * own work is at the ends of its life and of transactions. close and drop hand the physical
 * connection to dataSource.release, with a flag that is true only for drop. setAutoCommit(false)
 * tells the data source with beginTransaction after the driver switches, and commit calls
 * endTransaction before the driver commits. The generation number is set only at construction and
 * can be read only from this package.
 */
package MITI.util.database;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * A connection lent by a MIRDataSource's pool. Closing it gives the physical connection back to
 * the pool; dropping it closes the physical connection.
 */
public class MIRConnection implements Connection
{
	private final MIRDataSource dataSource;
	private final int generation;
	/**
	 * Null after close or drop; every forwarding method goes through physical(), so a wrapper that
	 * was handed back throws instead of reaching the connection.
	 */
	private Connection connection;

	/**
	 * Package-private, so wrappers are created only inside this package and always with the data
	 * source that later receives the connection back.
	 */
	MIRConnection(MIRDataSource dataSource, Connection connection, int generation)
	{
		this.dataSource = dataSource;
		this.connection = connection;
		this.generation = generation;
	}

	int getGeneration()
	{
		return generation;
	}

	public MIRDataSource getMIRDataSource()
	{
		return dataSource;
	}

	/**
	 * @return the driver's own connection
	 */
	public Connection getPhysicalConnection()
	{
		// Skips the closed check and returns null after close or drop; use it only on a wrapper
		// that is still open.
		return connection;
	}

	/**
	 * The single guard for the forwarding methods: a SQLException with "Connection is closed"
	 * rather than a NullPointerException.
	 */
	private Connection physical() throws SQLException
	{
		if (connection == null)
			throw new SQLException("Connection is closed");
		return connection;
	}

	/**
	 * Closes the physical connection instead of giving it back to the pool, e.g. after an error
	 * that may have left it unusable.
	 */
	public void drop()
	{
		// The field is cleared before release is called, so a second drop or a later close finds
		// null and does nothing. For example, a drop after an error followed by a close in a
		// finally hands the connection back only once.
		Connection c = connection;
		connection = null;
		if (c != null)
			dataSource.release(this, c, true);
	}

	@Override
	public void close()
	{
		// The same one-time handover as drop, but with the flag false, so the physical connection
		// goes back to the pool.
		Connection c = connection;
		connection = null;
		if (c != null)
			dataSource.release(this, c, false);
	}

	@Override
	public boolean isClosed() throws SQLException
	{
		// After close or drop this is true without asking the driver.
		return connection == null || connection.isClosed();
	}

	/**
	 * Leaving auto-commit starts a transaction of the data source's database.
	 */
	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException
	{
		Connection c = physical();
		// Returning when nothing changes means beginTransaction runs only on a real switch from
		// true to false. Calling setAutoCommit(false) twice starts one transaction, not two.
		if (autoCommit == c.getAutoCommit())
			return;
		c.setAutoCommit(autoCommit);
		// The data source is told only after the driver has left auto-commit, so a driver failure
		// at the line above reports no transaction start.
		if (!autoCommit)
			dataSource.beginTransaction(c);
	}

	@Override
	public boolean getAutoCommit() throws SQLException
	{
		return physical().getAutoCommit();
	}

	@Override
	public void commit() throws SQLException
	{
		Connection c = physical();
		// endTransaction runs before the driver commits; if it throws, the commit does not happen.
		dataSource.endTransaction(c);
		c.commit();
	}

	@Override
	public void rollback() throws SQLException
	{
		// Unlike commit, no data source call is made on rollback.
		physical().rollback();
	}

	@Override
	public Statement createStatement() throws SQLException
	{
		return physical().createStatement();
	}

	@Override
	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		return physical().prepareStatement(sql);
	}

	@Override
	public CallableStatement prepareCall(String sql) throws SQLException
	{
		return physical().prepareCall(sql);
	}

	@Override
	public String nativeSQL(String sql) throws SQLException
	{
		return physical().nativeSQL(sql);
	}

	@Override
	public DatabaseMetaData getMetaData() throws SQLException
	{
		return physical().getMetaData();
	}

	@Override
	public void setReadOnly(boolean readOnly) throws SQLException
	{
		physical().setReadOnly(readOnly);
	}

	@Override
	public boolean isReadOnly() throws SQLException
	{
		return physical().isReadOnly();
	}

	@Override
	public void setCatalog(String catalog) throws SQLException
	{
		physical().setCatalog(catalog);
	}

	@Override
	public String getCatalog() throws SQLException
	{
		return physical().getCatalog();
	}

	@Override
	public void setTransactionIsolation(int level) throws SQLException
	{
		physical().setTransactionIsolation(level);
	}

	@Override
	public int getTransactionIsolation() throws SQLException
	{
		return physical().getTransactionIsolation();
	}

	@Override
	public SQLWarning getWarnings() throws SQLException
	{
		return physical().getWarnings();
	}

	@Override
	public void clearWarnings() throws SQLException
	{
		physical().clearWarnings();
	}

	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException
	{
		return physical().createStatement(resultSetType, resultSetConcurrency);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
	{
		return physical().prepareStatement(sql, resultSetType, resultSetConcurrency);
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
	{
		return physical().prepareCall(sql, resultSetType, resultSetConcurrency);
	}

	@Override
	public Map<String, Class<?>> getTypeMap() throws SQLException
	{
		return physical().getTypeMap();
	}

	@Override
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException
	{
		physical().setTypeMap(map);
	}

	@Override
	public void setHoldability(int holdability) throws SQLException
	{
		physical().setHoldability(holdability);
	}

	@Override
	public int getHoldability() throws SQLException
	{
		return physical().getHoldability();
	}

	@Override
	public Savepoint setSavepoint() throws SQLException
	{
		return physical().setSavepoint();
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException
	{
		return physical().setSavepoint(name);
	}

	@Override
	public void rollback(Savepoint savepoint) throws SQLException
	{
		physical().rollback(savepoint);
	}

	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException
	{
		physical().releaseSavepoint(savepoint);
	}

	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
	{
		return physical().createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
	{
		return physical().prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
	{
		return physical().prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException
	{
		return physical().prepareStatement(sql, autoGeneratedKeys);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException
	{
		return physical().prepareStatement(sql, columnIndexes);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
	{
		return physical().prepareStatement(sql, columnNames);
	}

	@Override
	public Clob createClob() throws SQLException
	{
		return physical().createClob();
	}

	@Override
	public Blob createBlob() throws SQLException
	{
		return physical().createBlob();
	}

	@Override
	public NClob createNClob() throws SQLException
	{
		return physical().createNClob();
	}

	@Override
	public SQLXML createSQLXML() throws SQLException
	{
		return physical().createSQLXML();
	}

	@Override
	public boolean isValid(int timeout) throws SQLException
	{
		// Returns false instead of throwing on a closed wrapper, as isValid callers expect a yes
		// or no.
		return connection != null && connection.isValid(timeout);
	}

	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException
	{
		// Throws SQLClientInfoException directly, because these two methods may throw only that
		// type, not the SQLException that physical() throws.
		if (connection == null)
			throw new SQLClientInfoException();
		connection.setClientInfo(name, value);
	}

	@Override
	public void setClientInfo(Properties properties) throws SQLClientInfoException
	{
		if (connection == null)
			throw new SQLClientInfoException();
		connection.setClientInfo(properties);
	}

	@Override
	public String getClientInfo(String name) throws SQLException
	{
		return physical().getClientInfo(name);
	}

	@Override
	public Properties getClientInfo() throws SQLException
	{
		return physical().getClientInfo();
	}

	@Override
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException
	{
		return physical().createArrayOf(typeName, elements);
	}

	@Override
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException
	{
		return physical().createStruct(typeName, attributes);
	}

	@Override
	public void setSchema(String schema) throws SQLException
	{
		physical().setSchema(schema);
	}

	@Override
	public String getSchema() throws SQLException
	{
		return physical().getSchema();
	}

	@Override
	public void abort(Executor executor) throws SQLException
	{
		physical().abort(executor);
	}

	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException
	{
		physical().setNetworkTimeout(executor, milliseconds);
	}

	@Override
	public int getNetworkTimeout() throws SQLException
	{
		return physical().getNetworkTimeout();
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		// A request for Connection or MIRConnection returns this wrapper, not the driver's object;
		// only other interfaces are passed to the physical connection, which must then be open.
		// Use getPhysicalConnection for the driver's own connection.
		if (iface.isInstance(this))
			return iface.cast(this);
		return physical().unwrap(iface);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		// The same order as unwrap: the wrapper's own types are answered without touching the
		// physical connection.
		return iface.isInstance(this) || physical().isWrapperFor(iface);
	}
}
