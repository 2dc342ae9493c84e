package MITI.server.services.comparison.merge;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/** Deletes an object of the destination model. */
public class DeleteObjectAction extends MergeAction {

	public DeleteObjectAction(ObjectIdentifier targetId, int targetType) {
		super(entity(targetId, targetType));
	}

	/** The object of the destination model to delete. */
	public Entity getTargetObject() {
		return getObject();
	}
}
