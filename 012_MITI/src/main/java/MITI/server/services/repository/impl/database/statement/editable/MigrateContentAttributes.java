/*
 * Copies every attribute of one content into the attribute rows of the objects in a version. The
 * join on object hash skips any attribute whose hash has no object in that version.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * This function migrate content attributes from a content ID into a given
 * object ID.
 */
public class MigrateContentAttributes extends Update {

  private ObjectIdentifier contentId;

  private ObjectIdentifier versionId;

  public MigrateContentAttributes(ObjectIdentifier contentId,
      ObjectIdentifier versionId) {
    this.contentId = contentId;
    this.versionId = versionId;
  }

  @Override
  protected void buildSql() throws SQLException {
    // The version's object id is bound as the model id of the target objects. attribute_type also
    // fills business_type, and position is fixed at 0.
    String sql =
        "INSERT INTO attribute (model_id, object_id, system_type, attribute_type, business_type, position, val)"
            + " SELECT o.model_id, o.object_id, a.system_type, a.attribute_type, a.attribute_type, 0, a.val"
            + " \tFROM content_attribute a "
            + " \t\tINNER JOIN object_hash o ON (o.model_id=? AND o.hash_id=a.hash_id)"
            + "\tWHERE a.content_id=?";

    setInt(versionId.getObjectId());

    setInt(contentId.getObjectId());

    setSql(sql);
  }

}
