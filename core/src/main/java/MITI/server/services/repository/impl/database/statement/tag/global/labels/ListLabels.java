package MITI.server.services.repository.impl.database.statement.tag.global.labels;

import MITI.util.Pair;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * A query of labels in use: each label id with the number of objects it is on.
 */
public abstract class ListLabels extends Query<Pair<Integer, Integer>> {

  public Collection<Pair<Integer, Integer>> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected Pair<Integer, Integer> processRow(Row row) throws SQLException {
    return new Pair<Integer, Integer>(row.getInt(0), row.getInt(1));
  }
}
