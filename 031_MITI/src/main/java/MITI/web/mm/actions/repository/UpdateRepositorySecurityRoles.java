/*
 * Makes the security role grants on each listed content item or folder match a requested list. It
 * parses the "securityGrants" JSON array into role and grantee pairs. For each id it reads the
 * existing SecurityGrants and flattens them into the same pair form. It then revokes each existing
 * pair that is not requested and grants each requested pair that is missing. The same requested
 * list applies to every id, and ids are processed in order, so an exception on a later id leaves
 * earlier ids already updated.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.SecurityGrant;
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
 * This is the command for updating the repository security roles. The server will figure out if there are any grants to be removed
 * and any to be added
 */
public class UpdateRepositorySecurityRoles extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    

    
    {
        ObjectIdentifier[] contentIds = requestParams.getRequiredObjectIdentifierArray("contentOrFolderIds");
        try
        {
            // Each element needs an int "roleId" and a string "granteeId"; a missing or mistyped
            // key throws JSONException, which becomes a CommandFaultException. An empty array
            // revokes every existing grant on each id.
            JSONArray secArray = requestParams.getJSONArray("securityGrants");
            List<Grant> grants = new ArrayList<Grant>();
            for (int j = 0; j < secArray.length(); j++)
            {
                JSONObject obj = secArray.getJSONObject(j);
                Grant g = new Grant(obj.getInt("roleId"), ObjectIdentifierHelper.getObjectIdentifier(obj.getString("granteeId")));
                grants.add(g);
            }
            
            for (ObjectIdentifier id : contentIds)
            {
                // A SecurityGrant holds one role and several user groups, and it becomes one pair
                // per group. Role 3 with groups A and B becomes (3, A) and (3, B).
                List<Grant> existingGrants = new ArrayList<Grant>();
                for (SecurityGrant secGrant : services.getAuthorization().listSecurityGrants(session, id))
                {
                    for (Grantee g : secGrant.getUserGroups())
                        existingGrants.add(new Grant(secGrant.getRole().getId(), g.getId()));
                }

                // Remove any existing grants from the repository that are NOT in the update list.
                for (Grant g : existingGrants)
                {
                    // Revocation runs before granting and compares pairs on both role and grantee.
                    // If (3, A) exists but only (4, A) is requested, (3, A) is revoked and (4, A)
                    // is then granted.
                    if (getGrant(grants, g.getRoleId(), g.getGranteeId()) == null)
                    {
                        services.getAuthorization().revokeSecurityRole(session, id, g.getRoleId(), g.getGranteeId());
                    }
                }
                
                // Add any new grants that are not already in the repository.
                for (Grant g : grants)
                {
                    // A requested pair that already exists is skipped, so repeating the same
                    // request makes no service calls.
                    if (getGrant(existingGrants, g.getRoleId(), g.getGranteeId()) == null)
                    {
                        services.getAuthorization().grantSecurityRole(session, id, g.getRoleId(), g.getGranteeId(), true);
                    }
                }
            }
        }
        catch (AuthenticationException | AuthorizationException | JSONException e)
        {
            throw new CommandFaultException(e);
        }

        return null;
    }

    /**
     * Linear search that returns the first Grant with the same role id and an equal grantee id, or
     * null. Grant has no equals method of its own, so list membership has to be checked through
     * this lookup.
     */
    private static Grant getGrant(List<Grant> grants, int role, ObjectIdentifier granteeId)
    {
        for (Grant g : grants)
        {
            if (g.getRoleId() == role && g.getGranteeId().equals(granteeId))
                return g;
        }
        return null;
    }
    
    /**
     * Immutable pair of role id and grantee id, used only to compare requested grants with
     * existing ones.
     */
    private static class Grant
    {
        private int roleId;
        private ObjectIdentifier granteeId;
        
        public Grant(int roleId, ObjectIdentifier granteeId)
        {
            this.roleId = roleId;
            this.granteeId = granteeId;
        }
        
        public int getRoleId()
        {
            return roleId;
        }
        
        public ObjectIdentifier getGranteeId()
        {
            return granteeId;
        }
    }
}
