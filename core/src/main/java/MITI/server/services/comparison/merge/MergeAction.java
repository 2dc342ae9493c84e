package MITI.server.services.comparison.merge;

import MITI.server.services.common.external.Entity;

/**
 * A change that a merge makes to the destination model, for an object of the compare.
 */
public abstract class MergeAction {
	private final Entity object;

	protected MergeAction(Entity object) {
		this.object = object;
	}

	/** The object the action is about. */
	public Entity getObject() {
		return object;
	}
}
