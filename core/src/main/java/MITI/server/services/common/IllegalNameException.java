package MITI.server.services.common;

/**
 * A name given to a service call is not allowed (empty, or already taken).
 */
public class IllegalNameException extends ServiceException {
	private static final long serialVersionUID = 1L;

	public IllegalNameException(String message) {
		super(message);
	}

	public IllegalNameException(String message, Throwable cause) {
		super(message, cause);
	}
}
