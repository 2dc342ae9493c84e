/*
 * Deletes every custom attribute whose id is listed in the required customAttributeIds parameter,
 * making one repository call per id, and replies with an empty string.
 */
package MITI.web.mm.actions.attributes;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteCustomAttributes extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sh,MMSession session) throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		int[] customAttributeIds = parameters.getRequiredIntArray("customAttributeIds");
		try {
			// Deletion stops at the first failure: ids earlier in the array have already been sent
			// to the repository, and later ones are not attempted. An empty array makes no calls
			// and still returns "".
			for(int attributeId : customAttributeIds) {
				services.getRepository().deleteCustomAttribute(sh, attributeId);
			}
		} catch (AuthorizationException | AuthenticationException
				| ServiceException e) {
			throw new CommandFaultException(e);
		}
		
		return "";
	}

}
