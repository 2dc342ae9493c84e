/*
 * Lists, in position order, the target entities of one entity's relationships, with the
 * relationship's type and system type and the attribute columns that addEntityTechnicalAttributes
 * adds. Each filter array is skipped only when it is null; an empty array is still passed to
 * inList.
 */
package MITI.server.services.repository.impl.database.statement.system;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListRelationships;

import java.sql.SQLException;

/**
 * The relationships of an entity of the given system types (any when none are given) to entities
 * of the given system types (any when none are given), by position.
 */
public class ListSystemRelationships extends ListRelationships {

  private int[] relationshipTypes;
  private int[] targetTypes;

  public ListSystemRelationships(ObjectIdentifier entityId, int[] relationshipTypes, int[] targetTypes, AttributeType[] attributeTypes) {
    super(entityId, attributeTypes);
    this.relationshipTypes = relationshipTypes;
    this.targetTypes = targetTypes;
  }

  @Override
  protected void buildSql() throws SQLException {
    String attributes = addEntityTechnicalAttributes("e");
    // A missing relationship type comes back as 0 through COALESCE, and the sixth column is always
    // 0.
    String sql = "SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name, 0, COALESCE(r.relationship_type, 0), r.system_type, r.position" + attributes
        + " FROM relationship r"
        + " INNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id)"
        + " WHERE r.src_model_id=? AND r.src_object_id=?";
    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());
    // Filters apply first to the relationship's system type and then to the target entity's system
    // type.
    if (relationshipTypes != null)
      sql += " AND " + inList("r.system_type", relationshipTypes);
    if (targetTypes != null)
      sql += " AND " + inList("e.system_type", targetTypes);
    setSql(sql + " ORDER BY r.position");
  }
}
