package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Adds a non-searchable definition default for attribute 446 of class 213.
 */
public class Minor54 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
        // Marks attribute 446 on class definition 213 as not searchable; there is no existence
        // check first.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (213, 446, 0)");		
	}

}
