/*
 * Reads one long text by id, and tells a missing row, which gives null, apart from a row with null
 * data, which gives an empty string.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A long text by its id.
 */
public class GetText extends Query<String> {
  private int textId;

  public GetText(int textId) {
    this.textId = textId;
  }

  /**
   * The text, null when there is no text of that id.
   */
  public String getResult() {
    return results.isEmpty() ? null : results.get(0);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.STRING);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected String processRow(Row row) throws SQLException {
    // Turning null into an empty string keeps a stored null from looking like a missing text to
    // getResult.
    String text = row.getString(0);
    return text != null ? text : "";
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT data FROM mir_text WHERE id=?");
    setInt(textId);
  }
}
