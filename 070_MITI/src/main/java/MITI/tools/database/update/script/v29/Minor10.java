/*
 * Adds an integer version column to object_cache and sets it to 0 in every existing row.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor10 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    boolean isPgSql = getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL;
    // PostgreSQL gets ADD COLUMN, and the other databases get plain ADD.
    executeDDL("ALTER TABLE object_cache ADD " + (isPgSql == true ? "COLUMN" : "") + " version INTEGER");
    executeStatement("UPDATE object_cache SET version=0");
  }
}
