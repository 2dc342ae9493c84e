package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * This function migrates tags from a content ID into a given version. Only tags
 * of objects found in the version will be copied.
 */
public class MigrateTags extends Update {

  private ObjectIdentifier contentId;

  private ObjectIdentifier versionId;

  public MigrateTags(ObjectIdentifier contentId, ObjectIdentifier versionId) {
    this.contentId = contentId;
    this.versionId = versionId;
  }

  @Override
  protected void buildSql() throws SQLException {
    // Tags whose hash has no object in the version are skipped by the inner join. The version
    // object id serves as model_id.
    String sql =
        "INSERT INTO tag_model_object (model_id, object_id, tag_id, tag_type, status)"
            + " SELECT o.model_id, o.object_id, t.tag_id, t.tag_type, t.status"
            + " \tFROM tag_content_object t"
            + " \t\tINNER JOIN object_hash o ON (o.model_id=? AND o.hash_id=t.hash_id)"
            + "\tWHERE t.content_id=?";

    // Bound in placeholder order: the join model first, then the content.
    setInt(versionId.getObjectId());

    setInt(contentId.getObjectId());

    setSql(sql);
  }

}
