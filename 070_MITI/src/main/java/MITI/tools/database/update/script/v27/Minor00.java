/*
 * Inserts one MIR_DEFINITION_CLASS row registering the non-abstract class LogicalDataModelContent,
 * with id 347, under parent class 295.
 */
package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor00 extends UpdateScript {
   @Override
   protected void update() throws SQLException {
      String query = "INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (347, 295, 0, 'LogicalDataModelContent')";
      executeStatement(query);
   }
}
