/*
 * Saves a diagram sent as JSON. The diagram string is parsed into the web model and converted to
 * the SDK diagram form, and the entity it names is looked up to pick the storage path. A
 * PDM_DIAGRAM entity receives the SDK diagram serialized back to a string, while type id 10 passes
 * the SDK diagram object itself to the documenter. Any other entity, or a missing one, is skipped
 * without error.
 */
package MITI.web.mm.actions.diagram;

import MITI.sdk.diagrams.impl.DiagramSerialization;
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
import MITI.web.common.models.diagram.Diagram;
import MITI.web.common.models.diagram.DiagramUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveDiagram extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession authSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		// Parsing and SDK conversion run outside the try, so their failures are never turned into
		// CommandFaultException.
		Diagram diagram = DiagramUtil.deserializeFromJson(parameters.getRequiredString("diagram"));
		// The entity id comes from the diagram payload itself, not from a separate request
		// parameter.
		ObjectIdentifier objectId = diagram.getEntityId();
		MITI.sdk.diagrams.Diagram sdkDiagram = DiagramUtil.createSDKDiagram(diagram);
		try {
			Entity entity = services.getRepository().getBusinessEntity(sessionHandle, objectId, null);
			if(entity != null && entity.getEntityType().getSystemType() == 3) {
				if(entity.getEntityType().getId() == ProfileHelper.PDM_DIAGRAM) {
					// The physical data model service takes a string, so only this branch needs
					// the extra serialization step.
					String diagramData = DiagramSerialization.getString(sdkDiagram);
					services.getPhysicalDataModel().saveDiagramString(sessionHandle, diagram.getEntityId(), diagramData);
				}
				else if(entity.getEntityType().getId() == 10) {
					services.getDocumenter().saveDiagram(sessionHandle, sdkDiagram);
				}
			}
		} catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
		return null;
	}
}
