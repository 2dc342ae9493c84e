/*
 * Reads the SAML identity-provider settings and the attribute names to use for login, name, email,
 * description, groups and distinguished name, then hands them all to the authentication service in
 * one call under the caller's session. An empty string is the success response. An authorization
 * or authentication failure becomes an alert that carries only the service's message text.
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
 * Action to set SAML server information.
 */
public class SetSamlServerInfo extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices miServices, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// Every value is read with getString, so each one is optional. None is checked or changed
		// here; all pass straight through to setSAMLServerInfo.
		String entityId = parameters.getString("entityId");
        String x509Certificate = parameters.getString("x509Certificate");
        String ssoHttpPostBindingEndpoint = parameters.getString("ssoHttpPostBindingEndpoint");
        String ssoHttpRedirectBindingEndpoint = parameters.getString("ssoHttpRedirectBindingEndpoint");
        String samlLogin = parameters.getString("login");
        String samlName = parameters.getString("name");
        String samlEmail = parameters.getString("email");
        String samlDescription = parameters.getString("description");
        String samlGroups = parameters.getString("groups");
        String samlDistinguishedName = parameters.getString("distinguishedName");

        try {
			// The argument order differs from the order the values are read. The certificate and
			// the two endpoints come first, then two fixed empty strings that the request cannot
			// set, then the entity ID and the attribute names.
			miServices.getAuthentication().setSAMLServerInfo(sessionHandle, x509Certificate,
					ssoHttpPostBindingEndpoint, ssoHttpRedirectBindingEndpoint, "", "", entityId, samlLogin, samlName,
					samlEmail, samlDescription, samlGroups, samlDistinguishedName);
			return "";
		} catch (AuthorizationException | AuthenticationException e) {
			throw new CommandAlertException(e.getMessage());
		}
	}
}
