package MITI.server.services.repository.impl.database.statement.publishing;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Publishes the relationships of an entity of an editable model into a model: those of the
 * entity there (from it, or to it from another entity of that model) become those the entity has,
 * between the entities of the same object ids.
 */
public class MergeRelationships extends Update
{
  public MergeRelationships (ObjectIdentifier objId, ObjectIdentifier modelId)
  {
    super();
    this.objId = objId;
    this.modelId = modelId;
  }

  @Override
  public void buildSql () throws SQLException
  {
    String sql = "WITH d AS (DELETE FROM relationship WHERE src_model_id=? AND dst_model_id=? AND (src_object_id=? OR dst_object_id=?) RETURNING src_model_id)"
               + " INSERT INTO relationship (src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)"
               + " SELECT ?, r.src_object_id, CASE WHEN r.dst_model_id=r.src_model_id THEN ? ELSE r.dst_model_id END, r.dst_object_id, r.system_type, r.group_type, r.relationship_type, r.business_type, r.position"
               + " FROM relationship r WHERE r.src_model_id=? AND (r.src_object_id=? OR (r.dst_model_id=r.src_model_id AND r.dst_object_id=?))"
               + " AND (SELECT COUNT(*) FROM d) >= 0";

    setInt (modelId.getModelId());
    setInt (modelId.getModelId());
    setInt (objId.getObjectId());
    setInt (objId.getObjectId());

    setInt (modelId.getModelId());
    setInt (modelId.getModelId());
    setInt (objId.getModelId());
    setInt (objId.getObjectId());
    setInt (objId.getObjectId());

    setSql (sql);
  }

  private ObjectIdentifier objId, modelId;
}
