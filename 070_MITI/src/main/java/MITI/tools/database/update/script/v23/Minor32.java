/*
 * Registers attribute definition 491, 'MatchingRule', of type Short with default '0', on class
 * definition 293. It then gives every class of that definition in model -1 a value.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * 2.3.32 Add attribute MatchingRule
 */
public class Minor32 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// add attribute MatchingRule to class definition 293
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (491, 293, 'MatchingRule', 'Short', '0')");
		// Adds the defaults row, with searching off (CAN_SEARCH 0).
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (293, 491, 0)");
		// Inserts one row per matching mir_meta_class row with value '0', equal to the declared
		// default; if there are no matches, nothing is inserted.
		executeStatement("INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val) "+
		"SELECT model_id, class_id, 491, class_definition_id, '0' FROM mir_meta_class WHERE model_id=-1 and class_definition_id=293");
	}

}
