/*
 * Rebuilds the Oracle Text index idx_text on mir_search_attribute.val as the step from database
 * version 20.13 to 20.14; other database types are left unchanged.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Recreates the Oracle text index on search attributes.
 *
 */
public class Minor13 extends UpdateScript {
  /** {@inheritDoc} */
  @Override
  protected void update() throws SQLException {
    if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      // The drops ignore errors, so a missing index, preference or section group is only logged.
      executeStatementIgnoreError("DROP INDEX idx_text");
      executeCallIgnoreError("{ call CTX_DDL.DROP_PREFERENCE('mir_text_ds') }");
      executeCallIgnoreError("{ call CTX_DDL.DROP_SECTION_GROUP('mir_text_group') }");
      executeStatement("CREATE INDEX idx_text ON mir_search_attribute (val) INDEXTYPE IS CTXSYS.CONTEXT PARAMETERS('MEMORY 100m SYNC(ON COMMIT)')");
    }
  }
}
