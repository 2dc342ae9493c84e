package MITI.server.services.common;

/**
 * The named user of a login already has a session.
 */
public class NamedUserLoggedInAlreadyAuthenticationException extends LoggedInAlreadyAuthenticationException {
	private static final long serialVersionUID = 1L;

	public NamedUserLoggedInAlreadyAuthenticationException(String message) {
		super(message);
	}

	public NamedUserLoggedInAlreadyAuthenticationException(String message, Throwable cause) {
		super(message, cause);
	}
}
