/*
 * Returns users, groups or both as UIGrantee objects in JSON, chosen by two flags that both
 * default to true. Each branch calls a different authorization-service listing and drops any
 * grantee named System. Authentication and authorization failures become CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIGrantee;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListGrantees extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters params,
            MMServices services,
            SessionHandle sid,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        boolean includeUsers = params.getBoolean("includeUsers", true);
        boolean includeGroups = params.getBoolean("includeGroups", true);

        try {
            List<UIGrantee> uiGrantees = new ArrayList<UIGrantee>();
            // When both flags are true, the combined grantee listing is used; when only one is
            // true, the user listing or the group listing is used alone.
            if (includeUsers && includeGroups) {
                for (Grantee grantee : services.getAuthorization().listGrantees(sid)) {
                    // The comparison is exact and case-sensitive, so only a grantee named exactly
                    // "System" is left out.
                    if (!grantee.getName().equals("System")) {
                        uiGrantees.add(new UIGrantee(grantee));
                    }
                }
            } else if (includeUsers) {
            	for (Grantee grantee : services.getAuthorization().listUsers(sid, false)) {
                    if (!grantee.getName().equals("System")) {
                        uiGrantees.add(new UIGrantee(grantee));
                    }
                }
            } else if (includeGroups) {
            	for (Grantee grantee : services.getAuthorization().listUserGroups(sid)) {
                    if (!grantee.getName().equals("System")) {
                        uiGrantees.add(new UIGrantee(grantee));
                    }
                }
            }
            // When both flags are false, no branch runs and an empty JSON list is returned.
            return JsonUtil.serializeToJson(uiGrantees);
        } catch (AuthorizationException | AuthenticationException e) {
            throw new CommandFaultException(e);
        }
    }

}
