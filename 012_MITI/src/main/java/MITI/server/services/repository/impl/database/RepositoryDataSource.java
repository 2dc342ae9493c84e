/*
 * Turns database SQLExceptions into ServiceException, choosing the message from the error code
 * that the wrapped data source assigns to the exception.
 */
package MITI.server.services.repository.impl.database;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.repository.DeleteDependenciesException;
import MITI.server.services.repository.DuplicateLabelException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Handle database specific SQL exceptions 
 */
public class RepositoryDataSource extends CommonDataSource<ServiceException> {
	public RepositoryDataSource(final MIRDataSource ds) {
		super(ds, ServiceException.class);
	}

	@Override
	public void handle(final SQLException ex) throws DeleteDependenciesException, DuplicateLabelException, IllegalNameException, ServiceException {
		// Checked in order: fatal codes first, then retry codes, and anything else falls through
		// to a generic SQL error message; every path keeps the SQLException as the cause.
		final DBErrorCodes code = ds.getErrorCode(ex); 
		if (code.isFatalError()) {
			throw new ServiceException(DBErrorCodes.getFatalErrorMsg(ex), ex);
		} else if (code.isRetryError()) { // the number of retries exhausted
			// Reaching here means the retries are used up; the count 5 is only inserted into the
			// message text.
			throw new ServiceException(DBUTL.ERR_DB_EXCEPTION_RETRY_FAILED.getMessage(Integer.toString(5), ex.getMessage()), ex);
		}
		throw new ServiceException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(ex.getMessage()), ex);
	}
}
