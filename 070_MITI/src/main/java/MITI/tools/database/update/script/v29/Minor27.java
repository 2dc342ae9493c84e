/*
 * Moves the data of semantic_links into a new semantic_link table. In the new table the source and
 * destination object paths are stored as large text, and the hashes as binary columns of 20 bytes
 * typed for each database. Once the table exists it is given two indexes, receives every old row
 * through a column-renaming INSERT ... SELECT, and then the old table is dropped.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Script 29.27 : Create the semantic_link table that replaces the semantic_links table,
 * storing the object paths as CLOBs
 */
public class Minor27 extends UpdateScript
{
   @Override
   protected boolean isLongRunning()
   {
      return true;
   }
   @Override
   protected void update() throws SQLException
   {
      // Only model_id is NOT NULL; the content ids, hashes and paths may all be null, so old rows
      // with missing values copy across.
      if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
         executeDDL("CREATE TABLE semantic_link (" +
               "\tmodel_id \t\t\t\tINTEGER NOT NULL," +
               "\tsrc_content_id\t\t\tINTEGER," +
               "\tsrc_object_hash_id\t\tRAW(20)," +
               "\tsrc_object_path \t\tCLOB," +
               "\tdst_content_id\t\t\tINTEGER," +
               "\tdst_object_hash_id\t\tRAW(20)," +
               "\tdst_object_path\t\t\tCLOB)");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) 
         executeDDL("CREATE TABLE semantic_link (" +
               "\tmodel_id \t\t\t\tINTEGER NOT NULL," +
               "\tsrc_content_id\t\t\tINTEGER," +
               "\tsrc_object_hash_id\t\tBYTEA," +
               "\tsrc_object_path \t\tTEXT," +
               "\tdst_content_id\t\t\tINTEGER," +
               "\tdst_object_hash_id\t\tBYTEA," +
               "\tdst_object_path\t\t\tTEXT)");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) 
         executeDDL("CREATE TABLE semantic_link (" +
               "\tmodel_id \t\t\t\tINTEGER NOT NULL," +
               "\tsrc_content_id\t\t\tINTEGER," +
               "\tsrc_object_hash_id\t\tVARBINARY(20)," +
               "\tsrc_object_path \t\tNVARCHAR(MAX)," +
               "\tdst_content_id\t\t\tINTEGER," +
               "\tdst_object_hash_id\t\tVARBINARY(20)," +
               "\tdst_object_path\t\t\tNVARCHAR(MAX))");
  
      // Each index leads with model_id, then the content id and hash of one end, so the source
      // side and the destination side can each be looked up on its own.
      executeDDL("CREATE INDEX idx_semantic_link_src ON semantic_link (model_id, src_content_id, src_object_hash_id)");
      executeDDL("CREATE INDEX idx_semantic_link_dst ON semantic_link (model_id, dst_content_id, dst_object_hash_id)");

      // Old columns map as follows: src_object_id_hash becomes src_object_hash_id, src_object_id
      // becomes src_object_path, and the dst columns follow the same pattern. All rows are copied
      // without filtering.
      executeStatement("INSERT INTO semantic_link(model_id, src_content_id, src_object_hash_id, src_object_path, dst_content_id, dst_object_hash_id, dst_object_path) " +
            "SELECT model_id, src_content_id, src_object_id_hash, src_object_id, dst_content_id, dst_object_id_hash, dst_object_id " +
            "FROM semantic_links");
           
      // The old table is dropped only after the copy statement has run.
      executeDDL("DROP TABLE semantic_links");
   }
}
