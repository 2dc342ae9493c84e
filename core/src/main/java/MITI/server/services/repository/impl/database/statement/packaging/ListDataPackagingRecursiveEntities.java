/*
 * Collects every entity reachable from a parent by following type-7 data packaging links downward
 * within its model. It returns their entity rows with the technical attribute columns, ordered by
 * object id.
 */
package MITI.server.services.repository.impl.database.statement.packaging;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * All the entities below an entity in the data packaging of its model (links of type 7), with the
 * attributes asked for.
 */
public class ListDataPackagingRecursiveEntities extends ListEntities
{
  public ListDataPackagingRecursiveEntities (ObjectIdentifier parentId, AttributeType[] attributeTypes)
  {
    super(attributeTypes);
    this.parentId = parentId;
  }

  @Override
  protected void buildSql () throws SQLException
  {
    // UNION drops rows already reached, so an entity reached by two paths is listed once and a
    // loop of links ends. The parent itself is not listed unless a link leads back to it.
    String sql = "WITH " + getRecursiveKeyword() + "t(model_id, object_id) AS ("
               + "SELECT d.model_id, d.dst_object_id FROM data_packaging d WHERE d.model_id=? AND d.src_object_id=? AND d.link_type=7"
               + " UNION SELECT d.model_id, d.dst_object_id FROM t INNER JOIN data_packaging d ON (d.model_id=t.model_id AND d.src_object_id=t.object_id AND d.link_type=7))";
    // The parent ids are bound before addEntityTechnicalAttributes runs, because their ? marks sit
    // in the WITH part that opens the query.
    setInt (parentId.getModelId());
    setInt (parentId.getObjectId());
    String attributes = addEntityTechnicalAttributes ("e");
    setSql (sql + " SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name" + attributes
          + " FROM t INNER JOIN entity e ON (e.model_id=t.model_id AND e.object_id=t.object_id)"
          + " ORDER BY e.object_id");
  }

  private ObjectIdentifier parentId;
}
