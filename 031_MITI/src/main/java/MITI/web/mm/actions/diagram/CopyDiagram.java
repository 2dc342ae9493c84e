/*
 * Handles a request to copy one diagram. It reads the source diagram's id and an optional new
 * name, looks up the business entity for that id, and hands the copy to the physical data model
 * service or to the documenter service depending on the entity type id. The new diagram's id is
 * returned serialized. A missing entity or a non-diagram entity yields null, and any caught
 * service-layer exception is rethrown as a CommandFaultException.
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
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Copies a diagram and returns the serialized id of the copy.
 *  
 * Required Parameters:  
 * <br>diagramId         : ObjectIdentifier : id of the diagram to copy.
 * Optional Parameters:
 * <br>name           	 : String : new name for diagram
 */
public class CopyDiagram extends AbstractJsonAuthenticatedAction
{

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Despite its name, modelId holds the id of the diagram to copy; it is both the lookup key
		// and the source passed to copyDiagram.
		ObjectIdentifier modelId 		= parameters.getRequiredObjectIdentifier("diagramId");
		String name						= parameters.getString("name");
		
		try
		{
			Entity entity = services.getRepository().getBusinessEntity(handle, modelId, null);
			if ( entity != null)
			{
				// system type 3: diagram
				if (entity.getEntityType().getSystemType() == 3)
				{
					ObjectIdentifier diagramId = null;
					// Only two entity type ids are routed. A diagram of any other type leaves
					// diagramId null, and that null is still passed to the serializer below.
					if (entity.getEntityType().getId() == ProfileHelper.PDM_DIAGRAM)
					{
						diagramId = services.getPhysicalDataModel().copyDiagram(handle, modelId, name);
					}
					else if (entity.getEntityType().getId() == 10)
					{
						diagramId = services.getDocumenter().copyDiagram(handle, modelId, name);
					}
					return ObjectIdentifierHelper.serializeObjectIdentifier(diagramId);
				}
			}
		}
		catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e)
		{
			throw new CommandFaultException(e);
		}
		// Reached when no entity exists for the id or when its system type is not 3.
		return null;
	}

}
