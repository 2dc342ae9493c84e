/*
 * Clears the preferred-synonym setting for one glossary term through the glossary service. Service
 * failures become CommandFaultException, and success returns an empty string.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.Glossary;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RemoveTermPreferredSynonym extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parms,
			MMServices mmServices, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {

		// The termId is required. Without it, RequestParameterException is thrown before the
		// glossary is touched.
		ObjectIdentifier termId = parms
				.getRequiredObjectIdentifier("termId");
		Glossary glossary = mmServices.getGlossary();
		try {
			// Only the term id is passed. Which synonym relation is cleared is decided inside the
			// glossary service.
			glossary.unsetPreferredSynonym(handle, termId);
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
		// An empty string signals success, and no data is returned.
		return "";
	}
}
