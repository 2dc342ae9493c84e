package MITI.server.services.lineage.postprocess;

import MITI.lineage.links.Link;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSqlQuery;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.lineage.ControlType;
import MITI.server.services.lineage.TraceParameters;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.common.EditableLineageLink;
import MITI.server.services.lineage.common.EditableLineageNode;
import MITI.server.services.lineage.common.LineageTracer;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.contents.ContentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lineage implementation extends the base class heuristic.
 */
public class LineageGraphCleanser extends GraphCleanser {

	/** reference to the lineage trace service */
	private LineageTracer tracer;

	/** the trace parameters defining the trace */
	private TraceParameters traceParameters;

	/**
	 * Constructs the lineage heuristic given the lineage tracer reference.
	 * 
	 * @param tracer
	 *            reference to the tracer service
	 * @param parameters
	 *            the trace parameters, must not be null
	 */
	public LineageGraphCleanser(LineageTracer tracer, TraceParameters parameters) {
		this.tracer = tracer;
		if (parameters == null)
			throw new IllegalArgumentException("missing TraceParameters!");
		this.traceParameters = parameters;
	}

	@Override
	public void process(SessionHandle session, EditableLineageNode startNode, Collection<EditableLineageNode> focalNodes) throws AuthenticationException, AuthorizationException, ServiceException {
		// HEURISTIC: remove extraneous links for trace?
		int contentType = getContentType(session, startNode);
		// Link removal runs on the graph as loaded, before merging and the other heuristics.
		removeExtraLinks(session, startNode, contentType);
		validateTree(startNode);
		
		// HEURISTIC: remove duplicate links and children
		mergeReferences(startNode);

		// validate the tree at various points in the process. A validation
		// failure should
		// fail on a major assumption somewhere or an exceptional case was
		// encountered
		validateTree(startNode);

		// HEURISTIC: process bulk attributes? Only applies to impact, lineage,
		// related report, semantic definition and semantic usage traces.
		if (traceParameters.getTraceType() == TraceType.DATA_IMPACT || traceParameters.getTraceType() == TraceType.DATA_LINEAGE
				|| traceParameters.getTraceType() == TraceType.RELATED_REPORTS || traceParameters.getTraceType() == TraceType.SEMANTIC_DEFINITION
				|| traceParameters.getTraceType() == TraceType.SEMANTIC_USAGE) {
			// Attributes are loaded only when candidates exist, and bulk links are processed only
			// after that load.
			TreeMap bulkCandidates = getBulkObjects(startNode, new TreeMap<>());
			if (!bulkCandidates.isEmpty()) {
				tracer.loadBulkAttributes(session, bulkCandidates, traceParameters);
				processBulkLinks(startNode);
				validateTree(startNode);
			}

			// HEURISTIC: remove overlapping paths in the lineage graph for
			// simple trace mode
			if (traceParameters.getControlType() == ControlType.SIMPLE) {
				// For DATA_LINEAGE the two flags are true, false; for the other trace types in
				// this branch they are false, true.
				pruneConditionalPaths(startNode, focalNodes, traceParameters.getTraceType() == TraceType.DATA_LINEAGE, traceParameters.getTraceType() != TraceType.DATA_LINEAGE);
				validateTree(startNode);
			}

			// HEURISTIC: process loops in the graph
			pruneLoops(startNode, focalNodes, traceParameters.getTraceType() != TraceType.DATA_IMPACT && traceParameters.getTraceType() != TraceType.RELATED_REPORTS,
					traceParameters.getTraceType() != TraceType.DATA_LINEAGE);
			validateTree(startNode);
		}

		// HEURISTIC: remove ambiguous nodes for other business types
		if (contentType == 302 || ContentType.isMultiModel(contentType)) {
			removeAmbiguousNodes(startNode);
			validateTree(startNode);
		}

		// HEURISTIC: remove connection elements
		if (contentType == 101 || contentType == 105 || contentType == 102 || contentType == 107
				|| contentType == 106) {
			removeConnectionElements(startNode);
			validateTree(startNode);
		}

		// HEURISTIC: process classifier features
		mergeClassifierFeatures(startNode);
		validateTree(startNode);

		// HEURISTIC: process sql view fragments
		SqlViewProcessor sqlViewProcessor = new SqlViewProcessor(traceParameters);
		sqlViewProcessor.processSqlViews(startNode);
		// A new processor is made for each call and cleared once used.
		sqlViewProcessor.clear();
		validateTree(startNode);

		// HEURISTIC: merge links
		mergeLinks(startNode);
		validateTree(startNode);

		// HEURISTIC: dissolve single schemas?
		if (traceParameters.isDissolveSingleSchemas()) {
			dissolveSingleSchemas(startNode);
			validateTree(startNode);
		}

		// HEURISTIC: dissolve namespace nodes? Not for semantic traces.
		if (traceParameters.getTraceType() != TraceType.SEMANTIC_DEFINITION && traceParameters.getTraceType() != TraceType.SEMANTIC_ONLY_DEFINITION && traceParameters.getTraceType() != TraceType.SEMANTIC_USAGE) {
			// The flag starts true only when the root content type is 204, as if an enclosing
			// namespace had already been dissolved.
			dissolveNamespaces(session, startNode, contentType == 204);
			validateTree(startNode);
		}

		// HEURISTIC: dissolve transformations if this is a transformation
		// model?
		if (contentType == 406) {
			dissolveTransformations(startNode);
			validateTree(startNode);
		}

		// HEURISTIC: clean up any unconnected nodes
		removeDisconnectedNodes(startNode, contentType != 405);
	}

	/**
	 * Cleans up the lineage graph of a physical mapping.
	 * 
	 * @param mapping
	 *            the mapping model
	 * @param lineageNodes
	 *            the lineage nodes of the mapping's objects
	 */
	public void processPhysicalMapping(MIRDiModel mapping, Map<MIRObject, EditableLineageNode> lineageNodes) {
		// Mappings without a lineage node are left untouched.
		EditableLineageNode rootNode = lineageNodes.get(mapping);
		if (rootNode == null)
			return;

		// remove duplicate links and references
		mergeReferences(rootNode);
		validateTree(rootNode);

		// remove features without data links
		removeFeaturesWithNoDataLinks(rootNode);
		validateTree(rootNode);

		// remove the lineage to the query statement(s) and only consider the
		// physical level of detail
		MIRSqlQuery query = mapping.getSqlQuery();
		EditableLineageNode sqlNode = query == null ? null : lineageNodes.get(query);
		if (sqlNode != null) {
			// The query node is emptied and detached from its parent, so it is cut off from the
			// mapping's tree.
			removeChildren(sqlNode);
			sqlNode.setParent(null);
		}

		// remove the single schema for the mapping, model?
		if (traceParameters.isDissolveSingleSchemas()) {
			dissolveSingleSchemas(rootNode);
			validateTree(rootNode);
		}

		// tie off any dangling nodes
		removeDisconnectedNodes(rootNode, true);
		validateTree(rootNode);
	}

	/**
	 * Dissolves namespace nodes into their parents, recursing through the
	 * child namespaces.
	 * 
	 * @param session
	 * @param node
	 * @param parent
	 *            whether an enclosing namespace was already dissolved
	 * @throws ServiceException
	 * @throws AuthorizationException
	 * @throws AuthenticationException
	 */
	private void dissolveNamespaces(SessionHandle session, EditableLineageNode node, boolean parent) throws AuthenticationException, AuthorizationException, ServiceException {

		// do not dissolve business views for now
		int contentType = getContentType(session, node);
		// Content type 303 nodes and everything below them are left as they are. Once parent
		// becomes true it is passed down and stays true for the whole subtree.
		if (contentType != 303) {

			// if immediate parent was dissolved, keep subsequent levels within
			// same parent or dissolve their children?
			parent |= contentType == 204;

			// recurse on any namespaces found
			int sourceType = node.getEntityType().getSystemType();
			// A copy is iterated because dissolving a child removes it from this node's children
			// during the loop.
			for (EditableLineageNode child : node.getChildNodeCopy()) {
				int targetType = child.getEntityType().getSystemType();
				boolean dissolveChild = targetType == 6 || targetType == 9 || targetType == 4 || targetType == 10;
				// Type 1 children of a type 10 node are also visited, so they can be dissolved
				// below when parent is true.
				boolean reparent = sourceType == 10 && targetType == 1;
				if (dissolveChild || reparent) {

					// update the entity name?
					if (parent && sourceType == 9 && targetType == 10) {
						// Example: node "x" with child "y" is renamed "y/x".
						node.setObjectName(child.getObjectName() + "/" + node.getObjectName());
					} else if (sourceType == 10) {
						// Example: node "a" with child "b" renames the child to "a/b".
						child.setObjectName(node.getObjectName() + "/" + child.getObjectName());
					}

					// drill down to the next level
					dissolveNamespaces(session, child, parent);
				}
			}

			// dissolve any namespace nodes
			if ((sourceType == 10 && node.getChildNodeCount() > 0) || (parent && sourceType == 1 && node.getEntityType().getId() == 0)) {
				// The node leaves its parent before its children move up. The children are then
				// walked over a copy, since setParent moves each one out of this node's list.
				EditableLineageNode grandParent = node.getParent();
				grandParent.removeChildNode(node);

				// reassign the children and change any files to directories
				for (EditableLineageNode object : node.getChildNodeCopy()) {
					int childTarget = object.getEntityType().getSystemType();
					if (childTarget == 2) {
						grandParent.getEntityType().setSystemType((short) 1);
					}
					object.setParent(grandParent);
				}

				// disconnect the links of the dissolved namespace
				while (node.getSourceOfLinkCount() > 0) {
					((EditableLineageLink) node.getSourceOfLinkIterator().next()).disconnect();
				}
				// These loops end only because disconnect takes the link off the node. A new
				// iterator is fetched each round rather than one iterator being changed while in
				// use.
				while (node.getDestinationOfLinkCount() > 0) {
					((EditableLineageLink) node.getDestinationOfLinkIterator().next()).disconnect();
				}
			}
		}
	}

	/**
	 * Some modes of trace remove extraneous link types. Remove any extra links
	 * types at this level based upon the type of trace requested.
	 * 
	 * @param startNode
	 *            the source node for the link
	 * @param type
	 *            content type of the root model
	 * @throws AuthorizationException
	 * @throws AuthenticationException
	 * @throws ServiceException
	 */
	private void removeExtraLinks(SessionHandle session, EditableLineageNode startNode, int type) throws AuthenticationException, AuthorizationException, ServiceException {
		// recurse on the children first
		Iterator nodeIter = startNode.getChildNodeIterator();
		// Children are handled first, so the whole subtree is processed before this node.
		while (nodeIter.hasNext()) {
			removeExtraLinks(session, (EditableLineageNode) nodeIter.next(), type);
		}

		// remove extra link types
		int startContentType = getContentType(session, startNode);
		// Only nodes whose model has content type 405 or 406 lose links in this block.
		if (startContentType == 405 || startContentType == 406) {

			// load the list of links to be removed first
			ArrayList<EditableLineageLink> extraLinks = new ArrayList<EditableLineageLink>();

			// Links are gathered first and disconnected afterwards, so the link iterator is not
			// changed while in use.
			Iterator linkIter = startNode.getSourceOfLinkIterator();
			while (linkIter.hasNext()) {
				// Type 11 goes unless the trace is JOIN_RELATIONSHIPS. Type 23 goes in every
				// branch except TRANSFORMATION_OVERVIEW, which keeps only types 23 and 3. Business
				// traces, nodes whose content type differs from the root's, and traces other than
				// lineage, impact and data overview drop non-summary data flows. The rest drop
				// summary flows.
				EditableLineageLink link = (EditableLineageLink) linkIter.next();

				// remove join links for non-join traces
				if (link.getType() == 11 && traceParameters.getTraceType() != TraceType.JOIN_RELATIONSHIPS) {
					extraLinks.add(link);
				} else if (traceParameters.getTraceType() != TraceType.DATA_OVERVIEW && (traceParameters.isBusinessTrace() || startContentType != type
						|| (traceParameters.getTraceType() != TraceType.DATA_LINEAGE && traceParameters.getTraceType() != TraceType.DATA_IMPACT))) {

					if (traceParameters.getTraceType() == TraceType.TRANSFORMATION_OVERVIEW) {
						if (link.getType() != 23 && link.getType() != 3)
							extraLinks.add(link);
					} else if ((link.isDataFlow() && !Link.isSummaryFlow(link.getType())) || link.getType() == 23)
						extraLinks.add(link);
				} else if (Link.isSummaryFlow(link.getType()) || link.getType() == 23) {
					extraLinks.add(link);
				}
			}

			// now actually remove the extra links
			for (EditableLineageLink link : extraLinks)
				link.disconnect();

		}

		// for the data overview, remove data flows that neither start nor end
		// on a node of system type 2
		if (traceParameters.getTraceType() == TraceType.DATA_OVERVIEW) {

			// load the list of links to be removed first
			ArrayList<EditableLineageLink> extraLinks = new ArrayList<EditableLineageLink>();

			// This check runs for every node visited, whatever its content type.
			Iterator linkIter = startNode.getSourceOfLinkIterator();
			while (linkIter.hasNext()) {
				EditableLineageLink link = (EditableLineageLink) linkIter.next();

				if (link.isDataFlow() && (link.getSourceNode().getEntityType().getSystemType() != 2 && link.getDestinationNode().getEntityType().getSystemType() != 2)) {
					extraLinks.add(link);
				}
			}

			// now actually remove the extra links
			for (EditableLineageLink link : extraLinks)
				link.disconnect();

		}
	}

	/**
	 * Returns the associated content type for the lineage node
	 * 
	 * @param session
	 * @param startNode
	 * @return the content type, or 0 if the model is unknown
	 * @throws AuthorizationException
	 * @throws AuthenticationException
	 * @throws ServiceException
	 */
	private int getContentType(SessionHandle session, EditableLineageNode startNode) throws AuthenticationException, AuthorizationException, ServiceException {
		ModelInfo root = tracer.getModelType(session, startNode);
		return root != null ? root.getType() : 0;
	}

}
