/*
 * Attaches user-supplied text to repository objects, either as labels on several objects or as one
 * comment on one object, depending on the "type" request parameter. runJsonCommand returns an
 * empty string on success and wraps authentication, authorization and service errors in a
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.DuplicateLabelException;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Command: AddLabel
 */
public class AddLabel extends AbstractJsonAuthenticatedAction {

	/**
	 * Returns an empty string.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
	        MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException,
	        CommandAlertException {
		String[] labels = parameters.getStringArray("label");
		ObjectIdentifier[] objIds = parameters.getObjectIdentifierArray("objId");
		String type = parameters.getString("type");

		try {
			if (type.equals("Label")) {
				// Labels pair with objects by index, so labels[i] goes on objIds[i], and the loop
				// length comes from the objIds array.
				for (int i = 0; i < objIds.length; i++) {
					try {
						// A DuplicateLabelException is caught for each object separately, so a
						// label that is already present does not stop the remaining objects from
						// being labelled.
						services.getRepository().addLabel(handle, labels[i], objIds[i]);
					} catch (DuplicateLabelException e) {
						// Do nothing
					}
				}
			} else if (type.equals("Comment")) {
				// A comment uses only the first object and the first label, and 0 is passed as the
				// last argument.
				services.getRepository().addComment(handle, objIds[0], labels[0], 0);
			}

			// A type other than "Label" or "Comment" changes nothing and still returns the empty
			// string.
			return "";
		} catch (AuthenticationException | AuthorizationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
