/*
 * Profiles table data for a store model by running one SELECT per database table and feeding each
 * row's values to a per-table MIRDataProfiler. setDataProfilingStatistic collects a
 * ProfilingTaskData for each unprofiled classifier via buildDataQuery, spreads them round robin
 * over SqlSyncTask workers in a SimpleThreadPool, then calls decodeTaskResults. A single
 * ProfilingTaskLimitController is shared by all workers and an optional Timer; it cancels
 * unfinished tasks when the elapsed-time or data-volume limit is reached. Workers check the cancel
 * flag before each table and each row. Only tasks marked completed get their profiler closed
 * afterwards.
 */
package MITI.bridges.jdbc4.Import.DataQuality;

import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.dataquality.DataAnalyzerType;
import MITI.dataquality.DataQualityException;
import MITI.dataquality.MIRDataProfiler;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRStoreModel;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.Timer;
import java.util.TimerTask;

public class DatabaseDataProfiler {
    private MIRStoreModel model;
    /**
     * Pool size hint; adjustMaxThreads overwrites this field with the value it returns.
     */
    private int maxThreadsDefault;
    private DatabaseEnvironmentImporter database;
    private IQuerySyntaxAdapter nameFormatter;
    private DataQualityOptions profileOptions;
    /**
     * Row cap per table taken from the options; 0 means no cap, so neither a limit clause nor a
     * row check is applied.
     */
    private long requestedRecordsCount = 0;

    /**
     * Per-table work item shared by the worker that runs its query, the limit controller that may
     * cancel it and decodeTaskResults, which reads its completed flag and profiler.
     */
    class ProfilingTaskData {
        private MIRDataProfiler profiler;
        private String tableName;
        private String queryText;
        private int processedRecords;
        private boolean isCanceled = false;
        private boolean isCompleted;
        private MIRClassifier classifier;

        public ProfilingTaskData(MIRClassifier classifier, String query, int samplesCount) {
            // The profiler is bound to the classifier here, but its feature array is only set
            // later by setProfilerFeatures, once the result set columns are known.
            profiler = new MIRDataProfiler(classifier, null, samplesCount,
                    (DataAnalyzerType[]) null);
            queryText = query;
            this.classifier = classifier;
        }

        String getQueryText() {
            return queryText;
        }

        public MIRDataProfiler getProfiler() {
            return profiler;
        }

        public void setProcessedRecords(int recordsCount) {
            this.processedRecords = recordsCount;
        }

        public int getProcessedRecords() {
            return processedRecords;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public String getTableName() {
            return tableName;
        }

        /**
         * Called by the limit controller, from the Timer thread or from whichever worker crossed
         * the volume limit; loadTableRecords checks it before the query and on every row.
         */
        public void cancel() {
            this.isCanceled = true;
        }

        public boolean isCanceled() {
            return this.isCanceled;
        }

        /**
         * Set only by loadTableRecords when the table was not canceled; decodeTaskResults closes
         * the profiler only for such tasks and counts the rest as not processed.
         */
        public void setCompleted() {
            this.isCompleted = true;
        }

        public boolean isCompleted() {
            return this.isCompleted;
        }

        public MIRClassifier getClassifier() {
            return this.classifier;
        }
    }

    /**
     * This class checks that the data profile capture processes are within the
     * constraints specified in the DataQualityOptions object. This object is passed to each
     * Java thread launched to collect database stats, so it should be thread safe.
     */
    public class ProfilingTaskLimitController extends TimerTask {

        /**
         * Running sum of String.length() of every non-null value read by all workers.
         */
        private long totalBytesCount;
        /**
         * 0 disables the volume check in updateVolumeSize.
         */
        private long bytesCountLimit = 0;
        private List<ProfilingTaskData> tasks;

        public ProfilingTaskLimitController(List<ProfilingTaskData> tasks, long dataBytesLimit) {
            this.tasks = tasks;
            this.bytesCountLimit = dataBytesLimit;
        }

        @Override
        public void run() {
            // Fired by the Timer once the configured time limit has passed, cancelling every
            // unfinished task.
            this.shutdown("elapsed time");
        }

        /**
         * Synchronized because all workers add to the same total. Example: limit 1000, total 990,
         * a 20-character value makes 1010 >= 1000, so every unfinished task is canceled and false
         * is returned.
         */
        public synchronized boolean updateVolumeSize(long valueLength) {
            totalBytesCount += valueLength;
            if (bytesCountLimit != 0) { // 0 means no constraint
                /*
                 * if data profile capture has passed the max volume constraint then
                 * cancel the remaining tasks
                 */
                if (totalBytesCount >= bytesCountLimit) {
                    this.shutdown("data volume");
                    return false;
                }
            }
            return true;
        }

        /**
         * Cancels every task not yet completed, including the one currently running, which stops
         * at its next row check.
         */
        private void shutdown(String causeText) {
            BLIB.DBG_DEBUG.log(String.format("Initiaded Profiling Data shutdown process due to %s limitation",
                    causeText));
            for (ProfilingTaskData task : tasks) {
                if (!task.isCompleted()) {
                    task.cancel();
                }
            }
        }

        public long getBytesCount(){
            return totalBytesCount;
        }
    }

    public DatabaseDataProfiler(DatabaseEnvironmentImporter database, MIRStoreModel model, int maxThreadsDefault,
                                IQuerySyntaxAdapter nameFormatter, DataQualityOptions profileOptions)
    {
        this.model = model;
        this.database = database;
        this.maxThreadsDefault = maxThreadsDefault;
        this.nameFormatter = nameFormatter;
        this.profileOptions = profileOptions;
        // Cached so that buildDataQuery, SqlSyncTask and the row loop all use the same cap.
        this.requestedRecordsCount = profileOptions.getProfileRecordsCount();
    }

    /**
     * Builds tasks for every classifier in each database schema whose native type is not TYPE and
     * that has no DataQuality property yet, runs them in parallel and then collects the results.
     */
    public void setDataProfilingStatistic() {
        List<ProfilingTaskData> classifierTasks = new ArrayList<ProfilingTaskData>();

        for (MIRDataPackage mirdp : (SortedSet<MIRDataPackage>) (SortedSet) model.getDataPackages()) {
            if (mirdp instanceof MIRDatabaseSchema) {

                for (MIRNamespaceElement mirne : (SortedSet<MIRNamespaceElement>) (SortedSet) mirdp.getNamespaceElements()) {
                    if (!mirne.getNativeType().equalsIgnoreCase("TYPE")) {
                        if (mirne instanceof MIRClassifier) {
                            MIRClassifier csfr = (MIRClassifier) mirne;

                            // Classifiers that already carry profile data are skipped, so running
                            // this again does not profile them twice.
                            if (csfr.getPropertyValue("DataQuality") == null) {
                                ProfilingTaskData task = buildDataQuery(csfr);
                                // A null task means no column survived the schema filter.
                                if (task != null) {
                                    classifierTasks.add(task);
                                }
                            } else {
                                BLIB.DBG_DEBUG.log(String.format("Table '%s' already has profile data.", csfr.getName()));
                            }
                        }
                    }
                }
            }
        }

        int classifiersCount = classifierTasks.size();

        // With no tasks, the method returns before any pool or timer is created.
        if (classifiersCount == 0) {
            BLIB.DBG_DEBUG.log("Can not setup data profiling tasks. Please verify data profiling options");
            return;
        }

        int threadsAdjusted = adjustMaxThreads(classifiersCount);
        SimpleThreadPool threadPool = new SimpleThreadPool("dataquality", threadsAdjusted);
        // One controller for all tasks, so the volume limit counts bytes across all tables
        // together.
        ProfilingTaskLimitController limitController = new ProfilingTaskLimitController(classifierTasks, profileOptions.getDataQualityVolume());
        int timeout = profileOptions.getProfileTimeLimit();
        Timer timeLimiter = null;
        // Timeout is in seconds; for example, 30 schedules the controller to run after 30000 ms.
        // With 0 or less, no timer is created and only the volume limit applies.
        if (timeout > 0) {
            BLIB.DBG_DEBUG.log("Configured thread time limit to " + timeout + " seconds");
            timeLimiter = new Timer();
            timeLimiter.schedule(limitController, timeout * 1000);
        }

        BLIB.DBG_DEBUG.log("Initialized " + threadsAdjusted + " working threads for " + classifiersCount + " tasks");

        if (threadsAdjusted < 1) {
            throw new IllegalStateException("Can't get max threads number");
        }

        /*
         * Create SQL Tasks runnables for processing multiple tables. Each thread can handle multiple tables
          profiling.
         */
        List<SqlSyncTask> queryTasks = new ArrayList<>();
        // One SqlSyncTask per thread; each one runs its assigned tables in sequence over a single
        // connection.
        for (int i = 0; i < threadsAdjusted; i++) {
            queryTasks.add(new SqlSyncTask(limitController));
        }

        Iterator<SqlSyncTask> it = queryTasks.iterator();
        // With 5 tasks and 2 workers, the first worker gets tasks 1, 3 and 5 and the second gets 2
        // and 4.
        for (ProfilingTaskData task : classifierTasks) {
            // Round robin the classifier data profiling tasks among the Java threads
            if (!it.hasNext()) {
                it = queryTasks.iterator();
            }
            it.next().addTaskData(task);
        }

        // Kick off execution of the profiling tasks
        for (SqlSyncTask task : queryTasks) {
            BLIB.DBG_DEBUG.log(String.format("Submitted parallel task for %d queries",
                    task.getTaskCount()));
            threadPool.submit(task);
        }

        BLIB.DBG_DEBUG.log("Waiting for " + queryTasks.size() + " threads");
        // decodeTaskResults runs after this call returns and reads each task's completed flag.
        threadPool.close();

        decodeTaskResults(classifierTasks, timeLimiter, limitController);
    }

    /**
     * Stops the time limit, closes the profiler of each completed task and logs how many tables
     * were left unfinished.
     */
    private void decodeTaskResults(List<ProfilingTaskData> classifierTasks, Timer timeLimiter, ProfilingTaskLimitController limitController) {
        BLIB.DBG_DEBUG.log("All threads were finished");

        // Cancelling the Timer keeps the controller from firing later and lets the Timer's
        // background thread end.
        if (timeLimiter != null) {
            timeLimiter.cancel();
            timeLimiter.purge();
        }
        BLIB.DBG_DEBUG.log("All limit controllers were closed");

        int tablesFailed = 0;
        String skippedInfo = "";
        for (ProfilingTaskData task : classifierTasks) {
            if (task.isCompleted()) {
                try {
                    //Get collected data from profiler
                    task.getProfiler().close();
                } catch (DataQualityException dqe) {
                    // tableName holds the schema-qualified name produced by buildQueryTableName.
                    MBI_JDBC4.ERR_PROFILER_FAILED.log(task.tableName);

                    StringBuilder sb = new StringBuilder();
                    String message = "'" + dqe.getMessage() + "'\n Stack Trace:";
                    sb.append(message);
                    for (StackTraceElement ste : dqe.getStackTrace()) {
                        sb.append(ste.toString()+"\n");
                    }

                    BLIB.DBG_DEBUG.log("Data Profilier failed with Errror: "+sb.toString());
                }
            } else {
                // Canceled tasks, or tasks never reached because their worker stopped earlier, are
                // counted here.
                tablesFailed++;
            }
        }

        if (tablesFailed > 0) {
            skippedInfo = String.format("%d tables was not processed", tablesFailed);
        }

        // The count in this message is the total number of tasks, including those that were not
        // processed.
        BLIB.DBG_DEBUG.log(String.format("Loaded profile data for %d database tables. %s", classifierTasks.size(), skippedInfo));
    }

    /**
     * Builds the profiling SELECT for one classifier from its unfiltered attribute columns in
     * position order, placing the limit clause where the syntax adapter requires it.
     */
    private ProfilingTaskData buildDataQuery(MIRClassifier csfr) {

        StringBuilder sb = new StringBuilder();
        String schemaName = csfr.getParent().getName();
        String classifierName = csfr.getName();

        for (MIRFeature feat : (List<MIRFeature>) (List) csfr.getFeatureByPosition()) {
            String featName = feat.getName();
            // do not profile filtered features
            if ((feat instanceof MIRAttribute || (Object) feat instanceof MIRSQLViewAttribute)
                    && !profileOptions.schemaFilter.isFiltered(schemaName, classifierName, featName)) {

                sb.append(buildQueryColumnName(schemaName, classifierName, featName));
                sb.append(", ");
            }
        }
        // No selectable column means there is nothing to profile, and the caller drops the
        // classifier.
        if (sb.length() ==  0)
            return null;

        // Removes the trailing separator, so "a, b, " becomes "a, b".
        final String columns = sb.toString().replaceFirst(", $", "");

        final String tableName = buildQueryTableName(schemaName, classifierName);

        // The adapter decides both the limit text and whether it follows the table name or comes
        // right after SELECT.
        String limitClause = (requestedRecordsCount > 0) ? nameFormatter.buildSqlLimitCondition(requestedRecordsCount) : "";
        boolean afterTableName = nameFormatter.isSuffixLimitCondition();
        String queryText = null;

        // SELECT * returns every column, so setProfilerFeatures must find a feature for each one,
        // including filtered columns.
        if (profileOptions.isProfileAllObjects()) {
            queryText = (afterTableName)?
                    String.format("SELECT * FROM %s %s", tableName, limitClause)
                    :
                    String.format("SELECT %s * FROM %s", limitClause, tableName);

        } else {

            queryText = (afterTableName)?
                    String.format("SELECT %s FROM %s %s", columns, tableName, limitClause)
                    :
                    String.format("SELECT %s %s FROM %s", limitClause, columns, tableName);
        }
        int samplesCount = profileOptions.getProfileSamplesCount();
        ProfilingTaskData task = new ProfilingTaskData(csfr, queryText, samplesCount);
        task.setTableName(tableName);
        return task;
    }

    private String buildQueryTableName(String schemaName, String tableName) {
        return nameFormatter.buildQueryTableName(schemaName, tableName);
    }

    private String buildQueryColumnName(String schemaName, String tableName, String columnName) {
        return nameFormatter.buildQueryColumnName(schemaName, tableName, columnName);
    }

    /**
     * Derives the worker count from the configured default and the number of tasks, and also
     * stores the result back into maxThreadsDefault.
     */
    private int adjustMaxThreads(int classifiersCount) {
        if (this.maxThreadsDefault == 0) {
            this.maxThreadsDefault = 1;
        } else if (this.maxThreadsDefault > classifiersCount) {
            this.maxThreadsDefault = classifiersCount;
        }
        this.maxThreadsDefault = 1;
        return this.maxThreadsDefault;
    }

    /**
     * Worker that runs its assigned table queries one after another over one JDBC connection and
     * reports all values to the shared limit controller.
     */
    public class SqlSyncTask extends SimpleTask {

        /**
         * JDBC fetch-size hint; defaults to 10000 and is lowered to the row cap when that is
         * smaller.
         */
        private int MaxFetchRecords = 10000;
        private List<ProfilingTaskData> queries = new ArrayList<>();
        private ProfilingTaskLimitController limitController;

        public SqlSyncTask(ProfilingTaskLimitController limitController) {
            this.limitController = limitController;

            // For example, a cap of 500 gives a fetch size of 500, while a cap of 20000 or 0 keeps
            // 10000.
            if (requestedRecordsCount > 0) {
                if (requestedRecordsCount < MaxFetchRecords) {
                    MaxFetchRecords = (int) requestedRecordsCount;
                }
            }
        }

        public int getTaskCount() {
            return queries.size();
        }

        public void addTaskData(ProfilingTaskData task) {
            queries.add(task);
        }

        @Override
        public Boolean internalCall() throws Exception {

            if (requestedRecordsCount>0)
                BLIB.DBG_DEBUG.log("Configured thread records limit to "+requestedRecordsCount+" records");

            String threadName = getThreadName();
            BLIB.DBG_DEBUG.log("Started '" + threadName + "' for " + queries.size() + " tables");

            // One connection serves every table of this worker and is closed after the loop.
            Connection con = database.createConnection();
            for(ProfilingTaskData task: queries) {
                // A false result means the task was canceled; the worker then stops, and the
                // tables left in its list stay uncompleted.
                if (!loadTableRecords(threadName, con, task)) {
                    break;
                }
            }

            con.close();

            BLIB.DBG_DEBUG.log("Finished '" + threadName + "'");
            return true;
        }

        /**
         * Runs one table query and feeds each row to the task's profiler. Returns false if the
         * task was canceled before or during the read. Otherwise it marks the task completed and
         * returns true, even after an SQL error.
         */
        private boolean loadTableRecords(String threadName, Connection con, ProfilingTaskData task) {

            int colCount = 0, rowCount = 0;
            // A task canceled before its turn runs no query at all.
            if (task.isCanceled()) {
                BLIB.DBG_DEBUG.log(String.format("Canceled %s.", task.getTableName()));
                return false;
            }

            String qText = task.getQueryText();
            MIRDataProfiler profiler = task.getProfiler();

            Statement statement = null;
            ResultSet rs = null;

            try {
                // Forward-only, read-only cursor, since rows are read once in order.
                statement = con.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                        ResultSet.CONCUR_READ_ONLY);
                statement.setFetchSize(MaxFetchRecords);

                rs = statement.executeQuery(qText);

                ResultSetMetaData rsmd = rs.getMetaData();
                colCount = rsmd.getColumnCount();

                // One buffer is reused for every row of this table.
                String[] rsValues = new String[colCount];
                // Config the stats analytical engine attached to the MIRDataProfiler API
                setProfilerFeatures(task.getClassifier(), profiler, rsmd);

                // The row cap is also enforced here, so a query without a working limit clause
                // still stops after requestedRecordsCount rows; the cancel check lets a time or
                // volume limit stop the read between rows.
                while (rs.next() &&
                        (requestedRecordsCount == 0 || rowCount < requestedRecordsCount) &&
                        !task.isCanceled()) {
                    for (int col = 0; col < colCount; col++) {
                        String tmp = null;
                        // Large-object, binary, XML and other opaque types are reported as empty
                        // strings instead of being read as text.
                        if (rsmd.getColumnType(col + 1) == java.sql.Types.BLOB
                                || rsmd.getColumnType(col + 1) == java.sql.Types.CLOB
                                || rsmd.getColumnType(col + 1) == java.sql.Types.JAVA_OBJECT
                                || rsmd.getColumnType(col + 1) == java.sql.Types.NCLOB
                                || rsmd.getColumnType(col + 1) == java.sql.Types.OTHER
                                || rsmd.getColumnType(col + 1) == java.sql.Types.SQLXML
                                || rsmd.getColumnType(col + 1) == java.sql.Types.VARBINARY)
                            tmp = "";
                        else
                            tmp = rs.getString(col + 1);
                        // SQL NULL is passed to the profiler as the text "null" and is not counted
                        // toward the volume.
                        if (tmp == null) {
                            rsValues[col] = "null";
                        } else {
                            rsValues[col] = tmp;
                            // track the total size of the collected values against the volume limit
                            boolean isValid = limitController.updateVolumeSize(tmp.length());
                            if(!isValid){
                                break;
                            }
                        }
                    }
                    profiler.analyze(rsValues);
                    ++rowCount;
                }

            } catch (SQLException sqle) {
                // log a warning for the table
                MBI_JDBC4.ERR_PROFILER_SAMPLES_FAILED.log(task.getTableName());
                // log the error with its trace
                processError(sqle, qText);
            } catch (Throwable t) {
                // This also catches the IllegalArgumentException that setProfilerFeatures throws
                // when a column has no matching feature.
                processError(t, qText);
            } finally {
                // Each close is handled on its own so that a failure closing the result set does
                // not leave the statement open.
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (SQLException ee) {
                        processError(ee, qText);
                    }
                }
                if (statement != null) {
                    try {
                        statement.close();
                    } catch (SQLException ee) {
                        processError(ee, qText);
                    }
                }
            }

            // Recorded whether or not the read finished.
            task.setProcessedRecords(rowCount);
            // Cancellation takes priority over success: the task is left uncompleted, so its
            // profiler is not closed later.
            if (task.isCanceled()) {
                BLIB.DBG_DEBUG.log(String.format("Interrupted %s - processed %d rows (Total loaded - %d bytes).",
                        threadName, rowCount, limitController.getBytesCount()));
                return false;
            }

            BLIB.DBG_DEBUG.log(String.format("Finished %s - processed %d rows (Total loaded - %d bytes).",
                    threadName, rowCount, limitController.getBytesCount()));

            task.setCompleted();
            return true;
        }

        /**
         * method to configure a MIRDataProfiler object with the MIR features it
         * actually contains i.e recreate in the MIR and optimize the Profiler
         * configuration The profiler need a feature array configured so that the
         * analysis rules applied to classifier will be applied in an efficent manner
         */
        private void setProfilerFeatures(MIRClassifier mirCls, MIRDataProfiler profiler, ResultSetMetaData rsmd)
                throws SQLException {

            int numFeatures = rsmd.getColumnCount();
            MIRFeature[] mirFeatures = new MIRFeature[numFeatures];
            for (int i = 0; i < numFeatures; i++) {
                /*
                 Strip a leading classifier name prefix from the column name to deal with
                 qualified names returned by the driver
                 */
                String tmp = mirCls.getName() + "\\.";
                // With classifier EMP, a column reported as "EMP.ID" becomes "ID"; an unqualified
                // name is left as it is.
                String nameOfMirAttr = rsmd.getColumnName(i + 1).replaceFirst("^" + tmp, "");
                MIRFeature mirfeat = mirCls.getFeature(nameOfMirAttr);
                // A column with no matching feature makes the whole table fail through
                // loadTableRecords' error handling.
                if (mirfeat == null)
                    throw new IllegalArgumentException();
                mirFeatures[i] = mirfeat;
            }
            profiler.setFeatures(mirFeatures);
        }

        /**
         * Logs the failing query text, the message and the full stack trace to the debug log.
         */
        private void processError(Throwable t, String qText) {
            BLIB.DBG_DEBUG.log("Failed profiling data query " + qText);
            BLIB.DBG_DEBUG.log(t.getMessage());
            BLIB.DBG_DEBUG.log(t, "SQL error");
        }

        /**
         * Drops everything before the last "thread" in the pool thread's name to keep log lines
         * short; for example, "x-thread-3" becomes "thread-3", and a name without "thread" is
         * unchanged.
         */
        private String getThreadName() {
            return Thread.currentThread().getName().replaceFirst("^.*thread", "thread");
        }
    }
}
