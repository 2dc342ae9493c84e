/*
 * Writes one content attribute through the Upsert base class, which supplies both an UPDATE and an
 * INSERT over the same key: content id, object hash bytes, system type and attribute type. Both
 * builders take their values from the fields set once in the constructor.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Upsert;

import java.sql.SQLException;

/**
 * This function writes a content attribute to the repository, updating it or
 * inserting it.
 */
public class SetContentAttribute extends Upsert {

  private ObjectIdentifier contentId;

  private HashId hashId;

  private int type;

  private int id;
  
  private String value;

  /**
   * Default constructor, set ids.
   * 
   * @param contentId
   * @param hashId
   * @param type
   * @param id
   * @param value
   */
  public SetContentAttribute(ObjectIdentifier contentId, HashId hashId,
      int type, int id, String value) {
    this.contentId = contentId;
    this.hashId = hashId;
    this.type = type;
    this.id = id;
    this.value = value;
  }

  @Override
  public void buildUpdateSql() throws SQLException {
    // The value is bound first here because val=? comes before the WHERE keys, while the insert
    // binds it last to match its column list.
    String sql =
        "UPDATE content_attribute SET val=? WHERE content_id=? AND hash_id=? AND system_type=? AND attribute_type=?";

    setString(value);
    setInt(contentId.getObjectId());
    setBytes(hashId.getHash());
    setInt(type);
    setInt(id);

    setSql(sql);
  }

  @Override
  public void buildInsertSql() throws SQLException {
    String sql =
        "INSERT INTO content_attribute(content_id, hash_id, system_type, attribute_type, val) VALUES(?,?,?,?,?)";

    setInt(contentId.getObjectId());
    setBytes(hashId.getHash());
    setInt(type);
    setInt(id);
    setString(value);

    setSql(sql);
  }
}
