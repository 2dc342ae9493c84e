/*
 * Traces lineage from a starting object within a configuration version and returns the resulting
 * tree as a JSON object. The traceLineage endpoint authenticates the caller and requires both
 * traceType and startingId. It decodes and parses the starting id, defaults controlFlow to NONE
 * and resolves the configuration path to a version before calling traceData. traceData maps the
 * endpoint's trace type and control flow onto the lineage service's parameters and runs the trace,
 * which for the overview type covers the whole content model. It returns null for an empty tree;
 * otherwise it reduces the tree to a business subset and expands every ancestor of the starting
 * node. A null from traceData becomes an OBJECT_NOT_FOUND error.
 */
package MITI.web.mm.servlets.rest.v1.lineage;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.ControlType;
import MITI.server.services.lineage.LineageNode;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.TraceParameters;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.lineage.subset.TraceSubsetParameters;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.LineageTreeSerializer;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("/lineage")
public class Lineage extends MMRestServletBase {
    /**
     * Bound from the traceType query parameter through the enum's valueOf, so a client sends the
     * constant name such as DATA_IMPACT, not the label; toString yields the label used in the
     * not-found message.
     */
    public enum TraceType {
        DATA_LINEAGE("Data Lineage"), DATA_IMPACT("Data Impact"), DATA_FLOW_OVERVIEW("Dataflow Overview"),
        SEMANTIC_DEFINITION("Semantic Definition"), SEMANTIC_USAGE("Semantic Usage");

        private final String name;

        private TraceType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    /**
     * traceData maps NONE to ControlType.NONE, LIMITED to SIMPLE and COMPLETE to FULL; the
     * overview trace ignores this setting.
     */
    public enum ControlFlow {
        NONE, LIMITED, COMPLETE
    }

    @Path("/{startingId}")
    @GET
    @Consumes("text/plain")
    @Produces("application/json")
    public Response traceLineage(@DefaultValue("") @HeaderParam("api_key") String key,
                                 @QueryParam("traceType") TraceType traceType,
                                 @DefaultValue("Published") @QueryParam("configurationContentPath") String configurationContentPath,
                                 @DefaultValue("false") @QueryParam("showInternalObjects") boolean showInternalObjects,
                                 @DefaultValue("false") @QueryParam("showExternalObjects") boolean showExternalObjects,
                                 @QueryParam("controlFlow") ControlFlow controlFlow,
                                 @PathParam("startingId") String startingId) {
        SessionHandle handle = null;
        try {
            handle = userAuthentication(key);
        } catch (Exception exc) {
            return buildErrorResponse(exc);
        }

        // Checks run in a fixed order: authentication, then traceType, then startingId, so only
        // the first problem found is reported.
        Response errorResponse = checkRequiredParameter("traceType", traceType);
        if (errorResponse != null) return errorResponse;

        errorResponse = checkRequiredParameter("startingId", startingId);
        if (errorResponse != null) return errorResponse;

        String id = null;
        try {
            id = urlDecode(startingId);
        } catch (IOException exc) {
            return buildErrorResponse(exc);
        }

        ObjectIdentifier startingNode = ObjectIdentifierHelper.getObjectIdentifier(id);
        // An id that cannot be parsed into an identifier is rejected here as INVALID_PARAMETER,
        // before any repository lookup.
        if (startingNode == null) {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "startingId is invalid", "");
        }

        // Defaulting here matters because traceData switches on controlFlow, and a switch on a
        // null enum throws a NullPointerException.
        if (controlFlow == null) {
            controlFlow = ControlFlow.NONE;
        }

        try {
            String path = urlDecode(configurationContentPath);
            ObjectIdentifier mir = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), handle, path);
            if (mir == null) {
                String errorMessage = "Either " + path + " is not a valid configuration content or version path, " +
                                      "or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, errorMessage, "");
            }

            LineageTree tree = null;
            tree = traceData(handle, mir, traceType, startingNode, showInternalObjects, showExternalObjects, controlFlow);
            // Null covers both a trace with no result and one with no links or nodes; for example,
            // an empty impact trace gives "No Data Impact for object " followed by the decoded id.
            if (tree == null) {
                String errorMessage = "No " + traceType.toString() + " for object " + id;
                return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, errorMessage, "");
            }

            return buildNormalResponse(LineageTreeSerializer.buildJsonObject(getServices(), handle, tree));
        } catch (Exception exc) {
            return buildErrorResponse(exc);
        }
    }

    public LineageTree traceData(SessionHandle handle, ObjectIdentifier mir, TraceType traceType, ObjectIdentifier startingNode,
                                  boolean showInternalObjects, boolean showExternalObjects, ControlFlow controlFlow)
                                                                  throws ServiceException,
                                                                         AuthenticationException,
                                                                         AuthorizationException {
        TraceParameters traceParameters = null;
        // DATA_FLOW_OVERVIEW has no case here and leaves traceParameters null; the branch below
        // builds its own parameters for that type, so the null is never used.
        switch (traceType) {
        case DATA_LINEAGE:
            traceParameters = new TraceParameters(MITI.server.services.lineage.TraceType.DATA_LINEAGE);
            break;
        case DATA_IMPACT:
            traceParameters = new TraceParameters(MITI.server.services.lineage.TraceType.DATA_IMPACT);
            break;
        case SEMANTIC_DEFINITION:
            traceParameters = new TraceParameters(MITI.server.services.lineage.TraceType.SEMANTIC_DEFINITION);
            break;
        case SEMANTIC_USAGE:
            traceParameters = new TraceParameters(MITI.server.services.lineage.TraceType.SEMANTIC_USAGE);
            break;
        default:
            break;
        }

        LineageTree tree = null;
        // The overview traces from the content model of the starting object to itself with
        // FULL_OVERVIEW; it ignores mir and controlFlow and turns on both optional node kinds for
        // the subset below.
        if (traceType == TraceType.DATA_FLOW_OVERVIEW) {
            ObjectIdentifier contentRoot = getServices().getRepository().getContentModelId(handle, startingNode);
            // When the starting object has no content model, null propagates and the endpoint
            // reports OBJECT_NOT_FOUND.
            if (contentRoot == null) return null;
            tree = getServices().getLineage().trace(handle, contentRoot, contentRoot,
                                                    new TraceParameters(MITI.server.services.lineage.TraceType.FULL_OVERVIEW));
            showInternalObjects = true;
            showExternalObjects = true;
        }
        else {
            switch (controlFlow) {
            case NONE:
                traceParameters.setControlType(ControlType.NONE);
                break;
            case LIMITED:
                traceParameters.setControlType(ControlType.SIMPLE);
                break;
            case COMPLETE:
                traceParameters.setControlType(ControlType.FULL);
                break;
            default:
                break;
            }

            // The trace is marked as a business trace, which matches the business flag set on the
            // subset parameters below.
            traceParameters.setBusinessTrace(true);
            tree = getServices().getLineage().trace(handle, mir, startingNode, traceParameters);
        }

        // A tree missing either its links or its nodes counts as empty; for example, nodes without
        // any links still return null.
        if (tree == null || tree.getLinks() == null || tree.getLinks().length <= 0 ||
            tree.getNodes() == null || tree.getNodes().length <= 0) return null;

        TraceSubsetParameters subsetParameters = new TraceSubsetParameters();
        subsetParameters.setBusinessTrace(true);

        // node type flags kept in the business subset; internal and external objects are optional
        if (traceType != TraceType.SEMANTIC_USAGE) {
            subsetParameters.addNodeType2Keep(32768);
            subsetParameters.addNodeType2Keep(524288);
            subsetParameters.addNodeType2Keep(1048576);
            subsetParameters.addNodeType2Keep(2097152);

            if (showInternalObjects) subsetParameters.addNodeType2Keep(131072);
            if (showExternalObjects) subsetParameters.addNodeType2Keep(262144);
        }

        // Subsetting needs the internal lineage interface; if the service does not implement it,
        // the cast fails and the endpoint's catch turns the exception into an error response.
        LineageTree theTree = ((LineageInternal)getServices().getLineage()).subsetTree(tree, subsetParameters);
        LineageNode startTrace = theTree._getStartingNode();
        // The walk climbs from the starting node to the root and clears the collapse flag on each
        // ancestor, leaving the start's own flag as it was; with start S under P under G, only P
        // and G change.
        if (startTrace != null) {
            LineageNode aNode = startTrace;
            while (aNode._getParentNode() != null) {
                aNode = aNode._getParentNode();
                aNode._setCollapseByDefault(false);
            }
        }

        return theTree;
    }
}
