/*
 * Looks up the objects of one model whose attribute of system type 4 equals a given string, and
 * returns the match with the lowest object id.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The object of a model that has a native id (its system attribute 4).
 */
public class GetObjectByNativeId extends Query<ObjectIdentifier> {
  /**
   * Only its model id is read; its object id plays no part in the lookup.
   */
  private ObjectIdentifier modelId;
  private String nativeId;

  public GetObjectByNativeId(ObjectIdentifier modelId, String nativeId) {
    this.modelId = modelId;
    this.nativeId = nativeId;
  }

  public ObjectIdentifier getResult() {
    // Null when no attribute matched.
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
    // Ordering by object id means that, when several objects share the native id, getResult picks
    // the smallest one. The util.compare function in the database decides whether two values are
    // equal.
    setSql("SELECT a.model_id, a.object_id FROM attribute a WHERE a.model_id=? AND a.system_type=4 AND util.compare(a.val, ?)=0 ORDER BY a.object_id");
    setInt(modelId.getModelId());
    setString(nativeId);
  }
}
