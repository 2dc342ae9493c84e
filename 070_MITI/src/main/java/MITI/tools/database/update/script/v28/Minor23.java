/*
 * Deletes every meta association of definition 1116 whose from_model_id is -1 in one statement;
 * associations from other models stay.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Remove the repository meta associations of definition 1116.
 */
public class Minor23 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		String sql = "DELETE FROM mir_meta_association WHERE from_model_id=-1 AND association_definition_id=1116";
		executeStatement(sql);	
	}

}
