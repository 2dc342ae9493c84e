/*
 * Groups a lineage tree's root node, its list of links and the identifier of the node where the
 * lineage starts.
 */
package MITI.web.common.models.lineage;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

public class UILineageTree {
	private UILineageNode rootNode;
	/**
	 * Starts as an empty mutable list, and links are added through getLinks because there is no
	 * setter.
	 */
	private List<UILineageLink> links = new ArrayList<UILineageLink>();
	private ObjectIdentifier startingNodeId;

	public UILineageNode getRootNode() {
		return rootNode;
	}

	public void setRootNode(UILineageNode rootNode) {
		this.rootNode = rootNode;
	}

	public List<UILineageLink> getLinks() {
		return links;
	}

	public ObjectIdentifier getStartingNodeId() {
		return startingNodeId;
	}

	public void setStartingNodeId(ObjectIdentifier startingNodeId) {
		this.startingNodeId = startingNodeId;
	}
}
