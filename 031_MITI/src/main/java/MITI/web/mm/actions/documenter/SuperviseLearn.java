/*
 * Asks a naming service to learn from a name given for an entity, and returns that service's
 * result as JSON. The entity's ModelInfo type chooses the service. Type 106 goes to the physical
 * data model service and every other type goes to the documenter.
 */
package MITI.web.mm.actions.documenter;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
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

public class SuperviseLearn extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession authSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
		// Both parameters are read before the try, so a missing entityId or name fails as
		// RequestParameterException and is not wrapped.
		String name = parameters.getRequiredString("name");
		try {
			ModelInfo modelInfo = services.getRepository().getModelInfo(sessionHandle, entityId);
			if(modelInfo.getType() == 106) {
				// Whatever the service returns is serialized unchanged, and the two branches
				// differ only in which service is called.
				return JsonUtil.serializeToJson(services.getPhysicalDataModel().learn(sessionHandle, entityId, name));
			}
			else {
				return JsonUtil.serializeToJson(services.getDocumenter().learn(sessionHandle, entityId, name));
			}
		} catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
			// Service, license and access failures from either branch are all rethrown as
			// CommandFaultException.
			throw new CommandFaultException(e);
		}
	}
}
