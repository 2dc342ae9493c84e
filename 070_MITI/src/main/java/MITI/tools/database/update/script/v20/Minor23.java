/*
 * Replaces the primary key of mir_lineage_link with one spanning all seven columns, and drops
 * IDX_LINEAGE_LINK_TO.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor23 extends UpdateScript {

	@Override
	protected void update() throws SQLException 
	{
		// recreate the primary key on mir_lineage_link over all its columns:
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			executeStatementIgnoreError("DROP INDEX IDX_LINEAGE_LINK_TO");
		}
		else
		{
			executeStatementIgnoreError("DROP INDEX mir_lineage_link.IDX_LINEAGE_LINK_TO");
		}
		// The error is ignored, so a missing old key does not stop the script.
		executeStatementIgnoreError("ALTER TABLE mir_lineage_link DROP CONSTRAINT PK_LINEAGE_LINK");
		// The new key starts with TO_MODEL_ID, TO_OBJECT_ID and MAPPING_TYPE, the same columns as
		// the dropped index. Adding it fails if any rows are duplicated across all seven columns.
		executeStatement("ALTER TABLE mir_lineage_link ADD CONSTRAINT PK_LINEAGE_LINK PRIMARY KEY (TO_MODEL_ID, TO_OBJECT_ID, MAPPING_TYPE, FROM_MODEL_ID, FROM_OBJECT_ID, MODEL_ID, OBJECT_ID)");
	}
}
