/*
 * Adapts a MIRDataSource for the search service so that every SQL failure it handles surfaces as a
 * ServiceException that keeps the SQLException as its cause.
 */
package MITI.server.services.search.impl.database;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.ServiceException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class SearchDataSource extends CommonDataSource<ServiceException>
{
	public SearchDataSource(MIRDataSource ds)
	{
		super(ds, ServiceException.class);
	}

	@Override
	protected void handle(SQLException e) throws ServiceException
	{
		// Fatal database errors get the fatal-error message; all other errors get the generic SQL
		// exception message built from the driver's text.
		if (ds.getErrorCode(e).isFatalError())
		{
			throw new ServiceException(DBErrorCodes.getFatalErrorMsg(e), e);
		}
		else
		{
			throw new ServiceException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(e.getMessage()), e);
		}
	}

}
