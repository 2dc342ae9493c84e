/*
 * Deletes object -5 of model -1 entirely.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor03 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
    	// Associations in both directions and the attribute rows are removed before the class row
    	// itself, so no row is left pointing at the removed object.
    	executeStatement("DELETE FROM mir_meta_association WHERE from_model_id=-1 AND from_class_id=-5");
    	executeStatement("DELETE FROM mir_meta_association WHERE to_model_id=-1 AND to_class_id=-5");
    	executeStatement("DELETE FROM mir_meta_attribute WHERE model_id=-1 AND class_id=-5");
    	executeStatement("DELETE FROM mir_meta_class WHERE model_id=-1 AND class_id=-5");
	}

}
