/*
 * Returns, as a JSON string, the join relationships that the explorer helper finds for a set of
 * classifiers within one configuration. Any service, authentication or authorization failure
 * during the lookup is rethrown as a command fault.
 */
package MITI.web.mm.actions.relationships;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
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
 * purpose: Serves AJAX requests for the list of join relationships of the given classifiers.
 */
public class ListJoinRelationships extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		// Both identifiers are required, so a missing value raises RequestParameterException
		// before any service is called.
		ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
		ObjectIdentifier[] roots = parameters.getRequiredObjectIdentifierArray("classifierIds");
		
		try {
			// The four true flags go unchanged to ExplorerHelper.listJoinRelationships, and
			// JsonUtil serializes its whole result into the string handed back to the base action.
			return JsonUtil.serializeToJson(ExplorerHelper.listJoinRelationships(services, configId, roots, true, true, true, true));
		}
		catch (ServiceException | AuthenticationException | AuthorizationException e) {
			// The original exception is wrapped, not replaced, so its cause stays with the fault.
			throw new CommandFaultException(e);
		}
	}

}
