package MITI.server.services.repository.impl.database.statement.tag.user.comments;

import java.sql.SQLException;

/**
 * The comments on the technical entities of a model, each with its entity.
 */
public class ListCommentedTechnicalEntities extends ListComments {
  private int modelId;

  public ListCommentedTechnicalEntities(int modelId) {
    this.modelId = modelId;
  }

  public void buildSql() throws SQLException {
    setSql(select("e.entity_type")
        + " INNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id AND e.entity_type IS NOT NULL)"
        + " WHERE o.model_id=? AND o.tag_type=-4"
        + " ORDER BY t.creation_time DESC, t.tag_id DESC");
    setInt(modelId);
  }
}
