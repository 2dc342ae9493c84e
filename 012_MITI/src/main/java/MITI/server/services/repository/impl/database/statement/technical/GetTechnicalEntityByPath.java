package MITI.server.services.repository.impl.database.statement.technical;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * Searches for the entity reached by following a path of entities from a root entity in the
 * technical model.
 */
public class GetTechnicalEntityByPath extends ListEntities {

    private ObjectIdentifier rootId;

    private Entity[] entities;

    private boolean namesOnly = false;

    /**
     * Creates the statement to find the entities linked to an entity that exists in the technical
     * model.
     * 
     * @param rootId the ID of the root entity
     * @param entities the entities to find, ordered by relationship distance from the root
     * @param namesOnly if only the names of the element in the path should be compared as opposed
     *        to the names and types
     */
    public GetTechnicalEntityByPath(ObjectIdentifier rootId, Entity[] entities, boolean namesOnly) {
        // No attribute types are passed; the query selects only the five entity columns.
        super(null);

        this.rootId = rootId;
        this.entities = entities;
        this.namesOnly = namesOnly;
    }

    @Override
    protected void buildSql() throws SQLException {
        // Builds CTE p with one row per path element, lvl 1 to n. Placeholders are bound in text
        // order: three per p row, then the root's model and object id, then the final level.
        String sql = "WITH " + getRecursiveKeyword() + " p(lvl, entity_type, object_name) AS (";
        for (int i = 0; i < entities.length; ++i) {
            if (i != 0) {
                sql += " UNION ALL ";
            }
            sql += "SELECT ?, ?, ? " + getFromDual();
            // Levels are 1-based, and level 1 is matched against the root row itself. So
            // entities[0] must name the root, and entities[1] its direct target.
            setInt(1 + i);
            setInt(entities[i].getEntityType().getId());
            setString(entities[i].getName());

        }

        // With namesOnly the type test is dropped, so each level matches by name alone and several
        // rows can survive per level. UNION ALL keeps every branch, so results may repeat.
        sql += "), " +
 "t(model_id, object_id, entity_type, system_type, object_name, src_object_id, lvl) AS (" +
 "SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name, 0 AS src_object_id, 1 AS lvl\t" +
 "FROM entity e\t\t" +
    "INNER JOIN p ON (p.lvl=1)\tWHERE e.model_id=? AND e.object_id=? " +
    (namesOnly ? "" : "AND e.entity_type=p.entity_type") +
    " AND util.compare(e.object_name, p.object_name)=0" +
"UNION ALL " +
"SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name, r.src_object_id, t.lvl+1\t" +
"FROM t\t\t" +
        "INNER JOIN relationship r ON (r.src_model_id=t.model_id AND r.src_object_id=t.object_id)\t\t" +
        "INNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id)\t\t" +
        "INNER JOIN p ON (p.lvl=t.lvl+1)\t" +
    "WHERE r.relationship_type IS NOT NULL AND r.system_type=1\t\t" +
        (namesOnly ? "" : "AND e.entity_type=p.entity_type") +
        "\t\tAND util.compare(e.object_name, p.object_name)=0)" +
"SELECT t.model_id, t.object_id, t.entity_type, t.system_type, t.object_name\t" +
"FROM t\tWHERE t.lvl=?" ;

        //root node
        setInt(rootId.getModelId());
        setInt(rootId.getObjectId());

        // Only rows that reached the last level are returned. For three entities, t holds levels 1
        // to 3 and this binds 3.
        setInt(entities.length);

        setSql(sql);
    }
}
