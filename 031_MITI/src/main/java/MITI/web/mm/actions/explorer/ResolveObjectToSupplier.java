/*
 * Looks up the lineage service for the given configuration and asks it to resolve an object id
 * within that configuration. The resolved value is serialized straight to JSON. Authentication,
 * authorization and service failures become CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.internal.LineageInternal;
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
 * Resolves an object within the given configuration through the lineage
 * service and returns the result as JSON.
 */
public class ResolveObjectToSupplier extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parms,
			MMServices mmServices, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		// Both ids are required, so a missing one fails with RequestParameterException before the
		// lineage service is fetched.
		ObjectIdentifier objectId = parms.getRequiredObjectIdentifier("objectId");
		ObjectIdentifier configId = parms.getRequiredObjectIdentifier("configId");
		try {
			// The cast to LineageInternal is needed because resolveObject is called on that type.
			// Any other implementation would throw ClassCastException, which is not one of the
			// caught exceptions.
			LineageInternal lineage = (LineageInternal)mmServices.getLineage(configId);
			// The configuration id is passed both to obtain the service and to the resolve call
			// itself.
			return JsonUtil.serializeToJson(lineage.resolveObject(handle, configId, objectId));
		} catch (AuthenticationException | AuthorizationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
