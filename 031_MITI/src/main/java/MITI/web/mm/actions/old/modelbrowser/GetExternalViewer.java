/*
 * Returns viewer information for one request. When modelId is given, the reply is that model's
 * external viewer as JSON; otherwise it is the viewer URL for objId. Auth failures are returned as
 * a JSON error string, and service failures are thrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.modelbrowser;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.RemoteHost;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetExternalViewer extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
                                 MMServices services, SessionHandle ssnHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        String modelId = parameters.getString("modelId");
        String id = parameters.getString("objId");
        RepositoryFacade repositoryFacade = new RepositoryFacade(services);
        try {
            // modelId wins when both parameters are present, and objId is consulted only without
            // it.
            if (modelId != null) {
                RemoteHost externalViewer = repositoryFacade.getExternalViewer(modelId);
                // RemoteHost.keys selects which fields of the viewer are serialized.
                return AppHelper.createJson(externalViewer, RemoteHost.keys);
            } else if (id == null) {
                // With neither parameter the reply is an empty string. With only objId it is the
                // URL string from getViewerUrl, returned as is rather than wrapped in JSON.
                return "";
            } else return repositoryFacade.getViewerUrl(id);
        } catch (WebServiceException wse1) {
            throw new CommandFaultException(wse1);
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        }
    }
}
