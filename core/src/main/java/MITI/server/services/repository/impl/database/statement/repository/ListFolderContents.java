/*
 * Walks a folder's contents with a recursive query over mir_meta_association rows marked as
 * aggregations. It starts with the folder's direct children and repeatedly adds the children of
 * rows already found. The folder itself is never in the result. Rows are sorted by class id only,
 * so the order does not keep nesting depth.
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
 * The objects a folder holds, and all they hold in turn.
 */
public class ListFolderContents extends Query<ObjectIdentifier> {
  private ObjectIdentifier folderId;

  public ListFolderContents(ObjectIdentifier folderId) {
    this.folderId = folderId;
  }

  public Collection<ObjectIdentifier> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT);

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected ObjectIdentifier processRow(Row row) throws SQLException {
    return new ObjectIdentifier(row.getInt(0), row.getInt(1));
  }

  protected void buildSql() throws SQLException {
    // UNION ALL keeps duplicates, so an object reached through two aggregation paths appears once
    // per path.
    setSql("WITH " + getRecursiveKeyword() + "t(model_id, class_id) AS ("
        + "SELECT l.to_model_id, l.to_class_id FROM mir_meta_association l WHERE l.from_model_id=? AND l.from_class_id=? AND l.is_aggregation=1"
        + " UNION ALL SELECT l.to_model_id, l.to_class_id FROM t INNER JOIN mir_meta_association l ON (l.from_model_id=t.model_id AND l.from_class_id=t.class_id AND l.is_aggregation=1))"
        + " SELECT t.model_id, t.class_id FROM t ORDER BY t.class_id");
    // Only the starting pair is bound; the recursive branch joins on t.
    setInt(folderId.getModelId());
    setInt(folderId.getObjectId());
  }
}
