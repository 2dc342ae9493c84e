/*
 * Answers an authenticated JSON request with the stewards that the authorization service lists for
 * the current session, each converted to a UIGrantee and serialized as a JSON array. Authorization
 * and authentication failures are rethrown as CommandFaultException.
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieves stewards.
 */
public class ListStewards extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle,
            MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        try {
            Grantee[] repositoryStewards = services.getAuthorization().listStewards(sessionHandle);
            // The UI array is sized to the service result and filled index by index, so it keeps
            // the service's order, and an empty result becomes an empty JSON array.
            UIGrantee[] stewards = new UIGrantee[repositoryStewards.length];

            for (int i = 0; i < repositoryStewards.length; i++) {
                stewards[i] = new UIGrantee(repositoryStewards[i]);
            }
            return JsonUtil.serializeToJson(stewards);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        }
    }

}
