/*
 * Lists, in position order, the targets of an entity's relationships that carry a business type; a
 * target is joined in only when it has a business type too. buildSql builds the SELECT from nine
 * fixed columns plus whatever attribute columns addEntityBusinessAttributes returns. It then binds
 * the source entity and appends optional filters on relationship system type and target system
 * type.
 */
package MITI.server.services.repository.impl.database.statement.system;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListRelationships;

import java.sql.SQLException;

/**
 * The business relationships of an entity of the given system types to business entities of the
 * given entity system types (all when none are given), by position.
 */
public class ListBusinessSystemRelationships extends ListRelationships {

  private int[] types;
  private int[] entityCategories;

  public ListBusinessSystemRelationships(ObjectIdentifier entityId, int[] types, int[] entityCategories, AttributeType[] attributeTypes) {
    super(entityId, attributeTypes);
    this.types = types;
    this.entityCategories = entityCategories;
  }

  @Override
  protected void buildSql() throws SQLException {
    String attributes = addEntityBusinessAttributes("e");
    // The sixth column is always 0 here.
    String sql = "SELECT e.model_id, e.object_id, e.business_type, e.system_type, e.object_name, 0, r.business_type, r.system_type, r.position" + attributes
        + " FROM relationship r"
        + " INNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id AND e.business_type IS NOT NULL)"
        + " WHERE r.src_model_id=? AND r.src_object_id=? AND r.business_type IS NOT NULL";
    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());
    // A null types skips the relationship filter; entityCategories is also skipped when it is
    // empty.
    if (types != null)
      sql += " AND " + inList("r.system_type", types);
    if (entityCategories != null && entityCategories.length > 0)
      sql += " AND " + inList("e.system_type", entityCategories);
    setSql(sql + " ORDER BY r.position");
  }
}
