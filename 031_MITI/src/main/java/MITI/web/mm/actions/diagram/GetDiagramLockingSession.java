/*
 * Reports which session holds the lock on a diagram, returning that session as JSON or returning
 * null. Like the copy action, it looks up the business entity for the id and asks the physical
 * data model service or the documenter service depending on the entity type id. Service,
 * authentication and authorization failures become a CommandFaultException.
 */
package MITI.web.mm.actions.diagram;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the session locking a diagram, or null if it is not locked.
 *  
 * Required Parameters:
 * <br>diagramId		:ObjectIdentifier	: id of the diagram
 * 
 */
public class GetDiagramLockingSession extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier diagramId 		= parameters.getRequiredObjectIdentifier("diagramId");
		
		try
		{
			// Stays null when the entity is missing, is not a diagram, has an unrouted type id, or
			// the service reports no lock, so a null response cannot tell these cases apart.
			SessionHandle lockingSession = null;
			Entity entity = services.getRepository().getBusinessEntity(handle, diagramId, null);
			if ( entity != null)
			{
				// system type 3: diagram
				if (entity.getEntityType().getSystemType() == 3)
				{
					if (entity.getEntityType().getId() == ProfileHelper.PDM_DIAGRAM)
					{
						lockingSession = services.getPhysicalDataModel().getLockingSession(handle, diagramId);
					}
					else if (entity.getEntityType().getId() == 10)
					{
						lockingSession = services.getDocumenter().getLockingSession(handle, diagramId);
					}
				}
			}
			// Because of the null check, an unlocked diagram yields a Java null rather than
			// serialized JSON.
			return (lockingSession != null) ? JsonUtil.serializeToJson(lockingSession) : null;
		}
		catch (ServiceException | AuthenticationException | AuthorizationException e)
		{
			throw new CommandFaultException(e);
		}
	}

}
