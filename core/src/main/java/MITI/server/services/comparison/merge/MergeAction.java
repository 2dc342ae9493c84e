package MITI.server.services.comparison.merge;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A change that a merge makes to the destination model, for an object of the compare: an object
 * created or deleted, its properties set, or a reference from a parent object to a child object
 * created or deleted. The objects are named by their identifier and entity type.
 */
public abstract class MergeAction {
	private final Entity object;

	protected MergeAction(Entity object) {
		this.object = object;
	}

	/** An entity of the given identifier and entity type. */
	protected static Entity entity(ObjectIdentifier id, int type) {
		Entity entity = new Entity();
		entity.setId(id);
		entity.setEntityType(new EntityType(type, 0));
		return entity;
	}

	/**
	 * The object the action is about: the object created, deleted or set (its source object when
	 * it has one), or the parent of a reference.
	 */
	public Entity getObject() {
		return object;
	}
}
