/*
 * Lists connection entities with three attribute values each, read by scalar subqueries, and turns
 * every row into a Connection. buildSql takes its WHERE condition from getCondition, which binds
 * its own parameters. The base version selects a whole model, while GetConnection overrides it to
 * select one entity through the same SQL and row handling. processRow parses the attribute strings
 * and falls back to no content, store type 0 and usage 0 when a value is missing or not a number.
 */
package MITI.server.services.repository.impl.database.statement.system;

import MITI.sdk.MIRStoreType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The connections of a model: its entities of system type 4, each with its name, the content it
 * is connected to (external id), its store type and its usage (0 for a source).
 */
public class ListConnections extends Query<Connection> {

  private ObjectIdentifier modelId;

  public ListConnections(ObjectIdentifier modelId) {
    this.modelId = modelId;
  }

  public Collection<Connection> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected Connection processRow(Row row) throws SQLException {
    ObjectIdentifier contentId = null;
    try {
      String external = row.getString(3);
      // Example: " 42 " is trimmed and becomes object 42 in the Repository.ROOT model, while "abc"
      // leaves contentId null.
      if (external != null && !external.isEmpty())
        contentId = new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(external.trim()));
    } catch (NumberFormatException e) {
      // not connected
    }
    String storeType = row.getString(4);
    int usage = 0;
    try {
      // A null usage string throws NullPointerException on trim, and a non-number throws
      // NumberFormatException; both are RuntimeExceptions, so either leaves usage at 0.
      usage = Integer.parseInt(row.getString(5).trim());
    } catch (RuntimeException e) {
      // no usage
    }
    // The last argument is true exactly when usage is 0, which is also the value used when usage
    // is missing.
    return new Connection(new ObjectIdentifier(row.getInt(0), row.getInt(1)), row.getString(2), contentId,
        storeType != null ? MIRStoreType.parseString(storeType) : 0, usage, usage == 0);
  }

  /**
   * The condition on the connection entities e.
   */
  protected String getCondition() throws SQLException {
    setInt(modelId.getModelId());
    return "e.model_id=?";
  }

  @Override
  protected void buildSql() throws SQLException {
    // getCondition runs before setSql, so its bound values are the only parameters and match the ?
    // marks in the text it returns.
    String condition = getCondition();
    // Each scalar subquery must match at most one attribute row of its system type, or the
    // database raises an error.
    setSql("SELECT e.model_id, e.object_id, e.object_name"
        + ", (SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=6)"
        + ", (SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=9)"
        + ", (SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=10)"
        + " FROM entity e WHERE " + condition + " AND e.system_type=4 ORDER BY e.object_id");
  }
}
