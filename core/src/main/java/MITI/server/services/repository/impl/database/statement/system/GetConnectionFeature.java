package MITI.server.services.repository.impl.database.statement.system;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The object of a connection (classifier or feature) that stands for the object of the connected
 * content with the given hash: an entity the connection leads to by a data packaging link, whose
 * external id holds that hash.
 */
public class GetConnectionFeature extends Query<ObjectIdentifier> {

  private ObjectIdentifier connectionId;
  private HashId featureHash;

  public GetConnectionFeature(ObjectIdentifier connectionId, HashId featureHash) {
    this.connectionId = connectionId;
    this.featureHash = featureHash;
  }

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
    setSql("SELECT d.model_id, d.dst_object_id"
        + " FROM data_packaging d"
        + " INNER JOIN attribute a ON (a.model_id=d.model_id AND a.object_id=d.dst_object_id AND a.system_type=6)"
        + " WHERE d.model_id=? AND d.src_object_id=? AND d.link_type=7 AND util.compare(a.val, ?)=0");
    setInt(connectionId.getModelId());
    setInt(connectionId.getObjectId());
    setString(featureHash.serialize());
  }
}
