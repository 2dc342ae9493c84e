/*
 * Recreates fk_operation_object_id so that (operation_model_id, operation_object_id) references
 * mir_meta_class's primary key; re-adding it checks existing mir_operation rows against that key.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor43 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement("ALTER TABLE mir_operation DROP CONSTRAINT fk_operation_object_id");
    executeStatement("ALTER TABLE mir_operation ADD CONSTRAINT fk_operation_object_id FOREIGN KEY (operation_model_id, operation_object_id) REFERENCES mir_meta_class");
  }
}
