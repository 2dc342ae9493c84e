package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Move the classes flagged by attribute 464 to class definition 350 and drop their obsolete attributes.
 */
public class Minor13 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// move the flagged classes to class definition 350
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE mir_meta_class SET class_definition_id=350, entity_type=350");
		sql.append(" WHERE model_id=-1 AND class_id IN (SELECT class_id FROM mir_meta_attribute WHERE model_id=-1");
		sql.append(" AND attribute_definition_id=464");
		sql.append(" AND util.compare(val,'true')=0)");
		this.executeStatement(sql.toString());
		sql.setLength(0);
		
		// update the classes in the search services
		sql.append("UPDATE search_entity SET entity_type=350");
		// This and the next update select by class definition 350, so they also cover classes that
		// were already 350 before this script.
		sql.append(" WHERE model_id=-1 AND object_id IN (SELECT class_id FROM mir_meta_class");
		sql.append(" WHERE model_id=-1 AND class_definition_id=350)");
		this.executeStatement(sql.toString());
		sql.setLength(0);
		
		// update attributes class definitions
		sql.append("UPDATE mir_meta_attribute SET class_definition_id=350");
		sql.append(" WHERE model_id=-1 AND class_id IN (SELECT class_id FROM mir_meta_class");
		sql.append(" WHERE model_id=-1 AND class_definition_id=350)");
		this.executeStatement(sql.toString());
		sql.setLength(0);
		
		// delete attributes
		sql.append("DELETE FROM mir_meta_attribute WHERE model_id=-1");
		// Limited to class definition 350, so attributes 383 and 385 on other classes stay.
		sql.append(" AND class_definition_id=350");
		sql.append(" AND attribute_definition_id IN (383, 385, 464)");
		this.executeStatement(sql.toString());
		sql.setLength(0);
		
		// reset the remaining flags to false
		sql.append("UPDATE mir_meta_attribute SET val='false'");
		// Runs after the move, so the flags that selected classes were read first. The 464 rows of
		// moved classes are already deleted, leaving only the flags of other classes.
		sql.append(" WHERE model_id=-1");
		sql.append(" AND attribute_definition_id=464");
		this.executeStatement(sql.toString());
	}
}
