/*
 * Sets class definition 258 on class 1 of every model of type 401 or 402, in both mir_meta_class
 * and mir_meta_attribute. update() logs and runs the select, buffers all model ids, then calls
 * updateModel once per id.
 */
package MITI.tools.database.update.script.v27;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Set class definition 258 on class 1 of models of type 401 and 402
 */
public class Minor14 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		List<Integer> models = new ArrayList<Integer>();
		String selectSql = "SELECT model_id FROM model_info WHERE model_type IN (401,402)";
		DBUTL.MSG_EXECUTING_SQL.log(selectSql);
		ResultSet rs = getConnection().createStatement().executeQuery(selectSql);
		while(rs.next()){
			models.add(rs.getInt(1));
		}
		for(Integer modelId: models){
			updateModel(modelId);
		}
	}

	/**
	 * update objects in a model
	 */
	private void updateModel(int modelId) throws SQLException {
		// In mir_meta_class, entity_type is set to the same 258 as class_definition_id.
		String executeUpdate = "UPDATE mir_meta_class SET class_definition_id=258, entity_type=258 WHERE model_id="
			+ String.valueOf(modelId) + " AND class_id=1";
		executeStatement(executeUpdate);

		// The attribute rows of class 1 get the same definition id, so they stay consistent with
		// their class.
		executeUpdate = "UPDATE mir_meta_attribute SET class_definition_id=258 WHERE model_id="
			+ String.valueOf(modelId) + " AND class_id=1";
		executeStatement(executeUpdate);
	}

}
