/*
 * Adds Boolean attribute definition 457, 'Aggregated', with default 'false' on class definition
 * 262, then a non-searchable default row for that same class and attribute.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor04 extends UpdateScript {

	@Override
	protected void update() throws SQLException {


        // Definitions.
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
                    " VALUES (457, 262, 'Aggregated', 'Boolean', 'false')");

        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (262, 457, 0)");
	}
}
