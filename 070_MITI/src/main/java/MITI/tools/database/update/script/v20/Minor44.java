/*
 * Deletes every log event of each session that logged code OPERI_S0002 but has no mir_operation
 * row, removing the whole session's events, not just that code.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor44 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement(
        "DELETE FROM mir_log_event WHERE session_id IN" +
            "	(SELECT DISTINCT l.session_id FROM mir_log_event l WHERE l.code='OPERI_S0002' AND NOT EXISTS (SELECT * FROM mir_operation o WHERE o.session_id=l.session_id))"
    );
  }
}
