/*
 * Rebuilds the data_packaging index over model_id, link_type and dst_object_id, then adds a
 * nullable object_id column to model_info and fills it for models of the listed types. update()
 * reads all matching model ids into a list before it calls updateModel once per id, so the result
 * set is fully read before any UPDATE runs.
 */
package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Re-create index, populate model_info.object_id
 *
 */
public class Minor10 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// DataPackaging table - prefix table name before dropping indexes on sql server only
		executeDDL("DROP INDEX " + (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "data_packaging." : "") + "idx_data_packaging");
		// On SQL Server the DROP INDEX needs the table prefix, which is why the statement above
		// builds it conditionally.
		executeDDL("CREATE INDEX idx_data_packaging ON data_packaging (model_id, link_type, dst_object_id)");
		
		// model_info.object_id column
		executeDDL("ALTER TABLE model_info ADD object_id INTEGER");
		
		List<Integer> models = new ArrayList<Integer>();
		ResultSet rs = getConnection().createStatement().executeQuery("SELECT model_id FROM model_info WHERE model_type IN (106,108,303,302,401,402,403)");
		while(rs.next()){
			models.add(rs.getInt(1));
		}
		for(Integer modelId: models){
			updateModel(modelId);
		}
	}

	/**
	 * update model->object_id
	 */
	private void updateModel(int modelId) throws SQLException {
		// COALESCE takes the highest entity object_id of the model and falls back to the highest
		// mir_meta_class class_id only when the model has no entity rows; with neither, object_id
		// stays NULL.
		String executeUpdate = "UPDATE model_info SET object_id="
				+ "COALESCE("
				+ "(SELECT MAX(e.object_id) FROM entity e WHERE e.model_id="+ String.valueOf(modelId) +")"
				+ ",(SELECT MAX(c.class_id) FROM mir_meta_class c WHERE c.model_id="+ String.valueOf(modelId) +")"
				+ ")"
				+ "WHERE model_id=" + String.valueOf(modelId);
		executeStatement(executeUpdate);
	}
}
