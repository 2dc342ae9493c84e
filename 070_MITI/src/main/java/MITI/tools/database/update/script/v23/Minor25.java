/*
 * On Oracle only, rebuilds idx_entity around a redefined short_name column. Other databases are
 * left unchanged.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.25 Fix index on ENTITY/object_name
 */
public class Minor25 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			executeDDL("DROP INDEX idx_entity");
			// short_name becomes the first 15 characters of object_name, taken between dropping
			// and recreating the index.
			executeDDL("ALTER TABLE entity MODIFY short_name AS (DBMS_LOB.SUBSTR(object_name, 15, 1))");
			executeDDL("CREATE INDEX IDX_ENTITY ON entity (model_id, business_type, short_name, object_id)");
		}
	}

}
