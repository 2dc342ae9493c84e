/*
 * Rewrites the stored diagram of each model of type 302 so that identifiers in it are replaced
 * through a per-model map. update first loads the diagram row (object_id 1) of every such model
 * into memory and closes that query. Then, for each model, getIdMap builds the map, and
 * updateDiagram passes the text and the map to ConfigDiagramUpgrader and writes the result back to
 * the same row. A null or empty diagram is skipped, though its map is still built.
 */
package MITI.tools.database.update.script.v28;

import MITI.flash.configeditor.ConfigDiagramUpgrader;
import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * Update configuration diagrams with the new identifiers for external content objects.
 */
public class Minor05 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// get all models of type 302 with their diagram
		Map<Integer, String> models = new HashMap<Integer, String>();
		// The inner join drops any type 302 model that has no diagram row with object_id 1.
		String sql = "SELECT d.model_id, d.diagram FROM model_info m INNER JOIN diagram d ON (d.model_id=m.model_id AND d.object_id=1) WHERE m.model_type=302";
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		Statement stmt = this.getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next())
			models.put(rs.getInt(1), rs.getString(2));
		DbUtil.close(rs);
		DbUtil.close(stmt);
		if (!models.isEmpty()) {
			for (Map.Entry<Integer, String> entry : models.entrySet()) {
				int modelId = entry.getKey();
				Map<Integer, Integer> ids = this.getIdMap(modelId);
				String diagram = entry.getValue();
				if (diagram != null && !diagram.isEmpty())
					this.updateDiagram(modelId, ids, diagram);
			}
		}
	}
	
	/**
	 * Maps each class id reached through association definition 395 to the object id of the
	 * model's entity that leads to it; if two rows share a key, the later row wins.
	 */
	private Map<Integer, Integer> getIdMap(int modelId) throws SQLException {
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		Statement stmt = this.getConnection().createStatement();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT l.from_class_id AS externalContentId, e.object_id AS configContentId");
		sql.append(" FROM entity e ");
		sql.append(" INNER JOIN relationship r ON (r.src_model_id = e.model_id AND r.src_object_id = e.object_id AND r.system_type = 2) ");
		sql.append(" INNER JOIN mir_meta_association l ON (l.to_model_id = -1 AND l.to_class_id = r.dst_model_id and l.association_definition_id = 395)");
		sql.append(" WHERE e.model_id = ").append(String.valueOf(modelId));
		sql.append(" AND e.system_type = 6");
		ResultSet rs = stmt.executeQuery(sql.toString());
		while (rs.next())
			map.put(rs.getInt(1), rs.getInt(2));
		DbUtil.close(rs);
		DbUtil.close(stmt);
		return map;
	}
	
	private void updateDiagram(int modelId, Map<Integer, Integer> ids, String diagram) throws SQLException {
		// The rewritten text is stored unconditionally, even when the upgrader changed nothing.
		ConfigDiagramUpgrader upgrader = new ConfigDiagramUpgrader(diagram, ids);
		diagram = upgrader.getString();
		String sql = "UPDATE diagram SET diagram = ? WHERE model_id = ? AND object_id=1";
		PreparedStatement stmt = this.getConnection().prepareStatement(sql);
		stmt.setString(1, diagram);
		stmt.setInt(2, modelId);
		stmt.executeUpdate();
		DbUtil.close(stmt);
	}
}
