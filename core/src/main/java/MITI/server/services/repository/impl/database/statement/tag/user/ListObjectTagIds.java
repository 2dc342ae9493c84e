/*
 * Lists the ids of the tags of some types on one model object, read from tag_model_object alone
 * and sorted by tag id.
 */
package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The ids of the tags of the given types an object has.
 */
public class ListObjectTagIds extends Query<Integer> {
  private ObjectIdentifier objectId;
  private int[] types;

  public ListObjectTagIds(ObjectIdentifier objectId, int[] types) {
    this.objectId = objectId;
    this.types = types;
  }

  public Collection<Integer> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected Integer processRow(Row row) throws SQLException {
    return row.getInt(0);
  }

  public void buildSql() throws SQLException {
    // No join to user_tag or global_tag is made, so every tag id stored for those types is
    // returned, whichever table describes it.
    setSql("SELECT tag_id FROM tag_model_object WHERE model_id=? AND object_id=? AND " + inList("tag_type", types) + " ORDER BY tag_id");
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
  }
}
