package MITI.server.services.repository;

import MITI.server.services.common.ids.ContentIdentifier;

/**
 * A relationship kept between objects of two contents, by their content identifiers: its type
 * and its value (a comment).
 */
public class ContentRelationship {
	private ContentIdentifier srcId;
	private ContentIdentifier dstId;
	private int type;
	private String val;

	public ContentRelationship(ContentIdentifier srcId, ContentIdentifier dstId, int type, String val) {
		this.srcId = srcId;
		this.dstId = dstId;
		this.type = type;
		this.val = val;
	}

	public ContentIdentifier getSrcId() {
		return srcId;
	}

	public ContentIdentifier getDstId() {
		return dstId;
	}

	public int getType() {
		return type;
	}

	public String getVal() {
		return val;
	}
}
