/*
 * Adds a LineageOptions Integer attribute with default '0' to definition classes 75 and 77, using
 * ids 503 and 504, which follow the 502 used by Minor00.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add LineageOptions attributes
 */
public class Minor05 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// Attributes
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (503, 75, 'LineageOptions', 'Integer', '0')");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (504, 77, 'LineageOptions', 'Integer', '0')");
	}

}
