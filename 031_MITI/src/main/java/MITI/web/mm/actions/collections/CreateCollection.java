/*
 * Creates a user collection from a required name and an optional description and returns it as
 * JSON built by ExplorerHelper.createUICollection. The collection is added first with a null third
 * argument, and only a non-empty description triggers a second updateCollection call on the
 * returned object. A rejected name becomes a CommandAlertException carrying the exception's
 * message; other repository failures become CommandFaultException.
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

public class CreateCollection extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest req,
            HttpServletResponse resp,
            RequestParameters params,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session)
                    throws CommandFaultException, RequestParameterException, CommandAlertException {
        String name = params.getRequiredString("name");
        String description = params.getString("description");
        try {
            UserCollection newUserCollection = services.getRepository().addCollection(sessionHandle, name, null);
            // Null and empty strings are treated the same way: the collection keeps whatever
            // description addCollection gave it, and no update is sent.
            if (description != null && !description.isEmpty()) {
                newUserCollection.setDescription(description);
                services.getRepository().updateCollection(sessionHandle, newUserCollection);
            }
            // The response is the serialized UICollection for the object that addCollection
            // returned, including any description set just above.
            UICollection uiCollection = ExplorerHelper.createUICollection(services, newUserCollection);
            return JsonUtil.serializeToJson(uiCollection);
        } catch (IllegalNameException e) {
            throw new CommandAlertException(e.getMessage());
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
