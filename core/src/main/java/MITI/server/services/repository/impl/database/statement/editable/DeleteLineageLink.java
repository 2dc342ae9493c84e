/*
 * Builds a delete of the links of one type between two entities, where a null end matches any
 * entity. Data packaging types go to data_packaging, and all other types go to mir_lineage_link by
 * mapping type.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Removes the links of a type between two entities (a null end stands for any entity): of the
 * data packaging, or of lineage.
 */
public class DeleteLineageLink extends Update {

  private ObjectIdentifier srcId;
  private ObjectIdentifier dstId;
  private byte type;

  public DeleteLineageLink(ObjectIdentifier srcId, ObjectIdentifier dstId, byte type) {
    this.srcId = srcId;
    this.dstId = dstId;
    this.type = type;
  }

  @Override
  public void buildSql() throws SQLException {
    String sql;
    if (CreateLineageLink.isDataPackaging(type)) {
      // At least one end must be non-null here, since the packaging table's single model id is
      // taken from the given end, the source first.
      ObjectIdentifier any = srcId != null ? srcId : dstId;
      sql = "DELETE FROM data_packaging WHERE model_id=? AND link_type=?";
      setInt(any.getModelId());
      setInt(type);
      if (srcId != null) {
        sql += " AND src_object_id=?";
        setInt(srcId.getObjectId());
      }
      if (dstId != null) {
        sql += " AND dst_object_id=?";
        setInt(dstId.getObjectId());
      }
    } else {
      sql = "DELETE FROM mir_lineage_link WHERE mapping_type=?";
      setInt(type);
      if (srcId != null) {
        sql += " AND from_model_id=? AND from_object_id=?";
        setInt(srcId.getModelId());
        setInt(srcId.getObjectId());
      }
      if (dstId != null) {
        sql += " AND to_model_id=? AND to_object_id=?";
        setInt(dstId.getModelId());
        setInt(dstId.getObjectId());
      }
    }
    // Parameters are bound as each clause is appended, so setSql can come last; the binding order
    // still matches the order of the placeholders.
    setSql(sql);
  }
}
