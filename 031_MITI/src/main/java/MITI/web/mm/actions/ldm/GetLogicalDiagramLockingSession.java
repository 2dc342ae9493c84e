/*
 * Looks up which session, if any, holds the lock on a logical diagram, and returns it as JSON, or
 * returns null when no locking session is reported.
 */
package MITI.web.mm.actions.ldm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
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

public class GetLogicalDiagramLockingSession extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mm, SessionHandle sh, MMSession ms)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		// The id is read before the try block, so a RequestParameterException from reading it
		// propagates unwrapped, and only failures of the lookup itself become command faults.
		ObjectIdentifier diagramId = params.getRequiredObjectIdentifier("diagramId");
		try {
			SessionHandle lockingSession = mm.getLogicalDataModel().getLockingSession(sh, diagramId);
			// A null locking session gives a null return rather than serialized JSON, so null
			// means no lock was reported.
			return lockingSession != null ? JsonUtil.serializeToJson(lockingSession) : null;
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			throw new CommandFaultException(e);
		}
	}
}
