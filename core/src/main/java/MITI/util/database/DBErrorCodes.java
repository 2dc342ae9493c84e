package MITI.util.database;

import MITI.messages.MIRDbUtil.DBUTL;

import java.sql.SQLException;

/**
 * Kinds of database errors, as a DBErrorCodeProvider sorts the codes of its database.
 */
public enum DBErrorCodes
{
	DUPLICATE_VALUE,
	FATAL_ERROR,
	RETRY_ERROR,
	DEADLOCK,
	UNKNOWN;

	public boolean isFatalError()
	{
		return this == FATAL_ERROR;
	}

	/**
	 * A deadlock is retried as well: the transaction is run again.
	 */
	public boolean isRetryError()
	{
		return this == RETRY_ERROR || this == DEADLOCK;
	}

	/**
	 * The message of a fatal error: the vendor code (or the SQL state when the driver gives no
	 * vendor code) and the driver's message.
	 */
	public static String getFatalErrorMsg(SQLException e)
	{
		String code = e.getErrorCode() != 0 || e.getSQLState() == null ? Integer.toString(e.getErrorCode()) : e.getSQLState();
		return DBUTL.ERR_FATAL_DB_ERROR.getMessage(code, e.getMessage());
	}
}
