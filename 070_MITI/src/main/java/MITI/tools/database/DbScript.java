/*
 * Base for database-specific helpers that read the schema version from MIR_SYSTEM_VERSION, run SQL
 * resource scripts and drive upgrades. executeSqlScript splits a script into statements through
 * the subclass hooks getState, isEndOfState and getSql. upgrade picks a path from
 * DBVersion.getUpgradeType, then runs Updater scripts, updateDatabaseCode and Updater processes in
 * that order before rewriting the version rows. A version, once read, is cached in dbVersion, and
 * exceptionCount adds up across scripts until resetExceptions.
 */
package MITI.tools.database;

import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.Updater;
import MITI.util.VersionInfo;
import MITI.util.VersionNumber;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public abstract class DbScript {
	
	/**
	 * Every method fetches its own pooled connection from this source and closes it before
	 * returning.
	 */
	protected MIRDataSource ds = null;
    /**
     * Counts both failed statements and warnings from executeSqlScript; it is only cleared by
     * resetExceptions.
     */
    protected int exceptionCount = 0;
    /**
     * State for lines outside any statement; such lines are dropped.
     */
    public static final int UNKNOWN = 0;

    public boolean hasExceptions() {
    	return exceptionCount > 0;
    }

    public void resetExceptions() {
    	exceptionCount = 0;
    }

    public DbScript(MIRDataSource ds) {
        this.ds = ds;
    }

    /**
     * A connection failure is logged and gives false rather than throwing.
     */
    public boolean testConnection() {
        MIRConnection connection = null;
        boolean result = false;
        try {
            connection = MIRDataSource.fetchNewConnectionFromPool(ds);
            result = true;
		} 
		catch (SQLException e) {
        	DBUTL.ERR_DATABASE_EXCEPTION.log(e , e.getMessage());
        }
		finally {
            DbUtil.close(connection);
        }

    	return result;
    }
    
    public boolean isDatabaseEmpty() {
    	DBVersion v = getDatabaseVersion();
    	return v == null;
    }
    
	/**
	 * Only a found version is cached, so on an empty database every call queries again.
	 */
	public DBVersion getDatabaseVersion() {
		if(dbVersion != null)
			return dbVersion;
		return getVersion(DBVersion.DB_VERSION);
	}

	/**
	 * With a null type the where clause is left out and the first row of any type is used. Any
	 * SQLException yields null, so a missing table reads as an empty database.
	 */
	private DBVersion getVersion(String type) {

		Connection connection = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			connection = MIRDataSource.fetchNewConnectionFromPool(ds);
			String stmt = "select MAJOR, MINOR, RELEASE from MIR_SYSTEM_VERSION ";
			if(type != null)
				stmt += "where TYPE=?";
			ps = connection.prepareStatement(stmt);
			if(type != null)
				ps.setString(1, type);
			rs = ps.executeQuery();

			if (rs.next()) {
				dbVersion = new DBVersion(rs.getInt(1), rs.getInt(2), rs.getInt(3));
				return dbVersion;
			}
		} catch (SQLException e) {
			// an unreadable version table is treated as no version
		} finally {
			DbUtil.close(rs);
			DbUtil.close(ps);
			DbUtil.close(connection);
		}
		return null;
	}

    // returns false if the database version differs from the product version
    public boolean isDatabaseInitialized() {
    	DBVersion v = getDatabaseVersion();
        if(v != null && ds.getProductVersion().equals(v)) 
        	return true;
        else
        	return false;
    }

	protected boolean executeSqlScript(String fileName, boolean doThrow) throws SQLException {
		// Returns false only on a read error; SQL errors either propagate or are counted,
		// depending on doThrow. A missing resource throws IllegalArgumentException.
		BufferedReader br = null;
		Connection connection = null;
		Statement aStatement = null;
		DBUTL.MSG_EXECUTING_SCRIPT.log( fileName );
		boolean retVal = true;
		int currentState = UNKNOWN;

		try {
			connection = MIRDataSource.fetchNewConnectionFromPool(ds);
			aStatement = connection.createStatement();

			// getClass() is the concrete subclass, so a relative fileName resolves against that
			// subclass's package.
			InputStream inputStream = this.getClass().getResourceAsStream( fileName );
			if( inputStream == null ) {
				DBUTL.ERR_CANNOT_OPEN_FILE.log( fileName );
				throw new IllegalArgumentException( DBUTL.ERR_CANNOT_OPEN_FILE.toString( fileName ) );
			}
			br = new BufferedReader( new InputStreamReader( inputStream, "UTF-8" ) );
			StringBuffer line = new StringBuffer();
			String currentLine;
			while ((currentLine = br.readLine()) != null) {
				currentState = getState(currentState, currentLine);

				if (currentState == UNKNOWN)
					continue;

				// The closing line is appended before the end check so it belongs to the statement
				// being built.
				line.append(currentLine);

				if (!isEndOfState(currentState, currentLine)) {
					line.append("\n");
					continue;
				}
				else {

					String sql = getSql(currentState, line.toString());
					// State and buffer are reset before executing, so the next statement starts
					// clean whether this one fails or not.
					currentState = UNKNOWN;

					// reset line buffer
					line.setLength(0);

					// A null or empty result from getSql means nothing to execute, for example a
					// block holding only comments.
					if (sql != null && sql.length() != 0) {
						try {
							DBUTL.MSG_EXECUTING_SQL.log(sql);
							aStatement.executeUpdate(sql);
						} 
						catch (SQLException sqe) {
							exceptionCount++;
                            if ( doThrow ) {
								DBUTL.ERR_DATABASE_EXCEPTION.log( sqe.getMessage() );
								throw sqe;
							}
							else {
								DBUTL.ERR_NON_FATAL_DATABASE_EXCEPTION.log( sqe.getMessage() );
							}
						}

						// check for warnings
						if (aStatement.getWarnings() != null) {
							exceptionCount++;
							if (doThrow) {
								DBUTL.ERR_DATABASE_EXCEPTION.log( getWarning( connection, aStatement.getWarnings() ) );
								// This exception has no message; the warning text is only in the
								// log.
								throw new SQLException();
							}
							else {
								DBUTL.ERR_NON_FATAL_DATABASE_EXCEPTION.log( getWarning( connection, aStatement.getWarnings() ) );
								// Cleared so the same warning is not reported again after the next
								// statement.
								aStatement.clearWarnings();
							}
						}
					}
				}
			}
		} catch (IOException e) {
			MIRSDK.EXCEPTION.log( e, e.getMessage() );
			retVal = false;
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			DbUtil.close(aStatement);
			DbUtil.close(connection);
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					// we should not care about this now
				}
			}
		}

		return retVal;
	}

    public abstract boolean delete() throws SQLException;
	
	public abstract boolean create() throws SQLException;
	
	protected abstract boolean updateDatabaseCode() throws SQLException;

	public abstract boolean isDatabaseCharSetSupported();

	public abstract void checkPrivileges() throws SQLException;

	/**
	 * Receives the previous state and the current line and returns the new state; UNKNOWN means
	 * the line is not part of a statement.
	 */
	protected abstract int getState(int oldState, String line);

	protected abstract boolean isEndOfState(int currentState, String line);

	/**
	 * Receives the buffered text, lines joined by newlines, and returns SQL to run or null or
	 * empty to skip.
	 */
	protected abstract String getSql(int currentState, String line);
	
	protected abstract String getWarning(Connection c, SQLWarning aWarning);

	/**
	 * Returns null for any other database type, so callers must check the result.
	 */
	public static DbScript createDBScript(MIRDataSource dataSource) {
		if (dataSource.getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
			return new OracleDbScript(dataSource);
		if (dataSource.getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL)
			return new PostgreSqlDbScript(dataSource);
		if (dataSource.getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER)
			return new SQLServerDbScript(dataSource);
		return null;
	}

	private DBVersion dbVersion;

	/**
	 * Version rows are written last, so if a script, the code update or a process throws, the
	 * stored version stays old. NONE_REQUIRED does nothing; NONE_EXISTS, NOT_SUPPORTED and
	 * PRODUCT_OLDER all throw.
	 */
	public void upgrade() throws SQLException {
		DBVersion dbVersion = getDatabaseVersion();
		DBVersion mirVersion = ds.getProductVersion();
		DBVersion.UpgradeType updateType = DBVersion.getUpgradeType(dbVersion, mirVersion);

		if(updateType == DBVersion.UpgradeType.DBCODE || updateType == DBVersion.UpgradeType.SCRIPT || updateType == DBVersion.UpgradeType.PRODUCT) {
			DBUTL.MSG_DB_UPDATE_FROM.log(dbVersion.toString());

			// run any scripts that are required
			if(updateType == DBVersion.UpgradeType.SCRIPT || updateType == DBVersion.UpgradeType.PRODUCT)
				Updater.runScripts(ds, dbVersion, mirVersion);

			// run db code
			DBUTL.MSG_DB_UPDATE_CODE.log( mirVersion.toString() );
			updateDatabaseCode();

			// run any processes that are required
			if(updateType == DBVersion.UpgradeType.SCRIPT || updateType == DBVersion.UpgradeType.PRODUCT)
				Updater.runProcesses(ds, dbVersion);

			// update db version number
			updateSystemVersion( mirVersion, DBVersion.DB_VERSION );
			// The SDK row receives the version of the jar holding DbScript, which may differ from
			// the product version written above.
			updateSystemVersion( VersionInfo.loadMitiJar( DbScript.class ).getVersionNumber(), DBVersion.SDK_VERSION );
		}
		else if(updateType != DBVersion.UpgradeType.NONE_REQUIRED)
			throw new SQLException("Cannot upgrade the database");
	}

	/**
	 * Values bind in table column order: major, minor, release, type. The result is true on every
	 * normal return; a count other than one throws.
	 */
	protected boolean insertSystemVersion( VersionNumber vn, String type ) throws SQLException {
		boolean retVal = true;
		Connection connection = null;
		PreparedStatement pstmt = null;

		try {
			connection = MIRDataSource.fetchNewConnectionFromPool( ds );
			pstmt = connection.prepareStatement( "INSERT INTO mir_system_version values(?, ?, ?, ?)"  );
			pstmt.setInt( 1, vn.getMajor() );
			pstmt.setInt( 2, vn.getMinor() );
			pstmt.setInt( 3, vn.getRelease() );
			pstmt.setString( 4, type );

			// INSERT the database version
			final int updatedRows = pstmt.executeUpdate();
			if ( (updatedRows != 1) ) {
				throw new SQLException(DBUTL.ERR_UPGRADING_MULTIPLE_ROWS.getMessage( Integer.toString( updatedRows ) ) );
			}
		}
		finally {
			DbUtil.close( pstmt );
			DbUtil.close( connection );
		}

		return retVal;
	}

	/**
	 * Autocommit makes the change take effect at once. A type with no existing row updates 0 rows,
	 * which throws with "0" in the message.
	 */
	private void updateSystemVersion( VersionNumber vn, String type ) throws SQLException {
		Connection connection = null;
		PreparedStatement pstmt = null;

		try {
			connection = MIRDataSource.fetchNewConnectionFromPool( ds );
			connection.setAutoCommit( true );
			pstmt = connection.prepareStatement( "UPDATE mir_system_version" +
					" SET major=?, minor=?, release=?" +
					" WHERE type=?" );
			pstmt.setInt( 1, vn.getMajor() );
			pstmt.setInt( 2, vn.getMinor() );
			pstmt.setInt( 3, vn.getRelease() );
			pstmt.setString( 4, type );
			// UPDATE the database version
			final int updatedRows = pstmt.executeUpdate();
			if( updatedRows != 1 ) 
			{
				throw new SQLException(DBUTL.ERR_UPGRADING_MULTIPLE_ROWS.getMessage( Integer.toString( updatedRows ) ) );
			}
		}
		finally {
			DbUtil.close( pstmt );
			DbUtil.close( connection );
		}
	}
}
