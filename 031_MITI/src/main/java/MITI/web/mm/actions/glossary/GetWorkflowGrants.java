/*
 * Returns, as a JSON list, one UISecurityGrant for each workflow role, filled with the user groups
 * granted that role directly and through inheritance on an optional category. All roles are first
 * put into a map keyed by role id, so every listed role appears even without grants. When a
 * categoryId is given, that category's workflow grants are then merged into those entries.
 * Authentication and authorization failures become CommandFaultException.
 */
package MITI.web.mm.actions.glossary;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.WorkflowGrant;
import MITI.server.services.authorization.WorkflowRole;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UISecurityGrant;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetWorkflowGrants extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(
    HttpServletRequest  request,
    HttpServletResponse response,
    RequestParameters   requestParams,
    MMServices          mmServices,
    SessionHandle       mirSession,
    MMSession           wbSession
  ) throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier categoryId = requestParams.getObjectIdentifier("categoryId");
    try {
      // A LinkedHashMap keeps the roles in the order the service listed them, which becomes the
      // order of the JSON output.
      Map<Integer, UISecurityGrant> secMap = new LinkedHashMap<>();
      for (WorkflowRole role : mmServices.getAuthorization().listWorkflowRoles(mirSession)) {
        UISecurityGrant grant = new UISecurityGrant(role.getId(), role.getDisplayName());
        secMap.put(role.getId(), grant);
      }

      if (categoryId != null) {
        for (WorkflowGrant grant : mmServices.getAuthorization().listWorkflowGrants(mirSession, categoryId)) {
          UISecurityGrant sg = secMap.get(grant.getRole().getId());
          // A grant whose role was not among the listed roles is skipped rather than added.
          if (sg != null) {
            for (Grantee grantee : grant.getUserGroups()) {
              sg.getGranteeIds().add(grantee.getId());
            }
            for (Grantee grantee : grant.getInheritedUserGroups()) {
              sg.getInheritedGranteeIds().add(grantee.getId());
            }
          }
        }
      }

      // Only the map's values are serialized; the map keys are not part of the output.
      return JsonUtil.serializeToJson(secMap.values());
    } catch (AuthenticationException | AuthorizationException e) {
      throw new CommandFaultException(e);
    }
  }
}
