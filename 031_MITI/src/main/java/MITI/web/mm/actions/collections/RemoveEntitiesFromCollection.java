/*
 * Removes the requested entities from one collection, with one repository call per entity id, and
 * returns no content on success; service, authorization and authentication failures become a
 * CommandFaultException.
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

public class RemoveEntitiesFromCollection extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle,
            MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        int collectionId = params.getRequiredInt("collectionId");
        // Both parameters are required, so a request missing either fails with a
        // RequestParameterException before the repository is touched.
        ObjectIdentifier[] entityIds = params.getRequiredObjectIdentifierArray("entityIds");

        try {
            // An exception ends the loop, so ids after the failing one are not attempted.
            for (ObjectIdentifier entityId : entityIds) {
                services.getRepository().removeFromCollection(sessionHandle, collectionId, entityId);
            }

            // Returns null because the removal has no data to send back.
            return null;
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

}
