package MITI.server.services.operation;

import MITI.server.services.common.ServiceException;

/**
 * Declared by listRunningOperations and abortOperation. A ServiceException handler will also catch
 * it.
 */
public class OperationIsntRunningException extends ServiceException {
	private static final long serialVersionUID = 1L; 

	/**
	 * Creates the operation isnt running exception.
	 *
	 * @param message the message
	 */
	public OperationIsntRunningException(String message) {
		super(message);
	}
	
	/**
	 * Creates the operation isnt running exception.
	 *
	 * @param message the message
	 * @param throwable the throwable
	 */
	public OperationIsntRunningException(String message, Throwable throwable) {
		super(message, throwable);
	}


}
