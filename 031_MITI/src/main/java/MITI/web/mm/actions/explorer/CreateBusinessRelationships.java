/*
 * Creates business relationships from a JSON list of descriptors and returns, serialized, what the
 * business view service reports as created. The list is required, while the configuration ID is
 * optional and is passed on even when null. Service failures are wrapped in CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.RelationshipDescriptor;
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
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateBusinessRelationships extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
        // Each list entry is bound to a RelationshipDescriptor; a missing list raises
        // RequestParameterException before the try, so the service is never called.
        List<RelationshipDescriptor> relationships = parameters.getRequiredObjectList("relationships",
                RelationshipDescriptor.class);

        try {
            // The list is turned into an array for the service, and the returned object is
            // serialized as is.
            Object newRelationships = services.getBusinessView().createBusinessRelationships(
                    sessionHandle, configId,
                    relationships.toArray(new RelationshipDescriptor[relationships.size()]));
            return JsonUtil.serializeToJson(newRelationships);
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
