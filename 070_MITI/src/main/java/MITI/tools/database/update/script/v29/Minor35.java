package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Script 29.35 : Add the tag cache entry for tag type -10
 */
public class Minor35 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      // Inserted without checking whether a row for type -10 already exists.
      executeStatement("INSERT INTO tag_cache (type, count, version) VALUES (-10, 1, 0)");
   }
}
