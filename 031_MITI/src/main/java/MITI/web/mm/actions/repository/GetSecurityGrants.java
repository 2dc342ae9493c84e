/*
 * Lists the security grants attached to one repository object and returns them as a JSON array of
 * UISecurityGrant models. The object id comes from a required request parameter and the
 * authorization service supplies the grants. Each grant is wrapped in the order the service
 * returns it before the whole list is serialized.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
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
import MITI.web.mm.models.entity.UISecurityGrant;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gets the security grants that are associated with a repository object.
 * 
 *
 */
public class GetSecurityGrants extends AbstractJsonAuthenticatedAction {
	public GetSecurityGrants() {
	}

	@Override
	public String runJsonCommand(HttpServletRequest httpRequest, HttpServletResponse httpResponse, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier repositoryObjectId = parameters.getRequiredObjectIdentifier("repositoryObjectId");

		try {

			// The list starts empty, so an empty result from the service serializes as an empty
			// list rather than null.
			List<UISecurityGrant> uiGrants = new ArrayList<UISecurityGrant>();
			
			for (SecurityGrant grant : services.getAuthorization().listSecurityGrants(sessionHandle, repositoryObjectId)) {
				UISecurityGrant uiGrant = new UISecurityGrant(grant);
				uiGrants.add(uiGrant);
			}

			return JsonUtil.serializeToJson(uiGrants);

		} catch (AuthorizationException e) {
			// Authorization and authentication failures from the service are both reported to the
			// client as command faults.
			throw new CommandFaultException(e);
		} catch (AuthenticationException e) {
			throw new CommandFaultException(e);
		}
		
	}
}
