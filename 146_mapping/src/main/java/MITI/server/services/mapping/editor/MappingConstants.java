/*
 * Turns the data mapping profile into numeric ids and wraps them in the objects other code works
 * with: an external Attribute, or a DbAttribute, DbEntity or DbRelationship for the repository
 * database. Each factory method picks its type values by comparing the given id against these
 * constants. Ids that match none of the tested constants get a null type.
 */
package MITI.server.services.mapping.editor;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;

public class MappingConstants {
    
    static final int PROFILE_ID = ProfileIds.META_INTEGRATION__DATA_MAPPING;
    /**
     * MODEL, NAME and SOURCE all pass index 1, and STORE_CONNECTION, CONNECTION and DESTINATION
     * all pass index 2. Whenever getId returns equal values for equal arguments, an id test
     * against one of them also matches the others in its group.
     */
    public static final int MODEL = MIRProfileId.getId(PROFILE_ID, 1);
    public static final int STORE_CONNECTION = MIRProfileId.getId(PROFILE_ID, 2);
    public static final int NAME= MIRProfileId.getId(PROFILE_ID, 1);
    public static final int CONNECTION = MIRProfileId.getId(PROFILE_ID, 2);
    public static final int STORE_TYPE= MIRProfileId.getId(PROFILE_ID, 3);
    public static final int CONTENT_TYPE = MIRProfileId.getId(PROFILE_ID, 4);
    public static final int SOURCE = MIRProfileId.getId(PROFILE_ID, 1);
    public static final int DESTINATION = MIRProfileId.getId(PROFILE_ID, 2);

    /**
     * Only an id equal to NAME gets the NAME system type; any other id builds an AttributeType
     * with a null system type.
     */
    public static Attribute getAttribute(int id, String name) {
        AttributeSystemType atype = null;
        if (id == NAME) {
            atype = AttributeSystemType.NAME;
        }
        return new Attribute(new AttributeType(id, atype), name);
    }
    
    /**
     * The id becomes the DbType profile. The type is 1 only for NAME and null otherwise.
     */
    public static DbAttribute getDbAttribute(int id, String name) {
        Integer type = null;
        Integer profile = id;
        if (id == NAME) {
            type = 1;
        }
        return new DbAttribute(new DbType(profile, type), 0, name);
    }

    /**
     * MODEL is tested first and gives type 9, STORE_CONNECTION gives type 4, and any other id
     * leaves the type null.
     */
    public static DbEntity getEntity(int id, String name) {
        Integer type = null;
        if (id == MODEL) {
            type = 9;
        } else
            if (id == STORE_CONNECTION) {
                type = 4;
            }
        return new DbEntity(name, new DbType(id, type));
    }
    
    public static DbRelationship getRelationship(int id) {
        // Every relationship starts with a null DbType type; only SOURCE or DESTINATION ids also
        // get system type 1 and lineage type 7.
        DbRelationship result = new DbRelationship(new DbType(id, null), 0, null);
        if (id == SOURCE || id == DESTINATION) {
            result.setSystemType(1);
            result.setLineageType((byte) 7);
        }
        return result;
    }
}
