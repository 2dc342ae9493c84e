/*
 * Lists every model object carrying a given tag, identified by tag id and tag type together, as
 * ObjectIdentifiers sorted by model id then object id. buildSql binds the two values, processRow
 * builds one identifier per row from its model and object columns, and getResults returns what the
 * query collected.
 */
package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The objects of models that have a tag.
 */
public class ListTaggedModelObjects extends Query<ObjectIdentifier> {
  private int tagId;
  private int tagType;

  public ListTaggedModelObjects(int tagId, int tagType) {
    this.tagId = tagId;
    this.tagType = tagType;
  }

  public Collection<ObjectIdentifier> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected ObjectIdentifier processRow(Row row) throws SQLException {
    return new ObjectIdentifier(row.getInt(0), row.getInt(1));
  }

  @Override
  protected void buildSql() throws SQLException {
    // Tag rows are keyed by id and type together throughout these statements, so both are bound
    // here.
    setSql("SELECT model_id, object_id FROM tag_model_object WHERE tag_id=? AND tag_type=? ORDER BY model_id, object_id");
    setInt(tagId);
    setInt(tagType);
  }
}
