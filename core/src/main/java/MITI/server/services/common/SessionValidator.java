package MITI.server.services.common;

/**
 * Checks session handles against the sessions the Authentication service holds.
 */
public interface SessionValidator {
	/**
	 * Throws when the handle is not that of a live session.
	 */
	void verifySessionId(SessionHandle sessionHandle) throws AuthenticationException;

	boolean isSessionExpired(SessionHandle sessionHandle) throws AuthenticationException;
}
