package MITI.server.services.authentication.impl;

import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * ThirdPartyUser - This class is to keep track of information about user who  have been 
 * 					authenticated by a third party.
 * 
 */

public class ThirdPartyUser {
	/**
	 * Plain holder with public fields. The arrays are stored as passed, not copied.
	 */
	public String userName;
	public String userFullName;
	public String userDescription;
	public String userEmail;
	public ObjectIdentifier[] roleIds;
	public String distinguishedName;
	public AttributeValue[] requestAttributes;
	
	public ThirdPartyUser (String userName, String userFullName, String userDescription,  String userEmail, ObjectIdentifier[] roleIds, String distinguishedName, AttributeValue[] requestAttributes) {
		this.userName = userName;
		this.userFullName = userFullName;
		this.userDescription = userDescription;
		this.userEmail = userEmail;
		this.roleIds = roleIds;
		this.distinguishedName = distinguishedName;
		this.requestAttributes = requestAttributes;
	}
}
