/*
 * Deletes tag_model_object rows for one tag, narrowed to a single object when one is given.
 */
package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.Tag;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Removes a tag from an object of a model, or from every object (no object given).
 */
public class UntagModelObject extends Update {
  private Tag tag;
  private ObjectIdentifier objectId;

  public UntagModelObject(Tag tag, ObjectIdentifier objectId) {
    this.tag = tag;
    this.objectId = objectId;
  }

  @Override
  protected void buildSql() throws SQLException {
    String sql = "DELETE FROM tag_model_object WHERE tag_id=? AND tag_type=?";
    setInt(tag.getId());
    setInt(tag.getType());
    // Each condition appended here has its values bound right after it, so placeholders and set
    // calls stay in step; with no object, every row of that tag id and type is removed.
    if (objectId != null) {
      sql += " AND model_id=? AND object_id=?";
      setInt(objectId.getModelId());
      setInt(objectId.getObjectId());
    }
    setSql(sql);
  }
}
