/*
 * Drops both search_entity tables, the idx_entity index and the short_name column of entity.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor04 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    boolean isSqlServer = getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER);
    executeDDL("DROP TABLE search_entity_temp");
    executeDDL("DROP TABLE search_entity");
    // SQL Server's DROP INDEX takes the table-qualified name entity.idx_entity; the other
    // databases take the bare index name.
    executeDDL("DROP INDEX " + (isSqlServer ? "entity." : "") + "idx_entity");
    executeDDL("ALTER TABLE entity DROP COLUMN short_name");
  }
}
