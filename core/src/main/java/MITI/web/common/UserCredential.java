package MITI.web.common;

import MITI.server.services.common.SessionHandle;

/**
 * A user name together with the session its login opened.
 */
public class UserCredential {
	private final String userName;
	private final SessionHandle sessionHandle;

	public UserCredential(String userName, SessionHandle sessionHandle) {
		this.userName = userName;
		this.sessionHandle = sessionHandle;
	}
}
