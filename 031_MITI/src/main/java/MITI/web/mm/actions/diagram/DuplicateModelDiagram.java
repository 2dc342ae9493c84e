/*
 * Copies a diagram under an optional new name, sets the copy's description and returns the copy as
 * a UI stable entity in JSON. The two documenter calls run in order, so the description is written
 * on the new diagram's id and not on the source. Caught service failures become a
 * CommandFaultException.
 */
package MITI.web.mm.actions.diagram;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DuplicateModelDiagram extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier   diagramObjectIdentifier = parameters.getRequiredObjectIdentifier("diagramId");
		String	        newDiagramName             = parameters.getString("newName");
		String 			newDiagramDescription      = parameters.getString("newDescription");
		   
		try 
		{
		   // newName and newDescription are optional and are passed on exactly as read, including
		   // when absent.
		   ObjectIdentifier duplicatedDiagram = services.getDocumenter().copyDiagram(handle, diagramObjectIdentifier, newDiagramName);
		   // attribute 65: description
		   services.getDocumenter().setAttribute(handle, duplicatedDiagram, new Attribute(65, newDiagramDescription), null);
		   // This step runs after setAttribute, so the returned entity is read after the
		   // description was written.
		   String sNes = JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, duplicatedDiagram));
		   return sNes;  
		} 
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) 
		{
			throw new CommandFaultException(e);
		}
		
	}
}
