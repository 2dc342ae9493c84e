/*
 * Counts the tags of the given types on one model object that have a matching user_tag row;
 * tag_model_object rows without one are not counted.
 */
package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The number of user tags of the given types on an object.
 */
public class CountUserTags extends Query<Integer> {
  private ObjectIdentifier objectId;
  private int[] types;

  public CountUserTags(ObjectIdentifier objectId, int[] types) {
    this.objectId = objectId;
    this.types = types;
  }

  public int getResult() {
    // COUNT(*) yields one row, so results normally holds one value; an empty result is still read
    // as 0.
    return results.isEmpty() ? 0 : results.get(0);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected Integer processRow(Row row) throws SQLException {
    return row.getInt(0);
  }

  public void buildSql() throws SQLException {
    // The types are placed by inList, while only the model and object ids are bound by setInt
    // below.
    setSql("SELECT COUNT(*) FROM tag_model_object o INNER JOIN user_tag t ON (t.tag_id=o.tag_id AND t.tag_type=o.tag_type)"
        + " WHERE o.model_id=? AND o.object_id=? AND " + inList("o.tag_type", types));
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
  }
}
