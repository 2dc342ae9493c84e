package MITI.web.common.models.lineage;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A link of a lineage tree as the lineage page draws it: its type, the two nodes it joins,
 * whether it goes both ways or sums up several links, and the repository links it stands for.
 */
public class UILineageLink {
	private int linkType;
	private ObjectIdentifier sourceEntityId;
	private ObjectIdentifier destinationEntityId;
	private boolean biDirectional;
	private boolean summarized;
	private ObjectIdentifier[] linkIds;

	public int getLinkType() {
		return linkType;
	}

	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}

	public ObjectIdentifier getSourceEntityId() {
		return sourceEntityId;
	}

	public void setSourceEntityId(ObjectIdentifier sourceEntityId) {
		this.sourceEntityId = sourceEntityId;
	}

	public ObjectIdentifier getDestinationEntityId() {
		return destinationEntityId;
	}

	public void setDestinationEntityId(ObjectIdentifier destinationEntityId) {
		this.destinationEntityId = destinationEntityId;
	}

	public boolean isBiDirectional() {
		return biDirectional;
	}

	public void setBiDirectional(boolean biDirectional) {
		this.biDirectional = biDirectional;
	}

	public boolean isSummarized() {
		return summarized;
	}

	public void setSummarized(boolean summarized) {
		this.summarized = summarized;
	}

	public ObjectIdentifier[] getLinkIds() {
		return linkIds;
	}

	public void setLinkIds(ObjectIdentifier[] linkIds) {
		this.linkIds = linkIds;
	}
}
