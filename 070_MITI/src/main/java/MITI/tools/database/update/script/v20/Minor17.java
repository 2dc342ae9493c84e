/*
 * Recreates table MIR_CACHE, keyed by FQN with PARENT and binary NODE columns, as the step from
 * 20.17 to 20.18.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Updates the database schema related to the model cache.
 *
 */
public class Minor17 extends UpdateScript {
  /** {@inheritDoc} */
  @Override
  protected void update() throws SQLException {
    // Dropping ignores errors, so a database without the table goes on to the create, and any
    // cached rows are lost.
    executeStatementIgnoreError("DROP TABLE MIR_CACHE");
    if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      executeStatement("CREATE TABLE MIR_CACHE ("
          + "FQN VARCHAR2(255), PARENT VARCHAR2(255), NODE BLOB, "
          + "CONSTRAINT PK_CACHE PRIMARY KEY (FQN))");
    }
    else {
      // NVARCHAR and VARBINARY(MAX) are used for every database type other than Oracle.
      executeStatement("CREATE TABLE MIR_CACHE ("
          + "FQN NVARCHAR(255), PARENT NVARCHAR(255), NODE VARBINARY(MAX), "
          + "CONSTRAINT PK_CACHE PRIMARY KEY (FQN))");
    }
  }
}
