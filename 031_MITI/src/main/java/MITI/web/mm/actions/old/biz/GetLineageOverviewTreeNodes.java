/*
 * Serves one level of the lineage overview tree as JSON. It reads the node to expand, binds the
 * facade to the cached view, and asks for that node's children using the report and feature-trace
 * flags from the request.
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

public class GetLineageOverviewTreeNodes extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        // node is null when the parameter is absent or is not a valid identifier. That null goes
        // to both the facade constructor and the children lookup; the validity check runs before
        // getObjectIdentifier is called.
        ObjectIdentifier node = parameters.isValidObjectIdentifier("node") ? parameters.getObjectIdentifier("node") : null;
        String viewId = parameters.getString("viewId");
        // isReport and traceFeature both default to false when not sent.
        boolean isReport = parameters.getBoolean("isReport", false);
        boolean traceFeature = parameters.getBoolean("traceFeature", false);

        MMLineageFacade mmLineageFacade = new MMLineageFacade(mmSession, node);
        try {
            
            mmLineageFacade.setCacheInfo(viewId, false, false);
            List<UITreeNode> in = mmLineageFacade.getMMLineageTreeChildren(node, isReport, traceFeature);
            return AppHelper.createJson(in, UITreeNode.keys);
        } catch (NumberFormatException | ListObjectException | WebServiceException ex) {
            throw new CommandFaultException(ex);
        } catch (AuthException ex) {
            return AppHelper.createJsonizedError(ex);
        }
    }
}
