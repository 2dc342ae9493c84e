/*
 * Fetches the SAML server settings for the current session and returns them serialized to JSON by
 * JsonUtil, reading no request parameters. Authorization and authentication failures are rethrown
 * as CommandFaultException.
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

public class GetSamlServer extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		try {
			// The service result is serialized as returned, with no UI model in between.
			return JsonUtil.serializeToJson(services.getAuthentication().getSAMLServer(sh));
		} catch (AuthorizationException | AuthenticationException e) {
            throw new CommandFaultException(e);
		}
	}

}
