/*
 * Saves the url parameter as the external viewer for the model named by modelId. Success is
 * signalled by an empty string rather than a JSON object, an auth failure by a JSON error string,
 * and a service failure by CommandFaultException.
 */
package MITI.web.mm.actions.old.modelbrowser;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SetExternalViewer extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
                                 MMServices services, SessionHandle ssnHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier modelId = parameters.getObjectIdentifier("modelId");
        String url = parameters.getString("url");
        RepositoryFacade repositoryFacade = new RepositoryFacade(services);
        try {
            // modelId is passed here as the parsed ObjectIdentifier, while the lookup actions pass
            // the modelId string.
            repositoryFacade.setExternalViewer(modelId, url);
        } catch (WebServiceException wse1) {
            throw new CommandFaultException(wse1);
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        }
        // The empty reply carries no confirmation, so callers learn of a failure only from the
        // error string or the fault.
        return "";
    }
}
