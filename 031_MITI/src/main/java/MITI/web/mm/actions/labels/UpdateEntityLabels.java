/*
 * Passes the whole requested label array for one entity to RepositoryHelper.updateEntityLabels in
 * a single call and sends back no JSON body.
 */
package MITI.web.mm.actions.labels;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateEntityLabels extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession)
      throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
    // Read with getStringArray, not the required variant, and handed to the helper unchanged.
    String[] labelNames = parameters.getStringArray("labels");
    try {
      // Unlike the add and remove actions, the services object is not used; the static helper gets
      // only the session handle, entity and names, and no label list is read back afterwards.
      RepositoryHelper.updateEntityLabels(handle, entityId, labelNames);
      // The result is null instead of a serialized JSON string.
      return null;
    }
    catch (AuthenticationException | AuthorizationException | ServiceException e) {
      throw new CommandFaultException(e);
    }
  }
}
