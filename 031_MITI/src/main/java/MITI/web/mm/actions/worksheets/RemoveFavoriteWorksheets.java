/*
 * Removes each worksheet in the required worksheetIds array from the favorites held for the
 * session handle, using one repository call per id, and returns null rather than JSON text.
 */
package MITI.web.mm.actions.worksheets;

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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RemoveFavoriteWorksheets extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		final int[] worksheetIds = parameters.getRequiredIntArray("worksheetIds");
		try {
			// Ids are processed in array order; if one call fails, the ids before it have already
			// been removed, the rest are not attempted, and the failure surfaces as
			// CommandFaultException.
			for (int worksheetId: worksheetIds) {
				services.getRepository().removeFavoriteWorksheet(handle, worksheetId);
			}

			return null;
		}
		catch (ServiceException | AuthorizationException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
	}
}
