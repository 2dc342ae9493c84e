/*
 * Returns the first configured email server as JSON, or null when the notification service lists
 * none.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.notification.email.EmailServer;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEmailServer;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetEmailServer extends AbstractJsonAuthenticatedAction {

    public GetEmailServer() {
        super();
    }

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        try {
            Collection<EmailServer> emailServers
                    = mmServices.getNotification().listEmailServers(sessionHandle);

            // Only the first element from the collection's iterator is used; with several servers,
            // the one returned depends on the order that collection yields.
            if (emailServers.size() > 0) {
                EmailServer emailServer = emailServers.iterator().next();
                // The server is wrapped in UIEmailServer, so the response carries that model's
                // view rather than the service object itself.
                return JsonUtil.serializeToJson(new UIEmailServer(emailServer));
            }
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);

        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);

        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        }

        // Reached when the collection is empty; the action then returns null instead of a JSON
        // document, and what the base class sends for null is decided there.
        return null;
    }
}
