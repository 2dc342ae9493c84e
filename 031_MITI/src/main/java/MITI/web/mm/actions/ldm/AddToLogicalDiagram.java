/*
 * Asks the logical data model service to place the given entities on a diagram and returns the
 * diagram it sends back, converted to the UI diagram model, as JSON. Entities to skip travel
 * inside a serialized Diagram document that lists only them, while the entities to add go as a
 * separate identifier array.
 */
package MITI.web.mm.actions.ldm;

import MITI.MIRException;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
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

public class AddToLogicalDiagram extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession)
      throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier diagramId = parameters.getRequiredObjectIdentifier("diagramId");
    ObjectIdentifier[] entityIds = parameters.getRequiredObjectIdentifierArray("entityIds");
    // Optional; when absent, the serialized diagram sent below contains no entities.
    ObjectIdentifier[] ignoredEntitieIds = parameters.getObjectIdentifierArray("ignoredEntityIds");
    try {
      // A fresh Diagram built from the identifier alone, holding only the ignored entities: for
      // ignoredEntityIds [e3] and entityIds [e1, e2], e3 travels inside this document and e1, e2
      // in the array.
      Diagram docDiagram = new Diagram(diagramId);
      if (ignoredEntitieIds != null) {
        for (ObjectIdentifier ignoredEntityId : ignoredEntitieIds) {
          DiagramEntity diagramEntity = new DiagramEntity(ignoredEntityId);
          docDiagram.addEntity(diagramEntity);
        }
      }
      String diagram = services.getLogicalDataModel().addToDiagram(handle, diagramId, DiagramSerialization.getString(docDiagram), entityIds);
      // The returned string is parsed with diagramId.getModelId() and turned into a UI diagram; an
      // MIRException from the parse is wrapped like the service failures.
      return JsonUtil.serializeToJson(DiagramUtil.createUIDiagram(DiagramSerialization.parse(diagramId.getModelId(), diagram)));
    } catch (AuthenticationException | AuthorizationException | ServiceException | MIRException e) {
      throw new CommandFaultException(e);
    }
  }
}
