package MITI.server.services.repository.impl.database.statement;

import MITI.util.database.ColumnDef;
import MITI.util.database.Row;
import MITI.util.database.RowDef;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Keeps a long text, stamped with the time it was kept.
 */
public class SaveText extends Update {
  private String text;

  public SaveText(String text) {
    this.text = text;
  }

  /**
   * The id of the text, 0 when none came back.
   */
  public int getResult() {
    return results.isEmpty() ? 0 : (Integer) results.get(0);
  }

  @Override
  protected RowDef getRowDefinition() {
    return new RowDef(ColumnDef.INT("id"));
  }

  @Override
  protected Object processRow(Row row) throws SQLException {
    return row.getInt(0);
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("INSERT INTO mir_text (time, data) VALUES (?,?)");
    setTimestamp(System.currentTimeMillis());
    setString(text);
  }
}
