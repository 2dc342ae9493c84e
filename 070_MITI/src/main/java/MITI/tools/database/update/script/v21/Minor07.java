/*
 * Adds a 32-character thread_id column to mir_log_event, VARCHAR2 on Oracle and NVARCHAR
 * otherwise, with both branches going through executeStatementIgnoreError.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor07 extends UpdateScript
{

    @Override
    protected void update() throws SQLException
    {
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
        {
            executeStatementIgnoreError("ALTER TABLE mir_log_event ADD thread_id VARCHAR2(32)");
        }
        else
        {
            executeStatementIgnoreError("ALTER TABLE mir_log_event ADD thread_id NVARCHAR(32)");
        }
    }

}
