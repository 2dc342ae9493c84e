/*
 * Changes the stored status of one tag on one model object, matched by all four keys: model id,
 * object id, tag id and tag type.
 */
package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.Tag;
import MITI.server.services.common.tag.TagStatus;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Sets the status of the tag of an object of a model.
 */
public class UpdateTagModelObject extends Update {
  private Tag tag;
  private ObjectIdentifier objectId;
  private TagStatus status;

  public UpdateTagModelObject(Tag tag, ObjectIdentifier objectId, TagStatus status) {
    this.tag = tag;
    this.objectId = objectId;
    this.status = status;
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("UPDATE tag_model_object SET status=? WHERE model_id=? AND object_id=? AND tag_id=? AND tag_type=?");
    // The status is bound first, as its ordinal, matching the SET placeholder that precedes the
    // WHERE clause.
    setInt(status.ordinal());
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    setInt(tag.getId());
    setInt(tag.getType());
  }
}
