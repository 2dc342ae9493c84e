/*
 * Converts SQL failures from the wrapped data source into ServiceException errors for the
 * connection service.
 */
package MITI.server.services.connection.impl;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.ServiceException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class ConnectionDataSource extends CommonDataSource<ServiceException>{
	public ConnectionDataSource(MIRDataSource ds){super(ds, ServiceException.class);}

	public void handle (SQLException e) throws ServiceException{
		// Always throws: fatal error codes get the shared fatal message, others embed the driver's
		// message, and both keep the SQLException as cause.
		if (ds.getErrorCode(e).isFatalError())
			throw new ServiceException(DBErrorCodes.getFatalErrorMsg(e), e);
		else
			throw new ServiceException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(e.getMessage()), e);
	}
}
