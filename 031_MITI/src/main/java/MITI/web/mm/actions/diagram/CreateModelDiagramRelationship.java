/*
 * Creates a join relationship between two entities through the documenter service and returns a UI
 * diagram relationship describing it as JSON. The relationship is built from the request's name
 * and end ids and stored, and the returned id is copied onto it before it is mapped into the UI
 * model. Failures of any of the four caught kinds are rethrown as a CommandFaultException.
 */
package MITI.web.mm.actions.diagram;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.diagram.DiagramRelationship;
import MITI.web.common.models.diagram.DiagramRole;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateModelDiagramRelationship extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		String name					= parameters.getRequiredString("name");
		// The variables are named for tables but hold whatever ids arrive in fromEntityId and
		// toEntityId.
		ObjectIdentifier fromTableId = parameters.getRequiredObjectIdentifier("fromEntityId");
		ObjectIdentifier toTableId = parameters.getRequiredObjectIdentifier("toEntityId");
		
		try
		{
			
			JoinRelationship jr = new JoinRelationship();
			jr.setName(name);
			jr.setFromEntityId(fromTableId);
			jr.setToEntityId(toTableId);
			
			ObjectIdentifier relationshipId = services.getDocumenter().createJoinRelationship(handle, jr);
			// The stored id must be set back on jr before the mapping below, because setEntityId
			// reads it through jr.getId().
			jr.setId(relationshipId);
			
			DiagramRelationship diagramRelationship = new DiagramRelationship();
			diagramRelationship.setName(jr.getName());
			diagramRelationship.setEntityId(jr.getId());
			// Each role gets a fresh DiagramRole with only its entity id filled. The JSON is built
			// from request values and the new id, not reloaded from the service.
			diagramRelationship.setFromRole(new DiagramRole());
			diagramRelationship.getFromRole().setEntity(fromTableId);
			diagramRelationship.setToRole(new DiagramRole());
			diagramRelationship.getToRole().setEntity(toTableId);
			
			return JsonUtil.serializeToJson(diagramRelationship);
		}
		
		catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException  e)
		{
			throw new CommandFaultException(e);
		}
	}
}
