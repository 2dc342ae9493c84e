/*
 * Sets profile 1 for model type 274 and profile 2 for model type 266, as Minor45 does; running it
 * again changes nothing further.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor49 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement(
        "UPDATE mir_context SET profile_id=1 WHERE model_type=274"
    );
    executeStatement(
        "UPDATE mir_context SET profile_id=2 WHERE model_type=266"
    );
  }
}
