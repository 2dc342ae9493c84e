package MITI.server.services.repository.impl.database.statement.ids;

import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The hashes kept for objects, each with its object: that of a native id for an object that has
 * one, that of an object id when it has its length, else that of a path (business or technical
 * as the object is a business entity or not).
 */
public class GetObjectsHash extends Query<ContentIdentifier> {
  private ObjectIdentifier[] objectIds;

  public GetObjectsHash(ObjectIdentifier[] objectIds) {
    this.objectIds = objectIds;
  }

  public Collection<ContentIdentifier> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.BYTES, ColumnDef.INT, ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected ContentIdentifier processRow(Row row) throws SQLException {
    byte[] hash = row.getBytes(2);
    HashId.HashType type;
    if (row.getInt(3) > 0)
      type = HashId.HashType.NATIVE_ID;
    else if (hash.length == 4)
      type = HashId.HashType.OBJECT_ID;
    else if (row.getInt(4) > 0)
      type = HashId.HashType.BUSINESS_PATH;
    else
      type = HashId.HashType.TECHNICAL_PATH;
    return new ContentIdentifier(new ObjectIdentifier(row.getInt(0), row.getInt(1)), new HashId(type, hash));
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT h.model_id, h.object_id, h.hash_id"
        + ", (SELECT COUNT(*) FROM attribute a WHERE a.model_id=h.model_id AND a.object_id=h.object_id AND a.system_type=4 AND util.compare(a.val, '')<>0)"
        + ", (SELECT COUNT(*) FROM entity e WHERE e.model_id=h.model_id AND e.object_id=h.object_id AND e.business_type IS NOT NULL)"
        + " FROM " + objIdTable("o", objectIds)
        + " INNER JOIN object_hash h ON (h.model_id=o.model_id AND h.object_id=o.object_id)");
  }
}
