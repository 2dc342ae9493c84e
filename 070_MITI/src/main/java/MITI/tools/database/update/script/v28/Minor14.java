package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Add attribute 515 to the classes of definition 308 and attribute 516 to the classes of definition 350.
 */
public class Minor14 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// add attribute 515 with value false to existing classes of definition 308
		StringBuilder sql = new StringBuilder();
		sql.append("INSERT INTO mir_meta_attribute ");
		sql.append("(model_id, class_id, attribute_definition_id, class_definition_id, val) ");
		// Inserts one row per class of definition 308 existing now, copying its
		// class_definition_id. Classes created later get nothing from here.
		sql.append("SELECT model_id, class_id, 515, class_definition_id, 'false' ");
		sql.append("FROM mir_meta_class ");
		sql.append("WHERE model_id=-1 AND class_definition_id=308");
		this.executeStatement(sql.toString());
		sql.setLength(0);
		
		// add attribute 516 with value false to existing classes of definition 350
		sql.append("INSERT INTO mir_meta_attribute ");
		sql.append("(model_id, class_id, attribute_definition_id, class_definition_id, val) ");
		// Classes moved to 350 by an earlier step are included only if that step has already run.
		sql.append("SELECT model_id, class_id, 516, class_definition_id, 'false' ");
		sql.append("FROM mir_meta_class ");
		sql.append("WHERE model_id=-1 AND class_definition_id=350");
		this.executeStatement(sql.toString());
	}
}
