package MITI.server.services.repositoryview;

/**
 * A relationship of an object as the repository view shows it: the related object, the role
 * name and type of the relationship, and whether it is an aggregation (else a reference).
 */
public class DisplayRelationship {
	private final DisplayEntity obj;
	private final String roleName;
	private final int relationshipType;
	private final boolean aggregation;

	public DisplayRelationship(DisplayEntity obj, String roleName, int relationshipType, boolean aggregation) {
		this.obj = obj;
		this.roleName = roleName;
		this.relationshipType = relationshipType;
		this.aggregation = aggregation;
	}

	public DisplayEntity getObj() {
		return obj;
	}

	public String getRoleName() {
		return roleName;
	}

	public int getRelationshipType() {
		return relationshipType;
	}

	public boolean isAggregation() {
		return aggregation;
	}
}
