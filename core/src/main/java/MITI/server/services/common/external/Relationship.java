package MITI.server.services.common.external;

/**
 * A link from an entity to the related entity it holds, with the type and position of the link.
 */
public class Relationship {
	private Entity entity;
	private RelationshipType relationshipType;
	private int position;

	public Relationship() {
	}

	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public RelationshipType getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(RelationshipType relationshipType) {
		this.relationshipType = relationshipType;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
