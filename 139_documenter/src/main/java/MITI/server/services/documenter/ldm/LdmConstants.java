/*
 * Defines the repository relationship constants for logical data models. Each one pairs an
 * aggregation or reference kind with a feature number combined with the logical-data-model profile
 * id, plus an optional refinement byte.
 */
package MITI.server.services.documenter.ldm;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.constants.LogicalDataModelConstants;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;

public class LdmConstants extends LogicalDataModelConstants {
    /**
     * Same DbType shapes that DsmConstants uses for its aggregation, with kind 1 here and 0 for
     * reference.
     */
    private static final DbType AGGREGATION = new DbType(0, 1);
    private static final DbType REFERENCE = new DbType(0, 0);
    /**
     * Several constants share a feature number and differ only in kind or refinement.
     * ENTITY_ATTRIBUTES, DOMAIN_ATTRIBUTES and KEY_ATTRIBUTES all use feature 4, with aggregation
     * plus 7, reference plus 8, and reference plus null respectively. CHILD_RELATIONSHIPS and
     * PARENT_RELATIONSHIPS both use feature 7, as aggregation and as reference. A change to one
     * feature number must therefore be checked against every constant that uses it.
     */
    public static final DbRelationship
        SUBJECT_AREAS = new DbRelationship(AGGREGATION, 
                MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 1), null),
        DIAGRAMS = new DbRelationship(AGGREGATION,
            MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 2), null),
        ENTITIES = new DbRelationship(AGGREGATION,
            MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 3), Byte.valueOf((byte) 7)),
        ENTITY_ATTRIBUTES = new DbRelationship(AGGREGATION, 
            MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 4), Byte.valueOf((byte) 7)),
        DOMAIN_ATTRIBUTES = new DbRelationship(REFERENCE,
            MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 4), Byte.valueOf((byte) 8)),
        KEY_ATTRIBUTES = new DbRelationship(REFERENCE,
            MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 4), null),
        DOMAINS = new DbRelationship(AGGREGATION,
            MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 5), Byte.valueOf((byte) 7)),
        MEMBERS = new DbRelationship(REFERENCE,
            MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 6), null),
        CHILD_RELATIONSHIPS = new DbRelationship(AGGREGATION,
            MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 7), null),
        PARENT_RELATIONSHIPS = new DbRelationship(REFERENCE,
                MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 7), null),
        KEYS = new DbRelationship(AGGREGATION, 
                MIRProfileId.getId(ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL, 8), null);
}
