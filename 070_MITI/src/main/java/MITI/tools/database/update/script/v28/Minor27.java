package MITI.tools.database.update.script.v28;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves system attribute 11 onto attributes of type 305000007 in models of type 106.
 */
public class Minor27 extends UpdateScript {

	@Override
	protected boolean isLongRunning() {
		return true;
	}
		
	@Override
	protected void update() throws SQLException {
						
		List<Integer> models = new ArrayList<>();
				
		// find all models of type 106
		String sql = "SELECT model_id FROM model_info WHERE model_type=106";
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		Statement stmt = getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next()) {
			models.add(rs.getInt(1));
		}
		DbUtil.close(rs);
		// Ids are read fully and the query closed before the per-model updates run.
		DbUtil.close(stmt);
		
		// update attributes
		for (Integer modelId: models) {
			updateModel(modelId);			
		}		
		
	}
	
	/**
	 * Afterwards every attribute of the model with system_type 11 has an attribute_type, and every
	 * attribute of type 305000007 has system_type 11, replacing any system_type it had.
	 */
	private void updateModel(int modelId) throws SQLException {
		// remove system attributes 11 that have no attribute type
		executeStatement("DELETE FROM attribute WHERE model_id="+ modelId + " AND system_type=11 AND attribute_type IS NULL");
		// mark attributes of type 305000007 as system attribute 11
		executeStatement("UPDATE attribute SET system_type=11 WHERE model_id=" + modelId + " AND attribute_type=305000007");
	}
	

}
