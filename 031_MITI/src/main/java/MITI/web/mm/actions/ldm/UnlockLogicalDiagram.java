/*
 * Releases the lock on a logical diagram by calling the logical data model service with the
 * caller's session handle. It returns null on success and wraps service, authentication,
 * authorization or license failures in a CommandFaultException.
 */
package MITI.web.mm.actions.ldm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UnlockLogicalDiagram extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mm, SessionHandle sh, MMSession ms)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		// This uses the same parameter name as LockLogicalDiagram and
		// GetLogicalDiagramLockingSession, so a client can drive all three actions with one id
		// value.
		ObjectIdentifier diagramId = params.getRequiredObjectIdentifier("diagramId");
		try {
			mm.getLogicalDataModel().unlockDiagram(sh, diagramId);
			// Success carries no payload, so null is returned instead of JSON text.
			return null;
		} catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) {
			throw new CommandFaultException(e);
		}
	}
}
