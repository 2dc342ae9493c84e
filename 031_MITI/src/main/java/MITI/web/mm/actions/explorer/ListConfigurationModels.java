/*
 * Serves an authenticated JSON request that lists the models of one configuration. It reads the
 * required configId, asks the business view for that configuration's models and returns them
 * serialized as JSON.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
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
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class implements a JSON API to get the set of metamodel source content models defined in a configuration.
 */
public class ListConfigurationModels extends AbstractJsonAuthenticatedAction {

	/**
	 * No parameter other than configId is read. The models go to the serializer exactly as the
	 * business view returns them, with no sorting or filtering here.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle,
			MMSession session) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// Extract input parameters
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");

		// Invoke business view API and format the result
		try {
			return JsonUtil.serializeToJson(services.getBusinessView().listConfigurationModels(sessionHandle, configId));
		} catch (AuthorizationException | AuthenticationException
				| ServiceException | LicenseException e) {
			// Any of the four checked service failures is wrapped in a CommandFaultException, so
			// callers see a single fault type.
			throw new CommandFaultException(e);
		}
	}
}
