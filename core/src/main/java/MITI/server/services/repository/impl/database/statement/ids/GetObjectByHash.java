/*
 * Finds the objects of a model whose hash in object_hash equals the given bytes, reading each
 * row's model id and object id into an ObjectIdentifier.
 */
package MITI.server.services.repository.impl.database.statement.ids;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The object of a model that has a hash.
 */
public class GetObjectByHash extends Query<ObjectIdentifier> {
  private ObjectIdentifier modelId;
  private HashId hash;

  public GetObjectByHash(ObjectIdentifier modelId, HashId hash) {
    this.modelId = modelId;
    this.hash = hash;
  }

  /**
   * Returns null when no object has the hash; when several share it, it returns the one with the
   * lowest object id, since rows are ordered by object id.
   */
  public ObjectIdentifier getResult() {
    return results.isEmpty() ? null : results.get(0);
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
  protected void buildSql() throws SQLException {
    setSql("SELECT h.model_id, h.object_id FROM object_hash h WHERE h.model_id=? AND h.hash_id=? ORDER BY h.object_id");
    // Only the model id of modelId is used; its object id plays no part in the lookup.
    setInt(modelId.getModelId());
    setBytes(hash.getHash());
  }
}
