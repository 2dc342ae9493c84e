/*
 * Base for tags identified by an id and a numeric type, where each subclass supplies the tag's
 * text.
 */
package MITI.server.services.common.tag;

public abstract class Tag implements Comparable<Tag> {

	private int id;
	private int type;

	protected Tag(int id, int type) {
		this.id = id;
		this.type = type;
	}

	protected Tag(int id, Tag tag) {
		this.id = id;
		this.type = tag.type;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public abstract String getText();

	public boolean equals(Object o) {
		if (o instanceof Tag) {
			Tag t = (Tag) o;
			return id == t.id && type == t.type;
		}
		return false;
	}

	public int hashCode() {
		return id;
	}

	@Override
	public int compareTo(Tag t) {
		// Sorts by type, then by id, both descending: a tag of type 5 comes before one of type 3.
		int result = t.type - type;
		if (result == 0)
			result = t.id - id;
		return result;
	}

}
