/*
 * Runs the server's authentication service. On construction it closes out operations and sessions
 * still open in the database, then starts a daemon timer that runs the session validator. Logins
 * enter through loginPlainText, or loginEncrypted, which decrypts first. Each login is sent to a
 * native, third-party, OAuth, SAML or LDAP login object based on the stored mode. The result is
 * synced into a repository user, checked against license limits, and turned into a mir_session row
 * plus an in-memory handle registered with the validator. Operation sessions are child rows of a
 * login session, with status and target object kept in mir_operation. createSystemSession should
 * run before init, because initLogins and the configured-server checks use whatever systemSession
 * holds at that moment.
 */
package MITI.server.services.authentication.impl;

import MITI.messages.MIRAuthenticationImpl.AUTH;
import MITI.sdk.MIRAuthenticationMode;
import MITI.server.services.Services;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authentication.UserInfo;
import MITI.server.services.authentication.Version;
import MITI.server.services.authentication.impl.database.AuthenticationDataSource;
import MITI.server.services.authentication.impl.database.statement.CreateSession;
import MITI.server.services.authentication.impl.database.statement.ListSessions;
import MITI.server.services.authentication.impl.external.ThirdPartyLogin;
import MITI.server.services.authentication.impl.internal.NativeLogin;
import MITI.server.services.authentication.impl.ldap.LdapLogin;
import MITI.server.services.authentication.impl.oauth.OAuthLogin;
import MITI.server.services.authentication.impl.saml.SAMLLogin;
import MITI.server.services.authentication.ldap.LdapServer;
import MITI.server.services.authentication.ldap.LdapServerType;
import MITI.server.services.authentication.oauth.OAuthServer;
import MITI.server.services.authentication.saml.SAMLServer;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthenticationValidator;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ConcurrentUsersAuthenticationException;
import MITI.server.services.common.InvalidUserPasswordException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.LoggedInAlreadyAuthenticationException;
import MITI.server.services.common.NamedUserLoggedInAlreadyAuthenticationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.license.License;
import MITI.server.services.repository.ExternalServer;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.util.DateUtil;
import MITI.util.Encryption;
import MITI.util.VersionInfo;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TreeSet;

/**
 * Holds one login object per mechanism. The LDAP, OAuth and SAML accessors below return null,
 * return false or do nothing while their field is null.
 */
public class AuthenticationImpl extends AuthenticationInternal
{
	private Services services;
	private AuthenticationDataSource ds;
	/**
	 * Registry of live session handles. The timer also runs it on a schedule, and it is installed
	 * as the global validator in the constructor.
	 */
	private SessionValidatorImpl sessionValidator;
	/**
	 * Daemon thread that runs the validator; deinit cancels it.
	 */
	private Timer timer;
	/**
	 * Created lazily by createSystemSession under the object lock. It is the session passed to
	 * every internal license, repository and authorization call in this class.
	 */
	private SessionHandle systemSession;
	/**
	 * Cached by getServerVersion once the jar version info has been loaded.
	 */
	private Version version = null;
	/**
	 * Loaded by init from attribute 415 on the repository root and changed by
	 * setAuthenticationMode. loginPlainText compares it with 2, 3 and 4 to pick a path; any other
	 * value takes the remote-user/LDAP/native branch.
	 */
	private byte authenticationMode;
	/**
	 * nativeLogin and thirdPartyLogin are built by every initLogins call and stay null until init
	 * has run.
	 */
	private NativeLogin nativeLogin = null;
	private ThirdPartyLogin thirdPartyLogin = null;
	private LdapLogin ldapLogin = null;
	private OAuthLogin oauthLogin = null;
	private SAMLLogin samlLogin = null;

	public AuthenticationImpl(final Services services, final MIRDataSource mirDs, final int sessionTimeout, final int checkerInterval)
			throws AuthenticationException, AuthorizationException
	{
		this.authenticationMode = 0;
		this.nativeLogin = null;
		this.thirdPartyLogin = null;
		this.ldapLogin = null;
		this.oauthLogin = null;
		this.samlLogin = null;
		this.services = services;
		// Every SQL step in this class goes through this wrapper, via executeTransaction or
		// executeStatement.
		this.ds = new AuthenticationDataSource(mirDs);
		// Startup cleanup. Any session still open in the database cannot have a handle in the
		// validator created below, so each one is stamped with the latest time found in the event
		// logs.
		Transaction transaction = new Transaction<Void>()
		{
			@Override
			protected Void run(MIRConnection connection)
				throws SQLException
			{
				ResultSet rs = null;
				Statement stmt = null;
				try
				{
					stmt = connection.createStatement();
					// Takes the time of the newest mir_log_event row (highest sequence_num) and of
					// the newest audit_event row (highest id); max() keeps the later one. For
					// example, 10:05 and 10:07 give 10:07. If both tables are empty, the result is
					// SQL NULL.
					rs = stmt
							.executeQuery("SELECT max(time) from (\t\tSELECT time FROM mir_log_event WHERE sequence_num = (SELECT MAX(sequence_num) FROM mir_log_event)\tUNION ALL \t\tSELECT time FROM audit_event WHERE id = (SELECT MAX(id) FROM audit_event)\t) t");
					// An aggregate without GROUP BY yields one row, so this branch is the normal
					// path; the return after the finally block covers a driver that returns no
					// row.
					if (rs.next())
					{
						// Reads the stored time as UTC, the same calendar logout uses when it
						// writes logout_time.
						Timestamp time = rs.getTimestamp(1, DateUtil.getUtcCalendar());
						// Rewrites every operation whose status is 0 or 1 to status 2, so no
						// operation keeps either of those two statuses past construction.
						PreparedStatement pstmt = connection
								.prepareStatement("UPDATE mir_operation SET operation_status=? WHERE operation_status IN (?, ?)");
						try
						{
							pstmt.setInt(1, 2);
							pstmt.setInt(2, 1);
							pstmt.setInt(3, 0);
							pstmt.execute();
						}
						finally
						{
							DbUtil.close(pstmt);
						}

						// Gives every open session the time found above. When both logs were
						// empty, setNull writes NULL, so those sessions remain without a logout
						// time.
						pstmt = connection.prepareStatement("UPDATE mir_session SET logout_time=? WHERE logout_time IS NULL");
						try
						{
							if (time == null)
							{
								pstmt.setNull(1, Types.TIMESTAMP);
							}
							else
							{
								pstmt.setTimestamp(1, time, DateUtil.getUtcCalendar());
							}
							pstmt.execute();
						} finally
						{
							DbUtil.close(pstmt);
						}
						return null;
					}
				} finally
				{
					DbUtil.close(rs);
					DbUtil.close(stmt);
				}
				return null;
			}
		};
		// Completes before the validator exists, so only sessions created after this point get
		// in-memory handles.
		ds.executeTransaction(transaction);

		sessionValidator = new SessionValidatorImpl(services, sessionTimeout, checkerInterval);
		timer = new Timer("SessionValidation", true);
		// Timer.schedule takes milliseconds, and both values are doubled. With sessionTimeout 1000
		// and checkerInterval 500, the first check runs after 2000 ms and then every 1000 ms.
		timer.schedule(sessionValidator, sessionTimeout * 2, checkerInterval * 2);
		// Installs the validator in the static AuthenticationValidator hook that decodeSession
		// calls for verification.
		AuthenticationValidator.setValidator(sessionValidator);
	}

	/**
	 * Builds the native and third-party logins on every call. An OAuth, SAML or LDAP login is
	 * built only when the repository lists a server of type 3, 4 or 0 respectively; otherwise that
	 * field is reset to null, so a repeat init drops an object whose server is gone. Each check
	 * lists the servers again using the current systemSession.
	 */
	private void initLogins()
		throws AuthenticationException, AuthorizationException
	{
		nativeLogin = new NativeLogin(this, ds, services, systemSession);
		thirdPartyLogin = new ThirdPartyLogin(this, ds, services, systemSession);
		if (isOAuthServerConfigured())
			oauthLogin = new OAuthLogin(this, ds, services, systemSession);
		else
		{
			oauthLogin = null;
		}

		if (isSAMLServerConfigured())
			samlLogin = new SAMLLogin(this, ds, services, systemSession);
		else
		{
			samlLogin = null;
		}

		if (isLDAPServerConfigured())
			ldapLogin = new LdapLogin(this, ds, services, systemSession);
		else
			ldapLogin = null;
	}

	/**
	 * Timer.cancel stops future validator runs; a run already in progress is allowed to finish.
	 */
	public void deinit()
	{
		timer.cancel();
	}

	/**
	 * Synchronized so concurrent callers build the Version only once. If the jar info cannot be
	 * loaded, the method returns null and the next call tries again, because version is still
	 * null.
	 */
	public synchronized Version getServerVersion()
		throws AuthenticationException
	{
		if (version == null)
		{
			VersionInfo info = VersionInfo.loadMitiJar(AuthenticationImpl.class);
			if (info != null)
			{
				version = new Version();
				version.setVersion(info.getVersionString());
				version.setBuildDate(info.getDate());
			}
		}
		return version;
	}

	/**
	 * The password arrives as a hex string of encrypted bytes. It is turned into bytes, decrypted,
	 * read as UTF-8, and then passed through the same path as a plain-text login. UTF-8 is a
	 * charset every JVM must support, so the catch only wraps the checked exception.
	 */
	public SessionHandle loginEncrypted(final String userName, final String password, AttributeValue[] requestAttributes, boolean replaceSession)
			throws AuthenticationException
	{
		try
		{
			byte[] encrypted = Encryption.hexToBytes(password);
			byte[] unencrypted = Encryption.decrypt(encrypted);
			return loginPlainText(userName, new String(unencrypted, "UTF-8"), requestAttributes, replaceSession);
		} catch (UnsupportedEncodingException e)
		{
			throw new AuthenticationException(e.getMessage(), e);
		}
	}

	/**
	 * Final step shared by all login paths. It rejects a missing user and the system account,
	 * checks the license, creates the session row and handle, and records the login in the audit.
	 */
	private SessionHandle loginInternal(User user, boolean replaceSession, boolean thirdPartyUser, String userName)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
	{
		if (user == null)
			throw new InvalidUserPasswordException(AUTH.ERR_SSO_NO_USER.getMessage());
		// The system account gets the same message as a wrong password, so it cannot be used to
		// log in interactively.
		if (SYSTEM_USER.equals(user.getId()))
		{
			throw new AuthenticationException(AUTH.ERR_INVALID_USER_PASSWORD.getMessage());
		}

		// Must run before createSession. Otherwise the user's own new session would make
		// doesLoginSessionExistsForUser true, and a replaced session would still be counted. The
		// return value tells whether the new session holds a named license.
		boolean namedUser = validateLicense(systemSession, user, replaceSession);
		SessionHandle session = createSession(user.getId().getObjectId(), user.getName(), user.getFullName(), thirdPartyUser, namedUser);
		services.getAudit().userLogin(session);
		return session;
	}

	/**
	 * Validates credentials with the mechanism chosen by user type and mode, then syncs the user
	 * and creates the session. Every checked failure is wrapped in an AuthenticationException and
	 * audited by handleLoginFailure, which rethrows it, so the caller either gets a session or an
	 * exception.
	 */
	public SessionHandle loginPlainText(String userName, String password, AttributeValue[] requestAttributes, boolean replaceSession)
			throws AuthenticationException
	{
		// Declared outside the try block so the failure audit can carry the user id. It is only
		// set once validation has produced a user, so it is non-null only for failures in the sync
		// or license steps.
		User user = null;
		try
		{
			try
			{
				boolean isThirdPartyLogin = false;

				ThirdPartyUser thirdPartyUser = null;
				if (isNativeUser(userName))
				{
					// A user found and flagged native is always checked by the native login,
					// whatever the mode. isNativeUser returned true only because getUserByName
					// found the user, so getId here has a non-null target.
					thirdPartyUser = nativeLogin.validateLogin(getUserByName(userName).getId(), userName, password, false);
				} else if (authenticationMode == 2)
				{
					isThirdPartyLogin = true;
					// Only this path marks the resulting session as a third-party session.
					thirdPartyUser = thirdPartyLogin.validateLogin(userName, password, requestAttributes);
				} else if (authenticationMode == 3)
				{
					// The OAuth and SAML paths take the identity only from the request attributes;
					// userName and password are not passed.
					thirdPartyUser = oauthLogin.validateLogin(requestAttributes);
				} else if (authenticationMode == 4)
				{
					thirdPartyUser = samlLogin.validateLogin(requestAttributes);
				} else
				{
					String remoteUser = null;
					ObjectIdentifier id = null;
					if (requestAttributes != null)
					{
						for (AttributeValue attr : requestAttributes)
						{
							if (attr.getName().equals("Remote User Name"))
							{
								String[] parts = attr.getValue().split("\\\\");
								if (parts.length == 2)
									remoteUser = parts[1];
								else
									remoteUser = null;
								break;
							}
						}
					}
					// A non-empty remote user replaces the typed name. If that user already
					// exists, their id is passed to the native check below.
					if ((remoteUser != null) && (!remoteUser.isEmpty()))
					{
						userName = remoteUser;
						User userInMir = getUserByName(userName);
						if (userInMir != null)
							id = userInMir.getId();
					}
					// Without an LDAP login object, native validation runs with its last flag
					// true, unlike the native-user branch above. With LDAP, remoteUser is passed
					// and may be null.
					if (ldapLogin == null)
					{
						thirdPartyUser = nativeLogin.validateLogin(id, userName, password, true);
					} else
					{
						thirdPartyUser = ldapLogin.validateLogin(userName, password, remoteUser);
					}
				}
				// A returned ThirdPartyUser is created in or refreshed into the repository.
				// Otherwise the user is looked up by userName, which may already have been
				// replaced by the remote user name.
				if (thirdPartyUser != null)
					user = createOrUpdateThirdPartyUser(thirdPartyUser);
				else
				{
					user = getUserByName(userName);
				}
				return loginInternal(user, replaceSession, isThirdPartyLogin, userName);
			} catch (ServiceException e)
			{
				throw new AuthenticationException(e.getMessage(), e);
			} catch (AuthorizationException e)
			{
				throw new AuthenticationException(e.getMessage(), e);
			} catch (IOException e)
			{
				throw new AuthenticationException(e.getMessage(), e);
			} catch (LicenseException e)
			{
				throw new AuthenticationException(e.getMessage(), e);
			}
		}
		catch (AuthenticationException e)
		{
			handleLoginFailure(userName, user, e);
		}
		// Not reached by normal flow: the inner block either returns or throws, and
		// handleLoginFailure always rethrows.
		return null;
	}

	/**
	 * Returns false for a null name or an unknown user, so such names fall through to the
	 * mode-based branches. Each call lists all users through getUserByName.
	 */
	private boolean isNativeUser(String userName)
		throws AuthenticationException, AuthorizationException, ServiceException
	{
		if (userName != null)
		{
			User user = getUserByName(userName);
            if (user != null)
            {
                return user.isNativeUser();
            }
		}
		return false;
	}

	/**
	 * Audits a failed login with a handle whose id is -1, because no session row exists. It then
	 * logs the message and rethrows the same exception, keeping its stack trace for the caller.
	 */
	private void handleLoginFailure(String userName, User user, AuthenticationException e)
			throws AuthenticationException
	{
		SessionHandle invalidSession = new SessionHandle();
		invalidSession.setSessionId(-1);
		invalidSession.setUserName(userName);
		if (user != null)
			invalidSession.setUserId(user.getId().getObjectId());
		services.getAudit().failedLogin(invalidSession, e);
		AUTH.MSG_AUTH_DEBUG_MSG.log("User login has failed with exception: " + e.getMessage());
		throw e;
	}

	/**
	 * Returns true when the new session counts as a named license, false for a floating one. For a
	 * named user, an existing login is rejected unless replace is set; with replace, the user's
	 * login sessions are removed. Floating users are limited by the concurrent count, as traced
	 * below.
	 */
	private boolean validateLicense(SessionHandle session, User user, boolean replace)
			throws ConcurrentUsersAuthenticationException, AuthorizationException, AuthenticationException, LicenseException, ServiceException
	{
		boolean namedUser = true;
		License license = services.getLicense();
		int licenseNamedUsers = license.getNamedUsers(systemSession);
		// A named-user count of -1 skips every check, and the session is treated as named.
		if (licenseNamedUsers == -1)
			return namedUser;

		if (user.isNamedUser())
		{
			if (sessionValidator.doesLoginSessionExistsForUser(user.getId().getObjectId()))
			{
				if (!replace)
					throw new NamedUserLoggedInAlreadyAuthenticationException(AUTH.ERR_USER_ALREADY_LOGGED_IN.getMessage(new Object[] { user.getName() }));
				sessionValidator.removeLoginSessionForUser(user.getId().getObjectId());
			}
			return true;
		}

		int concurrentUsers = license.getConcurrentUsers(systemSession);
		// A concurrent-user count of 0 rejects every floating login; a count of -1 skips the limit
		// check.
		if (concurrentUsers == 0)
			throw new ConcurrentUsersAuthenticationException(AUTH.ERR_FLOATING_LICENSE_NOT_AVAILABLE.getMessage());

		if (concurrentUsers != -1)
		{
			// Below the limit, the same user may open another floating session without replace. At
			// the limit, with a limit of 5, 5 floating sessions and one of them owned by this user
			// with replace true: that session is removed, false is returned, and the count returns
			// to 5 after the new session is created.
			if (getFloatingSessionCount() >= concurrentUsers)
			{
				if (!sessionValidator.doesLoginSessionExistsForUser(user.getId().getObjectId()))
					throw new ConcurrentUsersAuthenticationException(AUTH.ERR_MAXIMUM_CONCURRENT_USERS.getMessage(new Object[] { license.getConcurrentUsers(systemSession) }));

				if (!replace)
					throw new LoggedInAlreadyAuthenticationException(AUTH.ERR_USER_ALREADY_LOGGED_IN.getMessage(new Object[] { user.getName() }));
				sessionValidator.removeLoginSessionForUser(user.getId().getObjectId());
			}
		}

		return false;
	}

	/**
	 * Both counts come from the validator's in-memory handles, not from a query on mir_session.
	 */
	public int getNamedSessionCount()
	{
		return sessionValidator.getNamedSessionCount();
	}

	public int getFloatingSessionCount()
	{
		return sessionValidator.getFloatingSessionCount();
	}

	/**
	 * Copies an externally validated identity into the repository and returns the repository user.
	 * A user named "Administrator" is returned as stored, with no attribute or group sync, and
	 * null if no such user exists. Attribute and custom-attribute updates are applied in a single
	 * updateUser call, then group membership is synced.
	 */
	private User createOrUpdateThirdPartyUser(ThirdPartyUser thirdPartyUser)
			throws AuthenticationException, AuthorizationException, ServiceException
	{
		String userName = thirdPartyUser.userName;
		String fullName = thirdPartyUser.userFullName;
		String description = thirdPartyUser.userDescription;
		String emailAddress = thirdPartyUser.userEmail;
		ObjectIdentifier[] roleIds = thirdPartyUser.roleIds;
		String dn = thirdPartyUser.distinguishedName;
		AttributeValue[] customAttrs = thirdPartyUser.requestAttributes;
		if (userName == null)
			throw new InvalidUserPasswordException(AUTH.ERR_SSO_NO_USER.getMessage());

		RepositoryInternal repository = (RepositoryInternal) services.getRepository();
		User user = getUserByName(userName);
		if (userName.equals("Administrator"))
		{
			return user;
		}
		ArrayList newattrs = new ArrayList();

		// A new user is created with all the supplied fields. An existing user gets only the
		// non-empty values, written to attributes 65, 295, 296 and 420, so null or empty input
		// never clears a stored value.
		if (user == null)
		{
			user = ((AuthorizationInternal) services.getAuthorization()).createExternalUser(systemSession, userName, fullName, emailAddress,
					description, dn, false, false);
		} else
		{
			if (!isEmpty(description))
				newattrs.add(new AttributeValue((short) 65, description));
			if (!isEmpty(fullName))
				newattrs.add(new AttributeValue((short) 295, fullName));
			if (!isEmpty(emailAddress))
				newattrs.add(new AttributeValue((short) 296, emailAddress));
			if (!isEmpty(dn))
				newattrs.add(new AttributeValue((short) 420, dn));

		}

		// For each custom attribute defined for class 176, the first request attribute whose name
		// matches ignoring case is added. It is renamed to the defined spelling first: a request
		// "dept" against a defined "Dept" is stored as "Dept". setName changes the caller's
		// AttributeValue objects.
		CustomAttribute[] customAttr = repository.listCustomAttributes(systemSession, 176);

		for (CustomAttribute cAttr : customAttr)
		{
			if (customAttrs != null)
			{
				for (AttributeValue attr : customAttrs)
				{
					if (attr.getName().equalsIgnoreCase(cAttr.getName()))
					{
						attr.setName(cAttr.getName());
						newattrs.add(attr);
						break;
					}
				}
			}

		}

		// Skipped when nothing was collected, for example a new user with no matching custom
		// attributes. A failure here happens before the try below, so the user is kept.
		if (newattrs.size() > 0)

			services.getAuthorization().updateUser(systemSession, user.getId(),
					(AttributeValue[]) newattrs.toArray(new AttributeValue[newattrs.size()]));

		boolean success = false;
		try
		{
			// A null roleIds leaves memberships untouched; an empty array removes the user from
			// every group. Groups not listed are removed first, then missing ones are added. The
			// TreeSets drop duplicate ids and need ObjectIdentifier to be comparable.
			if (roleIds != null)
			{
				TreeSet<ObjectIdentifier> roleIdsSet = new TreeSet();
				for (ObjectIdentifier id : roleIds)
				{
					roleIdsSet.add(id);
				}
				TreeSet<ObjectIdentifier> currGroups = new TreeSet();

				UserGroup[] groupsForUser = services.getAuthorization().listUserGroupsByUser(systemSession, user.getId());
				for (UserGroup group : groupsForUser)
				{
					currGroups.add(group.getId());
				}
				for (ObjectIdentifier groupId : currGroups)
				{
					if (!roleIdsSet.contains(groupId))
						services.getAuthorization().removeUserFromGroup(systemSession, user.getId(), groupId);
				}
				for (ObjectIdentifier id : roleIdsSet)
				{
					if (!currGroups.contains(id))
						services.getAuthorization().addUserToGroup(systemSession, user.getId(), id);
				}
			}
			success = true;
		} finally
		{
			// If any group change throws, the user is deleted with deleteSystem, whether it was
			// just created or already existed, and the exception continues upward.
			if (!success)
			{
				repository.deleteSystem(systemSession, user.getId());
			}
		}

		return user;
	}

	/**
	 * Linear scan over all groups with a case-sensitive exact match. It returns the first match,
	 * or null when none matches.
	 */
	public UserGroup getRoleByName(String name)
			throws AuthenticationException, AuthorizationException
	{
		UserGroup[] groups = services.getAuthorization().listUserGroups(systemSession);
		for (UserGroup group : groups)
		{
			if (group.getName().equals(name))
				return group;
		}
		return null;
	}

	/**
	 * Lists every user on each call and compares names exactly, case-sensitively. A null name
	 * matches no one, so the result is null.
	 */
	public User getUserByName(String userName)
			throws AuthenticationException, AuthorizationException
	{
		User[] users = services.getAuthorization().listUsers(systemSession, false);

		for (User user : users)
		{
			if (user.getName().equals(userName))
			{
				return user;
			}
		}
		return null;
	}

	/**
	 * Creates the single system session on first call under the object lock and returns the same
	 * handle afterwards. It bypasses license checks and the login audit, is marked as named, and
	 * is not third-party.
	 */
	public SessionHandle createSystemSession()
			throws AuthenticationException, AuthorizationException
	{
		SessionHandle session;
		synchronized (this)
		{
			if (systemSession == null)
				systemSession = createSession(SYSTEM_USER.getObjectId(), "System", null, false, true);
			session = systemSession;
		}
		return session;
	}

	public boolean logout(SessionHandle session)
			throws AuthenticationException
	{
		return logout(session, false);
	}

	/**
	 * Performs three steps in order: stamp logout_time with the current UTC time, drop the handle
	 * from the validator, then look up user_name only for a top-level session (parent_session_id
	 * null). Child operation sessions therefore get no logout audit. An unknown id updates no rows
	 * and still returns true.
	 */
	boolean logout(final SessionHandle session, boolean completeSession)
			throws AuthenticationException
	{
		Transaction transaction = new Transaction<String>()
		{
			@Override
			protected String run(MIRConnection connection)
				throws SQLException
			{
				PreparedStatement pstmt = null;
				try
				{
					pstmt = connection.prepareStatement("UPDATE MIR_SESSION SET logout_time = ? WHERE session_id=?");
					pstmt.setTimestamp(1, new Timestamp(System.currentTimeMillis()), DateUtil.getUtcCalendar());
					pstmt.setInt(2, session.getSessionId());
					pstmt.execute();
				}
				finally
				{
					DbUtil.close(pstmt);
				}
				return null;
			}
		};
		ds.executeTransaction(transaction);

		sessionValidator.removeSession(session.getSessionId());

		transaction = new Transaction<String>()
		{
			@Override
			protected String run(MIRConnection connection)
				throws SQLException
			{
				PreparedStatement pstmt = null;
				ResultSet rs = null;
				try
				{
					pstmt = connection.prepareStatement("SELECT user_name from mir_session WHERE session_id=? AND parent_session_id IS NULL");
					pstmt.setInt(1, session.getSessionId());
					rs = pstmt.executeQuery();
					if (!rs.next())
						return null;
					return rs.getString(1);
				}
				finally
				{
					DbUtil.close(rs);
					DbUtil.close(pstmt);
				}
			}
		};
		String userName = (String) ds.executeTransaction(transaction);

		if (userName == null)
		{
			return true;
		}
		services.getAudit().userLogout(session);

		return true;
	}

	/**
	 * The child session copies the parent's user, name, third-party flag and license flag, stores
	 * the parent's id with the operation name and object, and is recorded as an operation start.
	 */
	public SessionHandle createOperationSession(SessionHandle session, String operationName, ObjectIdentifier id)
			throws AuthenticationException
	{
		SessionHandle sessionHandle = createSession(session, operationName, id);
		ObjectIdentifier input = id;
		services.getAudit().startOperation(sessionHandle, input, operationName);
		return sessionHandle;
	}

	/**
	 * Throws when the session row does not exist. JDBC getInt returns 0 for SQL NULL, so a
	 * top-level session reads as parent 0.
	 */
	public boolean isChildSession(final SessionHandle parent, final int sessionId)
			throws AuthenticationException
	{
		Transaction transaction = new Transaction<Integer>()
		{
			@Override
			protected Integer run(MIRConnection connection)
				throws SQLException
			{
				PreparedStatement pstmt = null;
				ResultSet rs = null;
				try
				{
					pstmt = connection.prepareStatement("SELECT parent_session_id FROM mir_session WHERE session_id=?");
					pstmt.setInt(1, sessionId);
					rs = pstmt.executeQuery();
					if (!rs.next())
						return null;
					return Integer.valueOf(rs.getInt(1));
				} finally
				{
					DbUtil.close(rs);
					DbUtil.close(pstmt);
				}
			}
		};
		Integer p = (Integer) ds.executeTransaction(transaction);
		if (p == null)
			throw new AuthenticationException(AUTH.ERR_OPERATION_DOESNT_EXIST.getMessage(new Object[] { Integer.valueOf(sessionId) }));

		return p.intValue() == parent.getSessionId();
	}

	/**
	 * Returns null when there is no row or when either id is 0. That includes SQL NULL read as 0,
	 * and the 0,0 pair that changeOperationObject writes for a null object.
	 */
	public ObjectIdentifier getOperationObject(SessionHandle session, final int sessionId)
			throws AuthenticationException
	{
		Transaction transaction = new Transaction<ObjectIdentifier>()
		{
			@Override
			protected ObjectIdentifier run(MIRConnection connection)
				throws SQLException
			{
				PreparedStatement pstmt = null;
				ResultSet rs = null;
				try
				{
					pstmt = connection
							.prepareStatement("SELECT operation_model_id, operation_object_id FROM mir_operation WHERE session_id=?");
					pstmt.setInt(1, sessionId);
					rs = pstmt.executeQuery();
					if (!rs.next())
						return null;
					int modelId = rs.getInt(1);
					int objectId = rs.getInt(2);
					if ((modelId == 0) || (objectId == 0))
						return null;
					return new ObjectIdentifier(modelId, objectId);
				} finally
				{
					DbUtil.close(rs);
					DbUtil.close(pstmt);
				}
			}
		};
		return (ObjectIdentifier) ds.executeTransaction(transaction);
	}

	/**
	 * Targets the operation row of the given session's own id. A null object is stored as 0,0, and
	 * a missing row updates nothing without error.
	 */
	public void changeOperationObject(SessionHandle session, final ObjectIdentifier mirObjectId)
			throws AuthenticationException
	{
		Transaction transaction = new Transaction<Void>()
		{
			@Override
			protected Void run(MIRConnection connection)
				throws SQLException
			{
				PreparedStatement pstmt = null;
				try
				{
					pstmt = connection.prepareStatement("UPDATE MIR_OPERATION SET OPERATION_MODEL_ID=?, OPERATION_OBJECT_ID=? WHERE session_id=?");
					pstmt.setInt(1, mirObjectId == null ? 0 : mirObjectId.getModelId());
					pstmt.setInt(2, mirObjectId == null ? 0 : mirObjectId.getObjectId());
					pstmt.setInt(3, session.getSessionId());
					pstmt.execute();
				}
				finally
				{
					DbUtil.close(pstmt);
				}
				return null;
			}
		};
		ds.executeTransaction(transaction);
	}

	/**
	 * Each delete runs in its own executeTransaction call, so they do not form one atomic unit.
	 * The method is synchronized with the other locked methods of this object.
	 */
	public synchronized void purgeOperation(SessionHandle session, final int sessionId)
			throws AuthenticationException
	{
		Transaction transaction = new Transaction<Void>()
		{
			@Override
			protected Void run(MIRConnection connection)
				throws SQLException
			{
				PreparedStatement pstmt = null;
				try
				{
					pstmt = connection.prepareStatement("DELETE FROM mir_operation WHERE session_id=?");
					pstmt.setInt(1, sessionId);
					pstmt.execute();
				}
				finally
				{
					DbUtil.close(pstmt);
				}
				return null;
			}
		};
		ds.executeTransaction(transaction);

		transaction = new Transaction<Void>()
		{
			@Override
			protected Void run(MIRConnection connection)
				throws SQLException
			{
				PreparedStatement pstmt = null;
				try
				{
					pstmt = connection.prepareStatement("DELETE FROM mir_log_event WHERE session_id=?");
					pstmt.setInt(1, sessionId);
					pstmt.execute();
				}
				finally
				{
					DbUtil.close(pstmt);
				}
				return null;
			}
		};
		ds.executeTransaction(transaction);
	}

	/**
	 * Throws when no operation row exists; a NULL status reads as 0 through getShort.
	 */
	public short getOperationStatus(SessionHandle session, final int sessionId)
			throws AuthenticationException
	{
		Transaction transaction = new Transaction<Short>()
		{
			@Override
			protected Short run(MIRConnection connection)
				throws SQLException
			{
				PreparedStatement pstmt = null;
				ResultSet rs = null;
				try
				{
					pstmt = connection.prepareStatement("SELECT OPERATION_STATUS FROM MIR_OPERATION WHERE session_id=?");

					pstmt.setInt(1, sessionId);
					rs = pstmt.executeQuery();
					if (!rs.next())
						return null;
					return Short.valueOf(rs.getShort(1));
				}
				finally
				{
					DbUtil.close(rs);
					DbUtil.close(pstmt);
				}
			}
		};
		Short object = (Short) ds.executeTransaction(transaction);
		if (object == null)
			throw new AuthenticationException(AUTH.ERR_OPERATION_DOESNT_EXIST.getMessage(new Object[] { Integer.valueOf(sessionId) }));

		return object.shortValue();
	}

	/**
	 * The affected-row count is how a missing operation is detected: zero rows raises the same
	 * error as getOperationStatus.
	 */
	public synchronized void updateOperationStatus(SessionHandle session, final int sessionId, final short status)
			throws AuthenticationException
	{
		Transaction transaction = new Transaction<Integer>()
		{
			@Override
			protected Integer run(MIRConnection connection)
				throws SQLException
			{
				PreparedStatement pstmt = null;
				try
				{
					pstmt = connection.prepareStatement("UPDATE MIR_OPERATION SET operation_status=? WHERE session_id=?");
					pstmt.setShort(1, status);
					pstmt.setInt(2, sessionId);
					return Integer.valueOf(pstmt.executeUpdate());
				}
				finally
				{
					DbUtil.close(pstmt);
				}
			}
		};
		Integer modifiedRows = (Integer) ds.executeTransaction(transaction);
		if ((modifiedRows == null) || (modifiedRows.intValue() < 1))
			throw new AuthenticationException(AUTH.ERR_OPERATION_DOESNT_EXIST.getMessage(new Object[] { Integer.valueOf(sessionId) }));
	}

	/**
	 * Top-level session: parent id 0 and no operation name or object.
	 */
	private SessionHandle createSession(int userId, String userName, String userFullName, boolean isThirdPartySession, boolean isLicensedUser)
			throws AuthenticationException
	{
		return createSession(userId, userName, userFullName, isThirdPartySession, 0, null, null, isLicensedUser);
	}

	private SessionHandle createSession(SessionHandle parent, String operationName, ObjectIdentifier object)
			throws AuthenticationException
	{
		return createSession(parent.getUserId(), parent.getUserName(), parent.getUserFullName(), parent.isThirdPartyUser(), parent
				.getSessionId(), operationName, object, parent.isNamedLicense());
	}

	/**
	 * CreateSession inserts the row, and getResult supplies the new id. That id, the user and the
	 * license flag create the handle inside the validator, so it is tracked from the moment it is
	 * returned.
	 */
	private SessionHandle createSession(int userId, String userName, String userFullName, boolean isThirdPartySession, int parentSessionId, String operationName, ObjectIdentifier object, boolean isLicensedUser)
			throws AuthenticationException
	{
		CreateSession createStatement = new CreateSession(userId, parentSessionId, operationName, object);
		ds.executeStatement(createStatement);

		int sessId = createStatement.getResult();

		SessionHandle sessionHandle = sessionValidator.createSessionHandle(sessId, userId, parentSessionId, isLicensedUser);
		sessionHandle.setThirdPartyUser(isThirdPartySession);
		sessionHandle.setUserName(userName);
		sessionHandle.setUserFullName(userFullName);
		sessionHandle.setParentSessionId(parentSessionId);
		return sessionHandle;
	}

	public SessionInfo[] listOperationSessions(SessionHandle session, String[] models, ObjectIdentifier[] objects)
			throws AuthenticationException
	{
		ListSessions listStatement = new ListSessions(models, objects);
		ds.executeStatement(listStatement);
		return (SessionInfo[]) listStatement.getResults().toArray(new SessionInfo[listStatement.getResults().size()]);
	}

	/**
	 * Reads the mode under the object lock; when attribute 415 is absent, the current mode is
	 * kept, which is 0 after construction. It then rebuilds the login objects. Service failures
	 * are wrapped with their cause.
	 */
	public void init(SessionHandle session)
		throws AuthenticationException, AuthorizationException
	{
		synchronized (this)
		{
			try
			{
				Attribute attr = services.getRepository().getMirAttribute(session, Repository.ROOT, 415);
				if (attr != null)
				{
					authenticationMode = MIRAuthenticationMode.parseString(attr.getValue());
				}
				initLogins();
			}
			catch (ServiceException e)
			{
				throw new AuthenticationException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Builds an LDAP login on demand under the lock, so a server can be configured even though
	 * none was listed at init.
	 */
	public void setLDAPServerInfo(SessionHandle system, LdapServerType server, String binduser, String bindpw, String loginSearchDomain, String baseGroupDomain, String subGroupDomain, String AD, String sslTruststore, String sslTruststorePW, String sslKeystore, int sslKeystorePWLength)
			throws AuthorizationException, AuthenticationException
	{
		synchronized (this)
		{
			if (ldapLogin == null)
				ldapLogin = new LdapLogin(this, ds, services, systemSession);

			ldapLogin.setLDAPServerInfo(system, server, binduser, bindpw, loginSearchDomain, baseGroupDomain, subGroupDomain, AD, sslTruststore, sslTruststorePW, sslKeystore, sslKeystorePWLength);
		}
	}

	/**
	 * Deletes the stored settings and clears the field. Afterwards the LDAP query methods do
	 * nothing or return null or false, and the default login branch uses native validation.
	 */
	public void deleteLdapServer(SessionHandle system)
		throws AuthorizationException, AuthenticationException
	{
		synchronized (this)
		{
			if (ldapLogin != null)
			{
				ldapLogin.deleteLDAPServerInfo(system);
				ldapLogin = null;
			}
		}
	}

	public LdapServer getLdapServer(SessionHandle system)
		throws AuthorizationException, AuthenticationException
	{
		if (ldapLogin != null)
		{
			return ldapLogin.getLdapServer();
		}
		return null;
	}

	public boolean validateLDAPQuery(SessionHandle system, String groupFilter, String userFilter, String DN)
			throws AuthorizationException, AuthenticationException
	{
		if (ldapLogin != null)
		{
			return ldapLogin.validateLdapQuery(system, groupFilter, userFilter, DN);
		}
		return false;
	}

	public void createLDAPQuery(SessionHandle system, String queryName, String description, String userFilter, String groupFilter, ObjectIdentifier groupId)
			throws AuthorizationException, AuthenticationException
	{
		if (ldapLogin != null)
			ldapLogin.createLdapQuery(system, queryName, description, userFilter, groupFilter, groupId);
	}

	public void updateLDAPQuery(SessionHandle system, String sessionId, String queryName, String description, String userFilter, String groupFilter, ObjectIdentifier groupId)
			throws AuthorizationException, AuthenticationException
	{
		if (ldapLogin != null)
			ldapLogin.updateLdapQuery(system, sessionId, queryName, description, userFilter, groupFilter, groupId);
	}

	public void deleteLDAPQuery(SessionHandle system, String queryName)
		throws AuthorizationException, AuthenticationException
	{
		if (ldapLogin != null)
			ldapLogin.deleteLdapQuery(system, queryName);
	}

	/**
	 * Persists the new mode to attribute 415 on the root only when it differs. The field changes
	 * only after the repository write succeeds. initLogins is not called here.
	 */
	public void setAuthenticationMode(SessionHandle session, byte authenticationMode)
			throws AuthorizationException, AuthenticationException
	{
		try
		{
			if (this.authenticationMode != authenticationMode)
			{
				AttributeValue attr = new AttributeValue((short) 415, MIRAuthenticationMode.toString(authenticationMode));
				((RepositoryInternal) services.getRepository()).setSystem(session, Repository.ROOT, new AttributeValue[] { attr });
				this.authenticationMode = authenticationMode;
			}
		} catch (ServiceException e)
		{
			throw new AuthenticationException(e.getMessage(), e);
		}
	}

	public byte getAuthenticationMode(SessionHandle session)
			throws AuthorizationException, AuthenticationException
	{
		return authenticationMode;
	}

	/**
	 * Same lazy build as setLDAPServerInfo, checked again under the lock; the created object stays
	 * in the field afterwards.
	 */
	public void testLDAPServerInfo(SessionHandle system, String ldapBindUser, String password, String credential)
			throws AuthorizationException, AuthenticationException
	{
		if (ldapLogin != null)
			ldapLogin.testLDAPServerInfo(system, ldapBindUser, password, credential);
		else
		{
			synchronized (this)
			{
				if (ldapLogin == null)
					ldapLogin = new LdapLogin(this, ds, services, systemSession);
			}
			ldapLogin.testLDAPServerInfo(system, ldapBindUser, password, credential);
		}
	}

	public List<String> searchGroups(SessionHandle system, String userName, String password)
			throws AuthorizationException, AuthenticationException
	{
		if (ldapLogin != null)
		{
			return ldapLogin.searchGroups(system, userName, password);
		}
		return null;
	}

	/**
	 * Re-keys the LDAP result by each entry's login. If two entries share a login, whichever
	 * HashMap iteration visits last wins.
	 */
	public HashMap<String, UserInfo> fetchLDAPUsers(SessionHandle system)
			throws AuthorizationException, AuthenticationException
	{
		if (ldapLogin != null)
		{
			HashMap<String, UserInfo> users = ldapLogin.fetchLDAPUsers(system, null);

			HashMap userMap = new HashMap();
			for (UserInfo info : users.values())
			{
				userMap.put(info.login, info);
			}
			return userMap;
		}
		return null;
	}

	/**
	 * Returns null for a null or empty token. It tries the token as given; if that does not decode
	 * to three fields, it URL-decodes the token and tries again, since tokens carried in URLs may
	 * be percent-encoded. A decoded handle must pass AuthenticationValidator.verifySessionId
	 * before it is returned.
	 */
	public static SessionHandle decodeSession(String encryptedToken)
			throws AuthenticationException
	{
		if ((encryptedToken == null) || (encryptedToken.isEmpty())) {
			return null;
		}
		SessionHandle session = decodeToken(encryptedToken);
		if (session == null)
		{
			try {
				encryptedToken = URLDecoder.decode(encryptedToken, "UTF-8");
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			session = decodeToken(encryptedToken);
		}
		if (session != null)
		{
			AuthenticationValidator.verifySessionId(session);
			return session;
		}
		return null;
	}

	/**
	 * Builds "sessionId,userId,verificationKey" and encrypts it: session 42, user 7, key "k1"
	 * gives "42,7,k1". decodeToken accepts it back only when the key contains no comma.
	 */
	public static String encodeSession(SessionHandle session)
	{
		if (session != null)
		{
			StringBuffer token = new StringBuffer();
			token.append(session.getSessionId()).append(",").append(session.getUserId()).append(",").append(session.getVerificationKey());
			return Encryption.encrypt(token.toString());
		}
		return null;
	}

	/**
	 * Requires exactly three comma-separated fields. String.split drops trailing empty strings, so
	 * "42,7," yields two fields and null. A non-numeric id also yields null.
	 */
	private static SessionHandle decodeToken(String encryptedToken)
	{
		String token = Encryption.decrypt(encryptedToken);
		String[] fields = token.split(",");
		if (fields.length == 3)
		{
			try
			{
				SessionHandle session = new SessionHandle();
				session.setSessionId(Integer.parseInt(fields[0]));
				session.setUserId(Integer.parseInt(fields[1]));
				session.setVerificationKey(fields[2]);
				return session;
			} catch (NumberFormatException e)
			{
				return null;
			}
		}
		return null;
	}

	private boolean isEmpty(String value)
	{
		return (value == null) || (value.isEmpty());
	}

	/**
	 * Only the object id part of userId is used, to count the user's login handles in the
	 * validator.
	 */
	public int getActiveSessionCount(SessionHandle session, ObjectIdentifier userId)
			throws AuthorizationException, AuthenticationException
	{
		return sessionValidator.getLoginSessionCount(userId.getObjectId());
	}

	/**
	 * True when any listed server has type 0. The ServiceException is rethrown with its message
	 * only.
	 */
	private boolean isLDAPServerConfigured()
		throws AuthenticationException, AuthorizationException
	{
		try
		{
			RepositoryInternal repository = (RepositoryInternal) services.getRepository();
			Iterator<ExternalServer> itr = repository.listServers(systemSession).iterator();
			while (itr.hasNext())
			{
				ExternalServer server = (ExternalServer) itr.next();
				if (server.getServerType() == (byte)0)
					return true;
			}
		}
		catch (ServiceException e) {
			throw new AuthenticationException(e.getMessage());
		}
		return false;
	}

	/**
	 * Lazy OAuth counterpart of testLDAPServerInfo; the object built here is kept in the field.
	 */
	public void testOAuthServerInfo(SessionHandle system, String clientId, String clientSecret, String callBackUrl, String authorizationEndpointUrl, String accessTokenEndpointUrl, String host)
			throws AuthorizationException, AuthenticationException
	{
		if (oauthLogin != null)
			oauthLogin.testOAuthServerInfo(system, clientId, clientSecret, callBackUrl, authorizationEndpointUrl, accessTokenEndpointUrl, host);
		else
		{
			synchronized (this)
			{
				if (oauthLogin == null)
					oauthLogin = new OAuthLogin(this, ds, services, systemSession);
			}
			oauthLogin.testOAuthServerInfo(system, clientId, clientSecret, callBackUrl, authorizationEndpointUrl, accessTokenEndpointUrl, host);
		}
	}

	/**
	 * Builds the OAuth login on demand and stores the settings, both under the lock.
	 */
	public void setOAuthServerInfo(SessionHandle system, String host, String callBackUrl, String clientId, String clientSecret, String appName, String tenantName, Map<String, String> oauthCustomParams, String authorizationURL, String accessTokenURL, String oauthScopes, String claimData, String groupClaimName, String firstNameClaimName)
			throws AuthorizationException, AuthenticationException
	{
		synchronized (this)
		{
			if (oauthLogin == null)
				oauthLogin = new OAuthLogin(this, ds, services, systemSession);
			oauthLogin.setOAuthServerInfo(system, host, callBackUrl, clientId, clientSecret, appName, tenantName, oauthCustomParams, authorizationURL, accessTokenURL, oauthScopes, claimData, groupClaimName, firstNameClaimName);
		}
	}

	/**
	 * After deletion the field is null, so getOAuthServer returns null until a set or test call
	 * builds it again.
	 */
	public void deleteOAuthServer(SessionHandle system)
		throws AuthorizationException, AuthenticationException
	{
		synchronized (this)
		{
			if (oauthLogin != null)
			{
				oauthLogin.deleteOAuthServerInfo(system);
				oauthLogin = null;
			}
		}
	}

	public OAuthServer getOAuthServer(SessionHandle system)
		throws AuthorizationException, AuthenticationException
	{
		if (oauthLogin != null)
		{
			return oauthLogin.getOAuthServer();
		}
		return null;
	}

	/**
	 * True when any listed server has type 3.
	 */
	private boolean isOAuthServerConfigured()
		throws AuthenticationException, AuthorizationException
	{
		try
		{
			RepositoryInternal repository = (RepositoryInternal) services.getRepository();
			Iterator<ExternalServer> itr = repository.listServers(systemSession).iterator();
			while (itr.hasNext())
			{
				ExternalServer server = (ExternalServer) itr.next();
				if (server.getServerType() == (byte)3)
					return true;
			}
		}
		catch (ServiceException e) {
			throw new AuthenticationException(e.getMessage());
		}
		return false;
	}

	/**
	 * Lazy SAML counterpart of testLDAPServerInfo; the object built here is kept in the field.
	 */
	public void testSAMLServerInfo(SessionHandle system, String signOnServiceURL, String logoutUrl, String trustedX509Certificate, String groupClaim, String firstNameClaim, String lastNameClaim)
			throws AuthorizationException, AuthenticationException
	{
		if (samlLogin != null)
			samlLogin.testSAMLServerInfo(system, signOnServiceURL, logoutUrl, trustedX509Certificate, groupClaim, firstNameClaim, lastNameClaim);
		else
		{
			synchronized (this)
			{
				if (samlLogin == null)
					samlLogin = new SAMLLogin(this, ds, services, systemSession);
			}
			samlLogin.testSAMLServerInfo(system, signOnServiceURL, logoutUrl, trustedX509Certificate, groupClaim, firstNameClaim, lastNameClaim);
		}
	}

	public void setSAMLServerInfo(SessionHandle system, String host, String signOnServiceURL, String logoutUrl, String trustedX509Certificate, String groupClaim, String firstNameClaim, String lastNameClaim, String certificateAlias, String certificatePass, String initialMetaData, String metaDataUrl, String metaDataFilePath)
			throws AuthorizationException, AuthenticationException
	{
		synchronized (this)
		{
			if (samlLogin == null)
				samlLogin = new SAMLLogin(this, ds, services, systemSession);
			samlLogin.setSAMLServerInfo(system, host, signOnServiceURL, logoutUrl, trustedX509Certificate, groupClaim, firstNameClaim, lastNameClaim, certificateAlias, certificatePass, initialMetaData, metaDataUrl, metaDataFilePath);
		}
	}

	/**
	 * After deletion the field is null, so both buildAuthnRequest methods return null.
	 */
	public void deleteSAMLServer(SessionHandle system)
		throws AuthorizationException, AuthenticationException
	{
		synchronized (this)
		{
			if (samlLogin != null)
			{
				samlLogin.deleteSAMLServerInfo(system);
				samlLogin = null;
			}
		}
	}

	public SAMLServer getSAMLServer(SessionHandle system)
		throws AuthorizationException, AuthenticationException
	{
		if (samlLogin != null)
		{
			return samlLogin.getSAMLServer();
		}
		return null;
	}

	/**
	 * True when any listed server has type 4.
	 */
	private boolean isSAMLServerConfigured()
		throws AuthenticationException, AuthorizationException
	{
		try
		{
			RepositoryInternal repository = (RepositoryInternal) services.getRepository();
			Iterator<ExternalServer> itr = repository.listServers(systemSession).iterator();
			while (itr.hasNext())
			{
				ExternalServer server = (ExternalServer) itr.next();
				if (server.getServerType() == (byte)4)
					return true;
			}
		}
		catch (ServiceException e)
		{
			throw new AuthenticationException(e.getMessage());
		}
		return false;
	}

	/**
	 * Builds the request with the HTTP-Redirect binding when a SAML login exists. Otherwise it
	 * returns null, logging a warning only when the mode is 4 and the repository lists no type-4
	 * server.
	 */
	public String buildAuthnRequestForHttpRedirect(String host, String relayState)
			throws AuthenticationException, AuthorizationException
	{
		if (samlLogin != null)
			return samlLogin.buildAuthnRequest("urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect", host, relayState);
		if ((authenticationMode == 4) &&
				(!isSAMLServerConfigured()))
		{
			AUTH.WRN_SAML_SERVER_NOT_CONFIGURED.log();
		}

		return null;
	}

	/**
	 * Same as the redirect variant, with the HTTP-POST binding.
	 */
	public String buildAuthnRequestForHttpPost(String host, String relayState)
			throws AuthenticationException, AuthorizationException
	{
		if (samlLogin != null)
			return samlLogin.buildAuthnRequest("urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST", host, relayState);
		if ((authenticationMode == 4) &&
				(!isSAMLServerConfigured()))
		{
			AUTH.WRN_SAML_SERVER_NOT_CONFIGURED.log();
		}

		return null;
	}
}
