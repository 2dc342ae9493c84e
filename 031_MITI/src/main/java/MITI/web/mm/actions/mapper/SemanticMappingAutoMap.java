/*
 * Asks the operation service to start a semantic mapping auto-map for the given semantic mapping
 * version and configuration version, both required request parameters. The integer operation id it
 * returns is sent back as the JSON response text, so an id of 42 reaches the client as the string
 * "42". Authentication, authorization and service failures are rethrown as a
 * CommandFaultException.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.Operation;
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
 * Starts a Automatic AutoMapping for a specific Semantic Mapping.
 *
 */
public class SemanticMappingAutoMap extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
                                 RequestParameters parameters, MMServices services, SessionHandle sessionHandle,
                                 MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        /* Extract parameters from request */
        ObjectIdentifier semanticMappingVersionId = parameters.getRequiredObjectIdentifier("semanticMappingVersionId");
        // Both ids are required, so a missing one is reported through RequestParameterException
        // before any service is contacted.
        ObjectIdentifier configVersionId = parameters.getRequiredObjectIdentifier("configVersionId");
        Operation operationService = services.getOperation();
        try {
            int operationId =
                    operationService.startSemantiMappingAutoMap(sessionHandle, semanticMappingVersionId, configVersionId);
            // The id is returned in decimal string form and is the only content of the response.
            return String.valueOf(operationId);
        } catch (AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }

    }
}
