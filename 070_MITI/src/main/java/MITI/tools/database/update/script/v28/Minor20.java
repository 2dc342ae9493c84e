/*
 * Deletes attributes with system_type 4 from every model of type 303. It first collects the model
 * ids and closes that query, then issues one DELETE per id.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * Removes system attributes of type 4 from query models.
 */
public class Minor20 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// find all query models
		List<Integer> queryModels = new LinkedList<>();
		String sql = "SELECT model_id FROM model_info WHERE model_type = 303";
		Statement stmt = getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next()) {
			queryModels.add(rs.getInt(1));
		}
		DbUtil.close(rs);
		DbUtil.close(stmt);
				
		// The statement text is built from the int id and the constant 4, so model 7 gives "DELETE
		// FROM attribute where model_id = 7 AND system_type = 4".
		for (int modelId: queryModels) {
			//  delete system attributes of type 4
			getConnection().createStatement().execute("DELETE FROM attribute where model_id = " 
					+ modelId + " AND system_type = " + String.valueOf(4));
		}
	}
}
