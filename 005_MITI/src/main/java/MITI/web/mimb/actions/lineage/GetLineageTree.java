/*
 * Computes a lineage tree from request parameters and returns it as JSON for the UI. It copies the
 * root, trace type, starting object, control type, visibility flags, object lists and operation
 * ids into a LineageParams. LineageHelper builds the tree from the session's lineage service and
 * converts it to its UI form. When a viewId is given, the raw tree is stored in the session under
 * it. Authentication, authorization and service failures come back as a JSON error body instead of
 * an exception.
 */
package MITI.web.mimb.actions.lineage;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.lineage.ControlType;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.facades.LineageHelper;
import MITI.web.common.facades.LineageParams;
import MITI.web.common.json.JsonUtil;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Return lineage tree
 */
public class GetLineageTree extends AbstractJsonAction {

    /* (non-Javadoc)
     * @see MITI.web.mimb.actions.AbstractJsonAction#runJsonCommand(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters, MITI.web.mimb.MIMBApplication, MITI.web.mimb.MIMBSession)
     */
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MIMBApplication application, MIMBSession session) throws CommandFaultException, RequestParameterException {
        LineageParams p = new LineageParams();
        p.setRootId(params.getObjectIdentifier("rootId"));
        // The trace type string is turned into the trace type by LineageHelper.
        p.setTraceType(LineageHelper.getTraceType(params.getString("traceType")));
        p.setStartingObjectId(params.getObjectIdentifier("startingId"));
        // A missing controlType falls back to ControlType.NONE.
        p.setControlType((ControlType) params.getEnum("controlType", ControlType.class, ControlType.NONE));
        // The three visibility and business flags default to false when absent.
        p.setShowInternalObjects(params.getBoolean("showInternalObjects", false));
        p.setShowExternalObjects(params.getBoolean("showExternalObjects", false));
        p.setBusinessTrace(params.getBoolean("businessTrace", false));
        // The point-to-point and summarize lists are read as arrays of object identifiers.
        p.setP2PObjects(params.getObjectIdentifierArray("p2pIds"));
        p.setSummarizeObjects(params.getObjectIdentifierArray("summarizeIds"));
        // The operation and its from/to feature ids narrow the trace to one operation.
        p.setOperationId(params.getObjectIdentifier("operationId"));
        p.setOperationFromFeatureId(params.getObjectIdentifier("fromFeatureId"));
        p.setOperationToFeatureId(params.getObjectIdentifier("toFeatureId"));
        try {
            // The session's lineage service is cast to LineageInternal, as the helper calls below
            // take that type.
            LineageInternal lineage = (LineageInternal)session.getLineage(null);
            LineageTree tree = LineageHelper.getLineageTree(lineage, null, p);
            // The tree of the page's view, whose nodes and CSV the overview and download actions read.
            if (params.getString("viewId") != null && tree != null)
                session.setCache(params.getString("viewId"), tree);
            // A null tree is not cached but is still passed on to the UI conversion.
            return JsonUtil.serializeToJson(LineageHelper.createUILineageTree(lineage, null, tree));
        } catch (AuthorizationException | ServiceException | AuthenticationException e) {
            // Errors are turned into a JSON error response built from the exception and the
            // request parameters.
            return AppHelper.createJsonizedError(e, params);
        }
    }
}
