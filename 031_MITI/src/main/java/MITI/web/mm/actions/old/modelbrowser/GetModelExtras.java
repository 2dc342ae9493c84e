/*
 * Replies with the external viewer settings of the model named by modelId as a JSON object. The
 * viewer's name is sent as bridgeId and its hostId as savedUrl, and when no viewer is returned the
 * reply is the empty object {}. An auth failure is returned as a JSON error string, and service or
 * JSON failures are thrown as CommandFaultException.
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

import org.json.JSONException;
import org.json.JSONStringer;

public class GetModelExtras extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle ssnHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        String id = parameters.getString("modelId");
        RepositoryFacade repositoryFacade = new RepositoryFacade(services);
        RemoteHost externalViewer = null;
        try {
            // The same facade lookup backs GetExternalViewer, which serializes the RemoteHost
            // through RemoteHost.keys. Here only two of its fields are sent, under new key names.
            externalViewer = repositoryFacade.getExternalViewer(id);
        } catch (WebServiceException wse1) {
            throw new CommandFaultException(wse1);
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        }
        JSONStringer stmt = new JSONStringer();
        try {
            stmt.object();
            // Both keys are written together or neither is, so a client can test either one for
            // presence.
            if (externalViewer != null) {
                stmt.key("bridgeId").value(externalViewer.name);
                stmt.key("savedUrl").value(externalViewer.hostId);
            }
            stmt.endObject();
        } catch (JSONException e) {
            throw new CommandFaultException(e);
        }
        return stmt.toString();
    }
}
