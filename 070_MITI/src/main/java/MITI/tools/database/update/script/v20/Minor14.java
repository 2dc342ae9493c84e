/*
 * Deletes attribute definition 401 with its stored values, and redefines 424 under class 293 as a
 * String named 'Rules' with an empty default, as the step from 20.14 to 20.15.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * <b>METADATA CHANGE: </b>Removes attribute definition 401 and redefines attribute 424 as 'Rules' of class 293.
 *
 */
public class Minor14  extends UpdateScript {
  /** {@inheritDoc} */
  @Override
  protected void update() throws SQLException {
    // The deletes ignore errors, so a failure is only logged and the insert still runs.
    executeStatementIgnoreError("DELETE FROM MIR_META_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID=401");
    executeStatementIgnoreError("DELETE FROM MIR_DEFINITION_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID=401");
    executeStatementIgnoreError("DELETE FROM MIR_DEFINITION_ATTRIBUTE WHERE ATTRIBUTE_DEFINITION_ID=424");
    // The insert does not ignore errors, so a failure here stops the update.
    executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (424, 293, 'Rules', 'String', '')");
  }
}
