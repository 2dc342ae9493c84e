package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Minor15.java::<BR>
 * Update DEFAULT_VALUE to set up the default value "USER" of definition attribute 143.
 */
public class Minor15 extends UpdateScript {

   @Override
   protected void update() throws SQLException {
      // Sets a fixed value on a single definition row, so running it again leaves the same result.
      executeStatement("UPDATE mir_definition_attribute SET default_value='USER' WHERE attribute_definition_id=143"); //$NON-NLS-1$
   }
   
   
}
