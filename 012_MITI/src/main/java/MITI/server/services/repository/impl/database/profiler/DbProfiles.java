/*
 * Builds the repository's Attribute, Entity, group Entity and Relationship beans from raw database
 * values, filling in type ids, system types and display names. Ids below fixed limits are treated
 * as MIR metamodel types and named from MIR type name tables, while ids above them are custom
 * profile types named through RepositoryProfiles. Some system type codes, such as -1 for groups
 * and -2 for relationship based groups, select separate naming paths. It also holds two profile
 * ids used to recognize a table that has both table and entity physical types.
 */
package MITI.server.services.repository.impl.database.profiler;

import MITI.sdk.MIRAssociationType;
import MITI.sdk.MIRAttributeType;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.profiles.RepositoryProfiles;

import java.util.Collection;

/**
 * A static class to transfer profiling metadata elements between a DB object and repository bean objects
 */
public class DbProfiles {

    /**
     * The display name comes from dbName for system types 14 and 3, from the system type when
     * attTypeId is 0, from the MIR meta attribute for ids below 525, and from the profile property
     * name otherwise.
     */
    public static Attribute buildAttribute(int attTypeId, int systemType, String dbName, String dbValue) {
        final Attribute attribute = new Attribute();
        attribute.setValue(dbValue);
        final AttributeType type = new AttributeType();
        type.setId(attTypeId);
        type.setSystemType(systemType);
        if (systemType == 14 
            || systemType == 3) {
            type.setDisplayName(dbName);
        } else {
            if (attTypeId == 0 && systemType != 0) {
                type.setDisplayName(AttributeSystemType.get(systemType).getDisplayName());
            } else {
                if (attTypeId < 525) {
                    if (systemType == 0) {
                        // A system type of 0 is replaced by the one RepositoryProfiles assigns to
                        // this attribute type.
                        type.setSystemType(RepositoryProfiles.getAttributeSystemType(attTypeId));
                    }
                    final MIRMetaAttribute metaType = MIRMetaAttribute.getByAttributeType((short) attTypeId);
                    final String metaName = MIRAttributeType.toString(metaType.getID());
                    final String mirTypeName = MIRElementType.toString(metaType.getOwner().getID());
                    // The attribute type name starts with its owner element type name plus one
                    // separator character, which is stripped: an owner name of 5 characters drops
                    // the first 6 characters.
                    type.setDisplayName(metaName.substring(mirTypeName.length() + 1));
                    
                    // find out attribute metatype position in the list of all attribute metatypes
                    for (int j = 0; j < metaType.getOwner().getAttributeCount(); j++) {
                        if (metaType.getOwner().getAttribute(j).getID() == metaType.getID()) {
                            attribute.setPosition(j);
                        }
                    }
                    // Only attributes with a value list are rewritten: a missing value becomes the
                    // default, and a stored value is parsed and printed back in canonical form.
                    if (metaType.getPossibleValues() != null) {
                        if (dbValue == null) {
                            // default value: no dbValue stored in database
                            attribute.setValue(metaType.getDefaultStringValue(false));
                        } else {
                            // normalize the stored value through the meta attribute
                            attribute.setValue(metaType.getValueToString(
                                metaType.getValueFromString(dbValue, false), false));
                        }
                    }
                } else {
                    type.setDisplayName(RepositoryProfiles.getPropertyName(type.getId()));
                }
            }
        }
        attribute.setType(type);
        return attribute;
    }

    public static Entity buildEntity(int objectId, int objectType, String objName, int entityId, int systemType) {
        final Entity entity = new Entity();
        entity.setId(new ObjectIdentifier(objectId, objectType));
        entity.setName(objName);
        final EntityType type = new EntityType();
        type.setId(entityId);
        type.setSystemType(systemType);
        // Groups take their name from the group table, overwriting objName.
        if (systemType == -1) {
            type.setDisplayName(RepositoryProfiles.getGroupName(entityId));
            entity.setName(type.getDisplayName());
        } else {
            // Below 357 the id is a MIR element type; a system type of 0 is resolved through
            // RepositoryProfiles, and entity id 0 with a set system type is named after that
            // system type instead.
            if (entityId < 357) {
                type.setDisplayName(MIRElementType.toString((short) entityId));
                if (systemType == 0) {
                    type.setSystemType(RepositoryProfiles.getEntitySystemType(entityId));
                } else if (entityId == 0) {
                    type.setDisplayName(EntityType.getSystemDisplayName(systemType));
                }
            } else {
                type.setDisplayName(RepositoryProfiles.getEntityName(entityId));
            }
        }
        entity.setEntityType(type);
        return entity;
    }

    public static Entity buildGroup(int groupId, int newGroupId, int entityId, int relId) {
        final Entity entity = new Entity();
        entity.setId(new ObjectIdentifier(groupId, newGroupId));
        final EntityType type = new EntityType();
        // entityId 0 means the group is formed by a relationship: it gets system type -2 and is
        // named after the link's destination class for relId below 1134, or after the profile
        // relationship above that; with relId 0 the display name is never set before being copied
        // into the entity name.
        if (entityId == 0) {
            type.setId(relId);
            type.setSystemType(-2);
            if (relId != 0) {
                if (relId < 1134) {
                    final MIRMetaLink link = MIRMetaLink.getByAssociationType((short) relId);
                    type.setDisplayName(MIRElementType.toString(link.getDestinationMetaClass().getID()));
                } else {
                    type.setDisplayName(RepositoryProfiles.getRelationshipName(relId));
                }
            }
        } else {
            type.setId(entityId);
            type.setSystemType(-1);
            type.setDisplayName(RepositoryProfiles.getGroupName(entityId));
        }
        entity.setName(type.getDisplayName());
        entity.setEntityType(type);
        return entity;
    }

    public static Relationship buildRelationship(int typeId, int systemType, int position) {
        final Relationship relationship = new Relationship();
        final RelationshipType type = new RelationshipType();
        type.setId(typeId);
        type.setSystemType(systemType);
        relationship.setPosition(position);
        if (typeId == 0) {
            type.setDisplayName("");
        } else if (typeId < 1134) {
            MIRMetaLink link = MIRMetaLink.getByAssociationType((short) typeId);
            String relName = MIRAssociationType.toString(link.getID());
            String eleName = MIRElementType.toString(link.getOwner().getID());
            // After the owner prefix and separator are removed, the association name is either
            // role, separator and destination name, or just the destination name. A remainder of
            // 12 characters with a destination name of 5 gives a role of 12 - 5 - 1 = 6
            // characters; equal lengths leave the display name unset.
            relName = relName.substring(eleName.length() + 1);
            eleName = MIRElementType.toString(link.getDestinationMetaClass().getID());
            if (relName.length() != eleName.length()) { // relation has role name
                type.setDisplayName(relName.substring(0, relName.length() - eleName.length() - 1));
            }
        } else {
            type.setDisplayName(RepositoryProfiles.getRelationshipName(typeId));
        }
        relationship.setRelationshipType(type);
        return relationship;
    }

    // Entity types to check physical tables
    private static final int BIZ_DM_TABLE = MIRProfileId.getId(276, 
        13);
    /**
     * Paired with BIZ_DM_TABLE by isBizDmTableEntityPhys, and returned alone by
     * getBizDmTableEntityType.
     */
    private static final int BIZ_DM_TABLE_ENTITY = MIRProfileId.getId(276, 
        14);

    /**
     * @return a table entity physical type
     */
    public static int getBizDmTableEntityType() {
        return BIZ_DM_TABLE_ENTITY;
    }
    
    /**
     * @param types to verify if it is a Table with Entity structure physical types
     * @return if the provided list of physical types represents a BIZDM Entity table
     */
    public static boolean isBizDmTableEntityPhys(Collection<Integer> types) {
        // True only for exactly two types that are these two ids; a third type, or a collection
        // holding one of them twice, gives false.
        if (types.size() == 2) {
            return types.contains(BIZ_DM_TABLE) && types.contains(BIZ_DM_TABLE_ENTITY);
        }
        return false;
    }
}
