/*
 * On Oracle only, turns entity.short_name into a virtual column holding the first 15 characters of
 * object_name.
 */
package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Make entity.short_name a db computed column for Oracle
 *
 */
public class Minor16 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE){
			// idx_entity includes short_name, so it is dropped before the column changes and
			// rebuilt afterwards.
			executeDDL("DROP INDEX idx_entity");
			// change to computed column
			executeDDL("ALTER TABLE entity MODIFY (short_name AS (CAST (DBMS_LOB.SUBSTR(object_name, 15, 1) AS VARCHAR2(15))))");
			executeDDL("CREATE INDEX idx_entity ON entity (model_id, business_type, short_name, object_id)");
		}
	}
}
