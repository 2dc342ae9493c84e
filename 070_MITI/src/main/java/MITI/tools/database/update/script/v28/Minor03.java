package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * On Oracle, redefines entity.short_name as the first 15 characters of object_name
 * and rebuilds the index that uses it.
 */
public class Minor03 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      // The index is dropped first because it covers short_name, whose expression changes next.
      // For example, 'CustomerAccountsReceivable' becomes 'CustomerAccount'.
      executeDDL("DROP INDEX idx_entity");
      executeDDL("ALTER TABLE entity MODIFY (short_name AS (CAST (DBMS_LOB.SUBSTR(object_name, 15, 1) AS VARCHAR2(15))))");
      executeDDL("CREATE INDEX idx_entity ON entity (model_id, business_type, short_name, object_id)");
    }
  }

  @Override
  protected boolean isLongRunning() {
    return true;
  }

}
