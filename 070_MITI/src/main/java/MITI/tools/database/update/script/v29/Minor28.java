/*
 * Creates the content_diagram table with a large-text diagram column and a 20-byte binary hash_id.
 * Its primary key on (content_id, hash_id) allows one diagram row per hash within each content.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Script 29.28 : Create the content_diagram table
 */
public class Minor28 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      // Each database gets its own binary and text types: RAW and CLOB on Oracle, BYTEA and TEXT
      // on PostgreSQL, VARBINARY and NVARCHAR(MAX) on SQL Server. Other database types create no
      // table.
      if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
         executeDDL("CREATE TABLE content_diagram (" +
               "\tcontent_id \tINTEGER NOT NULL," +
               "\thash_id\t\tRAW(20) NOT NULL," +
               "\tdiagram\t\tCLOB," +
               "\tCONSTRAINT pk_content_diagram PRIMARY KEY (content_id, hash_id))");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) 
         executeDDL("CREATE TABLE content_diagram (" +
               "\tcontent_id \tINTEGER NOT NULL," +
               "\thash_id\t\tBYTEA NOT NULL," +
               "\tdiagram\t\tTEXT," +
               "\tCONSTRAINT pk_content_diagram PRIMARY KEY (content_id, hash_id))");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) 
         executeDDL("CREATE TABLE content_diagram (" +
               "\tcontent_id \tINTEGER NOT NULL," +
               "\thash_id\t\tVARBINARY(20) NOT NULL," +
               "\tdiagram\t\tNVARCHAR(MAX)," +
               "\tCONSTRAINT pk_content_diagram PRIMARY KEY (content_id, hash_id))");
   }
}
