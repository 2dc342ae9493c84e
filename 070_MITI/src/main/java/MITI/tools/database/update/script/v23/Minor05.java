/*
 * Sets simple to 1 on search attribute rows whose model_id belongs to a MIR_CONTEXT row of model
 * type 266.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Minor05.java::<BR>
 * Update MIR_SEARCH_ATTRIBUTE.simple for models of type 266.
 */
public class Minor05 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      executeStatement("UPDATE mir_search_attribute SET simple=1 WHERE model_id IN (SELECT model_id FROM mir_context WHERE model_type=266)"); //$NON-NLS-1$
   }
}
