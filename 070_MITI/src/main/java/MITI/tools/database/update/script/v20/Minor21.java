/*
 * Replaces the two log event indexes with a single index on MIR_LOG_EVENT (SESSION_ID, TYPE);
 * IDX_LOG_CODE is dropped and not recreated.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor21 extends UpdateScript {

	@Override
	protected void update() throws SQLException 
	{
		// Oracle names the index alone, while the other dialect qualifies it with its table; a
		// missing index is ignored.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			executeStatementIgnoreError("DROP INDEX IDX_LOG_CODE");
			executeStatementIgnoreError("DROP INDEX IDX_LOG_SESSION_ID");
		}
		else
		{
			executeStatementIgnoreError("DROP INDEX mir_log_event.IDX_LOG_CODE");
			executeStatementIgnoreError("DROP INDEX mir_log_event.IDX_LOG_SESSION_ID");
		}
		executeStatement("CREATE INDEX IDX_LOG_SESSION_ID ON MIR_LOG_EVENT (SESSION_ID, TYPE)");
	}
}
