/*
 * Strips a leading bracketed prefix from attributes of type 4000002 in models of type 401, 402 or
 * 403. update() collects those model ids and closes the query, then updateModel issues one UPDATE
 * per model.
 */
package MITI.tools.database.update.script.v28;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Trims bracketed values of attribute type 4000002 in annotated models.
 */
public class Minor26 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
				
		List<Integer> annotatedModels = new ArrayList<>();
		
		// find all annotated models
		String sql = "SELECT model_id FROM model_info WHERE model_type IN (401,402,403)";
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		Statement stmt = getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next()) {
			annotatedModels.add(rs.getInt(1));
		}
		DbUtil.close(rs);
		DbUtil.close(stmt);
				
		for (Integer modelId: annotatedModels) {
			updateModel(modelId);
		}
		
	}
	
	private void updateModel(int modelId) throws SQLException {
		// SQL Server gets LEN and SUBSTRING; every other database type gets LENGTH and SUBSTR.
		String lenFunction = (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "LEN" : "LENGTH");
		String substrFunction = (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "SUBSTRING" : "SUBSTR");
		// Only values whose first character is [ change. The result starts at character 5 and is
		// length minus 5 long, so '[ab]xyz1' (8 characters) becomes 'xyz', losing the first four
		// characters and the last one.
		executeStatement("UPDATE attribute SET val=" + substrFunction + "(val, 5, " + lenFunction + "(val)-5) WHERE model_id="+modelId + " AND attribute_type=4000002 AND util.compare("+substrFunction+"(val, 1, 1), '[')=0");
	}
}
