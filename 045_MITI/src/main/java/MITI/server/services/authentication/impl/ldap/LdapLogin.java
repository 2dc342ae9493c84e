package MITI.server.services.authentication.impl.ldap;

import MITI.messages.MIRAuthenticationImpl.AUTH;
import MITI.server.services.Services;
import MITI.server.services.authentication.UserInfo;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.authentication.impl.MMLogin;
import MITI.server.services.authentication.impl.ThirdPartyUser;
import MITI.server.services.authentication.impl.database.AuthenticationDataSource;
import MITI.server.services.authentication.ldap.LdapAttributes;
import MITI.server.services.authentication.ldap.LdapQuery;
import MITI.server.services.authentication.ldap.LdapServer;
import MITI.server.services.authentication.ldap.LdapServerType;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.naming.InvalidNameException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;

/**
 * LDAP server login and look-up
 *
 */
public class LdapLogin extends MMLogin {

    /**
     * LDAP server
     */
    private LdapServerImpl ldapServer = null;

    /**
     * Ctor
     *
     * @param auth               authentication interface
     * @param authDatasource     The datasource containing authentication
     *                           information.
     * @param session            Repository services
     * @param authSession        Authentication session handle for the logged in system user
     * @throws AuthenticationException  A security error occurred, or object
     *                                  does not exist
     * @throws AuthorizationException   User does not have authorization to
     *                                  perform this operation
     */
    public LdapLogin(AuthenticationImpl auth, AuthenticationDataSource authDatasource,
                     Services session, SessionHandle authSession) throws AuthenticationException, AuthorizationException {
        super(auth, authDatasource, session, authSession);
        try {
            for (ExternalServer server : ((RepositoryInternal) session.getRepository()).listServers(authSession)) {
                if (server.getServerType() == 0) {
                    ldapServer = new LdapServerImpl(server);
                    for (LdapQuery query : ldapServer.getQueries()) {
                        if (query.getRole() != null) {
                            Object grantee = session.getAuthorization().getGrantee(authSession, query.getRole());
                            if (!(grantee instanceof UserGroup)) {
                                AUTH.MSG_AUTH_DEBUG_MSG.log("Invalid group " + query.getRole().toString() + " for query " + query.getName());
                                query.setRole(null);
                            }
                        }
                    }
                }
            }
        } catch (ServiceException ex) {
            throw new AuthenticationException(ex.getMessage());
        }
    }

    public LdapServer getLdapServer() {
        return ldapServer;
    }

    /**
     * Called to log in a user.
     *
     * @param username        The user's login name
     * @param password        The user's password
     * @param externalSource  The external login source; if set, no LDAP bind is performed
     * @return The authenticated user
     * @throws AuthenticationException  Failed to authenticate user
     * @throws AuthorizationException   Failed to retrieve authorization data
     * @throws ServiceException         A server or database error occurred.
     */
    public ThirdPartyUser validateLogin(String username, String password, String externalSource)
            throws AuthenticationException, AuthorizationException, ServiceException {
        try {
            Map<String, UserInfo> ldapUsers = fetchLDAPUsers(systemSession, username);
            if (ldapUsers == null || ldapUsers.size() != 1) {
                throw new AuthenticationException(AUTH.ERR_LDAP_USER_NOT_EXISTS.getMessage(username));
            }
            UserInfo ldapUserInfo = ldapUsers.values().iterator().next();

            AUTH.MSG_AUTH_DEBUG_MSG.log("Retrieved ldap user: " + ldapUserInfo.name + ", " + ldapUserInfo.dn);
            ObjectIdentifier[] roles = null;
            if (!ldapServer.getQueries().isEmpty() && ldapUserInfo.roles.isEmpty()) {
                throw new AuthenticationException(AUTH.ERR_LDAP_USER_NO_ROLE.getMessage(username, ldapUserInfo.dn));
            }
            User user = null;
            LdapName ldapUserName = new LdapName(ldapUserInfo.dn);
            for (User u : services.getAuthorization().listUsers(systemSession, false)) {
                try {
                    if (ldapUserName.equals(new LdapName(u.getDistinguishedName()))) {
                        user = u;
                        break;
                    }
                } catch (InvalidNameException ex) {
                    // ignore user
                }
            }

            if (user != null) {
                username = user.getName();
            }

            if (externalSource == null || externalSource.isEmpty()) {
                AUTH.MSG_AUTH_DEBUG_MSG.log("Logging in the ldap user using dn: " + ldapUserInfo.dn);
                ldapServer.login(ldapUserInfo.dn, password);
                AUTH.MSG_AUTH_DEBUG_MSG.log("Successful login using the ldap user dn: " + ldapUserInfo.dn);
            } else {
                AUTH.MSG_AUTH_DEBUG_MSG.log("Logging from external source: " + externalSource);
            }

            if (!ldapUserInfo.roles.isEmpty()) {
                roles = ldapUserInfo.roles.toArray(new ObjectIdentifier[ldapUserInfo.roles.size()]);
            } else if (ldapServer.getQueries().isEmpty()
                    && (user == null || services.getAuthorization().listUserGroupsByUser(systemSession, user.getId()).length == 0)) {
                // set default role
                UserGroup role = auth.getRoleByName("Guest");
                if (role != null) {
                    roles = new ObjectIdentifier[1];
                    roles[0] = role.getId();
                }
            }
            return new ThirdPartyUser(username, ldapUserInfo.name, ldapUserInfo.description,
                    ldapUserInfo.email, roles, ldapUserInfo.dn, null);
        } catch (SecurityException e) {
            throw new AuthenticationException(AUTH.ERR_LDAP_LOGIN_FAILED.getMessage(e.getMessage().replaceAll("\0", "")), e);
        } catch (NamingException e) {
            throw new AuthenticationException(AUTH.ERR_LDAP_LOGIN_FAILED.getMessage(e.getMessage().replaceAll("\0", "")));
        }
    }

    /**
     * Called to update the server ldap information.
     *
     * @param authSession     Authentication session handle for the logged in user
     * @param type            the type of the server
     * @param url             URL of the LDAP server (may be ldap:// or ldaps://)
     * @param userName        User name on the LDAP server which is used
     *                        for authorization purposes.
     * @param userPassword    Password to authenticate the user on the LDAP
     *                        server.
     * @param attLogin        Attribute name containing the login name
     * @param attName         Attribute name containing the display name
     * @param attEmail        Attribute name containing the email address
     * @param attDescription  Attribute name containing the user description
     * @param attGroupMember  Attribute name containing the group members
     * @param attGroupSearch  Attribute name used for group searching
     * @param pageSize        the page size used for paged-search LDAP queries
     * @throws AuthorizationException   User does not have authorization.
     * @throws AuthenticationException  An exception occurred.
     */
    public void setLDAPServerInfo(SessionHandle authSession, LdapServerType type, String url, String userName,
            String userPassword, String attLogin, String attName, String attEmail,
            String attDescription, String attGroupMember, String attGroupSearch, int pageSize)
            throws AuthorizationException, AuthenticationException {
        try {
            if (ldapServer == null) {
                ObjectIdentifier identifier = ((RepositoryInternal) services.getRepository())
                        .createSystem(authSession, (short) 179, "LDAP Server", null, Repository.ROOT);
                ldapServer = new LdapServerImpl(identifier);
                ldapServer.setName("LDAP Server");
            }
            ldapServer.setUrl(url);
            ldapServer.setUserName(userName);
            ldapServer.setPassword(userPassword);
            ldapServer.setType(type);
            ldapServer.setPageSize(pageSize);
            ldapServer.setDefault(true);
            ldapServer.getAttributes().setLogin(attLogin);
            ldapServer.getAttributes().setName(attName);
            ldapServer.getAttributes().setEmail(attEmail == null ? "" : attEmail);
            ldapServer.getAttributes().setDescription(attDescription == null ? "" : attDescription);
            ldapServer.getAttributes().setGroupMember(attGroupMember == null ? "" : attGroupMember);
            ldapServer.getAttributes().setGroupSearch(attGroupSearch == null ? "" : attGroupSearch);

            ((RepositoryInternal) services.getRepository()).saveServer(authSession, ldapServer);
        } catch (ServiceException ex) {
            throw new AuthenticationException(ex.getMessage(), ex);
        }
    }

    /**
     * Called to delete the server ldap information.
     *
     * @param authSession     Authentication session handle for the logged in user
     * @throws AuthorizationException   User does not have authorization.
     * @throws AuthenticationException  An exception occurred.
     */
    public void deleteLDAPServerInfo(SessionHandle authSession) throws AuthorizationException, AuthenticationException {
        try {
            ((RepositoryInternal) services.getRepository()).deleteSystem(authSession, ldapServer.getId());
        } catch (ServiceException ex) {
            throw new AuthenticationException(ex.getMessage(), ex);
        }
    }

    /**
     * Called to create a new ldap query for LDAP based users mapping.
     *
     * @param authSession     Authentication session handle for the logged in user
     * @param name            the query name
     * @param groupDn         the distinguished name of the group from which the LDAP users
     *                        will be retrieved
     * @param searchRoot      the LDAP search root
     * @param filter          the LDAP query filter
     * @param role            query role id
     * @throws AuthorizationException   User does not have authorization.
     * @throws AuthenticationException  An exception occurred.
     */
    public void createLdapQuery(SessionHandle authSession, String name, String groupDn, String searchRoot,
                                String filter, ObjectIdentifier role) throws AuthorizationException, AuthenticationException {
        try {
            if (ldapServer.getQuery(name) == null) {
                LdapQuery query = new LdapQuery();
                query.setName(name);
                query.setGroupDn(groupDn);
                query.setSearchRoot(searchRoot);
                query.setFilter(filter);
                query.setRole(role);
                ldapServer.addQuery(query);
                ((RepositoryInternal) services.getRepository()).saveServer(authSession, ldapServer);
            }
        } catch (ServiceException ex) {
            throw new AuthenticationException(ex.getMessage(), ex);
        }
    }

    /**
     * Called to validate a new or an existing ldap query for LDAP based users mapping.
     *
     * @param authSession   Authentication session handle for the logged in user
     * @param groupDn       the distinguished name of the group from which the LDAP users
     *                      will be retrieved
     * @param searchRoot    the LDAP search root
     * @param filter        the LDAP query filter
     * @return true if the ldap query is valid.
     * @throws AuthorizationException   User does not have authorization.
     * @throws AuthenticationException  An exception occurred.
     */
    public boolean validateLdapQuery(SessionHandle authSession, String groupDn, String searchRoot,
                                     String filter) throws AuthorizationException, AuthenticationException {
        try {
            // test queries
            LdapContext ctx = ldapServer.createContext();
            if (!groupDn.isEmpty()) {
                // test the specified group
                String attGroupMember = ldapServer.getAttributes().getGroupMember();
                Attributes attrs = ctx.getAttributes(groupDn, new String[]{attGroupMember});
                Attribute attribute = attrs.get(attGroupMember);
                if (attribute == null) {
                    return false;
                }
            }
            // search root or filter is set - test search
            if (!searchRoot.isEmpty() || !filter.isEmpty()) {
                if (searchRoot.isEmpty()) {
                    searchRoot = ldapServer.getDefaultRoot();
                }
                SearchControls cons = new SearchControls();
                cons.setCountLimit(1L);
                cons.setSearchScope(SearchControls.SUBTREE_SCOPE);
                cons.setReturningAttributes(new String[]{
                    ldapServer.getAttributes().getLogin(),
                    ldapServer.getAttributes().getName(),
                    ldapServer.getAttributes().getEmail(),
                    ldapServer.getAttributes().getDescription()
                });
                ctx.search(searchRoot, filter, cons);
            }
            return true;
        } catch (NamingException ex) {
        }
        return false;
    }

    /**
     * Called to update a ldap query for LDAP based users mapping.
     *
     * @param authSession     Authentication session handle for the logged in user
     * @param name            the query name
     * @param newName         the query new name
     * @param groupDn         the distinguished name of the group from which the LDAP users
     *                        will be retrieved
     * @param searchRoot      the LDAP search root
     * @param filter          the LDAP query filter
     * @param role            query role id
     * @throws AuthorizationException   User does not have authorization.
     * @throws AuthenticationException  An exception occurred.
     */
    public void updateLdapQuery(SessionHandle authSession, String name, String newName,
                                String groupDn, String searchRoot, String filter, ObjectIdentifier role)
            throws AuthorizationException, AuthenticationException {
        try {
            LdapQuery query = ldapServer.getQuery(name);
            if (query != null) {
                if (!newName.equals(name)) {
                    synchronized (ldapServer) {
                        ldapServer.removeQuery(name);
                        query.setName(newName);
                        ldapServer.addQuery(query);
                    }
                }
                query.setGroupDn(groupDn);
                query.setSearchRoot(searchRoot);
                query.setFilter(filter);
                query.setRole(role);

                ((RepositoryInternal) services.getRepository()).saveServer(authSession, ldapServer);
            }
        } catch (ServiceException ex) {
            throw new AuthenticationException(ex.getMessage(), ex);
        }
    }

    /**
     * Called to delete an existing ldap query for LDAP based users mapping.
     *
     * @param authSession     Authentication session handle for the logged in user
     * @param name            the name of the query which should be removed.
     * @throws AuthorizationException   User does not have authorization.
     * @throws AuthenticationException  An exception occurred.
     */
    public void deleteLdapQuery(SessionHandle authSession, String name) throws AuthorizationException, AuthenticationException {
        try {
            if (ldapServer.getQuery(name) != null) {
                ldapServer.removeQuery(name);
                ((RepositoryInternal) services.getRepository()).saveServer(authSession, ldapServer);
            }
        } catch (ServiceException ex) {
            throw new AuthenticationException(ex.getMessage(), ex);
        }
    }

    /**
     * Called to test the ldap server information.
     *
     * @param authSession     Authentication session handle for the logged in user
     * @param url             URL of the LDAP server (may be ldap:// or ldaps://)
     * @param userName        User name on the LDAP server which is used
     *                        for authorization purposes.
     * @param userPassword    Password to authenticate the user on the LDAP
     *                        server.
     * @throws AuthorizationException   User does not have authorization.
     * @throws AuthenticationException  An exception occurred.
     */
    public void testLDAPServerInfo(SessionHandle authSession, String url, String userName,
            String userPassword) throws AuthorizationException, AuthenticationException {
        try {
            LdapServerImpl.testLogin(url, userName, userPassword);
        } catch (NamingException e) {
            throw new AuthenticationException(AUTH.ERR_LDAP_NAMING_EXCEPTION.getMessage(e.getMessage().replaceAll("\0", "")));
        }
    }

    /**
     * Called to search for groups.
     *
     * @param authSession     Authentication session handle for the logged in user
     * @param queryName  query name
     * @param text       text to search for
     * @throws AuthorizationException   User does not have authorization.
     * @throws AuthenticationException  An exception occurred.
     */
    public List<String> searchGroups(SessionHandle authSession, String queryName, String text)
            throws AuthorizationException, AuthenticationException {
        LdapContext ctx = null;
        try {
            ctx = ldapServer.createContext();
            List<String> dnList = new ArrayList<>();
            String searchRoot = ldapServer.getQuery(queryName).getSearchRoot();
            if (searchRoot == null || searchRoot.trim().isEmpty()) {
                // use default root
                searchRoot = ldapServer.getDefaultRoot();
            }
            // finds all groups if the search filter = groupSearch + *
            String groupSearch = ldapServer.getAttributes().getGroupSearch();
            String filter = "(&" + groupSearch + "(cn=*" + escapeFilterValue(text) + "*))";
            AUTH.MSG_SEARCHING_FOR_GROUP.log(filter, searchRoot);
            Collection<SearchResult> results = searchLdap(ctx, searchRoot, filter);
            for (SearchResult result : results) {
                dnList.add(result.getNameInNamespace());
            }
            return dnList;
        } catch (NamingException e) {
            throw new AuthenticationException(AUTH.ERR_LDAP_NAMING_EXCEPTION.getMessage(e.getMessage().replaceAll("\0", "")));
        } finally {
            try {
                if (ctx != null) {
                    ctx.close();
                }
            } catch (NamingException e) {
                AUTH.MSG_AUTH_DEBUG_MSG.log("Failed to close context: " + e.getMessage().replaceAll("\0", ""));
            }
        }
    }

    /**
     * Called to fetch all LDAP users from all available queries as returned from the LDAP server.
     *
     * @param authSession   Authentication session handle for the logged in user
     * @param login         User login. If null get all users
     * @return A hash map containing all the users returned by the LDAP server.
     * The map key is the user's distinguished name, and the map value is the LDAP information.
     *
     * @throws AuthorizationException   User does not have authorization.
     * @throws AuthenticationException  An exception occurred.
     */
    public HashMap<String, UserInfo> fetchLDAPUsers(SessionHandle authSession, String login)
            throws AuthorizationException, AuthenticationException {
        try {
            HashMap<String, UserInfo> users = new HashMap<>();
            LdapContext ctx = ldapServer.createContext();

            Collection<LdapQuery> queries = ldapServer.getQueries();
            if (queries.isEmpty()) {
                if (login == null) {
                    return users;
                } else {
                    // create default query
                    LdapQuery defaultQuery = new LdapQuery();
                    defaultQuery.setSearchRoot(ldapServer.getDefaultRoot());
                    queries = Collections.singleton(defaultQuery);
                }
            }

            for (LdapQuery query : queries) {
                String searchRoot = query.getSearchRoot();
                if (searchRoot == null || searchRoot.trim().isEmpty()) {
                    // use default root
                    searchRoot = ldapServer.getDefaultRoot();
                }
                String filter = query.getFilter();
                ObjectIdentifier role = query.getRole();
                String groupDn = query.getGroupDn();
                try {
                    // test each query to avoid failing the entire import if only one is bad
                    if (!groupDn.isEmpty()) {
                        fetchGroupUsers(ctx, users, query.getName(), groupDn, login, searchRoot, filter, role);
                    } else if (!filter.isEmpty() || login != null) {
                        fetchUsers(ctx, users, login, searchRoot, filter, role);
                    }
                } catch (AuthenticationException | NamingException ex) {
                    AUTH.MSG_AUTH_DEBUG_MSG.log("Skipping invalid query: " + query.getName());
                }
            }
            return users;
        } catch (NamingException e) {
            throw new AuthenticationException(AUTH.ERR_LDAP_NAMING_EXCEPTION.getMessage(e.getMessage().replaceAll("\0", "")));
        }
    }

    /**
     * Called to fetch all LDAP users from the group unless login is not null, 
     * in which case it will fill in only the user with the given login name.
     *
     * @param ctx       LDAP server context
     * @param users     the user accounts where to add the retrieved users
     * @param queryName the query name
     * @param groupDn   the distinguished name of the group from which the LDAP users 
     *                  will be retrieved
     * @param login     User login. If null get all users from group.
     * @param baseDn    the distinguished name used as search base for user fetching
     * @param queryFilter the query filter applied to ldap user retrieval
     * @param role      the role assigned to the retrieved users
     * @throws AuthenticationException  An exception occurred.
     * @throws NamingException          An exception occurred while extract the group attributes.
     */
    private void fetchGroupUsers(LdapContext ctx, HashMap<String, UserInfo> users, String queryName, String groupDn, 
            String login, String baseDn, String queryFilter, ObjectIdentifier role) throws AuthenticationException, NamingException {
        // if group is not null then fetch users from the specified group
        // search for members in groups and extract the user dn(s)
        String attGroupMember = ldapServer.getAttributes().getGroupMember();

        final TreeSet<String> userDNs = new TreeSet<>();
        AUTH.MSG_AUTH_DEBUG_MSG.log("Fetching group attributes for group: [" + groupDn + "]");
        Attributes attrs;
        Attribute attribute = null;
        try {
            attrs = ctx.getAttributes(groupDn, new String[]{attGroupMember});
            attribute = attrs.get(attGroupMember);
        } catch (NamingException ex) {
            // the group could not be read directly, so search for it
            // using the group search filter combined with the group dn
            SearchControls cons = new SearchControls();
            cons.setSearchScope(SearchControls.SUBTREE_SCOPE);
            cons.setReturningAttributes(new String[]{attGroupMember});
            String filter = "(&" + ldapServer.getAttributes().getGroupSearch();
            filter += "(" + groupDn + "))";
            AUTH.MSG_SEARCHING_FOR_GROUP.log(filter, baseDn);
            try {
                NamingEnumeration<SearchResult> searchResults = ctx.search(baseDn, filter, cons);
                if (searchResults.hasMoreElements()) {
                    attrs = searchResults.next().getAttributes();
                    attribute = attrs.get(attGroupMember);
                }
            } catch (NamingException ex1) {
            }

            if (attribute == null) {
                // group not found
                AUTH.ERR_INVALID_LDAP_QUERY.log(queryName, groupDn);
                AUTH.MSG_AUTH_DEBUG_MSG.log("Failed to read the group member property ("
                        + attGroupMember + ") : " + ex.getMessage().replaceAll("\0", ""));
            }
        }
        if (attribute != null) {
            if (login != null) {
                login = getUserDn(ctx, baseDn, login);
            }

            LdapName userDN = (login != null ? new LdapName(login) : null);
            for (NamingEnumeration vals = attribute.getAll(); vals.hasMoreElements();) {
                String dn = (String) vals.next();
                if (userDN != null) {
                    LdapName dnName = new LdapName(dn);
                    if (userDN.equals(dnName)) {
                        userDNs.add(dn);
                    }
                } else {
                    userDNs.add(dn);
                }
            }
        }
        // search users information
        for (String dn : userDNs) {
            UserInfo user = users.get(dn);
            if (user != null) {
                user.addRole(role);
            } else {
                getLDAPUserInfo(dn, users, queryFilter, baseDn, ctx, role);
            }
        }
    }

    private void getLDAPUserInfo(String dn, HashMap<String, UserInfo> users, String queryFilter, String baseDn, LdapContext ctx, ObjectIdentifier role) throws AuthenticationException {
        String filter = "(objectClass=*)";
        if (!queryFilter.isEmpty()) {
            filter = "(&" + queryFilter + filter + ")";
        }
        searchUser(ctx, dn, filter, role, users);
    }

    /**
     * Called to fetch all LDAP users from the specified container path unless login is not null, 
     * in which case it will fill in only the user with the given login name.
     *
     * @param ctx       LDAP server context
     * @param users     the user accounts where to add the retrieved users
     * @param login     User login. If null get all users.
     * @param baseDn    the distinguished name used as search base for user fetching
     * @param queryFilter the query filter applied to ldap user retrieval
     * @param role      the role assigned to the retrieved users
     * @throws AuthenticationException  An exception occurred.
     */
    private void fetchUsers(LdapContext ctx, HashMap<String, UserInfo> users, String login, 
            String baseDn, String queryFilter, ObjectIdentifier role) throws AuthenticationException {
        String filter = queryFilter;
        if (login != null) {
            String attLogin = ldapServer.getAttributes().getLogin();
            String loginFilter = "(" + attLogin + "=" + escapeFilterValue(login) + ")";
            if (filter != null && !filter.isEmpty()) {
                filter = "(&" + queryFilter + loginFilter + ")";
            } else {
                filter = loginFilter; // (attLoginName=userlogin)
            }
        }
        try {
            searchUser(ctx, baseDn, filter, role, users);
        } catch (AuthenticationException e) {
            if (ldapServer.isDomainUrl() && login != null) {
                String dn = login + "@" + ldapServer.getUrl();
                UserInfo user = users.get(dn);
                if (user != null) {
                    user.addRole(role);
                } else {
                    user = new UserInfo(login);
                    users.put(dn, user);
                    user.email = "";
                    user.name = "";
                    user.description = "";
                    user.dn = dn;
                    user.addRole(role);
                }               
            } else {
                throw e;
            }
        }
    }

    private void searchUser(LdapContext ctx, String baseDn, String ldapFilter, ObjectIdentifier role, HashMap<String, UserInfo> users) throws AuthenticationException {
        Collection<SearchResult> results = searchUser(ctx, baseDn, ldapFilter);
        if (results.isEmpty()) {
            AUTH.MSG_AUTH_DEBUG_MSG.log("Ldap search did not return any results");
        }
            
        for (SearchResult result : results) {
            try {
                Attributes ldapAttrs = result.getAttributes();
                String userDn = result.getNameInNamespace();
                AUTH.MSG_AUTH_DEBUG_MSG.log("LDAP User found: " + userDn);
                // find matching user                
                String userLogin = getLdapAttribute(ldapAttrs, ldapServer.getAttributes().getLogin());
                if (userLogin.equals("")) {
                    AUTH.MSG_AUTH_DEBUG_MSG.log("Could not read login attribute [" + ldapServer.getAttributes().getLogin() + "] of user " + userDn);
                } else {
                    UserInfo ldapUser = users.get(userDn);
                    if (ldapUser == null) {
                        ldapUser = new UserInfo(userLogin);
                        ldapUser.dn = userDn;
                        ldapUser.name = getLdapAttribute(ldapAttrs, ldapServer.getAttributes().getName());
                        ldapUser.email = getLdapAttribute(ldapAttrs, ldapServer.getAttributes().getEmail());
                        ldapUser.description = getLdapAttribute(ldapAttrs, ldapServer.getAttributes().getDescription());
                        users.put(userDn, ldapUser);
                    }
                    ldapUser.addRole(role);
                }
            } catch (NamingException ex) {
                AUTH.MSG_AUTH_DEBUG_MSG.log("Caught LDAP exception while processing user: " + ex.toString().replaceAll("\0", ""));
            }
        }
    }

    private String getLdapAttribute(Attributes ldapAttrs, String attEmail) throws NamingException {
        Attribute ldapAttr = ldapAttrs.get(attEmail);
        AUTH.MSG_AUTH_DEBUG_MSG.log("Retrieved attribute: " + attEmail + "=" + (ldapAttr != null ? (String) ldapAttr.get() : "null"));
        return ldapAttr != null ? (String) ldapAttr.get() : "";
    }

    private String getUserDn(LdapContext ctx, String baseDn, String userName) throws AuthenticationException {
        // find matching user  
        String loginFilter = "(" + ldapServer.getAttributes().getLogin() + "=" + escapeFilterValue(userName) + ")";
        Collection<SearchResult> results = searchLdap(ctx, baseDn, loginFilter);
        for (SearchResult result : results) {
            return result.getNameInNamespace();
        }
        return null;
    }

    /**
     * Escapes the characters that have a special meaning in an LDAP filter value.
     *
     * @param value the raw value
     * @return the escaped value
     */
    private static String escapeFilterValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\5c"); break;
                case '*': sb.append("\\2a"); break;
                case '(': sb.append("\\28"); break;
                case ')': sb.append("\\29"); break;
                case '\0': sb.append("\\00"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Called to search for users.
     *
     * @param ctx            The context where to perform search
     * @param baseDN         The base DN
     * @param filter         The filter
     * @return The collection of sr
     * @throws AuthenticationException failed to search
     */
    private Collection<SearchResult> searchUser(LdapContext ctx, String baseDN, String filter) throws AuthenticationException {
        LdapAttributes attributes = ldapServer.getAttributes();
        return searchLdap(ctx, baseDN, filter, attributes.getLogin(), attributes.getName(), attributes.getEmail(), attributes.getDescription());
    }

    /**
     * Called to search in ldap
     *
     * @param ctx            The context where to perform search
     * @param baseDN         The base DN
     * @param filter         The filter
     * @param returningAttrs The names of attrs to return
     * @return The collection of sr
     * @throws AuthenticationException failed to search
     */
    private Collection<SearchResult> searchLdap(LdapContext ctx, String baseDN, String filter, String... returningAttrs) throws AuthenticationException {
        AUTH.MSG_AUTH_DEBUG_MSG.log("Searching in ldap under: [" + baseDN + "] with filter [" + filter + "]");
        try {
            SearchControls searchControls = new SearchControls();
            searchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            if (returningAttrs != null) {
                searchControls.setReturningAttributes(returningAttrs);
            }
            if (ldapServer.getPageSize() > 0) {
                ctx.setRequestControls(new Control[]{new PagedResultsControl(ldapServer.getPageSize(), false)});
            }

            Collection<SearchResult> users = new ArrayList<>();
            NamingEnumeration<SearchResult> results = ctx.search(baseDN, filter, searchControls);

            while (results.hasMoreElements()) {
                users.add(results.next());
            }

            if (ldapServer.getPageSize() > 0) {
                Control[] controls = ctx.getResponseControls();
                if (controls != null) {
                    for (int i = 0; i < controls.length; i++) {
                        if (controls[i] instanceof PagedResultsResponseControl) {
                            byte[] cookie = ((PagedResultsResponseControl) controls[i]).getCookie();
                            if (cookie != null) {
                                ctx.setRequestControls(new Control[]{new PagedResultsControl(ldapServer.getPageSize(), cookie, true)});
                            }
                        }
                    }
                }
            }
            ctx.setRequestControls(null);
            return users;
        } catch (NamingException | IOException e) {
            AUTH.MSG_AUTH_DEBUG_MSG.log("Caught LDAP exception while searching: " + e.toString().replaceAll("\0", ""));
            throw new AuthenticationException(AUTH.ERR_LDAP_NAMING_EXCEPTION.getMessage(e.getMessage().replaceAll("\0", "")));
        }
    }

}
