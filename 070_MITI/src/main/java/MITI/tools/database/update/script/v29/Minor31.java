/*
 * Drops the status column from user_tag, discarding any values it held.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Script 29.31 : Remove the [user_tag.status] column
 */
public class Minor31 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      executeDDL("ALTER TABLE user_tag DROP COLUMN status");
   }
}
