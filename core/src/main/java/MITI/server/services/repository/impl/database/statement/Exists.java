/*
 * Checks whether an identifier names something stored by counting its matches in two tables within
 * one query, which returns a single integer row.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Whether an object exists: a repository object, or an entity of a stored model.
 */
public class Exists extends Query<Integer> {
  private ObjectIdentifier objectId;

  public Exists(ObjectIdentifier objectId) {
    this.objectId = objectId;
  }

  public boolean getResult() {
    // True only when a row came back and its sum is above zero; for example, a match in the class
    // table alone gives 1 + 0 = 1, so true.
    return !results.isEmpty() && results.get(0) > 0;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected Integer processRow(Row row) throws SQLException {
    return row.getInt(0);
  }

  @Override
  protected void buildSql() throws SQLException {
    // The two scalar subqueries are added together, so one row comes back even when nothing
    // matches. The model id and object id are each bound twice, once for each subquery, in
    // placeholder order.
    setSql("SELECT (SELECT COUNT(*) FROM mir_meta_class c WHERE c.model_id=? AND c.class_id=?)"
        + " + (SELECT COUNT(*) FROM entity e WHERE e.model_id=? AND e.object_id=?)" + getFromDual());
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
    setInt(objectId.getModelId());
    setInt(objectId.getObjectId());
  }
}
