package MITI.server.services.log.impl.database;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.log.LogException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBConnectInfo;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Datasource over the application database. Intercepts SQL exceptions and
 * rethrows them as LogExceptions.
 */
public class LogDataSource extends CommonDataSource<LogException>
{
	public LogDataSource(MIRDataSource ds)
	{
		super(ds, LogException.class);
	}

	
	/**
	 * DB-specific translation of SQLException into operation specific exception (e.g. LogException)
	 * 
	 * @throws LogException always, wrapping the given SQLException
	 */
	public void handle(SQLException e) throws LogException
	{
		// Fatal database errors get their own message and every other SQLException gets the
		// generic SQL error text. Both branches throw, so callers can rely on handle never
		// returning normally.
		if (ds.getErrorCode(e).isFatalError()) throw new LogException(DBErrorCodes.getFatalErrorMsg(e), e);
		throw new LogException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(e.getMessage()), e);
	}

	public DBConnectInfo getConnectInfo()
	{
		return ds.getConnectInfo();
	}

	@Override
	public boolean isRetryException(Throwable e) 
	{
		// Retry is decided only by the error code the wrapped datasource maps the throwable to.
		return ds.getErrorCode(e).isRetryError();
	}
	
	
}
