/*
 * Cuts a bracketed prefix from the values of attributes of type 4000002 in every model of type
 * 401, 402 or 403. update() reads those ids into a list and closes the query, and only then calls
 * updateModel once per id, which runs a single UPDATE.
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
public class Minor29 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		
		List<Integer> queryModels = new ArrayList<>();
		
		// find all annotated models
		String sql = "SELECT model_id FROM model_info WHERE model_type IN (401,402,403)";
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		Statement stmt = getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next()) {
			queryModels.add(rs.getInt(1));
		}
		DbUtil.close(rs);
		DbUtil.close(stmt);
				
		for (Integer modelId: queryModels) {
			updateModel(modelId);
		}
		
	}
	
	private void updateModel(int modelId) throws SQLException {
		// The length and substring function names are chosen per database: LEN and SUBSTRING on
		// SQL Server, LENGTH and SUBSTR elsewhere.
		String lenFunction = (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "LEN" : "LENGTH");
		String substrFunction = (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "SUBSTRING" : "SUBSTR");
		// The util.compare test limits the change to values beginning with [. SUBSTR(val, 5,
		// len-5) keeps characters 5 through len-1, so '[12]abc]' with length 8 yields 3
		// characters, 'abc'.
		executeStatement("UPDATE attribute SET val=" + substrFunction + "(val, 5, " + lenFunction + "(val)-5) WHERE model_id="+modelId + " AND attribute_type=4000002 AND util.compare("+substrFunction+"(val, 1, 1), '[')=0");
	}

}
