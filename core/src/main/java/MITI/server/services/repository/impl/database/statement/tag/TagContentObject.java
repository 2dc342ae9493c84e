package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.tag.Tag;
import MITI.server.services.common.tag.TagStatus;
import MITI.util.database.Insert;

import java.sql.SQLException;

/**
 * Tags the object of a content (by its hash, across the versions of the content), unless it has
 * the tag already. An object without hash is not tagged.
 */
public class TagContentObject extends Insert {
  private Tag tag;
  private int contentId;
  private HashId hash;
  private TagStatus status;

  public TagContentObject(Tag tag, int contentId, HashId hash, TagStatus status) {
    super(true);
    this.tag = tag;
    this.contentId = contentId;
    this.hash = hash;
    this.status = status;
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("INSERT INTO tag_content_object (tag_id, tag_type, content_id, hash_id, status) SELECT ?, ?, ?, ?, ?" + getFromDual() + " WHERE ?=1");
    setInt(tag.getId());
    setInt(tag.getType());
    setInt(contentId);
    setBytes(hash != null ? hash.getHash() : new byte[0]);
    setInt(status.ordinal());
    setInt(hash != null ? 1 : 0);
  }
}
