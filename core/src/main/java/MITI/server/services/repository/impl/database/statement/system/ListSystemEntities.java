/*
 * Lists the entities of one model, filtered by system type and ordered by object id, with the
 * attribute columns that addEntityTechnicalAttributes adds after the five fixed ones. types always
 * goes to inList, with no null test, so the system type filter is never dropped. Only the model id
 * of modelId is bound.
 */
package MITI.server.services.repository.impl.database.statement.system;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The entities of a model of the given system types, with the attributes asked for.
 */
public class ListSystemEntities extends ListEntities {

  private ObjectIdentifier modelId;
  private int[] types;

  public ListSystemEntities(ObjectIdentifier modelId, int[] types, AttributeType[] attributeTypes) {
    super(attributeTypes);
    this.modelId = modelId;
    this.types = types;
  }

  @Override
  protected void buildSql() throws SQLException {
    String attributes = addEntityTechnicalAttributes("e");
    setSql("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name" + attributes
        + " FROM entity e WHERE e.model_id=? AND " + inList("e.system_type", types)
        + " ORDER BY e.object_id");
    setInt(modelId.getModelId());
  }
}
