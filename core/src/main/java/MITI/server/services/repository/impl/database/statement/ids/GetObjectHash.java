package MITI.server.services.repository.impl.database.statement.ids;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The hash kept for an object, when it is of the type asked for: the hash of a native id is kept
 * for an object that has one (system attribute 4), that of a path for one that has none; any
 * hash is that of the object id of an editable model.
 */
public class GetObjectHash extends Query<HashId> {
  private ObjectIdentifier objectId;
  private HashId.HashType type;

  public GetObjectHash(ObjectIdentifier objectId, HashId.HashType type) {
    this.objectId = objectId;
    this.type = type;
  }

  public HashId getResult() {
    return results.isEmpty() ? null : results.get(0);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.BYTES);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected HashId processRow(Row row) throws SQLException {
    return new HashId(type, row.getBytes(0));
  }

  @Override
  protected void buildSql() throws SQLException {
    String nativeId = "EXISTS (SELECT * FROM attribute a WHERE a.model_id=h.model_id AND a.object_id=h.object_id AND a.system_type=4 AND util.compare(a.val, '')<>0)";
    String sql = "SELECT h.hash_id FROM object_hash h WHERE h.model_id=? AND h.object_id=?";
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    if (type == HashId.HashType.NATIVE_ID)
      sql += " AND " + nativeId;
    else if (type != HashId.HashType.OBJECT_ID)
      sql += " AND NOT " + nativeId;
    setSql(sql);
  }
}
