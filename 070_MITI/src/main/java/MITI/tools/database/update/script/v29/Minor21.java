package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Script 29.21 : Sets attribute definition 520 to true on the meta classes of class definition 308
 * and removes attribute definition 383
 */
public class Minor21 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      // Adds one 520 row per class of definition 308 in model -1, with no check for an existing
      // value.
      String query = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) " +
            "SELECT model_id, class_id, 520, class_definition_id, 'true' " +
            "FROM mir_meta_class " +
            "WHERE model_id=-1 AND class_definition_id=308";
      executeStatement(query);
      
      // Removes definition 383 from every class in model -1.
      query = "DELETE FROM mir_meta_attribute " +
            "WHERE model_id=-1 AND attribute_definition_id=383";
      executeStatement(query);
   }
}
