/*
 * Passes an LDAP host, username and password to the authentication service to test connectivity
 * under the caller's session. An empty string means success. Any authorization or authentication
 * failure becomes a fault that wraps the original exception.
 */
package MITI.web.mm.actions.users;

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
 * Action to test basic LDAP server connectivity.
 */
public class TestLdapServer extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices miServices, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// All three values use getString, so none is required at the request level. Whatever
		// RequestParameters returns for a missing one goes straight to testLDAPServerInfo.
		String host = parameters.getString("host");
        String username = parameters.getString("username");
        String password  = parameters.getString("password");

        try
        {
        	// The call returns nothing, so success is signalled only by the absence of an
        	// exception.
        	miServices.getAuthentication().testLDAPServerInfo(sessionHandle, host, username, password);
        }
        catch(AuthorizationException|AuthenticationException e)
        {
        	throw new CommandFaultException(e);
        }
        return "";
	}
}
