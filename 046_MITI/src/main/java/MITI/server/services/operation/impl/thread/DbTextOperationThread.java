/*
 * Deletes rows from the mir_text table whose time is older than a given date, as a background
 * operation on the repository root. The constructor stores the cutoff and the operation service's
 * data source. execute opens a fresh auto-commit connection, runs one parameterized DELETE and
 * closes the statement and connection in a finally block. The connection is held in a field while
 * the statement runs so that setAbortRequested can drop it mid-statement.
 */
package MITI.server.services.operation.impl.thread;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.operation.impl.OperationDataSource;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.server.services.repository.Repository;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

public class DbTextOperationThread extends ServerOperationThread {
    private Services services = null;
    private Calendar date = null;
    private OperationDataSource ds = null;
    private MIRConnection db = null;

    public DbTextOperationThread(final Services services, Calendar purgeDate)
            throws ServiceException
    {
        super((OperationImpl) services.getOperation(), "Purge old urls", Repository.ROOT);
        this.services  = services;
        this.date = purgeDate;
        this.ds = ((MITI.server.services.operation.impl.OperationImpl) services.getOperation()).getDataSource();
    }

    @Override
    protected boolean execute()
            throws AuthenticationException, ServiceException, AuthorizationException
    {
        SessionHandle handle = getOperationSession();
        this.services.getAuthorization().isApplicationAdmin(handle);

        PreparedStatement stmt = null;
        try
        {
            db = ds.getNewConnection();
            db.setAutoCommit(true);
            stmt = db.prepareStatement("DELETE FROM mir_text WHERE time < ?");
            // The Calendar is converted to a JDBC Timestamp through its epoch milliseconds, so
            // rows are compared against the calendar's exact instant.
            stmt.setTimestamp(1, new Timestamp(date.getTimeInMillis()));
        
            return stmt.execute();
           
        } catch (SQLException e)
        {
           // An SQL error is expected once an abort has dropped the connection, so the error goes
           // to the data source's handler only when no abort was requested; in either case the
           // method then returns false.
           if (!isAbortRequested())
           {
            ds.handle(e);
           }
        } finally
        {
            DbUtil.close(stmt);
            DbUtil.close(db);
            // Clearing the field after closing keeps a later abort from dropping a connection that
            // is already closed.
            db = null;
        }
        return false;
    }
    
    @Override
    public void setAbortRequested(boolean flag)
    {
       super.setAbortRequested(flag);
       
        // Drop the db connection
       if (db != null)
       {
          db.drop();
       }
    }

}
