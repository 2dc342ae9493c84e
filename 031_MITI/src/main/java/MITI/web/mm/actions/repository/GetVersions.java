/*
 * Reads the required list of version ids and returns their versions as JSON. The lookup itself is
 * done by MMRepositoryHelper.getVersions.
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

/**
 * Returns the versions for the given version ids as JSON.
 */
public class GetVersions extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle sHandle, MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    {
        // A missing versionIds parameter raises a RequestParameterException before any lookup.
        ObjectIdentifier[] entityIds = params.getRequiredObjectIdentifierArray("versionIds");

        try {
            // Whatever getVersions returns for these ids is serialized unchanged, in its own order
            // and form.
            return JsonUtil.serializeToJson(MMRepositoryHelper.getVersions(sHandle, entityIds));

        } catch (ServiceException | AuthenticationException | AuthorizationException e) {
            // Service, authentication and authorization failures are rethrown as
            // CommandFaultException.
            throw new CommandFaultException(e);
        }
    }
}
