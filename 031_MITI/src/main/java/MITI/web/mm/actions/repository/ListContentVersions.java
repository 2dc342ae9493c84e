/*
 * Lists the versions of one content for the caller's session and returns them as JSON, delegating
 * the lookup to MMRepositoryHelper.listContentVersions. The required contentId is read before the
 * try block, so errors from reading it are not wrapped. Authentication, authorization and service
 * failures from the helper are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListContentVersions extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters params,
            MMServices services,
            SessionHandle sid,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        ObjectIdentifier contentId = params.getRequiredObjectIdentifier("contentId");

        try {
            // The helper's result is serialized as is; this action adds no filtering or sorting.
            return JsonUtil.serializeToJson(MMRepositoryHelper.listContentVersions(sid, contentId));
        } catch (AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

}
