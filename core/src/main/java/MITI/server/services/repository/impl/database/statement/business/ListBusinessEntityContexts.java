/*
 * Lists the owners of an entity as contexts, each paired with its own model, and can add the
 * entity itself paired with a model the caller gives. Each row follows the parent's six-column
 * layout, and its first column becomes the context's model.
 */
package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntityContexts;

import java.sql.SQLException;

/**
 * The contexts of a business entity: the business entities that own it (by relationships of
 * system type 1), each in its model, and the entity itself when asked for.
 */
public class ListBusinessEntityContexts extends ListEntityContexts {

  /**
   * Only its model id is read, and only when includeSelf is set.
   */
  private ObjectIdentifier modelId;
  private ObjectIdentifier entityId;
  private boolean includeSelf;

  public ListBusinessEntityContexts(ObjectIdentifier modelId, ObjectIdentifier entityId, boolean includeSelf) {
    this.modelId = modelId;
    this.entityId = entityId;
    this.includeSelf = includeSelf;
  }

  @Override
  protected void buildSql() throws SQLException {
    // The owner's model id is selected twice: once as the context model and once as part of the
    // owner entity.
    String sql = "SELECT e.model_id, e.model_id, e.object_id, e.business_type, e.system_type, e.object_name"
        + " FROM relationship r INNER JOIN entity e ON (e.model_id=r.src_model_id AND e.object_id=r.src_object_id AND e.business_type IS NOT NULL)"
        + " WHERE r.dst_model_id=? AND r.dst_object_id=? AND r.system_type=1 AND r.business_type IS NOT NULL";
    setInt(entityId.getModelId());
    setInt(entityId.getObjectId());
    if (includeSelf) {
      // In this part the context model is the bound modelId, not the entity's own model. Its three
      // placeholders bind after the first two, in the order context model, entity model, entity
      // object.
      sql += " UNION ALL SELECT ?, e.model_id, e.object_id, e.business_type, e.system_type, e.object_name FROM entity e WHERE e.model_id=? AND e.object_id=?";
      setInt(modelId.getModelId());
      setInt(entityId.getModelId());
      setInt(entityId.getObjectId());
    }
    setSql(sql);
  }
}
