/*
 * Adapts Action for commands that produce a JSON string. doExecute runs the subclass's
 * runJsonCommand and writes its result through sendJson. Any failure is turned into a
 * CommandFaultException, which Action.execute catches and reports as a JSON error.
 */
package MITI.web.mm.actions;

import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractJsonAction extends Action {
	
	@Override
	protected void doExecute(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parameters) throws Exception {
		try {
			String json = runJsonCommand(request, response, parameters);
			sendJson(json, request, response);
		} catch (Exception e) {
			// This also wraps CommandAlertException and RequestParameterException, so the caller
			// sees only CommandFaultException.
			throw new CommandFaultException(e);
		}
	}
	
	public abstract String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
			RequestParameters parameters) throws CommandFaultException, RequestParameterException, CommandAlertException;

}
