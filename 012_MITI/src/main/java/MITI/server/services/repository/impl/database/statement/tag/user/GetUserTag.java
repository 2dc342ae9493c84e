/*
 * Fetches a single user tag attached to an object. buildSql joins tag_model_object to user_tag on
 * tag id and type, and it can be narrowed to one user. processRow maps the type code to a tag
 * class and fills in its fields.
 */
package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Certification;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.common.tag.user.Endorsement;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.common.tag.user.Warning;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * <p>
 * Title: GetUserTag
 * </p>
 * <p>
 * Description: Query the details of a user tag.
 * </p>
 */
public class GetUserTag extends Query<UserTag> {
  private ObjectIdentifier objId;
  private int tagId;
  private int tagType;
  private ObjectIdentifier userId;

  public GetUserTag(ObjectIdentifier objId, int tagId, int tagType, ObjectIdentifier userId) {
    this.objId = objId;
    this.tagId = tagId;
    this.tagType = tagType;
    this.userId = userId;
  }

  /**
   * Gets result of the query.
   * 
   * @return result of the query
   */
  public UserTag getResult() {
    // Returns null both when no row matched and when several did, for example when no userId
    // narrowed the query and more than one user holds the tag.
    return results.size() == 1 ? results.get(0) : null;
  }

  private static final RowDef ROW = new RowDef(new ColumnDef[] {
    ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.DATE, ColumnDef.DATE, ColumnDef.STRING
  });

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected UserTag processRow(Row row) throws SQLException {
    int id = row.getInt(0);
    int type = row.getInt(1);

    UserTag result = null;

    // Only -8, -7, -9 and -4 are recognised here. For any other code the method returns null and
    // reads no further columns.
    switch(type) {
    case -8:
      result = new Warning(id);
      break;
    case -7:
      result = new Endorsement(id);
      break;
    case -9:
      result = new Certification(id);
      break;
    case -4:
      result = new Comment(id);
      break;
    }

    if (result != null) {
      // The row stores only the user's object id; the model id always comes from Repository.ROOT.
      result.setUserId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(2)));

      result.setCreationTime(row.getDate(3));
      result.setModificationTime(row.getDate(4));
      result.setText(row.getString(5));
    }

    return result;
  }

  public void buildSql() throws SQLException {
    String sql = "SELECT t.tag_id, t.tag_type, t.user_id, t.creation_time, t.modification_time, t.text" +
      "	FROM tag_model_object o" +
      "		INNER JOIN user_tag t ON (t.tag_id=o.tag_id AND t.tag_type=o.tag_type)" +
      "	WHERE o.model_id=? AND o.object_id=? AND o.tag_id=? AND o.tag_type=?";

    setInt(objId.getModelId());
    setInt(objId.getObjectId());
    setInt(tagId);
    setInt(tagType);

    // Without a userId, tags of every user on the object match, which can make getResult return
    // null.
    if (userId != null) {
      sql += " AND t.user_id=?";
      setInt(userId.getObjectId());
    }

    setSql(sql);
  }
}
