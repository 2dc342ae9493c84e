/*
 * Creates a named relationship between two entities on a logical diagram and returns only that
 * relationship, in its UI form, as JSON. The service returns a serialized diagram, which is parsed
 * against the diagram's model and converted to the UI diagram model before the relationship is
 * picked out.
 */
package MITI.web.mm.actions.ldm;

import MITI.MIRException;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.ldm.LogicalDataModel;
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

public class CreateLogicalRelationship extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession)
      throws CommandFaultException, RequestParameterException, CommandAlertException {
    // The service is fetched before the parameters are read; a missing required parameter throws
    // RequestParameterException outside the try, so it is not wrapped.
    LogicalDataModel ldm = services.getLogicalDataModel();
    ObjectIdentifier diagramId = parameters.getRequiredObjectIdentifier("diagramId");
    String name = parameters.getRequiredString("name");
    ObjectIdentifier fromId = parameters.getRequiredObjectIdentifier("fromEntityId");
    // Both ends are required, and fromEntityId and toEntityId keep their direction when passed to
    // newRelationship.
    ObjectIdentifier toId = parameters.getRequiredObjectIdentifier("toEntityId");
    try {
      // The next step parses with diagramId.getModelId(), and an MIRException from it is wrapped
      // like the service errors; if the parsed diagram held no relationship, get(0) would throw
      // IndexOutOfBoundsException, which no catch here handles.
      String diagram = ldm.newRelationship(handle, diagramId, name, fromId, toId);
      // the returned diagram holds only the new relationship
      return JsonUtil.serializeToJson(DiagramUtil.createUIDiagram(DiagramSerialization.parse(diagramId.getModelId(), diagram)).getRelationships().get(0));
    }
    catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException | MIRException e) {
      throw new CommandFaultException(e);
    }
  }
}
