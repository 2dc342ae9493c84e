/*
 * Drops MIR_CACHE and MIR_CACHE_D, each in its own executeStatementIgnoreError call.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor12 extends UpdateScript
{

    @Override
    protected void update() throws SQLException
    {
        executeStatementIgnoreError("DROP TABLE MIR_CACHE");
        executeStatementIgnoreError("DROP TABLE MIR_CACHE_D");
    }

}
