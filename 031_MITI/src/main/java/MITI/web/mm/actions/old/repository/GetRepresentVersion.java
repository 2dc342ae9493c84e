/*
 * Answers an authenticated JSON request with the represented version of one repository object,
 * looked up by the contentId request parameter through RepositoryFacade and written out with the
 * UIMIRObject key set. Authorization failures come back to the client as a JSON error body, while
 * other web service failures are rethrown as a command fault.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This command returns the represented version of an object as JSON
 */
public class GetRepresentVersion extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(final HttpServletRequest req,
                                 final HttpServletResponse res,
                                 final RequestParameters paramRuntime,
                                 final MMServices services,
                                 final SessionHandle clientSession,
                                 final MMSession session
                                 )
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // The id goes to the facade as read, with no null or format check made in this action.
        String objId = paramRuntime.getString("contentId");

        RepositoryFacade facade = new RepositoryFacade(services);

        try {
            // The key set passed alongside the facade result decides how the returned model is
            // written as JSON.
            return AppHelper.createJson(facade.getRepresentVersion(objId), UIMIRObject.keys);
        } catch (AuthException e) {
            // An AuthException becomes a JSON error string returned as a normal response, so the
            // client gets a readable error instead of a fault.
            return AppHelper.createJsonizedError(e);
        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
