/*
 * Adds a required edit_level column to mir_diagram in three steps: it adds the column as nullable,
 * fills it with 0, then marks it NOT NULL using the syntax of the database type.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Minor03.java::<BR>
 * Add the non-null edit_level column to MIR_DIAGRAM, initialized to 0.
 */
public class Minor03 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      executeDDL("ALTER TABLE mir_diagram ADD edit_level INTEGER"); //$NON-NLS-1$
      // Every existing row must have a value before the NOT NULL constraint can be set.
      executeStatement("UPDATE mir_diagram SET edit_level=0"); //$NON-NLS-1$
      if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
      {
         executeDDL("ALTER TABLE mir_diagram MODIFY edit_level INTEGER NOT NULL"); //$NON-NLS-1$
      }
      else
      {
         executeDDL("ALTER TABLE mir_diagram ALTER COLUMN edit_level INTEGER NOT NULL"); //$NON-NLS-1$
      }
   }
}
