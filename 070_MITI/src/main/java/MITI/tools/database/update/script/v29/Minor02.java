/*
 * Creates object_id_hash and its index with each database's binary type for hash_id. For every
 * model it copies the technical and business hashes from object_path and the native id hashes from
 * object_native_id. Model ids are read into a list and the statement is closed before the
 * per-model inserts run, with progress logged per model. The two source tables are dropped only at
 * the end.
 */
package MITI.tools.database.update.script.v29;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Minor02 extends UpdateScript {
  @Override
  protected boolean isLongRunning() {
    return true;
  }

  @Override
  protected void update() throws SQLException {
    // The branches differ only in the hash_id type: RAW(20), BYTEA or VARBINARY(20). Other
    // database types create nothing here.
    if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      executeDDL("CREATE TABLE object_id_hash (" +
                 "\tmodel_id\tINTEGER NOT NULL," +
                 "\tobject_id\tINTEGER NOT NULL," +
                 "\thash_type\tINTEGER NOT NULL," +
                 "\thash_id\t\tRAW(20) NOT NULL," +
                 "\tCONSTRAINT pk_object_id_hash PRIMARY KEY (model_id, object_id, hash_type))");
      // hash_type and hash_id lead this index, so lookups by hash value can use it, while lookups
      // by model and object use the primary key.
      executeDDL("CREATE INDEX idx_object_id_hash ON object_id_hash (hash_type, hash_id, model_id)");
    }
    else if (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
      executeDDL("CREATE TABLE object_id_hash (" +
                 "\tmodel_id\tINTEGER NOT NULL," +
                 "\tobject_id\tINTEGER NOT NULL," +
                 "\thash_type\tINTEGER NOT NULL," +
                 "\thash_id\t\tBYTEA NOT NULL," +
                 "\tCONSTRAINT pk_object_id_hash PRIMARY KEY (model_id, object_id, hash_type))");
      executeDDL("CREATE INDEX idx_object_id_hash ON object_id_hash (hash_type, hash_id, model_id)");
    }
    else if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
      executeDDL("CREATE TABLE object_id_hash (" +
                 "\tmodel_id\tINTEGER NOT NULL," +
                 "\tobject_id\tINTEGER NOT NULL," +
                 "\thash_type\tINTEGER NOT NULL," +
                 "\thash_id\t\tVARBINARY(20) NOT NULL," +
                 "\tCONSTRAINT pk_object_id_hash PRIMARY KEY (model_id, object_id, hash_type))");
      executeDDL("CREATE INDEX idx_object_id_hash ON object_id_hash (hash_type, hash_id, model_id)");
    }
    List<Integer> modelIds = new ArrayList<>();
    String sql = "SELECT model_id FROM model_info";
    DBUTL.MSG_EXECUTING_SQL.log(sql);
    Statement statement = getConnection()
        .createStatement();
    ResultSet result = statement.executeQuery(sql);
    while (result.next() == true) {
      modelIds.add(result.getInt(1));
    }
    DbUtil.close(result);
    DbUtil.close(statement);
    // Counts from 1, so progress runs from 1 of N to N of N.
    int modelIndex = 1;
    for (Integer modelId : modelIds) {
      logModelProgress(modelIndex++, modelIds.size());
      updateModel(modelId);
    }
    // Dropped after every model is copied, because updateModel reads both tables.
    executeDDL("DROP TABLE object_path");
    executeDDL("DROP TABLE object_native_id");
  }

  /**
   * Null technical or business hashes are skipped, but every object_native_id row becomes a type-2
   * row. The primary key (model_id, object_id, hash_type) rejects a second row for the same object
   * and type.
   */
  private void updateModel(int modelId) throws SQLException {
    // hash types: 0 technical, 1 business, 2 native id
    executeStatement("INSERT INTO object_id_hash(model_id, object_id, hash_type, hash_id) SELECT model_id, object_id, 0, technical_hash FROM object_path WHERE model_id=" + String.valueOf(modelId) + " AND technical_hash IS NOT NULL");
    executeStatement("INSERT INTO object_id_hash(model_id, object_id, hash_type, hash_id) SELECT model_id, object_id, 1, business_hash FROM object_path WHERE model_id=" + String.valueOf(modelId) + " AND business_hash IS NOT NULL");
    executeStatement("INSERT INTO object_id_hash(model_id, object_id, hash_type, hash_id) SELECT model_id, object_id, 2, id_hash FROM object_native_id WHERE model_id=" + String.valueOf(modelId));
  }
}
