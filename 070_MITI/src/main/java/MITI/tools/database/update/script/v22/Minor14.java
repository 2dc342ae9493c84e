/*
 * Runs two updates for model type 266: it sets store_type to 3 in MIR_CONTEXT, then sets simple to
 * 1 on the search attributes of those models.
 */
package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Minor14.java::<BR>
 * Update MIR_CONTEXT.store_type and MIR_SEARCH_ATTRIBUTE.simple for models of type 266.
 * 
 */
public class Minor14 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      executeStatement("UPDATE mir_context SET store_type=3 WHERE model_type=266"); //$NON-NLS-1$
      executeStatement("UPDATE mir_search_attribute SET simple=1 WHERE model_id IN (SELECT model_id FROM mir_context WHERE model_type=266)"); //$NON-NLS-1$
   }
}
