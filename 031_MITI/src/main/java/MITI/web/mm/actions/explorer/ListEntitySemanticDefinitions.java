/*
 * Answers an authenticated JSON request for the semantic objects that define a given entity in a
 * configuration. Six required flags are passed straight to the business view. Each returned object
 * is wrapped as a UI semantic object before the list is serialized.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.BusinessSemanticObject;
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
import MITI.web.mm.models.entity.UISemanticObject;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class implements the JSON action to get the list of semantic objects ('business view') that defines the given entity.
 */
public class ListEntitySemanticDefinitions extends
		AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle,
			MMSession session) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// Extract input parameters
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
		// These six booleans go to listEntitySemanticDefinitions in this order after the entity
		// id. Reordering the arguments would silently swap their meanings, since all are booleans.
		boolean directLinks = params.getRequiredBoolean("directLinks");
		boolean remoteLinks = params.getRequiredBoolean("remoteLinks");
		boolean directDefinitions = params.getRequiredBoolean("directDefinitions");
		boolean remoteDefinitions = params.getRequiredBoolean("remoteDefinitions");
		boolean glossaryLookup = params.getRequiredBoolean("glossaryLookup");
		boolean mostRelevant = params.getRequiredBoolean("mostRelevant");

		try {
			// The raw List cast re-types the returned list without copying it. The loop below then
			// converts one object at a time, keeping the business view's order.
			List<BusinessSemanticObject> entityDefinitions = (List<BusinessSemanticObject>) (List) services.getBusinessView().listEntitySemanticDefinitions(
					sessionHandle, configId, entityId, directLinks, remoteLinks, directDefinitions, remoteDefinitions,
					glossaryLookup, mostRelevant);

			// Format the result
			List<UISemanticObject> result = new ArrayList<UISemanticObject>();
			for (BusinessSemanticObject obj : entityDefinitions) {
				result.add(new UISemanticObject(obj));
			}
			return JsonUtil.serializeToJson(result);
		}
		catch (AuthorizationException | AuthenticationException
				| LicenseException | ServiceException e) {
			// Authorization, authentication, license and service failures all surface as a
			// CommandFaultException.
			throw new CommandFaultException(e);
		}
	}
}
