/*
 * Pairs one SecurityRole with two sets of user groups: those that hold the role directly and those
 * that hold it by inheritance. Each set is a TreeMap keyed by grantee id, so adding a grantee
 * whose id is already present replaces the earlier entry, and the getters return arrays in id
 * order. contains reports whether a user group is covered by either set, and it treats a viewer
 * grant with no groups as open to all.
 */
package MITI.server.services.authorization;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.TreeMap;

/**
 * The user groups holding a security role, directly or inherited.
 */
public class SecurityGrant
{
	private SecurityRole role;
	/**
	 * Keys come from Grantee.getId. A TreeMap under natural ordering throws on a null key, so a
	 * grantee without an id cannot be stored.
	 */
	private TreeMap<ObjectIdentifier,Grantee> userGroups = new TreeMap<ObjectIdentifier,Grantee>();
	private TreeMap<ObjectIdentifier,Grantee> inheritedUserGroups = new TreeMap<ObjectIdentifier,Grantee>();
	
	public SecurityGrant()
	{
	}
	
	public SecurityGrant(SecurityRole value)
	{
		role = value;
	}
	
	public SecurityRole getRole()
	{
		return role;
	}
	
	public void setRole(SecurityRole value)
	{
		role = value;
	}
	
	/**
	 * value must not be null, because its id is read before the entry is inserted.
	 */
	public void addUserGroup(Grantee value)
	{
		userGroups.put(value.getId(), value);
	}
	
	public boolean containsUserGroup(ObjectIdentifier userGroupId)
	{
		return userGroups.containsKey(userGroupId);
	}
	
	public Grantee[] getUserGroups()
	{
		return userGroups.values().toArray(new Grantee[userGroups.size()]);
	}
	
	/**
	 * Replaces the whole direct set. A null array leaves the set empty.
	 */
	public void setUserGroups(Grantee[] values)
	{
		userGroups.clear();
		
		if (values != null)
		{
			for (Grantee value : values)
			{
				addUserGroup(value);
			}
		}
	}
	
	public void addInheritedUserGroup(Grantee value)
	{
		inheritedUserGroups.put(value.getId(), value);
	}
	
	public boolean containsInheritedUserGroup(ObjectIdentifier userGroupId)
	{
		return inheritedUserGroups.containsKey(userGroupId);
	}
	
	public Grantee[] getInheritedUserGroups()
	{
		return inheritedUserGroups.values().toArray(new Grantee[inheritedUserGroups.size()]);
	}
	
	/**
	 * Replaces the whole inherited set independently of the direct one. A null array leaves it
	 * empty.
	 */
	public void setInheritedUserGroups(Grantee[] values)
	{
		inheritedUserGroups.clear();
		
		if (values != null)
		{
			for (Grantee value : values)
			{
				addInheritedUserGroup(value);
			}
		}
	}
	
	/**
	 * role must be set before calling, since its id is read first. For example, a viewer grant
	 * with both sets empty returns true for any id, while an editor grant with empty sets returns
	 * false.
	 */
	public boolean contains(ObjectIdentifier userGroupId)
	{
		// A viewer grant without any user groups applies to everyone
		if (role.getId() == Authorization.VIEWER_SECURITY_ROLE && userGroups.isEmpty() && inheritedUserGroups.isEmpty())
		{
			return true;
		}

		return userGroups.containsKey(userGroupId) || inheritedUserGroups.containsKey(userGroupId);
	}
}
