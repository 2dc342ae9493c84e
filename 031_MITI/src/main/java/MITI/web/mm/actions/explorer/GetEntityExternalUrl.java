/*
 * Looks up an entity by identifier and returns, as a raw string, its viewer URL within the given
 * configuration. Both identifiers are required parameters, and any authentication, authorization
 * or service failure is rethrown as a CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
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

/**
 * 
 * Parameter: configId, entityId
 * Result: viewer URL of the entity
 * 
 */
public class GetEntityExternalUrl extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters params, MMServices services, SessionHandle handle,
			MMSession sess) throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		ObjectIdentifier entId = params.getRequiredObjectIdentifier("entityId");
		
		try {
			// The entity is fetched with a null attribute list, since only its identifier is used
			// afterwards.
			Entity entity = services.getRepository().getBusinessEntity(handle, entId, null);
			
			// The URL is requested for the identifier carried by the fetched entity, not for the
			// raw request parameter.
			return services.getRepository().getViewerUrl(handle, configId, entity.getId());
		} catch (AuthenticationException | AuthorizationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
