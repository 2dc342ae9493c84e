/*
 * Holds facts about the repository database and its driver, filled through setters and read
 * through getters. Strings stay null until set and the isolation level stays 0. Nothing checks or
 * links the values, so each one is only as current as the code that last set it.
 */
package MITI.server.services.common;

/**
 * The database the repository is kept in and the driver that reaches it.
 */
public class DbInfo {
	private String dbType;
	private String dbVersion;
	private String jdbcDriver;
	private String jdbcDriverVersion;
	/**
	 * An int rather than text, so an unset level reads as 0 and cannot be told apart from a level
	 * stored as 0.
	 */
	private int transactionIsolationLevel;
	private String dbConnectString;
	private String dbUserName;
	private String mirDatabaseVersion;
	/**
	 * Kept as free text, not as a number, so it cannot be compared or summed without parsing.
	 */
	private String databaseSizeInfo;

	public String getDbType() {
		return dbType;
	}

	public void setDbType(String dbType) {
		this.dbType = dbType;
	}

	public String getDbVersion() {
		return dbVersion;
	}

	public void setDbVersion(String dbVersion) {
		this.dbVersion = dbVersion;
	}

	public String getJdbcDriver() {
		return jdbcDriver;
	}

	public void setJdbcDriver(String jdbcDriver) {
		this.jdbcDriver = jdbcDriver;
	}

	public String getJdbcDriverVersion() {
		return jdbcDriverVersion;
	}

	public void setJdbcDriverVersion(String jdbcDriverVersion) {
		this.jdbcDriverVersion = jdbcDriverVersion;
	}

	public int getTransactionIsolationLevel() {
		return transactionIsolationLevel;
	}

	public void setTransactionIsolationLevel(int transactionIsolationLevel) {
		this.transactionIsolationLevel = transactionIsolationLevel;
	}

	public String getDbConnectString() {
		return dbConnectString;
	}

	public void setDbConnectString(String dbConnectString) {
		this.dbConnectString = dbConnectString;
	}

	public String getDbUserName() {
		return dbUserName;
	}

	public void setDbUserName(String dbUserName) {
		this.dbUserName = dbUserName;
	}

	public String getMirDatabaseVersion() {
		return mirDatabaseVersion;
	}

	public void setMirDatabaseVersion(String mirDatabaseVersion) {
		this.mirDatabaseVersion = mirDatabaseVersion;
	}

	public String getDatabaseSizeInfo() {
		return databaseSizeInfo;
	}

	public void setDatabaseSizeInfo(String databaseSizeInfo) {
		this.databaseSizeInfo = databaseSizeInfo;
	}
}
