/*
 * Deletes an entity of an editable model together with what it owns. The query collects the entity
 * and, recursively, each entity reached from it by a relationship of system type 1 inside the same
 * model. processResults then runs one delete per dependent table for those ids, ending with the
 * entity rows themselves. getResults reports the deleted ids, ordered by object id.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Deletes an entity of an editable model and the entities it owns (by relationships of system
 * type 1 in the model), with their attributes, relationships, links, hashes and tags; the
 * relationships of the given system types that other entities have to them go too (the others
 * are gone with the relationships of the deleted entities in any case).
 */
public class DeleteEntity extends Query<ObjectIdentifier> {

  private int userId;
  private ObjectIdentifier entityId;
  private int[] stitchingTypes;

  public DeleteEntity(int userId, ObjectIdentifier entityId, int[] stitchingTypes) {
    this.userId = userId;
    this.entityId = entityId;
    this.stitchingTypes = stitchingTypes;
  }

  /**
   * The entities deleted.
   */
  public ObjectIdentifier[] getResults() {
    return results.toArray(new ObjectIdentifier[results.size()]);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected ObjectIdentifier processRow(Row row) throws SQLException {
    return new ObjectIdentifier(row.getInt(0), row.getInt(1));
  }

  @Override
  public void buildSql() throws SQLException {
    // The recursive step follows only system type 1 relationships whose destination stays in the
    // model being walked. UNION, not UNION ALL, drops rows already found, so a cycle of ownership
    // does not recurse forever.
    setSql("WITH " + getRecursiveKeyword() + "t(model_id, object_id) AS ("
        + "SELECT e.model_id, e.object_id FROM entity e WHERE e.model_id=? AND e.object_id=?"
        + " UNION SELECT r.dst_model_id, r.dst_object_id FROM t INNER JOIN relationship r ON (r.src_model_id=t.model_id AND r.src_object_id=t.object_id AND r.system_type=1 AND r.dst_model_id=t.model_id))"
        + " SELECT t.model_id, t.object_id FROM t ORDER BY t.object_id");
    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());
  }

  @Override
  protected void processResults() throws SQLException {
    super.processResults();
    // When the entity does not exist, the query returns no rows and no delete statement runs.
    if (results.isEmpty())
      return;
    final ObjectIdentifier[] deleted = getResults();
    // Entity rows are deleted last, after the attributes, relationships, packaging links, lineage
    // links, hashes, tags and diagrams that refer to them; a relationship or link goes when either
    // of its ends is among the deleted ids.
    String[] statements = new String[] {
        "DELETE FROM attribute a WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=a.model_id AND d.object_id=a.object_id)",
        "DELETE FROM relationship r WHERE EXISTS (SELECT * FROM % d WHERE (d.model_id=r.src_model_id AND d.object_id=r.src_object_id) OR (d.model_id=r.dst_model_id AND d.object_id=r.dst_object_id))",
        "DELETE FROM data_packaging p WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=p.model_id AND (d.object_id=p.src_object_id OR d.object_id=p.dst_object_id))",
        "DELETE FROM mir_lineage_link l WHERE EXISTS (SELECT * FROM % d WHERE (d.model_id=l.from_model_id AND d.object_id=l.from_object_id) OR (d.model_id=l.to_model_id AND d.object_id=l.to_object_id))",
        "DELETE FROM object_hash h WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=h.model_id AND d.object_id=h.object_id)",
        "DELETE FROM tag_model_object t WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=t.model_id AND d.object_id=t.object_id)",
        "DELETE FROM diagram g WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=g.model_id AND d.object_id=g.object_id)",
        "DELETE FROM entity e WHERE EXISTS (SELECT * FROM % d WHERE d.model_id=e.model_id AND d.object_id=e.object_id)"
    };
    for (final String sql : statements) {
      new Update() {
        @Override
        protected void buildSql() throws SQLException {
          // Each % becomes an id table built from the deleted ids, and each delete runs against
          // the same db as this query.
          setSql(sql.replace("%", objIdTable("", deleted)));
        }
      }.execute(db);
    }
  }
}
