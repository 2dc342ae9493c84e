/*
 * Returns user-tag statistics for one entity as JSON. Collecting the statistics is left entirely
 * to ExplorerHelper.getUserTagStats, and this action only adds parameter reading, serialization
 * and wrapping of errors.
 */
package MITI.web.mm.actions.usertags;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action to handle service requests related to Get User Tag Stats
 *
 */
public class GetUserTagStats extends AbstractJsonAuthenticatedAction {


    /**
     * Only the entityId parameter is read; the session handle and MM session arguments are not
     * used by this action.
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
                                 RequestParameters parameters,
                                 MMServices services, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Get arguments from request
        ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");

        // Whatever getUserTagStats returns is serialized as it stands, and its authorization,
        // authentication and service failures are rethrown as a CommandFaultException.
        try {
            // Collect the stats and return them as the response
            return JsonUtil.serializeToJson(ExplorerHelper.getUserTagStats(services, entityId));
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
