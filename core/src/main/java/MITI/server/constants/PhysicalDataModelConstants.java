/*
 * Defines the physical data model profile's entity and attribute types as constants, and resolves
 * an entity or attribute id to its stored type. Most attribute constants pair an id from id() with
 * a system type or with 0, while four go through AttributeConstant.build and end up with id 0.
 * Both lookups scan a list that constants() builds once by reflection over this class's public
 * static constant fields. A constant added as such a field is therefore found with no further
 * registration, but one declared in a subclass is not.
 */
package MITI.server.constants;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.repository.database.DbType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The types of the physical data model profile, by the ids within the profile that the first
 * commit's code reads (its physical data model import bridge, search types and upgrade scripts);
 * the other entity types are numbered from 101 and attribute types from 201.
 */
public class PhysicalDataModelConstants {
	/**
	 * Entity and attribute local ids form separate series: 4 is both CONDITION and COMMENT, and 19
	 * both PRIMARY_KEY and STORE_TYPE, so the lookups must tell the two kinds apart.
	 */
	private static int id(int localId) {
		return MIRProfileId.getId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, localId);
	}

	// entities
	public static final EntityConstant DATABASE = new EntityConstant(id(8), 9);
	public static final EntityConstant SCHEMA = new EntityConstant(id(21), 5);
	/**
	 * TABLE, VIEW and DOMAIN share system type 1, and the column-like entries share 2, so the
	 * system type alone does not tell these entities apart; only the id does.
	 */
	public static final EntityConstant TABLE = new EntityConstant(id(26), 1);
	public static final EntityConstant COLUMN = new EntityConstant(id(3), 2);
	public static final EntityConstant VIEW = new EntityConstant(id(29), 1);
	public static final EntityConstant VIEW_COLUMN = new EntityConstant(id(30), 2);
	public static final EntityConstant DOMAIN = new EntityConstant(id(39), 1);
	public static final EntityConstant SUBJECT_AREA = new EntityConstant(id(24), 10);
	public static final EntityConstant DIAGRAM = new EntityConstant(id(9), 3);
	public static final EntityConstant RELATIONSHIP = new EntityConstant(id(16), 0);
	public static final EntityConstant PRIMARY_KEY = new EntityConstant(id(19), 0);
	public static final EntityConstant CANDIDATE_KEY = new EntityConstant(id(112), 0);
	public static final EntityConstant PRIMARY_KEY_COLUMN = new EntityConstant(id(113), 2);
	public static final EntityConstant SYNONYM = new EntityConstant(id(25), 7);
	public static final EntityConstant PUBLIC_SYNONYM = new EntityConstant(id(38), 7);
	public static final EntityConstant INDEX = new EntityConstant(id(14), 0);
	public static final EntityConstant INDEX_MEMBER = new EntityConstant(id(15), 0);
	public static final EntityConstant SEQUENCE = new EntityConstant(id(22), 0);
	public static final EntityConstant FUNCTION = new EntityConstant(id(34), 0);
	public static final EntityConstant PARAMETER = new EntityConstant(id(18), 2);
	public static final EntityConstant PARAMETER_ATTRIBUTE = new EntityConstant(id(121), 2);
	public static final EntityConstant RESULT_ATTRIBUTE = new EntityConstant(id(122), 2);
	public static final EntityConstant STORED_PROCEDURE = new EntityConstant(id(23), 0);
	public static final EntityConstant TRIGGER = new EntityConstant(id(27), 0);
	public static final EntityConstant PACKAGE = new EntityConstant(id(17), 10);
	public static final EntityConstant EXTERNAL_DATABASE = new EntityConstant(id(126), 0);
	public static final EntityConstant EXTERNAL_SCHEMA = new EntityConstant(id(127), 5);
	public static final EntityConstant CONDITION = new EntityConstant(id(4), 0);

	// attributes
	public static final AttributeConstant NAME = new AttributeConstant(id(1), AttributeSystemType.NAME.getSystemType());
	public static final AttributeConstant DESCRIPTION = new AttributeConstant(id(2), AttributeSystemType.DESCRIPTION.getSystemType());
	public static final AttributeConstant PHYSICAL_NAME = new AttributeConstant(id(35), AttributeSystemType.PHYSICAL_NAME.getSystemType());
	public static final AttributeConstant POSITION = new AttributeConstant(id(6), AttributeSystemType.POSITION.getSystemType());
	/**
	 * AttributeConstant.build gives an id only to the name, description, physical name and
	 * position system types. OPERATION and the three type attributes below therefore get id 0,
	 * their stored type is their system type alone, and getDisplayName names them from that system
	 * attribute when one is found.
	 */
	public static final AttributeConstant OPERATION = AttributeConstant.build(AttributeSystemType.OPERATION);
	public static final AttributeConstant STORE_TYPE = new AttributeConstant(id(19), AttributeSystemType.STORE_TYPE.getSystemType());
	public static final AttributeConstant TYPE_NAME = AttributeConstant.build(AttributeSystemType.TYPE_NAME);
	public static final AttributeConstant TYPE_LENGTH = AttributeConstant.build(AttributeSystemType.TYPE_LENGTH);
	public static final AttributeConstant TYPE_SCALE = AttributeConstant.build(AttributeSystemType.TYPE_SCALE);
	public static final AttributeConstant CARDINALITY = new AttributeConstant(id(201), 0);
	public static final AttributeConstant CLUSTERED = new AttributeConstant(id(202), 0);
	public static final AttributeConstant CODE = new AttributeConstant(id(203), 0);
	/**
	 * This profile attribute also takes the OPERATION system type: getAttributeDbType(id(204))
	 * returns DbType(id(204), that system type), while OPERATION itself has id 0.
	 */
	public static final AttributeConstant COLUMN_MAP = new AttributeConstant(id(204), AttributeSystemType.OPERATION.getSystemType());
	public static final AttributeConstant COMMENT = new AttributeConstant(id(4), 0);
	public static final AttributeConstant CONNECTION = new AttributeConstant(id(206), 0);
	public static final AttributeConstant CONSTRAINT = new AttributeConstant(id(207), 0);
	public static final AttributeConstant CYCLE = new AttributeConstant(id(208), 0);
	public static final AttributeConstant DATA_TYPE = new AttributeConstant(id(7), 0);
	public static final AttributeConstant DEFAULT_VALUE = new AttributeConstant(id(210), 0);
	public static final AttributeConstant DESTINATION_ROLE_CARDINALITY = new AttributeConstant(id(33), 0);
	public static final AttributeConstant DESTINATION_ROLE_NAME = new AttributeConstant(id(32), 0);
	public static final AttributeConstant EXPRESSION = new AttributeConstant(id(213), 0);
	public static final AttributeConstant FIRE_ON_DELETE = new AttributeConstant(id(214), 0);
	public static final AttributeConstant FIRE_ON_INSERT = new AttributeConstant(id(215), 0);
	public static final AttributeConstant FIRE_ON_UPDATE = new AttributeConstant(id(216), 0);
	public static final AttributeConstant IDENTITY = new AttributeConstant(id(217), 0);
	public static final AttributeConstant INCREMENT_VALUE = new AttributeConstant(id(218), 0);
	public static final AttributeConstant KIND = new AttributeConstant(id(34), 0);
	public static final AttributeConstant LENGTH = new AttributeConstant(id(8), 0);
	public static final AttributeConstant MAXIMUM_VALUE = new AttributeConstant(id(221), 0);
	public static final AttributeConstant MEMBERSHIP = new AttributeConstant(id(222), 0);
	public static final AttributeConstant MINIMUM_VALUE = new AttributeConstant(id(223), 0);
	public static final AttributeConstant NULLABLE = new AttributeConstant(id(224), 0);
	public static final AttributeConstant ON_DELETE_RULE = new AttributeConstant(id(225), 0);
	public static final AttributeConstant ON_UPDATE_RULE = new AttributeConstant(id(226), 0);
	public static final AttributeConstant SCALE = new AttributeConstant(id(9), 0);
	public static final AttributeConstant SORT_ORDER = new AttributeConstant(id(29), 0);
	public static final AttributeConstant SOURCE_ROLE_CARDINALITY = new AttributeConstant(id(31), 0);
	public static final AttributeConstant SOURCE_ROLE_NAME = new AttributeConstant(id(30), 0);
	public static final AttributeConstant START_VALUE = new AttributeConstant(id(231), 0);
	public static final AttributeConstant SYSTEM_MAJOR_VERSION = new AttributeConstant(id(15), 0);
	public static final AttributeConstant SYSTEM_MINOR_VERSION = new AttributeConstant(id(16), 0);
	public static final AttributeConstant SYSTEM_RELEASE_VERSION = new AttributeConstant(id(17), 0);
	/**
	 * Same pattern for the data store type: the profile id and the system type are stored
	 * together.
	 */
	public static final AttributeConstant SYSTEM_TYPE = new AttributeConstant(id(18), AttributeSystemType.DATA_STORE_TYPE.getSystemType());
	public static final AttributeConstant TRIGGER_TYPE = new AttributeConstant(id(43), 0);
	public static final AttributeConstant UNIQUE = new AttributeConstant(id(237), 0);
	public static final AttributeConstant VIEW_STATEMENT = new AttributeConstant(id(238), 0);

	protected PhysicalDataModelConstants() {
	}

	/** The stored type of the entity type of the profile; null for another type. */
	public static DbType getEntityDbType(int entityType) {
		// Returns on the first entity constant with the given id; the entity local ids all differ,
		// so the order in which constants() lists them does not change the result.
		for (Object c : constants())
			if (c instanceof EntityConstant && ((EntityConstant) c).getId() == entityType)
				return ((EntityConstant) c).getDbType();
		return null;
	}

	/** The stored type of the attribute type of the profile; null for another type. */
	public static DbType getAttributeDbType(int attributeType) {
		// An attributeType of 0 matches each of the four id-0 constants. The one returned is
		// whichever getDeclaredFields lists first, an order the reflection API does not specify,
		// and the four store different system types.
		for (Object c : constants())
			if (c instanceof AttributeConstant && ((AttributeConstant) c).getId() == attributeType)
				return ((AttributeConstant) c).getDbType();
		return null;
	}

	/**
	 * Filled once by constants() and read only inside that synchronized method.
	 */
	private static List<Object> constants;

	/** The entity and attribute constants declared above. */
	private static synchronized List<Object> constants() {
		// Built on the first lookup, which only runs after class initialization has set every
		// constant field, so f.get never meets a field still unset.
		if (constants == null) {
			List<Object> list = new ArrayList<Object>();
			// getDeclaredFields gives only this class's own fields, and the exact type test leaves
			// out the List field constants as well as any field typed as a subclass of the
			// constant classes.
			for (Field f : PhysicalDataModelConstants.class.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && Modifier.isPublic(f.getModifiers())
						&& (f.getType() == EntityConstant.class || f.getType() == AttributeConstant.class)) {
					try {
						// Static fields are read with a null receiver.
						list.add(f.get(null));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			// Assigned only after the loop completes, so an exception there leaves the field null
			// and the next call rebuilds the list.
			constants = list;
		}
		return constants;
	}
}
