/*
 * Deletes lineage links with a model id of 0, makes mapping_type NOT NULL and adds a seven-column
 * primary key on mir_lineage_link, then rebuilds the from and to indexes, as the step from 20.19
 * to 20.20.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Updates the database schema related to the lineage index.
 *
 */
public class Minor19 extends UpdateScript {
  /** {@inheritDoc} */
  @Override
  protected void update() throws SQLException {
    // Delete bad links:
    executeStatement("DELETE FROM mir_lineage_link WHERE from_model_id=0 OR to_model_id=0 OR model_id=0");
    // The two branches differ in the syntax for changing a column and in how an index to drop is
    // named.
    if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
      // The column and key changes ignore errors, so a column that is already NOT NULL or a key
      // that already exists is only logged.
      executeStatementIgnoreError("ALTER TABLE mir_lineage_link MODIFY (mapping_type INTEGER NOT NULL)");
      executeStatementIgnoreError("ALTER TABLE mir_lineage_link ADD CONSTRAINT PK_LINEAGE_LINK PRIMARY KEY (" +
          "FROM_MODEL_ID, FROM_OBJECT_ID, TO_MODEL_ID, TO_OBJECT_ID, MODEL_ID, OBJECT_ID, MAPPING_TYPE)");
      // The drop of IDX_LINEAGE_LINK may fail without harm, but the from and to indexes must
      // exist, since errors on their drops stop the update.
      executeStatementIgnoreError("DROP INDEX IDX_LINEAGE_LINK");
      executeStatement("DROP INDEX IDX_LINEAGE_LINK_FROM");
      executeStatement("DROP INDEX IDX_LINEAGE_LINK_TO");
    }
    else {
      executeStatementIgnoreError("ALTER TABLE mir_lineage_link ALTER COLUMN mapping_type INTEGER NOT NULL");
      executeStatementIgnoreError("ALTER TABLE mir_lineage_link ADD CONSTRAINT PK_LINEAGE_LINK PRIMARY KEY (" +
          "FROM_MODEL_ID, FROM_OBJECT_ID, TO_MODEL_ID, TO_OBJECT_ID, MODEL_ID, OBJECT_ID, MAPPING_TYPE)");
      executeStatementIgnoreError("DROP INDEX mir_lineage_link.IDX_LINEAGE_LINK");
      executeStatement("DROP INDEX mir_lineage_link.IDX_LINEAGE_LINK_FROM");
      executeStatement("DROP INDEX mir_lineage_link.IDX_LINEAGE_LINK_TO");
    }
    // Each index starts with the model and object id of its own end and ends with MODEL_ID and
    // MAPPING_TYPE.
    executeStatement("CREATE INDEX IDX_LINEAGE_LINK_FROM ON MIR_LINEAGE_LINK (FROM_MODEL_ID, FROM_OBJECT_ID, "
        + "TO_MODEL_ID, MODEL_ID, MAPPING_TYPE)");
    executeStatement("CREATE INDEX IDX_LINEAGE_LINK_TO ON MIR_LINEAGE_LINK (TO_MODEL_ID, TO_OBJECT_ID, "
        + "FROM_MODEL_ID, MODEL_ID, MAPPING_TYPE)");
  }
}
