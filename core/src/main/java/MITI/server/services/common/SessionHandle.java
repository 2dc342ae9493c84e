package MITI.server.services.common;

import java.io.Serializable;

/**
 * The handle of a session, given by the Authentication service at login and passed to every
 * service call: the session id, the user and the key that verifies the handle.
 */
public class SessionHandle implements Serializable {
	private static final long serialVersionUID = 1L;

	private int sessionId;
	private int parentSessionId;
	private int userId;
	private String userName;
	private String userFullName;
	private String verificationKey;
	private boolean namedLicense;
	private boolean thirdPartyUser;

	public SessionHandle() {
	}

	public int getSessionId() {
		return sessionId;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * The session that started this one, 0 when there is none.
	 */
	public int getParentSessionId() {
		return parentSessionId;
	}

	public void setParentSessionId(int parentSessionId) {
		this.parentSessionId = parentSessionId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserFullName() {
		return userFullName;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}

	public String getVerificationKey() {
		return verificationKey;
	}

	public void setVerificationKey(String verificationKey) {
		this.verificationKey = verificationKey;
	}

	public boolean isNamedLicense() {
		return namedLicense;
	}

	public void setNamedLicense(boolean namedLicense) {
		this.namedLicense = namedLicense;
	}

	public boolean isThirdPartyUser() {
		return thirdPartyUser;
	}

	public void setThirdPartyUser(boolean thirdPartyUser) {
		this.thirdPartyUser = thirdPartyUser;
	}

	/**
	 * Handles are the same session when their session ids are equal.
	 */
	@Override
	public boolean equals(Object o) {
		return (o instanceof SessionHandle) && ((SessionHandle) o).sessionId == sessionId;
	}

	@Override
	public int hashCode() {
		return sessionId;
	}

	@Override
	public String toString() {
		return "sessionId=" + sessionId + " userId=" + userId + (userName != null ? " userName=" + userName : "");
	}
}
