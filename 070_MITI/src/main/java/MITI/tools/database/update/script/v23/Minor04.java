package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Minor04.java::<BR>
 * Update MIR_CONTEXT.store_type for models of type 266.
 */
public class Minor04 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      // This is the same statement as in v22 Minor14; rows that were already updated stay
      // unchanged.
      executeStatement("UPDATE mir_context SET store_type=3 WHERE model_type=266"); //$NON-NLS-1$
   }
}
