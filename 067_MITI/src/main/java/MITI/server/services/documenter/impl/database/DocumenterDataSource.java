/*
 * Adapts a MIRDataSource for the documenter service by turning every SQLException passed to handle
 * into a ServiceException, the exception type given to CommonDataSource.
 */
package MITI.server.services.documenter.impl.database;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.ServiceException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Data source for the documenter service.
 */
public class DocumenterDataSource extends CommonDataSource<ServiceException> {

    public DocumenterDataSource(MIRDataSource ds) {
        super(ds, ServiceException.class);
    }

    @Override
    public void handle(SQLException e) throws ServiceException {
        // Both branches throw and keep the SQLException as the cause; only the message differs,
        // with fatal error codes taking their text from DBErrorCodes.
        if (ds.getErrorCode(e).isFatalError()) {
            throw new ServiceException(DBErrorCodes.getFatalErrorMsg(e), e);
        }
        else {
            throw new ServiceException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(e.getMessage()),e);
        }
    }
}
