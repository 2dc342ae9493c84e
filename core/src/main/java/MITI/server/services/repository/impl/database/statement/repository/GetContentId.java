package MITI.server.services.repository.impl.database.statement.repository;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The stored model an object stands for: for a version, the root of its model once saved; for a
 * content, the root of the model of its default version; for any other object, the root of the
 * model it is linked to as a model (a relationship of system type 2).
 */
public class GetContentId extends Query<ObjectIdentifier> {
  private ObjectIdentifier objectId;

  public GetContentId(ObjectIdentifier objectId) {
    this.objectId = objectId;
  }

  /**
   * The model root, null when the object has no stored model.
   */
  public ObjectIdentifier getResult() {
    return results.isEmpty() ? null : results.get(0);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected ObjectIdentifier processRow(Row row) throws SQLException {
    return new ObjectIdentifier(row.getInt(0), row.getInt(1));
  }

  protected void buildSql() throws SQLException {
    setSql("SELECT e.model_id, e.object_id FROM entity e WHERE ?=-1 AND e.model_id=? AND e.object_id=1"
        + " UNION ALL SELECT e.model_id, e.object_id FROM mir_meta_association d INNER JOIN entity e ON (e.model_id=d.to_class_id AND e.object_id=1)"
        + " WHERE d.from_model_id=? AND d.from_class_id=? AND d.association_definition_id=811"
        + " UNION ALL SELECT r.dst_model_id, r.dst_object_id FROM relationship r"
        + " WHERE r.src_model_id=? AND r.src_object_id=? AND r.system_type=2 AND r.dst_model_id<>r.src_model_id");
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
  }
}
