/*
 * Asks the repository for the version id that contains an object within a context, using the
 * required contextId and objectId parameters, and returns that identifier serialized by JsonUtil.
 * Parameter parsing happens before the try, so only the three service exceptions are wrapped in
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetParentVersionId extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        // Both ids are required and read outside the try, so a parsing problem escapes unwrapped
        // as the declared RequestParameterException.
        ObjectIdentifier contextId = requestParameters.getRequiredObjectIdentifier("contextId");
        ObjectIdentifier objectId = requestParameters.getRequiredObjectIdentifier("objectId");

        try {
            Repository repository = services.getRepository();
            // The request session is used here, and the identifier is passed to the serializer as
            // returned.
            ObjectIdentifier objectIdentifier = repository.getContextVersionId(session, contextId, objectId);
            return JsonUtil.serializeToJson(objectIdentifier);
        } catch (AuthorizationException | ServiceException | AuthenticationException ex) {
            // Authorization, authentication and service failures all fail the command the same
            // way, with no JSON error body.
            throw new CommandFaultException(ex);
        }
    }
}
