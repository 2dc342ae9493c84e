package MITI.server.services.connection.internal;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object of the data packaging of a model (its tree of schemas, tables and columns): its
 * identifier, system type, the type of the link to its parent and the lineage flags of that link,
 * its name, physical name and native id, position and length, and whether it is generated (null
 * when unknown), the default object of its parent and referenced by another object.
 */
public class DataPackagingNode {
	private ObjectIdentifier objectId;
	private short type;
	private int linkType;
	private int flags;
	private String name;
	private String physicalName;
	private String nativeId;
	private int position = -1;
	private int length;
	private Boolean generated;
	private boolean isDefault;
	private boolean referenced;

	public ObjectIdentifier getObjectId() {
		return objectId;
	}

	public void setObjectId(ObjectIdentifier objectId) {
		this.objectId = objectId;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public int getLinkType() {
		return linkType;
	}

	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhysicalName() {
		return physicalName;
	}

	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}

	public String getNativeId() {
		return nativeId;
	}

	public void setNativedId(String nativeId) {
		this.nativeId = nativeId;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public Boolean isGenerated() {
		return generated;
	}

	public void setGenerated(Boolean generated) {
		this.generated = generated;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public boolean isReferenced() {
		return referenced;
	}

	public void setReferenced(boolean referenced) {
		this.referenced = referenced;
	}
}
