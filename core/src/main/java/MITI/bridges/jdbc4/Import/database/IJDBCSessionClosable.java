package MITI.bridges.jdbc4.Import.database;

import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Closes the results and statements of a JDBC session, ignoring a failure to close.
 */
public interface IJDBCSessionClosable
{
	void close(ResultSet rs);

	void close(Statement stmt);
}
