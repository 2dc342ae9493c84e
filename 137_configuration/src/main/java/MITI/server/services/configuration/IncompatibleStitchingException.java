/*
 * ServiceException subclass that adds no state; its two constructors forward the message and
 * optional cause.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.ServiceException;

public class IncompatibleStitchingException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public IncompatibleStitchingException(String message) {
		super(message);
	}

	public IncompatibleStitchingException(String message, Throwable cause) {
		super(message, cause);
	}

}
