/*
 * Reverts a glossary to an earlier version identified by the request's versionId. The work is
 * delegated to the glossary service under the caller's session.
 */
package MITI.web.mm.actions.glossary;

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

public class RevertGlossaryToVersion extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest httpServletRequest,
                                  HttpServletResponse httpServletResponse,
                                  RequestParameters requestParameters,
                                  MMServices services,
                                  SessionHandle sessionHandle,
                                  MMSession session)
            throws CommandFaultException,
                   RequestParameterException,
                   CommandAlertException {
        ObjectIdentifier versionId = requestParameters.getRequiredObjectIdentifier("versionId");
        try {
            // The revert is the only effect, and nothing from the service is read back.
            services.getGlossary().revertGlossaryVersion(sessionHandle, versionId);
            // Success returns null, so there is no body to serialize. This line is reached only if
            // the revert call returned without throwing.
            return null;
        } catch (ServiceException | AuthenticationException | AuthorizationException exc) {
            // The three checked failures from the service call are folded into a single
            // CommandFaultException.
            throw new CommandFaultException(exc);
        }
    }
}
