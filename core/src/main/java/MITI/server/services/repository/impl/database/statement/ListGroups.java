package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.external.EntityType;
import MITI.server.services.repository.impl.database.profiler.DbProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A query of the groups of relationships: each row holds a group type and a relationship type;
 * a group type of 0 stands for the relationships of that type that have no group.
 */
public abstract class ListGroups extends Query<EntityType> {

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT);

  public EntityType[] getResults() {
    return results.toArray(new EntityType[results.size()]);
  }

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected EntityType processRow(Row row) throws SQLException {
    return DbProfiles.buildGroup(0, 0, row.getInt(0), row.getInt(1)).getEntityType();
  }
}
