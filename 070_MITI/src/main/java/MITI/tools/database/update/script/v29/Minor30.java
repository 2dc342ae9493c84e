/*
 * Drops content_relationship and recreates it empty. The new table has NOT NULL 20-byte binary
 * hash columns for the source, the destination and the row itself, a nullable large-text val, and
 * a composite primary key. It then adds one index for the source end and one for the destination
 * end.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Script 29.30 : Recreate the content_relationship table
 * <ul>
 * <li>Hash id columns of 20 bytes
 * <li>Composite primary key (src_content_id, hash_id, system_type)
 * </ul>
 */
public class Minor30 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      // The drop comes first because the new table reuses the same name. None of the existing rows
      // are carried over.
      executeDDL("DROP TABLE content_relationship");
            
      // With the primary key (src_content_id, hash_id, system_type), a source content can hold
      // only one row for each hash_id and system_type pair. Inserting the same triple twice is
      // rejected.
      if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
         executeDDL("CREATE TABLE content_relationship (" +
               "\tsrc_content_id\t\tINTEGER NOT NULL," +
               "\tsrc_hash_id\t\t\tRAW(20) NOT NULL," +
               "\tdst_content_id\t\tINTEGER NOT NULL, " +
               "\tdst_hash_id\t\t\tRAW(20) NOT NULL," +
               "\tsystem_type\t\t\tINTEGER NOT NULL, " +
               "\thash_id\t\t\t\tRAW(20) NOT NULL," +
               "\tval\t\t\t\t\tCLOB," +
               "\tCONSTRAINT pk_content_relationship PRIMARY KEY (src_content_id, hash_id, system_type))");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) 
         executeDDL("CREATE TABLE content_relationship (" +
               "\tsrc_content_id\t\tINTEGER NOT NULL," +
               "\tsrc_hash_id\t\t\tBYTEA NOT NULL," +
               "\tdst_content_id\t\tINTEGER NOT NULL," +
               "\tdst_hash_id\t\t\tBYTEA NOT NULL," +
               "\tsystem_type\t\t\tINTEGER NOT NULL," +
               "\thash_id\t\t\t\tBYTEA NOT NULL," +
               "\tval\t\t\t\t\tTEXT," +
               "\tCONSTRAINT pk_content_relationship PRIMARY KEY (src_content_id, hash_id, system_type))");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) 
         executeDDL("CREATE TABLE content_relationship (" +
               "\tsrc_content_id\t\tINTEGER NOT NULL," +
               "\tsrc_hash_id\t\t\tVARBINARY(20) NOT NULL," +
               "\tdst_content_id\t\tINTEGER NOT NULL," +
               "\tdst_hash_id\t\t\tVARBINARY(20) NOT NULL," +
               "\tsystem_type\t\t\tINTEGER NOT NULL," +
               "\thash_id\t\t\t\tVARBINARY(20) NOT NULL," +
               "\tval\t\t\t\t\tNVARCHAR(MAX)," +
               "\tCONSTRAINT pk_content_relationship PRIMARY KEY (src_content_id, hash_id, system_type))");
      
      // This index uses src_hash_id rather than the row's hash_id, so lookups by source object and
      // system_type do not depend on the primary key.
      executeDDL("CREATE INDEX idx_src_content_relationship ON content_relationship (src_content_id, src_hash_id, system_type)");
      // The mirror index on the destination end serves lookups that start from the destination
      // content and hash.
      executeDDL("CREATE INDEX idx_dst_content_relationship ON content_relationship (dst_content_id, dst_hash_id, system_type)");      
   }
}
