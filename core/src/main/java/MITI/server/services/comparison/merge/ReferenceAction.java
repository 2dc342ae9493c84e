/*
 * Records a merge reference from a parent entity to a child entity with the relationship type that
 * links them. MergeAction holds the parent as the action's object, and this class keeps the child
 * and the type. The class is abstract, so each concrete reference action is a subclass.
 */
package MITI.server.services.comparison.merge;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.ObjectIdentifier;

/** A reference from a parent object to a child object, of a relationship type. */
public abstract class ReferenceAction extends MergeAction {
	private final Entity child;
	private final RelationshipType relationshipType;

	protected ReferenceAction(ObjectIdentifier parentId, int parentType, ObjectIdentifier childId, int childType, RelationshipType relationshipType) {
		// The parent goes to the superclass, so getObject and getParentObject return the same
		// entity.
		super(entity(parentId, parentType));
		this.child = entity(childId, childType);
		this.relationshipType = relationshipType;
	}

	public Entity getParentObject() {
		return getObject();
	}

	public Entity getChildObject() {
		return child;
	}

	public RelationshipType getRelationshipType() {
		return relationshipType;
	}
}
