/*
 * Fetches the OAuth server settings for the current session and returns them serialized to JSON by
 * JsonUtil. No request parameters are involved. Authorization and authentication failures are
 * rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetOAuthServer extends AbstractJsonAuthenticatedAction {

	/* (non-Javadoc)
	 * @see MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction#runJsonCommand(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters, MITI.web.mm.MMServices, MITI.server.services.common.SessionHandle, MITI.web.mm.MMSession)
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		try {
			// Whatever getOAuthServer returns, including null, goes straight to
			// JsonUtil.serializeToJson. Unlike GetLdapServer, it is not wrapped in a UI model
			// first.
			return JsonUtil.serializeToJson(services.getAuthentication().getOAuthServer(sh));
		} catch (AuthorizationException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
	}

}
