/*
 * Converts attributes with system_type 24 or 25 into typed attributes in each model of type 303.
 * update() loads the model ids and closes that query, then updateModel runs two updates for each
 * model.
 */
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
 * Turns the published and derived tables system attributes of query models into typed attributes.
 */
public class Minor18 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
				
		// find all query models
		List<Integer> queryModels = new ArrayList<>();
		String sql = "SELECT model_id FROM model_info WHERE model_type=303";
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		Statement stmt = getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next()) {
			queryModels.add(rs.getInt(1));
		}
		DbUtil.close(rs);
		DbUtil.close(stmt);
				
		// update models
		for (Integer modelId: queryModels) {
			updateModel(modelId);
		}
	}
	
	private void updateModel(int modelId) throws SQLException {
		//publish and derived tables
		executeStatement("UPDATE attribute SET attribute_type = 2000012, business_type = 2000012, system_type = NULL " + "WHERE model_id= "+ modelId + " AND system_type = 24");
		executeStatement("UPDATE attribute SET attribute_type = 2000003, business_type = 2000003, system_type = NULL " + "WHERE model_id= "+ modelId + " AND system_type = 25");				
	}
}
