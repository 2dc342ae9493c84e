/*
 * Deletes the attachments named by the required "attachmentIds" request parameter in one
 * repository call. A dependency failure becomes a user-facing alert carrying the repository's
 * message, and every other service, authentication or authorization failure becomes a command
 * fault.
 */
package MITI.web.mm.actions.attachments;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.DeleteDependenciesException;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteAttachments extends AbstractJsonAuthenticatedAction
{

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle handle, MMSession session) 
                throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // The ids are parsed before the try block, so a missing or malformed parameter raises
        // RequestParameterException rather than one of the command exceptions.
        ObjectIdentifier[] ids = params.getRequiredObjectIdentifierArray("attachmentIds");
        try
        {
            // All ids go to a single delete call, with the handle identifying the caller's
            // session.
            services.getRepository().delete(handle, true, ids);
        }
        catch (DeleteDependenciesException e)
        {
            // The repository's message is appended so the alert can tell the user which dependency
            // blocked the deletion.
            throw new CommandAlertException("Object(s) cannot be deleted because of external dependencies: "
                    + e.getMessage());
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e)
        {
            throw new CommandFaultException(e);
        }

        // A successful delete returns null, so no result string is produced.
        return null;
    }

}
