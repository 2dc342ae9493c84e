/*
 * Maps trace type names between UI strings and TraceType, and runs a lineage trace described by
 * LineageParams. getLineageTree picks the service call and trace settings by trace type, narrows
 * the result with subsetTree, then expands the path to the starting node; it also writes back into
 * the params it is given. createUILineageTree converts a traced tree into the UI model by
 * recursing through its nodes and copying its links, with fillLineageNode using the string mapping
 * for each node's trace capabilities.
 */
package MITI.web.common.facades;

import MITI.sdk.profiles.util.MIRProfileUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.lineage.LineageLink;
import MITI.server.services.lineage.LineageNode;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.TraceParameters;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.lineage.subset.TraceSubsetParameters;
import MITI.web.common.models.lineage.UILineageLink;
import MITI.web.common.models.lineage.UILineageNode;
import MITI.web.common.models.lineage.UILineageTree;

import java.util.Collection;

public class LineageHelper {
	
    /**
     * Exact, case-sensitive match of the UI names: null or empty gives null, and any other
     * unmatched string, such as dataLineage, throws IllegalArgumentException.
     */
    public static TraceType getTraceType(String traceType){
        
        if (traceType == null || traceType.isEmpty()) {
            return null;
        }
        
        if ("DataLineage".equals(traceType)) {
            return TraceType.DATA_LINEAGE;
        }
        
        if ("DataImpact".equals(traceType)) {
            return TraceType.DATA_IMPACT;
        }
        
        if ("TransformationOverview".equals(traceType)) {
            return TraceType.TRANSFORMATION_OVERVIEW;
        }
        
        if ("DataOverview".equals(traceType)) {
            return TraceType.DATA_OVERVIEW;
        }
        
        if ("SummaryOverview".equals(traceType)) {
            return TraceType.SUMMARY_OVERVIEW;
        }
        
        if ("SemanticDefinition".equals(traceType)) {
            return TraceType.SEMANTIC_DEFINITION;
        }
        
        if ("SemanticOnlyDefinition".equals(traceType)) {
            return TraceType.SEMANTIC_ONLY_DEFINITION;
        }
        
        if ("SemanticUsage".equals(traceType)) {
            return TraceType.SEMANTIC_USAGE;
        }
        
        if ("ContentDependencies".equals(traceType)) {
            return TraceType.CONTENT_DEPENDENCIES;
        }
        
        if ("OperationDetails".equals(traceType)) {
            return TraceType.OPERATION_DETAILS;
        }        

        throw new IllegalArgumentException("Invalid TraceType: " + traceType);
    }
    
    /**
     * Covers the nine constants listed; any other constant, including OPERATION_DETAILS, reaches
     * the IllegalArgumentException, and a null argument makes the switch throw
     * NullPointerException.
     */
    public static String getTraceType(TraceType traceType){
        switch(traceType) {
            case DATA_LINEAGE:
                return "DataLineage";
                
            case DATA_IMPACT:
                return "DataImpact";
                
            case TRANSFORMATION_OVERVIEW:
                return "TransformationOverview";
                
            case DATA_OVERVIEW:
                return "DataOverview";
                
            case SUMMARY_OVERVIEW:
                return "SummaryOverview";
                
            case SEMANTIC_DEFINITION:
                return "SemanticDefinition";
                
            case SEMANTIC_ONLY_DEFINITION:
                return "SemanticOnlyDefinition";
                
            case SEMANTIC_USAGE:
                return "SemanticUsage";
     
            case CONTENT_DEPENDENCIES:
                return "ContentDependencies";
        }
        
        throw new IllegalArgumentException("Unknown TraceType: " + traceType);
    }
    
    /**
     * Mutates params: operation details and overview traces turn both show flags on, which later
     * decides which node types the subset keeps.
     */
    public static LineageTree getLineageTree(LineageInternal lineage, SessionHandle sessionId, LineageParams params) throws AuthenticationException, AuthorizationException, ServiceException{
        LineageTree tree;
        ObjectIdentifier rootId = params.getRootId();
        ObjectIdentifier startingId = params.getStartingObjectId();
        TraceType traceType = params.getTraceType();

        // Operation details bypass trace and use the operation id with its from and to feature
        // ids.
        if (traceType == TraceType.OPERATION_DETAILS) {
            tree = lineage.traceOperationDetails(sessionId, rootId, params.getOperationFromFeatureId(), params.getOperationToFeatureId(), params.getOperationId(), params.isBusinessTrace());
            
            // Forces all nodes to be displayed:
            params.setShowExternalObjects(true);
            params.setShowInternalObjects(true);
        } else {
            if( traceType == TraceType.CONTENT_DEPENDENCIES) {
                // Content dependencies use default TraceParameters; control type and business
                // trace are not applied.
                tree = lineage.trace(sessionId, rootId, startingId, new MITI.server.services.lineage.TraceParameters(traceType));
            } else if( traceType == TraceType.DATA_OVERVIEW ||
                       traceType == TraceType.SUMMARY_OVERVIEW ||
                       traceType == TraceType.TRANSFORMATION_OVERVIEW ||
                       traceType == TraceType.FULL_OVERVIEW) {
                // Force show internal and external objects
                params.setShowInternalObjects(true);
                params.setShowExternalObjects(true);

                TraceParameters traceParams = new TraceParameters(traceType);
                traceParams.setDissolveSingleSchemas(false);
                
                // Overview traces start from rootId when no starting object is given, and keep
                // single schemas undissolved.
                tree = lineage.trace(sessionId, rootId, startingId == null ? rootId : startingId, traceParams);                
            } else if( traceType == TraceType.SEMANTIC_DEFINITION ||
                       traceType == TraceType.SEMANTIC_USAGE ||
                       traceType == TraceType.DATA_LINEAGE ||
                       traceType == TraceType.DATA_IMPACT) {
                TraceParameters traceParams = new TraceParameters(traceType);
                // Only these four types pass the caller's control type and business-trace flag
                // into the trace.
                traceParams.setControlType(params.getControlType());
                traceParams.setBusinessTrace(params.isBusinessTrace());

                tree = lineage.trace(sessionId, rootId, startingId, traceParams);
            } else {
                throw new RuntimeException("Unsupported lineage trace type!");
            }
        }

        // Every successful trace is narrowed by subsetTree, and the returned tree replaces the
        // traced one.
        TraceSubsetParameters subsetParams = new TraceSubsetParameters();
        subsetParams.setBusinessTrace(params.isBusinessTrace());
        subsetParams.setP2pStartNodes(params.getP2PObjects());
        subsetParams.setNodes2Summarize(params.getSummarizeObjects());
        // For every type except SEMANTIC_USAGE, four node-type codes are always kept, plus one
        // more for each enabled show flag; semantic usage adds none.
        if( traceType != TraceType.SEMANTIC_USAGE ) {
            subsetParams.addNodeType2Keep(32768);
            subsetParams.addNodeType2Keep(524288);
            subsetParams.addNodeType2Keep(1048576);
            subsetParams.addNodeType2Keep(2097152);
            if (params.isShowInternalObjects()) {
                subsetParams.addNodeType2Keep(131072);
            }
            if (params.isShowExternalObjects()) {
                subsetParams.addNodeType2Keep(262144);
            }
        }
        tree = lineage.subsetTree(tree, subsetParams);


        // Walks from the starting node's parent up to the root, clearing collapse-by-default so
        // the path to the starting node opens expanded; the starting node's own flag is untouched
        // because the loop steps up before setting.
        LineageNode startNode = tree._getStartingNode();
        if(startNode != null){
            do {
                startNode = startNode._getParentNode();
                if(startNode != null){
                    startNode._setCollapseByDefault(false);
                }
                
            }while(startNode != null);
        }

        return tree;
    }
    
    /**
     * Builds the UI model from an already traced tree; a tree with no root yields an empty model
     * with no root, links or starting id.
     */
    public static UILineageTree createUILineageTree(Lineage lineage, SessionHandle sessionId, LineageTree tree) throws AuthenticationException, AuthorizationException, ServiceException{
        UILineageTree uiLineageTree = new UILineageTree();

        if(tree._getRoot() != null){
            UILineageNode uiRootLevelNode = new UILineageNode();
            fillLineageNode(lineage, sessionId, uiRootLevelNode, tree._getRoot());
            uiLineageTree.setRootNode(uiRootLevelNode);


            // Links are copied in array order, with their endpoints converted to ObjectIdentifier
            // from the source and destination nodes.
            for (int i = 0; i < tree.getLinks().length; i++){                
                LineageLink link = tree.getLinks()[i];

                UILineageLink uiLink = new UILineageLink();
                uiLink.setLinkType(link.getType());
                uiLink.setSourceEntityId(new ObjectIdentifier(link._getSourceNode()));                                           
                uiLink.setDestinationEntityId(new ObjectIdentifier(link._getDestinationNode()));               
                uiLink.setBiDirectional(link.isBidirectional());
                uiLink.setSummarized(link.isSummarized());
                uiLink.setLinkIds(link.getLinkIds());

                uiLineageTree.getLinks().add(uiLink);
            }

            // A missing starting node leaves the starting id unset.
            LineageNode startingNode = tree._getStartingNode();
            if(startingNode != null)
                uiLineageTree.setStartingNodeId(new ObjectIdentifier(startingNode));
        }
        
        return uiLineageTree;
	}
    
    /**
     * Pre-order copy of a node and its whole subtree. Each node costs one getTraceCapabilities
     * call, and any service exception aborts the entire build, unlike LineageFacade, which ignores
     * them per child.
     */
    private static void fillLineageNode(Lineage lineage, SessionHandle sessionId, UILineageNode uiNode, LineageNode node) throws AuthenticationException, AuthorizationException, ServiceException{
        uiNode.setEntityId(new ObjectIdentifier(node));
        // Uses the same underscore fallback as the facade for null or empty names.
        uiNode.setName(node.getObjectName() != null && !node.getObjectName().isEmpty()
                ? node.getObjectName()
                : "_" + node.getEntityType().getDisplayName() + "_");
        uiNode.setType(node.getEntityType().getId());
        uiNode.setDisplayType(node.getEntityType().getDisplayName());
        uiNode.setSystemType(node.getEntityType().getSystemType());
        uiNode.setPhysicalName(node.getPhysicalName());
        uiNode.setDescription(node.getDescription());
        uiNode.setModifiers(node.getModifiers());
        uiNode.setLevel(node._getLevel());

        // Each capability is stored as its UI string; a capability that the reverse mapping lacks
        // throws IllegalArgumentException here.
        Collection<TraceType> traceTypes = lineage.getTraceCapabilities(sessionId, node.toEntity()).getTypes();
        for(TraceType traceType: traceTypes) {
            uiNode.getTraceTypes().add(getTraceType(traceType));
        }
            
        uiNode.setCanShowInDiagram(MIRProfileUtil.isInDiagram(node.getEntityType().getId()));
        
        if(node._getChildNodeCount() > 0){
            for(int i=0;i<node._getChildNodeCount();i++){
                LineageNode childNode = node._getChildNode(i);
                
                UILineageNode childUiNode = new UILineageNode();
                fillLineageNode(lineage, sessionId, childUiNode, childNode);
                uiNode.getChildren().add(childUiNode);
            }
        }
    }
}
