package MITI.server.services.common;

/**
 * A service call failed for a reason other than the caller's session, rights or licence.
 */
public class ServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
