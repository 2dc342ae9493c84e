/*
 * Lists the relationships from one entity that belong to one group, each joined to its destination
 * entity and ordered by relationship position; relationships or destinations without a type are
 * dropped.
 */
package MITI.server.services.repository.impl.database.statement.technical;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListRelationships;

import java.sql.SQLException;

/**
 * The technical relationships of an entity in a group, by position.
 */
public class ListTechnicalGroupRelationships extends ListRelationships {

    private int group;

    public ListTechnicalGroupRelationships(ObjectIdentifier entityId, int group, AttributeType[] attributeTypes) {
        super(entityId, attributeTypes);
        this.group = group;
    }

    @Override
    protected void buildSql() throws SQLException {
        String attributes = addEntityTechnicalAttributes("e");
        // The sixth column is a constant 0 where ListTechnicalRelationships puts the group type,
        // so rows have the same shape as that query gives when all is true.
        setSql("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name, 0, r.relationship_type, r.system_type, r.position" + attributes
            + " FROM relationship r"
            + " INNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id AND e.entity_type IS NOT NULL)"
            + " WHERE r.src_model_id=? AND r.src_object_id=? AND r.group_type=? AND r.relationship_type IS NOT NULL"
            + " ORDER BY r.position");
        // Parameters bind in placeholder order: source model id, source object id, then group
        // type.
        setInt(entityId.getModelId());
        setInt(entityId.getObjectId());
        setInt(group);
    }
}
