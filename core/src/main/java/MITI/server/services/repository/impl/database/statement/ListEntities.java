package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.repository.impl.database.profiler.DbProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * A query of entities: each row starts with the model id, object id, entity type (or business
 * type), system type and name of an entity, followed by the columns of the attributes asked for.
 */
public abstract class ListEntities extends QueryWithAttributes<Entity> {

  public ListEntities(AttributeType[] attributeTypes) {
    super(attributeTypes);
  }

  /**
   * The first entity found, null when none was.
   */
  public Entity getResult() {
    return results.isEmpty() ? null : results.get(0);
  }

  public Collection<Entity> getResults() {
    return results;
  }

  @Override
  protected RowDef getBaseRowDefinition() {
    return new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING);
  }

  @Override
  protected Entity processRow(Row row) throws SQLException {
    Entity entity = DbProfiles.buildEntity(row.getInt(0), row.getInt(1), row.getString(4), row.getInt(2), row.getInt(3));
    buildAttributes(entity, row);
    return entity;
  }
}
