/*
 * Constant type codes for the configuration profile. Every entity and attribute DbType and every
 * int id here comes from MIRProfileId.getId with ProfileIds.META_INTEGRATION__CONFIGURATION and a
 * small index. The three relationship-kind DbTypes and the relationships that wrap them are built
 * directly instead.
 */
package MITI.server.services.configuration;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;

public class ConfigurationConstants {
	/**
	 * The second builder argument is a nullable Integer; several entries pass null, FOLDER among
	 * them.
	 */
	public static final DbType CONNECTION = buildEntity(1, 4);
	public static final DbType CONTENT = buildEntity(2, 6);
	public static final DbType FOLDER = buildEntity(3, null);
	public static final DbType MODEL = buildEntity(4, 9);

	/**
	 * Each int id is computed the same way as the first DbType argument for the entity with the
	 * same index, for example index 1 for both CONNECTION and CONNECTION_ID.
	 */
	public static final int CONNECTION_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 1);
	public static final int CONTENT_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 2);
	public static final int FOLDER_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 3);
	public static final int MODEL_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 4);

	/**
	 * Attribute indexes reuse the entity indexes 1 to 4, so the codes alone cannot tell an
	 * attribute from an entity.
	 */
	public static final DbType NAME = buildAttribute(1, 1);
	public static final DbType CONNECTION_TYPE = buildAttribute(2, null);
	public static final DbType STITCHING_ID = buildAttribute(3, null);
	public static final DbType MODEL_CONNECTION_ID = buildAttribute(4, null);
	public static final DbType USAGE = buildAttribute(5, null);
	public static final DbType MATCHING_RULE = buildAttribute(6, null);
	public static final DbType RULE = buildAttribute(7, null);
	public static final DbType DESCRIPTION = buildAttribute(9, 7);
	public static final DbType CONTENT_TYPE = buildAttribute(10, null);

	/**
	 * Because the same profile and index are used, NAME_ID equals CONNECTION_ID and
	 * CONNECTION_TYPE_ID equals CONTENT_ID.
	 */
	public static final int NAME_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 1);
	public static final int CONNECTION_TYPE_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 2);
	public static final int STITCHING_ID_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 3);
	public static final int MODEL_CONNECTION_ID_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 4);
	public static final int USAGE_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 5);
	public static final int MATCHING_RULE_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 6);
	public static final int RULE_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 7);
	/**
	 * Index 8 has only this int id and no DbType, which is why DESCRIPTION jumps from 7 to 9.
	 */
	public static final int PART_OF_MM_VERSION_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 8);
	public static final int DESCRIPTION_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 9);
	public static final int CONTENT_TYPE_ID = MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, 10);

	/**
	 * These relationship kinds are built with a first argument of 0 and no profile lookup, unlike
	 * the entries above.
	 */
	public static final DbType AGGREGATION = new DbType(0, 1);
	public static final DbType REFERENCE = new DbType(0, 0);
	public static final DbType MULTIMODEL = new DbType(0, 4);

	/**
	 * Each relationship wraps one of the three kinds above, together with 0 and null.
	 */
	public static final DbRelationship SUPPLIER = new DbRelationship(REFERENCE, 0, null);
	public static final DbRelationship CLIENT_OF = new DbRelationship(AGGREGATION, 0, null);
	public static final DbRelationship MULTI_MODEL = new DbRelationship(MULTIMODEL, 0, null);
	
	/**
	 * buildEntity and buildAttribute have identical bodies and differ only in name.
	 */
	private static final DbType buildEntity(int profileiId, Integer typeId) {
		return new DbType(MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, profileiId), typeId);
	}
	
	private static final DbType buildAttribute(int propfileId, Integer typeId) {
		return new DbType(MIRProfileId.getId(ProfileIds.META_INTEGRATION__CONFIGURATION, propfileId), typeId);
	}
}
