/*
 * Redirects the browser to the external viewer URL that the repository gives for an entity within
 * a configuration. No JSON is returned, because the response itself is the redirect. When the
 * repository gives no URL, the redirect goes to "#".
 */
package MITI.web.mm.actions.explorer;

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
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OpenEntityExternalUrl extends AbstractAuthenticatedAction {

	@Override
	public void runCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parms,
			MMServices mmServices, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		try {
			ObjectIdentifier configId = parms.getRequiredObjectIdentifier("configId");
			ObjectIdentifier entityId = parms.getRequiredObjectIdentifier("entityId");
			Repository repository = mmServices.getRepository();
			String externalURL = repository.getViewerUrl(handle, configId, entityId);
			// A null or empty URL would make sendRedirect fail or point nowhere useful, so "#" is
			// used as the fallback target.
			if(externalURL == null || externalURL.isEmpty()) {
				externalURL = "#";
			}
			// An IOException from sendRedirect is wrapped as a CommandFaultException, just like
			// the service exceptions.
			response.sendRedirect(externalURL);
		} catch (IOException | ServiceException | AuthenticationException | AuthorizationException e) {
			throw new CommandFaultException(e);
		}
	}
}
