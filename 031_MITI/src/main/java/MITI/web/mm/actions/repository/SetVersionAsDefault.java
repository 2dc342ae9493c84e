/*
 * Sets or clears the default mark on one version named directly by "versionId". Unlike the
 * content-level action, it does not resolve the version itself. Both parameters are required, so a
 * missing one raises RequestParameterException before the repository is reached. Repository
 * failures become CommandFaultException, and success returns null.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SetVersionAsDefault extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

		ObjectIdentifier versionId = (ObjectIdentifier) parameters.getRequiredObjectIdentifier("versionId");
		boolean defaultFlag = (boolean) parameters.getRequiredBoolean("default");

		try {
			if (defaultFlag) {
				services.getRepository().setDefaultVersion(handle, versionId);
			} else {
				// With "default" false, the given version id is passed straight to
				// unsetDefaultVersion, and no lookup of the current default is made first.
				services.getRepository().unsetDefaultVersion(handle, versionId);
			}
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			throw new CommandFaultException(e);
		}

		return null;
	}

}
