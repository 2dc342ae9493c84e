/*
 * Reads the comments (user tags of type -4) on one object, newest first, with the object's type
 * and name taken from entity or, failing that, from mir_meta_class.
 */
package MITI.server.services.repository.impl.database.statement.tag.user.comments;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

/**
 * The comments on an object (of a model, or of the repository).
 */
public class GetComments extends ListComments {
  private ObjectIdentifier objectId;

  public GetComments(ObjectIdentifier objectId) {
    this.objectId = objectId;
  }

  public void buildSql() throws SQLException {
    // Both outer joins keep a comment whose object is in neither table; then the type falls back
    // to 0 and the name to null, since COALESCE of two nulls is null.
    setSql("SELECT t.tag_id, t.user_id, t.creation_time, t.modification_time, t.text, o.model_id, o.object_id"
        + ", COALESCE(e.entity_type, c.class_definition_id, 0), COALESCE(e.system_type, 0), COALESCE(e.object_name, c.object_name)"
        + " FROM tag_model_object o"
        + " INNER JOIN user_tag t ON (t.tag_id=o.tag_id AND t.tag_type=o.tag_type)"
        + " LEFT OUTER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)"
        + " LEFT OUTER JOIN mir_meta_class c ON (c.model_id=o.model_id AND c.class_id=o.object_id)"
        + " WHERE o.model_id=? AND o.object_id=? AND o.tag_type=-4"
        + " ORDER BY t.creation_time DESC, t.tag_id DESC");
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
  }
}
