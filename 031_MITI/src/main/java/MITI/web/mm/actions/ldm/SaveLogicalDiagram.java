/*
 * Saves a logical diagram that the client sends as JSON. The text is deserialized into the web
 * Diagram model, converted to an SDK diagram, and turned into the SDK string form. That string is
 * then stored through the logical data model under the diagram's own entity id.
 */
package MITI.web.mm.actions.ldm;

import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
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

public class SaveLogicalDiagram extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mm, SessionHandle sh, MMSession ms)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		// The whole diagram arrives as JSON text in the single required "diagram" parameter.
		String uiDiagramJSON = params.getRequiredString("diagram");
		// Deserialization and SDK conversion run outside the try block, so any exception they
		// throw is not wrapped as a CommandFaultException.
		Diagram uiDiagram = DiagramUtil.deserializeFromJson(uiDiagramJSON);
		MITI.sdk.diagrams.Diagram diagram = DiagramUtil.createSDKDiagram(uiDiagram);
		try {
			String diagramString = DiagramSerialization.getString(diagram);
			// The target id comes from the diagram payload itself rather than from a separate
			// request parameter, so the submitted JSON decides which diagram is saved.
			mm.getLogicalDataModel().saveDiagramString(sh, uiDiagram.getEntityId(), diagramString);
			return null;
		} catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
