package MITI.server.services.operation;

import MITI.server.services.common.ServiceException;

/**
 * ScriptDoesNotExistException Exception class.
 * 
 * <p>Thrown when a requested script doesn't exist.</p>
 */
public class ScriptDoesNotExistException 
  extends ServiceException
{
  /** Serialization identifier */
  private static final long serialVersionUID = 1L;


  /**
   * Creates a new ScriptDoesNotExistException object.
   *
   * @param message Exception message
   */  
  public ScriptDoesNotExistException(String message)
  {
    // Use this when there is no underlying failure. The second constructor also passes the causing
    // Throwable to ServiceException.
    super(message);
  }


  /**
   * Creates a new ScriptDoesNotExistException object.
   *
   * @param message Exception message
   * @param source Throwable that caused this exception
   */  
  public ScriptDoesNotExistException(String message, Throwable source)
  {
    super(message, source);
  }
}
