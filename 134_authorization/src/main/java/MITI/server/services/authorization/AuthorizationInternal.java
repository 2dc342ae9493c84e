/*
 * Extends the authorization contract with further abstract operations for internal use. These
 * cover a bulk map of group membership, steward assignment by class, testing a session against a
 * collection of groups, LDAP and external user creation, and moving or deleting entities. Like the
 * inherited operations, each takes a SessionHandle first and declares both exception types.
 */
package MITI.server.services.authorization;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Additional authorization operations for internal use.
 */
public abstract class AuthorizationInternal extends Authorization
{
	/**
	 * Returns the whole mapping as one Map from an ObjectIdentifier to a Set of them. A caller can
	 * then resolve many ids from one result instead of making a listUsersInGroup or
	 * listUserGroupsByUser call per id.
	 */
	public abstract Map<ObjectIdentifier,Set<ObjectIdentifier>> getUserGroups(SessionHandle session) throws AuthenticationException, AuthorizationException;
	public abstract void setStewards(SessionHandle session, ObjectIdentifier classId, ObjectIdentifier[] userGroupIds) throws AuthenticationException, AuthorizationException;
	public abstract ObjectIdentifier[] getStewardObjects(SessionHandle session, ObjectIdentifier userGroupId) throws AuthenticationException, AuthorizationException;
	/**
	 * Accepts any Collection of group ids, so callers can pass a Set or a List without converting
	 * it to an array first.
	 */
	public abstract boolean isUserGroupSession(SessionHandle session, Collection<ObjectIdentifier> userGroupIds) throws AuthenticationException, AuthorizationException;
	
	public abstract void updateLDAPUsers(SessionHandle session, boolean append) throws AuthenticationException, AuthorizationException;
	public abstract User createExternalUser(SessionHandle session, String source, String username, String fullName, String email, String description, boolean namedUser, boolean isUserGroup) throws AuthenticationException, AuthorizationException;
	
	public abstract void move(SessionHandle session, ObjectIdentifier folderId, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException;
	public abstract void delete(SessionHandle session, Collection<ObjectIdentifier> entityIds) throws AuthenticationException, AuthorizationException;
}
