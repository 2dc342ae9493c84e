/*
 * Reshapes mir_model into model_cache for Oracle, PostgreSQL or SQL Server, each with its own
 * syntax. The key constraints and the model_id column are dropped, and a 256-character checksum
 * column is added. Then class_id is renamed to model_id and the table is renamed.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor01 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    // drop old keys and id column
    executeDDL("ALTER TABLE mir_model DROP CONSTRAINT pk_model");
    executeDDL("ALTER TABLE mir_model DROP CONSTRAINT fk_model_class");
    // Dropping model_id first frees that name for class_id below; on any other database type only
    // these three drops run.
    executeDDL("ALTER TABLE mir_model DROP COLUMN model_id");
    // add checksum and rename the table to model_cache
    if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      executeDDL("ALTER TABLE mir_model ADD checksum VARCHAR2(256)");
      executeDDL("ALTER TABLE mir_model RENAME COLUMN class_id TO model_id");
      executeDDL("ALTER TABLE mir_model RENAME TO model_cache");
    } else if (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
      executeDDL("ALTER TABLE mir_model ADD checksum VARCHAR(256)");
      executeDDL("ALTER TABLE mir_model RENAME COLUMN class_id TO model_id");
      executeDDL("ALTER TABLE mir_model RENAME TO model_cache");
    } else if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
      executeDDL("ALTER TABLE mir_model ADD checksum NVARCHAR(256)");
      // SQL Server has no ALTER TABLE RENAME form, so the sp_rename procedure renames the column
      // and then the table.
      executeDDL("sp_rename 'mir_model.class_id', 'model_id', 'COLUMN'", true);
      executeDDL("sp_rename 'mir_model', 'model_cache'", true);
    }
  }

}
