/*
 * Adds attribute 507 beside each attribute 439 of model -1, set to 'true' only where the old value
 * equals '2', then sets every such 439 value except '3' to '4'.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor00 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement(
        "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) " +
            "\tSELECT model_id, class_id, 507, class_definition_id, CASE WHEN util.compare(val, '2') = 0 THEN 'true' ELSE 'false' END " +
            "\tFROM mir_meta_attribute " +
            "WHERE model_id=-1 AND attribute_definition_id=439");
    // This must run after the insert, which needs the old values: '2' yields 'true' and then
    // becomes '4', while '3' yields 'false' and stays.
    executeStatement(
        "UPDATE mir_meta_attribute " +
            "SET val='4' " +
            "WHERE model_id=-1 AND attribute_definition_id=439 AND util.compare(val,'3') <> 0");
  }
}
