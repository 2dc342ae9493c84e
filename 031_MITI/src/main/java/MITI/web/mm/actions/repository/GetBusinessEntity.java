/*
 * Looks up one business entity by the required entityId request parameter and returns it as JSON,
 * wrapped in a UIEntity. The repository service does the lookup within the caller's session. A
 * missing entity gives a null result rather than an error. Authorization, authentication and
 * service failures are all rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntity;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetBusinessEntity extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(final HttpServletRequest req, final HttpServletResponse resp, final RequestParameters params, final MMServices servicesHandle, final SessionHandle sessionHandle, final MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        // The parameter is read before the try block, so any exception from reading it is not
        // turned into a CommandFaultException.
        final ObjectIdentifier businessEntityId = params.getRequiredObjectIdentifier("entityId");
        try {
            final Entity bizEntity = servicesHandle.getRepository().getBusinessEntity(sessionHandle, businessEntityId, null);
            if (bizEntity == null) {
                // not found
                return null;
            }
            // The whole Entity is handed to the UIEntity constructor, so whatever that constructor
            // copies is what the JSON carries.
            final UIEntity bizEntityRes = new UIEntity(bizEntity);
            return JsonUtil.serializeToJson(bizEntityRes);
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e) {
            // All three checked service exceptions collapse into a single CommandFaultException
            // that wraps the original.
            throw new CommandFaultException(e);
        }
    }
}
