package MITI.server.services.log;

/**
 * The number of repository objects of an element type, with the counts of the element types
 * below it.
 */
public class RepositoryObjectRecord {
	private short elementType;
	private long count;
	private RepositoryObjectRecord[] children;

	public RepositoryObjectRecord() {
	}

	public short getElementType() {
		return elementType;
	}

	public void setElementType(short elementType) {
		this.elementType = elementType;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public RepositoryObjectRecord[] getChildren() {
		return children;
	}

	public void setChildren(RepositoryObjectRecord[] children) {
		this.children = children;
	}
}
