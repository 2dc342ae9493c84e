package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * <b>METADATA CHANGE: </b>Redefines association definition 961 as the 'Lookup' role from class 276 to class 243.
 *
 */
public class Minor12 extends UpdateScript {

  /** {@inheritDoc} */
  @Override
  protected void update() throws SQLException {
    // Deleting first lets the insert reuse id 961 whether or not the old definition existed.
    executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=961");
    executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, "
        + "TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (961, 276, 243, 'Lookup')");

  }
}
