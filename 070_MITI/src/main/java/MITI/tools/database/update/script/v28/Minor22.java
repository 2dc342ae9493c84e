/*
 * Inserts attribute definitions 382 and 515, with the values MetaIntegrationXml and false, for
 * each class of definition 350 in model -1. Each is added by one INSERT ... SELECT statement.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Adds the missing meta attributes 382 and 515 to the repository meta classes of definition 350.
 */
public class Minor22 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// add attributes
		String sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val)" +
			"SELECT c.model_id, c.class_id, 382, 350, util.toClob('MetaIntegrationXml')" +
			"	FROM mir_meta_class c" +
			"	WHERE c.model_id=-1 AND c.class_definition_id=350 AND NOT EXISTS (SELECT * FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=382)";
		// The NOT EXISTS guard skips classes that already carry the attribute, so running the
		// script again adds no duplicate rows.
		executeStatement(sql);
		sql = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val)" +
				"SELECT c.model_id, c.class_id, 515, 350, util.toClob('false')" +
				"	FROM mir_meta_class c" +
				"	WHERE c.model_id=-1 AND c.class_definition_id=350 AND NOT EXISTS (SELECT * FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=515)";
		executeStatement(sql);		
	}
}
