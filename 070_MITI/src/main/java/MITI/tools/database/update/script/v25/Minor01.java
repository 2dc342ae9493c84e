package MITI.tools.database.update.script.v25;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Removes operations whose operation_model_id does not match a model class,
 * then moves operation_model_id into operation_object_id and sets operation_model_id to -1.
 */
public class Minor01 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// The delete must run first. Otherwise the update below would also move the unmatched ids
		// into operation_object_id.
		executeDDL("DELETE FROM mir_operation WHERE operation_model_id>0 AND NOT EXISTS (SELECT * FROM mir_meta_class WHERE model_id=-1 AND class_id=operation_model_id)");
		executeDDL("UPDATE mir_operation SET operation_object_id=operation_model_id, operation_model_id=-1 WHERE operation_model_id>0");
	}
}
