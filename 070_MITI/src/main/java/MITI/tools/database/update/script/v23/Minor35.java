package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * 2.3.35 Add attribute 429 to class definitions 31 and 169
 */
public class Minor35 extends UpdateScript {

	/**
	 * NOT EXISTS skips classes that already have attribute 429, so a rerun adds no duplicates;
	 * only model -1 classes of definitions 31 and 169 are touched.
	 */
	@Override
	protected void update() throws SQLException {
		// add attribute 429 with value 'true' where it is missing
		executeStatement("INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val)"+
		"	SELECT c.model_id, c.class_id, 429, c.class_definition_id, 'true'"+
		"	FROM mir_meta_class c"+
		"	WHERE c.model_id=-1 AND c.class_definition_id IN (31,169)"+
		"		AND NOT EXISTS (SELECT * FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=429)");
	}

}
