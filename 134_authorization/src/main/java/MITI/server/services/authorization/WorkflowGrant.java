/*
 * Pairs one WorkflowRole with direct and inherited user groups, each kept in a TreeMap keyed by
 * grantee id. The getters therefore return arrays in id order, and a repeated id replaces the
 * earlier grantee. Unlike SecurityGrant, it offers no membership test and skips null grantees on
 * every add, including adds made through the set methods.
 */
package MITI.server.services.authorization;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.TreeMap;

/**
 * The user groups holding a workflow role, directly or inherited.
 */
public class WorkflowGrant
{
	private WorkflowRole role;
	private TreeMap<ObjectIdentifier,Grantee> userGroups = new TreeMap<ObjectIdentifier,Grantee>();
	private TreeMap<ObjectIdentifier,Grantee> inheritedUserGroups = new TreeMap<ObjectIdentifier,Grantee>();
	
	public WorkflowGrant()
	{
	}
	
	public WorkflowGrant(WorkflowRole value)
	{
		role = value;
	}
	
	public WorkflowRole getRole()
	{
		return role;
	}
	
	public void setRole(WorkflowRole value)
	{
		role = value;
	}
	
	/**
	 * Null grantees are dropped. For example, setUserGroups with {a, null, b} stores only a and b.
	 */
	public void addUserGroup(Grantee value)
	{
		if (value != null)
		{
			userGroups.put(value.getId(), value);
		}
	}
	
	public Grantee[] getUserGroups()
	{
		return userGroups.values().toArray(new Grantee[userGroups.size()]);
	}
	
	/**
	 * Clears the direct set first. A null array leaves it empty, and the inherited set is not
	 * touched.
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
		if (value != null)
		{
			inheritedUserGroups.put(value.getId(), value);
		}
	}
	
	public Grantee[] getInheritedUserGroups()
	{
		return inheritedUserGroups.values().toArray(new Grantee[inheritedUserGroups.size()]);
	}
	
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
}
