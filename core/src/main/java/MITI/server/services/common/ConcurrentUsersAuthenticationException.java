package MITI.server.services.common;

/**
 * A login would pass the number of concurrent users that the licence allows.
 */
public class ConcurrentUsersAuthenticationException extends AuthenticationException {
	private static final long serialVersionUID = 1L;

	public ConcurrentUsersAuthenticationException(String message) {
		super(message);
	}

	public ConcurrentUsersAuthenticationException(String message, Throwable cause) {
		super(message, cause);
	}
}
