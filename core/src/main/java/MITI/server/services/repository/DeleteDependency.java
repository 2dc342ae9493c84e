package MITI.server.services.repository;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A link that deleting a business entity removes: from its source to the deleted entity, listed
 * under a group or a relationship, of a given system type.
 */
public class DeleteDependency {
	private ObjectIdentifier srcId;
	private ObjectIdentifier dstId;
	private int groupId;
	private int relationshipId;
	private int systemType;

	public DeleteDependency(ObjectIdentifier srcId, ObjectIdentifier dstId, int groupId, int relationshipId, int systemType) {
		this.srcId = srcId;
		this.dstId = dstId;
		this.groupId = groupId;
		this.relationshipId = relationshipId;
		this.systemType = systemType;
	}

	public ObjectIdentifier getSrcId() {
		return srcId;
	}

	public ObjectIdentifier getDstId() {
		return dstId;
	}

	/**
	 * The group the link is listed under, 0 when none.
	 */
	public int getGroupId() {
		return groupId;
	}

	/**
	 * The relationship the link is listed under, 0 when none.
	 */
	public int getRelationshipId() {
		return relationshipId;
	}

	public int getSystemType() {
		return systemType;
	}
}
