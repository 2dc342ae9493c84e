/*
 * Deletes each user group whose id is given in the repeated "objId" parameter and replies with an
 * empty JSON array. Groups are deleted one at a time in request order. The first authorization or
 * authentication failure stops the loop and is rethrown as CommandFaultException, so ids after the
 * failing one are not attempted.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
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

public class DeleteGroups extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier[] objIds = params.getObjectIdentifierArray("objId");
        try {
            for (int i = 0; i < objIds.length; i++)
                services.getAuthorization().deleteUserGroup(sh, objIds[i]);
            // The empty array is the fixed success reply and carries no data.
            return "[]";
        } catch (AuthorizationException | AuthenticationException e) {
            throw new CommandFaultException(e);
        }
    }

}
