/*
 * Moves lineage data from MIR_LINEAGE_NODE into MIR_LINEAGE_LINK, drops the old table, and then
 * rebuilds the two link indexes with MAPPING_TYPE as their third column. UNION ALL keeps every row
 * from the three selects, duplicates included, and each row is tagged with mapping type 7 or 8.
 * The copy must run before the drop, because it reads from the table being dropped.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor22 extends UpdateScript {

	@Override
	protected void update() throws SQLException 
	{
		// fill lineage link table with data from old lineage node table:
		executeStatement(
				"INSERT INTO MIR_LINEAGE_LINK (FROM_MODEL_ID, FROM_OBJECT_ID, TO_MODEL_ID, TO_OBJECT_ID, MODEL_ID, OBJECT_ID, MAPPING_TYPE) "+

				"SELECT MODEL_ID, PARENT_OBJECT_ID, MODEL_ID, OBJECT_ID, MODEL_ID, OBJECT_ID, 7 FROM MIR_LINEAGE_NODE WHERE PARENT_OBJECT_ID IS NOT NULL "+

				"UNION ALL SELECT MODEL_ID, OBJECT_ID, MODEL_ID, OBJECT_ID, MODEL_ID, OBJECT_ID, 8 FROM MIR_LINEAGE_NODE WHERE PHYSICAL_NAME IS NOT NULL "+

				"UNION ALL SELECT FROM_MODEL_ID, FROM_CLASS_ID, TO_CLASS_ID, 1, FROM_MODEL_ID, FROM_CLASS_ID, 7 FROM MIR_META_ASSOCIATION "+
					"WHERE ASSOCIATION_DEFINITION_ID IN (811, 971) AND FROM_MODEL_ID > 0");

		// drop old structure:
		executeStatement("DROP TABLE mir_lineage_node");

		// The index drops ignore errors, so the script also runs where the indexes are absent.
		// Oracle names the index alone, and the other dialect prefixes it with the table.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			executeStatementIgnoreError("DROP INDEX IDX_LINEAGE_LINK_FROM");
			executeStatementIgnoreError("DROP INDEX IDX_LINEAGE_LINK_TO");
		}
		else
		{
			executeStatementIgnoreError("DROP INDEX mir_lineage_link.IDX_LINEAGE_LINK_FROM");
			executeStatementIgnoreError("DROP INDEX mir_lineage_link.IDX_LINEAGE_LINK_TO");
		}
		// Each index leads with one end of the link followed by its mapping type, so lookups from
		// either side can filter by type.
		executeStatement("CREATE INDEX IDX_LINEAGE_LINK_FROM ON MIR_LINEAGE_LINK (FROM_MODEL_ID, FROM_OBJECT_ID, MAPPING_TYPE)");
		executeStatement("CREATE INDEX IDX_LINEAGE_LINK_TO ON MIR_LINEAGE_LINK (TO_MODEL_ID, TO_OBJECT_ID, MAPPING_TYPE)");
	}
}
