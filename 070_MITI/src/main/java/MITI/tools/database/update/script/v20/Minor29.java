/*
 * On Oracle only, adds index IDX_SEARCH_REF_REVERSE on MIR_SEARCH_ATTRIBUTE keyed by REF_MODEL_ID,
 * REF_CLASS_ID and ATTRIBUTE_DEFINITION_ID; nothing runs on other databases.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor29 extends UpdateScript
{
	@Override
	protected void update() throws SQLException
	{
		if (this.getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			this.executeStatement("CREATE INDEX IDX_SEARCH_REF_REVERSE ON MIR_SEARCH_ATTRIBUTE (REF_MODEL_ID, REF_CLASS_ID, ATTRIBUTE_DEFINITION_ID)");
		}
	}
}
