/*
 * Edits the text of one comment on a repository object and replies with an empty string. Service,
 * authentication and authorization errors are wrapped as CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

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

/**
 * Update a comment on a repository object
 * 
 */
public class UpdateComment extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request,
            HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle sess, MMSession msess)
            throws CommandFaultException, RequestParameterException,
            CommandAlertException {
        // Both ids arrive as arrays, but only their first elements are used: parents[0] is the
        // object and commentId[0] the comment on it.
        int commentId[] = params.getIntArray("commentId");
        ObjectIdentifier[] parents = params.getObjectIdentifierArray("objId");
        String value = params.getString("value");
        
        try {
            // A request without value makes no change and still returns the empty string.
            if (value != null) {
                services.getRepository().editComment(sess, parents[0], commentId[0], value);
            }
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        }

        return "";
    }
}
