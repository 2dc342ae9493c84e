/*
 * Adds attribute definition 445, Status, to class definition 176, registers its default with
 * can_search 0, and gives each class of that definition in model -1 the value 1.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor46 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement(
        "INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (445, 176, 'Status', 'Integer', '0')"
    );
    executeStatement(
        "INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (176, 445, 0)"
    );
    // Classes of definition 176 in other models get no row here.
    executeStatement(
        "INSERT INTO MIR_META_ATTRIBUTE (MODEL_ID, CLASS_ID, ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, VAL) " +
            "SELECT MODEL_ID, CLASS_ID, 445, CLASS_DEFINITION_ID, 1 from MIR_META_CLASS WHERE MODEL_ID=-1 and CLASS_DEFINITION_ID=176"
    );

  }
}
