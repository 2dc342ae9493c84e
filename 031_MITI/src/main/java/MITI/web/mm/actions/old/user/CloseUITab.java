/*
 * Handles the closeUITab command. It reads the tabId request parameter and clears that tab's cache
 * in the caller's MMSession, calling no backend service, then answers with an empty JSON array.
 */
package MITI.web.mm.actions.old.user;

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
 * Implementation of the <i>closeUITab</i> command
 */
public class CloseUITab extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
			RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		String tabId = requestParameters.getString("tabId");

		// The tabId string goes to the session unchanged, with no check done here.
		session.clearTabCache(tabId);

		// An empty JSON array is the success body.
		return "[]";
	}
}
