/*
 * Answers a navigator request with the number of business entities that match an optional filter,
 * and returns it as a plain decimal string rather than a JSON structure. The config identifier
 * chooses both the search service and the scope of the count.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.Search;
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
 *
 * Get Count of Navigator entities
 *
 *
 */
public class SearchCountNavigatorEntities extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle s, MMSession mmsession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		try {
			// Get request parameters
			ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
			// Unlike configId, the filter is not required and is passed to the count unchanged.
			String where = params.getString("where");

			// Set up local variables
	 		Search search = services.getSearch(configId);

	 		long result = search.countBusinessEntities(s, configId, where);

	 		// The count is returned as bare digits, so a count of 42 becomes the response body
	 		// "42".
	 		return String.valueOf(result);
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			// Authorization, authentication and service errors all surface as one command fault
			// that wraps the cause.
			throw new CommandFaultException(e);
		}
	}

}
