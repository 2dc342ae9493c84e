/*
 * Passes a list of learning tokens for an entity to a naming service so the service learns from
 * them. The entity's ModelInfo type picks the target: 106 for the physical data model service and
 * any other type for the documenter. The command returns null once the call completes.
 */
package MITI.web.mm.actions.documenter;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.LearningToken;
import MITI.server.services.repository.ModelInfo;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SuperviseTeach extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession authSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
		// The tokens are read with getObjectList rather than a getRequired variant. They are
		// converted to an array in each branch because both teach calls take LearningToken[].
		List<LearningToken> tokens = parameters.getObjectList("tokens", LearningToken.class);
		try {
			ModelInfo modelInfo = services.getRepository().getModelInfo(sessionHandle, entityId);
			if(modelInfo.getType() == 106) {
				// Sizing the array to tokens.size() lets toArray fill it directly instead of
				// allocating a new one.
				services.getPhysicalDataModel().teach(sessionHandle, entityId, (LearningToken[])tokens.toArray(new LearningToken[tokens.size()]));
			}
			else {
				services.getDocumenter().teach(sessionHandle, entityId, (LearningToken[])tokens.toArray(new LearningToken[tokens.size()]));
			}
			return null;
		} catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
			throw new CommandFaultException(e);
		}
	}
}
