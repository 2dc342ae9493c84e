package MITI.server.constants;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbType;

/**
 * An entity type of a profile: its profile id and the system type of its objects.
 */
public class EntityConstant {
	private final int id;
	private final int systemType;

	public EntityConstant(int id, int systemType) {
		this.id = id;
		this.systemType = systemType;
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

	/** A new entity type object, to fill (display name) as needed. */
	public EntityType getEntityType() {
		return new EntityType(id, systemType);
	}

	/** A new object of the type with the name. */
	public DbEntity build(String name) {
		return new DbEntity(name, getDbType());
	}
}
