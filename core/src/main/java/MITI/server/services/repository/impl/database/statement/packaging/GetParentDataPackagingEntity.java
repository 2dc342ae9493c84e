/*
 * Finds the source end of each type-7 data packaging link that ends at the entity in the same
 * model, and returns that entity's row with no extra attribute columns. No link gives no row, and
 * several links give one row each.
 */
package MITI.server.services.repository.impl.database.statement.packaging;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The entity that holds an entity in the data packaging of its model (a link of type 7).
 */
public class GetParentDataPackagingEntity extends ListEntities
{
  public GetParentDataPackagingEntity (ObjectIdentifier entityId)
  {
    super(null);
    this.entityId = entityId;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    setSql ("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name"
          + " FROM data_packaging d INNER JOIN entity e ON (e.model_id=d.model_id AND e.object_id=d.src_object_id)"
          + " WHERE d.model_id=? AND d.dst_object_id=? AND d.link_type=7");
    setInt (entityId.getModelId());
    setInt (entityId.getObjectId());
  }

  private ObjectIdentifier entityId;
}
