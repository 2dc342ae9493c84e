package MITI.server.services.operation.internal;

import MITI.messages.MIROperation.OPERI;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.util.log.LogContext;

/**
 * Support for operation threads.
 */
public abstract class OperationThread
  extends Thread
{
  /** Reference to the operations class. */
  private OperationInternal operation = null; 
  /** Reference to the authentication service. */  
  private Authentication authentication = null;
  /** Reference to the logging service. */   
  private Log log = null;
  /** Name of the operation. */  
  private String operationName = null;
  /** Session associated with the client/user making the call. */
  private SessionHandle userSession = null;
  /** Session associated with the operation. */
  private SessionHandle operationSession = null;
  /** Reference to the operation object.  */
  private ObjectIdentifier operationObjectId = null;
  /** Request an abort of the operation. */
  private boolean isAbortRequested = false;


  /**
   * Creates a new OperationThread object.
   *
   * @param operation operation object to be used
   * @param authentication authentication service
   * @param log logging service
   * @param operationName name of the operation
   * @param operationObjectId reference to the operation object
   */
  protected OperationThread(OperationInternal operation, Authentication authentication, Log log,
                           String operationName, ObjectIdentifier operationObjectId)
  {
    // userSession and operationSession are not set here. operationSession must be set through
    // setOperationSession before start(), because run() reads its session id throughout.
    this.operation = operation;
    this.authentication = authentication;
    this.log = log;
    this.operationName = operationName;
    this.operationObjectId = operationObjectId;
  }


  /**
   * Function that will be called to perform the main work of the operation.
   * @return status returned by the operation.  TRUE will be converted into a
   * status of ok, or FALSE into a status of error.
   * @throws AuthenticationException See general documentation for security exceptions.
   * @throws AuthorizationException if the operation is not authorized
   * @throws ServiceException if the operation fails
   */
  protected abstract boolean execute() throws AuthenticationException,
                                              AuthorizationException,
                                              ServiceException;


  /**
   * Operation thread main routine.
   * 
   * <p>Performs a generic wrap around the operation thread.</p>
   * 
   * <p>Sets up the operationSession, sends log messages, sets the operation
   * status, calls the operation execute() and finalises all the logs.</p>
   */  
  @Override
  public void run()
  {
    // Set the thread name
    this.setName(this.operationName);
    
    // The outer finally makes sure the log flush and stopTrackingOperation run however the
    // operation ends, including after an unexpected Throwable.
    try  
    {
      // Associate log output with the operation session.
      LogContext.getLogContext().setSessionId(operationSession);
    
      // Log the start of the operation.
      OPERI.MSG_STARTED_OPERATION.log(this.operationName);
      
      // Update the status of the operation (1 = in progress).
      try
      {
        this.authentication.updateOperationStatus(this.operationSession, this.operationSession.getSessionId(), (short) 1);

        // Starts as false, so if execute() throws, the finally block records status 2 (error)
        // before the exception reaches the catches below.
        boolean executeStatus = false;
        try
        {
          // Call the operations execute().
          executeStatus = this.execute();
          
          // Update the status of the operation.
          if (this.isAbortRequested)
          {
            // Abort is only checked after execute() returns. To stop early, execute() must poll
            // isAbortRequested() itself.
            OPERI.MSG_OPERATION_ABORTED.log();
            // Setting 2 here stops the finally block from overwriting it with 3, even when
            // execute() returned true.
            this.authentication.updateOperationStatus(this.operationSession, this.operationSession.getSessionId(), 
                                                       (short) 2);
          }
          else
          {
            OPERI.MSG_OPERATION_COMPLETED.log();
          }
        }
        finally
        {
          try
          {
            // The status may already have been set while the script was running (i.e. operation aborted).
            // Don't change the status if it is already error (2) or ok (3).
            short currentStatus = this.authentication.getOperationStatus(this.operationSession, this.operationSession.getSessionId());
            // Only status 1, or any other value that is not final, is replaced. A status of 2 or 3
            // set while the script ran is kept.
            if ( (currentStatus != 2) && 
                 (currentStatus != 3))
            {
              this.authentication.updateOperationStatus(this.operationSession, this.operationSession.getSessionId(), 
                                                         (executeStatus) ? (short) 3 : (short) 2);
            }
          }
          catch (AuthenticationException ex)
          {
            // A failure to read or set the final status is only logged. The logout below still
            // runs when execute() completed normally.
            OPERI.ERR_SCRIPT_EXIT_ERROR.log(ex, ex.getMessage());
          }
        }
        
        // Logout the operation.
        this.authentication.logout(this.operationSession);
      }
      catch (AuthorizationException | AuthenticationException |
             ServiceException ex)
      {
        // These catches are reached when execute() or a status update throws. In that case the
        // logout of the operation session is skipped.
        OPERI.ERR_OPERATION_STARTING.log(ex, ex.getMessage());
      }
      // Catch all
      catch (Throwable ex)
      {
        // This catches runtime exceptions and Errors from execute() as well. They are reported as
        // a failed operation and then passed to logCriticalError.
        OPERI.ERR_OPERATION_FAILED.log();
        this.logCriticalError(ex);
      }
    }
    finally
    {
      // Flushing has its own try, so a flush failure cannot stop the thread from being removed
      // from the tracked operations in the inner finally.
      try
      {
        this.log.flush();
      }
      catch (AuthenticationException | LogException ex)
      {
        OPERI.ERR_SCRIPT_EXIT_ERROR.log(ex, ex.getMessage());
      }
      finally
      {
        // Remove the (now completed) operation Thread from the list of operation threads.
        this.operation.stopTrackingOperation(this.operationSession.getSessionId());
      }
    }
  }


  /**
   * Called after an OPERI.ERR_OPERATION_FAILED message when an unexpected Throwable occurred.
   * 
   * @param error throwable to log
   */  
  protected abstract void logCriticalError(Throwable error);
  

  /**
   * Returns true if an abort has been requested.
   * Note: It is up to the implementer of the operation to act on this request.
   * @return true if an abort has been requested
   */  
  public boolean isAbortRequested()
  {
    return this.isAbortRequested;
  }


  /**
   * Sets the abort requested flag.
   * Note: It is up to the implementer of the operation to act on this request.
   * @param isAbortRequested true to cause an abort
   */  
  public void setAbortRequested(boolean isAbortRequested)
  {
    this.isAbortRequested = isAbortRequested;
  }  

  
  /**
   * Returns reference to the operation object.
   * @return reference to the operation object
   */  
  public ObjectIdentifier getOperationObjectId()
  {
    return this.operationObjectId;
  }


  /**
   * Reference to the operation object to set.
   * @param operationObjectId reference to the operation object
   */  
  public void setOperationObjectId(ObjectIdentifier operationObjectId)
  {
    this.operationObjectId = operationObjectId;
  }


  /**
   * Returns the key for the calling user session.
   * @return key for the calling user session
   */  
  public SessionHandle getUserSession()
  {
    return this.userSession;
  }


  /**
   * Sets the key for the calling user session.
   * @param userSession session handle
   */  
  public void setUserSession(SessionHandle userSession)
  {
    this.userSession = userSession;
  }


  /**
   * Returns the key for the operations session.
   * @return key for the operations session
   */  
  public SessionHandle getOperationSession()
  {
    return this.operationSession;
  }


  /**
   * Sets the key for the operations session.
   * @param operationSession session handle
   */  
  public void setOperationSession(SessionHandle operationSession)
  {
    this.operationSession = operationSession;
  }


  /**
   * Returns the name of the operation.
   * @return name of the operation
   */  
  public String getOperationName()
  {
    return this.operationName;
  }
  
  
  /**
   * Returns the operation type string.
   * 
   * <p>Defaults to the operation name. Can be overridden in derived classes
   * if required.</p>
   * 
   * @return operation type string
   */  
  public String getOperationType()
  {
    return this.operationName;
  }


  /**
   * Returns the OperationInternal class associated with the operation.
   * @return OperationInternal class
   */  
  public OperationInternal getOperation()
  {
    return this.operation;
  }  
}
