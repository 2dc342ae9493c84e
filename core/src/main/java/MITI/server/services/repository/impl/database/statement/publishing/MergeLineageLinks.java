/*
 * Replaces the lineage links that touch one object in a target model with copies of the source
 * model's links that touch the same object id, in one PostgreSQL-style statement. The CTE d
 * deletes the target model's links that start or end at the object. The INSERT reads the source
 * links whose in-model end is that object and rewrites ends in the source model to the target
 * model. Ends that point into other models are copied unchanged.
 */
package MITI.server.services.repository.impl.database.statement.publishing;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Publishes the lineage links of an entity of an editable model into a model: those of the entity
 * there become those the entity has, between the entities of the same object ids.
 */
public class MergeLineageLinks extends Update
{
  public MergeLineageLinks (ObjectIdentifier objId, ObjectIdentifier modelId)
  {
    super();
    this.objId = objId;
    this.modelId = modelId;
  }

  @Override
  public void buildSql () throws SQLException
  {
    // COUNT(*) is never negative, so this condition keeps every row and only makes the INSERT
    // reference d. Example: a source link in model 7 from (7,12) to (3,40), published to model 9,
    // becomes a link from (9,12) to (3,40) with model_id 9.
    String sql = "WITH d AS (DELETE FROM mir_lineage_link WHERE model_id=? AND ((from_model_id=? AND from_object_id=?) OR (to_model_id=? AND to_object_id=?)) RETURNING model_id)"
               + " INSERT INTO mir_lineage_link (from_model_id, from_object_id, to_model_id, to_object_id, model_id, object_id, mapping_type)"
               + " SELECT CASE WHEN l.from_model_id=l.model_id THEN ? ELSE l.from_model_id END, l.from_object_id,"
               + " CASE WHEN l.to_model_id=l.model_id THEN ? ELSE l.to_model_id END, l.to_object_id, ?, l.object_id, l.mapping_type"
               + " FROM mir_lineage_link l WHERE l.model_id=? AND ((l.from_model_id=l.model_id AND l.from_object_id=?) OR (l.to_model_id=l.model_id AND l.to_object_id=?))"
               + " AND (SELECT COUNT(*) FROM d) >= 0";

    // The first five values bind the DELETE: the target model for the owning model and both ends,
    // and the object id for each end.
    setInt (modelId.getModelId());
    setInt (modelId.getModelId());
    setInt (objId.getObjectId());
    setInt (modelId.getModelId());
    setInt (objId.getObjectId());

    // Then come the target model for the two CASE ends and model_id, and the source model and
    // object id twice for the WHERE.
    setInt (modelId.getModelId());
    setInt (modelId.getModelId());
    setInt (modelId.getModelId());
    setInt (objId.getModelId());
    setInt (objId.getObjectId());
    setInt (objId.getObjectId());

    setSql (sql);
  }

  private ObjectIdentifier objId, modelId;
}
