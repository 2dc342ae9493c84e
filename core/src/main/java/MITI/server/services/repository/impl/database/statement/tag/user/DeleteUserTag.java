package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.tag.user.UserTag;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Deletes a user tag: that of its user, or that of every user when its user is 0 (the
 * favorites of a worksheet or collection).
 */
public class DeleteUserTag extends Update {
  private UserTag tag;

  public DeleteUserTag(UserTag tag) {
    this.tag = tag;
  }

  public void buildSql() throws SQLException {
    String sql = "DELETE FROM user_tag WHERE tag_id=? AND tag_type=?";
    setInt(tag.getId());
    setInt(tag.getType());
    if (tag.getUserId() != null && tag.getUserId().getObjectId() != 0) {
      sql += " AND user_id=?";
      setInt(tag.getUserId().getObjectId());
    }
    setSql(sql);
  }
}
