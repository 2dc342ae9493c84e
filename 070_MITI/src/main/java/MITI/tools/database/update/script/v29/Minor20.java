/*
 * Replaces object_id_hash with a new object_hash table that holds a single hash per (model_id,
 * object_id). It creates the table with a binary hash column typed for the database, copies in
 * only the row with the highest hash_type for each object, indexes it, and then drops the old
 * table.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Script 29.20 : Replaces the object_id_hash table with the object_hash table,
 * keeping only the hash of the highest hash type per object
 */
public class Minor20 extends UpdateScript
{
   @Override
   protected boolean isLongRunning()
   {
      return true;
   }
   @Override
   protected void update() throws SQLException
   {
      // The primary key on (model_id, object_id) allows one hash per object, so the copy below has
      // to reduce several hash types to a single row.
      if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
         executeDDL("CREATE TABLE object_hash (" +
               "\tmodel_id\tINTEGER NOT NULL," +
               "\tobject_id\tINTEGER NOT NULL," +
               "\thash_id\t\tRAW(20) NOT NULL," +
               "\tCONSTRAINT pk_object_hash PRIMARY KEY (model_id, object_id))");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) 
         executeDDL("CREATE TABLE object_hash (" +
               "\tmodel_id\tINTEGER NOT NULL," +
               "\tobject_id\tINTEGER NOT NULL," +
               "\thash_id\t\tBYTEA NOT NULL," +
               "\tCONSTRAINT pk_object_hash PRIMARY KEY (model_id, object_id))");
      else if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) 
         executeDDL("CREATE TABLE object_hash (" +
               "\tmodel_id\tINTEGER NOT NULL," +
               "\tobject_id\tINTEGER NOT NULL," +
               "\thash_id\t\tVARBINARY(20) NOT NULL," +
               "\tCONSTRAINT pk_object_hash PRIMARY KEY (model_id, object_id))");
      
      // A row is kept only if no row for the same object has a larger hash_type. If an object has
      // hash_types 1 and 2, only the row with 2 is copied. The copy assumes that at most one row
      // per object carries the top hash_type.
      executeStatement("INSERT INTO object_hash(model_id, object_id, hash_id) " +
            "SELECT model_id, object_id, hash_id " +
            "FROM object_id_hash o " +
            "WHERE NOT EXISTS (SELECT * FROM object_id_hash h WHERE h.model_id=o.model_id AND h.object_id=o.object_id AND h.hash_type>o.hash_type)");
      
      // The index is built after the bulk copy, so the copied rows are indexed once at the end.
      executeDDL("CREATE INDEX idx_object_hash ON object_hash (model_id, hash_id)");
      
      // The old table is dropped last, only after the copy and index statements have run.
      executeDDL("DROP TABLE object_id_hash");
   }
}
