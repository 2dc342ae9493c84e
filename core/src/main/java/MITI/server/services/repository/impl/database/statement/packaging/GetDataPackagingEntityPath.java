/*
 * Climbs the type-7 data packaging links from an entity to their sources within the same model,
 * one rank per step. It returns the entity rows with the top of the chain first and the entity
 * itself last.
 */
package MITI.server.services.repository.impl.database.statement.packaging;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The entities from the top of the data packaging of a model down to an entity (links of type 7),
 * the entity last.
 */
public class GetDataPackagingEntityPath extends ListEntities
{
  public GetDataPackagingEntityPath (ObjectIdentifier entityId)
  {
    super(null);
    this.entityId = entityId;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    // The walk stops at rank 1000, which bounds it if links loop. An entity with no source returns
    // only its own row, at rank 0, when it exists in entity.
    setSql ("WITH " + getRecursiveKeyword() + "t(model_id, object_id, rnk) AS ("
          + "SELECT ?, ?, 0" + getFromDual()
          + " UNION ALL SELECT d.model_id, d.src_object_id, t.rnk+1 FROM t"
          + " INNER JOIN data_packaging d ON (d.model_id=t.model_id AND d.dst_object_id=t.object_id AND d.link_type=7)"
          + " WHERE t.rnk<1000)"
          + " SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name"
          + " FROM t INNER JOIN entity e ON (e.model_id=t.model_id AND e.object_id=t.object_id)"
          + " ORDER BY t.rnk DESC");
    setInt (entityId.getModelId());
    setInt (entityId.getObjectId());
  }

  private ObjectIdentifier entityId;
}
