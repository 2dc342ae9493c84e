package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.repository.impl.database.profiler.DbProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/**
 * A query of the attributes of an object: each row holds the attribute type, its system type,
 * its name (for custom attributes and user defined properties), its value and its position.
 * Sorted attributes come by position.
 */
public abstract class ListAttributes extends Query<Attribute> {

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.INT);

  private boolean sorted;

  protected ListAttributes(boolean sorted) {
    this.sorted = sorted;
  }

  public List<Attribute> getResults() {
    return results;
  }

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected Attribute processRow(Row row) throws SQLException {
    Attribute attribute = DbProfiles.buildAttribute(row.getInt(0), row.getInt(1), row.getString(2), row.getString(3));
    if (attribute.getPosition() == 0)
      attribute.setPosition(row.getInt(4));
    return attribute;
  }

  @Override
  protected void processResults() throws SQLException {
    super.processResults();
    if (sorted)
      Collections.sort(results, Attribute.ByPosition);
  }
}
