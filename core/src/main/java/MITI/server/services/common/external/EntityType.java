package MITI.server.services.common.external;

import MITI.sdk.MIRElementType;

/**
 * The type of an entity: an element type, profile entity or group id, and a system type. System
 * type -1 is a group and -2 a relationship group; the positive ones are the kinds of element
 * (1 a group of features, 2 a feature, 10 a folder ...).
 */
public class EntityType implements Comparable<EntityType> {
	private int id;
	private int systemType;
	private String displayName;

	public EntityType() {
	}

	public EntityType(int id, int systemType) {
		this.id = id;
		this.systemType = systemType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSystemType() {
		return systemType;
	}

	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * The name of a system type: the name of the element type that stands for it (the one whose
	 * icon it shows), "" for a system type with none.
	 */
	public static String getSystemDisplayName(int systemType) {
		short elementType;
		switch (systemType) {
		case 1: elementType = 13; break;
		case 2: elementType = 14; break;
		case 3: elementType = 10; break;
		case 4: elementType = 216; break;
		case 5: elementType = 72; break;
		case 6: elementType = 308; break;
		case 7: elementType = 49; break;
		case 8: elementType = 90; break;
		case 9: elementType = 218; break;
		case 10: elementType = 9; break;
		case 11: elementType = 20; break;
		case 13: elementType = 23; break;
		case 14: elementType = 3; break;
		default: return "";
		}
		return MIRElementType.toString(elementType);
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof EntityType) && ((EntityType) o).id == id && ((EntityType) o).systemType == systemType;
	}

	@Override
	public int hashCode() {
		return 31 * systemType + id;
	}

	/**
	 * Types sort by their ids alone (a type of an id stands for all its system types).
	 */
	@Override
	public int compareTo(EntityType o) {
		return Integer.compare(id, o.id);
	}

	@Override
	public String toString() {
		return systemType + ":" + id + (displayName != null ? ":" + displayName : "");
	}
}
