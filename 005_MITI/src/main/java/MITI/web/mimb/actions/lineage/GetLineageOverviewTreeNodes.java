/*
 * Answers tree-expansion requests for the lineage overview with the children of one node as JSON.
 * It reads the tree that GetLineageTree cached in the session under the request's viewId, so the
 * overview reads the nodes of the view's computed tree. Failures from the facade or from parsing
 * are wrapped into a CommandFaultException.
 */
package MITI.web.mimb.actions.lineage;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.LineageFacade;
import MITI.web.common.models.UITreeNode;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieves {@link UITreeNode} for the lineage overview tree
 */
public class GetLineageOverviewTreeNodes extends AbstractJsonAction {

    /* (non-Javadoc)
     * @see MITI.web.mimb.actions.AbstractJsonAction#runJsonCommand(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters, MITI.web.mimb.MIMBApplication, MITI.web.mimb.MIMBSession)
     */
    @Override
    public String runJsonCommand(HttpServletRequest httpServletRequest,
            HttpServletResponse httpServletResponse,
            RequestParameters params, MIMBApplication application,
            MIMBSession session) throws CommandFaultException, RequestParameterException {
        // The "node" parameter identifies the node whose children are requested.
        ObjectIdentifier rootId = params.getObjectIdentifier("node");
        String viewId = (params.getString("viewId"));
        LineageFacade lineageFacade = new LineageFacade(null, (LineageInternal)session.getLineage(null));
        try {
            // The cached tree is set before the children are read, so nodes come from the same
            // tree the view displays.
            lineageFacade.setCachedTree((LineageTree)session.getCache(viewId));
            // The child nodes are serialized with the field names listed in UITreeNode.keys.
            return AppHelper.createJson(lineageFacade.getLineageTreeChildren(rootId, false, true), UITreeNode.keys);
        } catch (NumberFormatException | WebServiceException | AuthException | ListObjectException e) {
            // Number-format, web-service, authorization and listing failures all surface as one
            // command fault.
            throw new CommandFaultException(e);
        }
    }
}
