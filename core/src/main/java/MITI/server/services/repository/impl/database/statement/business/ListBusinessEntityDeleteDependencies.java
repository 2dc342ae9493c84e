/*
 * Lists the relationships that would be left dangling if an entity and everything it owns were
 * deleted. A recursive query first collects the entity and every entity it reaches through
 * ownership (system type 1) within the same model. It then reports each relationship that points
 * into that set from outside it, filtered by system type and sorted by source.
 */
package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.DeleteDependency;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * What deleting an entity would break: the relationships other entities have to it or to the
 * entities it owns (the entities deleted with it), of the given system types (all but ownership
 * when none are given).
 */
public class ListBusinessEntityDeleteDependencies extends Query<DeleteDependency> {

  private ObjectIdentifier entityId;
  private int[] stitchingTypes;

  public ListBusinessEntityDeleteDependencies(ObjectIdentifier entityId, int[] stitchingTypes) {
    this.entityId = entityId;
    this.stitchingTypes = stitchingTypes;
  }

  public Collection<DeleteDependency> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected DeleteDependency processRow(Row row) throws SQLException {
    // The columns map to the source id, the destination id, the group type, the first non-null of
    // business type and relationship type (or 0), and the system type.
    return new DeleteDependency(new ObjectIdentifier(row.getInt(0), row.getInt(1)), new ObjectIdentifier(row.getInt(2), row.getInt(3)),
        row.getInt(4), row.getInt(5), row.getInt(6));
  }

  @Override
  protected void buildSql() throws SQLException {
    // UNION rather than UNION ALL keeps each entity once, so an ownership cycle ends the
    // recursion. NOT EXISTS drops relationships whose source is inside the set, because those are
    // deleted too. For example, if A owns B and C links to B, the set is {A, B} and only C to B is
    // reported.
    String sql = "WITH " + getRecursiveKeyword() + "t(model_id, object_id) AS ("
        + "SELECT ?, ?" + getFromDual()
        + " UNION SELECT r.dst_model_id, r.dst_object_id FROM t INNER JOIN relationship r ON (r.src_model_id=t.model_id AND r.src_object_id=t.object_id AND r.system_type=1 AND r.dst_model_id=t.model_id))"
        + " SELECT r.src_model_id, r.src_object_id, r.dst_model_id, r.dst_object_id, r.group_type, COALESCE(r.business_type, r.relationship_type, 0), r.system_type"
        + " FROM t INNER JOIN relationship r ON (r.dst_model_id=t.model_id AND r.dst_object_id=t.object_id)"
        + " WHERE NOT EXISTS (SELECT * FROM t s WHERE s.model_id=r.src_model_id AND s.object_id=r.src_object_id)";
    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());
    // Given types limit the system types reported. When none are given, ownership relationships
    // are left out, so an outside owner of the entity is not listed.
    if (stitchingTypes != null)
      sql += " AND " + inList("r.system_type", stitchingTypes);
    else
      sql += " AND r.system_type<>1";
    setSql(sql + " ORDER BY r.src_model_id, r.src_object_id");
  }
}
