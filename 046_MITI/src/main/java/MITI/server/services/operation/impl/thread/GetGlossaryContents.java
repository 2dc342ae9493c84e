/*
 * Query that reads the model ID and class ID of every mir_meta_class row whose class_definition_id
 * is 199 and turns each row into an ObjectIdentifier, model ID first and class ID second.
 */
package MITI.server.services.operation.impl.thread;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.ArrayList;

public class GetGlossaryContents extends Query<ObjectIdentifier>
{
  private static final RowDef ROW = new RowDef(new ColumnDef[] { ColumnDef.INT, ColumnDef.INT });

  protected RowDef getRowDefinition()
  {
    return ROW;
  }

  protected ObjectIdentifier processRow(Row row) throws SQLException
  {
    return new ObjectIdentifier(row.getInt(0),row.getInt(1));
  }

  protected void buildSql() throws SQLException
  {
    setSql("SELECT c.model_id, c.class_id FROM mir_meta_class c WHERE c.class_definition_id=199");
  }

  /**
   * Returns the results field itself, so callers see and can change the same list.
   */
  public ArrayList<ObjectIdentifier> getResults()
  {
    return results;
  }
}
