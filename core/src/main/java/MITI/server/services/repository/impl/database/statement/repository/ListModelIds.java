/*
 * Lists every model id in model_info in ascending order and turns each into the identifier of that
 * model's object 1, the same root object GetContentId selects with object_id=1.
 */
package MITI.server.services.repository.impl.database.statement.repository;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The models the repository holds, by their roots.
 */
public class ListModelIds extends Query<ObjectIdentifier> {

  public Collection<ObjectIdentifier> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected ObjectIdentifier processRow(Row row) throws SQLException {
    // Only model_id is selected, so the object id 1 is fixed here.
    return new ObjectIdentifier(row.getInt(0), 1);
  }

  protected void buildSql() throws SQLException {
    setSql("SELECT model_id FROM model_info ORDER BY model_id");
  }
}
