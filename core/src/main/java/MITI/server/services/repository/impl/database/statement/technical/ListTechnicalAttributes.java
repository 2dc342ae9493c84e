package MITI.server.services.repository.impl.database.statement.technical;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListAttributes;

import java.sql.SQLException;

/**
 * The technical attributes of an entity (those with an attribute type), of the given types (all
 * when none are given), by position. User defined properties are named after the entity of their
 * type, custom attributes after their definition.
 */
public class ListTechnicalAttributes extends ListAttributes {

    private ObjectIdentifier entityId;
    private int[] types;

    public ListTechnicalAttributes(ObjectIdentifier entityId, int[] types) {
        super(true);
        this.entityId = entityId;
        this.types = types;
    }

    @Override
    protected void buildSql() throws SQLException {
        String sql = "SELECT a.attribute_type, COALESCE(a.system_type, 0)"
            + ", CASE WHEN a.system_type=3 THEN (SELECT u.object_name FROM entity u WHERE u.model_id=a.model_id AND u.object_id=a.attribute_type)"
            + " WHEN a.system_type=14 THEN (SELECT c.name FROM custom_attribute c WHERE c.id=a.attribute_type) END"
            + ", a.val, a.position"
            + " FROM attribute a WHERE a.model_id=? AND a.object_id=? AND a.attribute_type IS NOT NULL";
        setInt(entityId.getModelId());
        setInt(entityId.getObjectId());
        if (types != null)
            sql += " AND " + inList("a.attribute_type", types);
        setSql(sql + " ORDER BY a.position");
    }
}
