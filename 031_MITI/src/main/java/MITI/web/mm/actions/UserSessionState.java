package MITI.web.mm.actions;

/**
 * One state per session check: still usable, replaced by a new login, or expired.
 */
public enum UserSessionState {
	/**
	 * The session is still valid
	 */
	VALID,

	/**
	 * The user session was kicked out (destroyed) by the server
	 * as result of the user logging in
	 */
	USER_KICKED_OUT,

	/**
	 * The user session has timed out
	 */
	TIMED_OUT;
}
