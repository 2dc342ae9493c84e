/*
 * Creates, updates or deletes the repository's notification email server through the notification
 * service. Two request values pick the path. "enabled" chooses between saving and deleting, and
 * the presence of "id" chooses between updating an existing server and creating a new one. A save
 * returns the server's serialized identifier, while a delete, or a disable with nothing
 * configured, returns null. Service failures become CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Create/Update/Delete the email server used by the repository to send notifications.
 */
public class UpdateEmailServer extends AbstractJsonAuthenticatedAction
{
    

    
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    
    
    
    {        
        // "enabled" defaults to true, so a request without it saves rather than deletes.
        boolean enabled = requestParams.getBoolean("enabled", true);
        ObjectIdentifier id = requestParams.getObjectIdentifier("id");
        try
        {
            if (enabled)
            {
                // The server fields are read only on the save path; a disable request needs
                // nothing but the optional id.
                String hostName = requestParams.getString("hostName");
                int port = requestParams.getInteger("port");
                String name = requestParams.getString("name");
                String password = requestParams.getString("password");
                String address = requestParams.getString("senderAddress");
                String externalUrl = requestParams.getString("externalUrl");
                
                // With an id, the existing server is updated and the same id is echoed back.
                // Without one, a new server is created and its newly assigned id is returned, so
                // the client can send it on later requests.
                if (id != null)
                {
                    services.getNotification().updateEmailServer(session, id, hostName, port, name, password, address, externalUrl);
                    return ObjectIdentifierHelper.serializeObjectIdentifier(id);
                }

                return ObjectIdentifierHelper.serializeObjectIdentifier(services.getNotification()
                        .createEmailServer(session, hostName, port, name, password, address, externalUrl).getId());
            }
            else
            {
                // Disabling deletes the server only when the client knows its id.
                if (id != null)
                {
                    services.getNotification().deleteEmailServer(session, id);
                    return null;
                }
                // it was not configured - nothing to do
                return null;
            }
        }
        catch (AuthenticationException | AuthorizationException | ServiceException e)
        {
            throw new CommandFaultException(e);
        }
    }


}
