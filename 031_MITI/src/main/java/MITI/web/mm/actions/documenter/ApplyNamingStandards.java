/*
 * Applies naming standards to a model's version. The modelId parameter selects the model, and its
 * ModelInfo type decides which service does the work. The model's version id, not the model id, is
 * what is passed on. Type 106 goes to the physical data model service and every other type goes to
 * the documenter, each with the override flag.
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
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ApplyNamingStandards extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession authSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier targetId = parameters.getRequiredObjectIdentifier("modelId");
		// This is required, so an absent override value fails with RequestParameterException
		// before any service call.
		boolean force = parameters.getRequiredBoolean("override");
		try {
			ModelInfo modelInfo = services.getRepository().getModelInfo(sessionHandle, targetId);
			// Both lookups run before branching, so a failure in either one stops the command
			// before anything is applied.
			ObjectIdentifier versionId = services.getRepository().getVersionId(sessionHandle, targetId);
			if(modelInfo.getType() == 106) {
				services.getPhysicalDataModel().applyNamingStandards(sessionHandle, versionId, force);
			}
			else {
				services.getDocumenter().applyNamingStandards(sessionHandle, versionId, force);
			}
		} catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
			throw new CommandFaultException(e);
		}
		return null;
	}
}
