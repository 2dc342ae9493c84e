/*
 * Changes the status of one tag on one content object, matched by tag id and type, content id and
 * hash bytes.
 */
package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.tag.Tag;
import MITI.server.services.common.tag.TagStatus;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Sets the status of the tag of the object of a content.
 */
public class UpdateTagContentObject extends Update {
  private Tag tag;
  private int contentId;
  private HashId hash;
  private TagStatus status;

  public UpdateTagContentObject(Tag tag, int contentId, HashId hash, TagStatus status) {
    this.tag = tag;
    this.contentId = contentId;
    this.hash = hash;
    this.status = status;
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("UPDATE tag_content_object SET status=? WHERE tag_id=? AND tag_type=? AND content_id=? AND hash_id=?");
    setInt(status.ordinal());
    setInt(tag.getId());
    setInt(tag.getType());
    setInt(contentId);
    // A null hash is compared as an empty byte array, so it matches only rows stored with that
    // empty hash; TagContentObject inserts no row when given no hash.
    setBytes(hash != null ? hash.getHash() : new byte[0]);
  }
}
