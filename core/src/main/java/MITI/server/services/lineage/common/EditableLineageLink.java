package MITI.server.services.lineage.common;

import java.util.LinkedHashSet;
import java.util.Set;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A link of the lineage graph a trace builds: from a source node to a destination node, of a
 * lineage type, standing for the objects (maps, conditions) it was made of. Data flows are
 * types 0 (a plain copy) and 14 (through an expression); control flows are types 2 (a
 * condition), 11 (a join) and 16 (a control reference).
 */
public class EditableLineageLink {
	private final Set<ObjectIdentifier> linkIds = new LinkedHashSet<ObjectIdentifier>();
	private byte type;
	private boolean bidirectional;
	private EditableLineageNode sourceNode;
	private EditableLineageNode destinationNode;

	public EditableLineageLink() {
	}

	public EditableLineageLink(ObjectIdentifier linkId) {
		if (linkId != null)
			linkIds.add(new ObjectIdentifier(linkId));
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public boolean isBidirectional() {
		return bidirectional;
	}

	public void setBidirectional(boolean bidirectional) {
		this.bidirectional = bidirectional;
	}

	public boolean isDataFlow() {
		return type == 0 || type == 14;
	}

	public boolean isControlFLow() {
		return type == 2 || type == 11 || type == 16;
	}

	public ObjectIdentifier[] getLinkIds() {
		return linkIds.toArray(new ObjectIdentifier[linkIds.size()]);
	}

	/** Adds the objects of another link this one now stands for too. */
	public void mergeLinkIds(ObjectIdentifier[] ids) {
		if (ids != null) {
			for (ObjectIdentifier id : ids)
				linkIds.add(id);
		}
	}

	public EditableLineageNode getSourceNode() {
		return sourceNode;
	}

	/** Makes the node the source of the link (and no longer the former source). */
	public void setSourceNode(EditableLineageNode node) {
		if (sourceNode != null)
			sourceNode.removeSourceOfLink(this);
		sourceNode = node;
		if (node != null)
			node.addSourceOfLink(this);
	}

	public EditableLineageNode getDestinationNode() {
		return destinationNode;
	}

	public void setDestinationNode(EditableLineageNode node) {
		if (destinationNode != null)
			destinationNode.removeDestinationOfLink(this);
		destinationNode = node;
		if (node != null)
			node.addDestinationOfLink(this);
	}

	/** Whether the link has both its nodes. */
	public boolean hasNodes() {
		return sourceNode != null && destinationNode != null;
	}

	/** Takes the link out of both its nodes. */
	public void disconnect() {
		setSourceNode(null);
		setDestinationNode(null);
	}
}
