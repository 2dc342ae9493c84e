/*
 * Turns a SQLException from the glossary service's database calls into a ServiceException that
 * keeps the original exception as its cause.
 */
package MITI.server.services.glossary.impl.database;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.ServiceException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Glossary Data Source.
 *
 */
public class GlossaryDataSource extends CommonDataSource<ServiceException>
{
    public GlossaryDataSource(MIRDataSource ds)
    {
        super(ds, ServiceException.class);
    }

    @Override
    public void handle(SQLException e) throws ServiceException
    {
        // The data source's error code picks the message. A fatal code gets the shared fatal-error
        // text, and any other failure gets the generic SQL error message built from the driver's
        // message text.
        if (ds.getErrorCode(e).isFatalError())
        {
            throw new ServiceException(DBErrorCodes.getFatalErrorMsg(e), e);
        }
        throw new ServiceException(SVRUTL.ERR_SQL_EXCEPTION.getMessage(e.getMessage()), e);
    }

}
