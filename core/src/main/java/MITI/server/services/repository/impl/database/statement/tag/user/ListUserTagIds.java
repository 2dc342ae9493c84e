/*
 * Lists the ids of the user tags of one type owned by one user, read from user_tag and sorted by
 * tag id.
 */
package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The ids of the user tags of a type a user has.
 */
public class ListUserTagIds extends Query<Integer> {
  private int type;
  private int userId;

  public ListUserTagIds(int type, int userId) {
    this.type = type;
    this.userId = userId;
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
    // Only the tags owned by that user id come back; whether the tags are on any object is not
    // checked.
    setSql("SELECT tag_id FROM user_tag WHERE tag_type=? AND user_id=? ORDER BY tag_id");
    setInt(type);
    setInt(userId);
  }
}
