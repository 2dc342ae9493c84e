package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.EntityContext;
import MITI.server.services.repository.impl.database.profiler.DbProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A query of the contexts of an entity: each row holds the model of the context, then the
 * entity standing for it there (model id, object id, entity type, system type, name).
 */
public abstract class ListEntityContexts extends Query<EntityContext> {

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING);

  public EntityContext[] getResults() {
    return results.toArray(new EntityContext[results.size()]);
  }

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected EntityContext processRow(Row row) throws SQLException {
    Entity entity = DbProfiles.buildEntity(row.getInt(1), row.getInt(2), row.getString(5), row.getInt(3), row.getInt(4));
    return new EntityContext(new ObjectIdentifier(row.getInt(0), 1), entity);
  }
}
