/*
 * Returns, as a JSON string, the attachments that ExplorerHelper lists for the entity named by the
 * required "entityId" request parameter. Service, authentication and authorization failures are
 * wrapped in a CommandFaultException.
 */
package MITI.web.mm.actions.attachments;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListAttachments extends AbstractJsonAuthenticatedAction
{

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle handle, MMSession session) 
                throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // The id is read outside the try, so a missing or bad "entityId" surfaces as
        // RequestParameterException.
        ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
        try
        {
            // Serialization happens inside the try, so only failures from listing reach the catch;
            // JsonUtil decides the JSON shape of the list.
            return JsonUtil.serializeToJson(ExplorerHelper.listAttachments(services, entityId));
        }
        catch (ServiceException | AuthenticationException | AuthorizationException e)
        {
            throw new CommandFaultException(e);
        }
    }

}
