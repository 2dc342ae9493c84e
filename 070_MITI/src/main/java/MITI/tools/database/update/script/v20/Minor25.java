/*
 * Adds the Boolean attributes LineageReady (428) and SearchReady (429), both with default 'true',
 * to class definition 31, and registers both as defaults for classes 31 and 169. The definition
 * rows are inserted first so that the default rows can reference them. The final insert targets
 * the to-end of each aggregation association with definition 395 whose from-end lies in model -1.
 * It looks up the target's class definition with a scalar subquery and writes only attribute 428,
 * with the value 'false'.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor25 extends UpdateScript {

	@Override
	protected void update() throws SQLException 
	{
		// new attributes "LineageReady" and "SearchReady" for class 31:
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (428, 31, 'LineageReady', 'Boolean', 'true')");
		executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (429, 31, 'SearchReady', 'Boolean', 'true')");

		// add them to defaults:
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES (31, 428)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES (31, 429)");

		// Class 169 gets the same two defaults, although both attributes are defined on class 31.
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES (169, 428)");
		executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID) VALUES (169, 429)");

		// set 'LineageReady' to 'false' for all objects aggregated by objects in model -1, except those of classes 308 and 311:
		executeStatement("INSERT INTO MIR_META_ATTRIBUTE (MODEL_ID, CLASS_ID, ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, VAL)\tSELECT l.to_model_id, l.to_class_id, 428, \t\t   (SELECT class_definition_id FROM mir_meta_class WHERE model_id=l.to_model_id and class_id=l.to_class_id), 'false' \tFROM MIR_META_ASSOCIATION l INNER JOIN mir_meta_class c \t\tON (l.from_model_id=c.model_id ANd l.from_class_id=c.class_id) \tWHERE \t\tc.model_id=-1 AND l.is_aggregation=1 AND l.association_definition_id=395\t\tAND c.class_definition_id NOT IN (308,311)");
	}
}
