/*
 * Sets profile_id on mir_context rows in two UPDATE statements, each picking the target model_id
 * values by joining mir_meta_class to its aggregation links in mir_meta_association. Both keep
 * only model_id -1, association definition 395 and is_aggregation=1, and differ only in the class
 * definition matched and the profile written.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor61 extends UpdateScript {

	@Override
	protected void update() throws SQLException {

		// Assign profiles 4 and 5 to the contexts aggregated under class definitions 310 and 212
		executeStatement(
				"  UPDATE mir_context SET profile_id=4 " + 
				" WHERE model_id IN " +
				"	(SELECT l.to_class_id" + 
				"		FROM mir_meta_class c INNER JOIN mir_meta_association l" + 
				"			ON (c.model_id=l.from_model_id AND c.class_id=l.from_class_id)" + 
				"		WHERE " + 
				"			c.class_definition_id=310" + 
				"			AND l.association_definition_id=395" + 
				"			AND c.model_id=-1 AND l.is_aggregation=1)");

		// Same subquery with class definition 212; a context matched by both statements ends with
		// profile 5 because this one runs last.
		executeStatement(
				"  UPDATE mir_context SET profile_id=5" + 
				" WHERE model_id IN " +
				"	(SELECT l.to_class_id" + 
				"		FROM mir_meta_class c INNER JOIN mir_meta_association l" + 
				"			ON (c.model_id=l.from_model_id AND c.class_id=l.from_class_id)" + 
				"		WHERE " + 
				"			c.class_definition_id=212" + 
				"			AND l.association_definition_id=395" + 
				"			AND c.model_id=-1 AND l.is_aggregation=1)");
		
	}
	
}
