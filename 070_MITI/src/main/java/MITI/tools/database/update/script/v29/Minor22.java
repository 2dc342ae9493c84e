/*
 * Adds a nullable large-text val column to content_relationship, using CLOB on Oracle, TEXT on
 * PostgreSQL and NVARCHAR(MAX) on SQL Server. Other database types get no statement.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Script 29.22 : Adds a CLOB value column to the content relationship table
 */
public class Minor22 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
         executeDDL("ALTER TABLE content_relationship ADD val CLOB");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL)
         executeDDL("ALTER TABLE content_relationship ADD COLUMN val TEXT");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER)
         executeDDL("ALTER TABLE content_relationship ADD val NVARCHAR(MAX)");
   }
}
