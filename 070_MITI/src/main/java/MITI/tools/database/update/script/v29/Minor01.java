/*
 * Turns type-1000008 attributes of models of type 302 into relationship rows, then deletes those
 * attributes.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor01 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    // util.toInteger turns each non-empty value into the destination model id. The destination
    // object id is fixed at 1, system_type at 4 and group_type at 0.
    String sql = "INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)" +
                 "\tSELECT a.model_id, a.object_id, util.toInteger(a.val), 1, 4, 0, null, null, 0" +
                 "\tFROM model_info m "+
                 "\tINNER JOIN attribute a ON (a.model_id=m.model_id AND a.attribute_type=1000008)" +
                 "\tWHERE m.model_type = 302 and util.compare(a.val, '') != 0";
    executeStatement(sql);
    // Runs after the copy and deletes every such attribute, including the empty values that were
    // not copied.
    sql = "DELETE FROM attribute where attribute_type=1000008 AND model_id IN (SELECT model_id FROM model_info WHERE model_type = 302)";
    executeStatement(sql);
  }
}
