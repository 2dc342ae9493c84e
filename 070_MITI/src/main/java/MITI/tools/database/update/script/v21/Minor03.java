/*
 * Adds Boolean attribute definition 456, 'UserDefinedQuery', with default 'false' on class
 * definition 220, then lists it as non-searchable for five class definitions.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor03 extends UpdateScript {

	@Override
	protected void update() throws SQLException {


        // Definitions.
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE)" +
                    " VALUES (456, 220, 'UserDefinedQuery', 'Boolean', 'false')");

        // The default rows name class definitions 238, 241, 251, 252 and 260 rather than 220,
        // where the definition was inserted; each gets CAN_SEARCH 0.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (238, 456, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (241, 456, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (251, 456, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (252, 456, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (260, 456, 0)");



	}
}
