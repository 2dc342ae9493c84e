package MITI.server.services.lineage;

/**
 * A link of a traced lineage tree between two of its nodes: its type, the operations it stands
 * for, whether it goes both ways and whether it summarizes several links.
 */
public class LineageLink {
	private int index = -1;
	private final LineageNode sourceNode;
	private final LineageNode destinationNode;
	private final byte type;
	private final MITI.server.services.common.mir.ObjectIdentifier[] linkIds;
	private boolean bidirectional;
	private boolean summarized;

	public LineageLink(LineageNode sourceNode, LineageNode destinationNode, byte type, MITI.server.services.common.mir.ObjectIdentifier[] linkIds) {
		this.sourceNode = sourceNode;
		this.destinationNode = destinationNode;
		this.type = type;
		this.linkIds = linkIds != null ? linkIds : new MITI.server.services.common.mir.ObjectIdentifier[0];
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public LineageNode _getSourceNode() {
		return sourceNode;
	}

	public LineageNode _getDestinationNode() {
		return destinationNode;
	}

	public int getSourceNodeIndex() {
		return sourceNode.getIndex();
	}

	public int getDestinationNodeIndex() {
		return destinationNode.getIndex();
	}

	public byte getType() {
		return type;
	}

	/** The objects (maps, operations) the link stands for. */
	public MITI.server.services.common.mir.ObjectIdentifier[] getLinkIds() {
		return linkIds;
	}

	public boolean isBidirectional() {
		return bidirectional;
	}

	public void setBidirectional(boolean bidirectional) {
		this.bidirectional = bidirectional;
	}

	public boolean isSummarized() {
		return summarized;
	}

	public void setSummarized(boolean summarized) {
		this.summarized = summarized;
	}
}
