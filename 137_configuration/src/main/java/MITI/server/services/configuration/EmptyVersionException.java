/*
 * Service error with message-only and message-plus-cause constructors, both handed straight to
 * ServiceException.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.ServiceException;

public class EmptyVersionException extends ServiceException {

	private static final long	serialVersionUID	= 1L;

	public EmptyVersionException(String message) {
		super(message);
	}

	public EmptyVersionException(String message, Throwable cause) {
		super(message, cause);
	}

}
