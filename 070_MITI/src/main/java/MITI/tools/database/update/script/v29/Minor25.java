/*
 * Adds a nullable INTEGER status column to both tag_content_object and tag_model_object. Each
 * branch issues the same two statements; only the PostgreSQL branch uses ADD COLUMN. Other
 * database types get no change.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Script 29.25 : Adds the status column to the tag content and tag model object tables
 */
public class Minor25 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
      {
         executeDDL("ALTER TABLE tag_content_object ADD status INTEGER");
         executeDDL("ALTER TABLE tag_model_object ADD status INTEGER");
      }
      else if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) 
      {
         executeDDL("ALTER TABLE tag_content_object ADD COLUMN status INTEGER");
         executeDDL("ALTER TABLE tag_model_object ADD COLUMN status INTEGER");
      }
      else if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) 
      {
         executeDDL("ALTER TABLE tag_content_object ADD status INTEGER");
         executeDDL("ALTER TABLE tag_model_object ADD status INTEGER");
      }
   }
}
