/*
 * Marks each listed collection id as a favorite for the session through the repository and returns
 * no body; service-layer exceptions become CommandFaultException.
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

public class AddFavoriteCollections extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest req,
            HttpServletResponse resp,
            RequestParameters params,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session)
                    throws CommandFaultException, RequestParameterException, CommandAlertException {
        int[] collectionIds = params.getRequiredIntArray("collectionIds");
        try {
            // One repository call per id, in array order. A failure stops the loop with earlier
            // ids already marked, and an empty array does nothing.
            for (int collectionId: collectionIds) {
                services.getRepository().addFavoriteCollection(sessionHandle, collectionId);
            }
        } catch (ServiceException | AuthorizationException | AuthenticationException e) {
            throw new CommandFaultException(e);
        }
        // Null is the result of every successful call; no JSON payload is built here.
        return null;
    }
}
