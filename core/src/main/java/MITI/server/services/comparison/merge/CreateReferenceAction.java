package MITI.server.services.comparison.merge;

import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Creates in the destination model the reference that a parent object of the source model has to
 * a child object; both are named by their source identifiers.
 */
public class CreateReferenceAction extends ReferenceAction {

	public CreateReferenceAction(ObjectIdentifier sourceParentId, int sourceParentType, ObjectIdentifier sourceChildId, int sourceChildType,
			RelationshipType relationshipType) {
		super(sourceParentId, sourceParentType, sourceChildId, sourceChildType, relationshipType);
	}
}
