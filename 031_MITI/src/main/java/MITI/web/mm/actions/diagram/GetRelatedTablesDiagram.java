/*
 * Builds a read-only diagram from a list of table ids for display and returns it inside a
 * GetDiagramResponse as JSON. The ids are first turned into UI stable entities, and ExplorerHelper
 * then lays them into a diagram under the given configuration and default display type. Failures
 * of the caught service kinds become a CommandFaultException.
 */
package MITI.web.mm.actions.diagram;

import MITI.sdk.diagrams.EntityDisplayOptions;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.diagram.GetDiagramResponse;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetRelatedTablesDiagram extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
		ObjectIdentifier[] tableIds = parameters.getRequiredObjectIdentifierArray("tableIds");
		// When defaultDisplayType is absent, ATTRIBUTE is used.
		EntityDisplayOptions.EntityDisplayType defaultDisplayType = (EntityDisplayOptions.EntityDisplayType) parameters.getEnum("defaultDisplayType", EntityDisplayOptions.EntityDisplayType.class, EntityDisplayOptions.EntityDisplayType.ATTRIBUTE);
		 
		try 
		{
			List entities = ExplorerHelper.getUIStableEntities(services, tableIds);

			GetDiagramResponse response2 = new GetDiagramResponse();
			// Editable is forced to false. Unlike the response for a stored diagram, no diagram
			// id, model id or data types are set here.
			response2.setEditable(false);
			response2.setDiagram(ExplorerHelper.createDiagram(services, configId, entities, defaultDisplayType));

			return JsonUtil.serializeToJson(response2);
		} 
		catch (AuthenticationException | AuthorizationException | ServiceException e) 
		{
			throw new CommandFaultException(e);
		}
	}
}
