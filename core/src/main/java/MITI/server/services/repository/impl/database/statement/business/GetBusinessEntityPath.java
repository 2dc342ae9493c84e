package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The business entities from the top of a model down to an entity, following its business owners
 * (relationships of system type 1) in that model or in its member models (the model ids its model
 * information lists, at any depth); the entity itself ends the path when asked for.
 */
public class GetBusinessEntityPath extends ListEntities {

  private ObjectIdentifier modelId;
  private ObjectIdentifier entityId;
  private boolean includeStart;

  public GetBusinessEntityPath(ObjectIdentifier modelId, ObjectIdentifier entityId, boolean includeStart) {
    super(null);
    this.modelId = modelId;
    this.entityId = entityId;
    this.includeStart = includeStart;
  }

  @Override
  protected void buildSql() throws SQLException {
    String sql = "WITH " + getRecursiveKeyword() + "m(model_id) AS ("
        + "SELECT CAST(? AS INTEGER)" + getFromDual()
        + " UNION SELECT CAST(x.id AS INTEGER) FROM m INNER JOIN model_info i ON (i.model_id=m.model_id)"
        + " CROSS JOIN unnest(string_to_array(i.model_ids, ',')) x(id) WHERE x.id<>''),"
        + " t(model_id, object_id, rnk) AS ("
        + "SELECT ?, ?, 0" + getFromDual()
        + " UNION ALL SELECT r.src_model_id, r.src_object_id, t.rnk+1 FROM t"
        + " INNER JOIN relationship r ON (r.dst_model_id=t.model_id AND r.dst_object_id=t.object_id AND r.system_type=1 AND r.business_type IS NOT NULL AND r.src_model_id IN (SELECT model_id FROM m))"
        + " WHERE t.rnk<1000)"
        + " SELECT e.model_id, e.object_id, e.business_type, e.system_type, e.object_name"
        + " FROM t INNER JOIN entity e ON (e.model_id=t.model_id AND e.object_id=t.object_id AND e.business_type IS NOT NULL)";
    setInt(modelId.getModelId());
    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());
    if (!includeStart)
      sql += " WHERE t.rnk>0";
    setSql(sql + " ORDER BY t.rnk DESC");
  }
}
