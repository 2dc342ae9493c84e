/*
 * Reads the checksum kept with a model's cached copy and turns its text back into a checksum
 * object.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The checksum of the cached copy of a model.
 */
public class GetModelChecksum extends Query<MixChecksum> {
  private int modelId;

  public GetModelChecksum(int modelId) {
    this.modelId = modelId;
  }

  /**
   * The checksum, null when the model has none.
   */
  public MixChecksum getResult() {
    return results.isEmpty() ? null : results.get(0);
  }

  private static final RowDef ROW = new RowDef(ColumnDef.STRING);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  @Override
  protected MixChecksum processRow(Row row) throws SQLException {
    // A null checksum column yields null, so getResult returns null both when there is no cache
    // row and when the row holds no checksum.
    return row.isNullValue(0) ? null : new MixChecksum(row.getString(0));
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT checksum FROM model_cache WHERE model_id=?");
    setInt(modelId);
  }
}
