package MITI.server.services.lineage;

import java.util.HashMap;
import java.util.Map;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;

/**
 * A traced lineage: its nodes (a tree under a root node, each node at its index in the node
 * array) and the links between them, with the node the trace started from.
 */
public class LineageTree {
	private final LineageNode[] nodes;
	private final LineageLink[] links;
	private final LineageNode root;
	private final LineageNode startingNode;
	private final Map<ObjectIdentifier, LineageNode> byId = new HashMap<ObjectIdentifier, LineageNode>();
	private final Map<ObjectIdentifier, LineageNode> originals = new HashMap<ObjectIdentifier, LineageNode>();

	/**
	 * The nodes and links get their index in the arrays. The original nodes map objects the trace
	 * was asked about to the nodes that stand for them (none when null).
	 */
	public LineageTree(LineageNode[] nodes, LineageLink[] links, LineageNode root, LineageNode startingNode, Map<ObjectIdentifier, LineageNode> originalNodes) {
		this.nodes = nodes;
		this.links = links;
		this.root = root;
		this.startingNode = startingNode;
		for (int i = 0; i < nodes.length; i++) {
			nodes[i].setIndex(i);
			byId.put(new ObjectIdentifier(nodes[i]), nodes[i]);
		}
		for (int i = 0; i < links.length; i++)
			links[i].setIndex(i);
		if (originalNodes != null)
			originals.putAll(originalNodes);
	}

	public LineageNode[] getNodes() {
		return nodes;
	}

	public LineageLink[] getLinks() {
		return links;
	}

	public int getRootNodeIndex() {
		return root != null ? root.getIndex() : -1;
	}

	public int getStartingNodeIndex() {
		return startingNode != null ? startingNode.getIndex() : -1;
	}

	public LineageNode _getRoot() {
		return root;
	}

	public LineageNode _getStartingNode() {
		return startingNode;
	}

	/** The node of the object; null when the tree has none. */
	public LineageNode _getNode(ObjectIdentifier id) {
		return id == null ? null : byId.get(new ObjectIdentifier(id));
	}

	/** The node standing for an object the trace was asked about; else the object's own node. */
	public LineageNode _getOriginalNode(ObjectIdentifier id) {
		LineageNode node = id == null ? null : originals.get(new ObjectIdentifier(id));
		return node != null ? node : _getNode(id);
	}

	/**
	 * The version of the model the object's node belongs to: that of its ancestor just below the
	 * root; null when the tree has no node for the object.
	 */
	public ObjectIdentifier _getParentVersionId(SessionHandle session, Repository repository, ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException {
		LineageNode node = _getNode(id);
		if (node == null)
			return null;
		while (node._getParentNode() != null && node._getLevel() > 1)
			node = node._getParentNode();
		return repository.getVersionId(session, node);
	}
}
