/*
 * Takes the required list of collection ids and drops each from the caller's favorites, with one
 * repository call per id, returning null when all calls succeed; service, authorization and
 * authentication failures become a CommandFaultException.
 */
package MITI.web.mm.actions.collections;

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

public class RemoveFavoriteCollections extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle,
            MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // A missing collectionIds parameter fails here with a RequestParameterException before any
        // favorite is removed.
        int[] collectionIds = params.getRequiredIntArray("collectionIds");

        try {
            // Ids are handled in request order, and an exception stops the loop so the remaining
            // ids are left untouched.
            for (int collectionId : collectionIds) {
                services.getRepository().removeFavoriteCollection(sessionHandle, collectionId);
            }

            return null;
        }
        catch (ServiceException | AuthorizationException | AuthenticationException e) {
            throw new CommandFaultException(e);
        }
    }

}
