/*
 * Asks the configuration service for the default best matches of one connection within a given
 * configuration and store, and returns the result serialized as JSON. The three identifiers come
 * from required request parameters. Any authentication, authorization or service failure from the
 * lookup is rethrown as a CommandFaultException.
 */
package MITI.web.mm.actions.repository;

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
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * List connection default best matches.
 */
public class ListConnectionDefaultBestMatches extends AbstractJsonAuthenticatedAction {

	/**
	 * Instantiates a new list connection default best matches action.
	 */
	public ListConnectionDefaultBestMatches() {
		super();
	}

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		// These reads happen before the try block, so any exception they raise reaches the caller
		// as is and is not wrapped as a CommandFaultException.
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		ObjectIdentifier connectionId = params.getRequiredObjectIdentifier("connectionId");
		ObjectIdentifier storeId = params.getRequiredObjectIdentifier("storeId");

		try {
			// The service result goes straight to the JSON serializer, with no conversion to a UI
			// model and no filtering or sorting.
			return JsonUtil.serializeToJson(services.getConfiguration().getDefaultBestMatches(handle, configId, connectionId, storeId));
		} catch (AuthenticationException | AuthorizationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
