/*
 * Defines the database types for the data mapping profile: entity, attribute and relation DbTypes
 * whose first argument is a profile-scoped id from MIRProfileId.getId(PROFILE_ID, localId) and
 * whose second is a business type, plus two group ids. Attributes built through buildAttribute are
 * also registered by business type so getAttribute can find them.
 */
package MITI.server.services.mapping.data;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.repository.database.DbType;

import java.util.HashMap;
import java.util.Map;

public class DataMappingConstants {
	static final int PROFILE_ID = ProfileIds.META_INTEGRATION__DATA_MAPPING;

	public static final DbType MODEL = buildEntity(1, 9);
	public static final DbType FOLDER = buildEntity(2, 10);
	public static final DbType MAPPING = buildEntity(3, null);
	public static final DbType BULK_MAPPING = buildEntity(4, null);

	/**
	 * Must stay declared before ATTR_NAME: static fields initialize in text order and
	 * buildAttribute writes into this map, so moving it lower would hit a null map during class
	 * initialization.
	 */
	private static Map<Integer, DbType> attributes = new HashMap<Integer, DbType>();
	public static final DbType ATTR_NAME = buildAttribute(1, 1);
	public static final DbType ATTR_DESCRIPTION = buildAttribute(2, 7);
	/**
	 * Built directly rather than through buildAttribute, so it is not registered; getAttribute(6)
	 * or getAttribute(8) returns null, as does any unregistered business type.
	 */
	public static final DbType ATTR_ID = new DbType(null, 6);
	public static final DbType ATTR_MAPPING = new DbType(null, 8);

	public static final DbType LNK_AGGREGATION = buildRelation(0, 1);// aggregation
	public static final DbType LNK_AGGREGATION_INTERNAL = new DbType(null,
			1); // aggregation
	public static final DbType LNK_REFERENCE_INTERNAL = new DbType(null, 0);

	public static final int GRP_FOLDERS = MIRProfileId.getId(PROFILE_ID, 1);
	public static final int GRP_MAPPINGS = MIRProfileId.getId(PROFILE_ID, 2);

	private static DbType buildEntity(int localId, Integer businessType) {
		return new DbType(MIRProfileId.getId(DataMappingConstants.PROFILE_ID, localId), businessType);
	}

	private static DbType buildAttribute(int localId, Integer businessType) {
		DbType attribute = new DbType(MIRProfileId.getId(DataMappingConstants.PROFILE_ID, localId),
				businessType);
		attributes.put(attribute.getBusinessType(), attribute);
		return attribute;
	}

	public static DbType getAttribute(int businessType) {
		return attributes.get(businessType);
	}

	private static DbType buildRelation(int localId, Integer businessType) {
		return new DbType(MIRProfileId.getId(DataMappingConstants.PROFILE_ID, localId), businessType);
	}
}
