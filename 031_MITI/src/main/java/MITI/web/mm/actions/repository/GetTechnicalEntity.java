/*
 * Looks up one technical entity by the required entityId parameter and returns it as JSON in the
 * UIEntity form, or null when the repository has no such entity.
 */
package MITI.web.mm.actions.repository;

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
import MITI.web.mm.models.entity.UIEntity;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns a technical entity as a JSON-encoded UIEntity
 */
public class GetTechnicalEntity extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
	    		MMServices services, SessionHandle sHandle, MMSession session)
				throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// A missing entityId is reported by the parameter helper as a RequestParameterException,
		// before the repository is called.
		ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
		Entity entity;
		try {
			// The null third argument is passed as given to the repository lookup.
			entity = services.getRepository().getTechnicalEntity(sHandle, entityId, null);
		
			// A missing entity gives a null result rather than an error, so callers must handle a
			// null response.
			if(entity == null)
				return null;
			else
				return JsonUtil.serializeToJson(new UIEntity(entity));
		} catch (AuthorizationException | AuthenticationException
				| ServiceException e) {
			  // Repository failures are rethrown as a CommandFaultException, keeping the original
			  // exception as its cause.
			  throw new CommandFaultException(e);
		}
	}
}
