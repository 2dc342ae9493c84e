package MITI.server.services.repository.impl.database.profiler;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object of a model as the repository keeps it (a row of entity): its id in the stored model,
 * its system type, its technical (entity) type and business type (none for an object that is no
 * business entity), and its name.
 */
public class DbProfileObject {
	private final ObjectIdentifier id;
	private final Integer systemType;
	private final int entityId;
	private final Integer businessId;
	private final String name;
	private boolean hashed;

	public DbProfileObject(ObjectIdentifier id, Integer systemType, int entityId, Integer businessId, String name) {
		this.id = id;
		this.systemType = systemType;
		this.entityId = entityId;
		this.businessId = businessId;
		this.name = name;
	}

	public DbProfileObject(DbProfileObject object) {
		this(object.id, object.systemType, object.entityId, object.businessId, object.name);
		this.hashed = object.hashed;
	}

	public ObjectIdentifier getId() {
		return id;
	}

	public Integer getSystemType() {
		return systemType;
	}

	public int getEntityId() {
		return entityId;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public String getName() {
		return name;
	}

	/**
	 * Whether the object can be kept: it has an id in a model and a type.
	 */
	public boolean isValid() {
		return id != null && id.getObjectId() > 0 && (entityId != 0 || businessId != null);
	}

	public boolean isHashed() {
		return hashed;
	}

	public void setHashed(boolean hashed) {
		this.hashed = hashed;
	}
}
