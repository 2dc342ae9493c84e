/*
 * Records a free-text comment against a repository entity in its audit trail for the signed-in
 * session. The entity id and the comment are read as optional parameters and passed unchanged to
 * the audit service with the session handle. The command sends back no JSON payload.
 */
package MITI.web.mm.actions.log;

import MITI.server.services.common.AuthenticationException;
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

public class CreateEntityAuditEvent extends AbstractJsonAuthenticatedAction  {

    /**
     * @see MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction#runJsonCommand(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters, MITI.web.mm.MMServices, MITI.server.services.common.SessionHandle, MITI.web.mm.MMSession)
     */
    @Override
    public String runJsonCommand(HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters params,
            MMServices services,
            SessionHandle sh,
            MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier entityId = params.getObjectIdentifier("entityId");
        String comment = params.getString("comment");
        
        // AuthenticationException is the only checked failure caught here, and it is reported as a
        // command fault.
        try {
            services.getAudit().comment(sh, entityId, comment);
        }
        catch(AuthenticationException e) {
            throw new CommandFaultException(e);
        }
        
        // A null result means the command succeeded and there is nothing to send back.
        return null;
    }
}
