package MITI.server.services.repository.impl.database.statement.technical;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The technical entity that owns an entity (by a relationship of system type 1 in its model, not
 * one of its business view only).
 */
public class GetParentTechnicalEntity extends ListEntities {

    private ObjectIdentifier entityId;

    public GetParentTechnicalEntity(ObjectIdentifier entityId) {
        super(null);
        this.entityId = entityId;
    }

    @Override
    protected void buildSql() throws SQLException {
        setSql("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name"
            + " FROM relationship r INNER JOIN entity e ON (e.model_id=r.src_model_id AND e.object_id=r.src_object_id)"
            + " WHERE r.dst_model_id=? AND r.dst_object_id=? AND r.system_type=1 AND (r.relationship_type IS NOT NULL OR r.business_type IS NULL) AND r.src_model_id=r.dst_model_id");
        setInt(entityId.getModelId());
        setInt(entityId.getObjectId());
    }
}
