/*
 * On PostgreSQL only, cleans up the search_entity rows with a negative object_id and entity_type 0
 * in every model of type 303. Model ids are read into a list first, then updateModel runs once per
 * id.
 */
package MITI.tools.database.update.script.v27;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Clean up search entities with negative object ids in models of type 303 on PostgreSQL
 */
public class Minor17 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL){
			List<Integer> models = new ArrayList<Integer>();
			String selectSql = "SELECT model_id FROM model_info WHERE model_type = 303";
			DBUTL.MSG_EXECUTING_SQL.log(selectSql);
			ResultSet rs = getConnection().createStatement().executeQuery(selectSql);
			while(rs.next()){
				models.add(rs.getInt(1));
			}
			for(Integer modelId: models){
				updateModel(modelId);
			}
		}
	}

	private void updateModel(int modelId) throws SQLException {
		// Rows that still match an entity row are kept by setting entity_type to NULL, which takes
		// them out of the DELETE below.
		executeStatement("UPDATE search_entity SET entity_type=NULL WHERE model_id="+ String.valueOf(modelId) 
			+ " AND object_id<0 AND entity_type=0 AND EXISTS (SELECT * FROM entity WHERE entity.model_id=search_entity.model_id AND entity.object_id=search_entity.object_id)");

		// Only rows with no matching entity still have entity_type 0 here; running this statement
		// first would delete both kinds.
		executeStatement("DELETE FROM search_entity WHERE model_id="+ String.valueOf(modelId) 
				+ " AND object_id<0 AND entity_type=0");
	}
}
