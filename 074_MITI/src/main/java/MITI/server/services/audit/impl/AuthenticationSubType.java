/*
 * Authentication sub-types, each with a readable description. Their ordinals are stored as the
 * sub-type of authentication events and read back by position, so the order of the constants must
 * stay fixed.
 */
package MITI.server.services.audit.impl;

public enum AuthenticationSubType
{
	USER_LOGIN_NAMED_LICENSE("User logged in using a named license"),
	USER_LOGIN_FLOATING_LICENSE("User logged in using a floating license"),
	USER_LOGIN_FAILURE("User failed to login"),
	USER_LOGOUT("User logged out"),
	USER_SESSION_EXPIRED("User session expired"),
	USER_LOGIN_LICENSE_FAILURE("Floating licenses are not available");

	private String desc;
	
	private AuthenticationSubType(String desc)
	{
		this.desc = desc;
	}
	
	public String getDescription()
	{
		return desc;
	}
}
