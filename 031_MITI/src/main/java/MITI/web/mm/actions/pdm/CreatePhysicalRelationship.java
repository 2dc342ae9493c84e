/*
 * Adds a named relationship between two entities on a physical diagram and returns that
 * relationship, in its UI form, as JSON. All four request parameters are required. The service
 * returns the updated diagram as serialized text. That text is parsed with the diagram's model id
 * and converted to a UI diagram before the relationship is picked out.
 */
package MITI.web.mm.actions.pdm;

import MITI.MIRException;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.diagram.DiagramUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreatePhysicalRelationship extends AbstractJsonAuthenticatedAction {

    public CreatePhysicalRelationship() {}

    @Override
    public String runJsonCommand(HttpServletRequest request,
            HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException,
            CommandAlertException {
        
        // Validate all input parameters
        PhysicalDataModel pdmService = services.getPhysicalDataModel();
        ObjectIdentifier diagramId = requestParams.getRequiredObjectIdentifier("diagramId");
        String relationshipName = requestParams.getRequiredString("name");
        ObjectIdentifier fromEntityId = requestParams.getRequiredObjectIdentifier("fromEntityId");
        ObjectIdentifier toEntityId = requestParams.getRequiredObjectIdentifier("toEntityId");

        try {
            // newRelationship returns diagram text, so the result has to be parsed before the new
            // relationship can be reached.
            String diagramString = pdmService.newRelationship(sessionHandle, diagramId, relationshipName, fromEntityId,
                    toEntityId);
            Diagram diagram = DiagramSerialization.parse(diagramId.getModelId(), diagramString);

            // Only the first relationship of the rebuilt UI diagram is serialized. This expects
            // the returned diagram to hold at least one relationship, with the new one listed
            // first.
            return JsonUtil.serializeToJson(DiagramUtil.createUIDiagram(diagram).getRelationships().get(0));
        } catch (AuthenticationException |
                AuthorizationException |
                LicenseException |
                ServiceException |
                MIRException e) {
            // Service errors and model errors alike become command faults; this action has no
            // alert path.
            throw new CommandFaultException(e);
        }
    }

}
