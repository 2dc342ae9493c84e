package MITI.util.database;

import java.sql.SQLException;

/**
 * A transaction failed with a retry error as many times as it was allowed to run. The last error
 * is the cause.
 */
public class MaxRetryException extends SQLException
{
	private static final long serialVersionUID = 1L;

	public MaxRetryException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
