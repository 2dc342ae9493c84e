/*
 * Fetches the entities for a list of ids, keeping only those with a business type, by joining a
 * table built from the ids to the entity table. The requested attribute columns follow the five
 * base columns.
 */
package MITI.server.services.repository.impl.database.statement.business;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.statement.ListEntities;

import java.sql.SQLException;

/**
 * The business entities of the given ids, with the attributes asked for.
 */
public class GetBusinessEntities extends ListEntities {

  private ObjectIdentifier[] ids;

  public GetBusinessEntities(ObjectIdentifier[] ids, AttributeType[] attributeTypes) {
    super(attributeTypes);
    this.ids = ids;
  }

  @Override
  protected void buildSql() throws SQLException {
    String attributes = addEntityBusinessAttributes("e");
    // Ids with no entity, or whose entity has no business type, give no row, so there can be fewer
    // results than ids.
    setSql("SELECT e.model_id, e.object_id, e.business_type, e.system_type, e.object_name" + attributes
        + " FROM " + objIdTable("o", ids)
        + " INNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)"
        + " WHERE e.business_type IS NOT NULL");
  }
}
