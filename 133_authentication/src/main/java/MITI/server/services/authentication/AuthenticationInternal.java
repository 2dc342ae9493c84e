package MITI.server.services.authentication;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.HashMap;
import java.util.List;

/**
 * Adds server-side calls that are not part of Authentication: system sessions, plain-text login,
 * LDAP user fetch, session counts, group search and SAML request building.
 */
public abstract class AuthenticationInternal extends Authentication {

    /**
     * Output parameter keys are matched by their string value, so the strings must stay unchanged
     * even if the constant names change.
     */
    public static final String OUT_PARAM_ROLE_NAMES = "__MIR_ROLE_NAMES__";
    public static final String OUT_PARAM_USER_NAME = "__MIR_USER_NAME__";
    public static final String OUT_PARAM_USER_FULL_NAME = "__MIR_USER_FULL_NAME__";
    public static final String OUT_PARAM_USER_EMAIL = "__MIR_USER_EMAIL__";
    public static final String OUT_PARAM_USER_DESCRIPTION = "__MIR_USER_DESCRIPTION__";

    /**
     * Creates a system session.
     *
     * @throws AuthenticationException
     * @throws AuthorizationException
     */
    public abstract SessionHandle createSystemSession() throws AuthenticationException, AuthorizationException;

    /**
     * Gets the user id of the session handle, or null if the session has no user.
     *
     * @param sessionHandle
     * @return
     */
    public ObjectIdentifier getUserId(SessionHandle sessionHandle) {
        // A user id of -1 means the session has no user. Callers must expect null here.
        if (sessionHandle.getUserId() != -1) {
            // First part -1 gives the same form as the built-in identifiers in Authentication,
            // e.g. user id -4 yields (-1, -4).
            return new ObjectIdentifier(-1, sessionHandle.getUserId());
        }
        return null;
    }

    /**
     * Fetches all users existing on the LDAP server.
     *
     * @param sessionHandle
     * @return
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract HashMap<String, UserInfo> fetchLDAPUsers(SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException;

    /**
     * Gets number of the active connections.
     *
     * @return The number of the active sessions
     */
    public abstract int getFloatingSessionCount();

    public abstract int getNamedSessionCount() throws AuthorizationException, AuthenticationException;

    /**
     * Search groups that are matched to a group name, and will return those that the group names containing it.
     *
     * @param session
     * @param name
     * @param ldapSearchFilterHint
     * @return
     */
    public abstract List<String> searchGroups(SessionHandle session, String name, String ldapSearchFilterHint) throws AuthorizationException,
            AuthenticationException;

    /**
     * Creates a logged in session.
     *
     * @param login                user name
     * @param unencryptedPassword  plain text password
     * @param inputParameters      input parameters
     * @param suppressAlreadyExist This parameter suppresses the "already logged in" error.
     * @return The session handle for later use
     * @throws AuthenticationException
     */
    public abstract SessionHandle loginPlainText(String login, String unencryptedPassword, AttributeValue[] inputParameters, boolean suppressAlreadyExist) throws AuthenticationException;

    public abstract String buildAuthnRequestForHttpRedirect(String relayState, String ssoServerUrl) throws AuthenticationException,
            AuthorizationException;

    public abstract String buildAuthnRequestForHttpPost(String relayState, String ssoServerUrl) throws AuthenticationException,
            AuthorizationException;

}
