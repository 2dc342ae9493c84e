/*
 * Asks the operation service to start a PDM auto-map for the given semantic mapping version and
 * configuration version, both required request parameters. The integer operation id it returns is
 * sent back as the JSON response text, so an id of 7 reaches the client as "7". Authentication,
 * authorization and service failures are rethrown as a CommandFaultException.
 */
package MITI.web.mm.actions.mapper;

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
 * Starts a Automatic PDM Move Link for a specific Semantic Mapping.
 *
 */
public class SemanticMappingMoveLinks extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
                                 RequestParameters parameters, MMServices services, SessionHandle sessionHandle,
                                 MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        /* Extract parameters from request */
        ObjectIdentifier semanticMappingVersionId = parameters.getRequiredObjectIdentifier("semanticMappingVersionId");
        ObjectIdentifier configVersionId = parameters.getRequiredObjectIdentifier("configVersionId");
        try {
            // Unlike the auto-map action, this calls startPdmAutoMap, though the parameters and
            // response shape are the same.
            int operationId = services.getOperation().startPdmAutoMap(sessionHandle, semanticMappingVersionId, configVersionId);
            return String.valueOf(operationId);
        } catch (AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }

    }

}
