/*
 * On Oracle only, rebuilds IDX_TEXT as a CTXSYS.CONTEXT text index on MIR_SEARCH_ATTRIBUTE.VAL
 * with 100m memory and sync on commit.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor32 extends UpdateScript
{
	@Override
	protected void update() throws SQLException 
	{
		if (this.getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			executeStatementIgnoreError("DROP INDEX IDX_TEXT");
			// The PL/SQL block first tries the index with FILTER BY and ORDER BY columns; if that
			// raises any error, the handler creates it with only the PARAMETERS clause. Doubled
			// quotes escape quotes inside EXECUTE IMMEDIATE.
			executeStatement(
				"DECLARE BEGIN   "                                                                             +
				"EXECUTE IMMEDIATE('   CREATE INDEX IDX_TEXT ON MIR_SEARCH_ATTRIBUTE (VAL) INDEXTYPE IS CTXSYS.CONTEXT     " +
				"FILTER BY MODEL_ID, ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID     " +
				"ORDER BY MODEL_ID, CLASS_ID     " +
				"PARAMETERS(''MEMORY 100m SYNC(ON COMMIT)'')'); " +
				"EXCEPTION WHEN OTHERS THEN   " +
				"EXECUTE IMMEDIATE('   " +
				"CREATE INDEX IDX_TEXT ON MIR_SEARCH_ATTRIBUTE (VAL) INDEXTYPE IS CTXSYS.CONTEXT     " +
				"PARAMETERS(''MEMORY 100m SYNC(ON COMMIT)'')'); " +
				"END;"
			);
		}
	}
}
