package MITI.server.services.repository.impl.database.statement.technical;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The technical entities an entity has relationships to, and those with relationships to it, of the
 * given system types (all when none are given): the diagrams of a table, the domain of a column.
 */
public class ListRelatedTechnicalEntities extends ListEntities {

    private ObjectIdentifier entityId;
    private int[] types;

    public ListRelatedTechnicalEntities(ObjectIdentifier entityId, int[] types) {
        super(null);
        this.entityId = entityId;
        this.types = types;
    }

    @Override
    protected void buildSql() throws SQLException {
        String filter = types != null ? " WHERE " + inList("e.system_type", types) : "";
        setSql("SELECT DISTINCT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name FROM ("
            + "SELECT r.dst_model_id AS model_id, r.dst_object_id AS object_id FROM relationship r WHERE r.src_model_id=? AND r.src_object_id=?"
            + " UNION SELECT r.src_model_id, r.src_object_id FROM relationship r WHERE r.dst_model_id=? AND r.dst_object_id=?"
            + ") t INNER JOIN entity e ON (e.model_id=t.model_id AND e.object_id=t.object_id AND e.entity_type IS NOT NULL)" + filter
            + " ORDER BY e.model_id, e.object_id");
        setInt(entityId.getModelId());
        setInt(entityId.getObjectId());
        setInt(entityId.getModelId());
        setInt(entityId.getObjectId());
    }
}
