/*
 * Builds a paged query of the user tags on one model object, optionally of one user only, in the
 * same column layout as ListAllUserTags.
 */
package MITI.server.services.repository.impl.database.statement.tag.user;

import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

/**
 * The user tags of the given types on an object (of one user when given), the latest first, one
 * page of them.
 */
public class ListObjectUserTags extends ListUserTags {
  private ObjectIdentifier objectId;
  private int[] types;
  private ObjectIdentifier userId;
  private Page page;

  public ListObjectUserTags(ObjectIdentifier objectId, int[] types, ObjectIdentifier userId, Page page) {
    this.objectId = objectId;
    this.types = types;
    this.userId = userId;
    this.page = page;
  }

  public void buildSql() throws SQLException {
    String sql = "SELECT t.tag_id, t.tag_type, t.user_id, t.creation_time, t.modification_time, t.text"
        + " FROM tag_model_object o INNER JOIN user_tag t ON (t.tag_id=o.tag_id AND t.tag_type=o.tag_type)"
        + " WHERE o.model_id=? AND o.object_id=? AND " + inList("o.tag_type", types);
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    if (userId != null) {
      sql += " AND t.user_id=?";
      setInt(userId.getObjectId());
    }
    // Newest first; the tag id breaks ties between tags created at the same time, which keeps the
    // order fixed from page to page.
    sql += " ORDER BY t.creation_time DESC, t.tag_id DESC";
    // A null page, or a page size of Integer.MAX_VALUE, adds no OFFSET/FETCH clause, so all rows
    // come back.
    if (page != null && page.getPageSize() != Integer.MAX_VALUE) {
      sql += " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
      // With startOffset 21 and page size 20 this binds OFFSET 20 and FETCH 20, returning rows 21
      // to 40.
      setInt(page.startOffset() - 1);
      setInt(page.getPageSize());
    }
    setSql(sql);
  }
}
