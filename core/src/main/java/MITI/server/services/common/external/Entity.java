package MITI.server.services.common.external;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

/**
 * A repository object as the services hand it out: its id, name, entity type and the attributes
 * that were asked for.
 */
public class Entity implements Comparable<Entity> {
	private ObjectIdentifier id;
	private String name;
	private EntityType entityType;
	private ArrayList<Attribute> attributes = new ArrayList<Attribute>();

	public Entity() {
	}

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

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public Attribute[] getAttributes() {
		return attributes.toArray(new Attribute[attributes.size()]);
	}

	/**
	 * Null leaves the entity without attributes.
	 */
	public void setAttributes(Collection<Attribute> attributes) {
		this.attributes = attributes == null ? new ArrayList<Attribute>() : new ArrayList<Attribute>(attributes);
	}

	public void setAttributes(Attribute[] attributes) {
		this.attributes = attributes == null ? new ArrayList<Attribute>() : new ArrayList<Attribute>(Arrays.asList(attributes));
	}

	public void addAttribute(Attribute attribute) {
		attributes.add(attribute);
	}

	/**
	 * The first attribute of the given type, or null. A type with an id matches an attribute of
	 * that id first (of the same system type, or any but a UDP or custom attribute when the type
	 * gives none); then a built-in system type matches on the system type alone.
	 */
	public Attribute getAttribute(AttributeType type) {
		int systemType = type.getSystemType();
		if (type.getId() != 0) {
			for (Attribute attribute : attributes) {
				AttributeType t = attribute.getType();
				if (t != null && t.getId() == type.getId() && (t.getSystemType() == systemType
						|| systemType == 0 && t.getSystemType() != AttributeType.UDP && t.getSystemType() != AttributeType.CUSTOM_ATTRIBUTE))
					return attribute;
			}
		}
		if (systemType != 0 && systemType != AttributeType.UDP && systemType != AttributeType.CUSTOM_ATTRIBUTE) {
			for (Attribute attribute : attributes) {
				AttributeType t = attribute.getType();
				if (t != null && t.getSystemType() == systemType)
					return attribute;
			}
		}
		return null;
	}

	/**
	 * The value of the attribute of the given type, "" when the entity has none.
	 */
	public String getStringValue(AttributeType type) {
		Attribute attribute = getAttribute(type);
		return attribute != null ? attribute.getValue() : "";
	}

	/**
	 * 0 when the entity has no such attribute or its value is not a number.
	 */
	public int getIntValue(AttributeType type) {
		Attribute attribute = getAttribute(type);
		return attribute != null ? attribute.toInt() : 0;
	}

	/**
	 * True only for a value of "true".
	 */
	public boolean getBooleanValue(AttributeType type) {
		Attribute attribute = getAttribute(type);
		return attribute != null && attribute.toBoolean();
	}

	/**
	 * Null when the entity has no such attribute.
	 */
	public Date getDateValue(AttributeType type) {
		Attribute attribute = getAttribute(type);
		return attribute != null ? attribute.toDate() : null;
	}

	/**
	 * Entities sort by their ids; an entity without an id comes first.
	 */
	@Override
	public int compareTo(Entity e) {
		if (id == null || e.id == null)
			return id == null ? (e.id == null ? 0 : -1) : 1;
		return id.compareTo(e.id);
	}

	@Override
	public String toString() {
		return name + " (" + id + ")";
	}
}
