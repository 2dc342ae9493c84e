/*
 * Makes the workflow grants on one or more glossary categories match a list sent by the client.
 * The desired grants are parsed once from the workflowGrants JSON array into role/grantee pairs.
 * For each category, the current grants are then listed from the authorization service and
 * flattened into the same pair form. Pairs that exist but are not desired are revoked, desired
 * pairs that do not exist are granted, and pairs in both lists are left untouched. Every category
 * receives the same desired set.
 */
package MITI.web.mm.actions.glossary;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.WorkflowGrant;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action class responsible for updates to workflow grants in the Glossary workflow management dialogs.
 */
public class UpdateWorkflowGrants extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse,
                                 RequestParameters requestParameters,
                                 MMServices services,
                                 SessionHandle sessionHandle,
                                 MMSession session)
            throws CommandFaultException,
                   RequestParameterException,
                   CommandAlertException {
        /* get the category ids from the request parameters */
        ObjectIdentifier[] categoryIds = requestParameters.getRequiredObjectIdentifierArray("categoryIds");

        /* determine desired grants from the client... */
        try {
            // Each element must be an object with an integer roleId and a string granteeId. A
            // missing key or a wrong type makes org.json throw JSONException, which is turned into
            // a fault below.
            JSONArray jsonWorkflowGrants =
                    requestParameters.getJSONArray("workflowGrants");
            List<Grant> desiredGrants = new ArrayList<>();

            // All elements are parsed before any category is touched, so a malformed element
            // aborts the request with no grant changed.
            for (int i = 0; i < jsonWorkflowGrants.length(); i++) {
                JSONObject jsonWorkflowGrant = jsonWorkflowGrants.getJSONObject(i);
                desiredGrants.add(new Grant(
                        jsonWorkflowGrant.getInt("roleId"),
                        ObjectIdentifierHelper.getObjectIdentifier(jsonWorkflowGrant.getString("granteeId"))));
            }

            for (ObjectIdentifier categoryId : categoryIds) {
                // existingGrants is rebuilt for each category, so the comparison below only looks
                // at that category's current state.
                List<Grant> existingGrants = new ArrayList<>();
                // listWorkflowGrants groups grantees under a role. Each WorkflowGrant is therefore
                // expanded into one Grant per user or group, so a role held by two groups gives
                // two pairs.
                for (WorkflowGrant workflowGrant : services.getAuthorization().listWorkflowGrants(sessionHandle, categoryId)) {
                    for (Grantee grantee : workflowGrant.getUserGroups()) {
                        existingGrants.add(new Grant(workflowGrant.getRole().getId(), grantee.getId()));
                    }
                }

                /* for each of the existing grants, revoke the ones that don't match desired grants */
                for (Grant existingGrant : existingGrants) {
                    // For example, existing {(1,A),(2,B)} and desired {(2,B),(3,C)} revoke (1,A)
                    // here and grant (3,C) below, leaving (2,B) as is.
                    if (getGrant(desiredGrants, existingGrant.getRoleId(), existingGrant.getGranteeId()) == null) {
                        services.getAuthorization().revokeWorkflowRole(sessionHandle,categoryId,existingGrant.getRoleId(),existingGrant.getGranteeId());
                    }
                }

                 /* for each of the desired grants, grant the ones that don't yet exist */
                 for (Grant desiredGrant : desiredGrants) {
                     // The lookup uses the snapshot taken before revocation. Revoked pairs were
                     // absent from desiredGrants by definition, so the snapshot still shows which
                     // desired pairs already exist. existingGrants is not updated as grants are
                     // made.
                     if (getGrant(existingGrants, desiredGrant.getRoleId(), desiredGrant.getGranteeId()) == null) {
                        services.getAuthorization().grantWorkflowRole(sessionHandle,categoryId,desiredGrant.getRoleId(),desiredGrant.getGranteeId());
                     }
                 }
            }
        } catch(AuthenticationException | AuthorizationException | JSONException exc) {
            // A failure partway through leaves earlier categories, and earlier revokes or grants
            // in the current category, already applied. The exception is wrapped into a
            // CommandFaultException.
            throw new CommandFaultException(exc);
        }

        // null is returned once every category has been reconciled.
        return null;
    }


    /**
     * Does a linear search that matches both the int role id and the grantee identifier via
     * equals. It returns the first match or null, and callers use it only as a presence test. Each
     * diff therefore costs existing × desired comparisons.
     */
    private static Grant getGrant(List<Grant> grants, int roleId, ObjectIdentifier granteeId) {
        for (Grant grant : grants) {
            if (grant.getRoleId() == roleId && grant.getGranteeId().equals(granteeId)) {
                return grant;
            }
        }
        return null;
    }


    /**
     * Holds a single workflow grant: a role and its grantee.
     */
    private static class Grant {
        private int roleId;
        private ObjectIdentifier granteeId;

        /**
         * Grant defines no equals or hashCode, so pairs are matched field by field in getGrant
         * rather than with List.contains.
         */
        public Grant(int roleId, ObjectIdentifier granteeId) {
            this.roleId = roleId;
            this.granteeId = granteeId;
        }


        public int getRoleId() {
            return roleId;
        }


        public ObjectIdentifier getGranteeId() {
            return granteeId;
        }
    }
}
