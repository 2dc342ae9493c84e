package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.tag.Tag;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Removes a tag from the object of a content, from every object of a content (no hash), or from
 * every content (content 0).
 */
public class UntagContentObject extends Update {
  private Tag tag;
  private int contentId;
  private HashId hash;

  public UntagContentObject(Tag tag, int contentId, HashId hash) {
    this.tag = tag;
    this.contentId = contentId;
    this.hash = hash;
  }

  @Override
  protected void buildSql() throws SQLException {
    String sql = "DELETE FROM tag_content_object WHERE tag_id=? AND tag_type=?";
    setInt(tag.getId());
    setInt(tag.getType());
    if (contentId != 0) {
      sql += " AND content_id=?";
      setInt(contentId);
    }
    if (hash != null) {
      sql += " AND hash_id=?";
      setBytes(hash.getHash());
    }
    setSql(sql);
  }
}
