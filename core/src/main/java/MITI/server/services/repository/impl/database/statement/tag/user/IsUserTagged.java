/*
 * Checks whether a given user has a tag of one type on one model object, by counting
 * tag_model_object rows joined to user_tag on tag id and type and filtered by user id.
 */
package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Whether a user put a tag of a type on an object.
 */
public class IsUserTagged extends Query<Integer> {
  private ObjectIdentifier objectId;
  private int tagType;
  private int userId;

  public IsUserTagged(ObjectIdentifier objectId, int tagType, int userId) {
    this.objectId = objectId;
    this.tagType = tagType;
    this.userId = userId;
  }

  public boolean getResult() {
    // Any count above 0 gives true; no rows or a count of 0 gives false.
    return !results.isEmpty() && results.get(0) > 0;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected Integer processRow(Row row) throws SQLException {
    return row.getInt(0);
  }

  public void buildSql() throws SQLException {
    // Four placeholders are bound in order: model id, object id, tag type, user id.
    setSql("SELECT COUNT(*) FROM tag_model_object o INNER JOIN user_tag t ON (t.tag_id=o.tag_id AND t.tag_type=o.tag_type)"
        + " WHERE o.model_id=? AND o.object_id=? AND o.tag_type=? AND t.user_id=?");
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    setInt(tagType);
    setInt(userId);
  }
}
