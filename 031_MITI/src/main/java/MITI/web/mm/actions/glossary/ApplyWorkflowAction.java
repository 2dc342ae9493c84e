package MITI.web.mm.actions.glossary;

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

/**
 * @AllowGet false
 * @Parameters  entityIds: MIR ID(s) of the business glossary object(s)
 *              workflowActionId: id of the workflow action
 *              message: (optional) message associated to the workflow action
 * @Response no content
 * @StatusCodes 204 No content
 *              401 If current user is not authenticated.
 *              403 If current user does not have privilege to do this action.
 */
public class ApplyWorkflowAction extends AbstractJsonAuthenticatedAction {

  /**
   * Applies one workflow action, with the same optional message, to every listed entity. Returns
   * null to match the documented 204 no-content response.
   */
  @Override
  public String runJsonCommand(
    HttpServletRequest  request, 
    HttpServletResponse response,
    RequestParameters   requestParams,
    MMServices          mmServices,
    SessionHandle       mirSession,
    MMSession           wbSession
  ) throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier[] ids = requestParams.getRequiredObjectIdentifierArray("entityIds");
    String workflowActionId = requestParams.getRequiredString("workflowActionId");
    // Optional, so message may be null for every call below.
    String message = requestParams.getString("message");
    
    try {
      // Entities are handled one at a time with no rollback here. If one call fails, earlier
      // entities keep the action and later ones are never attempted.
      for(ObjectIdentifier id : ids) {
        // Apply a workflow action to a business glossary object in its current state
        mmServices.getGlossary().performWorkflowCommand(mirSession, workflowActionId, id, message);
      }
      return null;
    }
    catch (ServiceException | AuthenticationException | AuthorizationException e) {
      throw new CommandFaultException(e);
    }
  }
}
