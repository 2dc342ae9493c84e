/*
 * On PostgreSQL only, removes the build_short_name trigger on entity, its function, the whole
 * search schema and the search_entity table; other databases are left unchanged.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor05 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    if (getDatabaseType().equals(MIRDataSource.DatabaseType.POSTGRESQL) == true) {
      // The trigger goes first, since it depends on the function dropped on the next line.
      executeDDL("DROP TRIGGER build_short_name_trg ON entity");
      executeDDL("DROP FUNCTION IF EXISTS build_short_name_func()");
      executeDDL("DROP SCHEMA IF EXISTS search CASCADE");
      executeDDL("DROP TABLE search_entity");
    }
  }
}
