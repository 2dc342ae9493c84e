/*
 * Deletes each content_relationship row whose source content id, hash_id bytes and system type
 * match the given values. The content is matched on its object id alone, so its model id plays no
 * part.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Deletes a relationship between objects of contents.
 */
public class DeleteContentRelationship extends Update {

  private ObjectIdentifier contentId;
  private HashId hashId;
  private int type;

  public DeleteContentRelationship(ObjectIdentifier contentId, HashId hashId, int type) {
    this.contentId = contentId;
    this.hashId = hashId;
    this.type = type;
  }

  @Override
  public void buildSql() throws SQLException {
    setSql("DELETE FROM content_relationship WHERE src_content_id=? AND hash_id=? AND system_type=?");
    setInt(contentId.getObjectId());
    setBytes(hashId.getHash());
    setInt(type);
  }
}
