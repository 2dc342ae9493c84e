/*
 * Adds a type-3 object_id_hash row for every entity in models of type 106, 109 or 303. Model ids
 * are read first, then the rows are inserted model by model with progress logging.
 */
package MITI.tools.database.update.script.v29;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Minor06 extends UpdateScript {
  @Override
  protected boolean isLongRunning() {
    return true;
  }

  @Override
  protected void update() throws SQLException {
    List<Integer> modelIds = new ArrayList<>();
    String sql = "SELECT model_id FROM model_info WHERE model_type IN (106,109,303)";
    DBUTL.MSG_EXECUTING_SQL.log(sql);
    Statement statement = getConnection()
        .createStatement();
    ResultSet result = statement.executeQuery(sql);
    while (result.next() == true) {
      modelIds.add(result.getInt(1));
    }
    // Both are closed before the inserts start, so no query is left open while the models are
    // processed.
    DbUtil.close(result);
    DbUtil.close(statement);
    int modelIndex = 1;
    for (Integer modelId : modelIds) {
      logModelProgress(modelIndex++, modelIds.size());
      updateModel(modelId);
    }
  }

  /**
   * One INSERT ... SELECT per model, with util.toBytes run in the database. A model that already
   * has type-3 rows would break the primary key on object_id_hash.
   */
  private void updateModel(int modelId) throws SQLException {
    // hash type 3 holds the object id itself as bytes
    executeStatement("INSERT INTO object_id_hash(model_id, object_id, hash_type, hash_id) SELECT model_id, object_id, 3, util.toBytes(object_id) FROM entity WHERE model_id=" + String.valueOf(modelId));
  }
}
