/*
 * Wraps a MIRDataSource so that every SQLException passed to handle becomes a ServiceException,
 * which means handle never returns normally.
 */
package MITI.server.services.mapping.impl;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.ServiceException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class MappingDataSource extends CommonDataSource<ServiceException> {

	public MappingDataSource(MIRDataSource ds) {
		super(ds, ServiceException.class);
	}

	@Override
	public void handle(SQLException e) throws ServiceException {
		// Codes the data source classifies as fatal get the fatal-error message, and all others
		// carry the driver's own message.
		if (ds.getErrorCode(e).isFatalError()) {
			throw new ServiceException(DBErrorCodes.getFatalErrorMsg(e), e);
		} else {
			throw new ServiceException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(e.getMessage()), e);
		}
	}
}
