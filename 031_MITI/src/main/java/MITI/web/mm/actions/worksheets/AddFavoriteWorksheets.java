/*
 * Adds each worksheet id in the request to the session user's favorites, calling the repository
 * once per id in array order. Any service, authorization or authentication failure ends the loop
 * and is rethrown as a CommandFaultException. Ids before the failing one stay added, and ids after
 * it are not processed.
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

public class AddFavoriteWorksheets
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
            for (int id : worksheetIds) {
                services.getRepository().addFavoriteWorksheet(session, id);
            }
        } catch (ServiceException|AuthorizationException|AuthenticationException e) {
            throw new CommandFaultException(e);
        }

        // No result value is produced on success; the method returns null instead of a JSON body.
        return null;
    }
}
