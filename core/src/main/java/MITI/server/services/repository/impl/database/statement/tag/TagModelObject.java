/*
 * Inserts one row into tag_model_object linking an object to a tag, with the tag's status stored
 * as its ordinal.
 */
package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.Tag;
import MITI.server.services.common.tag.TagStatus;
import MITI.util.database.Insert;

import java.sql.SQLException;

/**
 * Tags an object of a model, unless it has the tag already.
 */
public class TagModelObject extends Insert {
  private Tag tag;
  private ObjectIdentifier objectId;
  private TagStatus status;

  public TagModelObject(Tag tag, ObjectIdentifier objectId, TagStatus status) {
    super(true);
    this.tag = tag;
    this.objectId = objectId;
    this.status = status;
  }

  @Override
  protected void buildSql() throws SQLException {
    // Columns and bound values follow the same order: model id, object id, tag id, tag type,
    // status.
    setSql("INSERT INTO tag_model_object (model_id, object_id, tag_id, tag_type, status) VALUES (?,?,?,?,?)");
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    setInt(tag.getId());
    setInt(tag.getType());
    // The status is kept as status.ordinal(), so reordering the TagStatus constants would change
    // what stored rows mean.
    setInt(status.ordinal());
  }
}
