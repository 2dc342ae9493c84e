/*
 * Drops MIR_LINEAGE_SPEC and MIR_LINEAGE_SPEC_PARENT, the two tables Minor10 creates, each through
 * executeStatementIgnoreError.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor11 extends UpdateScript
{

    @Override
    protected void update() throws SQLException
    {
        executeStatementIgnoreError("DROP TABLE MIR_LINEAGE_SPEC");
        executeStatementIgnoreError("DROP TABLE MIR_LINEAGE_SPEC_PARENT");
    }
}
