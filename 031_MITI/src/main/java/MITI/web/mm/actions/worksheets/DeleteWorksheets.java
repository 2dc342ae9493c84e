/*
 * Calls the repository's delete once for each id in the required worksheetIds parameter, in array
 * order. The first failure stops the loop and is rethrown as a CommandFaultException. Worksheets
 * earlier in the array remain deleted, and later ones are not touched.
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

/**
 * Deletes a set of worksheets by id.
 */
public class DeleteWorksheets
extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(
	    HttpServletRequest request,
	    HttpServletResponse response,
	    RequestParameters params,
	    MMServices services,
	    SessionHandle session,
	    MMSession mmsession)
	throws CommandFaultException,
	    RequestParameterException,
	    CommandAlertException {

        int[] worksheetIds = params.getRequiredIntArray("worksheetIds");
        try {
        	for (int i = 0; i < worksheetIds.length; i++) {
        		// Ids are passed straight through; duplicates in the array lead to repeated delete
        		// calls for the same id.
        		services.getRepository().deleteWorksheet(session, worksheetIds[i]);
        	}
        } catch (AuthorizationException|AuthenticationException|ServiceException exc) {
            throw new CommandFaultException(exc);
        }

		// No result value is produced on success; null is returned instead of a JSON payload.
		return null;
	}
}
