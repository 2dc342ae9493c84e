package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * <b>METADATA CHANGE: </b>Removes the instances and the definition of association 961.
 *
 */
public class Minor15 extends UpdateScript {
  /** {@inheritDoc} */
  @Override
  protected void update() throws SQLException {
    // Instances are removed before the definition. Failures are only logged, so the version still
    // advances.
    executeStatementIgnoreError("DELETE FROM MIR_META_ASSOCIATION WHERE ATTRIBUTE_DEFINITION_ID=961");
    executeStatementIgnoreError("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ATTRIBUTE_DEFINITION_ID=961");
  }
}
