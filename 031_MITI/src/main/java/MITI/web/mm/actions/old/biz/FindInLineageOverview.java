/*
 * Returns the lineage tree children of a node as JSON, reading from the cached view named by the
 * first viewId value. It uses the same facade lookup as the overview tree node action, but always
 * with report mode off and feature tracing on. Authentication failures come back as a JSON error
 * string, while lookup and number format failures become CommandFaultException.
 */
package MITI.web.mm.actions.old.biz;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UITreeNode;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMLineageFacade;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FindInLineageOverview extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier node = parameters.getObjectIdentifier("node");
        // viewId may repeat in the request, and only the first value is used to pick the cached
        // view.
        String[] viewIds = parameters.getStringArray("viewId");

        MMLineageFacade mmLineageFacade = new MMLineageFacade(mmSession, node);
        try {
            // The cache info is set before the children lookup, so the lookup runs against the
            // chosen view.
            mmLineageFacade.setCacheInfo(viewIds[0], false, false);

            // The fixed flags false, true correspond to isReport=false and traceFeature=true in
            // the overview tree node action.
            List<UITreeNode> in = mmLineageFacade.getMMLineageTreeChildren(node, false, true);
            return AppHelper.createJson(in, UITreeNode.keys);
        } catch (NumberFormatException | ListObjectException | WebServiceException ex) {
            throw new CommandFaultException(ex);
        } catch (AuthException ex) {
            return AppHelper.createJsonizedError(ex);
        }
    }
}
