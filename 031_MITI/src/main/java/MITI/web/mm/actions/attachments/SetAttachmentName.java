/*
 * Renames an attachment by writing the "name" request parameter into a single attribute of the
 * object named by "attachmentId". The value goes in as a one-element AttributeValue array through
 * Repository.set. Service, authentication and authorization failures become a
 * CommandFaultException, and success returns null.
 */
package MITI.web.mm.actions.attachments;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SetAttachmentName extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle handle, MMSession session) 
                throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // These use the non-required getters, unlike the other attachment actions, and the values
        // are passed to the repository without checks.
        String name = params.getString("name");
        ObjectIdentifier oid = params.getObjectIdentifier("attachmentId");

        Repository svc = services.getRepository();
        try
        {
            // set takes an array of attributes; only one is changed here.
            AttributeValue[] vals = new AttributeValue[1];
            vals[0] = new AttributeValue();
            // attribute type of the attachment name
            vals[0].setType((short) 174);
            vals[0].setValue(name);
            // The session handle identifies the caller to the repository for this update.
            svc.set(handle, oid, vals);
        }
        catch (ServiceException | AuthenticationException | AuthorizationException e)
        {
            throw new CommandFaultException(e);
        }

        // Nothing is returned on success, so the result string is null.
        return null;
    }
}
