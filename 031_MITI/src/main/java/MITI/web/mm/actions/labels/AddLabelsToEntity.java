/*
 * Adds each requested label name to one entity through the repository, then reads back every label
 * the entity now carries and returns their names as a JSON array. Service, authentication and
 * authorization failures are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.labels;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddLabelsToEntity extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession)
      throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
    // Read with getStringArray, not the required variant used for entityId; each name goes to
    // addLabel in array order.
    String[] labelNames = parameters.getStringArray("labels");
    try {
      for (String labelName : labelNames) {
        services.getRepository().addLabel(handle, labelName, entityId);
      }
      // The reply is the full label set after the additions, not just the added names: an entity
      // labelled A that receives [B] yields the names A and B, in the order getLabels returns
      // them.
      List<String> labels = new ArrayList();
      // getLabels is viewed through a raw Collection and cast to Collection<Label>; an element of
      // another type would fail with ClassCastException inside this loop.
      for (Label label : (Collection<Label>) (Collection) services.getRepository().getLabels(handle, entityId)) {
        labels.add(label.getName());
      }
      return JsonUtil.serializeToJson(labels);
    }
    catch (ServiceException | AuthenticationException | AuthorizationException e) {
      // Nothing here undoes labels added before the failure.
      throw new CommandFaultException(e);
    }
  }
}
