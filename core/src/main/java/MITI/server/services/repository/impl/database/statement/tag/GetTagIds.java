/*
 * Reads, for one model object and one tag type, each tag id it carries paired with its status,
 * sorted by tag id. buildSql binds model id, object id and tag type to the three placeholders in
 * that order. processRow turns each two-int row into a Pair, and getResults hands back the
 * collected pairs.
 */
package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.Pair;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The tags of a type an object has, each with its status.
 */
public class GetTagIds extends Query<Pair<Integer, Integer>> {
  private ObjectIdentifier objectId;
  private int tagType;

  public GetTagIds(ObjectIdentifier objectId, int tagType) {
    this.objectId = objectId;
    this.tagType = tagType;
  }

  public Collection<Pair<Integer, Integer>> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected Pair<Integer, Integer> processRow(Row row) throws SQLException {
    return new Pair<Integer, Integer>(row.getInt(0), row.getInt(1));
  }

  @Override
  protected void buildSql() throws SQLException {
    // A null status is read as 0, the ordinal of the first TagStatus constant, since statuses are
    // stored by ordinal.
    setSql("SELECT tag_id, COALESCE(status, 0) FROM tag_model_object WHERE model_id=? AND object_id=? AND tag_type=? ORDER BY tag_id");
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    setInt(tagType);
  }
}
