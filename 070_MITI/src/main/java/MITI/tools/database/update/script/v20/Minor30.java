/*
 * On Oracle only, rebuilds index IDX_SEARCH_TEMP on MIR_SEARCH_TEMP over MODEL_ID and CLASS_ID.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor30 extends UpdateScript
{
	@Override
	protected void update() throws SQLException
	{
		if (this.getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			// Dropping first lets the create below run when an index of this name already exists.
			this.executeStatementIgnoreError("DROP INDEX IDX_SEARCH_TEMP");
			this.executeStatement("CREATE INDEX IDX_SEARCH_TEMP ON MIR_SEARCH_TEMP(MODEL_ID, CLASS_ID)");
		}
	}
}
