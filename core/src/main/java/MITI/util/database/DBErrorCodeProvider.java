package MITI.util.database;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sorts the error codes of one database into DBErrorCodes.
 *
 * @param <T> the type of the database's own error code (vendor number or SQL state)
 */
public abstract class DBErrorCodeProvider<T>
{
	private final Map<T, DBErrorCodes> codes = new HashMap<T, DBErrorCodes>();

	protected void addErrorCodes(DBErrorCodes type, T[] errorCodes)
	{
		for (T code : errorCodes)
		{
			codes.put(code, type);
		}
	}

	/**
	 * @return the database's own code of the exception
	 */
	protected abstract T getErrorCode(SQLException e);

	/**
	 * @return the kind of the exception's code, UNKNOWN for a code of no listed kind
	 */
	public DBErrorCodes getDBErrorCode(SQLException e)
	{
		T code = getErrorCode(e);
		DBErrorCodes type = code != null ? codes.get(code) : null;
		return type != null ? type : DBErrorCodes.UNKNOWN;
	}
}
