/*
 * Extends Grantee with user-only details, flags and a set of custom attribute values. Both
 * constructors fix the inherited type to 176, so even a copy of a source whose type was changed
 * reports 176. The custom attribute values are kept in a TreeSet ordered by
 * CustomAttributeValue.ByName, which fixes both their order and what counts as a duplicate.
 */
package MITI.server.services.authorization;

import MITI.server.services.common.external.CustomAttributeValue;

import java.util.TreeSet;

/**
 * A user that roles can be granted to.
 */
public class User extends Grantee
{
	private String fullName     = "";
	private String distinguishedName = "";
	
	private boolean isNativeUser;
	private boolean isNamedUser;
	private boolean isLocked;
	
	/**
	 * Values that compare equal under ByName count as one. TreeSet.add ignores a later equal value
	 * instead of replacing the first one.
	 */
	private TreeSet<CustomAttributeValue> values = new TreeSet<CustomAttributeValue>(CustomAttributeValue.ByName);
	
	public User()
	{
		// object type of a user (login)
		setType(176);
	}
	
	public User(User value)
	{
		super(value);
		
		// The type is set again after super(value) has copied the source's type, so the copy's
		// type is 176 whatever the source held.
		setType(176);
		
		fullName     = value.fullName;
		distinguishedName = value.distinguishedName;
		
		isNativeUser = value.isNativeUser;
		isNamedUser  = value.isNamedUser;
		isLocked     = value.isLocked;
	}
	
	public String getFullName()
	{
		return fullName;
	}
	
	public void setFullName(String value)
	{
		fullName = value == null ? "" : value;
	}
	
	/**
	 * For example, the name admin with the full name Site Administrator gives "admin (Site
	 * Administrator)". With an empty full name the result is just "admin".
	 */
	public String getDisplayName()
	{
		return getName() + (!fullName.isEmpty() ? " (" + fullName + ")" : "");
	}
	
	public String getDistinguishedName()
	{
		return distinguishedName;
	}
	
	public void setDistinguishedName(String value)
	{
		distinguishedName = value == null ? "" : value;
	}
	
	public boolean isNativeUser()
	{
		return isNativeUser;
	}
	
	public void setNativeUser(boolean value)
	{
		isNativeUser = value;
	}

	public boolean isNamedUser()
	{
		return isNamedUser;
	}
	
	public void setNamedUser(boolean value)
	{
		isNamedUser = value;
	}
	
	public boolean isLocked()
	{
		return isLocked;
	}
	
	public void setLocked(boolean value)
	{
		isLocked = value;
	}
	
	public void addCustomAttributeValue(CustomAttributeValue value)
	{
		values.add(value);
	}
	
	/**
	 * Returns a new array in ByName order. Changing the array does not change the set.
	 */
	public CustomAttributeValue[] getValues()
	{
		return values.toArray(new CustomAttributeValue[values.size()]);
	}
	
	/**
	 * Clears the set before adding. A null array leaves it empty, and of several values equal
	 * under ByName only the first one is kept.
	 */
	public void setValues(CustomAttributeValue[] values)
	{
		this.values.clear();
		
		if (values != null)
		{
			for (CustomAttributeValue value : values)
			{
				addCustomAttributeValue(value);
			}
		}
	}
}
