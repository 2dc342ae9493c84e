package MITI.server.services.repository.impl.database.profiler;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A link from an object of a model as the repository keeps it (a row of relationship): the object
 * it leads to, its system type (1 from an owner to what it owns, 0 a reference, 2 to the root of
 * another model), its group, its technical and business types (none for a link that is not of
 * the technical or business view) and its position.
 */
public class DbProfileLink {
	private final ObjectIdentifier dstId;
	private final int systemType;
	private final int groupId;
	private final Integer linkId;
	private final Integer businessId;
	private final int position;

	public DbProfileLink(ObjectIdentifier dstId, int systemType, int groupId, Integer linkId, Integer businessId, int position) {
		this.dstId = dstId;
		this.systemType = systemType;
		this.groupId = groupId;
		this.linkId = linkId;
		this.businessId = businessId;
		this.position = position;
	}

	public ObjectIdentifier getDstId() {
		return dstId;
	}

	public int getSystemType() {
		return systemType;
	}

	public int getGroupId() {
		return groupId;
	}

	public Integer getLinkId() {
		return linkId;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public int getPosition() {
		return position;
	}
}
