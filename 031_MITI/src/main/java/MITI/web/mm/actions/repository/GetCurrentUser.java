/*
 * Returns the signed-in user's grantee record as JSON, looking it up by an identifier built from
 * the root model and the session's user id.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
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

public class GetCurrentUser extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        try {
            // The session's user id is combined with the model id of Repository.ROOT to form the
            // ObjectIdentifier passed to getGrantee.
            ObjectIdentifier userOid = new ObjectIdentifier(Repository.ROOT.getModelId(),
                    sessionHandle.getUserId());
            Grantee user = mmServices.getAuthorization().getGrantee(sessionHandle, userOid);
            // The grantee is wrapped in UIGrantee before serialization; authorization and
            // authentication failures are both rethrown as CommandFaultException.
            return JsonUtil.serializeToJson(new UIGrantee(user));
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);

        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);

        }
    }
}
