/*
 * Locks a diagram. The diagramId parameter is looked up as a business entity, and the entity's
 * type id decides whether the physical data model service or the documenter service takes the
 * lock. Entities that are missing, not of system type 3, or of any other type id are left
 * untouched, and the command returns null whenever no exception is thrown.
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

public class LockDiagram extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession authSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		// This is read before the try, so a missing or malformed diagramId surfaces as
		// RequestParameterException and is not wrapped.
		ObjectIdentifier objectId = params.getRequiredObjectIdentifier("diagramId");
		try {
			Entity entity = services.getRepository().getBusinessEntity(sessionHandle, objectId, null);
			// The null check comes first, so getEntityType is never called on a missing entity.
			if(entity != null && entity.getEntityType().getSystemType() == 3) {
				if(entity.getEntityType().getId() == ProfileHelper.PDM_DIAGRAM) {
					services.getPhysicalDataModel().lockDiagram(sessionHandle, objectId);
				}
				else if(entity.getEntityType().getId() == 10) {
					services.getDocumenter().lockDiagram(sessionHandle, objectId);
				}
			}
			return null;
		} catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) {
			// Any of the four checked service failures reaches the caller only as a
			// CommandFaultException carrying the original cause.
			throw new CommandFaultException(e);
		}
	}
}
