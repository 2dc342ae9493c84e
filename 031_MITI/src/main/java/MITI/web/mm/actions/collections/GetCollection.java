/*
 * Loads one user collection by id and returns it as JSON shaped by
 * ExplorerHelper.createUICollection, or null when the repository returns null for that id.
 * Repository authorization, authentication and service exceptions are wrapped in
 * CommandFaultException.
 */
package MITI.web.mm.actions.collections;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UICollection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetCollection extends AbstractJsonAuthenticatedAction {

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
            UserCollection userCollection =
                    services.getRepository().getCollection(sessionHandle, collectionId);
            // A null lookup yields a null result instead of an alert or fault, and keeps
            // createUICollection from ever receiving null.
            if (userCollection == null) {
                return null;
            }
            // The create, copy and list commands convert through the same helper and serializer,
            // so they all return the same UICollection JSON shape.
            UICollection uiCollection = ExplorerHelper.createUICollection(services, userCollection);
            return JsonUtil.serializeToJson(uiCollection);
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
