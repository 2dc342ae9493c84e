/*
 * Inserts one user_tag row built from a UserTag. When an object id is given, the insert is guarded
 * so that the row is written only if that object has no tag of the same type yet.
 */
package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.UserTag;
import MITI.util.database.Insert;

import java.sql.SQLException;

/**
 * <p>
 * Title: CreateUserTag
 * </p>
 * <p>
 * Description: Insert a given user tag either standalone or to an object.
 * </p>
 */
public class CreateUserTag extends Insert {
  private UserTag tag;
  private ObjectIdentifier objId;

  public CreateUserTag(UserTag tag, ObjectIdentifier objId) {
    super(true);
    this.tag = tag;
    this.objId = objId;
  }

  public void buildSql() throws SQLException {
    // INSERT ... SELECT is used instead of VALUES so that a WHERE clause can be added below; the
    // six setters follow the order of the ? placeholders.
    String sql = "INSERT INTO user_tag (tag_id, tag_type, user_id, creation_time, modification_time, text)" +
      "	SELECT ?, ?, ?, ?, ?, ? " + getFromDual();

    setInt(tag.getId());
    setInt(tag.getType());
    setInt(tag.getUserId().getObjectId());
    setTimestamp(tag.getCreationTime());
    setTimestamp(tag.getModificationTime());
    setString(tag.getText());

    //link to object
    if (objId != null) {
      // The three values bound next must stay in this order: model id, object id, tag type. A user
      // filter is appended after them, except for type -9, so that object can hold only one
      // certification in total.
      sql += "	WHERE NOT EXISTS (SELECT * FROM tag_model_object o INNER JOIN user_tag t ON (t.tag_id=o.tag_id AND t.tag_type=o.tag_type) WHERE o.model_id=? AND o.object_id=? AND o.tag_type=?";
      setInt(objId.getModelId());
      setInt(objId.getObjectId());
      setInt(tag.getType());
      
      // certifications (-9) are checked regardless of the user
      if (tag.getType() != -9) {
        sql += " AND t.user_id=?";
        setInt(tag.getUserId().getObjectId());
      }

      sql += ")";
    }

    setSql(sql);
  }
}
