/*
 * Lists the global tags of one type as pairs of tag id and text, sorted by tag id.
 */
package MITI.server.services.repository.impl.database.statement.tag.global;

import MITI.util.Pair;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The global tags of a type: each id with its text.
 */
public class ListGlobalTags extends Query<Pair<Integer, String>> {
  private int type;

  public ListGlobalTags(int type) {
    this.type = type;
  }

  public Collection<Pair<Integer, String>> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.STRING);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  /**
   * Column 0 is the tag id and column 1 the text, in the order the SELECT names them and ROW
   * declares them.
   */
  protected Pair<Integer, String> processRow(Row row) throws SQLException {
    return new Pair<Integer, String>(row.getInt(0), row.getString(1));
  }

  public void buildSql() throws SQLException {
    setSql("SELECT tag_id, text FROM global_tag WHERE tag_type=? ORDER BY tag_id");
    setInt(type);
  }
}
