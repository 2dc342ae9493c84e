package MITI.server.services.common;

/**
 * The user of a login already has a session.
 */
public class LoggedInAlreadyAuthenticationException extends AuthenticationException {
	private static final long serialVersionUID = 1L;

	public LoggedInAlreadyAuthenticationException(String message) {
		super(message);
	}

	public LoggedInAlreadyAuthenticationException(String message, Throwable cause) {
		super(message, cause);
	}
}
