/*
 * Copies a physical diagram under an optional new name, sets the copy's description attribute from
 * the request, and returns the copy as a serialized stable UI entity.
 */
package MITI.web.mm.actions.pdm;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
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

public class DuplicatePhysicalDiagram extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request,
            HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException,
            CommandAlertException {

        // Only diagramId is required; newName and newDescription may both be absent and are then
        // passed on as null.
        ObjectIdentifier diagramId = requestParams.getRequiredObjectIdentifier("diagramId");
        String newName = requestParams.getString("newName");
        String newDescription = requestParams.getString("newDescription");

        try {
            ObjectIdentifier duplicateId = services.getPhysicalDataModel()
                    .copyDiagram(sessionHandle, diagramId, newName);
            // The description attribute is always written on the duplicate, never on the source
            // diagram. It uses newDescription even when that value is null.
            services.getPhysicalDataModel()
            		.setAttribute(sessionHandle, duplicateId, new Attribute(ProfileHelper.PDM_ATTRIBUTE_DESCRIPTION, newDescription), null);

            return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, duplicateId));
            
        } catch (ServiceException | AuthenticationException | AuthorizationException
                | LicenseException e) {
            // A failure in either the copy or the attribute update becomes a command fault. A copy
            // made before a failing attribute update is not removed by this method.
            throw new CommandFaultException(e);
        }

    }

}
