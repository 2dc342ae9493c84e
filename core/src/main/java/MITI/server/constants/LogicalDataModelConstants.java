/*
 * Defines the logical data model profile's entity and attribute types as constants:
 * profile-specific types get their ids from id(), while the name and description go through
 * AttributeConstant.build and keep the metamodel ids 174 and 65. Unlike the data set and physical
 * classes, it offers no lookup from an id back to a stored type.
 */
package MITI.server.constants;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.common.external.AttributeSystemType;

/**
 * The types of the logical data model profile.
 * Entity types are numbered from 101 and attribute types from 201 within the profile; the
 * system attributes (name, description ...) keep their own ids.
 */
public class LogicalDataModelConstants {
	/**
	 * Combines the logical data model profile id with a local id (101 and up for entities, 201 and
	 * up for attributes) into the id stored with each constant.
	 */
	private static int id(int localId) {
		return MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, localId);
	}

	// entities
	public static final EntityConstant MODEL = new EntityConstant(id(101), 9);
	public static final EntityConstant SUBJECT_AREA = new EntityConstant(id(102), 10);
	public static final EntityConstant DIAGRAM = new EntityConstant(id(103), 3);
	public static final EntityConstant ENTITY = new EntityConstant(id(104), 1);
	public static final EntityConstant ATTRIBUTE = new EntityConstant(id(105), 2);
	public static final EntityConstant DOMAIN = new EntityConstant(id(106), 1);
	public static final EntityConstant RELATIONSHIP = new EntityConstant(id(107), 0);
	public static final EntityConstant CANDIDATE_KEY = new EntityConstant(id(108), 0);

	// attributes
	public static final AttributeConstant NAME = AttributeConstant.build(AttributeSystemType.NAME);
	public static final AttributeConstant DESCRIPTION = AttributeConstant.build(AttributeSystemType.DESCRIPTION);
	/**
	 * The role attributes carry system type 0 and no display name, so getDisplayName takes their
	 * names from RepositoryProfiles by id.
	 */
	public static final AttributeConstant SOURCE_ROLE_NAME = new AttributeConstant(id(201), 0);
	public static final AttributeConstant SOURCE_ROLE_CARDINALITY = new AttributeConstant(id(202), 0);
	public static final AttributeConstant DESTINATION_ROLE_NAME = new AttributeConstant(id(203), 0);
	public static final AttributeConstant DESTINATION_ROLE_CARDINALITY = new AttributeConstant(id(204), 0);

	protected LogicalDataModelConstants() {
	}
}
