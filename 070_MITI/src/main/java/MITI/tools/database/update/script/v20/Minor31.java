/*
 * Rebuilds MIR_LINEAGE_LINK indexes: on Oracle the FROM and TO indexes are recreated with five
 * columns each, and on every database type the MODEL_ID index is dropped and recreated.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor31 extends UpdateScript
{
	@Override
	protected void update() throws SQLException
	{
		if (this.getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			this.executeStatementIgnoreError("DROP INDEX IDX_LINEAGE_LINK_MODEL");
			this.executeStatementIgnoreError("DROP INDEX IDX_LINEAGE_LINK_FROM");
			this.executeStatementIgnoreError("DROP INDEX IDX_LINEAGE_LINK_TO");

			// Each composite index leads with one side's model and object id, then the other
			// side's model id, MODEL_ID and MAPPING_TYPE.
			this.executeStatement("CREATE INDEX IDX_LINEAGE_LINK_FROM ON MIR_LINEAGE_LINK (FROM_MODEL_ID, FROM_OBJECT_ID, TO_MODEL_ID, MODEL_ID, MAPPING_TYPE)");
			this.executeStatement("CREATE INDEX IDX_LINEAGE_LINK_TO ON MIR_LINEAGE_LINK (TO_MODEL_ID, TO_OBJECT_ID, FROM_MODEL_ID, MODEL_ID, MAPPING_TYPE)");
		}
		else
		{
			// Here DROP INDEX names the index with its table prefix; only the model index is
			// dropped.
			this.executeStatementIgnoreError("DROP INDEX mir_lineage_link.IDX_LINEAGE_LINK_MODEL");
		}
		
		// Runs on both branches, after the matching drop of IDX_LINEAGE_LINK_MODEL.
		this.executeStatement("CREATE INDEX IDX_LINEAGE_LINK_MODEL ON MIR_LINEAGE_LINK (MODEL_ID)");
	}
}
