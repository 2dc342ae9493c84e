/*
 * Wraps an MIRDataSource so that SQL failures in operation code surface as ServiceException, and
 * hands out new pooled connections from the same source.
 */
package MITI.server.services.operation.impl;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.ServiceException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class OperationDataSource extends CommonDataSource<ServiceException> {
	
	public OperationDataSource(MIRDataSource ds) {
		super(ds, ServiceException.class);
	}
	/**
	 * Always throws and keeps the SQLException as cause: fatal error codes get the fatal message,
	 * and all others get the generic SQL message built from the driver's text.
	 */
	public void handle(SQLException e) throws ServiceException {
		if (ds.getErrorCode(e).isFatalError()) {
			throw new ServiceException(DBErrorCodes.getFatalErrorMsg(e), e);
		} else {
			throw new ServiceException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(e.getMessage()), e);
		}
	}
	public MIRConnection getNewConnection() throws SQLException {
		return MIRDataSource.fetchNewConnectionFromPool(ds); 
	}
}
