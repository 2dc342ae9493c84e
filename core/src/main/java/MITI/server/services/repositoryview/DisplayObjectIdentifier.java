package MITI.server.services.repositoryview;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;

/**
 * The identifier of an object as the repository view shows it: the object and, for an object
 * shown inside a group of its parent, that group (0 for none).
 */
public class DisplayObjectIdentifier extends ObjectIdentifier {
	private static final long serialVersionUID = 1L;

	private int groupId;

	public DisplayObjectIdentifier(ObjectIdentifier id) {
		super(id);
		if (id instanceof DisplayObjectIdentifier)
			groupId = ((DisplayObjectIdentifier) id).groupId;
	}

	/** The identifier of the entity, in no group. */
	public DisplayObjectIdentifier(Entity entity) {
		super(entity.getId());
	}

	public DisplayObjectIdentifier(ObjectIdentifier id, int groupId) {
		super(id);
		this.groupId = groupId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	/** Whether the object is an object of the repository itself (folders, contents, versions). */
	public boolean isRepositoryObject() {
		return getModelId() == Repository.ROOT.getModelId();
	}
}
