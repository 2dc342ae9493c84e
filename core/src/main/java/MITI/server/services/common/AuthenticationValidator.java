package MITI.server.services.common;

/**
 * Gives every part of the server the session validator that the Authentication service
 * installs when it starts.
 */
public class AuthenticationValidator {
	private static volatile SessionValidator validator;

	private AuthenticationValidator() {
	}

	public static void setValidator(SessionValidator sessionValidator) {
		validator = sessionValidator;
	}

	/**
	 * Throws when the handle is not that of a live session, and when no validator is installed.
	 */
	public static void verifySessionId(SessionHandle sessionHandle) throws AuthenticationException {
		SessionValidator v = validator;
		if (v == null)
			throw new AuthenticationException("The authentication service is not started.");
		v.verifySessionId(sessionHandle);
	}

	/**
	 * Without an installed validator every session counts as expired.
	 */
	public static boolean isSessionExpired(SessionHandle sessionHandle) throws AuthenticationException {
		SessionValidator v = validator;
		return v == null || v.isSessionExpired(sessionHandle);
	}
}
