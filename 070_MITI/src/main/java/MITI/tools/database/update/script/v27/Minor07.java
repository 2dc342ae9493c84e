/*
 * Adds DocumentedContent as class 349 under parent 295, then repoints classes 308 and 347 and
 * association 1036 at it.
 */
package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor07 extends UpdateScript {
   @Override
   protected void update() throws SQLException {
      String query = "INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (349, 295, 0, 'DocumentedContent')";
      // The insert must run first so that the parent and association updates below refer to an
      // existing class 349.
      executeStatement(query);
      // update classes
      query = "UPDATE MIR_DEFINITION_CLASS SET PARENT_CLASS_DEFINITION_ID=349 WHERE CLASS_DEFINITION_ID IN (308,347)";
      executeStatement(query);
      // update associations
      query = "UPDATE MIR_DEFINITION_ASSOCIATION SET FROM_CLASS_DEFINITION_ID=349 WHERE ASSOCIATION_DEFINITION_ID=1036";
      executeStatement(query);

   }
}
