package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;
import java.util.Collection;

/**
 * <p>
 * Title: ListContentUserTags
 * </p>
 * <p>
 * Description: List the collections linked to an object and worksheets related to
 * objects.
 * </p>
 */
public class ListContentUserTags extends ListUserTags {
  private Collection<ObjectIdentifier> contentIds;
  private ObjectIdentifier userId;

  public ListContentUserTags(Collection<ObjectIdentifier> contentIds, ObjectIdentifier userId) {
    this.contentIds = contentIds;
    this.userId = userId;
  }

  public void buildSql() throws SQLException {
    // Tags of types -12, -13 and -11 are returned whatever the content. Other tags are returned
    // only when linked to one of contentIds.
    String sql = "SELECT t.tag_id, t.tag_type, t.user_id, t.creation_time, t.modification_time, t.text" +
      // favorites and worksheets, plus the tags for which a content is member
      "	FROM user_tag t" +
      "	WHERE (" + inList("t.tag_type", new int[] {-12, -13, -11}) +
      "		OR EXISTS (" +
      "			SELECT *" +
      "				FROM " + objIdTable("c", contentIds) +
      "					INNER JOIN tag_content_object o ON (o.content_id=c.object_id AND o.tag_id=t.tag_id AND o.tag_type=t.tag_type))" +
      "		)";

    // The condition is appended after the closing parenthesis, so the user filter applies to both
    // alternatives.
    if (userId != null) {
      sql += " AND t.user_id=?";
      setInt(userId.getObjectId());
    }

    setSql(sql);
  }
}
