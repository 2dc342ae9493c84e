/*
 * Creates a user group from request parameters, sets its default configuration, adds the listed
 * users, and returns the new group serialized as JSON. Every later step uses the id of the group
 * returned by createUserGroup, so creation must come first. Authentication and authorization
 * failures become CommandAlertException carrying the service's message.
 */
package MITI.web.mm.actions.users;

import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateGroup extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
        String groupName     = params.getString ("name");
        String groupDesc     = params.getString ("desc");
        String groupEmail    = params.getString ("email");
        // Both the steward and business flags default to false when their parameters are absent.
        boolean isSteward    = params.getBoolean("steward", false);
        boolean isBusiness   = params.getBoolean("business", false);
        String defaultConfig = params.getString("defaultConfig");
        String[] relUsers    = params.getStringArray ("user");

        try {
            // Business is passed before steward here, the reverse of the order in which they are
            // read above.
            UserGroup newGroup = services.getAuthorization().createUserGroup(sh, groupName, groupDesc, groupEmail, isBusiness, isSteward);
            
            // Stays null when no "defaultConfig" parameter is sent.
            ObjectIdentifier defaultConfigId = null;
            if (defaultConfig != null) {
                defaultConfigId = ObjectIdentifierHelper.getObjectIdentifier(defaultConfig);
            }
            // Called on every creation, with a null id when no configuration was given.
            services.getAuthorization().setUserGroupDefaultConfiguration(sh, newGroup.getId(), defaultConfigId);
            
            // Each repeated "user" value adds one member. With none, the group is returned without
            // members.
            if (relUsers != null) {
                for (String relUser : relUsers) {
                	ObjectIdentifier userId = ObjectIdentifierHelper.getObjectIdentifier(relUser);
                    services.getAuthorization().addUserToGroup (sh, userId, newGroup.getId());
                }
            }
            return JsonUtil.serializeToJson(newGroup);
        } catch (AuthenticationException | AuthorizationException ae) {
            throw new CommandAlertException(ae.getMessage());
        }
    }

}
