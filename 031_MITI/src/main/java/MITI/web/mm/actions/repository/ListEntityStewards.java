/*
 * Fetches the stewards of one entity from the authorization service and returns them as a JSON
 * array of UIGrantee objects, one per steward, in the service's order. Authentication and
 * authorization failures are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.authorization.Grantee;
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
import MITI.web.mm.models.entity.UIGrantee;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListEntityStewards extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters params,
            MMServices services,
            SessionHandle sid,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // entityId is read outside the try block, so errors from reading it are not wrapped as a
        // CommandFaultException.
        ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");

        try {
            Grantee[] stewards = services.getAuthorization().getStewards(sid, entityId);
            // The UI array is sized to the steward array and filled by index, so it keeps the same
            // count and order; an empty result serializes as an empty array.
            UIGrantee[] uiStewards = new UIGrantee[stewards.length];
            for (int i = 0; i < stewards.length; i++) {
                uiStewards[i] = new UIGrantee(stewards[i]);
            }
            return JsonUtil.serializeToJson(uiStewards);
        } catch (AuthorizationException | AuthenticationException e) {
            throw new CommandFaultException(e);
        }
    }

}
