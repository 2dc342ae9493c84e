/*
 * Creates an empty mapping.upgrade marker file in the data directory.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Script 29.24 : Create the mapping.upgrade marker file in the data directory
 */
public class Minor24 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      try
      {
         MetaIntegrationConfiguration.getDataFile("mapping.upgrade").createNewFile();
      }
      catch(IOException e)
      {
         // The IOException is wrapped in a SQLException, keeping the message and the cause,
         // because update() may only throw SQLException.
         throw new SQLException(e.getMessage(),e);
      }
   }
}
