/*
 * Renames one collection by fetching it, setting the new name and saving the whole object back
 * through updateCollection, returning null on success.
 */
package MITI.web.mm.actions.collections;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateCollectionName extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle,
            MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        int collectionId = params.getRequiredInt("collectionId");
        // The name is required, so a request without it fails with a RequestParameterException
        // before the collection is read.
        String name = params.getRequiredString("name");

        try {
            // This read-modify-write keeps every other field as fetched, so only the name changes.
            UserCollection coll = services.getRepository().getCollection(sessionHandle, collectionId);
            coll.setName(name);
            services.getRepository().updateCollection(sessionHandle, coll);
            return null;
        }
        catch (IllegalNameException e) {
            throw new CommandAlertException(e.getMessage());
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

}
