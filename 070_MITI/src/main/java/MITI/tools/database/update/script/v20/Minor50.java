/*
 * Resets profiles above 300 to 0, clearing entity_type in those models' search attributes first,
 * while the subquery can still find them by profile_id.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor50 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement(
        "UPDATE mir_search_attribute SET entity_type = null WHERE model_id IN (SELECT model_id FROM mir_context WHERE profile_id  > 300)"
    );
    executeStatement(
        "UPDATE mir_context SET profile_id=0 WHERE profile_id > 300");
  }
}
