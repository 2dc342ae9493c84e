/*
 * Sets the description of one worksheet from the request and saves it through the repository. An
 * id with no worksheet is ignored, and the command returns null either way.
 */
package MITI.web.mm.actions.worksheets;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateWorksheetDescription extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		try {
			final int worksheetId = parameters.getRequiredInt("worksheetId");
			// The description is optional and is passed to setDescription with no null or empty
			// check, so sending none replaces the stored text with whatever getString yields.
			final String description = parameters.getString("description");
			final Worksheet worksheet = services.getRepository().getWorksheet(handle, worksheetId);
			if (worksheet != null) {
				worksheet.setDescription(description);
				services.getRepository().updateWorksheet(handle, worksheet);
			}
		}
		catch (ServiceException | AuthorizationException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
		// Reached after the save or after a missing worksheet; only exceptions leave the method
		// earlier.
		return null;
	}
}
