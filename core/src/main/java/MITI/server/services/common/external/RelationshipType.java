package MITI.server.services.common.external;

/**
 * The type of a relationship: an association or profile relationship id and a system type.
 */
public class RelationshipType {
	private int id;
	private int systemType;
	private String displayName;

	public RelationshipType() {
	}

	public RelationshipType(int id, int systemType) {
		this.id = id;
		this.systemType = systemType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSystemType() {
		return systemType;
	}

	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
