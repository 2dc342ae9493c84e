/*
 * Lists the attachments of the model named by the modelId parameter as JSON built with the
 * UIAttachment key set. Web service failures are rethrown as command faults, while authorization
 * and listing failures are returned to the client as a JSON error body.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UIAttachment;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListAttachment extends AbstractJsonAuthenticatedAction {

    /**
     * Request parameter name that carries the id of the model whose attachments are listed.
     */
    private final String NAME_PARAM_MODELID = "modelId";

    @Override
    public String runJsonCommand(final HttpServletRequest req, final HttpServletResponse res,
            final RequestParameters paramRuntime, final MMServices services,
            final SessionHandle clientSession, final MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        // The model id is passed to the facade unchanged.
        String mId = paramRuntime.getString(NAME_PARAM_MODELID);

        RepositoryFacade facade = new RepositoryFacade(services);

        try {
            return AppHelper.createJson(facade.listAttachment(mId), UIAttachment.keys);
        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        } catch (AuthException | ListObjectException e) {
            // The multi-catch gives authorization and listing errors the same treatment: a JSON
            // error string returned as a normal response.
            return AppHelper.createJsonizedError(e);
        }

    }
}
