/*
 * Base for configuration items, holding an object id and an int type code. Equality and hash use
 * only the id, so two items with the same id but different types are equal.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.mir.ObjectIdentifier;

public abstract class ConfigObject {
	public static int INVALID_OBJECT = -1;
	private ObjectIdentifier objId = null;
	private int type;
	
	public ConfigObject(ObjectIdentifier objId, int type) {
		this.objId = objId;
		this.type = type;
	}

	public ObjectIdentifier getObjId() {
		return objId;
	}

	public int getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return objId.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ConfigObject)
			return objId.equals(((ConfigObject) obj).objId);

		return false;
	}
	
	/**
	 * False only for type INVALID_OBJECT, which InvalidObject passes in.
	 */
	public boolean isValid() {
		return type != INVALID_OBJECT;
	}
}
