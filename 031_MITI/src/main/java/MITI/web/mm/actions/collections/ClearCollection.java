/*
 * Empties a single user collection, identified by the required collectionId parameter, through one
 * repository call and returns no JSON body. Authorization, authentication and service exceptions
 * from the repository are rethrown as CommandFaultException. A parameter error surfaces as the
 * RequestParameterException raised before the try block.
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

public class ClearCollection extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest req,
            HttpServletResponse resp,
            RequestParameters params,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session)
                    throws CommandFaultException, RequestParameterException, CommandAlertException {
        int collectionId = params.getRequiredInt("collectionId");
        try {
            // The collection id is passed on unchanged; no existence check is made here, so that
            // case is left to the repository.
            services.getRepository().clearCollection(sessionHandle, collectionId);
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
        return null;
    }
}
