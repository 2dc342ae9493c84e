/*
 * Finds the owner of an entity by following ownership relationships (system type 1) backward, from
 * the entity as destination to the source, and keeps only owners that have a business type.
 */
package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The business entity that owns a business entity (by a business relationship of system type 1).
 */
public class GetParentBusinessEntity extends ListEntities {

  private ObjectIdentifier entityId;

  public GetParentBusinessEntity(ObjectIdentifier entityId) {
    super(null);
    this.entityId = entityId;
  }

  @Override
  protected void buildSql() throws SQLException {
    // If several owners match, all of them come back in no set order and getResult returns the
    // first; with no owner, getResult returns null.
    setSql("SELECT e.model_id, e.object_id, e.business_type, e.system_type, e.object_name"
        + " FROM relationship r INNER JOIN entity e ON (e.model_id=r.src_model_id AND e.object_id=r.src_object_id AND e.business_type IS NOT NULL)"
        + " WHERE r.dst_model_id=? AND r.dst_object_id=? AND r.system_type=1 AND r.business_type IS NOT NULL");
    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());
  }
}
