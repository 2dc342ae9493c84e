package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Inserts a relationship between objects of contents (by their hashes, across versions): from
 * the object that holds it (hashId) to an object of a target content, kept under its own hash
 * (sourceHashId, e.g. that of a join's native id), with a comment.
 */
public class CreateContentRelationship extends Update {

  private ObjectIdentifier contentId;
  private HashId hashId;
  private HashId sourceHashId;
  private int type;
  private ObjectIdentifier targetContentId;
  private HashId targetHashId;
  private String comment;

  public CreateContentRelationship(ObjectIdentifier contentId, HashId hashId, HashId sourceHashId, int type, ObjectIdentifier targetContentId, HashId targetHashId, String comment) {
    this.contentId = contentId;
    this.hashId = hashId;
    this.sourceHashId = sourceHashId;
    this.type = type;
    this.targetContentId = targetContentId;
    this.targetHashId = targetHashId;
    this.comment = comment;
  }

  @Override
  public void buildSql() throws SQLException {
    setSql("INSERT INTO content_relationship(src_content_id, src_hash_id, dst_content_id, dst_hash_id, system_type, hash_id, val) VALUES(?,?,?,?,?,?,?)");
    setInt(contentId.getObjectId());
    setBytes(hashId.getHash());
    setInt(targetContentId.getObjectId());
    setBytes(targetHashId.getHash());
    setInt(type);
    setBytes(sourceHashId.getHash());
    setString(comment);
  }
}
