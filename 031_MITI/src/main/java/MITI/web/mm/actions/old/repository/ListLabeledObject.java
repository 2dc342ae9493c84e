/*
 * Returns, as JSON, either the objects that carry the given labels or the comments on a model,
 * depending on the type parameter. The modelId parameter is read twice, once as an
 * ObjectIdentifier for the comment lookup and once as a DisplayObjectIdentifier for the label
 * lookup, so each branch gets the form its facade method takes. Web service failures become
 * command faults and authorization failures a JSON error body.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UITreeNode;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UIModelObjectComment;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListLabeledObject extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(final HttpServletRequest req, final HttpServletResponse res,
            final RequestParameters paramRuntime, final MMServices services,
            final SessionHandle clientSession, final MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        String label [] = paramRuntime.getStringArray("label");
        ObjectIdentifier objId = paramRuntime.getObjectIdentifier("modelId");
        DisplayObjectIdentifier dObjId = paramRuntime.getDisplayObjectIdentifier("modelId");
        String type = paramRuntime.getString("type");
        // isEntireModel defaults to true when the request omits it, and only the label branch uses
        // it.
        boolean isEntireModel = paramRuntime.getBoolean("isEntireModel", true);

        RepositoryFacade facade = new RepositoryFacade(services);
        try {
            // Only an exact, case-sensitive "Label" selects the label search; any other type value
            // falls through to the model comment list.
            if(type.equals("Label"))
                return AppHelper.createJson(
                        facade.listLabeledObject(dObjId, label, session, isEntireModel), UITreeNode.keys);
            else
                return AppHelper.createJson(facade.listModelComments(objId), UIModelObjectComment.keys);
        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        }
    }
}
