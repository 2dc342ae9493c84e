package MITI.bridges.ModelBackup;

/**
 * Link read from an LL element: from its src to its dst entity, of a link type, stored on the
 * entity it belongs to (its object).
 */
public class LineageLink {
	private int src;
	private int dst;
	private int linkType;
	private int object;

	public int getSrc() {
		return src;
	}

	public void setSrc(int src) {
		this.src = src;
	}

	public int getDst() {
		return dst;
	}

	public void setDst(int dst) {
		this.dst = dst;
	}

	public int getLinkType() {
		return linkType;
	}

	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}

	public int getObject() {
		return object;
	}

	public void setObject(int object) {
		this.object = object;
	}
}
