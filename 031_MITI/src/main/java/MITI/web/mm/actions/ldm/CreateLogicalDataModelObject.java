/*
 * Creates one object of a requested kind under a parent entity in a logical data model and returns
 * the explorer's UI view of the new object as JSON. The objectType parameter picks which
 * LogicalDataModel create method runs; each branch passes the same parent, name and description,
 * and only attributes also receive a type. A naming rejection comes back as an alert carrying its
 * message, while other service failures become faults.
 */
package MITI.web.mm.actions.ldm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.ldm.LogicalDataModel;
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

public class CreateLogicalDataModelObject extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession)
      throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier sourceId = parameters.getRequiredObjectIdentifier("parentEntityId");
    // The five names given here are the same ones tested below; equals is case-sensitive, so
    // "entity" would match no branch.
    String objectType = parameters.getRequiredString("objectType", new String[] { "SubjectArea", "Diagram", "Entity", "Domain", "Attribute" });
    String name = parameters.getRequiredString("name");
    // Optional; passed as is, so every create call can receive null.
    String description = parameters.getString("description");
    LogicalDataModel ldm = services.getLogicalDataModel();
    try
    {
      if ("SubjectArea".equals(objectType)) {
        ObjectIdentifier newSA = ldm.createSubjectArea(handle, sourceId, name, description);
        return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, newSA));
      }
      if ("Diagram".equals(objectType)) {
        ObjectIdentifier newD = ldm.createDiagram(handle, sourceId, name, description);
        return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, newD));
      }
      if ("Entity".equals(objectType)) {
        ObjectIdentifier newE = ldm.createEntity(handle, sourceId, name, description);
        return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, newE));
      }
      if ("Domain".equals(objectType)) {
        ObjectIdentifier newD = ldm.createDomain(handle, sourceId, name, description);
        return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, newD));
      }
      if ("Attribute".equals(objectType)) {
        // Read only for attributes; it is optional and may be null when handed to createAttribute.
        String type = parameters.getString("type");
        ObjectIdentifier newA = ldm.createAttribute(handle, sourceId, name, description, type);
        // Every branch builds its reply the same way, through the explorer helper, from the
        // identifier the create call returned.
        return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, newA));
      }
      // Reached only when objectType equals none of the five names; the result is null rather than
      // JSON.
      return null;
    }
    catch (IllegalNameException e) {
      // Only the message text is kept, so the alert carries no cause, unlike the fault below,
      // which wraps the whole exception.
      throw new CommandAlertException(e.getMessage());
    }
    catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e) {
      throw new CommandFaultException(e);
    }
  }
}
