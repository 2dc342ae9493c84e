/*
 * Returns model information for one repository entity as JSON, or the serialization of null when
 * the repository has none for it.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIModelInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetModelInfo extends AbstractJsonAuthenticatedAction {

    public GetModelInfo() {
        super();
    }

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Read before the try, so a missing or invalid entityId is reported as a request parameter
        // error, not as a command fault.
        ObjectIdentifier entityId = requestParameters.getRequiredObjectIdentifier("entityId");
        Repository repository = mmServices.getRepository();

        try {
            ModelInfo modelInfo = repository.getModelInfo(sessionHandle, entityId);
            // A null ModelInfo is passed on as null rather than wrapped, so serializeToJson
            // receives null and the client gets whatever it produces for that.
            UIModelInfo uiModelInfo = (modelInfo != null) ? (new UIModelInfo(modelInfo)) : null;
            return JsonUtil.serializeToJson(uiModelInfo);
        } catch (ServiceException e) {
            throw new CommandFaultException(e);

        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);

        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        }
    }
}
