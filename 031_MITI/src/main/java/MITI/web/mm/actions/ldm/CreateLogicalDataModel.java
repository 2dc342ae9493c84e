/*
 * Creates a logical data model in two steps, a content object under an optional parent and then a
 * first version of it, both named objName, and returns the serialized identifier of the version. A
 * non-empty description is stored on the content object between the two steps.
 */
package MITI.web.mm.actions.ldm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.ldm.LogicalDataModel;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateLogicalDataModel extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession)
      throws CommandFaultException, RequestParameterException, CommandAlertException {
    // Read from the parentId parameter and may be null; it is passed to createLogicalModelContent
    // as is.
    ObjectIdentifier sourceId = parameters.getObjectIdentifier("parentId");
    String objName = parameters.getRequiredString("objName");
    String objDescription = parameters.getString("objDescription");
    LogicalDataModel ldm = services.getLogicalDataModel();
    try {
      ObjectIdentifier ldmId = ldm.createLogicalModelContent(handle, sourceId, objName);
      // Null and empty descriptions are both skipped, so no attribute write happens for them.
      if ((objDescription != null) && (!objDescription.isEmpty())) {
        // The description is written on the content identifier, not on the version, under
        // attribute code 65, before the version exists.
        services.getRepository().set(handle, ldmId, new AttributeValue[] { new AttributeValue((short)65, objDescription) });
      }
      // The null last argument goes to createLogicalModelVersion unchanged; if this step fails,
      // nothing here removes the content created above.
      ObjectIdentifier newModelId = ldm.createLogicalModelVersion(handle, ldmId, objName, null);
      // The reply identifies the new version, not ldmId.
      return ObjectIdentifierHelper.serializeObjectIdentifier(newModelId);
    }
    catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e) {
      throw new CommandFaultException(e);
    }
  }
}
