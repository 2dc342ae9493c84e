/*
 * Turns the default mark for a content's versions on or off from a JSON request. When "default" is
 * true, it looks up the content's latest version and marks it default. When false, it looks up the
 * current default version and clears its mark. Neither branch does anything when the repository
 * returns no version. The command returns null as its response body, and service, authentication
 * or authorization failures are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SetContentLatestVersionAsDefault extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

		ObjectIdentifier contentId = (ObjectIdentifier) parameters.getRequiredObjectIdentifier("contentId");
		boolean defaultFlag = (boolean) parameters.getRequiredBoolean("default");

		Repository repository = services.getRepository();

		try {
			if (defaultFlag) {
				ObjectIdentifier latestVersion = repository.getLatestVersion(handle, contentId);
				// A content with no versions yields null here, so the request succeeds without
				// changing anything.
				if (latestVersion != null) {
					repository.setDefaultVersion(handle, latestVersion);
				}
			} else {
				// Clearing acts on whichever version is default now, which need not be the latest
				// one, so the request never names a version.
				ObjectIdentifier defaultVersion = repository.getDefaultVersion(handle, contentId);
				if (defaultVersion != null) {
					repository.unsetDefaultVersion(handle, defaultVersion);
				}
			}
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			throw new CommandFaultException(e);
		}

		return null;
	}

}
