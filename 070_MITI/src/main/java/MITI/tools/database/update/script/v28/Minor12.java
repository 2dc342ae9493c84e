package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Set the system type of attribute 305000018 on the root object of models of type 106.
 */
public class Minor12 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// set the system type for the attribute to 16
		StringBuilder sql = new StringBuilder();
		// Only the root object (object_id 1) of type 106 models is touched. Running again sets the
		// same value.
		sql.append("UPDATE attribute SET system_type=16");
		sql.append(" WHERE model_id IN (SELECT model_id FROM model_info WHERE model_type=106)");
		sql.append(" AND object_id=1");
		sql.append(" AND attribute_type=").append(String.valueOf(305000018));
		this.executeStatement(sql.toString());
	}
}
