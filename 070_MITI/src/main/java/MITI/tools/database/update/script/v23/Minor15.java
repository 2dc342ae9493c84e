/*
 * On Oracle only, removes duplicate lineage links and then adds a primary key over the seven
 * columns that define a duplicate; other databases are left as they are.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Update of the schema to version 23.
 */
public class Minor15 extends UpdateScript
{

	public Minor15()
	{
	}

	@Override
	protected void update() throws SQLException
	{
		// remove duplicate links, then add the PK
		if (getConnection().getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
			// Keeps the lowest rowid in each group of equal key values; this must run first, since
			// the primary key cannot be added while duplicates remain.
			executeStatement("DELETE FROM mir_lineage_link WHERE rowid NOT IN (SELECT min(rowid) FROM mir_lineage_link GROUP BY from_model_id, from_object_id, to_model_id, to_object_id, model_id, object_id, mapping_type)");
			
			executeStatement("ALTER TABLE mir_lineage_link add CONSTRAINT PK_LINEAGE_LINK PRIMARY KEY (FROM_MODEL_ID, FROM_OBJECT_ID, TO_MODEL_ID, TO_OBJECT_ID, MODEL_ID, OBJECT_ID, MAPPING_TYPE)");
		}
	}

}
