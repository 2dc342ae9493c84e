package MITI.server.services.lineage.common;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.ControlType;
import MITI.server.services.lineage.LineageLink;
import MITI.server.services.lineage.LineageNode;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceParameters;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.cache.LineageTreeKey;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.lineage.postprocess.LineageGraphCleanser;
import MITI.server.services.lineage.semantic.SemanticObject;
import MITI.server.services.lineage.semantic.SemanticParameters;
import MITI.server.services.lineage.subset.TraceSubsetParameters;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.repositoryview.RepositoryView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The lineage service over a lineage graph that its implementation loads: a trace of objects
 * follows the lineage links of the types its parameters ask for (data flows, with the control
 * flows of the control type asked for, or semantic links) back to the sources of the starting
 * objects (lineage) or on to their destinations (impact), from the objects the implementation
 * starts it from; an overview loads the whole graph of a model. The graph (objects under the data
 * packaging of their models, and links between them) is cleaned by the lineage heuristics and
 * made a tree, whose nodes get the descriptions of their objects, and which is kept under the key
 * the implementation gives it.
 */
public abstract class LineageTracer extends LineageInternal {

	/** The lineage types of the data flows (plain, through an expression, summary, stitched, bulk). */
	private static final byte[] DATA_FLOWS = { 0, 14, 3, 5, 6, 24, 25 };
	/** The lineage types of the control flows (condition, join, control reference). */
	private static final byte[] CONTROL_FLOWS = { 2, 11, 16 };
	/** The lineage type of semantic links (semantic mappings and classifications). */
	private static final byte SEMANTIC = 1;

	private RepositoryView repositoryView;

	protected LineageTracer(RepositoryView repositoryView) {
		this.repositoryView = repositoryView;
	}

	protected RepositoryView getRepositoryView() {
		return repositoryView;
	}

	protected abstract boolean supportsSemanticTrace();

	protected abstract LineageTree getCachedTree(LineageTreeKey key);

	protected abstract void saveTreeToCache(LineageTree tree, LineageTreeKey key);

	protected abstract LineageTreeKey getTreeKey(SessionHandle sessionHandle, ObjectIdentifier originalId, Collection<ObjectIdentifier> startingObjectIds,
			TraceParameters traceParameters) throws AuthenticationException, AuthorizationException, ServiceException;

	protected abstract Set<ObjectIdentifier> normalizeStartingObjects(SessionHandle sessionHandle, ObjectIdentifier[] startingObjectIds,
			TraceParameters traceParameters) throws ServiceException, AuthenticationException, AuthorizationException;

	protected abstract ObjectIdentifier[] normalizeSemanticIds(SessionHandle sessionHandle, ObjectIdentifier rootId, ObjectIdentifier[] startingIds)
			throws AuthenticationException, AuthorizationException, ServiceException;

	protected abstract Collection<Entity> glossaryLookup(SessionHandle sessionHandle, ObjectIdentifier objectId, Entity entity)
			throws AuthenticationException, AuthorizationException, ServiceException;

	protected abstract ObjectIdentifier getSemanticMappingId(SessionHandle sessionHandle, ObjectIdentifier objectId, LineageLink link)
			throws AuthenticationException, AuthorizationException, ServiceException;

	protected abstract ObjectIdentifier getSemanticMappingId(SessionHandle sessionHandle, ObjectIdentifier objectId, ObjectIdentifier mappingId)
			throws AuthenticationException, AuthorizationException, ServiceException;

	protected abstract Map<ObjectIdentifier, Entity> loadSemanticAttributes(SessionHandle sessionHandle, LineageTree tree, AttributeType[] requiredAttributes,
			boolean useBusinessInfo) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Gives the nodes of bulk links their physical names and positions.
	 */
	public abstract void loadBulkAttributes(SessionHandle sessionHandle, TreeMap<ObjectIdentifier, EditableLineageNode> nodes, TraceParameters traceParameters)
			throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * The number of models in a model (a configuration or multi-model), 0 for a single model.
	 */
	protected abstract int getContentCount(SessionHandle sessionHandle, ObjectIdentifier modelId)
			throws ServiceException, AuthenticationException, AuthorizationException;

	/**
	 * The whole lineage graph of a model, from an object of it.
	 */
	protected abstract EditableLineageNode buildLineageGraph(SessionHandle sessionHandle, ObjectIdentifier modelId, ObjectIdentifier rootId,
			Map<ObjectIdentifier, EditableLineageNode> objectLinkCache) throws AuthenticationException, AuthorizationException, ServiceException;

	protected abstract EditableLineageNode computeStartingNode(ObjectIdentifier originalId, Set<ObjectIdentifier> startingObjectIds,
			Map<ObjectIdentifier, EditableLineageNode> lineageEntityNodes, List<EditableLineageNode> linkedNodes);

	/**
	 * The lineage graph of the starting objects within a root: the links of the definition types
	 * followed as far as they go, those of the restriction types one step further.
	 */
	protected abstract EditableLineageNode traceLineage(SessionHandle sessionHandle, ObjectIdentifier rootId, Collection<ObjectIdentifier> startingObjectIds,
			byte[] traceDefinitionIds, byte[] linkRestrictionIds, boolean traceForward, Map<ObjectIdentifier, EditableLineageNode> objectsForExpansion)
			throws ServiceException, AuthenticationException, AuthorizationException;

	/**
	 * The model of an object, null when there is none.
	 */
	public abstract ModelInfo getModelType(SessionHandle sessionHandle, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * The model a version stands for (never null).
	 */
	protected abstract ModelInfo getContentType(SessionHandle sessionHandle, ObjectIdentifier versionId);

	/**
	 * Classifiers and features can start traces of their lineage and impact (and of their
	 * semantics when supported), models, contents and packages data and summary overviews (the
	 * types the web layer names); the scope is the
	 * configuration when the object's model holds other models, else the model.
	 */
	@Override
	public TraceCapabilities getTraceCapabilities(SessionHandle session, Entity entity) throws AuthenticationException, AuthorizationException, ServiceException {
		TraceCapabilities capabilities = new TraceCapabilities();
		ModelInfo model = getModelType(session, entity.getId());
		if (model == null || entity.getEntityType() == null)
			return capabilities;
		int systemType = entity.getEntityType().getSystemType();
		if (systemType == 1 || systemType == 2) {
			capabilities.getTypes().add(TraceType.DATA_LINEAGE);
			capabilities.getTypes().add(TraceType.DATA_IMPACT);
			if (supportsSemanticTrace()) {
				capabilities.getTypes().add(TraceType.SEMANTIC_DEFINITION);
				capabilities.getTypes().add(TraceType.SEMANTIC_USAGE);
			}
		} else if (systemType == 5 || systemType == 6 || systemType == 9) {
			capabilities.getTypes().add(TraceType.DATA_OVERVIEW);
			capabilities.getTypes().add(TraceType.SUMMARY_OVERVIEW);
		}
		if (!capabilities.getTypes().isEmpty())
			capabilities.setScope(getContentCount(session, model) > 0 ? TraceCapabilities.Scope.CONFIGURATION : TraceCapabilities.Scope.MODEL);
		return capabilities;
	}

	/**
	 * A mapping object traces as the entity it is, within its model.
	 */
	@Override
	public TraceCapabilities getTraceCapabilities(SessionHandle session, MappingEntity entity) throws AuthenticationException, AuthorizationException, ServiceException {
		TraceCapabilities capabilities = getTraceCapabilities(session, (Entity) entity);
		if (capabilities.getScope() != TraceCapabilities.Scope.NONE)
			capabilities.setScope(TraceCapabilities.Scope.MODEL);
		return capabilities;
	}

	private static boolean isOverview(TraceType type) {
		return type == TraceType.DATA_OVERVIEW || type == TraceType.FULL_OVERVIEW || type == TraceType.SUMMARY_OVERVIEW
				|| type == TraceType.TRANSFORMATION_OVERVIEW || type == TraceType.CONTENT_DEPENDENCIES;
	}

	private static byte[] concat(byte[]... arrays) {
		int size = 0;
		for (byte[] array : arrays)
			size += array.length;
		byte[] all = new byte[size];
		int at = 0;
		for (byte[] array : arrays) {
			System.arraycopy(array, 0, all, at, array.length);
			at += array.length;
		}
		return all;
	}

	/**
	 * The link types a trace follows as far as they go.
	 */
	private static byte[] getTraceDefinition(TraceParameters parameters) {
		switch (parameters.getTraceType()) {
		case SEMANTIC_ONLY_DEFINITION:
		case SEMANTIC_USAGE:
			return new byte[] { SEMANTIC };
		case SEMANTIC_DEFINITION:
			return concat(DATA_FLOWS, new byte[] { SEMANTIC });
		default:
			return parameters.getControlType() == ControlType.FULL ? concat(DATA_FLOWS, CONTROL_FLOWS) : DATA_FLOWS;
		}
	}

	/**
	 * The link types a trace takes one step further.
	 */
	private static byte[] getLinkRestriction(TraceParameters parameters) {
		if (parameters.getTraceType() == TraceType.JOIN_RELATIONSHIPS)
			return new byte[] { 11 };
		if (parameters._isSemanticTrace())
			return new byte[0];
		return parameters.getControlType() == ControlType.SIMPLE ? CONTROL_FLOWS : new byte[0];
	}

	private static boolean isForward(TraceParameters parameters) {
		TraceType type = parameters.getTraceType();
		return type == TraceType.DATA_IMPACT || type == TraceType.RELATED_REPORTS || type == TraceType.SEMANTIC_USAGE;
	}

	@Override
	public LineageTree trace(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier startingId, TraceParameters parameters)
			throws AuthenticationException, AuthorizationException, ServiceException {
		boolean overview = isOverview(parameters.getTraceType());
		Collection<ObjectIdentifier> starts;
		if (overview)
			starts = Collections.singleton(startingId);
		else if (parameters._isSemanticTrace() && supportsSemanticTrace())
			starts = new LinkedHashSet<ObjectIdentifier>(Arrays.asList(normalizeSemanticIds(session, rootId, new ObjectIdentifier[] { startingId })));
		else
			starts = normalizeStartingObjects(session, new ObjectIdentifier[] { startingId }, parameters);

		LineageTreeKey key = getTreeKey(session, rootId, starts, parameters);
		LineageTree cached = getCachedTree(key);
		if (cached != null)
			return cached;

		Map<ObjectIdentifier, EditableLineageNode> nodes = new TreeMap<ObjectIdentifier, EditableLineageNode>();
		EditableLineageNode graph;
		if (overview)
			graph = buildLineageGraph(session, rootId, startingId, nodes);
		else
			graph = traceLineage(session, rootId, starts, getTraceDefinition(parameters), getLinkRestriction(parameters), isForward(parameters), nodes);
		if (graph == null)
			return null;

		ArrayList<EditableLineageNode> linked = new ArrayList<EditableLineageNode>();
		for (ObjectIdentifier id : starts) {
			EditableLineageNode node = nodes.get(id);
			if (node != null && !linked.contains(node)) {
				node._setStartingPoint(true);
				linked.add(node);
			}
		}
		EditableLineageNode startNode = overview ? graph : computeStartingNode(startingId, new TreeSet<ObjectIdentifier>(starts), nodes, linked);

		new LineageGraphCleanser(this, parameters).process(session, graph, linked);

		Map<ObjectIdentifier, EditableLineageNode> originals = new HashMap<ObjectIdentifier, EditableLineageNode>();
		if (startNode != null)
			originals.put(new ObjectIdentifier(startingId), startNode);
		LineageTree tree = toTree(graph, startNode, originals);
		Map<ObjectIdentifier, Entity> described = loadSemanticAttributes(session, tree, new AttributeType[] { AttributeSystemType.DESCRIPTION },
				parameters.isBusinessTrace());
		for (LineageNode node : tree.getNodes()) {
			Entity entity = described.get(node);
			if (entity != null)
				node.setDescription(entity.getStringValue(AttributeSystemType.DESCRIPTION));
		}
		saveTreeToCache(tree, key);
		return tree;
	}

	/**
	 * The tree of a cleaned graph: its nodes under the root (parents before children), the links
	 * between them, the start; a node of data flows only out of it is an ultimate source, only
	 * into it an ultimate destination; the nodes linked to a starting node are immediate.
	 */
	private static LineageTree toTree(EditableLineageNode graph, EditableLineageNode startNode, Map<ObjectIdentifier, EditableLineageNode> originals) {
		IdentityHashMap<EditableLineageNode, LineageNode> made = new IdentityHashMap<EditableLineageNode, LineageNode>();
		ArrayList<LineageNode> nodes = new ArrayList<LineageNode>();
		ArrayList<EditableLineageNode> order = new ArrayList<EditableLineageNode>();
		addNodes(graph, null, made, nodes, order);

		ArrayList<LineageLink> links = new ArrayList<LineageLink>();
		for (EditableLineageNode node : order) {
			for (java.util.Iterator<EditableLineageLink> i = node.getSourceOfLinkIterator(); i.hasNext();) {
				EditableLineageLink link = i.next();
				LineageNode source = made.get(link.getSourceNode());
				LineageNode destination = made.get(link.getDestinationNode());
				if (source == null || destination == null)
					continue;
				LineageLink l = new LineageLink(source, destination, link.getType(), link.getLinkIds());
				l.setBidirectional(link.isBidirectional());
				links.add(l);
			}
		}

		for (EditableLineageNode node : order) {
			LineageNode n = made.get(node);
			boolean in = false;
			boolean out = false;
			for (java.util.Iterator<EditableLineageLink> i = node.getDestinationOfLinkIterator(); i.hasNext();) {
				EditableLineageLink link = i.next();
				in |= link.isDataFlow() || link.getType() == 3;
				if (link.getSourceNode() != null && link.getSourceNode()._isStartingPoint())
					n._setImmediate(true);
			}
			for (java.util.Iterator<EditableLineageLink> i = node.getSourceOfLinkIterator(); i.hasNext();) {
				EditableLineageLink link = i.next();
				out |= link.isDataFlow() || link.getType() == 3;
				if (link.getDestinationNode() != null && link.getDestinationNode()._isStartingPoint())
					n._setImmediate(true);
			}
			n._setUltimateDataSource(out && !in);
			n._setUltimateDataDestination(in && !out);
			n._setStartingPoint(node._isStartingPoint());
			n._setPublic(true);
		}

		Map<ObjectIdentifier, LineageNode> originalNodes = new HashMap<ObjectIdentifier, LineageNode>();
		for (Map.Entry<ObjectIdentifier, EditableLineageNode> original : originals.entrySet()) {
			LineageNode n = made.get(original.getValue());
			if (n != null)
				originalNodes.put(original.getKey(), n);
		}
		LineageNode start = startNode != null ? made.get(startNode) : null;
		if (start != null)
			start._setStartingPoint(true);
		return new LineageTree(nodes.toArray(new LineageNode[nodes.size()]), links.toArray(new LineageLink[links.size()]), made.get(graph), start,
				originalNodes);
	}

	private static void addNodes(EditableLineageNode node, LineageNode parent, IdentityHashMap<EditableLineageNode, LineageNode> made,
			ArrayList<LineageNode> nodes, ArrayList<EditableLineageNode> order) {
		if (made.containsKey(node))
			return;
		LineageNode n = new LineageNode(node);
		n.setObjectName(node.getObjectName());
		n.setPhysicalName(node.getPhysicalName());
		n.setEntityType(node.getEntityType());
		n.setModifiers(node.getModifiers());
		if (node.getEntityType() != null)
			n.setIconPath(RepositoryProfiles.getEntityIcon(node.getEntityType()));
		n._setParentNode(parent);
		made.put(node, n);
		nodes.add(n);
		order.add(node);
		for (EditableLineageNode child : node.getChildNodeCopy())
			addNodes(child, n, made, nodes, order);
	}

	/**
	 * The reports the data of an object goes to: the classifiers and models of report models (and
	 * of multi-models of business intelligence) its impact reaches.
	 */
	@Override
	public Collection<Entity> getRelatedReports(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier objectId, boolean business)
			throws AuthenticationException, AuthorizationException, ServiceException {
		TraceParameters parameters = new TraceParameters(TraceType.RELATED_REPORTS);
		parameters.setBusinessTrace(business);
		LineageTree tree = trace(session, rootId, objectId, parameters);
		ArrayList<Entity> reports = new ArrayList<Entity>();
		if (tree != null) {
			for (LineageNode node : tree.getNodes()) {
				if (node.equals(objectId) || node.getEntityType() == null)
					continue;
				int systemType = node.getEntityType().getSystemType();
				if (systemType != 1 && systemType != 9)
					continue;
				ModelInfo model = getModelType(session, node);
				if (model != null && (model.getType() == 104 || model.getType() == 202))
					reports.add(node.toEntity());
			}
		}
		return reports;
	}

	@Override
	public Collection<SemanticObject> getSemanticDefinitions(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier objectId, SemanticParameters parameters)
			throws AuthenticationException, AuthorizationException, ServiceException {
		Collection<SemanticObject> definitions = getSemanticDefinitions(session, rootId, new ObjectIdentifier[] { objectId }, parameters).get(objectId);
		return definitions != null ? definitions : new ArrayList<SemanticObject>();
	}

	/**
	 * What defines each object: the objects semantic links lead to it from (mapped; classified
	 * when they are semantic types or glossary terms), then, looking through lineage, those that
	 * define the objects its data comes from (inferred); with glossary terms only when asked.
	 * When nothing defines an object and classifications count, the glossary terms named as it
	 * are its classifications.
	 */
	@Override
	public Map<ObjectIdentifier, Collection<SemanticObject>> getSemanticDefinitions(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier[] objectIds,
			SemanticParameters parameters) throws AuthenticationException, AuthorizationException, ServiceException {
		Map<ObjectIdentifier, Collection<SemanticObject>> result = new TreeMap<ObjectIdentifier, Collection<SemanticObject>>();
		for (ObjectIdentifier objectId : objectIds) {
			LinkedHashMap<ObjectIdentifier, SemanticObject> found = new LinkedHashMap<ObjectIdentifier, SemanticObject>();
			SemanticParameters.LookupType lookup = parameters.getDefinitionLookup();
			if (lookup == SemanticParameters.LookupType.DIRECT || lookup == SemanticParameters.LookupType.BOTH)
				collectSemantic(session, rootId, objectId, TraceType.SEMANTIC_ONLY_DEFINITION, parameters.isGlossaryOnly(), found);
			if (lookup == SemanticParameters.LookupType.REMOTE || lookup == SemanticParameters.LookupType.BOTH)
				collectSemantic(session, rootId, objectId, TraceType.SEMANTIC_DEFINITION, parameters.isGlossaryOnly(), found);
			if (found.isEmpty() && parameters.isClassifications()) {
				LineageTree tree = trace(session, rootId, objectId, new TraceParameters(TraceType.SEMANTIC_ONLY_DEFINITION));
				LineageNode node = tree != null ? tree._getOriginalNode(objectId) : null;
				if (node != null)
					for (Entity term : glossaryLookup(session, objectId, node.toEntity()))
						found.put(term.getId(), new SemanticObject(term, SemanticObject.SemanticObjectType.CLASSIFIED, null));
			}
			result.put(objectId, new ArrayList<SemanticObject>(found.values()));
		}
		return result;
	}

	/**
	 * Where an object is used: the objects its semantic links lead to (mapped), and, through
	 * lineage when remote, those the data of these goes to (inferred).
	 */
	@Override
	public Collection<SemanticObject> getSemanticUsages(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier objectId, boolean remote)
			throws AuthenticationException, AuthorizationException, ServiceException {
		LinkedHashMap<ObjectIdentifier, SemanticObject> found = new LinkedHashMap<ObjectIdentifier, SemanticObject>();
		collectSemantic(session, rootId, objectId, TraceType.SEMANTIC_USAGE, false, found);
		if (remote) {
			for (SemanticObject mapped : new ArrayList<SemanticObject>(found.values())) {
				LineageTree impact = trace(session, rootId, mapped.getEntity().getId(), new TraceParameters(TraceType.DATA_IMPACT));
				if (impact == null)
					continue;
				for (LineageLink link : impact.getLinks()) {
					LineageNode destination = link._getDestinationNode();
					if (!found.containsKey(destination) && !destination.equals(objectId))
						found.put(new ObjectIdentifier(destination), new SemanticObject(destination.toEntity(), SemanticObject.SemanticObjectType.INFERRED, mapped.getSemanticMappingId()));
				}
			}
		}
		return new ArrayList<SemanticObject>(found.values());
	}

	private void collectSemantic(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier objectId, TraceType type, boolean glossaryOnly,
			Map<ObjectIdentifier, SemanticObject> found) throws AuthenticationException, AuthorizationException, ServiceException {
		LineageTree tree = trace(session, rootId, objectId, new TraceParameters(type));
		if (tree == null)
			return;
		boolean usage = type == TraceType.SEMANTIC_USAGE;
		for (LineageLink link : tree.getLinks()) {
			if (link.getType() != SEMANTIC)
				continue;
			LineageNode near = usage ? link._getSourceNode() : link._getDestinationNode();
			LineageNode far = usage ? link._getDestinationNode() : link._getSourceNode();
			if (far.equals(objectId) || found.containsKey(far))
				continue;
			ModelInfo model = far.getModelId() > 0 ? getModelType(session, far) : null;
			boolean classification = far.getModelId() < 0 || (model != null && model.getType() == 303);
			if (glossaryOnly && !classification)
				continue;
			SemanticObject.SemanticObjectType kind = near.equals(objectId)
					? (classification ? SemanticObject.SemanticObjectType.CLASSIFIED : SemanticObject.SemanticObjectType.MAPPED)
					: SemanticObject.SemanticObjectType.INFERRED;
			found.put(new ObjectIdentifier(far), new SemanticObject(far.toEntity(), kind, getSemanticMappingId(session, objectId, link)));
		}
	}

	/**
	 * The objects stitched to an object in a configuration (by the links of its connections, both
	 * ways).
	 */
	@Override
	public Collection<ObjectIdentifier> resolveObject(SessionHandle session, ObjectIdentifier configId, ObjectIdentifier objectId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		TreeSet<ObjectIdentifier> objects = new TreeSet<ObjectIdentifier>();
		for (boolean forward : new boolean[] { false, true }) {
			Map<ObjectIdentifier, EditableLineageNode> nodes = new TreeMap<ObjectIdentifier, EditableLineageNode>();
			traceLineage(session, configId, Collections.singleton(objectId), new byte[0], new byte[] { 5, 6 }, forward, nodes);
			EditableLineageNode node = nodes.get(objectId);
			if (node == null)
				continue;
			for (java.util.Iterator<EditableLineageLink> i = node.getSourceOfLinkIterator(); i.hasNext();)
				objects.add(new ObjectIdentifier(i.next().getDestinationNode()));
			for (java.util.Iterator<EditableLineageLink> i = node.getDestinationOfLinkIterator(); i.hasNext();)
				objects.add(new ObjectIdentifier(i.next().getSourceNode()));
		}
		objects.remove(objectId);
		return objects;
	}

	/**
	 * The part of a tree a subset keeps: for a point to point trace, the nodes on the paths of
	 * links between its start nodes and the start of the tree (with the nodes above them), and the
	 * links between these; the links from and to the nodes below a node to summarize go from and
	 * to that node, summarized. The tree is kept whole otherwise, and without parameters.
	 */
	@Override
	public LineageTree subsetTree(LineageTree tree, TraceSubsetParameters parameters) throws ServiceException {
		if (tree == null || parameters == null)
			return tree;
		Set<LineageNode> kept = Collections.newSetFromMap(new IdentityHashMap<LineageNode, Boolean>());
		kept.addAll(Arrays.asList(tree.getNodes()));

		if (parameters.getP2pStartNodes() != null && tree._getStartingNode() != null) {
			Set<LineageNode> forward = reach(tree, starts(tree, parameters.getP2pStartNodes()), true);
			Set<LineageNode> backward = reach(tree, Collections.singleton(tree._getStartingNode()), false);
			Set<LineageNode> path = Collections.newSetFromMap(new IdentityHashMap<LineageNode, Boolean>());
			for (LineageNode n : forward)
				if (backward.contains(n))
					path.add(n);
			Set<LineageNode> forward2 = reach(tree, Collections.singleton(tree._getStartingNode()), true);
			Set<LineageNode> backward2 = reach(tree, starts(tree, parameters.getP2pStartNodes()), false);
			for (LineageNode n : forward2)
				if (backward2.contains(n))
					path.add(n);
			kept.clear();
			for (LineageNode n : path)
				for (LineageNode a = n; a != null; a = a._getParentNode())
					kept.add(a);
		}

		Map<LineageNode, LineageNode> summarized = new IdentityHashMap<LineageNode, LineageNode>();
		if (parameters.getNodes2Summarize() != null) {
			for (ObjectIdentifier id : parameters.getNodes2Summarize()) {
				LineageNode top = tree._getNode(id);
				if (top != null)
					summarize(top, top, summarized);
			}
		}
		return copy(tree, kept, summarized);
	}

	private static Collection<LineageNode> starts(LineageTree tree, ObjectIdentifier[] ids) {
		ArrayList<LineageNode> nodes = new ArrayList<LineageNode>();
		for (ObjectIdentifier id : ids) {
			LineageNode n = tree._getNode(id);
			if (n != null)
				nodes.add(n);
		}
		return nodes;
	}

	/**
	 * The nodes the links of the tree reach from the given ones (forward or back), with these.
	 */
	private static Set<LineageNode> reach(LineageTree tree, Collection<LineageNode> from, boolean forward) {
		Set<LineageNode> reached = Collections.newSetFromMap(new IdentityHashMap<LineageNode, Boolean>());
		ArrayList<LineageNode> todo = new ArrayList<LineageNode>(from);
		reached.addAll(from);
		while (!todo.isEmpty()) {
			LineageNode n = todo.remove(todo.size() - 1);
			for (LineageLink link : tree.getLinks()) {
				LineageNode next = forward ? (link._getSourceNode() == n ? link._getDestinationNode() : null)
						: (link._getDestinationNode() == n ? link._getSourceNode() : null);
				if (next != null && reached.add(next))
					todo.add(next);
			}
		}
		return reached;
	}

	private static void summarize(LineageNode node, LineageNode top, Map<LineageNode, LineageNode> summarized) {
		for (int i = 0; i < node._getChildNodeCount(); i++) {
			LineageNode child = node._getChildNode(i);
			summarized.put(child, top);
			summarize(child, top, summarized);
		}
	}

	/**
	 * A new tree of the kept nodes (those below a summarized node left out) and of the links
	 * between them.
	 */
	private static LineageTree copy(LineageTree tree, Set<LineageNode> kept, Map<LineageNode, LineageNode> summarized) {
		IdentityHashMap<LineageNode, LineageNode> copies = new IdentityHashMap<LineageNode, LineageNode>();
		ArrayList<LineageNode> nodes = new ArrayList<LineageNode>();
		for (LineageNode n : tree.getNodes()) {
			if (!kept.contains(n) || summarized.containsKey(n))
				continue;
			LineageNode c = new LineageNode(n);
			c.setObjectName(n.getObjectName());
			c.setPhysicalName(n.getPhysicalName());
			c.setDescription(n.getDescription());
			c.setEntityType(n.getEntityType());
			c.setIconPath(n.getIconPath());
			c.setModifiers(n.getModifiers());
			c._setStartingPoint(n._isStartingPoint());
			c._setUltimateDataSource(n._isUltimateDataSource());
			c._setUltimateDataDestination(n._isUltimateDataDestination());
			c._setImmediate(n._isImmediate());
			c._setPublic(n._isPublic());
			c._setCollapseByDefault(n._isCollapseByDefault());
			c._setParentNode(n._getParentNode() != null ? copies.get(n._getParentNode()) : null);
			copies.put(n, c);
			nodes.add(c);
		}
		ArrayList<LineageLink> links = new ArrayList<LineageLink>();
		Set<String> seen = new java.util.HashSet<String>();
		for (LineageLink link : tree.getLinks()) {
			LineageNode source = link._getSourceNode();
			LineageNode destination = link._getDestinationNode();
			boolean summary = summarized.containsKey(source) || summarized.containsKey(destination);
			if (summarized.containsKey(source))
				source = summarized.get(source);
			if (summarized.containsKey(destination))
				destination = summarized.get(destination);
			LineageNode s = copies.get(source);
			LineageNode d = copies.get(destination);
			if (s == null || d == null || (summary && s == d))
				continue;
			if (summary && !seen.add(System.identityHashCode(s) + ">" + System.identityHashCode(d) + ":" + link.getType()))
				continue;
			LineageLink l = new LineageLink(s, d, link.getType(), link.getLinkIds());
			l.setBidirectional(link.isBidirectional());
			l.setSummarized(summary || link.isSummarized());
			links.add(l);
		}
		LineageNode root = tree._getRoot() != null ? copies.get(tree._getRoot()) : null;
		LineageNode start = tree._getStartingNode() != null ? copies.get(tree._getStartingNode()) : null;
		return new LineageTree(nodes.toArray(new LineageNode[nodes.size()]), links.toArray(new LineageLink[links.size()]), root, start, null);
	}

	/**
	 * The details of an operation between two features: the lineage of the destination feature,
	 * on the paths from the source feature.
	 */
	@Override
	public LineageTree traceOperationDetails(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier fromFeatureId, ObjectIdentifier toFeatureId,
			ObjectIdentifier operationId, boolean business) throws AuthenticationException, AuthorizationException, ServiceException {
		TraceParameters parameters = new TraceParameters(TraceType.OPERATION_DETAILS);
		parameters.setBusinessTrace(business);
		parameters.setControlType(ControlType.SIMPLE);
		LineageTree tree = trace(session, rootId, toFeatureId, parameters);
		TraceSubsetParameters subset = new TraceSubsetParameters();
		subset.setBusinessTrace(business);
		subset.setP2pStartNodes(new ObjectIdentifier[] { fromFeatureId });
		return subsetTree(tree, subset);
	}
}
