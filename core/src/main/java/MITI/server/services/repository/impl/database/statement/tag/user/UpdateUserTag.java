/*
 * Overwrites the text and modification time of the user_tag row keyed by tag id and type, leaving
 * its user and creation time as they are.
 */
package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Sets the text and modification time of a user tag.
 */
public class UpdateUserTag extends Update {
  private int tagId;
  private int tagType;
  private long modificationTime;
  private String text;

  public UpdateUserTag(int tagId, int tagType, long modificationTime, String text) {
    this.tagId = tagId;
    this.tagType = tagType;
    this.modificationTime = modificationTime;
    this.text = text;
  }

  public void buildSql() throws SQLException {
    setSql("UPDATE user_tag SET modification_time=?, text=? WHERE tag_id=? AND tag_type=?");
    // Bound in placeholder order: time, text, then the two keys.
    setTimestamp(modificationTime);
    setString(text);
    setInt(tagId);
    setInt(tagType);
  }
}
