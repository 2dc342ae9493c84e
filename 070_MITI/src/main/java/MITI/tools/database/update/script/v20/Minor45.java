/*
 * Moves profiles 1 to 100 up by 100 and adds 1000000 to their models' search entity types, then
 * gives model types 274 and 266 profiles 1 and 2 and adds a profile-3 context for model -1.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor45 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    // The search rows shift before mir_context, since both subqueries find models by the old
    // profile range; profile 7 becomes 107 and entity_type 45 becomes 1000045.
    executeStatement(
        "UPDATE mir_search_temp SET entity_type=entity_type+1000000 WHERE entity_type IS NOT NULL AND model_id IN (SELECT model_id FROM mir_context WHERE profile_id BETWEEN 1 AND 100)"
    );
    executeStatement(
        "UPDATE mir_search_attribute SET entity_type=entity_type+1000000 WHERE entity_type IS NOT NULL AND model_id IN (SELECT model_id FROM mir_context WHERE profile_id BETWEEN 1 AND 100)"
    );
    executeStatement(
        "UPDATE mir_context SET profile_id=profile_id+100 WHERE profile_id BETWEEN 1 AND 100"
    );
    executeStatement(
        "UPDATE mir_context SET profile_id=1 WHERE model_type=274"
    );
    executeStatement(
        "UPDATE mir_context SET profile_id=2 WHERE model_type=266"
    );
    executeStatement(
        "INSERT INTO mir_context (model_id, model_type, store_type, profile_id, can_search) VALUES (-1, 156, -1, 3, 1)"
    );
  }
}
