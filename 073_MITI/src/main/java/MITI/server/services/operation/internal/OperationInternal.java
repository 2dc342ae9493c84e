package MITI.server.services.operation.internal;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.operation.Operation;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.ScriptDefinition;

import java.io.IOException;
import java.util.Set;

/**
 * Operation base class.
 */
public abstract class OperationInternal
  extends Operation 
{
  /**
   * Start an operation.
   *
   * @param sessionHandle session handle
   * @param operationThread reference to the Thread that will execute the operation
   * @return session id assigned to the new operation
   * @throws ServiceException if unable to start operation
   * @throws {@link AuthenticationException} See general documentation for security exceptions.
   */
  public abstract int startOperation(SessionHandle sessionHandle, OperationThread operationThread) throws ServiceException, AuthenticationException;
  
  
  /**
   * Returns a list of all the scripts.
   *
   * @param objectType use script list, restricted by this object type
   * @param eventType use script list, restricted by this event type
   * @return Returns a list of all the scripts
   * @throws IOException if scripts can't be read
   */  
  public abstract Set<ScriptDefinition> getScriptList(short objectType, String eventType) throws IOException;  


  /**
   * Stops tracking this operation.
   * 
   * <p>This is an internal call used by the operation thread to remove itself from the
   * list of running operations once it has finished.</p>
   *
   * @param sessionId Id of the session to stop tracking
   */  
  public abstract void stopTrackingOperation(int sessionId);


  /**
   * Execute a script.
   * 
   * <p>Scripts can be called to run in the context of a session handle.</p>
   *
   * @param sessionHandle session handle
   * @param script reference to the script to execute
   * @param parameters Extra parameters to pass into the script
   * @return the status of the operation
   * @throws ServiceException if the operation can not be executed
   * @throws {@link AuthenticationException} See general documentation for security exceptions.
   */
  public abstract boolean executeScript(SessionHandle sessionHandle, ScriptDefinition script, OperationParameters parameters)
    throws ServiceException, AuthenticationException;
}
