/*
 * Defines the repository relationship constants for dataset models, building each one as its
 * static field initializes. The aggregation constants are also registered in a map keyed by the
 * target type's technical type, so getAggregation can look one up from a type number.
 */
package MITI.server.services.documenter.dsm;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.constants.DatasetModelConstants;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;

import java.util.TreeMap;

public class DsmConstants extends DatasetModelConstants {

    /**
     * A nonzero feature is combined with the dataset-model profile id, while 0 passes through
     * unchanged, so the system relationships keep feature 0.
     */
    private static int getProfileId(int typeId) {
        if (typeId != 0) {
            return MIRProfileId.getId(ProfileIds.META_INTEGRATION__DATASET_MODEL, typeId);
        } else {
            return typeId;
        }
    }
    
    //Internal features
    public final static DbType
        INTERNAL_FEATURE = new DbType(0, 2);
    
    /**
     * The map must be declared and initialized before the fields that call buildAggregation,
     * because static initializers run in textual order. If it came after them, the map would still
     * be null on the first put.
     */
    private static TreeMap<Integer, DbRelationship> relationships = new TreeMap<Integer, DbRelationship>();
    /**
     * Passing true for collection sets the refinement to byte 7, and false leaves it null. The
     * relationship is stored under the target's technical type, so a later registration with the
     * same type replaces the earlier one.
     */
    private static final DbRelationship buildAggregation(DbType target, int feature, boolean collection) {
        DbRelationship relationship = new DbRelationship(
            new DbType(0, 1),
            getProfileId(feature),
            collection ? Byte.valueOf((byte) 7) : null
        );
        relationships.put(target.getTechnicalType(), relationship);
        return relationship;
    }
    public final static DbRelationship 
        SUBJECT_AREAS = buildAggregation(SUBJECT_AREA.getDbType(), 1, true),
        CONNECTIONS = buildAggregation(CONNECTION.getDbType(), 2, true),
        DATA_SETS = buildAggregation(DATASET.getDbType(), 3, true),
        DATA_ATTRIBUTES = buildAggregation(ATTRIBUTE.getDbType(), 4, true);
    
    /**
     * System relationships use a null first component in the DbType and feature 0.
     */
    private static final DbRelationship buildSystem(int type, Byte refinement) {
        return new DbRelationship(new DbType(null, type), 0, refinement);
    }
    /**
     * This variant also passes an ordinal. CONDITION uses it with 128.
     */
    private static final DbRelationship buildSystem(int type, Byte refinement, int ordinal) {
        return new DbRelationship(new DbType(null, type), 0, refinement, ordinal);
    }
    
    public final static DbRelationship
        AGGREGATION = buildSystem(1, null),
        REFERENCE = buildSystem(0, null),
        CONDITION = buildSystem(1, Byte.valueOf((byte) 7), 128),
        CONNECTION_FEATURES = buildSystem(0, Byte.valueOf((byte) 7)),
        CONNECTION_MODEL = buildSystem(2, null);
    
    /**
     * For a registered type, returns a new DbRelationship built from the stored one with 0, rather
     * than the stored instance. An unregistered type gives null.
     */
    public final static DbRelationship getAggregation(int type) {
        DbRelationship relationship = relationships.get(type);
        if (relationship != null) {
            return new DbRelationship(relationship, 0);
        } else {
            return null;
        }
    }
}
