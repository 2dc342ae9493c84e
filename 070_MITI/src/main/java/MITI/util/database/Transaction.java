package MITI.util.database;

import MITI.MIRException;
import MITI.messages.MIRDbUtil.DBUTL;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;
import java.util.Set;
import java.util.TreeSet;

/**
 * A transaction is used to wrap a DB operation in a nice little object.<br>
 * <p/>
 * For example, to execute a transaction that returns an instance of the domain object with
 * a specific id simply extend this class and implement the {@link #run(MIRConnection)} method,
 * as follows:
 * <pre>
 * MetaObjectIdentifier modelId = ...;
 * ObjectIdentifier objectId = ...;
 * <p/>
 * Obj obj = new Transaction<Obj>() {
 *
 * protected Obj run(MIRConnection db) throws SQLException {
 * Couple it with a query that returns a Obj like:
 * this.executeStatement(new Query<Obj>() {
 * protected String getSql() {
 * return "SELECT TABLE_NAME\n" +
 * "FROM ALL_TABLES\n" +
 * "WHERE ( TABLE_NAME = ?) \n" +
 * "AND ( OWNER = ?)";
 * }
 * <p/>
 * protected RowDef getRowDefinition() {
 * return Table.TABLE_ROW_DEF;
 * }
 * <p/>
 * protected void bindParameters() throws SQLException {
 * this.addParameter(objectId.getMetaName());
 * this.addParameter(modelId.getMetaName());
 * }
 * <p/>
 * protected Obj processRow(Row row) {
 * return Obj.fromRow(row);
 * }
 * });
 * }
 * }.execute(MIRDataSource.connect(modelId));
 * </pre> 
 *
 */
public abstract class Transaction<T>
{
    /**
     * The default number of attempts to retry in spite of a recoverable deadlock violation
     * <i>Value:</i> {@value}
     */
    public static final int MAX_RETRY_ATTEMPTS = 5;

    // seconds to wait before retrying after a deadlock
    private static final int SLEEP_INTERVAL_BETWEEN_RETRY = 10;

    
    /**
     * Set only by runNested; when non-null, recorded ids are passed up to the parent, because only
     * the root transaction commits.
     */
    private Transaction<?> parent;  // Used for nested transactions
    private MIRConnection db;
    /**
     * Both sets stay null until the first id is recorded, so the post-commit callbacks are skipped
     * when nothing was recorded. Being TreeSets, they collapse duplicate ids.
     */
    private Set<ObjectIdentifier> modelIds;
    private Set<ObjectIdentifier> objectIds;
    
    /**
     * -1 means retry without limit, for both connection failures and retry-class errors. Any other
     * value makes a connection failure throw at once.
     */
    private int maxRetryAttempts = MAX_RETRY_ATTEMPTS;
    
    public Transaction()
    {}
    
    public Transaction(int maxRetryAttempts)
    {
        this.maxRetryAttempts = maxRetryAttempts;
    }

    /**
     * Execute a Statement (call) or Query which is part of this transaction.<br>
     * The SQL statement will be executed with the same connection as the enclosing transaction.
     *
     * @param statement The Statement or Query instance to execute.
     * @throws SQLException If the Query  fails.
     */
    protected void executeStatement(Statement<?> statement) throws SQLException
    {
        statement.execute(db);
    }

    protected MIRConnection getConnection()
    {
        return db;
    }
    
    /**
     * Method that warps a set of statements that it is to be run atomically.<br>
     * <p/>
     * This method is called when the Transaction is actually executed, i.e. via the {@link #execute(MIRDataSource)} method.
     * The connection state management and retry logic is performed around this call.
     * <br/>
     * <b>Note:</b> Subclasses must implement this method.
     *
     * @param db The connection.
     * @return The result.
     * @throws SQLException If the statements fails.
     */
    protected abstract T run(MIRConnection db)
		    throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException;

    /**
     * Run a child transaction, sharing the connection of the parent transaction.<br/>
     * The connection state and retry logic will <b>NOT</b> be managed, only the parent
     * transaction manages this.
     *
     * @param parent The parent transaction.
     * @return The result.
     * @throws SQLException If the statements fails.
     */
    protected T runNested(Transaction<?> parent)
    	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException
    {
        this.parent = parent;
        // The parent's connection is reused as is: this transaction never commits, rolls back or
        // closes it. This must be called from inside the parent's run, while parent.db is set.
        db = parent.db;
        return run(db);
    }

    /**
     * Execute this transaction (and any child).<br>
     * If maxRetryAttempts is -1 this will retry connecting indefinitely in case of connection failures;
     * deadlock kind of failures are retried up to maxRetryAttempts times before throwing a final exception.
     *
     * @param source The original data source.
     * @return The result.
     * @throws SQLException      If the statements fails.
     * @throws MaxRetryException If we exceeded the retry limit.
     * @throws Exception On unhandled exception
     */
    protected T execute(MIRDataSource source)
    	throws SQLException, MaxRetryException, Exception
    {
        // Counts retry-class errors over the whole execute. Unlike connFailedRetries, it is never
        // reset.
        int nRetrys = 0;
        
        // keep track of unbroken connection failed attempts
        // the number is reset whenever we get a connection
        int connFailedRetries = 0;
        
        T result;

        //noinspection InfiniteLoopStatement
        for (;;)
        {
            try
            {
                try
                {
                    db = source.getConnection();
                    connFailedRetries = 0;    // got a connection so reset the counter                    
                    
                    // Autocommit is off, so everything run does is committed together or rolled
                    // back in the catch below.
                    db.setAutoCommit(false);
                    result = run(db);
                    db.commit();

                    // after we commit successfully then update the last modification time, if needed
                    if (modelIds != null)
                    {
                        // Runs on its own thread after the commit, so execute does not wait for
                        // it. Its failures never reach the caller. A TransactionCallback must be
                        // registered.
                        new Thread(new Runnable() {
                            @Override
                            public void run()
                            {
                                TransactionCallback.get().updateLastModificationTime(modelIds);
                            }
                        }).start();
                    }
                    
                    // after a successful commit also update the search index, if any
                    if (objectIds != null) {
                        // Unlike the modification time, this runs on the caller's thread before
                        // the result is returned.
                        TransactionCallback.get().updateSearch(objectIds);
                    }
                    return result;
                }
                catch (SQLConnectionException sqlce)
		{
                    connFailedRetries++;
                    
                    if (maxRetryAttempts == -1) 
                    {  
                    	// Integer division gives 30s for attempts 1 to 4, 60s for 5 to 9 and 90s
                    	// from 10.
                    	sleep(30 * (1 + connFailedRetries/5)); // sleep at least 30 secs and +30 secs every 5 attempts                                                               
                    }
                    else
                    {
                        // With a finite limit, connection failures get no retry at all.
                        throw sqlce;
                    }
                }
                catch (Exception e) 
                {
                   // Rolls back before the error is classified, so a retry starts from a clean
                   // state. This catch must stay after the SQLConnectionException catch.
                   DbUtil.rollback(db);

                   // if it's an exception that allows a retry
                   // then handle it, otherwise, rethrow
                   DBErrorCodes dbErrorCode = source.getErrorCode(e);
                  
                   if (dbErrorCode != null && dbErrorCode.isRetryError()) 
                   {
                	   // With the default limit of 5, the fifth retry-class failure throws, so run
                	   // executes at most 5 times. A limit of 0 or 1 throws on the first failure.
                	   nRetrys++;
                	   					
                	   // if max retry attempts is set to -1 then handle deadlock retry requests transparently, i.e. always retry
                	   // otherwise, keep track of how many times we tried to retry and throw report the error if hit the retry limit                   	   
                	   if (maxRetryAttempts != -1 && nRetrys >= maxRetryAttempts)
                	   {
                		   DBUTL.ERR_DB_EXCEPTION_RETRY_FAILED.log(e, Integer.toString(maxRetryAttempts), e.getMessage());
                		   // rethrow to be handled by the caller
                		   throw new MaxRetryException(e.getMessage(), e);   
                	   }
                	   else
                	   {
                		   // log a trace message and retry again
                		   DBUTL.MSG_DB_RETRY_EXCEPTION.log(e, e.getMessage(), Integer.toString(nRetrys));
                	   }                	   
                	   
                	   // A deadlock keeps the connection and waits 10s. Other retry errors drop it
                	   // first, so the next loop gets a fresh connection from the source.
                	   if (dbErrorCode == DBErrorCodes.DEADLOCK)
                	   {
                		   // in case of Deadlock wait for a few seconds
                		   sleep(SLEEP_INTERVAL_BETWEEN_RETRY);
                	   }
                	   else
                	   {
                		   // for all non-deadlock errors, close the connection
                		   // forcing a new connection to be created in the next iteration
                		   db.drop(); 
                	   }
                
                	// retry using a different connection
                   } else { 
                	   	throw e; // rethrow
                   }
                }
            }
            finally
            {
                // Runs on every exit, including the successful return and each retry pass. Nulling
                // db keeps the next pass or getConnection from seeing a closed connection.
                DbUtil.close(db);
                db = null;
            }
        }
    }

    private void sleep(int sec)
    {
	    try
	    {
		    // Interruption is swallowed, so the wait can end early. Thread.sleep clears the
		    // interrupt status when it throws.
		    Thread.sleep(sec * 1000);
	    }
	    catch (InterruptedException ignore) 
	    {}
    }

    /**
     * Ids recorded anywhere in a nested chain end up in the root's set and are sent only after the
     * root commits.
     */
    protected void updateLastModificationTime(ObjectIdentifier objId)
    {
        if (parent != null) {
            // nested transactions doesn't commit on their own (they have a parent)
            // instead we pass the ids on to the root transaction to be updated upon commit
            parent.updateLastModificationTime(objId);
        }
        else
        {
            if (modelIds == null) {
                // keep track of all ids to minimize number of connections needed
                modelIds = new TreeSet<ObjectIdentifier>();
            }
            modelIds.add(objId);
        }
    }
    
    /**
     * Same routing as updateLastModificationTime: only the root collects ids, and sends them after
     * its commit.
     */
    protected void updateSearch(ObjectIdentifier objId)
    {
        if (parent != null) {
            // nested transactions doesn't commit on their own (they have a parent)
            // instead we pass the ids on to the root transaction to be updated upon commit
            parent.updateSearch(objId);
        }
        else
        {
            if (objectIds == null) {
                // keep track of all ids in case the search index would want to be updated
                objectIds = new TreeSet<ObjectIdentifier>();
            }
            objectIds.add(objId);
        }
    }
    
}
