/*
 * Overwrites the val column, which holds the comment, of the content_relationship rows matched by
 * source content object id, hash_id bytes and system type. This is the same key that
 * DeleteContentRelationship uses.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Sets the comment of a relationship between objects of contents.
 */
public class UpdateContentRelationship extends Update {

  private ObjectIdentifier contentId;
  private HashId hashId;
  private int type;
  private String comment;

  public UpdateContentRelationship(ObjectIdentifier contentId, HashId hashId, int type, String comment) {
    this.contentId = contentId;
    this.hashId = hashId;
    this.type = type;
    this.comment = comment;
  }

  @Override
  public void buildSql() throws SQLException {
    setSql("UPDATE content_relationship SET val=? WHERE src_content_id=? AND hash_id=? AND system_type=?");
    // The comment is bound first because its placeholder comes before those of the WHERE clause.
    setString(comment);
    setInt(contentId.getObjectId());
    setBytes(hashId.getHash());
    setInt(type);
  }
}
