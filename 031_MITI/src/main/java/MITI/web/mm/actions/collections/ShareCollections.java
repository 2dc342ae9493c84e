/*
 * Sets the grantees of each requested collection to the same list of identifiers and saves it,
 * returning null on success. Each collection is fetched, its grantee list is edited in place, and
 * then it is written back with updateCollection, so other fields are saved as they were read;
 * service, authorization and authentication failures become a CommandFaultException.
 */
package MITI.web.mm.actions.collections;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ShareCollections extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle,
            MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        int[] collectionIds = params.getRequiredIntArray("collectionIds");
        // granteeIds is optional; when it is absent the list is null and every named collection
        // ends up with no grantees.
        List<ObjectIdentifier> granteeIds = params.getObjectIdentifierList("granteeIds");

        try {
            for (int collectionId : collectionIds) {

                // replaces the current grantees; no grantees makes the collection private again
                UserCollection coll = services.getRepository().getCollection(sessionHandle, collectionId);
                coll.getSharedWithGranteeIds().clear();
                // Both null and an empty list skip the addAll, leaving the cleared state.
                if (granteeIds != null && granteeIds.size() > 0) {
                    coll.getSharedWithGranteeIds().addAll(granteeIds);
                }

                // Saving happens inside the loop, once per collection, before the next id is
                // fetched.
                services.getRepository().updateCollection(sessionHandle, coll);
            }

            return null;
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

}
