/*
 * Renames object -3 of model -1 to 'Administrators', setting both its object_name and its
 * attribute 174 value so the two agree.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor11 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
    	executeStatement("UPDATE mir_meta_class SET object_name='Administrators' WHERE model_id=-1 and class_id=-3");
    	executeStatement("UPDATE mir_meta_attribute SET val='Administrators' WHERE model_id=-1 AND class_id=-3 AND attribute_definition_id=174");
	}

}
