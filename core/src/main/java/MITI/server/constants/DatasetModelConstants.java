package MITI.server.constants;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.repository.database.DbType;

/**
 * The types of the data set model profile.
 * Entity types are numbered from 101 and attribute types from 201 within the profile; the
 * system attributes (name, description ...) keep their own ids.
 */
public class DatasetModelConstants {
	private static int id(int localId) {
		return MIRProfileId.getId(ProfileIds.META_INTEGRATION__DATASET_MODEL, localId);
	}

	// entities
	public static final EntityConstant MODEL = new EntityConstant(id(101), 9);
	public static final EntityConstant SUBJECT_AREA = new EntityConstant(id(102), 10);
	public static final EntityConstant CONNECTION = new EntityConstant(id(103), 4);
	public static final EntityConstant DATASET = new EntityConstant(id(104), 1);
	public static final EntityConstant ATTRIBUTE = new EntityConstant(id(105), 2);

	// attributes
	public static final AttributeConstant NAME = AttributeConstant.build(AttributeSystemType.NAME);
	public static final AttributeConstant DESCRIPTION = AttributeConstant.build(AttributeSystemType.DESCRIPTION);
	public static final AttributeConstant PHYSICAL_NAME = AttributeConstant.build(AttributeSystemType.PHYSICAL_NAME);
	public static final AttributeConstant POSITION = AttributeConstant.build(AttributeSystemType.POSITION);
	public static final AttributeConstant DATA_TYPE = new AttributeConstant(id(201), 0);
	public static final AttributeConstant LENGTH = new AttributeConstant(id(202), 0);
	public static final AttributeConstant SCALE = new AttributeConstant(id(203), 0);
	public static final AttributeConstant QUERY = new AttributeConstant(id(204), 0);

	protected DatasetModelConstants() {
	}

	private static final EntityConstant[] ENTITIES = { MODEL, SUBJECT_AREA, CONNECTION, DATASET, ATTRIBUTE };
	private static final AttributeConstant[] ATTRIBUTES = { NAME, DESCRIPTION, PHYSICAL_NAME, POSITION, DATA_TYPE, LENGTH, SCALE, QUERY };

	/** The stored type of the entity type of the profile; null for another type. */
	public static DbType getEntityDbType(int entityType) {
		for (EntityConstant e : ENTITIES)
			if (e.getId() == entityType)
				return e.getDbType();
		return null;
	}

	/** The stored type of the attribute type of the profile; null for another type. */
	public static DbType getAttributeDbType(int attributeType) {
		for (AttributeConstant a : ATTRIBUTES)
			if (a.getId() == attributeType)
				return a.getDbType();
		return null;
	}
}
