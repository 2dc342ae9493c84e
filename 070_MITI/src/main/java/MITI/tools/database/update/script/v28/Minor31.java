/*
 * For each model whose entity with object_id 1 has no model_info row, adds one with zero type, ids
 * and flags and null model and stitching lists.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor31 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    // NOT EXISTS skips models that already have a row, so a rerun adds nothing.
    String sql = "INSERT INTO model_info(model_id, model_type, technical_id, business_id, object_id, model_ids, stitching_ids, cached, saved)" +
                 "\tSELECT e.model_id, 0, 0, 0, 0, NULL, NULL, 0, 0 FROM entity e " +
                 "WHERE e.object_id=1 AND NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id=e.model_Id)";
    executeStatement(sql);
  }
}
