/*
 * Releases a diagram lock, in the same way the lock action takes one. The diagramId entity is
 * fetched, and its type id routes the unlock to the physical data model service or to the
 * documenter. Unknown, missing or non system type 3 entities are ignored, and null is returned.
 */
package MITI.web.mm.actions.diagram;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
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

public class UnlockDiagram extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession authSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		// This is read outside the try, so a bad diagramId fails as RequestParameterException
		// rather than CommandFaultException.
		ObjectIdentifier objectId = params.getRequiredObjectIdentifier("diagramId");
		try {
			Entity entity = services.getRepository().getBusinessEntity(sessionHandle, objectId, null);
			// The entity is checked for null before its type is read, so an id with no entity
			// simply falls through to return null.
			if(entity != null && entity.getEntityType().getSystemType() == 3) {
				if(entity.getEntityType().getId() == ProfileHelper.PDM_DIAGRAM) {
					services.getPhysicalDataModel().unlockDiagram(sessionHandle, objectId);
				}
				else if(entity.getEntityType().getId() == 10) {
					services.getDocumenter().unlockDiagram(sessionHandle, objectId);
				}
			}
			return null;
		} catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) {
			// The four checked service failures are rethrown wrapped, with the original kept as
			// the cause.
			throw new CommandFaultException(e);
		}
	}
}
