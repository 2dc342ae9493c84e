package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

/**
 * The user tags of a type, of one user or of all (no user given), on one object or standalone
 * or not (no object given).
 */
public class ListAllUserTags extends ListUserTags {
  private int type;
  private ObjectIdentifier userId;
  private ObjectIdentifier objectId;

  public ListAllUserTags(int type, ObjectIdentifier userId, ObjectIdentifier objectId) {
    this.type = type;
    this.userId = userId;
    this.objectId = objectId;
  }

  public void buildSql() throws SQLException {
    String sql = "SELECT t.tag_id, t.tag_type, t.user_id, t.creation_time, t.modification_time, t.text FROM user_tag t WHERE t.tag_type=?";
    setInt(type);
    if (userId != null) {
      sql += " AND t.user_id=?";
      setInt(userId.getObjectId());
    }
    if (objectId != null) {
      sql += " AND EXISTS (SELECT * FROM tag_model_object o WHERE o.tag_id=t.tag_id AND o.tag_type=t.tag_type AND o.model_id=? AND o.object_id=?)";
      setInt(objectId.getModelId());
      setInt(objectId.getObjectId());
    }
    setSql(sql + " ORDER BY t.tag_id");
  }
}
