package MITI.server.services.operation;

import MITI.server.services.common.ServiceException;

/**
 * Declared by most Operation start methods. Being a ServiceException, any ServiceException handler
 * also catches it.
 */
public class OperationIsAlreadyRunningException extends ServiceException { 
	private static final long serialVersionUID = 1L; 

	/**
	 * Creates the operation is already running exception.
	 *
	 * @param message the message
	 */
	public OperationIsAlreadyRunningException(String message) {
		super(message);
	}
	
	/**
	 * Creates the operation is already running exception.
	 *
	 * @param message the message
	 * @param throwable the throwable
	 */
	public OperationIsAlreadyRunningException(String message, Throwable throwable) {
		super(message, throwable);
	}


}
