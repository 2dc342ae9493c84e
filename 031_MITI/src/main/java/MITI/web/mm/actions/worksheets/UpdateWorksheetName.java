/*
 * Renames one worksheet using the required worksheetId and name parameters and saves it, doing
 * nothing when the id matches no worksheet.
 */
package MITI.web.mm.actions.worksheets;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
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

public class UpdateWorksheetName extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		try {
			final int worksheetId = parameters.getRequiredInt("worksheetId");
			// The name is required and is handed to setName unchanged.
			final String name = parameters.getRequiredString("name");
			final Worksheet worksheet = services.getRepository().getWorksheet(handle, worksheetId);
			if (worksheet != null) {
				worksheet.setName(name);
				services.getRepository().updateWorksheet(handle, worksheet);
			}
		}
		catch (IllegalNameException e) {
			throw new CommandAlertException(e.getMessage());
		}
		catch (ServiceException | AuthorizationException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
		return null;
	}
}
