/*
 * Creates a diagram in a model through the documenter service and returns it as a UI stable entity
 * in JSON. The new diagram is created with its name and description, then loaded, given the
 * requested notation type and saved back under a lock, so the type is applied as a second write
 * after creation. A rejected name becomes a CommandAlertException carrying the service message,
 * while other caught service failures become a CommandFaultException.
 */
package MITI.web.mm.actions.diagram;

import MITI.sdk.diagrams.Diagram;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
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

/**
 * Creates a diagram in a model and returns it as a stable entity.
 *  
 * Required Parameters:
 * <br>modelId			: ObjectIdentifier : Model id in which to create this diagram.
 * <br>name				: String : name of the diagram
 * Optional Parameters:
 * <br>description		: String : description of the diagram
 * <br>notationType		: DiagramNotationType : notation of the diagram, OBJECT_MODELING by default
 * 
 */
public class CreateModelDiagram extends AbstractJsonAuthenticatedAction
{
	
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier modelId 		= parameters.getRequiredObjectIdentifier("modelId");
		String name 					= parameters.getRequiredString("name");
		String description 				= parameters.getString("description");
		Diagram.DiagramNotationType notationType				= (Diagram.DiagramNotationType) parameters.getEnum("notationType", Diagram.DiagramNotationType.class, Diagram.DiagramNotationType.OBJECT_MODELING);
		
		try
		{
			// createDiagram takes no notation type, which is why the diagram is loaded and updated
			// afterwards.
			ObjectIdentifier dg = services.getDocumenter().createDiagram(handle, modelId, name, description);
			Diagram diagram = services.getDocumenter().loadDiagram(handle, dg);
			diagram.setType(notationType);
			// saveDiagram is called while this session holds the lock taken here, and the lock is
			// released right after the save.
			services.getDocumenter().lockDiagram(handle, dg);
			services.getDocumenter().saveDiagram(handle, diagram);
			services.getDocumenter().unlockDiagram(handle, dg);
			// The response is rebuilt from the new id rather than from the loaded Diagram object.
			return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, dg));
			
		}
		catch (IllegalNameException e)
		{
			// Name problems surface as an alert carrying only the service's message, not as a
			// wrapped fault like the catch below.
			throw new CommandAlertException(e.getMessage());
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
		{
			throw new CommandFaultException(e);
		}
	}
}
