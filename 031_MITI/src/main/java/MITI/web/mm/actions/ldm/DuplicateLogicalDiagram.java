/*
 * Copies a logical diagram under an optional new name, sets the copy's description, and returns
 * the explorer's UI view of the copy as JSON. The copy must exist before its description can be
 * written, so the two service calls run in this order.
 */
package MITI.web.mm.actions.ldm;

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

public class DuplicateLogicalDiagram extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession)
      throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier diagramId = parameters.getRequiredObjectIdentifier("diagramId");
    // Both newName and newDescription are optional and may arrive as null.
    String scName = parameters.getString("newName");
    String scDescription = parameters.getString("newDescription");
    try {
      ObjectIdentifier newDiagramId = services.getLogicalDataModel().copyDiagram(handle, diagramId, scName);
      // The description is written every time, even when null, unlike CreateLogicalDataModel,
      // which skips empty text; the last argument is passed as null. If this call fails, nothing
      // here deletes the copy made above.
      services.getLogicalDataModel().setAttribute(handle, newDiagramId, new Attribute(ProfileHelper.LDM_ATTRIBUTE_DESCRIPTION, scDescription), null);

      // The reply describes newDiagramId, the copy, not the source diagram.
      return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, newDiagramId));
    }
    catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) {
      throw new CommandFaultException(e);
    }
  }
}
