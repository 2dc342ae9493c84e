/*
 * Fetches the content of a repository version through RepositoryFacade and returns it as JSON
 * built with UIMIRObject.keys. As with the configuration tree command, ListObjectException and
 * AuthException come back as JSON error text, and WebServiceException is raised as a
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Command: GetContent
 */
public class GetContent extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		//Parse request
		String versionId = parameters.getString("versionId");

		//Do Command
		RepositoryFacade facade = new RepositoryFacade(services);
		try {
			// versionId is passed on as the raw request string, and any parsing of it happens in
			// the facade.
			UIMIRObject mirObject = facade.getContent(versionId);

			//Create Json
			return AppHelper.createJson(mirObject, UIMIRObject.keys);
		} catch (ListObjectException e) {
			// Listing and auth failures become an error payload in a normal response, not an
			// exception.
			return AppHelper.createJsonizedError(e);
		} catch (WebServiceException e) {
			throw new CommandFaultException(e);
		} catch (AuthException e) {
			return AppHelper.createJsonizedError(e);
		}
	}
}
