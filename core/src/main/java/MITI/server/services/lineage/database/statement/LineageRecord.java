package MITI.server.services.lineage.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A row of a lineage query: an object (id, name, system and entity type, lineage flags) and a
 * link of a type from a source to a destination (none for an object row).
 */
public class LineageRecord {
	private ObjectIdentifier id;
	private String name;
	private short systemType;
	private int entityType;
	private int nodeFlags;
	private int linkType;
	private ObjectIdentifier srcId;
	private ObjectIdentifier dstId;

	public ObjectIdentifier getId() {
		return id;
	}

	public void setId(ObjectIdentifier id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public short getSystemType() {
		return systemType;
	}

	public void setSystemType(short systemType) {
		this.systemType = systemType;
	}

	public int getEntityType() {
		return entityType;
	}

	public void setEntityType(int entityType) {
		this.entityType = entityType;
	}

	public int getNodeFlags() {
		return nodeFlags;
	}

	public void setNodeFlags(int nodeFlags) {
		this.nodeFlags = nodeFlags;
	}

	public int getLinkType() {
		return linkType;
	}

	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}

	public ObjectIdentifier getSrcId() {
		return srcId;
	}

	public void setSrcId(ObjectIdentifier srcId) {
		this.srcId = srcId;
	}

	public ObjectIdentifier getDstId() {
		return dstId;
	}

	public void setDstId(ObjectIdentifier dstId) {
		this.dstId = dstId;
	}
}
