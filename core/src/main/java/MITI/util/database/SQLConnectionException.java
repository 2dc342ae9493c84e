package MITI.util.database;

import java.sql.SQLException;

/**
 * No connection could be had from a data source: the database could not be reached or the pool
 * gave none in time.
 */
public class SQLConnectionException extends SQLException
{
	private static final long serialVersionUID = 1L;

	public SQLConnectionException(String message, Throwable cause)
	{
		super(message, cause instanceof SQLException ? ((SQLException) cause).getSQLState() : null, cause);
	}

	public SQLConnectionException(String message)
	{
		super(message);
	}
}
