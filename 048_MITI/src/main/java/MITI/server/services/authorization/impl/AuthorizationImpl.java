/*
 * Implements the authorization service: user and group maintenance, steward assignment, security
 * and workflow role grants, and permission checks on repository content. Users and groups are
 * written to the repository as system objects and every change is also mirrored into a
 * SecurityCache that answers the listing and permission queries. Grants and steward links are
 * written through the AuthorizationDataSource with statement objects, and most changes are
 * recorded through the audit service once the write succeeds. Multi-step changes (deleting a user,
 * replacing stewards, LDAP synchronization) run inside one Transaction, and most mutators check
 * the caller's security-admin status or object permission before touching anything.
 */
package MITI.server.services.authorization.impl;

import MITI.MIRException;
import MITI.messages.MIRAuthorizationImpl.AUTHZ;
import MITI.server.services.Services;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authentication.UserInfo;
import MITI.server.services.authentication.ldap.LdapServer;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.Roles;
import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.authorization.SecurityRole;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.authorization.WorkflowGrant;
import MITI.server.services.authorization.WorkflowRole;
import MITI.server.services.authorization.impl.database.AuthorizationDataSource;
import MITI.server.services.authorization.impl.database.statement.AddSteward;
import MITI.server.services.authorization.impl.database.statement.GetStewardObjects;
import MITI.server.services.authorization.impl.database.statement.GetStewards;
import MITI.server.services.authorization.impl.database.statement.GrantSecurityRole;
import MITI.server.services.authorization.impl.database.statement.ListChildren;
import MITI.server.services.authorization.impl.database.statement.ListCustomAttributes;
import MITI.server.services.authorization.impl.database.statement.ListWorkflowGrants;
import MITI.server.services.authorization.impl.database.statement.RemoveSteward;
import MITI.server.services.authorization.impl.database.statement.ReplaceSteward;
import MITI.server.services.authorization.impl.database.statement.RevokeSecurityRole;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.CustomAttributeValue;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class AuthorizationImpl extends AuthorizationInternal {

	/**
	 * Service registry used to reach the repository, audit, license and authentication services on
	 * each call.
	 */
	private Services services;
	/**
	 * Wraps the MIRDataSource given to the constructor; all grant, steward and custom-attribute
	 * statements and transactions run through it.
	 */
	private AuthorizationDataSource ds = null;
	/**
	 * Built over the same data source, so cached grants and the statements executed here read from
	 * the same database.
	 */
	private SecurityCache cache = null;

	public AuthorizationImpl(Services services, MIRDataSource ds) {
		this.services = services;
		this.ds = new AuthorizationDataSource(ds);
		cache = new SecurityCache(this.ds);
	}

	@Override
	public User[] listUsers(SessionHandle sessionId, boolean includeCustomAttributes) throws AuthorizationException, AuthenticationException {
		try {
			User[] users = cache.listUsers(null);
			if(includeCustomAttributes) {
				// The same number is passed to the repository's listCustomAttributes below, so the
				// stored values and the attribute definitions are fetched for the same object
				// kind.
				ListCustomAttributes lca = new ListCustomAttributes(176);
				ds.executeStatement(lca);
				Map<ObjectIdentifier, Map<Integer, String>> customAttributeValues = lca.getResults();
				CustomAttribute[] customAttributes = services.getRepository().listCustomAttributes(sessionId, 176);
				// Each user gets one CustomAttributeValue per defined attribute, including
				// attributes with no stored value, whose value stays null.
				for(User user : users) {
					Map<Integer, String> values = customAttributeValues.get(user.getId());
					for(CustomAttribute ca : customAttributes) {
						CustomAttributeValue val = new CustomAttributeValue();
						val.setUdp(ca);
						// A user with no stored custom values has no map entry, so every attribute
						// value for that user stays null instead of failing the lookup.
						if(values != null) {
							val.setValue(values.get(ca.getId()));
						}
						user.addCustomAttributeValue(val);
					}
				}
			}
			return users;
		} catch(ServiceException se) {
			throw new AuthorizationException(se.getMessage(), se);
		}
	}

	@Override
	public User createUser(SessionHandle sessionId, String username, String password, String name, String email, String description, String dn, boolean securityAdmin, boolean lockedAccount) throws AuthorizationException, AuthenticationException {
		try {
			// Only security admins may create native users; the empty-password check also
			// separates this path from createExternalUser, which passes a null password.
			if(!isSecurityAdmin(sessionId)) {
				throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
			}
			if(password == null || password.length() == 0) {
				throw new AuthorizationException(AUTHZ.ERR_EMPTY_PASSWORD.getMessage());
			}
			return createUserInternal(sessionId, username, password, description, email, name, dn, securityAdmin, lockedAccount);
		} catch(ServiceException e) {
			throw new AuthorizationException(e.getMessage(), e);
		} catch (LicenseException e) {
			throw new AuthorizationException(e.getMessage(), e);
		}
	}

	@Override
	public void deleteUser(SessionHandle sessionId, final ObjectIdentifier userId, final ObjectIdentifier newUserId) throws AuthorizationException, AuthenticationException {
		if(!isSecurityAdmin(sessionId)) {
			throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
		}
		if(!cache.isValidUser(userId) || Authentication.ADMIN_USER.equals(userId) || Authentication.SYSTEM_USER.equals(userId)) {
			throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(userId.toString()));
		}
		if(userId.equals(getUserId(sessionId))) {
			throw new AuthorizationException(AUTHZ.ERR_DELETE_SELF_USER.getMessage());
		}
		Transaction<Void> tx = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection conn) throws AuthenticationException, AuthorizationException, ServiceException, SQLException {
				// When a replacement is given, the objects stewarded by the old user are read
				// before ReplaceSteward runs, so the audit can record one remove and one add per
				// object; reading them afterwards would find none.
				if(newUserId != null) {
					ObjectIdentifier[] ids = getStewardObjects(sessionId, userId);
					ds.executeStatement(new ReplaceSteward(userId, newUserId));
					for(ObjectIdentifier id : ids) {
						services.getAudit().removeSteward(sessionId, id, userId);
						services.getAudit().addSteward(sessionId, id, newUserId);
					}
				}
				// The entity is fetched before deleteSystem so the audit entry can still describe
				// the user after the repository object is gone.
				Entity user = services.getRepository().getMirEntity(sessionId, userId, null);
				((RepositoryInternal) services.getRepository()).deleteSystem(sessionId, userId);
				cache.removeUser(userId);
				services.getAudit().delete(sessionId, Repository.ROOT, user);
				return null;
			}
		};
		// Steward replacement, repository deletion, cache removal and audit all run inside one
		// transaction executed by the data source.
		ds.executeTransaction(tx);
	}

	@Override
	public void updateUser(SessionHandle sessionId, ObjectIdentifier userId, AttributeValue[] attrs) throws AuthorizationException, AuthenticationException {
		try {
			//the system user can't be edited
			if(!cache.isValidUser(userId) || Authentication.SYSTEM_USER.equals(userId)) {
				throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(userId.toString()));
			}
			User user;
			boolean newNamedUser = false;
			// Non-admins may edit only users they can secure and only while the target is not
			// locked; the cached user object is then changed in place by the attribute loop.
			user = cache.getUser(userId);
			
			if(!isSecurityAdmin(sessionId) && (!canSecureObject(sessionId, userId) || user.isLocked())) {
				throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
			}
			// Attribute ids not matched below are ignored here but still reach the repository,
			// because the whole attrs array is passed to setSystem afterwards.
			for(AttributeValue attr : attrs) {
				if(attr.getId() == 174) {
					// For the admin user the name, steward flag and named-user flag may be sent
					// only with their current values; any change is rejected with
					// ERR_INVALID_USER.
					if(Authentication.ADMIN_USER.equals(userId) && !user.getName().equals(attr.getValue())) {
						throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(userId.toString()));
					}
					user.setName(attr.getValue());
				} else if(attr.getId() == 65) {
					user.setDescription(attr.getValue());
				} else if(attr.getId() == 296) {
					user.setEmail(attr.getValue());
				} else if(attr.getId() == 492) {
					if(Authentication.ADMIN_USER.equals(userId) && user.isSteward() != attr.toBoolean()) {
						throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(userId.toString()));
					}
					user.setSteward(attr.toBoolean());
				} else if(attr.getId() == 265) { 
					// A password attribute is only checked for emptiness here; its value reaches
					// the repository through the attrs array passed to setSystem.
					if(attr.getValue().isEmpty()) {
						throw new AuthorizationException(AUTHZ.ERR_EMPTY_PASSWORD.getMessage());
					}
				} else if(attr.getId() == 295) {
					user.setFullName(attr.getValue());
				} else if(attr.getId() == 420) {
					user.setDistinguishedName(attr.getValue());
				} else if(attr.getId() == 445) {
					// The named-user flag arrives as an integer, any non-zero value meaning named,
					// matching the "1"/"0" written by createUserInternal.
					boolean isNamed = (attr.toInt() != 0);
					if(Authentication.ADMIN_USER.equals(userId) && user.isNamedUser() != isNamed) {
						throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(userId.toString()));
					}
					// Only a change from not named to named sets this, so for example a user
					// already named who is sent 1 again does not trigger a license check.
					newNamedUser = !user.isNamedUser() && isNamed;
					user.setNamedUser(isNamed);
				} else if(attr.getId() == 523) {
					user.setLocked(attr.toBoolean());
				}
			}
			// The license is checked after the loop, once the new flag has been set on the user,
			// and before anything is written, so a failure leaves the repository unchanged.
			if (newNamedUser)
				validateLicense(sessionId, true);
			((RepositoryInternal) services.getRepository()).setSystem(sessionId, userId, attrs);
			services.getAudit().edit(sessionId, userId, attrs);
			cache.updateUser(user);
		}  catch(ServiceException se) {
			throw new AuthorizationException(se.getMessage(), se);
		} catch (LicenseException e) {
			throw new AuthorizationException(e.getMessage(), e);
		}
	}

	@Override
	public UserGroup[] listUserGroups(SessionHandle sessionId) throws AuthorizationException, AuthenticationException {
		// Passing null lists every cached group rather than the groups of one user.
		return cache.listGroups(null);
	}

	@Override
	public UserGroup createUserGroup(SessionHandle sessionId, String name, String description, String email, boolean businessGroup, boolean stewardGroup) throws AuthorizationException, AuthenticationException {
		try {
			if(!isSecurityAdmin(sessionId)) {
				throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
			}
			UserGroup userGroup = new UserGroup();
			userGroup.setName(name);
			userGroup.setDescription(description);
			userGroup.setEmail(email);
			userGroup.setSteward(stewardGroup);
			userGroup.setBusiness(businessGroup);
			// The group is created under the repository root with description, email, steward and
			// business flags as attributes; the booleans are written as "true"/"false" strings.
			ObjectIdentifier id = ((RepositoryInternal) services.getRepository()).createSystem(sessionId, (short) 170, userGroup.getName(), new AttributeValue[] {
					new AttributeValue((short) 65, userGroup.getDescription()), new AttributeValue((short) 296, userGroup.getEmail()), new AttributeValue((short) 492,
							String.valueOf(userGroup.isSteward())), new AttributeValue((short) 263, String.valueOf(userGroup.isBusiness())) }, Repository.ROOT);
			// The returned identifier is wrapped in a new ObjectIdentifier before being stored on
			// the group and added to the cache.
			userGroup.setId(new ObjectIdentifier(id));
			cache.addUserGroup(userGroup);
			services.getAudit().create(sessionId, Repository.ROOT, id, 170, name);
			return userGroup;
		} catch(ServiceException se) {
			// Repository failures are reported with ERR_REPOSITORY_EXCEPTION and the underlying
			// message only; the original exception is not attached as a cause.
			throw new AuthorizationException(AUTHZ.ERR_REPOSITORY_EXCEPTION.getMessage(se.getMessage()));
		}
	}

	@Override
	public void deleteUserGroup(SessionHandle sessionId, ObjectIdentifier userGroupId) throws AuthorizationException, AuthenticationException {
		try {
			if(!isSecurityAdmin(sessionId)) {
				throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
			}
			// The admin group can never be deleted, even by a security admin.
			if(!cache.isValidUserGroup(userGroupId) || Authentication.ADMIN_GROUP.equals(userGroupId)) {
				throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(userGroupId == null ? "null" : userGroupId.toString()));
			}
			// As in deleteUser, the entity is read before deletion so the audit can describe the
			// removed group.
			Entity group = services.getRepository().getMirEntity(sessionId, userGroupId, null);
			((RepositoryInternal) services.getRepository()).deleteSystem(sessionId, userGroupId);
			cache.removeUserGroup(userGroupId);
			services.getAudit().delete(sessionId, Repository.ROOT, group);
		}  catch(ServiceException se) {
			throw new AuthorizationException(se.getMessage(), se);
		}
	}

	@Override
	public void updateUserGroup(SessionHandle sessionId, ObjectIdentifier userGroupId, AttributeValue[] attrs) throws AuthorizationException, AuthenticationException {
		try {
			if(!isSecurityAdmin(sessionId)) {
				throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
			}
			if(!cache.isValidUserGroup(userGroupId)) {
				throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(userGroupId == null ? "null" : userGroupId.toString()));
			}
			UserGroup group = cache.getUserGroup(userGroupId);
			for(AttributeValue attr : attrs) {
				if(attr.getId() == 174) {
					// For the admin group the name, steward and business flags may only be sent
					// with their current values; any change is rejected with ERR_INVALID_ROLE.
					if(Authentication.ADMIN_GROUP.equals(userGroupId) && !group.getName().equals(attr.getValue())) {
						throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(userGroupId == null ? "null" : userGroupId.toString()));
					}
					group.setName(attr.getValue());
				} else if(attr.getId() == 65) {
					group.setDescription(attr.getValue());
				} else if(attr.getId() == 296) {
					group.setEmail(attr.getValue());
				} else if(attr.getId() == 492) {
					if(Authentication.ADMIN_GROUP.equals(userGroupId) && group.isSteward() != attr.toBoolean()) {
						throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(userGroupId.toString()));
					}
					group.setSteward(attr.toBoolean());
				} else if(attr.getId() == 263) {
					if(Authentication.ADMIN_GROUP.equals(userGroupId) && group.isBusiness() != attr.toBoolean()) {
						throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(userGroupId == null ? "null" : userGroupId.toString()));
					}
					group.setBusiness(attr.toBoolean());
				}
			}
			((RepositoryInternal) services.getRepository()).setSystem(sessionId, userGroupId, attrs);
			// The cache is updated only after the repository write succeeds, so a repository
			// failure leaves the cached group unchanged.
			cache.updateUserGroup(group);
			services.getAudit().edit(sessionId, userGroupId, attrs);
		}  catch(ServiceException se) {
			throw new AuthorizationException(AUTHZ.ERR_REPOSITORY_EXCEPTION.getMessage(se.getMessage()));
		}
	}

	@Override
	public void setUserGroupDefaultConfiguration(SessionHandle sessionId, ObjectIdentifier userGroupId, ObjectIdentifier configurationId) throws AuthorizationException, AuthenticationException {
		try {
			if(!isSecurityAdmin(sessionId)) {
				throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
			}
			if(!cache.isValidUserGroup(userGroupId)) {
				throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(userGroupId == null ? "null" : userGroupId.toString()));
			}
			UserGroup group = cache.getUserGroup(userGroupId);
			// Only business groups carry a default configuration; for other groups the call
			// returns without changes or errors.
			if(group.isBusiness()) {
				ObjectIdentifier oldId = group.getDefaultConfiguration();
				// Returns early when nothing changes: both null, or both equal. For example old A
				// and new A returns here, while old A and new null goes on to unlink A.
				if((configurationId == null || configurationId.equals(oldId)) && (oldId == null || oldId.equals(configurationId))) {
					return;
				}
				// The old link is removed before the new one is added, so a group has at most one
				// default configuration link after this method.
				if(oldId != null) {
					((RepositoryInternal) services.getRepository()).unlinkSystem(sessionId, userGroupId, oldId, (short) 455);
					services.getAudit().unlink(sessionId, userGroupId, oldId, 455, 456);
				}
				if(configurationId != null) {
					((RepositoryInternal) services.getRepository()).linkSystem(sessionId, userGroupId, configurationId, (short) 455);
					services.getAudit().link(sessionId, userGroupId, configurationId, 455, 456);
				}
				group.setDefaultConfiguration(configurationId);
				cache.updateUserGroup(group);
			}
		}  catch(ServiceException se) {
			throw new AuthorizationException(AUTHZ.ERR_REPOSITORY_EXCEPTION.getMessage(se.getMessage()));
		}
	}

	@Override
	public Map<ObjectIdentifier,Set<ObjectIdentifier>> getUserGroups(SessionHandle sessionId) throws AuthenticationException, AuthorizationException {
		// Non-admins receive an empty immutable map instead of an error.
		if(isSecurityAdmin(sessionId)) {
			return cache.getUserGroups();
		} else {
			return Collections.emptyMap();
		}
	}

	@Override
	public User[] listUsersInGroup(SessionHandle sessionId, ObjectIdentifier userGroupId) throws AuthorizationException, AuthenticationException {
		// Delegates to the cache; no permission check is made here.
		return cache.listUsers(userGroupId);
	}

	@Override
	public UserGroup[] listUserGroupsByUser(SessionHandle sessionId, ObjectIdentifier userId) throws AuthorizationException, AuthenticationException {
		return cache.listGroups(userId);
	}

	@Override
	public void addUserToGroup(SessionHandle sessionId, ObjectIdentifier userId, ObjectIdentifier userGroupId) throws AuthorizationException, AuthenticationException {
		try {
			if (!isSecurityAdmin(sessionId))
				throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());

			if (!cache.isValidUser(userId) || Authentication.ADMIN_USER.equals(userId) || Authentication.SYSTEM_USER.equals(userId))
				throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage((userId == null) ? "null" : userId.toString()));

			if (!cache.isValidUserGroup(userGroupId))
				throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage((userGroupId == null) ? "null" : userGroupId.toString()));

			//check if user is already in group
			for (UserGroup grp : cache.listGroups(userId))
				if (grp.getId().equals(userGroupId))
					return;	// already a member, nothing to do

			((RepositoryInternal) services.getRepository()).linkSystem(sessionId, userId, userGroupId, (short) 454);
			services.getAudit().link(sessionId, userId, userGroupId, 454, 453);
			cache.addUser(userId, userGroupId);
		} catch (ServiceException se) {
			throw new AuthorizationException(se.getMessage(), se);
		}
	}

	@Override
	public void removeUserFromGroup(SessionHandle sessionId, ObjectIdentifier userId, ObjectIdentifier userGroupId) throws AuthorizationException, AuthenticationException {
		try {
			if(!isSecurityAdmin(sessionId)) {
				throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
			}
			if(!cache.isValidUser(userId) || Authentication.ADMIN_USER.equals(userId) || Authentication.SYSTEM_USER.equals(userId)) {
				throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(userId == null ? "null" : userId.toString()));
			}
			if(!cache.isValidUserGroup(userGroupId)) {
				throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(userGroupId == null ? "null" : userGroupId.toString()));
			}
			// If the user is not a member, the loop finds no match and the method does nothing.
			UserGroup[] groups = cache.listGroups(userId);
			for (UserGroup grp : groups) {
				if (grp.getId().equals(userGroupId)) {
					((RepositoryInternal) services.getRepository()).unlinkSystem(sessionId, userId, userGroupId, (short) 454);
					cache.removeUser(userId, userGroupId);
					services.getAudit().unlink(sessionId, userId, userGroupId, 454, 453);
				}
			}			
		} catch (ServiceException se) {
			throw new AuthorizationException(se.getMessage(), se);
		}
	}

	@Override
	public Grantee[] listGrantees(SessionHandle sessionId) throws AuthenticationException, AuthorizationException {
		// listGrantees(false) here and listGrantees(true) in listStewards select different subsets
		// in the cache.
		return cache.listGrantees(false);
	}

	@Override
	public Grantee getGrantee(SessionHandle sessionId, ObjectIdentifier granteeId) throws AuthenticationException, AuthorizationException {
		return cache.getGrantee(granteeId);
	}

	@Override
	public Grantee[] listStewards(SessionHandle sessionId) throws AuthenticationException, AuthorizationException {
		return cache.listGrantees(true);
	}

	@Override
	public Grantee[] getStewards(SessionHandle sessionId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException {
		// Callers must be able to view the object before its stewards are listed.
		if(!canViewObject(sessionId, objId)) {
			throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
		}
		try {
			ModelInfo mi = services.getRepository().getModelInfo(sessionId, objId);
			// Unless the model type is 303 or 305, the object is replaced by its root content, so
			// steward lookups for other objects resolve to that root's stewards.
			if (mi != null && mi.getType() != 303 && mi.getType() != 305)
				objId = services.getRepository().getRootContentId(sessionId, objId);
		} catch (ServiceException e) {
			throw new AuthorizationException(e.getMessage(), e);
		}
		GetStewards stmt = new GetStewards(objId);
		ds.executeStatement(stmt);
		ArrayList<Grantee> g = new ArrayList<Grantee>();
		// Steward ids the cache no longer knows are dropped from the result instead of returning
		// null entries.
		for(ObjectIdentifier id : stmt.getResults()) {
			if(cache.getGrantee(id) != null) {
				g.add(cache.getGrantee(id));
			}
		}
		return g.toArray(new Grantee[g.size()]);
	}

	@Override
	public boolean isSteward(SessionHandle sessionId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException {
		if(!canViewObject(sessionId, objId)) {
			throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
		}
		try {
			ModelInfo mi = services.getRepository().getModelInfo(sessionId, objId);
			if (mi != null && mi.getType() != 303 && mi.getType() != 305) {
				objId = services.getRepository().getRootContentId(sessionId, objId);
			}
		} catch (ServiceException e) {
			throw new AuthorizationException(e.getMessage(), e);
		}
		// The caller is a steward if their own id is listed or they belong to a listed group.
		ObjectIdentifier userId = getUserId(sessionId);
		GetStewards stmt = new GetStewards(objId);
		ds.executeStatement(stmt);
		for(ObjectIdentifier id : stmt.getResults()) {
			if(userId.equals(id) || cache.isUserInGroup(userId, id)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setStewards(final SessionHandle sessionId, final ObjectIdentifier objId, final ObjectIdentifier[] stewards) throws AuthenticationException, AuthorizationException {
		// All requested stewards are validated before the transaction starts, so one invalid id
		// rejects the whole call with nothing written.
		if(stewards != null) {
			for(ObjectIdentifier userGroupId : stewards) {
				if(!cache.isValidSteward(userGroupId)) {
					throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(userGroupId == null ? "null" : userGroupId.toString()));
				}
			}
		}
		Transaction<Void> tx = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection conn) throws AuthenticationException, AuthorizationException, LicenseException, SQLException, MIRException {
				// Works as a set difference: with current stewards {A, B} and requested {B, C}, B
				// is kept, C is added and A is removed. A null array removes every current
				// steward.
				TreeSet<ObjectIdentifier> present = new TreeSet<ObjectIdentifier>();
				GetStewards g = new GetStewards(objId);
				ds.executeStatement(g);
				for(ObjectIdentifier id : g.getResults()) {
					present.add(id);
				}
				if(stewards != null) {
					for(ObjectIdentifier userGroupId : stewards) {
						if(present.contains(userGroupId)) {
							present.remove(userGroupId);
							continue;
						}
						ds.executeStatement(new AddSteward(objId, userGroupId));
						services.getAudit().addSteward(sessionId, objId, userGroupId);
					}
				}
				for(ObjectIdentifier userGroupId : present) {
					ds.executeStatement(new RemoveSteward(objId, userGroupId));
					services.getAudit().removeSteward(sessionId, objId, userGroupId);
				}
				// Runs inside the transaction after all steward rows and audit entries are
				// written.
				updateSearch(objId);
				return null;
			}

		};
		ds.executeTransaction(tx);
	}

	/**
	 * Returns the objects on which the grantee is a steward; deleteUser uses it to audit steward
	 * replacement.
	 */
	public ObjectIdentifier[] getStewardObjects(SessionHandle sessionId, ObjectIdentifier grantee) throws AuthenticationException, AuthorizationException {
		GetStewardObjects stmt = new GetStewardObjects(grantee);
		ds.executeStatement(stmt);
		return stmt.getResults();
	}

	/**
	 * New users are named users when the license has named users and no
	 * concurrent users
	 */
	private boolean getDefaultNamedUserFlag(SessionHandle sessionId) throws AuthorizationException, AuthenticationException, LicenseException {
		// For example, 5 named and 0 concurrent users gives true, while 5 named and 3 concurrent
		// gives false.
		return services.getLicense().getNamedUsers(sessionId) != 0 && services.getLicense().getConcurrentUsers(sessionId) == 0;
	}

	@Override
	public User createExternalUser(SessionHandle sessionId, String username, String name, String email, String description, String dn, boolean securityAdmin, boolean locked) throws AuthorizationException, AuthenticationException {
		try {
			// Unlike createUser, the system session may also create external users, which
			// updateLDAPUsers relies on when it calls createUserInternal.
			if(!isSecurityAdmin(sessionId) && !isSystem(sessionId)) {
				throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
			}
			return createUserInternal(sessionId, username, null, description, email, name, dn, securityAdmin, locked);
		} catch(ServiceException se) {
			throw new AuthorizationException(se.getMessage(), se);
		} catch (LicenseException e) {
			throw new AuthorizationException(e.getMessage(), e);
		}		
	}

	/**
	 * Create a new user
	 * @param sessionId Session ID
	 * @param userName Username for login
	 * @param password Password for login
	 * @param description Description of the user
	 * @param emailAddress Email address of the user
	 * @param fullName Name of the user
	 * @param distinguishedName Distinguished name of the user
	 * @param securityAdmin Steward flag of the user
	 * @param lockedAccount True if the user is locked from logging in
	 */
	private User createUserInternal(SessionHandle sessionId, String userName, String password, String description, String emailAddress, String fullName, String distinguishedName, boolean securityAdmin, boolean lockedAccount) throws ServiceException, AuthenticationException, AuthorizationException, LicenseException {
		// The named-user flag comes from the license alone, and the matching license limit is
		// checked before the user is created.
		boolean isNamedUser = getDefaultNamedUserFlag(sessionId);

		validateLicense(sessionId, isNamedUser);

		// A null password becomes an empty string, and an empty password marks the user as not
		// native; updateLDAPUsers keeps native users out of its delete and update steps.
		if(password == null) {
			password = "";
		}
		User user = new User();
		user.setName(userName);
		user.setDescription(description);
		user.setEmail(emailAddress);
		user.setSteward(securityAdmin);
		user.setFullName(fullName);
		user.setDistinguishedName(distinguishedName);
		user.setNamedUser(isNamedUser);
		user.setNativeUser(!password.isEmpty());
		user.setLocked(lockedAccount);

		// The user is created under the repository root, with booleans written as "true"/"false"
		// except the named flag, which is written as "1" or "0" for updateUser's toInt check.
		ObjectIdentifier id = ((RepositoryInternal) services.getRepository()).createSystem(sessionId, (short) 176, userName, new AttributeValue[] {
				new AttributeValue((short) 65, user.getDescription()), new AttributeValue((short) 296, user.getEmail()), new AttributeValue((short) 492, String.valueOf(user.isSteward())),
				new AttributeValue((short) 265, password), new AttributeValue((short) 295, user.getFullName()), new AttributeValue((short) 420, user.getDistinguishedName()),
				new AttributeValue((short) 445, user.isNamedUser() ? "1" : "0"), new AttributeValue((short) 523, String.valueOf(user.isLocked())) }, Repository.ROOT);
		user.setId(new ObjectIdentifier(id));
		// The cache and audit are updated only after the repository returns the new id.
		cache.addUser(user);
		services.getAudit().create(sessionId, Repository.ROOT, id, 176, userName);
		return user;
	}

	/**
	 * For named users the current named users are counted, skipping the admin and system users,
	 * and the method throws once that count exceeds the license maximum; a maximum of -1 skips the
	 * count. For example, with a maximum of 2, the third named user found raises
	 * ERR_MAX_USERS_REACHED.
	 */
	private void validateLicense(SessionHandle sessionId, boolean isNamedUser) throws AuthorizationException, ServiceException, AuthenticationException, LicenseException {
		if(isNamedUser) {
			int namedUserCount = 0;
			int maxUsers = services.getLicense().getNamedUsers(sessionId);
			if (maxUsers != -1) {
				for(User u : cache.listUsers(null)) {
					if (!u.getId().equals(Authentication.ADMIN_USER) && !u.getId().equals(Authentication.SYSTEM_USER) && u.isNamedUser() && ++namedUserCount > maxUsers)
						throw new AuthorizationException(AUTHZ.ERR_MAX_USERS_REACHED.getMessage(Integer.toString(maxUsers)));
				}
			}
		} else {
			// A non-named user needs concurrent licenses; a concurrent count of zero rejects the
			// request.
			if (services.getLicense().getConcurrentUsers(sessionId) == 0)
				throw new AuthorizationException(AUTHZ.ERR_FLOATING_LICENSE_NOT_AVAILABLE.getMessage());
		}
	}

	@Override
	public boolean isUserGroupSession(SessionHandle sessionId, Collection<ObjectIdentifier> userGroupIds) throws AuthorizationException, AuthenticationException {
		return cache.isUserGroupSession(sessionId, userGroupIds);
	}

	@Override
	public boolean isApplicationAdmin(SessionHandle sessionId) throws AuthorizationException, AuthenticationException {
		// Both admin checks resolve the session to a user id and ask the cache, so they return
		// whatever the cache holds for that id.
		return cache.isApplicationAdmin(getUserId(sessionId));
	}

	@Override
	public boolean isSecurityAdmin(SessionHandle sessionId) throws AuthorizationException, AuthenticationException {
		return cache.isSecurityAdmin(getUserId(sessionId));
	}

	/**
	 * Private method to determine if the associated SessionHandle to the
	 * calling user is the dummy system user
	 * 
	 * @param sessionId the calling SessionHandle
	 * @return True if the calling user is the dummy system user
	 * @throws AuthorizationException
	 * @throws AuthenticationException
	 */
	private boolean isSystem(SessionHandle sessionId) throws AuthorizationException, AuthenticationException {
		return Authentication.SYSTEM_USER.equals(getUserId(sessionId));
	}

	public boolean hasPermission(SessionHandle sessionId, ObjectIdentifier[] contentIds, int role) throws AuthorizationException, AuthenticationException {
		// The system user passes every check without grants being loaded.
		if(isSystem(sessionId)) {
			return true;
		}
		// Grants for all ids are loaded in one call before the per-id checks; every id must hold
		// the role, and an empty array returns true.
		cache.loadGrants(contentIds);
		for(ObjectIdentifier id : contentIds) {
			if(!cache.getRoles(id, getUserId(sessionId)).contains(Roles.getSecurityRole(role))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean canViewObject(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthorizationException, AuthenticationException {
		// The view, update, manage, secure and data checks below differ only in the role number
		// passed to hasPermission.
		return hasPermission(sessionId, new ObjectIdentifier[] { contentId }, 1);
	}

	@Override
	public boolean canViewObjects(SessionHandle sessionId, ObjectIdentifier[] contentIds) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, contentIds, 1);
	}

	@Override
	public boolean canOpenConfiguration(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException {
		try {
			ContextInfo[] info = services.getRepository().getContextInfo(sessionId, contentId, false);
			// Only when the first context entry has type 302 is the permission checked, against
			// the whole context array; any other result returns false.
			if(info.length > 0 && info[0].getType() == 302) {
				return hasPermission(sessionId, info, 1);
			}
		} catch(AuthorizationException se) {
			// conscious decision to swallow it; this function shouldn't throw it
		} catch(ServiceException se) {
			// conscious decision to swallow it; this function shouldn't throw it
		}
		return false;
	}

	@Override
	public boolean canUpdateObject(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, new ObjectIdentifier[] { contentId }, 2);
	}

	@Override
	public boolean canUpdateObjects(SessionHandle sessionId, ObjectIdentifier[] contentIds) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, contentIds, 2);
	}

	@Override
	public boolean canManageObject(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, new ObjectIdentifier[] { contentId }, 3);
	}

	@Override
	public boolean canManageObjects(SessionHandle sessionId, ObjectIdentifier[] contentIds) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, contentIds, 3);
	}

	@Override
	public boolean canSecureObject(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, new ObjectIdentifier[] { contentId }, 6);
	}

	@Override
	public boolean canViewObjectData(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, new ObjectIdentifier[] { contentId }, 4);
	}

	@Override
	public boolean canViewObjectsData(SessionHandle sessionId, ObjectIdentifier[] contentIds) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, contentIds, 4);
	}

	@Override
	public boolean canManageObjectData(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, new ObjectIdentifier[] { contentId }, 5);
	}

	@Override
	public boolean canManageObjectsData(SessionHandle sessionId, ObjectIdentifier[] contentIds) throws AuthorizationException, AuthenticationException {
		return hasPermission(sessionId, contentIds, 5);
	}

	@Override
	public boolean canEditCustomAttribute(SessionHandle sessionId, CustomAttribute attribute) throws AuthorizationException, AuthenticationException {
		// Attributes with no owning group are editable by every caller; otherwise the caller must
		// belong to that group.
		if(attribute.getUserGroupId() != null) {
			return isUserGroupSession(sessionId, Collections.singleton(attribute.getUserGroupId()));
		}
		return true;
	}

	private ObjectIdentifier getUserId(SessionHandle sessionId) {
		// A session user id of -1 gives null; otherwise the id is built in the repository root's
		// model.
		return sessionId.getUserId() != -1 ? new ObjectIdentifier(Repository.ROOT.getModelId(), sessionId.getUserId()) : null;
	}

	@Override
	public void updateLDAPUsers(final SessionHandle sessionId, final boolean updateExistingUsersOnly) throws AuthorizationException, AuthenticationException {
		Transaction<Void> t = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection conn) throws SQLException, AuthenticationException, AuthorizationException, ServiceException, MIRException {
				try {
					// Fetches the LDAP users keyed by login and the configured server before
					// anything is compared; the whole synchronization runs in one transaction.
					HashMap<String, UserInfo> ldapUsers = ((AuthenticationInternal) services.getAuthentication()).fetchLDAPUsers(sessionId);
					LdapServer server = ((AuthenticationInternal) services.getAuthentication()).getLdapServer(sessionId);
					//Without a configured LDAP server and queries nothing is synchronized, so local users are not removed.
					if (server == null || server.getQueries().isEmpty())
						return null;

					User[] local = cache.listUsers(null);
					RepositoryInternal internal = (RepositoryInternal) services.getRepository();
					for(User u : local) {
						UserInfo ui = null;
						// Admin, system and native users are removed from the LDAP map and
						// skipped, so they are never deleted, updated or recreated by this run.
						if (!Authentication.ADMIN_USER.equals(u.getId()) && !Authentication.SYSTEM_USER.equals(u.getId()) && !u.isNativeUser()) {
							ui = ldapUsers.get(u.getName());
						} else {
							ldapUsers.remove(u.getName());
							continue;
						}
						// A non-native local user with no LDAP entry of the same name is deleted
						// without passing a steward replacement.
						if (ui == null) {
							AUTHZ.INFO_DELETING_USER.log(u.getName());
							deleteUser(sessionId, u.getId(), null);
						} else {
							AUTHZ.INFO_UPDATING_USER.log(u.getName());
							// Removing the entry from the map marks this LDAP user as handled, so
							// the creation step below does not create it a second time.
							ldapUsers.remove(ui.login);
							AttributeValue[] attVals = ui.getAttVals();
							internal.setSystem(sessionId, u.getId(), attVals);				
							// Group membership is synchronized only when LDAP supplies at least
							// one group; an empty set leaves local memberships unchanged.
							if (ui.roles.size() > 0) {
								for (UserGroup grp : cache.listGroups(u.getId())) {
									// Removing each current group from ui.roles leaves only the
									// groups still to be added. For example, local {G1, G2} and
									// LDAP {G2, G3} removes G1 and then adds G3.
									if (!ui.roles.remove(grp.getId())) {
										AUTHZ.INFO_REMOVING_USER_FROM_GROUP.log(u.getName(), grp.getName());
										removeUserFromGroup(sessionId, u.getId(), grp.getId());
									}
								}
								for (ObjectIdentifier grpId : ui.roles) {
									Grantee grp = getGrantee(sessionId, grpId);
									AUTHZ.INFO_ADDING_USER_TO_GROUP.log(u.getName(), grp.getName());
									addUserToGroup(sessionId, u.getId(), grpId);
								}
							}
						}
					}
					// Whatever remains in the map is a login with no local user; these are created
					// as non-native users only when updateExistingUsersOnly is false.
					if(!updateExistingUsersOnly) {
						for (UserInfo ui : ldapUsers.values()) {
							AUTHZ.INFO_CREATING_USER.log(ui.login);
							// The empty password makes the new user non-native, so later runs can
							// update or delete it from LDAP.
							User u = createUserInternal(sessionId, ui.login, "", ui.description, ui.email, ui.name, ui.dn, false, false);
							for (ObjectIdentifier grpId : ui.roles) {
								Grantee grp = getGrantee(sessionId, grpId);
								AUTHZ.INFO_ADDING_USER_TO_GROUP.log(u.getName(), grp.getName());
								addUserToGroup(sessionId, u.getId(), grpId);
							}
						}
					}
					return null;
				} catch (LicenseException e) {
					throw new AuthorizationException(e.getMessage(), e);
				}
			}
		};
		ds.executeTransaction(t);
	}

	@Override
	public SecurityRole[] listSecurityRoles(SessionHandle sessionId) throws AuthenticationException, AuthorizationException {
		// The role list comes from Roles and is the same for every session and object.
		return Roles.listSecurityRoles();
	}

	@Override
	public SecurityRole[] getSecurityRoles(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException {
		// Returns the caller's effective roles on the object as the cache computes them, with no
		// view check first.
		Set<SecurityRole> r = cache.getRoles(contentId, getUserId(sessionId));
		return r.toArray(new SecurityRole[r.size()]);
	}

	@Override
	public SecurityGrant[] listSecurityGrants(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException {
		// A caller who cannot view the object gets null rather than an empty array.
		if(!canViewObject(sessionId, contentId)) {
			return null;
		}
		ArrayList<SecurityGrant> list = new ArrayList<SecurityGrant>();
		for(SecurityGrant g : cache.getGrants(contentId).values()) {
			// Grants whose role needs an unlicensed feature are hidden from the result.
			if(services.getLicense().isLicensedFeature(sessionId, g.getRole().getLicense())) {
				list.add(g);
			}
		}
		return list.toArray(new SecurityGrant[list.size()]);
	}

	public Entity[] listChildrenWithGrant(SessionHandle sessionId, ObjectIdentifier contentId, int role) throws AuthenticationException, AuthorizationException {
		// Needs the secure permission on the parent before children holding the role are listed.
		if(!canSecureObject(sessionId, contentId)) {
			throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
		}
		ListChildren lc = new ListChildren(contentId, role);
		ds.executeStatement(lc);
		return lc.getResults();
	}

	@Override
	public void grantSecurityRole(SessionHandle sessionId, ObjectIdentifier contentId, int role, ObjectIdentifier grantee, boolean override) throws AuthenticationException, AuthorizationException {
		// can't override the repository grants
		if(Repository.ROOT.equals(contentId)) {
			throw new AuthorizationException(AUTHZ.ERR_CANNOT_OVERRIDE_GRANT_ON_REPOSITORY.getMessage());
		}
		if(!canSecureObject(sessionId, contentId)) {
			throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
		}
		if(!Roles.isValidSecurityRole(role)) {
			throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(String.valueOf(role)));
		}
		if(!cache.isValidGrantee(grantee)) {
			throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(grantee == null ? "null" : grantee.toString()));
		}
		// The remaining checks look only at the grant entry the cache holds for this role number.
		SecurityGrant grants = cache.getGrants(contentId).get(role);
		// inherited grants of this role can't be overridden
		if(role == 1) {
			if(grants.getInheritedUserGroups().length > 0) {
				throw new AuthorizationException(AUTHZ.ERR_CANNOT_OVERRIDE_GRANT.getMessage());
			}
			// no direct grants yet: revoke the role below this node on override, otherwise refuse if children have it
			if(grants.getUserGroups().length == 0) {
				if(override) {
					// With override, the role is revoked from everything below this object in the
					// cache and the local grantee list is cleared before the new grantee is added.
					this.cache.revokeAll(contentId, role);
					grants.setUserGroups(null);
				} else {
					// Without override, any child that already holds the role blocks the grant.
					ListChildren lc = new ListChildren(contentId, role);
					ds.executeStatement(lc);
					if(lc.getResults().length > 0) {
						throw new AuthorizationException(AUTHZ.ERR_CANNOT_OVERRIDE_GRANT.getMessage());
					}
				}
			}
		}
		// Granting a role the grantee already holds writes nothing and records no audit entry.
		if(!grants.containsUserGroup(grantee)) {
			ds.executeStatement(new GrantSecurityRole(contentId, role, grantee));
			this.cache.grant(contentId, role, grantee);
			services.getAudit().grantRole(sessionId, contentId, role, grantee);
		}
	}

	@Override
	public void revokeSecurityRole(SessionHandle sessionId, ObjectIdentifier contentId, int role, ObjectIdentifier grantee) throws AuthenticationException, AuthorizationException {
		if(!canSecureObject(sessionId, contentId)) {
			throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
		}
		if(!Roles.isValidSecurityRole(role)) {
			throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(String.valueOf(role)));
		}
		if(!cache.isValidGrantee(grantee)) {
			throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(grantee == null ? "null" : grantee.toString()));
		}
		// The revoke statement, cache update and audit run whether or not the grantee held the
		// role.
		ds.executeStatement(new RevokeSecurityRole(contentId, role, grantee));
		this.cache.revoke(contentId, role, grantee);
		services.getAudit().revokeRole(sessionId, contentId, role, grantee);
	}

	@Override
	public void move(SessionHandle sessionId, ObjectIdentifier contentId, ObjectIdentifier newParent) throws AuthenticationException, AuthorizationException {
		// Only the cache is updated when content moves; no permission check is made here.
		this.cache.move(contentId, newParent);
	}

	@Override
	public void delete(SessionHandle sessionId, Collection<ObjectIdentifier> contentIds) throws AuthenticationException, AuthorizationException {
		// Drops cached grant data for the deleted content; the repository deletion itself is not
		// done here.
		this.cache.delete(contentIds);
	}

	@Override
	public WorkflowRole[] listWorkflowRoles(SessionHandle sessionId) throws AuthenticationException, AuthorizationException {
		return Roles.listWorkflowRoles();
	}

	@Override
	public WorkflowGrant[] listWorkflowGrants(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException {
		if(!canViewObject(sessionId, contentId)) {
			// As with security grants, a caller who cannot view the object gets null.
			return null;
		}
		// Every workflow role starts with an empty grant, so roles with no grantees still appear;
		// the TreeMap orders the result by role id.
		TreeMap<Integer, WorkflowGrant> roles = new TreeMap<Integer, WorkflowGrant>();
		for(WorkflowRole r : Roles.listWorkflowRoles()) {
			WorkflowGrant grant = new WorkflowGrant(r);
			roles.put(r.getId(), grant);
		}
		ListWorkflowGrants g = new ListWorkflowGrants(contentId, 0);
		ds.executeStatement(g);
		Map<Integer, WorkflowGrant> grants = g.getResults();
		for(Map.Entry<Integer, WorkflowGrant> grant : grants.entrySet()) {
			WorkflowRole r = Roles.getWorkflowRole(grant.getKey());
			// Grant rows whose role id Roles does not know are skipped.
			if(r == null) {
				continue;
			}
			WorkflowGrant g2 = roles.get(r.getId());
			for(Grantee ug : grant.getValue().getUserGroups()) {
				// Grantees from the statement are replaced by the cache's Grantee objects, so
				// names and other details come from the cache.
				g2.addUserGroup(cache.getGrantee(ug.getId()));
			}
			for(Grantee ug : grant.getValue().getInheritedUserGroups()) {
				g2.addInheritedUserGroup(cache.getGrantee(ug.getId()));
			}
		}
		return roles.values().toArray(new WorkflowGrant[roles.size()]);
	}

	@Override
	public WorkflowRole[] getWorkflowRoles(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException {
		// The TreeSet keeps each role once even when it matches through both direct and inherited
		// grantees.
		TreeSet<WorkflowRole> roles = new TreeSet<WorkflowRole>();
		ObjectIdentifier userId = getUserId(sessionId);
		for(WorkflowGrant g : listWorkflowGrants(sessionId, contentId)) {
			for(Grantee ug : g.getUserGroups()) {
				// One matching grantee is enough for a role, so the loop stops at the first match.
				if(userId.equals(ug.getId()) || cache.isUserInGroup(userId, ug.getId())) {
					roles.add(g.getRole());
					break;
				}
			}
			for(Grantee ug : g.getInheritedUserGroups()) {
				if(userId.equals(ug.getId()) || cache.isUserInGroup(userId, ug.getId())) {
					roles.add(g.getRole());
					break;
				}
			}
		}
		return roles.toArray(new WorkflowRole[roles.size()]);
	}

	@Override
	public void grantWorkflowRole(SessionHandle sessionId, ObjectIdentifier contentId, int role, ObjectIdentifier grantee) throws AuthenticationException, AuthorizationException {
		// Workflow roles need only the manage permission, unlike security roles, which need the
		// secure permission.
		if(!canManageObject(sessionId, contentId)) {
			throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
		}
		if(!Roles.isValidWorkflowRole(role)) {
			throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(String.valueOf(role)));
		}
		if(!cache.isValidGrantee(grantee)) {
			throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(grantee == null ? "null" : grantee.toString()));
		}
		// Workflow grants are written with the same statement class as security grants, and no
		// cache call follows because listWorkflowGrants reads them straight from the database.
		ds.executeStatement(new GrantSecurityRole(contentId, role, grantee));
		services.getAudit().grantRole(sessionId, contentId, role, grantee);
	}

	@Override
	public void revokeWorkflowRole(SessionHandle sessionId, ObjectIdentifier contentId, int role, ObjectIdentifier grantee) throws AuthenticationException, AuthorizationException {
		if(!canManageObject(sessionId, contentId)) {
			throw new AuthorizationException(AUTHZ.ERR_NOT_ADMIN.getMessage());
		}
		if(!Roles.isValidWorkflowRole(role)) {
			throw new AuthorizationException(AUTHZ.ERR_INVALID_ROLE.getMessage(String.valueOf(role)));
		}
		if(!cache.isValidGrantee(grantee)) {
			throw new AuthorizationException(AUTHZ.ERR_INVALID_USER.getMessage(grantee == null ? "null" : grantee.toString()));
		}
		// As with granting, only the database row and the audit entry are changed.
		ds.executeStatement(new RevokeSecurityRole(contentId, role, grantee));
		services.getAudit().revokeRole(sessionId, contentId, role, grantee);
	}
}
