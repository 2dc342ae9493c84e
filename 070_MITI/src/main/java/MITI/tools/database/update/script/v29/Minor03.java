/*
 * Gives each entity with object_id 1 in models of type 401, 402 or 403 an attribute of type
 * 4000001 holding its object_name.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor03 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    // The LEFT OUTER JOIN with a.model_id IS NULL keeps only entities that have no system_type 1
    // attribute yet, so a rerun adds nothing.
    String sql = "INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
                 "\tSELECT e.model_id, e.object_id, 1, 4000001, 4000001, 1, e.object_name" +
                 "\tFROM model_info m" +
                 "\t\tINNER JOIN entity e ON (e.model_id=m.model_id AND e.object_id=1)" +
                 "\t\tLEFT OUTER JOIN attribute a ON (a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=1)" +
                 "\tWHERE m.model_type IN (401,402,403) AND a.model_id IS NULL";
    executeStatement(sql);
  }
}
