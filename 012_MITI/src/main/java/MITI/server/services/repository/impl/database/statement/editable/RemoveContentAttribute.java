/*
 * Deletes the content attribute row keyed by content, object hash, system type and attribute type.
 * Only the object id part of the content identifier is used.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * This call deletes a content attribute.
 */
public class RemoveContentAttribute extends
    Update {

  private ObjectIdentifier contentId;

  private HashId hashId;

  private int type;

  private int id;

  /**
   * Default constructor, set ids.
   * 
   * @param contentId
   * @param hashId
   * @param type
   * @param id
   */
  public RemoveContentAttribute(ObjectIdentifier contentId,
      HashId hashId, int type, int id) {
    this.contentId = contentId;
    this.hashId = hashId;
    this.type = type;
    this.id = id;
  }

  @Override
  public void buildSql() throws SQLException {
    // All four keys are always bound, so hashId must not be null. A key combination that has no
    // row simply deletes nothing.
    final String sql =
        "DELETE FROM content_attribute WHERE content_id=? AND hash_id=? AND system_type=? AND attribute_type=?";

    setInt(contentId.getObjectId());
    setBytes(hashId.getHash());
    setInt(type);
    setInt(id);

    setSql(sql);
  }

}
