/*
 * Maps SQL failures of the lineage data source to ServiceException, keeping the SQLException as
 * the cause.
 */
package MITI.server.services.lineage.database;

import MITI.messages.MIRLineageImpl.LNGTRC;
import MITI.server.services.common.ServiceException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class LineageDataSource extends CommonDataSource<ServiceException> {

	public LineageDataSource(MIRDataSource ds) {
		super(ds, ServiceException.class);
	}

	@Override
	protected void handle(SQLException ex) throws ServiceException {
		// Fatal codes get the shared fatal-error text; all others become a lineage-trace SQL error
		// with the driver's message.
		if (ds.getErrorCode(ex).isFatalError())
			throw new ServiceException(DBErrorCodes.getFatalErrorMsg(ex), ex);
		throw new ServiceException(LNGTRC.ERR_TRACE_LINEAGE_SQL_ERROR.getMessage(ex.getMessage()), ex);
	}

}
