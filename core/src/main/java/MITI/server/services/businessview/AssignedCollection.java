package MITI.server.services.businessview;

/**
 * A collection an object belongs to, as the object's properties show it (kept as JSON). An id of
 * 0 or less names a collection still to be made, by its name.
 */
public class AssignedCollection {
	private int id;
	private String name;

	public AssignedCollection() {
	}

	public AssignedCollection(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
