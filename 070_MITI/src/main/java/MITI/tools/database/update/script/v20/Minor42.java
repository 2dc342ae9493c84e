/*
 * Registers attribute definition 443, ProfileId, of type Integer with default '0', on class
 * definition 98; Minor47 adds its MIR_DEFINITION_DEFAULT row.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor42 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    executeStatement(
        "INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
            " VALUES (443, 98, 'ProfileId', 'Integer', '0')"
    );

  }
}
