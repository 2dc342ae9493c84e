/*
 * Sets every attribute of definition 429 in model -1 to true in one statement, whatever its
 * current value, so a rerun changes nothing.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Set repository meta attribute 429 to true.
 */
public class Minor25 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		String sql = "UPDATE mir_meta_attribute SET val=util.toClob('true') "+
				 	"WHERE model_id=-1 AND attribute_definition_id=429";
			executeStatement(sql);
	}

}
