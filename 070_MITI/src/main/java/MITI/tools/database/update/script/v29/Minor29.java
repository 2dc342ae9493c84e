package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Script 29.29 : Sets attribute definition 521 to false on the meta classes of class definition 308
 */
public class Minor29 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      // Adds one 521 row set to 'false' per class of definition 308 in model -1, without checking
      // for an existing value.
      String query = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) " +
            "SELECT model_id, class_id, 521, class_definition_id, 'false' " +
            "FROM mir_meta_class " +
            "WHERE model_id=-1 AND class_definition_id=308";
      executeStatement(query);
   }
}
