package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * <b>METADATA CHANGE: </b> Replaces association definition 973 by 971, which points in the reverse direction.
 *
 */
public class Minor18 extends UpdateScript {
  /** {@inheritDoc} */
  @Override
  protected void update() throws SQLException {
    // Add the new association definition:
    executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, "
        + "FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) "
        + "VALUES (971, 213, 293, '')");
    // Move the associations from old to new, swapping their ends:
    executeStatement("UPDATE MIR_META_ASSOCIATION "
        + "SET FROM_MODEL_ID=TO_MODEL_ID, FROM_CLASS_ID=TO_CLASS_ID, "
        + "ASSOCIATION_DEFINITION_ID=971, "
        + "TO_MODEL_ID=FROM_MODEL_ID, TO_CLASS_ID=FROM_CLASS_ID "
        + "WHERE ASSOCIATION_DEFINITION_ID=973");
    // Remove old definition
    executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=973");
  }
}
