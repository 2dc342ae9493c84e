package MITI.server.services.authentication.impl;

import MITI.messages.MIRAuthenticationImpl.AUTH;
import MITI.server.services.Services;
import MITI.server.services.authentication.impl.database.AuthenticationDataSource;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Base for login handlers. It holds the authentication service, data source, services and a system
 * session, all set once by the constructor.
 */
public abstract class MMLogin {
	protected AuthenticationImpl auth = null;
	protected AuthenticationDataSource dataSource = null;
	protected Services services;
	protected SessionHandle systemSession;
	
	public SessionHandle getSystemSession() {
		return systemSession;
	}
	public AuthenticationDataSource getDataSource() {
		return dataSource;
	}
	public Services getServices() {
		return services;
	}
	public MMLogin(AuthenticationImpl auth, AuthenticationDataSource dataSource,
			Services services, SessionHandle systemSession) {
		super();
		this.auth = auth;
		this.dataSource = dataSource;
		this.services = services;
		this.systemSession = systemSession;
	}

	/**
	 * Returns the roles for the user.  If roleNames are input the corresponding roles will be returned.  If no
	 * role names are supplied the roles which the user is assigned to in the database are returned.
	 * 
	 * Basic role validation is done.
	 * 
	 * @param roleNames  String comma separated list of role names to be assigned to this user.
	 * @param user  User  If provided this is the user for whom we are determining the roles.
	 * @return ObjectIdentifier[]  The roles to be assigned to this user.
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	protected ObjectIdentifier[] getRoleIds(String roleNames, User user) throws AuthenticationException, AuthorizationException {
		ObjectIdentifier[] roleIds = null;
		
		if (roleNames != null) {
			// Names are split on commas and trimmed, so " Admin, Guest " gives "Admin" and
			// "Guest". An unknown name aborts the whole lookup with an exception and returns no
			// partial array.
			String names[] = roleNames.split(",");
			roleIds = new ObjectIdentifier[names.length];
			for (int i=0; i<names.length; i++) {
				String name = names[i].trim();
				UserGroup g = auth.getRoleByName(name);
				if (g == null)
					throw new AuthenticationException(AUTH.ERR_ROLE_DOES_NOT_EXIST.getMessage(name));
				else
					roleIds[i] = g.getId();
			}
		} else {
			// Default to roles by user.  If none, default to Guest
			if (user != null) {
				// Uses the system session, not the caller's, to read the user's assigned groups.
				UserGroup[] roles = services.getAuthorization().listUserGroupsByUser(systemSession, user.getId());
				if (roles != null && roles.length>0) {
					roleIds = new ObjectIdentifier[roles.length];
					for (int i=0; i<roles.length; i++)
						roleIds[i] = roles[i].getId();
				}
			}
			
			// Guest applies when there is no user or the user has no groups. If no Guest role
			// exists, the method returns null.
			if (roleIds == null) {
				// Assign Guest role
				UserGroup g = auth.getRoleByName("Guest");
				if (g != null) {
					roleIds = new ObjectIdentifier[1];
					roleIds[0] = g.getId(); 
				}
			}
		}
		
		return roleIds;
	}
}
