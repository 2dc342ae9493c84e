/*
 * Lists the entities of one model that have no row in object_hash, ordered by object id, with the
 * native id attribute type requested from ListEntities.
 */
package MITI.server.services.repository.impl.database.statement.ids;

import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The entities of a model that have no hash yet, with their native ids.
 */
public class ListUnHashedObjects extends ListEntities {
  private ObjectIdentifier modelId;

  public ListUnHashedObjects(ObjectIdentifier modelId) {
    super(new AttributeType[] { AttributeSystemType.NATIVE_ID });
    this.modelId = modelId;
  }

  @Override
  protected void buildSql() throws SQLException {
    // The fragment built for the entity alias e is appended right after the five base columns of
    // the select list.
    String attributes = addEntityTechnicalAttributes("e");
    setSql("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name" + attributes
        + " FROM entity e WHERE e.model_id=?"
        + " AND NOT EXISTS (SELECT * FROM object_hash h WHERE h.model_id=e.model_id AND h.object_id=e.object_id)"
        + " ORDER BY e.object_id");
    setInt(modelId.getModelId());
  }
}
