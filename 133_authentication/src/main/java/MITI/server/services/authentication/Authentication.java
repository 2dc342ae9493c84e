package MITI.server.services.authentication;

import MITI.server.services.authentication.ldap.LdapServer;
import MITI.server.services.authentication.ldap.LdapServerType;
import MITI.server.services.authentication.oauth.OAuthServer;
import MITI.server.services.authentication.saml.SAMLServer;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;

import java.util.Map;

/**
 * Contract for sessions and for external identity servers. A login returns a SessionHandle, which
 * every later call takes as its first argument. Nested operation sessions are created from a
 * handle by createOperationSession. Later calls such as purgeOperation, getOperationStatus and
 * updateOperationStatus address them by an int id plus a handle. LDAP, OAuth and SAML each have
 * the same four calls: test, set, get and delete. Methods that touch server settings declare
 * AuthorizationException in addition to AuthenticationException.
 */
public abstract class Authentication {

    /**
     * Account names as plain strings. The matching identifiers are the ObjectIdentifier constants
     * below.
     */
    public static final String ADMIN_USER_NAME = "Administrator";
    public static final String SYSTEM_USER_NAME = "System";
    /**
     * Every built-in identifier has first part -1, the same form getUserId in
     * AuthenticationInternal builds from a session's user id. Each has a distinct negative second
     * part: -2 system user, -3 administrator group, -4 administrator user, -5 application
     * administrator group, -6 security administrator group. None uses -1 as second part, because
     * getUserId reads -1 as no user, so a new built-in identifier must avoid it too.
     */
    public static ObjectIdentifier ADMIN_GROUP = new ObjectIdentifier(-1, -3);
    public static ObjectIdentifier APPLICATION_ADMIN_GROUP = new ObjectIdentifier(-1, -5);
    public static ObjectIdentifier SECURITY_ADMIN_GROUP = new ObjectIdentifier(-1, -6);
    /**
     * A session whose user id is -4 makes getUserId return ObjectIdentifier(-1, -4), the same
     * parts as this constant.
     */
    public static ObjectIdentifier ADMIN_USER = new ObjectIdentifier(-1, -4);
    public static ObjectIdentifier SYSTEM_USER = new ObjectIdentifier(-1, -2);

    /**
     * Returns the version of the server component.
     *
     * @return The server version
     * @throws AuthenticationException
     */
    public abstract Version getServerVersion() throws AuthenticationException;

    /**
     * Creates a logged in session.
     *
     * @param login                user name
     * @param encryptedPassword    encrypted password
     * @param inputParameters      input parameters
     * @param suppressAlreadyExist This parameter suppresses the "already logged in" error.
     * @return The session handle for later use
     * @throws AuthenticationException
     */
    public abstract SessionHandle loginEncrypted(String login, String encryptedPassword, AttributeValue[] inputParameters, boolean suppressAlreadyExist) throws AuthenticationException;

    /**
     * unregisters a valid session.
     *
     * @param sessionHandle An active session
     * @return true if a session was logged out successfully, else false
     * @throws AuthenticationException
     */
    public abstract boolean logout(SessionHandle sessionHandle) throws AuthenticationException;

    /**
     * Creates a nested session to perform a particular function.
     *
     * @param sessionHandle  An active session
     * @param operationName  Operation name describing the operation to be performed
     * @param operationObject The object on which the operation performed
     * @return The nested session
     * @throws AuthenticationException
     */
    public abstract SessionHandle createOperationSession(SessionHandle sessionHandle, String operationName, ObjectIdentifier operationObject) throws AuthenticationException;

    /**
     * Takes the int id form used by purgeOperation and getOperationStatus, not an
     * ObjectIdentifier.
     */
    public abstract boolean isChildSession(SessionHandle session, int id) throws AuthenticationException;

    public abstract ObjectIdentifier getOperationObject(SessionHandle session, int id) throws AuthenticationException;

    /**
     * Unlike getOperationObject this takes no int id, so it acts on the session the handle itself
     * refers to.
     */
    public abstract void changeOperationObject(SessionHandle session, ObjectIdentifier id) throws AuthenticationException;

    /**
     * This causes the session and all of its child sessions to be destroyed
     *
     * @param sessionHandle
     * @param id
     * @throws AuthenticationException
     */
    public abstract void purgeOperation(SessionHandle sessionHandle, int id) throws AuthenticationException;

    /**
     * List all active operation sessions on the MIR server.
     *
     * @param sessionHandle
     * @param types
     * @param ids
     * @throws AuthenticationException
     */
    public abstract SessionInfo[] listOperationSessions(SessionHandle sessionHandle, String[] types, ObjectIdentifier[] ids) throws AuthenticationException;

    /**
     * Gets the operation status
     * @param sessionHandle
     * @param sessionHandleId
     * @return
     * @throws AuthenticationException
     */
    public abstract short getOperationStatus(SessionHandle sessionHandle, int sessionHandleId) throws AuthenticationException;

    /**
     * Updates the operation status.
     *
     * @param sessionHandle
     * @param sessionHandleId
     * @param status
     * @throws AuthenticationException
     */
    public abstract void updateOperationStatus(SessionHandle sessionHandle, int sessionHandleId, short status) throws AuthenticationException;

    /**
     * Sets the authentication mode.
     *
     * @param sessionHandle
     * @param sticky_byte
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void setAuthenticationMode(SessionHandle sessionHandle, byte sticky_byte) throws AuthorizationException, AuthenticationException;

    /**
     * Gets the authentication mode.
     *
     * @param sessionHandle
     * @return
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract byte getAuthenticationMode(SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException;

    /**
     * Test the LDAP server which connection information was set.
     *
     * @param sessionHandle
     * @param host
     * @param bindDn
     * @param bindPassword
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void testLDAPServerInfo(SessionHandle sessionHandle, String host, String bindDn, String bindPassword) throws AuthorizationException, AuthenticationException;

    /**
     * Sets the server information to the repository.
     *
     * @param sessionHandle
     * @param type
     * @param host
     * @param bindDn
     * @param bindPassword
     * @param loginAttribute
     * @param nameAttribute
     * @param emailAttribute
     * @param descriptionAttribute
     * @param memberAttribute
     * @param filter
     * @param pageSize
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void setLDAPServerInfo(SessionHandle sessionHandle, LdapServerType type, String host, String bindDn, String bindPassword, String loginAttribute,
                                           String nameAttribute, String emailAttribute, String descriptionAttribute, String memberAttribute, String filter, int pageSize) throws AuthorizationException, AuthenticationException;

    /**
     * Counterpart of setLDAPServerInfo, in the same way deleteOAuthServer and deleteSAMLServer
     * pair with their setters.
     */
    public abstract void deleteLdapServer(SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException;

    /**
     * Gets the LDAP server's information.
     *
     * @param sessionHandle
     * @return
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract LdapServer getLdapServer(SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException;

    /**
     * Validates LDAP filter and root set by an administrator.
     *
     * @param sessionHandle The active session
     * @param name          This name is used to distinguish among different filters at client side.
     * @param root          The root is related with LDAP server structure.
     * @param filter        The filter specified by an administrator.
     * @return validate result, true if success else false
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract boolean validateLDAPQuery(SessionHandle sessionHandle, String name, String root, String filter) throws AuthorizationException, AuthenticationException;

    /**
     * Creates a LDAP query to bind with MIR roles.
     *
     * @param sessionHandle
     * @param groupDn
     * @param root
     * @param filter
     * @param roleId
     * @param name
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void createLDAPQuery(SessionHandle sessionHandle, String name, String groupDn, String root, String filter, ObjectIdentifier roleId) throws AuthorizationException, AuthenticationException;

    /**
     * Updates a LDAP query to bind with MIR roles.
     *
     * @param sessionHandle
     * @param previousName  (hint: use this as the key)
     * @param name
     * @param groupDn
     * @param root
     * @param filter
     * @param roleId
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void updateLDAPQuery(SessionHandle sessionHandle, String previousName, String name, String groupDn, String root, String filter, ObjectIdentifier roleId) throws AuthorizationException, AuthenticationException;

    /**
     * Deletes a LDAP query
     *
     * @param sessionHandle
     * @param name          name of the LDAP query
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void deleteLDAPQuery(SessionHandle sessionHandle, String name) throws AuthorizationException, AuthenticationException;

    /**
     * Gets the number of active connections to MIR
     *
     * @param sessionHandle An active session
     * @param roleId
     * @return The number of the active sessions
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract int getActiveSessionCount(SessionHandle sessionHandle, ObjectIdentifier roleId) throws AuthorizationException, AuthenticationException;

    /**
     * Test the OAuth server which connection information was set.
     *
     * @param sessionHandle
     * @param clientId
     * @param clientSecret
     * @param authorizationUrl
     * @param tokenUrl
     * @param userInfoUrl
     * @param scope
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void testOAuthServerInfo(SessionHandle sessionHandle, String clientId, String clientSecret, String authorizationUrl, String tokenUrl, String userInfoUrl, String scope) throws AuthorizationException, AuthenticationException;

    /**
     * Sets the OAuth server information to the repository.
     *
     * @param sessionHandle
     * @param clientId
     * @param clientSecret
     * @param authorizationUrl
     * @param tokenUrl
     * @param userInfoUrl
     * @param scope
     * @param additionalParameters
     * @param loginAttribute
     * @param nameAttribute
     * @param emailAttribute
     * @param descriptionAttribute
     * @param roleAttribute
     * @param roleFilter
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void setOAuthServerInfo(SessionHandle sessionHandle, String clientId, String clientSecret, String authorizationUrl, String tokenUrl, String userInfoUrl, String scope,
                                            Map<String, String> additionalParameters, String loginAttribute, String nameAttribute, String emailAttribute, String descriptionAttribute,
                                            String roleAttribute, String roleFilter) throws AuthorizationException, AuthenticationException;

    /**
     * Deletes OAuth server's information.
     *
     * @param sessionHandle
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void deleteOAuthServer(SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException;

    /**
     * Gets the OAuth server's information.
     *
     * @param sessionHandle
     * @return
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract OAuthServer getOAuthServer(SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException;

    /**
     * Test the SAML server which connection information was set.
     *
     * @param sessionHandle
     * @param serverId
     * @param ssoUrl
     * @param sloUrl
     * @param certificate
     * @param nameIdFormat
     * @param signingKeyAlias
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void testSAMLServerInfo(SessionHandle sessionHandle, String serverId, String ssoUrl, String sloUrl, String certificate, String nameIdFormat, String signingKeyAlias) throws AuthorizationException, AuthenticationException;

    /**
     * Sets the SAML server information to the repository.
     *
     * @param sessionHandle
     * @param serverId
     * @param ssoUrl
     * @param sloUrl
     * @param certificate
     * @param nameIdFormat
     * @param signingKeyAlias
     * @param loginAttribute
     * @param nameAttribute
     * @param emailAttribute
     * @param descriptionAttribute
     * @param roleAttribute
     * @param roleFilter
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void setSAMLServerInfo(SessionHandle sessionHandle, String serverId, String ssoUrl, String sloUrl, String certificate, String nameIdFormat, String signingKeyAlias,
                                           String loginAttribute, String nameAttribute, String emailAttribute, String descriptionAttribute, String roleAttribute,
                                           String roleFilter) throws AuthorizationException, AuthenticationException;

    /**
     * Deletes SAML server's information.
     *
     * @param sessionHandle
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract void deleteSAMLServer(SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException;

    /**
     * Gets the SAML server's information.
     *
     * @param sessionHandle
     * @return
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    public abstract SAMLServer getSAMLServer(SessionHandle sessionHandle) throws AuthorizationException, AuthenticationException;

}
