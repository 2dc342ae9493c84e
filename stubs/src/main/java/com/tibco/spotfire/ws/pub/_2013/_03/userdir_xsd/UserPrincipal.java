package com.tibco.spotfire.ws.pub._2013._03.userdir_xsd;

/**
 * Stands in for the user of the Spotfire Server's user directory as the library web service
 * (the vendor's generated client type) describes the creator or modifier of an item.
 */
public class UserPrincipal
{
	private final String displayName;

	public UserPrincipal(String displayName)
	{
		this.displayName = displayName;
	}

	public String getDisplayName()
	{
		return displayName;
	}
}
