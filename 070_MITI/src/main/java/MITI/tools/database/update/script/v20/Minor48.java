/*
 * Replaces attribute 207 values of class definition 308 that util.compare finds equal to 'Busines
 * Intelligence' with 'Business Intelligence'.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor48 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement(
        "UPDATE mir_meta_attribute SET val='Business Intelligence' WHERE class_definition_id=308 and attribute_definition_id=207 and util.compare(val,'Busines Intelligence') = 0");
  }
}
