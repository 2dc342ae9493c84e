package MITI.server.services.comparison.merge;

import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Deletes the reference a parent object of the destination model has to a child object; both are
 * named by their destination identifiers.
 */
public class DeleteReferenceAction extends ReferenceAction {

	public DeleteReferenceAction(ObjectIdentifier targetParentId, int targetParentType, ObjectIdentifier targetChildId, int targetChildType,
			RelationshipType relationshipType) {
		super(targetParentId, targetParentType, targetChildId, targetChildType, relationshipType);
	}
}
