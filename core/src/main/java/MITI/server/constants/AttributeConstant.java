package MITI.server.constants;

import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbType;

/**
 * An attribute type of a profile: its profile id and its system type (the system attribute it
 * is, such as the name, else 0).
 */
public class AttributeConstant {
	private final int id;
	private final int systemType;

	public AttributeConstant(int id, int systemType) {
		this.id = id;
		this.systemType = systemType;
	}

	/** The constant of a system attribute (name, description, operation ...). */
	public static AttributeConstant build(AttributeSystemType type) {
		return new AttributeConstant(type.getId(), type.getId());
	}

	public int getId() {
		return id;
	}

	public int getSystemType() {
		return systemType;
	}

	public DbType getDbType() {
		return new DbType(id, systemType);
	}

	public AttributeType getAttributeType() {
		return new AttributeType(id, systemType);
	}

	/** The value (as text; null stays null) of the attribute at the position. */
	public DbAttribute build(Object value, int position) {
		return new DbAttribute(getDbType(), position, value == null ? null : String.valueOf(value));
	}
}
