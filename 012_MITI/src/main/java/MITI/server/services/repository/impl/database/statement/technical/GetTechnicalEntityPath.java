package MITI.server.services.repository.impl.database.statement.technical;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * Searches the "path" of entities leading to an entity in the technical model.
 * <p>
 * The path is a consecutive list of owning entities and their relationship groups, ending with
 * the entity whose id was passed in.
 */
public class GetTechnicalEntityPath extends ListEntities {

    private ObjectIdentifier entityId = null;

    /**
     * Creates the statement.
     * 
     * @param identifier the technical entity identifier
     */
    public GetTechnicalEntityPath(ObjectIdentifier identifier) {
        super(null);

        this.entityId = identifier;
    }

    @Override
    protected void buildSql() throws SQLException {
        // Anchor row: the requested entity with group_type 0 and rnk 0. Each recursive step adds 1
        // to rnk.
        String sql = "WITH " + getRecursiveKeyword() + " t(model_id, object_id, group_type, rnk) AS (\t" +
    "SELECT ?, ?, 0, 0 " + getFromDual() + " UNION ALL ";

    // A row with group_type 0 follows its incoming relationship to the source entity in the same
    // model, emitting that owner tagged with the relationship's group_type. A group row is then
    // re-emitted as the owner itself with group_type 0. Recursion stops when no qualifying
    // relationship exists, because the WHERE clause drops the null-joined row.
    if (supportsCteOuterJoin()) {
        sql +=
            "\tSELECT COALESCE(r.src_model_id, t.model_id), COALESCE(r.src_object_id, t.object_id), COALESCE(r.group_type, 0), t.rnk+1\t\t" +
                "FROM t\t\t\t" +
                    "LEFT OUTER JOIN relationship r ON (t.group_type=0 AND r.dst_model_id=t.model_id AND r.dst_object_id=t.object_id AND r.system_type=1 AND r.relationship_type IS NOT NULL)\t\t" +
                "WHERE t.group_type!=0 OR (r.group_type IS NOT NULL AND r.src_model_id=r.dst_model_id)";
    } else {
        // without outer joins in the recursive part, group rows and parent rows are produced separately
        sql +=
    "\tSELECT t.model_id, t.object_id, 0, t.rnk+1\t\t" +
        "FROM t\t\t" +
        "WHERE t.group_type!=0 UNION ALL \t" +
        "SELECT r.src_model_id, r.src_object_id, r.group_type, t.rnk+1\t\t" +
            "FROM t\t\t\tINNER JOIN relationship r ON (r.dst_model_id=t.model_id AND r.dst_object_id=t.object_id AND r.system_type=1 AND r.relationship_type IS NOT NULL)\t\t" +
            "WHERE t.group_type=0 AND r.src_model_id=r.dst_model_id";
    }
    // Group rows report the group type as their entity type and -1 as system type. Descending rnk
    // puts the outermost owner first and the requested entity (rnk 0) last, for example owner,
    // owner's group, entity.
    sql += ")SELECT e.model_id, e.object_id, CASE WHEN t.group_type = 0 THEN e.entity_type ELSE t.group_type END, CASE WHEN t.group_type = 0 THEN e.system_type ELSE -1 END, e.object_name\t" +
"FROM t\t\tINNER JOIN entity e ON (e.model_id=t.model_id AND e.object_id=t.object_id)\t" +
"ORDER BY t.rnk DESC";

        setInt(entityId.getModelId());
        setInt(entityId.getObjectId());

        setSql(sql);
    }
}
