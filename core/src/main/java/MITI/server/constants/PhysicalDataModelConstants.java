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
 * The types of the physical data model profile.
 * Entity types are numbered from 101 and attribute types from 201 within the profile; the
 * system attributes (name, description ...) keep their own ids.
 */
public class PhysicalDataModelConstants {
	private static int id(int localId) {
		return MIRProfileId.getId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL, localId);
	}

	// entities
	public static final EntityConstant DATABASE = new EntityConstant(id(101), 9);
	public static final EntityConstant SCHEMA = new EntityConstant(id(102), 5);
	public static final EntityConstant TABLE = new EntityConstant(id(103), 1);
	public static final EntityConstant COLUMN = new EntityConstant(id(104), 2);
	public static final EntityConstant VIEW = new EntityConstant(id(105), 1);
	public static final EntityConstant VIEW_COLUMN = new EntityConstant(id(106), 2);
	public static final EntityConstant DOMAIN = new EntityConstant(id(107), 1);
	public static final EntityConstant SUBJECT_AREA = new EntityConstant(id(108), 10);
	public static final EntityConstant DIAGRAM = new EntityConstant(id(109), 3);
	public static final EntityConstant RELATIONSHIP = new EntityConstant(id(110), 0);
	public static final EntityConstant PRIMARY_KEY = new EntityConstant(id(111), 0);
	public static final EntityConstant CANDIDATE_KEY = new EntityConstant(id(112), 0);
	public static final EntityConstant PRIMARY_KEY_COLUMN = new EntityConstant(id(113), 2);
	public static final EntityConstant SYNONYM = new EntityConstant(id(114), 7);
	public static final EntityConstant PUBLIC_SYNONYM = new EntityConstant(id(115), 7);
	public static final EntityConstant INDEX = new EntityConstant(id(116), 0);
	public static final EntityConstant INDEX_MEMBER = new EntityConstant(id(117), 0);
	public static final EntityConstant SEQUENCE = new EntityConstant(id(118), 0);
	public static final EntityConstant FUNCTION = new EntityConstant(id(119), 0);
	public static final EntityConstant PARAMETER = new EntityConstant(id(120), 2);
	public static final EntityConstant PARAMETER_ATTRIBUTE = new EntityConstant(id(121), 2);
	public static final EntityConstant RESULT_ATTRIBUTE = new EntityConstant(id(122), 2);
	public static final EntityConstant STORED_PROCEDURE = new EntityConstant(id(123), 0);
	public static final EntityConstant TRIGGER = new EntityConstant(id(124), 0);
	public static final EntityConstant PACKAGE = new EntityConstant(id(125), 10);
	public static final EntityConstant EXTERNAL_DATABASE = new EntityConstant(id(126), 0);
	public static final EntityConstant EXTERNAL_SCHEMA = new EntityConstant(id(127), 5);
	public static final EntityConstant CONDITION = new EntityConstant(id(128), 0);

	// attributes
	public static final AttributeConstant NAME = AttributeConstant.build(AttributeSystemType.NAME);
	public static final AttributeConstant DESCRIPTION = AttributeConstant.build(AttributeSystemType.DESCRIPTION);
	public static final AttributeConstant PHYSICAL_NAME = AttributeConstant.build(AttributeSystemType.PHYSICAL_NAME);
	public static final AttributeConstant POSITION = AttributeConstant.build(AttributeSystemType.POSITION);
	public static final AttributeConstant OPERATION = AttributeConstant.build(AttributeSystemType.OPERATION);
	public static final AttributeConstant STORE_TYPE = AttributeConstant.build(AttributeSystemType.STORE_TYPE);
	public static final AttributeConstant TYPE_NAME = AttributeConstant.build(AttributeSystemType.TYPE_NAME);
	public static final AttributeConstant TYPE_LENGTH = AttributeConstant.build(AttributeSystemType.TYPE_LENGTH);
	public static final AttributeConstant TYPE_SCALE = AttributeConstant.build(AttributeSystemType.TYPE_SCALE);
	public static final AttributeConstant CARDINALITY = new AttributeConstant(id(201), 0);
	public static final AttributeConstant CLUSTERED = new AttributeConstant(id(202), 0);
	public static final AttributeConstant CODE = new AttributeConstant(id(203), 0);
	public static final AttributeConstant COLUMN_MAP = new AttributeConstant(id(204), AttributeSystemType.OPERATION.getSystemType());
	public static final AttributeConstant COMMENT = new AttributeConstant(id(205), 0);
	public static final AttributeConstant CONNECTION = new AttributeConstant(id(206), 0);
	public static final AttributeConstant CONSTRAINT = new AttributeConstant(id(207), 0);
	public static final AttributeConstant CYCLE = new AttributeConstant(id(208), 0);
	public static final AttributeConstant DATA_TYPE = new AttributeConstant(id(209), 0);
	public static final AttributeConstant DEFAULT_VALUE = new AttributeConstant(id(210), 0);
	public static final AttributeConstant DESTINATION_ROLE_CARDINALITY = new AttributeConstant(id(211), 0);
	public static final AttributeConstant DESTINATION_ROLE_NAME = new AttributeConstant(id(212), 0);
	public static final AttributeConstant EXPRESSION = new AttributeConstant(id(213), 0);
	public static final AttributeConstant FIRE_ON_DELETE = new AttributeConstant(id(214), 0);
	public static final AttributeConstant FIRE_ON_INSERT = new AttributeConstant(id(215), 0);
	public static final AttributeConstant FIRE_ON_UPDATE = new AttributeConstant(id(216), 0);
	public static final AttributeConstant IDENTITY = new AttributeConstant(id(217), 0);
	public static final AttributeConstant INCREMENT_VALUE = new AttributeConstant(id(218), 0);
	public static final AttributeConstant KIND = new AttributeConstant(id(219), 0);
	public static final AttributeConstant LENGTH = new AttributeConstant(id(220), 0);
	public static final AttributeConstant MAXIMUM_VALUE = new AttributeConstant(id(221), 0);
	public static final AttributeConstant MEMBERSHIP = new AttributeConstant(id(222), 0);
	public static final AttributeConstant MINIMUM_VALUE = new AttributeConstant(id(223), 0);
	public static final AttributeConstant NULLABLE = new AttributeConstant(id(224), 0);
	public static final AttributeConstant ON_DELETE_RULE = new AttributeConstant(id(225), 0);
	public static final AttributeConstant ON_UPDATE_RULE = new AttributeConstant(id(226), 0);
	public static final AttributeConstant SCALE = new AttributeConstant(id(227), 0);
	public static final AttributeConstant SORT_ORDER = new AttributeConstant(id(228), 0);
	public static final AttributeConstant SOURCE_ROLE_CARDINALITY = new AttributeConstant(id(229), 0);
	public static final AttributeConstant SOURCE_ROLE_NAME = new AttributeConstant(id(230), 0);
	public static final AttributeConstant START_VALUE = new AttributeConstant(id(231), 0);
	public static final AttributeConstant SYSTEM_MAJOR_VERSION = new AttributeConstant(id(232), 0);
	public static final AttributeConstant SYSTEM_MINOR_VERSION = new AttributeConstant(id(233), 0);
	public static final AttributeConstant SYSTEM_RELEASE_VERSION = new AttributeConstant(id(234), 0);
	public static final AttributeConstant SYSTEM_TYPE = new AttributeConstant(id(235), AttributeSystemType.DATA_STORE_TYPE.getSystemType());
	public static final AttributeConstant TRIGGER_TYPE = new AttributeConstant(id(236), 0);
	public static final AttributeConstant UNIQUE = new AttributeConstant(id(237), 0);
	public static final AttributeConstant VIEW_STATEMENT = new AttributeConstant(id(238), 0);

	protected PhysicalDataModelConstants() {
	}

	/** The stored type of the entity type of the profile; null for another type. */
	public static DbType getEntityDbType(int entityType) {
		for (Object c : constants())
			if (c instanceof EntityConstant && ((EntityConstant) c).getId() == entityType)
				return ((EntityConstant) c).getDbType();
		return null;
	}

	/** The stored type of the attribute type of the profile; null for another type. */
	public static DbType getAttributeDbType(int attributeType) {
		for (Object c : constants())
			if (c instanceof AttributeConstant && ((AttributeConstant) c).getId() == attributeType)
				return ((AttributeConstant) c).getDbType();
		return null;
	}

	private static List<Object> constants;

	/** The entity and attribute constants declared above. */
	private static synchronized List<Object> constants() {
		if (constants == null) {
			List<Object> list = new ArrayList<Object>();
			for (Field f : PhysicalDataModelConstants.class.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && Modifier.isPublic(f.getModifiers())
						&& (f.getType() == EntityConstant.class || f.getType() == AttributeConstant.class)) {
					try {
						list.add(f.get(null));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			constants = list;
		}
		return constants;
	}
}
