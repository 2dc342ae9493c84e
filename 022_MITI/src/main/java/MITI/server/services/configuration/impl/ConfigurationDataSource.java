/*
 * Wraps a MIRDataSource so that database errors from configuration code surface as
 * ServiceException.
 */
package MITI.server.services.configuration.impl;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.ServiceException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class ConfigurationDataSource extends CommonDataSource<ServiceException> {

    public ConfigurationDataSource(MIRDataSource delegate) {
        super(delegate, ServiceException.class);
    }

    /**
     * Every SQLException is rethrown with the original as its cause; fatal error codes get the
     * fatal-error message, all others the generic SQL error message carrying the driver's text.
     */
    @Override
    public void handle(SQLException exception) throws ServiceException {
        if (ds.getErrorCode(exception).isFatalError())
            throw new ServiceException(DBErrorCodes.getFatalErrorMsg(exception), exception);
        else
            throw new ServiceException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(exception.getMessage()), exception);
    }
}
