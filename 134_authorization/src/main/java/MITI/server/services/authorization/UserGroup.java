/*
 * Extends Grantee with a business flag and a default configuration identifier. Both constructors
 * fix the inherited type to 170, so every copy reports the group type.
 */
package MITI.server.services.authorization;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A user group that roles can be granted to.
 */
public class UserGroup extends Grantee
{
	private boolean isBusiness;
	private ObjectIdentifier defaultConfiguration;
	
	public UserGroup()
	{
		// object type of a user group
		setType(170);
	}
	
	/**
	 * The type is reset after super(value) has copied it. The default configuration identifier is
	 * shared with the source, not cloned.
	 */
	public UserGroup(UserGroup value)
	{
		super(value);
		
		setType(170);
		
		isBusiness = value.isBusiness;
		defaultConfiguration = value.defaultConfiguration;
	}
	
	public boolean isBusiness()
	{
		return isBusiness;
	}
	
	public void setBusiness(boolean value)
	{
		isBusiness = value;
	}
	
	public ObjectIdentifier getDefaultConfiguration()
	{
		return defaultConfiguration;
	}
	
	public void setDefaultConfiguration(ObjectIdentifier value)
	{
		defaultConfiguration = value;
	}
}
