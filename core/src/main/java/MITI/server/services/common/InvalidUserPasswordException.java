package MITI.server.services.common;

/**
 * The user name or password of a login is wrong.
 */
public class InvalidUserPasswordException extends AuthenticationException {
	private static final long serialVersionUID = 1L;

	public InvalidUserPasswordException(String message) {
		super(message);
	}

	public InvalidUserPasswordException(String message, Throwable cause) {
		super(message, cause);
	}
}
