/*
 * Declares the authorization service as an abstract class: int role constants plus abstract
 * operations over users, user groups, grantees, stewards, permission checks and role grants. Every
 * operation takes a SessionHandle as its first argument and declares both AuthenticationException
 * and AuthorizationException, so callers must handle both on each call. Roles travel as plain int
 * ids. The constants below are the keys Roles uses to build its security and workflow role tables,
 * and SecurityGrant.contains compares against VIEWER_SECURITY_ROLE. Results come back as arrays of
 * the value types User, UserGroup, Grantee, SecurityRole, SecurityGrant, WorkflowRole and
 * WorkflowGrant, and AuthorizationInternal adds further operations on top.
 */
package MITI.server.services.authorization;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The authorization service manages users, user groups, stewards and the granting of security and workflow roles.
 */
public abstract class Authorization
{
	/**
	 * Security role ids run from 1 to 6. A new security role needs both a constant here and an
	 * entry in the Roles table; without that entry, Roles.isValidSecurityRole reports it invalid
	 * and Roles.getSecurityRole returns null for it.
	 */
	public static final int VIEWER_SECURITY_ROLE           =  1;
	public static final int EDITOR_SECURITY_ROLE           =  2;
	public static final int MANAGER_SECURITY_ROLE          =  3;
	public static final int DATA_VIEWER_SECURITY_ROLE      =  4;
	public static final int DATA_MANAGER_SECURITY_ROLE     =  5;
	public static final int SECURITY_MANAGER_SECURITY_ROLE =  6;
	
	/**
	 * Workflow role ids run from 11 to 14, so no workflow id equals a security id and an int alone
	 * tells which table it belongs to. Roles keeps these in a TreeMap, so listWorkflowRoles
	 * returns them in this ascending order.
	 */
	public static final int REVIEWER_WORKFLOW_ROLE         = 11;
	public static final int EDITOR_WORKFLOW_ROLE           = 12;
	public static final int APPROVER_WORKFLOW_ROLE         = 13;
	public static final int PUBLISHER_WORKFLOW_ROLE        = 14;
	
	/**
	 * createUser returns the new User. deleteUser and updateUser address the user by
	 * ObjectIdentifier and return nothing, and updateUser applies a whole array of AttributeValue
	 * entries in one call.
	 */
	public abstract User[] listUsers(SessionHandle session, boolean ldapOnly) throws AuthenticationException, AuthorizationException;
	public abstract User createUser(SessionHandle session, String domain, String name, String fullName, String email, String description, String password, boolean ldapUser, boolean namedUser) throws AuthenticationException, AuthorizationException;
	public abstract void deleteUser(SessionHandle session, ObjectIdentifier userId, ObjectIdentifier transferId) throws AuthenticationException, AuthorizationException;
	public abstract void updateUser(SessionHandle session, ObjectIdentifier userId, AttributeValue[] values) throws AuthenticationException, AuthorizationException;
	
	/**
	 * Group management mirrors the user methods: creation returns the new UserGroup, while
	 * deletion, update and the default configuration setter address the group by its
	 * ObjectIdentifier.
	 */
	public abstract UserGroup[] listUserGroups(SessionHandle session) throws AuthenticationException, AuthorizationException;
	public abstract UserGroup createUserGroup(SessionHandle session, String name, String description, String email, boolean userGroup, boolean security) throws AuthenticationException, AuthorizationException;
	public abstract void deleteUserGroup(SessionHandle session, ObjectIdentifier groupId) throws AuthenticationException, AuthorizationException;
	public abstract void updateUserGroup(SessionHandle session, ObjectIdentifier groupId, AttributeValue[] values) throws AuthenticationException, AuthorizationException;
	public abstract void setUserGroupDefaultConfiguration(SessionHandle session, ObjectIdentifier groupId, ObjectIdentifier configId) throws AuthenticationException, AuthorizationException;
	
	/**
	 * Membership can be read in both directions, the users of a group or the groups of a user, and
	 * is changed one user and group pair per call.
	 */
	public abstract User[] listUsersInGroup(SessionHandle session, ObjectIdentifier groupId) throws AuthenticationException, AuthorizationException;
	public abstract UserGroup[] listUserGroupsByUser(SessionHandle session, ObjectIdentifier userId) throws AuthenticationException, AuthorizationException;
	public abstract void addUserToGroup(SessionHandle session, ObjectIdentifier userId, ObjectIdentifier groupId) throws AuthenticationException, AuthorizationException;
	public abstract void removeUserFromGroup(SessionHandle session, ObjectIdentifier userId, ObjectIdentifier groupId) throws AuthenticationException, AuthorizationException;
	
	/**
	 * Grantee is the common base of User and UserGroup, so the Grantee arrays returned here and by
	 * the steward methods can hold either kind. The kinds can be told apart by getType, which the
	 * User and UserGroup constructors set to different values.
	 */
	public abstract Grantee[] listGrantees(SessionHandle session) throws AuthenticationException, AuthorizationException;
	public abstract Grantee getGrantee(SessionHandle session, ObjectIdentifier granteeId) throws AuthenticationException, AuthorizationException;
	
	public abstract Grantee[] listStewards(SessionHandle session) throws AuthenticationException, AuthorizationException;
	public abstract Grantee[] getStewards(SessionHandle session, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException;
	public abstract boolean isSteward(SessionHandle session, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException;
	public abstract boolean isApplicationAdmin(SessionHandle session) throws AuthenticationException, AuthorizationException;
	public abstract boolean isSecurityAdmin(SessionHandle session) throws AuthenticationException, AuthorizationException;
	/**
	 * Most checks come in a single form and an array form, such as canViewObject and
	 * canViewObjects, so a caller can test a batch of objects in one call instead of looping.
	 */
	public abstract boolean canViewObject(SessionHandle session, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException;
	public abstract boolean canViewObjects(SessionHandle session, ObjectIdentifier[] objectIds) throws AuthenticationException, AuthorizationException;
	public abstract boolean canOpenConfiguration(SessionHandle session, ObjectIdentifier configId) throws AuthenticationException, AuthorizationException;
	public abstract boolean canUpdateObject(SessionHandle session, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException;
	public abstract boolean canUpdateObjects(SessionHandle session, ObjectIdentifier[] objectIds) throws AuthenticationException, AuthorizationException;
	public abstract boolean canManageObject(SessionHandle session, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException;
	public abstract boolean canManageObjects(SessionHandle session, ObjectIdentifier[] objectIds) throws AuthenticationException, AuthorizationException;
	public abstract boolean canSecureObject(SessionHandle session, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException;
	/**
	 * The data checks list AuthorizationException before AuthenticationException. This changes
	 * nothing for callers, since the order of a throws clause has no meaning in Java.
	 */
	public abstract boolean canViewObjectData(SessionHandle session, ObjectIdentifier objectId) throws AuthorizationException, AuthenticationException;
	public abstract boolean canViewObjectsData(SessionHandle session, ObjectIdentifier[] objectIds) throws AuthorizationException, AuthenticationException;
	public abstract boolean canManageObjectData(SessionHandle session, ObjectIdentifier objectId) throws AuthorizationException, AuthenticationException;
	public abstract boolean canManageObjectsData(SessionHandle session, ObjectIdentifier[] objectIds) throws AuthorizationException, AuthenticationException;
	public abstract boolean canEditCustomAttribute(SessionHandle session, CustomAttribute attribute) throws AuthenticationException, AuthorizationException;
	
	/**
	 * listSecurityGrants returns SecurityGrant values for a folder. Each grant pairs a role with
	 * the user groups holding it directly and those holding it by inheritance.
	 */
	public abstract SecurityRole[] listSecurityRoles(SessionHandle session) throws AuthenticationException, AuthorizationException;
	public abstract SecurityRole[] getSecurityRoles(SessionHandle session, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException;
	public abstract SecurityGrant[] listSecurityGrants(SessionHandle session, ObjectIdentifier folderId) throws AuthenticationException, AuthorizationException;
	public abstract Entity[] listChildrenWithGrant(SessionHandle session, ObjectIdentifier granteeId, int roleKey) throws AuthenticationException, AuthorizationException;
	/**
	 * roleId is meant to be an id that Roles.isValidSecurityRole accepts, which is 1 to 6. Only
	 * the grant takes a recurse flag, so revokeSecurityRole offers the caller no recursion choice.
	 */
	public abstract void grantSecurityRole(SessionHandle session, ObjectIdentifier granteeId, int roleId, ObjectIdentifier userGroupId, boolean recurse) throws AuthenticationException, AuthorizationException;
	public abstract void revokeSecurityRole(SessionHandle session, ObjectIdentifier granteeId, int roleId, ObjectIdentifier userGroupId) throws AuthenticationException, AuthorizationException;
	
	public abstract WorkflowRole[] listWorkflowRoles(SessionHandle session) throws AuthenticationException, AuthorizationException;
	public abstract WorkflowRole[] getWorkflowRoles(SessionHandle session, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException;
	public abstract WorkflowGrant[] listWorkflowGrants(SessionHandle session, ObjectIdentifier folderId) throws AuthenticationException, AuthorizationException;
	/**
	 * Unlike grantSecurityRole, grantWorkflowRole has no recurse flag. Its roleId is meant to be
	 * an id that Roles.isValidWorkflowRole accepts, which is 11 to 14.
	 */
	public abstract void grantWorkflowRole(SessionHandle session, ObjectIdentifier granteeId, int roleId, ObjectIdentifier userGroupId) throws AuthenticationException, AuthorizationException;
	public abstract void revokeWorkflowRole(SessionHandle session, ObjectIdentifier granteeId, int roleId, ObjectIdentifier userGroupId) throws AuthenticationException, AuthorizationException;
}
