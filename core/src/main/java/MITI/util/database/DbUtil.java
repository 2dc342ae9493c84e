package MITI.util.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Closing and rolling back that never throws, for finally blocks. Each takes null.
 */
public class DbUtil
{
	public static void close(ResultSet rs)
	{
		if (rs != null)
		{
			try
			{
				rs.close();
			}
			catch (SQLException e)
			{
				// nothing left to do with it
			}
		}
	}

	public static void close(java.sql.Statement stmt)
	{
		if (stmt != null)
		{
			try
			{
				stmt.close();
			}
			catch (SQLException e)
			{
				// nothing left to do with it
			}
		}
	}

	/**
	 * A pooled connection goes back to its pool.
	 */
	public static void close(Connection connection)
	{
		if (connection != null)
		{
			try
			{
				connection.close();
			}
			catch (SQLException e)
			{
				// nothing left to do with it
			}
		}
	}

	public static void rollback(Connection connection)
	{
		if (connection != null)
		{
			try
			{
				if (!connection.isClosed() && !connection.getAutoCommit())
					connection.rollback();
			}
			catch (SQLException e)
			{
				// the connection is dropped or given back next
			}
		}
	}
}
