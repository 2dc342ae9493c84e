/*
 * Rewrites the rows of every model whose model_type is 303. update() first collects their ids and
 * closes that query, then calls updateModel once per id, and finally blanks attribute definition
 * 498 of model -1. updateModel runs nine statements. They copy entity_type, attribute_type and
 * relationship_type into an empty business_type, set system attributes 24 and 25 to 'Published',
 * and delete rows with negative object ids or with a business_type but no type. All ids are read
 * before any update runs, so no cursor is open while the model rows change.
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
 * Updates query models.
 */
public class Minor15 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		List<Integer> queryModels = new ArrayList<>();
			
		// find all query models
		String sql = "SELECT model_id FROM model_info WHERE model_type = 303";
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
		
		// Runs once after the loop, since it targets model -1 rather than any model in the list.
		executeStatement("UPDATE mir_meta_attribute SET val='' WHERE model_id=-1 AND attribute_definition_id = 498");
	}
	
	private void updateModel(int modelId) throws SQLException {
		//query entity
		executeStatement("UPDATE search_entity SET business_type = entity_type WHERE model_id=" + modelId + " AND entity_type = 2000003 AND business_type IS NULL");
		executeStatement("DELETE FROM search_entity WHERE model_id="+modelId+" AND object_id < 0");
		executeStatement("UPDATE entity SET business_type = entity_type WHERE model_id=" + modelId + " AND entity_type = 2000003 AND business_type IS NULL");
		
		//publish and derived tables
		executeStatement("UPDATE attribute SET val = 'Published' WHERE model_id=" + modelId + " AND system_type IN (24,25)");
		executeStatement("DELETE FROM entity WHERE model_id="+modelId+" AND object_id < 0");	
		
		//convert to system attribute
		executeStatement("UPDATE attribute SET business_type = attribute_type WHERE model_id=" + modelId + " AND business_type IS NULL AND attribute_type IS NOT NULL");
		// Rows filled by the previous line keep a non-null attribute_type, so this delete only
		// removes rows whose business_type had no attribute_type to copy.
		executeStatement("DELETE FROM attribute WHERE model_id="+modelId+" AND business_type IS NOT NULL AND attribute_type IS NULL");	
		
		//convert to system relationship
		executeStatement("UPDATE relationship SET business_type = relationship_type WHERE src_model_id=" + modelId + " AND dst_model_id=src_model_id AND business_type IS NULL AND relationship_type IS NOT NULL");
		// Both relationship statements touch only relationships whose source and destination are
		// the same model; links to other models are left as they are.
		executeStatement("DELETE FROM relationship WHERE src_model_id="+modelId+" AND dst_model_id=src_model_id AND business_type IS NOT NULL AND relationship_type IS NULL");		
	}
	
	/**
	 * Returns true; the update issues nine statements for each matching model.
	 */
	@Override
	protected boolean isLongRunning() {
		return true;
	}
	
}
