/*
 * Applies a new session timeout, in minutes, both to the servlet-wide setting and to the caller's
 * current HTTP session.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action to set the session timeout value.
 */
public class SetSessionTimeout extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices miServices, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
        // getRequiredInt makes the timeout mandatory, so a missing value throws before anything is
        // changed.
        int timeout = parameters.getRequiredInt("timeout");

        try {
			MMServicesServlet.setSessionTimeout(timeout);
			// setMaxInactiveInterval takes seconds, so the minutes are multiplied by 60; for
			// example, 30 becomes 1800. This runs only after the servlet-wide call succeeds, so a
			// ServletException leaves this session as it was.
			request.getSession().setMaxInactiveInterval(timeout * 60);
		} catch (ServletException e) {
			throw new CommandFaultException(e);
		}
        return "";
	}
}
