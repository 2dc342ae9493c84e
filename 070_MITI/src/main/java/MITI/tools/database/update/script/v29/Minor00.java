/*
 * Drops three tables on SQL Server, or the seq_object_id sequence on other databases. It then sets
 * object_id in model_info row -1 to the highest class_id of model -1's meta classes.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor00 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
      executeDDL("DROP TABLE dual");
      executeDDL("DROP TABLE mir_class_id_generator");
      executeDDL("DROP TABLE mir_import_lock");
    }
    else {
      executeDDL("DROP SEQUENCE seq_object_id");
    }
    // MAX over no rows gives NULL, so object_id becomes NULL if model -1 has no mir_meta_class
    // rows.
    String sql = "UPDATE model_info SET object_id=(SELECT MAX(c.class_id) FROM mir_meta_class c WHERE c.model_id=-1) WHERE model_id=-1";
    executeStatement(sql);
  }
}
