/*
 * Runs scheduled database maintenance. execute first waits, polling every 5 s for up to 5 minutes,
 * until no import or link-generation operation is running; this wait can be switched off. It then
 * calls runMaintenance. runMaintenance opens a fresh autocommit connection. Unless only indices
 * are requested, it purges unreferenced models and unused data inside a time-limited
 * StatementThread. Next it runs system.maintainIndex while a separate thread merges search-index
 * deletes. Afterwards it reloads models and annotations, joins that thread and logs its outcome.
 * The connection is held in a field so that setAbortRequested can drop it and interrupt the SQL in
 * progress.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationInfo;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.OperationDataSource;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.StatementThread;
import MITI.util.log.MIRLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DbMaintenanceOperationThread extends SchedulableServerOperationThread  {
    private static final String OPER_NAME = "Run Database Maintenance";
    private static final String OPER_DESC = "Run database maintenance";
    public static final String OPER_DB_MAINTENANCE = OPER_NAME;

    /**
     * Registered for the Schedule and OnDemand triggers, with 156 as its single numeric id.
     */
    private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
            OPER_DB_MAINTENANCE,
            OPER_DESC,
            DbMaintenanceOperationThread.class.getName(),
            new short[]{156},
            new String[] { "Schedule", "OnDemand" });  

    @Override
    protected ServerScriptDefinition getDefinition()
    {
        return SCRIPT_DEFINITION;
    }



    private Services services = null;
    /**
     * When true, runMaintenance skips the purge step and goes straight to index maintenance.
     */
    private boolean buildOnlyIndices = false;
    private OperationDataSource ds;
    /**
     * Shared by runMaintenance, the anonymous StatementThread and setAbortRequested. It is
     * replaced when the purge step is cancelled.
     */
    private MIRConnection conn;
    /**
     * Defaults to true, so execute waits for blocking operations unless setWaitForImports(false)
     * is called first.
     */
    private boolean waitForImports = true;



    public DbMaintenanceOperationThread(Services services, ObjectIdentifier id, OperationParameters params) {
        super(services, OPER_DB_MAINTENANCE, id);
        this.services = services;
        // The cast requires the operation service to be an OperationImpl. The data source is read
        // once here and reused for every new connection.
        ds = ((OperationImpl)services.getOperation()).getDataSource();
    }

    /**
     * Milliseconds: 300000 ms is 5 minutes of polling before maintenance gives up.
     */
    private static long MAX_MAINTENANCE_WAIT_TIME = 300000;
    /**
     * Minutes, read from the db.maintenance.window system property with a default of 120. runFor
     * receives 120 * 60 * 1000 = 7,200,000 ms.
     */
    private static int MAX_MAINTENANCE_WINDOW = Integer.getInteger("db.maintenance.window", 120);

    /**
     * Running operations whose name exactly equals one of these entries hold back maintenance.
     */
    private static HashSet<String> OPERATIONS_TO_SKIP_MAINTENANCE = new HashSet<String>();
    static {
        OPERATIONS_TO_SKIP_MAINTENANCE.add("Import model version");
        OPERATIONS_TO_SKIP_MAINTENANCE.add("Import model version from XMI file");
        OPERATIONS_TO_SKIP_MAINTENANCE.add("Generate semantic links");
        DBUTL.MSG_DB_MAINTENANCE_SQL.getId();
    }
    

    @Override
    protected boolean execute() throws AuthenticationException, ServiceException, AuthorizationException {
        // Called before any waiting, so the admin check happens even when waitForImports is false.
        services.getAuthorization().isApplicationAdmin(getOperationSession());
        if (!waitForImports) {
            return runMaintenance();
        }
        long ts = System.currentTimeMillis();
        // wait until no import or link generation is running, or give up after the wait time
        while (true) { 
            // Reset on every poll, so maintenance starts on the first poll where no listed
            // operation is running.
            boolean success = true;
            OperationInfo[] infos = services.getOperation().listRunningOperations(getOperationSession());
            // A null list is treated as nothing running.
            if (infos != null) {
                for (OperationInfo oi : infos) {
                    if (OPERATIONS_TO_SKIP_MAINTENANCE.contains(oi.getOperationName())) {
                        success = false;
                        break;
                    }
                }
            }
            if (success) {
                return runMaintenance();
            } else {
                // Timeout is only checked while something still blocks. For example, a block that
                // clears after 4 minutes still lets maintenance run.
                if (System.currentTimeMillis() - ts > MAX_MAINTENANCE_WAIT_TIME) {
                    if (infos != null) {
                        for (OperationInfo oi : infos) {
                            if (OPERATIONS_TO_SKIP_MAINTENANCE.contains(oi.getOperationName())) {
                                // Each blocking operation is reported with its name, object id and
                                // session id before the start failure is logged.
                                OPER.WRN_HARVESTING_IS_STILL_RUNNING.log(oi.getOperationName(), oi.getOperationObjectId().toString(), oi.getOperationSession().getSessionId());
                            }
                        }
                    }
                    OPER.ERR_FAILED_TO_START_DB_MAINTENANCE.log();
                    return false;
                }
                try {
                    // A 5 s pause gives about 60 polls within the 300000 ms limit.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    // An interrupted wait ends the operation with false, without running
                    // maintenance.
                    return false;
                }
            }
        }
    }

    /**
     * Captures a ServiceException from mergeDeletes so runMaintenance can read it after join.
     * Other throwables are not captured.
     */
    private class SearchIndexMaintenanceThread extends Thread {
        private ServiceException error = null;
        @Override
        public void run() {
            try {
                services.getSearch().mergeDeletes();
            } catch (ServiceException se) {
                error = se;
            }
        }
        public ServiceException getError() {
            return error;
        }
    }

    private boolean runMaintenance() throws ServiceException, AuthenticationException, AuthorizationException {
        PreparedStatement stmt = null;
        // Cleared before a new connection is opened, so setAbortRequested never drops a connection
        // left from an earlier run.
        conn = null;

        try {
            conn = ds.getNewConnection();
            // Autocommit lets each procedure call commit on its own, so work done before a cancel
            // or abort is kept.
            conn.setAutoCommit(true);

            log(DBUTL.MSG_DB_RUNNING_MAINTAINANCE);

            if (!isBuildOnlyIndices()) {
                log(DBUTL.MSG_DB_RUNNING_MAINTAINANCE_FUNCTION,"maintainTable");
                // purge unreferenced models and unused data, limited to the maintenance window
                StatementThread st = new StatementThread(this.getOperationSession()) {

                    @Override
                    public void execute() throws SQLException {
                        List<Integer> modelIds = new ArrayList<Integer>();
                        // Lists every model id other than -1 that has no mir_meta_class row under
                        // model -1 with a class_id equal to that model id.
                        String listSQL = "SELECT m.model_id FROM model_info m WHERE m.model_id != -1 AND NOT EXISTS (SELECT * FROM mir_meta_class v WHERE v.model_id = -1 AND v.class_id = m.model_id)";
                        Statement ps = conn.createStatement();
                        ResultSet rs = ps.executeQuery(listSQL);
                        while (rs.next()) {
                            modelIds.add(rs.getInt(1));
                        }
                        DbUtil.close(rs);
                        DbUtil.close(ps);

                        // One prepared call is reused for all collected ids, with the second
                        // argument fixed at 1.
                        PreparedStatement stmt = conn.prepareCall("{ call repo.deleteModel(?, 1) }");
                        int idx = 1;
                        for (int modelId : modelIds) {
                            // idx is post-incremented, so the third of ten purges logs "(3/10)".
                            log(DBUTL.MSG_DB_RUNNING_MAINTAINANCE_FUNCTION,"'Purging model with id "+modelId+" ("+idx++ +"/"+modelIds.size() + ")"); 
                            stmt.setInt(1,modelId);
                            // A timeout of 0 disables the JDBC limit; the overall limit comes from
                            // runFor.
                            stmt.setQueryTimeout(0);
                            stmt.execute();
                        }
                        DbUtil.close(stmt);
                        // On SQL Server the unused-data procedure also receives the session id.
                        // Other databases call it without arguments.
                        if (conn.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
                            stmt = conn.prepareCall("{ call repo.deleteUnused(?) }");
                            stmt.setInt(1,getOperationSession().getSessionId());
                        } else {
                            stmt = conn.prepareCall("{ call repo.deleteUnused() }");
                        }
                        stmt.setQueryTimeout(0);
                        stmt.execute();
                        DbUtil.close(stmt);
                    }
                };
                StatementThread.runFor(st, MAX_MAINTENANCE_WINDOW * 60 * 1000);
                // After a cancelled purge the connection is dropped and replaced with a fresh
                // autocommit one, so the index step starts on a new connection.
                if (st.isCancelled()) {
                    log(DBUTL.MSG_DB_COMPLETED_MAINTAINANCE_FUNCTION, "maintainTable");
                    conn.drop();
                    conn = ds.getNewConnection();
                    conn.setAutoCommit(true);
                }
                log(DBUTL.MSG_DB_COMPLETED_MAINTAINANCE_FUNCTION,"maintainTable");
            }

            OPER.MSG_SEARCH_INDEX_RUNNING_MAINTENANCE.log();
            // Started before maintainIndex, so the search-index merge runs concurrently with the
            // database index work.
            SearchIndexMaintenanceThread sit = new SearchIndexMaintenanceThread();
            sit.start();

            log(DBUTL.MSG_DB_RUNNING_MAINTAINANCE_FUNCTION, "maintainIndex");
            // The session id is the first argument; the remaining three arguments are fixed.
            stmt = conn.prepareCall("{call system.maintainIndex(?, 5, 30, 1) }");
            stmt.setInt(1,getOperationSession().getSessionId());
            stmt.setQueryTimeout(0);
            stmt.execute();
            DbUtil.close(stmt);
            log(DBUTL.MSG_DB_COMPLETED_MAINTAINANCE_FUNCTION,"maintainIndex");

            log(DBUTL.MSG_DB_MAINTAINANCE_POSTPROCESS,"reloadModels");
            ((RepositoryInternal)services.getRepository()).reloadModels();

            log(DBUTL.MSG_DB_MAINTAINANCE_POSTPROCESS,"reloadAnnotations");
            ((RepositoryInternal)services.getRepository()).reloadAnnotations();

            try {
                // Waits for the search thread. If this wait is interrupted, the error is read as
                // it stands at that moment.
                sit.join();
            } catch (InterruptedException ignore) {}
            ServiceException error = sit.getError();
            if (error == null) {
                OPER.MSG_SEARCH_INDEX_MAINTENANCE_COMPLETE.log();
            } else {
                OPER.ERR_SEARCH_INDEX_MAINTENANCE_FAILED.log(error.getMessage());
            }
            log(DBUTL.MSG_DB_MAINTAINANCE_COMPLETE);
            return true;
        } catch (SQLException ex) {
            // An SQLException after an abort is expected, because setAbortRequested drops the
            // connection. Such failures return false without being logged or passed to the data
            // source.
            if (!isAbortRequested()) {
                DBUTL.ERR_MAINTAINANCE_FAILED.log(ex.getMessage());
                ds.handle(ex);
            }
            return false;
        } finally {
            // Runs on every path, including early returns and exceptions, closing whatever
            // statement and connection are current.
            DbUtil.close(stmt);
            DbUtil.close(conn);
        }
    }

    /**
     * Both log overloads attach the repository root's model and object ids, so maintenance
     * messages are filed against the root.
     */
    private void log(DBUTL.MessageInstance msg) {
        LogEvent event = msg.generateLogEvent(null);
        event.setLogObjectModelId(Repository.ROOT.getModelId());
        event.setLogObjectId(Repository.ROOT.getObjectId());
        MIRLogger.getLogger().log(event);
    }

    private void log(DBUTL.MessageInstance_String msg, String param) {
        LogEvent event = msg.generateLogEvent(null, param);
        event.setLogObjectModelId(Repository.ROOT.getModelId());
        event.setLogObjectId(Repository.ROOT.getObjectId());
        MIRLogger.getLogger().log(event);
    }

    /**
     * Dropping the current connection makes any blocking statement on it fail, which ends
     * runMaintenance through its SQLException path.
     */
    @Override
    public void setAbortRequested(boolean abort) {
        super.setAbortRequested(abort);
        if(conn!=null) {
            conn.drop();
        }
    }

    public boolean isBuildOnlyIndices() {
        return buildOnlyIndices;
    }

    public void setBuildOnlyIndices(boolean buildIndices) {    
        this.buildOnlyIndices = buildIndices;
    }

    public void setWaitForImports(boolean waitForImports) {
        this.waitForImports = waitForImports;
    }

    @Override
    protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    }

    @Override
    protected boolean processEntity(Entity entity)
            throws AuthenticationException, AuthorizationException, ServiceException {
        return false;
    }

}
