/*
 * On Oracle only, replaces the IDX_TEXT text index with IDX_SEARCH_TEXT, a CTXSYS.CONTEXT index on
 * MIR_SEARCH_ATTRIBUTE.VAL with 100m memory and sync on commit.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor33 extends UpdateScript
{
	@Override
	protected void update() throws SQLException 
	{
		if (this.getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			executeStatementIgnoreError("DROP INDEX IDX_TEXT");
			// IDX_SEARCH_TEXT is dropped too, so the create below can run when an index of that
			// name already exists.
			executeStatementIgnoreError("DROP INDEX IDX_SEARCH_TEXT");

			// The first attempt filters by MODEL_ID, ATTRIBUTE_DEFINITION_ID and
			// CLASS_DEFINITION_ID with no ORDER BY; WHEN OTHERS turns any error from it into a
			// second create of the plain index without the filter.
			executeStatement(
				"DECLARE BEGIN   "                                                                             +
				"EXECUTE IMMEDIATE('   "                                                                       +
				"CREATE INDEX IDX_SEARCH_TEXT ON MIR_SEARCH_ATTRIBUTE (VAL) INDEXTYPE IS CTXSYS.CONTEXT     "  +
				"FILTER BY MODEL_ID, ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID     "                        +
				"PARAMETERS(''MEMORY 100m SYNC(ON COMMIT)'')'); "                                              +
				"EXCEPTION WHEN OTHERS THEN   "                                                                +
				"EXECUTE IMMEDIATE('   "                                                                       +
				"CREATE INDEX IDX_SEARCH_TEXT ON MIR_SEARCH_ATTRIBUTE (VAL) INDEXTYPE IS CTXSYS.CONTEXT     "  +
				"PARAMETERS(''MEMORY 100m SYNC(ON COMMIT)'')'); "                                              +
				"END;"
			);
		}
	}
}
