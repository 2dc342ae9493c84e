/*
 * Removes one semantic mapping link, identified by the mapping id together with its source and
 * target entity ids. The call to the semantic mapping service is the whole action. It returns an
 * empty string on success and wraps any service exception in a CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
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

public class RemoveSemanticMapping extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parms,
			MMServices mmServices, SessionHandle handle, MMSession session)
					throws CommandFaultException, RequestParameterException,
					CommandAlertException {

		// All three ids are required, so a missing one raises RequestParameterException before the
		// service is called.
		ObjectIdentifier semanticMappingId = parms
				.getRequiredObjectIdentifier("semanticMappingId");
		ObjectIdentifier sourceEntityId = parms.getRequiredObjectIdentifier("sourceEntityId");
		ObjectIdentifier targetEntityId = parms.getRequiredObjectIdentifier("targetEntityId");

		try {
			mmServices.getSemanticMapping().removeSemanticMap(handle, semanticMappingId, sourceEntityId, targetEntityId);
		} catch (AuthorizationException | AuthenticationException
				| ServiceException e) {
			throw new CommandFaultException(e);
		}
		// An empty body tells the JSON caller that the removal succeeded. The response carries no
		// data.
		return "";
	}
}
