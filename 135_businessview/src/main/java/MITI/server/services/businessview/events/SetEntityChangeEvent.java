/*
 * Records that one attribute of an entity received a new value. The attribute is identified by its
 * type together with its system type, and the value is kept as a string.
 */
package MITI.server.services.businessview.events;

import MITI.server.services.businessview.EntityAttributeChange;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Entity change event indication that a field on this entity has changed.
 * 
 */
public class SetEntityChangeEvent extends EntityChangeEvent {
	private int attributeType;
	private int attributeSystemType;
	private String value;

	public SetEntityChangeEvent(ObjectIdentifier owner, int attributeType,
			int attributeSystemType, String value) {
		super(owner);
		this.attributeType = attributeType;
		this.attributeSystemType = attributeSystemType;
		this.value = value;
	}

	/**
	 * Takes the entity id, attribute type, system type and value from an attribute change record,
	 * so it ends in the same state as the explicit constructor given those values.
	 */
	public SetEntityChangeEvent(EntityAttributeChange e) {
		super(e.getEntityId());
		attributeType = e.getAttributeType();
		attributeSystemType = e.getAttributeSystemType();
		value = e.getValue();
	}

	public int getAttributeType() {
		return attributeType;
	}

	public int getAttributeSystemType() {
		return attributeSystemType;
	}

	public String getValue() {
		return value;
	}

	@Override
	public EntityChangeEventType getEventType() {
		return EntityChangeEventType.SET;
	}
}
