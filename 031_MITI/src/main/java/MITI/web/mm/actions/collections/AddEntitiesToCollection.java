/*
 * Adds each requested entity to one user collection through the repository, one service call per
 * entity, and returns no JSON body. Repository authorization, authentication and service errors
 * are wrapped as CommandFaultException.
 */
package MITI.web.mm.actions.collections;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddEntitiesToCollection extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest req,
            HttpServletResponse resp,
            RequestParameters params,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session)
                    throws CommandFaultException, RequestParameterException, CommandAlertException {
        // Both parameters are read outside the try, so a RequestParameterException propagates
        // as-is instead of being wrapped.
        int collectionId = params.getRequiredInt("collectionId");
        ObjectIdentifier[] entityIds = params.getRequiredObjectIdentifierArray("entityIds");
        try {
            // The calls are independent: if the third of five ids fails, the first two stay added
            // and the fault is thrown without trying the rest. An empty array makes no calls.
            for (ObjectIdentifier entityId: entityIds) {
                services.getRepository().addToCollection(sessionHandle, collectionId, entityId);
            }
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
        return null;
    }
}
