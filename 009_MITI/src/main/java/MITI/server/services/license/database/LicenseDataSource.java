package MITI.server.services.license.database;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.server.services.common.LicenseException;
import MITI.util.database.CommonDataSource;
import MITI.util.database.DBConnectInfo;
import MITI.util.database.DBErrorCodes;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Data source of the license service.
 */
public class LicenseDataSource extends CommonDataSource<LicenseException> {

    /** Creates License Data Source. */
    public LicenseDataSource(MIRDataSource ds) {
        super(ds, LicenseException.class);
    }

    /**
     * Handle an error. Decides based on error code if the error is fatal and throws a new exception with the message.
     * @param ex exception to handled
     * @throws LicenseException wrapped SQL exception
     */
    @Override
    protected void handle(SQLException ex) throws LicenseException {
        if (ds.getErrorCode(ex).isFatalError()) {
            throw new LicenseException(DBErrorCodes.getFatalErrorMsg(ex), ex);
        }
        else {
            throw new LicenseException(DBUTL.ERR_NON_FATAL_DATABASE_EXCEPTION.getMessage(ex.getMessage()), ex); 
        }
    }

    /**
     * Returns DBConnectInfo for the used JDBC connection
     */
    public DBConnectInfo getConnectInfo() {
        return ds.getConnectInfo();
    }

}
