/*
 * Saves or deletes the system LDAP configuration under the caller's session. A non-empty host
 * saves the server type, host, bind credentials, the attribute names for login, name, email,
 * description and group membership, the group search filter and the page size. An empty host
 * deletes the configured server instead. An empty string is the success response, and service
 * failures become faults.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.authentication.ldap.LdapServerType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action to update the system LDAP settings.
 */
public class UpdateLdapServer extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices miServices, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// The type text is converted with LdapServerType.getByName only on the save path. The
		// delete path ignores it.
		String type = parameters.getString("type");
		String host = parameters.getString("host");
        String username = parameters.getString("username");
        String password  = parameters.getString("password");
        String ldaploginattr = parameters.getString("login");
        String ldapemailattr = parameters.getString("email");
        String ldapnameattr = parameters.getString("name");
        String ldapdescattr = parameters.getString("desc");
        String ldapgroupFilter = parameters.getString("groupSearch");
        String ldapgroupAttr = parameters.getString("groupMember");
        // pageSize defaults to 0 when absent and is passed on unchanged.
        int ldapPageSize = parameters.getInt("pageSize",0);

        try
        {
	        // Host length alone chooses the path. An empty host deletes the LDAP server and
	        // ignores every other parameter.
	        if (host.length() > 0)
	        {
	        	// The argument order differs from the read order: name comes before email, and the
	        	// group member attribute comes before the group search filter.
	        	miServices.getAuthentication().setLDAPServerInfo(sessionHandle, LdapServerType.getByName(type), host, username, password,
	        					ldaploginattr, ldapnameattr, ldapemailattr, ldapdescattr, ldapgroupAttr, ldapgroupFilter, ldapPageSize);

	        }
	        else
	        {
	        	miServices.getAuthentication().deleteLdapServer(sessionHandle);
	        }
        }
        catch(AuthorizationException|AuthenticationException e)
        {
        	throw new CommandFaultException(e);
        }
		return "";
	}
}
