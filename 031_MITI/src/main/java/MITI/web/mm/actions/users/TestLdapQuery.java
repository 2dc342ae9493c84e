/*
 * Asks the authentication service whether a group, search root and search filter form a valid
 * query against the configured LDAP connection. The answer comes back as a JSON object with a
 * single "valid" key. Any service or JSON error becomes a fault that wraps the original exception.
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

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Action to test a set of LDAP query parameters on the current LDAP server connection settings.
 */
public class TestLdapQuery extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices miServices, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {

		String group = parameters.getString("group");
        String searchRoot = parameters.getString("searchRoot");
        String searchFilter = parameters.getString("searchFilter");

        int record = 0;

        // JSONStringer writes its text step by step. object, key, value and endObject must be
        // called in that order, or it throws JSONException, which is handled below.
        JSONStringer results = new JSONStringer();
        try
        {
        boolean validLdapQuery = miServices.getAuthentication().validateLDAPQuery(sessionHandle, group, searchRoot, searchFilter);
        results.object();
        // The boolean is written as a string, so the response is {"valid":"true"} or
        // {"valid":"false"} rather than a JSON boolean.
        results.key("valid").value(String.valueOf(validLdapQuery));
        results.endObject();
        }
        catch(AuthorizationException|AuthenticationException|JSONException e)
        {
        	throw new CommandFaultException(e);
        }
		// The text is complete here because endObject has already run inside the try block.
		return results.toString();
	}
}
