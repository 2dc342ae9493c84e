/*
 * Returns a glossary's workflow settings as JSON. It reads the content identifier from the request
 * and asks the glossary service for the settings under the caller's session. It then wraps them in
 * a UI model before serializing.
 */
package MITI.web.mm.actions.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.WorkflowSettings;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIWorkflowSettings;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetWorkflowSettings extends AbstractJsonAuthenticatedAction {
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
        ObjectIdentifier glossaryContentId = requestParameters.getRequiredObjectIdentifier("glossaryContentId");
        try {
            WorkflowSettings settings = services.getGlossary().getWorkflowSettings(sessionHandle, glossaryContentId);
            // The service result is not serialized directly. It is wrapped in UIWorkflowSettings
            // first, so the JSON the client receives has whatever shape that model exposes.
            return JsonUtil.serializeToJson(new UIWorkflowSettings(settings));
        } catch (ServiceException | AuthenticationException | AuthorizationException exc) {
            // Service, authentication and authorization failures are all folded into one
            // CommandFaultException. A RequestParameterException from reading the identifier is
            // raised before the try, so it is not wrapped.
            throw new CommandFaultException(exc);
        }
    }
}
