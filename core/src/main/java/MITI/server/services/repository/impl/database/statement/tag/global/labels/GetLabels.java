/*
 * Finds the labels attached to one model object by joining its tag_model_object rows of type -3 to
 * global_tag for their text, sorted alphabetically by that text.
 */
package MITI.server.services.repository.impl.database.statement.tag.global.labels;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The labels (global tags of type -3) on an object.
 */
public class GetLabels extends Query<Label> {
  private ObjectIdentifier objectId;

  public GetLabels(ObjectIdentifier objectId) {
    this.objectId = objectId;
  }

  public Collection<Label> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.STRING);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected Label processRow(Row row) throws SQLException {
    return new Label(row.getInt(0), row.getString(1));
  }

  protected void buildSql() throws SQLException {
    // The inner join drops any tag row of type -3 that has no global_tag row with the same id and
    // type, so such labels are not returned.
    setSql("SELECT g.tag_id, g.text FROM tag_model_object o"
        + " INNER JOIN global_tag g ON (g.tag_id=o.tag_id AND g.tag_type=o.tag_type)"
        + " WHERE o.model_id=? AND o.object_id=? AND o.tag_type=-3 ORDER BY g.text");
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
  }
}
