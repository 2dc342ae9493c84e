/*
 * Answers an authenticated JSON request for the semantic usages of a given entity in a
 * configuration. Each business semantic object returned by the business view is wrapped in a UI
 * semantic object, and the list is serialized in the order received.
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
 * This class implements the JSON action to get the list of semantic usages of the given entity.
 */
public class ListEntitySemanticUsage extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle,
			MMSession session) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// Extract input parameters
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");

		try {
			// Only the two ids are needed. The raw List cast re-types the returned usages as
			// BusinessSemanticObject elements without copying them.
			List<BusinessSemanticObject> semantics = (List<BusinessSemanticObject>) (List) services.getBusinessView().listEntitySemanticUsages(sessionHandle,
					configId, entityId);

			// Format the result
			List<UISemanticObject> result = new ArrayList<UISemanticObject>();
			for (BusinessSemanticObject obj : semantics) {
				// No filtering or sorting happens here, so an empty usage list is serialized as an
				// empty result list.
				result.add(new UISemanticObject(obj));
			}
			return JsonUtil.serializeToJson(result);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
			// The four checked service failures are all wrapped in a CommandFaultException.
			throw new CommandFaultException(e);
		}
	}
}
