/*
 * Holds a flat, mutable summary of one entity: its identifier, name, numeric type, system type and
 * display label, each with a getter and setter.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

public class AssignedEntity {
	private String name;

	private ObjectIdentifier entityId;
	
	private int type;
	
	private int systemType;
	
	private String displayType;
	
	
	/**
	 * Leaves systemType at 0 and displayType null; only the Entity constructor fills every field.
	 */
	public AssignedEntity(ObjectIdentifier entityId, String name, int type) {
		this.entityId = entityId;
		this.name = name; 
		this.type = type;
	}
	
	/**
	 * Type also stays at the int default 0 here.
	 */
	public AssignedEntity(ObjectIdentifier entityId, String name) {
		this.entityId = entityId;
		this.name = name; 
	}
	
	/**
	 * Copies the id and name, then reads the type id, system type and display name from
	 * e.getEntityType(); e and its entity type must be non-null or a NullPointerException is
	 * thrown.
	 */
	public AssignedEntity(Entity e) {
		entityId = e.getId();
		name = e.getName();
		systemType = e.getEntityType().getSystemType();
		type = e.getEntityType().getId();
		displayType = e.getEntityType().getDisplayName();
	}
	
	/**
	 * Leaves every field at its default, null or 0, for filling through setters.
	 */
	public AssignedEntity() {
	}

	
	public String getName() {
		return name;
	}

	
	public void setName(String name) {
		this.name = name;
	}

	
	public ObjectIdentifier getEntityId() {
		return entityId;
	}

	
	public void setEntityId(ObjectIdentifier entityId) {
		this.entityId = entityId;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public String getDisplayType() {
		return displayType;
	}

	
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	
	public int getSystemType() {
		return systemType;
	}

	
	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}
	
}
