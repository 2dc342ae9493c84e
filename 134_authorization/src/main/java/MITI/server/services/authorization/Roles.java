/*
 * Keeps the fixed catalogue of security and workflow roles in two static TreeMaps, filled once by
 * the static initializer and keyed by the Authorization constants. Callers check an int id with
 * isValidSecurityRole or isValidWorkflowRole, fetch one role, or list all of them. Every role
 * returned is a new object built from the stored role's fields, so callers never receive the
 * stored instances. Because the maps are TreeMaps, the lists come back in ascending id order.
 */
package MITI.server.services.authorization;

import MITI.license.info.FeatureCode;

import java.util.ArrayList;
import java.util.TreeMap;

public class Roles
{
	/**
	 * Both maps are only read after class initialization. Java completes class initialization
	 * before any thread can call the static methods, so concurrent reads need no locking.
	 */
	private static TreeMap<Integer,SecurityRole> securityRoles = new TreeMap<Integer,SecurityRole>();
	private static TreeMap<Integer,WorkflowRole> workflowRoles;
	
	static
	{
		// Each security role carries the id of the licence feature it depends on. Data Viewer and
		// Data Manager use the data sampling and profiling feature, and the other four use
		// security management.
		securityRoles.put(Authorization.VIEWER_SECURITY_ROLE,           new SecurityRole(Authorization.VIEWER_SECURITY_ROLE,           "Viewer",           FeatureCode.SECURITY_MANAGEMENT.getId()));
		securityRoles.put(Authorization.EDITOR_SECURITY_ROLE,           new SecurityRole(Authorization.EDITOR_SECURITY_ROLE,           "Editor",           FeatureCode.SECURITY_MANAGEMENT.getId()));
		securityRoles.put(Authorization.MANAGER_SECURITY_ROLE,          new SecurityRole(Authorization.MANAGER_SECURITY_ROLE,          "Manager",          FeatureCode.SECURITY_MANAGEMENT.getId()));
		securityRoles.put(Authorization.DATA_VIEWER_SECURITY_ROLE,      new SecurityRole(Authorization.DATA_VIEWER_SECURITY_ROLE,      "Data Viewer",      FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId()));
		securityRoles.put(Authorization.DATA_MANAGER_SECURITY_ROLE,     new SecurityRole(Authorization.DATA_MANAGER_SECURITY_ROLE,     "Data Manager",     FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId()));
		securityRoles.put(Authorization.SECURITY_MANAGER_SECURITY_ROLE, new SecurityRole(Authorization.SECURITY_MANAGER_SECURITY_ROLE, "Security Manager", FeatureCode.SECURITY_MANAGEMENT.getId()));
		
		// Workflow roles carry only an id and a display name, with no licence feature.
		workflowRoles = new TreeMap<Integer,WorkflowRole>();
		workflowRoles.put(Authorization.REVIEWER_WORKFLOW_ROLE,  new WorkflowRole(Authorization.REVIEWER_WORKFLOW_ROLE,  "Reviewer"));
		workflowRoles.put(Authorization.EDITOR_WORKFLOW_ROLE,    new WorkflowRole(Authorization.EDITOR_WORKFLOW_ROLE,    "Editor"));
		workflowRoles.put(Authorization.APPROVER_WORKFLOW_ROLE,  new WorkflowRole(Authorization.APPROVER_WORKFLOW_ROLE,  "Approver"));
		workflowRoles.put(Authorization.PUBLISHER_WORKFLOW_ROLE, new WorkflowRole(Authorization.PUBLISHER_WORKFLOW_ROLE, "Publisher"));
	}
	
	public static boolean isValidSecurityRole(int roleId)
	{
		return securityRoles.containsKey(roleId);
	}
	
	/**
	 * Returns null for an id not in the table. For example, getSecurityRole(4) gives a new Data
	 * Viewer role with id 4, while getSecurityRole(11) gives null because 11 is a workflow id.
	 */
	public static SecurityRole getSecurityRole(int roleId)
	{
		SecurityRole role = securityRoles.get(roleId);
		
		return role != null ? new SecurityRole(role.getId(), role.getDisplayName(), role.getLicense()) : null;
	}
	
	/**
	 * The result holds six new roles with ids 1 to 6, in that order.
	 */
	public static SecurityRole[] listSecurityRoles()
	{
		ArrayList<SecurityRole> roles = new ArrayList<SecurityRole>();
		
		for (SecurityRole role : securityRoles.values())
		{
			roles.add(new SecurityRole(role.getId(), role.getDisplayName(), role.getLicense()));
		}
		
		return roles.toArray(new SecurityRole[roles.size()]);
	}
	
	public static boolean isValidWorkflowRole(int roleId)
	{
		return workflowRoles.containsKey(roleId);
	}
	
	/**
	 * Returns null for an unknown id. For example, getWorkflowRole(3) gives null because 3 exists
	 * only as a security role id.
	 */
	public static WorkflowRole getWorkflowRole(int roleId)
	{
		WorkflowRole role = workflowRoles.get(roleId);
		
		return role != null ? new WorkflowRole(role.getId(), role.getDisplayName()) : null;
	}
	
	/**
	 * The result holds four new roles with ids 11 to 14, in ascending order.
	 */
	public static WorkflowRole[] listWorkflowRoles()
	{
		ArrayList<WorkflowRole> roles = new ArrayList<WorkflowRole>();
		
		for (WorkflowRole role : workflowRoles.values())
		{
			roles.add(new WorkflowRole(role.getId(), role.getDisplayName()));
		}
		
		return roles.toArray(new WorkflowRole[roles.size()]);
	}
}
