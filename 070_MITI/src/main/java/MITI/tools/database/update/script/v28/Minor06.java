/*
 * Inserts two default attribute rows for class definition 156 under model and class id -1: one
 * with an empty value for definition 65 and one with 'Native' for definition 415.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add two default attribute values for class definition 156.
 */
public class Minor06 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		this.executeStatementIgnoreError("INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES (-1, -1, 65, 156, '')");
		// default to Native
		this.executeStatementIgnoreError("INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES (-1, -1, 415, 156, 'Native')");
	}
}
