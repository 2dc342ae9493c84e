/*
 * Lists the display objects that getDisplayObjects returns for one model-browser tree node,
 * serialized with UIDisplayObject.keys. The node parameter is parsed into a
 * DisplayObjectIdentifier that both scopes the MMRepositoryViewFacade and names the node being
 * expanded. An auth failure comes back as a JSON error string, while number-format, listing and
 * service failures are thrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.modelbrowser;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMRepositoryViewFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetModelTreeNodes extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
                                 MMServices services, SessionHandle ssnHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        DisplayObjectIdentifier identifier = parameters.getDisplayObjectIdentifier("node");
        // browserDialog defaults to false when absent and is passed as the third argument of
        // getDisplayObjects. The other two flags are fixed at false.
        boolean browserDialog = parameters.getBoolean("browserDialog", false);

        // The facade is built for each request from the same identifier it is then queried with.
        RepositoryViewFacade modelwrapper = new MMRepositoryViewFacade(services, identifier);
        try {
            return AppHelper.createJson(modelwrapper.getDisplayObjects(identifier, false, browserDialog, false),
                    UIDisplayObject.keys);
        } catch (NumberFormatException nfe) {
            throw new CommandFaultException(nfe);
        } catch (ListObjectException je) {
            throw new CommandFaultException(je);
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
