/*
 * Answers whether the model named by modelId holds only one model, as the JSON object
 * {"hasOnlyOneModel": true|false}. The parsed identifier scopes the MMRepositoryViewFacade, and
 * its serialized form is what hasOneModel is asked about. An auth failure is returned as a JSON
 * error string instead of the object, and service and JSON failures are thrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.modelbrowser;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMRepositoryViewFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class IsSingleModel extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
                                 MMServices services, SessionHandle ssnHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier modelId = parameters.getObjectIdentifier("modelId");
        RepositoryViewFacade modelwrapper = new MMRepositoryViewFacade(services, modelId);
        // This stays false unless the facade call succeeds. Every failure leaves the method before
        // the object is written, so a false reply always comes from the facade.
        boolean hasOneModel = false;
        try {
            // The identifier is turned back into its string form here because that is what
            // hasOneModel takes.
            hasOneModel = modelwrapper.hasOneModel(ObjectIdentifierHelper.serializeObjectIdentifier(modelId));
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        }
        JSONStringer stmt = new JSONStringer();
        try {
            stmt.object();
            stmt.key("hasOnlyOneModel").value(hasOneModel);
            stmt.endObject();
        } catch (JSONException jse) {
            throw new CommandFaultException(jse);
        }
        return stmt.toString();
    }
}
