/*
 * ServiceException subclass with no extra fields; constructors forward the message and,
 * optionally, the cause.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.ServiceException;

public class LightWeightContentException extends ServiceException {

	private static final long	serialVersionUID	= 1L;

	public LightWeightContentException(String message) {
		super(message);
	}

	public LightWeightContentException(String message, Throwable cause) {
		super(message, cause);
	}

}
