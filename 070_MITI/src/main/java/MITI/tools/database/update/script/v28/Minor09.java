/*
 * Cuts attribute values with system type 20, in every model of type 106, down to the text before
 * their first underscore. update gathers the model ids and runs one UPDATE per model through
 * updateModel, which picks the string functions for Oracle, PostgreSQL or SQL Server;
 * isLongRunning reports true.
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
 * Truncate attribute values of models of type 106 before the first underscore.
 */
public class Minor09 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// get the models of type 106
		List<Integer> modelIds = new ArrayList<Integer>();
		String sql = "SELECT model_id FROM model_info WHERE model_type=106";
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		Statement stmt = this.getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next())
			modelIds.add(rs.getInt(1));
		DbUtil.close(rs);
		DbUtil.close(stmt);
		
		// for each model update the attribute values
		for (int modelId : modelIds)
			this.updateModel(modelId);
	}
	
	private void updateModel(int modelId) throws SQLException {
		StringBuilder sql = new StringBuilder();
		
		// Oracle
		if (this.getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
			// INSTR gives the 1-based position of the first underscore, so for 'abc_def' it
			// returns 4 and SUBSTR(val, 1, 3) keeps 'abc'.
			sql.append("UPDATE attribute SET val=SUBSTR(val, 1, INSTR(val, '_')-1)");
			sql.append(" WHERE model_id=").append(String.valueOf(modelId));
			sql.append(" AND system_type=20");
			// Oracle stores an empty string as NULL, so IS NOT NULL here plays the part of the <>
			// '' filter used in the other two branches.
			sql.append(" AND val IS NOT NULL");
			this.executeStatement(sql.toString());
		}
		// PostgreSQL
		else if (this.getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
			sql.append("UPDATE attribute SET val=SUBSTR(val, 1, STRPOS(val, '_')-1) ");
			sql.append(" WHERE model_id=").append(String.valueOf(modelId));
			sql.append(" AND system_type=20");
			sql.append(" AND val <> ''");
			this.executeStatement(sql.toString());
		}
		// SQL Server
		else if (this.getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
			// CHARINDEX takes the searched character first, unlike INSTR and STRPOS; for a
			// database type other than these three, no statement is built and the model is left
			// unchanged.
			sql.append("UPDATE attribute SET val=SUBSTRING(val, 1, CHARINDEX('_', val)-1)");
			sql.append(" WHERE model_id=").append(String.valueOf(modelId));
			sql.append(" AND system_type=20");
			sql.append(" AND val <> ''");
			this.executeStatement(sql.toString());
		}
	}

	@Override
	protected boolean isLongRunning() {
		return true;
	}
}
