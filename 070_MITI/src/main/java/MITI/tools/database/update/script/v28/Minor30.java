/*
 * Widens the semantic_links object id hash columns to VARBINARY(20) on SQL Server, then cuts the
 * type-3 hashes back to 4 bytes in every model of type 403. The two indexes over the hash columns
 * are dropped before the ALTER COLUMN statements and rebuilt afterwards with the same column
 * lists.
 */
package MITI.tools.database.update.script.v28;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Minor30 extends UpdateScript {
  /**
   * Reports this script to the base class as long running.
   */
  @Override
  protected boolean isLongRunning() {
    return true;
  }

  @Override
  protected void update() throws SQLException {
    List<Integer> modelIds = new ArrayList<>();
    if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
      // The indexes are dropped before the columns they cover are altered, and they are recreated
      // only after both columns have their new type.
      executeDDL("DROP INDEX semantic_links.idx_semantic_links_src");
      executeDDL("DROP INDEX semantic_links.idx_semantic_links_dst");
      executeDDL("ALTER TABLE semantic_links ALTER COLUMN src_object_id_hash VARBINARY(20)");
      executeDDL("ALTER TABLE semantic_links ALTER COLUMN dst_object_id_hash VARBINARY(20)");
      executeDDL("CREATE INDEX idx_semantic_links_src ON semantic_links (model_id, src_content_native_id_hash, src_object_id_type, src_object_id_hash)");
      executeDDL("CREATE INDEX idx_semantic_links_dst ON semantic_links (model_id, dst_content_native_id_hash, dst_object_id_type, dst_object_id_hash)");
      // Collects the model ids before any update runs, and closes the result set and statement
      // before the per-model statements start.
      String sql = "SELECT model_id FROM model_info WHERE model_type=403";
      DBUTL.MSG_EXECUTING_SQL.log(sql);
      Statement statement = getConnection()
          .createStatement();
      ResultSet result = statement.executeQuery(sql);
      while (result.next() == true) {
        modelIds.add(result.getInt(1));
      }
      DbUtil.close(result);
      DbUtil.close(statement);
    }
    // On other database types modelIds stays empty, so this loop does nothing there.
    for (Integer modelId : modelIds) {
      updateModel(modelId);
    }
  }

  /**
   * Runs one UPDATE for the source side and one for the destination side of a model's links. Rows
   * whose object id type is not 3 keep their full hash.
   */
  private void updateModel(int modelId) throws SQLException {
    // object id hashes of type 3 are cut back to 4 bytes
    executeStatement("UPDATE semantic_links SET src_object_id_hash=CAST(src_object_id_hash AS BINARY(4)) WHERE model_id=" + String.valueOf(modelId) + " AND src_object_id_type=3");
    executeStatement("UPDATE semantic_links SET dst_object_id_hash=CAST(dst_object_id_hash AS BINARY(4)) WHERE model_id=" + String.valueOf(modelId) + " AND dst_object_id_type=3");
  }
}
