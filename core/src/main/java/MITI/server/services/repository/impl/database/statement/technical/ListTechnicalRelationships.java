/*
 * Lists relationships from one entity to destination entities that have a type, ordered by
 * position, while a subquery numbers the relationships within each group_type by position. With
 * all false the sixth column is the group type, and with all true it is 0 and no row is filtered.
 */
package MITI.server.services.repository.impl.database.statement.technical;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListRelationships;

import java.sql.SQLException;

/**
 * The technical relationships of an entity, by position: all of them, or those without a group
 * and the first of each group (a relationship to the group).
 */
public class ListTechnicalRelationships extends ListRelationships {

    private boolean all;

    public ListTechnicalRelationships(ObjectIdentifier entityId, AttributeType[] attributeTypes, boolean all) {
        super(entityId, attributeTypes);
        this.all = all;
    }

    @Override
    protected void buildSql() throws SQLException {
        String attributes = addEntityTechnicalAttributes("e");
        String sql = "SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name"
            + ", " + (all ? "0" : "r.group_type") + ", r.relationship_type, r.system_type, r.position" + attributes
            + " FROM (SELECT r.*, ROW_NUMBER() OVER (PARTITION BY r.group_type ORDER BY r.position) AS cnt"
            + " FROM relationship r WHERE r.src_model_id=? AND r.src_object_id=? AND r.relationship_type IS NOT NULL) r"
            + " INNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id AND e.entity_type IS NOT NULL)";
        setInt(entityId.getModelId());
        setInt(entityId.getObjectId());
        // Keeps group 0 and the first row of each other group: a group 5 at positions 3 and 7
        // numbers them 1 and 2, so only position 3 stays. The filter adds no placeholder, so the
        // two bindings above still match.
        if (!all)
            sql += " WHERE r.group_type=0 OR r.cnt<2";
        setSql(sql + " ORDER BY r.position");
    }
}
