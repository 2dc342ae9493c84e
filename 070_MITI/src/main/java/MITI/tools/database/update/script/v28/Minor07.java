/*
 * Copies the udps value onto search entities of type 1000002 in each model of type 302, taking it
 * from a linked search entity. update collects the model ids first, closes that query, then issues
 * one correlated UPDATE per model. For each target row the subquery follows a relationship of
 * system type 2 from that entity, through association definition 395, to the search entity the
 * association starts from.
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
 * Update search entities with the UDPs of their associated objects.
 */
public class Minor07 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// get the models of type 302
		List<Integer> modelIds = new ArrayList<Integer>();
		String sql = "SELECT model_id FROM model_info WHERE model_type=302";
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		Statement stmt = this.getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next())
			modelIds.add(rs.getInt(1));
		DbUtil.close(rs);
		DbUtil.close(stmt);
		for (int modelId : modelIds)
			this.updateModel(modelId);
	}
	
	private void updateModel(int modelId) throws SQLException {
		StringBuilder sql = new StringBuilder();
		// A target row whose subquery finds nothing gets udps set to NULL, since no EXISTS filter
		// guards the UPDATE; more than one match makes the scalar subquery fail.
		sql.append("UPDATE search_entity SET udps=(");
		sql.append("SELECT c.udps ");
		sql.append("\tFROM relationship r ");
		sql.append("\t\tINNER JOIN mir_meta_association l ON (l.to_model_id=-1 AND l.to_class_id=r.dst_model_id AND l.association_definition_id = ");
		sql.append(String.valueOf(395)).append(") ");
		sql.append("\t\tINNER JOIN search_entity c ON (c.model_id=l.from_model_id AND c.object_id=l.from_class_id) ");
		sql.append("\tWHERE r.src_model_id=search_entity.model_id AND r.src_object_id=search_entity.object_id AND r.system_type = 2)");
		sql.append("WHERE model_id=").append(String.valueOf(modelId));
		sql.append(" AND entity_type=1000002");
		this.executeStatement(sql.toString());
	}
}
