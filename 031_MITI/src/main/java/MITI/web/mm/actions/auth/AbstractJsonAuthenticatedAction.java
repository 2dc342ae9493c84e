/*
 * Lets a subclass return its reply as a JSON string. runCommand, called by
 * AbstractAuthenticatedAction after the session checks, sets the UTF-8 JSON content type and
 * writes whatever runJsonCommand returns through sendJson.
 */
package MITI.web.mm.actions.auth;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractJsonAuthenticatedAction extends AbstractAuthenticatedAction {
	public abstract String runJsonCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession userSession)
					throws CommandFaultException, RequestParameterException, CommandAlertException;

	@Override
	public final void runCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession userSession)
					throws CommandFaultException, RequestParameterException, CommandAlertException {
		// Set before the body is written, so the header still takes effect.
		response.setContentType("application/json; charset=utf-8");
		sendJson(runJsonCommand(request, response, parameters, services, sessionHandle, userSession), request, response);
	}
}
