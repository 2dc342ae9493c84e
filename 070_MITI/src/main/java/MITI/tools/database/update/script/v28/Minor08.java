/*
 * Sets system type 14 on entities of three business types in every model whose business id is 276
 * or 305. update gathers the model ids, closes that query, then runs one UPDATE per model;
 * isLongRunning reports true.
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
 * Set the system type of selected entities in models of business 276 and 305.
 */
public class Minor08 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// get the models of business 276 and 305
		List<Integer> modelIds = new ArrayList<Integer>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT model_id FROM model_info");
		sql.append(" WHERE business_id IN (276, 305)");
		DBUTL.MSG_EXECUTING_SQL.log(sql.toString());
		Statement stmt = this.getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql.toString());
		while (rs.next())
			modelIds.add(rs.getInt(1));
		DbUtil.close(rs);
		DbUtil.close(stmt);
		
		// for each model update the entities
		for (int modelId : modelIds)
			this.updateModel(modelId);
	}
	
	private void updateModel(int modelId) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE entity SET system_type=14");
		sql.append(" WHERE model_id=").append(String.valueOf(modelId));
		// Only rows with a null system type change, so an entity that already has a system type
		// keeps it, and a second run leaves the rows already set to 14 alone.
		sql.append(" AND system_type IS NULL");
		sql.append(" AND business_type IN (276000006, 276000015, 305000039)");
		this.executeStatement(sql.toString());
	}

	@Override
	protected boolean isLongRunning() {
		return true;
	}
}
