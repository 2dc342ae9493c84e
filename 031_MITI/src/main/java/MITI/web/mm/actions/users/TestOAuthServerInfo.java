/*
 * Sends an OAuth client ID and secret, the authorization, token and validation URIs, and the
 * required scope to the authentication service for testing under the caller's session. Success
 * yields null. Any failure comes back as an alert that carries only the service's message.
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
 * Action to test OAuth service settings.
 */
public class TestOAuthServerInfo extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices miServices, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// The short request names ("clientId", "authUri", "tokenUri", "validationUri", "scope")
		// map to the longer local names. Renaming a request parameter means changing the string
		// literal here.
		String oauthClientId = parameters.getString("clientId");
        String oauthClientSecret = parameters.getString("clientSecret");
        String oauthAuthenticationUri = parameters.getString("authUri");
        String oauthTokenUri = parameters.getString("tokenUri");
        String oauthValidationUri = parameters.getString("validationUri");
        String oauthRequiredScope = parameters.getString("scope");

        try
        {
			miServices.getAuthentication().testOAuthServerInfo(sessionHandle, oauthClientId, oauthClientSecret,
					oauthAuthenticationUri, oauthTokenUri, oauthValidationUri, oauthRequiredScope);
			// Success returns null rather than the empty string that the other actions in this
			// package return.
			return null;
        } catch(AuthorizationException|AuthenticationException e)
        {
			// An alert is used instead of a fault, so the client sees the service's message text
			// rather than a wrapped exception.
			throw new CommandAlertException(e.getMessage());
		}
	}

}
