/*
 * Asks the file-access service to create a file for the current session, using a base name that
 * defaults to "File". The reply is JSON holding only the created file's name. That is the name a
 * client can later pass as fileName to DownloadSessionFile, which looks the file up with the same
 * session handle.
 */
package MITI.web.mm.actions;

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

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Command to create a temporary session file.
 */
public class CreateSessionFile extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle sessionId, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		try {
			String baseName = parameters.getString("baseName", "File");
			File file = services.getFileAccess().createFile(sessionId, baseName);

			JSONStringer json = new JSONStringer();
			json.object();
			// Only the name is returned, not the path, so the client refers to the file through
			// the session rather than by location.
			json.key("fileName").value(file.getName());
			json.endObject();

			return json.toString();
		} catch (ServiceException | AuthenticationException | AuthorizationException | JSONException e) {
			// Service, authentication, authorization and JSON-building failures are all reported
			// as a single CommandFaultException.
			throw new CommandFaultException(e);
		}
	}

}
