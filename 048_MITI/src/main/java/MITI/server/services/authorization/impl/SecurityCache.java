/*
 * Keeps an in-memory cache of authorization data: grantees (users and groups), each user's group
 * memberships, object-to-parent links and the role grants held on each object, all loaded through
 * the AuthorizationDataSource by statement objects. The four maps are static, so every
 * SecurityCache instance reads and writes the same data. The grantees and users maps are
 * concurrent maps, while parents and grants are plain TreeMaps that are only touched inside blocks
 * synchronized on the map itself. Permission lookups walk an object's parent chain: fetchGrants
 * first caches missing parents, then fetches grants for every ancestor not yet cached, and
 * getGrants merges grants on the object itself with those inherited from its ancestors. The grant,
 * revoke, move and delete methods change only the cached maps; revokeAll also runs a RevokeAll
 * statement.
 */
package MITI.server.services.authorization.impl;

import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.Roles;
import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.authorization.SecurityRole;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.authorization.impl.database.AuthorizationDataSource;
import MITI.server.services.authorization.impl.database.statement.GetParents;
import MITI.server.services.authorization.impl.database.statement.ListGrants;
import MITI.server.services.authorization.impl.database.statement.ListUserGroups;
import MITI.server.services.authorization.impl.database.statement.ListUserGroupsUsers;
import MITI.server.services.authorization.impl.database.statement.RevokeAll;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ConcurrentSkipListSet;

public class SecurityCache {
	private static ConcurrentMap<ObjectIdentifier, Grantee> grantees = new ConcurrentSkipListMap<>(); // List of users & user groups
	/**
	 * Keys are user ids and values are the ids of their groups; addUser creates the set and the
	 * membership methods only edit sets that already exist.
	 */
	private static ConcurrentMap<ObjectIdentifier, Set<ObjectIdentifier>> users = new ConcurrentSkipListMap<>(); // Collection of all user-relationships with mapping of user -> groups
	/**
	 * Also cleared by delete and written by move; a missing key ends the ancestor walk in
	 * getParents.
	 */
	private static Map<ObjectIdentifier, ObjectIdentifier> parents = new TreeMap<>(); // Collection of all object relationships with mapping of object -> parent
	/**
	 * A key whose value is null means the object is known to have no grants; containsKey is still
	 * true, so fetchGrants does not query it again.
	 */
	private static Map<ObjectIdentifier, Map<Integer, Set<ObjectIdentifier>>> grants = new TreeMap<>(); // Collection of all granted roles with mapping of object -> role -> granted
	private AuthorizationDataSource ds = null;
	
	/**
	 * A failed initial load is ignored, leaving whatever was cached before the failure; because
	 * the maps are static, each new instance loads into the same shared maps.
	 */
	protected SecurityCache(AuthorizationDataSource ds) {
		this.ds = ds;
		try {
			fetchUsersAndGroups();
		} catch (AuthorizationException e) {
		}
	}
	
	/**
	 * Checks the id itself first, then the groups listGroups finds for it; a group id has no entry
	 * in users, so for groups only the ADMIN_USER test can succeed.
	 */
	public boolean isApplicationAdmin(ObjectIdentifier granteeId) throws AuthorizationException {
		if(Authentication.ADMIN_USER.equals(granteeId)) {
			return true;
		}
		for(UserGroup group : listGroups(granteeId)) {
			if(Authentication.ADMIN_GROUP.equals(group.getId()) || Authentication.APPLICATION_ADMIN_GROUP.equals(group.getId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same checks as isApplicationAdmin, with SECURITY_ADMIN_GROUP in place of
	 * APPLICATION_ADMIN_GROUP.
	 */
	public boolean isSecurityAdmin(ObjectIdentifier granteeId) throws AuthorizationException {
		if(Authentication.ADMIN_USER.equals(granteeId)) {
			return true;
		}
		for(UserGroup group : listGroups(granteeId)) {
			if(Authentication.ADMIN_GROUP.equals(group.getId()) || Authentication.SECURITY_ADMIN_GROUP.equals(group.getId())) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isUserGroupSession(SessionHandle handle, Collection<ObjectIdentifier> groups) {
		// The session's user id is turned into an identifier in the root model, which is how users
		// are keyed in the cache.
		ObjectIdentifier userId = new ObjectIdentifier(Repository.ROOT.getModelId(), handle.getUserId());		
		Set<ObjectIdentifier> memberOf = users.get(userId);
		// Returns false when the user is not cached, even if groups contains the user's own id.
		if(groups != null && memberOf != null) {
			return groups.contains(userId) || !Collections.disjoint(groups, memberOf);
		}
		return false;		
	}
	
	public boolean isValidGrantee(ObjectIdentifier granteeId) {
		return (granteeId != null && getGrantee(granteeId) != null);
	}

	public boolean isValidSteward(ObjectIdentifier granteeId) {
		if(granteeId != null) {
			Grantee grantee = this.getGrantee(granteeId);
			if(grantee != null) {
				return grantee.isSteward();
			}
		}
		return false;
	}
	
	public boolean isValidUser(ObjectIdentifier userId) {
		return (userId != null && getUser(userId) != null);
	}

	public boolean isValidUserGroup(ObjectIdentifier groupId) {
		return (groupId != null && getUserGroup(groupId) != null);
	}

	public Map<ObjectIdentifier, Set<ObjectIdentifier>> getUserGroups() {
		// A read-only view of the live map; the inner membership sets are not wrapped and can
		// still be changed through it.
		return Collections.unmodifiableMap(users);
	}
	
	public Grantee[] listGrantees(boolean stewardsOnly) {
		ArrayList<Grantee> list = new ArrayList<>();
		for(Grantee grantee : grantees.values()) {
			if(!stewardsOnly || grantee.isSteward()) {
				// Adds a copy from getGrantee rather than the cached instance; the order follows
				// the sorted keys of the skip-list map.
				list.add(getGrantee(grantee.getId()));
			}
		}
		return list.toArray(new Grantee[list.size()]);
	}
	
	public User[] listUsers(ObjectIdentifier groupId) {
		// The TreeSet sorts the users and drops any that compare equal.
		TreeSet<User> list = new TreeSet<>();
		for(Map.Entry<ObjectIdentifier, Set<ObjectIdentifier>> entry : users.entrySet()) {			
			User user = getUser(entry.getKey());
			if(user != null) {
				// A null groupId lists every cached user.
				if(groupId == null || entry.getValue().contains(groupId)) {
					list.add(user);
				}
			}			
		}
		return list.toArray(new User[list.size()]);
	}
	
	public UserGroup[] listGroups(ObjectIdentifier userId) {
		TreeSet<UserGroup> list = new TreeSet<>();
		// With a user id this scans that user's groups; with null it scans every grantee id, and
		// getUserGroup returning null filters out the users.
		for(ObjectIdentifier groupId : userId != null ? users.getOrDefault(userId, Collections.emptySet()) : grantees.keySet()) {
			UserGroup userGroup = getUserGroup(groupId);
			if(userGroup != null) {
				list.add(userGroup);
			}
		}
		return list.toArray(new UserGroup[list.size()]);		
	}
	
	/**
	 * Besides registering the grantee, seeds a grants entry keyed by the grantee's own id that
	 * maps every known role to a one-element immutable set holding that grantee.
	 */
	private void addGrantee(Grantee grantee) {
		grantees.put(grantee.getId(), grantee);
		synchronized(grants) {
			TreeMap<Integer, Set<ObjectIdentifier>> apiRoles= new TreeMap<>();
			SecurityRole[] roles = Roles.listSecurityRoles();
			for (SecurityRole role : roles)
			{
				apiRoles.put(role.getId(), Collections.singleton(grantee.getId()));
			}
			grants.put(grantee.getId(), apiRoles);
		}		
	}

	/**
	 * Only the grants entry keyed by this id is dropped; grants the id holds on other objects stay
	 * in those objects' sets.
	 */
	private void removeGrantee(ObjectIdentifier granteeId) {
		grantees.remove(granteeId);
		synchronized(grants) {
			grants.remove(granteeId);
		}		
	}
	
	/**
	 * replace has no effect when the id is not already cached.
	 */
	private void updateGrantee(Grantee grantee) {
		grantees.replace(grantee.getId(), grantee);
	}
	
	public void addUser(User user) {
		addGrantee(user);
		// A new user starts with an empty group set, replacing any membership cached under the
		// same id.
		users.put(user.getId(), new ConcurrentSkipListSet<>());		
	}

	public void removeUser(ObjectIdentifier userId) {
		// The membership entry is removed before the grantee itself.
		users.remove(userId);		
		removeGrantee(userId);
	}
	
	public void updateUser(User user) { 
		updateGrantee(user);
	}

	public boolean isUserInGroup(ObjectIdentifier groupId, ObjectIdentifier memberId) {
		// Tests the set stored in users under the first argument; returns false when no set exists
		// under that key.
		Set<ObjectIdentifier> group = users.get(groupId);
		if(group != null) {
			return group.contains(memberId);
		}
		else {
			return false;
		}
	}
	
	public void addUser(ObjectIdentifier groupId, ObjectIdentifier memberId) {
		// Does nothing when no set is stored under groupId, so the key must already be present.
		Set<ObjectIdentifier> group = users.get(groupId);
		if(group != null) {
			group.add(memberId);
		}		
	}
	
	public void removeUser(ObjectIdentifier groupId, ObjectIdentifier memberId) {
		Set<ObjectIdentifier> group = users.get(groupId);
		if(group != null) {
			group.remove(memberId);
		}		
	}
	
	public void addUserGroup(UserGroup group) {
		addGrantee(group);		
	}

	public void removeUserGroup(ObjectIdentifier groupId) {
		// Strips the group from every user's membership before dropping the grantee, so no user
		// keeps a reference to the removed group.
		for(Set<ObjectIdentifier> user : users.values()) {
			user.remove(groupId);
		}
		removeGrantee(groupId);
	}
	
	public void updateUserGroup(UserGroup group) {
		updateGrantee(group);
	}
	
	/**
	 * Returns an empty set for an unknown grantee. Admins first get fixed roles: an application
	 * admin gets every listed role except id 6. A security admin gets id 6, plus ids 1, 2 and 3
	 * when rootObject is itself a grantee. Then every role from getGrants that names the grantee,
	 * or for a user any of its groups, is added. For example, if user U belongs to group G and the
	 * grant for role 4 contains G, the inner loop matches G and adds role 4.
	 */
	public TreeSet<SecurityRole> getRoles(ObjectIdentifier rootObject, ObjectIdentifier grantee) throws AuthorizationException {
		TreeSet<SecurityRole> roles = new TreeSet<SecurityRole>();
		if(isValidGrantee(grantee)) {
			if(isApplicationAdmin(grantee)) {
				for(SecurityRole defaultRole : Roles.listSecurityRoles()) {
					if (defaultRole.getId() == 6) continue;
					roles.add(defaultRole);
				}
			}
			if(isSecurityAdmin(grantee)) {
				roles.add(Roles.getSecurityRole(6));
				if(grantees.containsKey(rootObject)) {
					roles.add(Roles.getSecurityRole(1));
					roles.add(Roles.getSecurityRole(2));
					roles.add(Roles.getSecurityRole(3));
				}
			}
			Set<ObjectIdentifier> user = users.get(grantee);
			for(SecurityGrant role : getGrants(rootObject).values()) {
				if(role.contains(grantee)) {
					// Grantee has role assigned
					roles.add(role.getRole());				
				}
				else if(user != null) { 
					// Grantee is a user. Check if group has role assigned
					for(ObjectIdentifier user_group : user) {
						// Test all of the users groups
						if(role.contains(user_group)) {
							roles.add(role.getRole());
							// One matching group is enough for that role, so the remaining groups
							// are not checked.
							break;
						}
					}
				}
			}
		}			
		return roles;		
	}

	public void grant(ObjectIdentifier subject, int role, ObjectIdentifier grantee) throws AuthorizationException {
		// Loading first matters: if the entry were created before the fetch, fetchGrants would see
		// the key as cached and never read the stored grants for this subject.
		loadGrants(new ObjectIdentifier[] {subject});
		synchronized(grants) {
			Map<Integer, Set<ObjectIdentifier>> objectRole = grants.get(subject);
			if(objectRole == null) {
				objectRole = new TreeMap<Integer, Set<ObjectIdentifier>>();
				grants.put(subject, objectRole);
			}
			Set<ObjectIdentifier> roleGrantee = objectRole.get(role);
			if(roleGrantee == null) {
				roleGrantee = new TreeSet<ObjectIdentifier>();
				objectRole.put(role, roleGrantee);				
			}
			roleGrantee.add(grantee);
		}
	}
	
	/**
	 * Loads first for the same reason as grant, so the removal applies to the stored grants and
	 * not to an empty placeholder.
	 */
	public void revoke(ObjectIdentifier subject, int role, ObjectIdentifier grantee) throws AuthorizationException {
		loadGrants(new ObjectIdentifier[] {subject});
		synchronized(grants) {
			Map<Integer, Set<ObjectIdentifier>> objectRole = grants.get(subject);
			if(objectRole != null) {
				Set<ObjectIdentifier> roleGrantee = objectRole.get(role);
				if(roleGrantee != null) {
					roleGrantee.remove(grantee);
					// A role left with no grantees is dropped from the object's map.
					if(roleGrantee.isEmpty()) {
						objectRole.remove(role);
					}
				}
				if(objectRole.isEmpty()) {
					// Null rather than remove keeps the key, so the object still counts as cached
					// and is not fetched again.
					grants.put(subject, null);
				}
			}
		}
	}
	
	/**
	 * Starts with an empty SecurityGrant for every listed role, built on fresh SecurityRole
	 * instances, so callers get all roles even when nothing is granted; a null rootObject returns
	 * just these.
	 */
	public Map<Integer, SecurityGrant> getGrants(ObjectIdentifier rootObject) throws AuthorizationException
	{
		TreeMap<Integer, SecurityGrant> grantMap = new TreeMap<>();
		SecurityRole[] roles = Roles.listSecurityRoles();
		for (SecurityRole role : roles)
		{
			SecurityRole rootRole = new SecurityRole(role.getId(), role.getDisplayName(), role.getLicense());
			SecurityGrant grant = new SecurityGrant(rootRole);
			grantMap.put(role.getId(), grant);
		}
		
		if(rootObject != null) {
			// First collect all objects permission may be applied to
			loadGrants(new ObjectIdentifier[] {rootObject});
			// The chain holds the mapped form of rootObject from getGrantedObject, so for an
			// object outside the root model no entry equals rootObject and every grantee is
			// recorded as inherited.
			TreeSet<ObjectIdentifier> parents = getParents(rootObject);
			
			// Now loop over all possible grants for those objects and group them together
			synchronized(grants) {
				for(ObjectIdentifier grantee : parents) {
					Map<Integer, Set<ObjectIdentifier>> grant = grants.get(grantee);
					if(grant != null) {
						for(Integer role : grant.keySet()) {
							SecurityGrant roleGrant = grantMap.get(role);
							// Roles cached for an object but absent from listSecurityRoles are
							// skipped.
							if (roleGrant != null) {
								for(ObjectIdentifier granted : grant.get(role)) {
									Grantee identity = getGrantee(granted);
									// Grantee ids that are no longer cached are skipped.
									if(identity != null) {
										if(grantee.equals(rootObject)) {
											roleGrant.addUserGroup(identity);
										}
										else {
											roleGrant.addInheritedUserGroup(identity);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return grantMap;
	}
	
	public void loadGrants(ObjectIdentifier[] objects) throws AuthorizationException {
		// A null or empty array makes no data-source call.
		if(objects != null && objects.length != 0) {
			fetchGrants(objects);
		}
	}
	
	protected User getUser(ObjectIdentifier granteeId) {		
		Grantee grantee = grantees.get(granteeId);
		// Null when the id is unknown or belongs to a group.
		return (grantee instanceof User) ? new User((User)grantee) : null; // Return a copy
	}

	protected UserGroup getUserGroup(ObjectIdentifier granteeId) {
		Grantee grantee = grantees.get(granteeId);
		return (grantee instanceof UserGroup) ? new UserGroup((UserGroup)grantee) : null; // Return a copy
	}

	/**
	 * Copies the cached entry with the constructor that matches its subtype, so a caller cannot
	 * change the cached object.
	 */
	protected Grantee getGrantee(ObjectIdentifier granteeId) {
		Grantee grantee = grantees.get(granteeId);
		if(grantee instanceof User) {
			return new User((User)grantee);
		}
		else if(grantee instanceof UserGroup) {
			return new UserGroup((UserGroup)grantee);
		}
		else {
			return (grantee != null) ? new Grantee(grantee) : null;
		}
	}

	private ObjectIdentifier getGrantedObject(ObjectIdentifier object) {
		// Objects outside the root model are mapped to the root object of their model
		if(object.getModelId() != Repository.ROOT.getModelId()) {
			// For example, an object in model 5 becomes the identifier (root model id, 5).
			object = new ObjectIdentifier(Repository.ROOT.getModelId(), object.getModelId());
		}
		return object;
	}
	
	/**
	 * Includes the mapped object itself and follows parent links until a lookup returns null. The
	 * lock is reentrant, so callers that already hold it can call this.
	 */
	private TreeSet<ObjectIdentifier> getParents(ObjectIdentifier object) {
		TreeSet<ObjectIdentifier> all = new TreeSet<ObjectIdentifier>();
		object = getGrantedObject(object);
		synchronized(parents) {
			while(object != null) {
				all.add(object);
				object = parents.get(object);		
			}
		}
		return all;		
	}
	
	/**
	 * Ids are mapped and checked under the lock, the statement runs without it, and the results
	 * are merged under the lock again.
	 */
	private void fetchParents(ObjectIdentifier[] objects) throws AuthorizationException {
		TreeSet<ObjectIdentifier> idList = new TreeSet<ObjectIdentifier>();
		synchronized(parents) {
			for(ObjectIdentifier object : objects) {
				object = getGrantedObject(object);				
				if(!parents.containsKey(object)) {
					idList.add(object);
				}
			}
		}
		if(!idList.isEmpty()) {
			GetParents parentsStatement = new GetParents(idList.toArray(new ObjectIdentifier[idList.size()]));
			ds.executeStatement(parentsStatement);
			Map<ObjectIdentifier, ObjectIdentifier> result = parentsStatement.getResults(); 
			synchronized(parents) {
				for(Map.Entry<ObjectIdentifier, ObjectIdentifier> entry : result.entrySet()) {
					// An entry added by another thread in the meantime, such as by move, wins over
					// the fetched one.
					if(!parents.containsKey(entry.getKey())) { // Keep entries that are already cached
						parents.put(entry.getKey(), entry.getValue());
					}				
				}
			} 
		}
	}
	
	private void fetchGrants(ObjectIdentifier[] objects) throws AuthorizationException {
		// Parents must be cached before the ancestor walk below, or the walk would stop at the
		// object itself.
		fetchParents(objects);
		TreeSet<ObjectIdentifier> idList = new TreeSet<>();
		synchronized(parents) {
			for(ObjectIdentifier object : objects) {
				idList.addAll(getParents(object));
			}
		}
		synchronized(grants) {
			// Keys with a null value also count as cached and are removed from the request.
			for(Iterator<ObjectIdentifier> i = idList.iterator(); i.hasNext();) {
				ObjectIdentifier object = i.next();
				if(grants.containsKey(object)) {
					i.remove(); // Skip objects whose grants are already cached
				}
			}
		}
		if(!idList.isEmpty()) {
			ListGrants grantsStatement = new ListGrants(idList.toArray(new ObjectIdentifier[idList.size()]));
			ds.executeStatement(grantsStatement);
			synchronized(grants) {
				// All remaining ancestors are fetched in one statement and their results replace
				// any cached values.
				grants.putAll(grantsStatement.getResults());
			}
		}
	}
	
	private void fetchUsersAndGroups() throws AuthorizationException {
		ListUserGroups userGroupsStatement = new ListUserGroups();
		// Grantees are loaded first so that addUser has created each user's membership set before
		// the mappings below are applied.
		ds.executeStatement(userGroupsStatement);
		Grantee[] result = userGroupsStatement.getResults(); 
		for(Grantee grantee : result) {
			if(grantee instanceof User) {
				addUser((User)grantee);
			}
			else if(grantee instanceof UserGroup) {
				addUserGroup((UserGroup)grantee);
			}
		}
		
		ListUserGroupsUsers userGroupsUsersStatement = new ListUserGroupsUsers();
		ds.executeStatement(userGroupsUsersStatement);
		Map<ObjectIdentifier, TreeSet<ObjectIdentifier>> mappings = userGroupsUsersStatement.getResults();
		// Each key is a user id and its values are group ids, which are resolved through the
		// grantees map.
		for(Map.Entry<ObjectIdentifier, TreeSet<ObjectIdentifier>> user_group : mappings.entrySet()) {
			ObjectIdentifier id = user_group.getKey();
			for(ObjectIdentifier user : user_group.getValue()) {
				users.get(id).add(grantees.get(user).getId());
			}
		}
	}
	
	public void revokeAll(ObjectIdentifier subject, int role) throws AuthorizationException {
		TreeSet<ObjectIdentifier> revoke = new TreeSet<>();
		revoke.add(subject);
		synchronized(parents) {
			// Collects every cached object whose ancestor chain contains subject, so the cache
			// clears its descendants along with subject.
			for(ObjectIdentifier child : parents.keySet()) {
				if(getParents(child).contains(subject)) {
					revoke.add(child);
				}			
			}
		}
		RevokeAll revokeAllStatement = new RevokeAll(subject, role);
		ds.executeStatement(revokeAllStatement);
		synchronized(grants) {
			for(ObjectIdentifier revokeId : revoke) {
				// A positive role removes just that role; zero or below marks each object as
				// having no grants at all.
				if(role > 0) {
					Map<Integer, Set<ObjectIdentifier>> objectRole = grants.get(revokeId);
					if(objectRole != null) {
						objectRole.remove(role);
					}
				}
				else {
					grants.put(revokeId, null);
				}
			}
		}		
	}
	
	public void move(ObjectIdentifier object, ObjectIdentifier parent) throws AuthorizationException {
		// Role 0 clears every grant on the object and its cached descendants before the object is
		// attached to its new parent.
		revokeAll(object, 0);
		synchronized(parents) {
			parents.put(object, parent);
		}
	}
	
	public void delete(Collection<ObjectIdentifier> objects) throws AuthorizationException {
		synchronized(parents) {
			// Only the deleted objects' own parent links go; a child still pointing at a deleted
			// object now ends its ancestor walk there.
			parents.keySet().removeAll(objects);
		}
		synchronized(grantees) {
			// FIXME: This does not remove permissions granted to group or user on object
			for(Grantee grantee : grantees.values()) {
				if (grantee instanceof UserGroup) {
					UserGroup group = (UserGroup) grantee;
					if (group.getDefaultConfiguration() != null 
							&& objects.contains(group.getDefaultConfiguration())) {
						// Changes the cached group in place; the copies handed out earlier keep
						// their old value.
						group.setDefaultConfiguration(null);
					}
				}
			}
		}
	}
	
}
