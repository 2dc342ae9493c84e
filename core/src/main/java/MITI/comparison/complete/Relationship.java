package MITI.comparison.complete;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.RelationshipType;

/**
 * A relationship of an object that a compare gives with a merge action: the related object and
 * the type of the relationship.
 */
public class Relationship extends MITI.server.services.common.external.Relationship {

	public Relationship() {
	}

	public Relationship(Entity entity, RelationshipType relationshipType) {
		setEntity(entity);
		setRelationshipType(relationshipType);
	}
}
