package MITI.server.services.repository.impl.database.statement;

import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The cached copy of a model (the file or text it was saved from).
 */
public class RestoreModel extends Query<byte[]> {
  private int modelId;

  public RestoreModel(int modelId) {
    this.modelId = modelId;
  }

  /**
   * The bytes of the copy, null when the model has none.
   */
  public byte[] getResult() {
    return results.isEmpty() ? null : results.get(0);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.BYTES);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected byte[] processRow(Row row) throws SQLException {
    return row.getBytes(0);
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT model FROM model_cache WHERE model_id=? AND model IS NOT NULL");
    setInt(modelId);
  }
}
