/*
 * Runs the same three statements as v20 Minor65: index PARENT_SESSION_ID, make SESSION_ID NOT
 * NULL, then make it the primary key, which needs the NOT NULL step first.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor00 extends UpdateScript {

    @Override
    protected void update() throws SQLException {

        executeDDL("CREATE INDEX IDX_MIR_SESSION_FKEY ON MIR_SESSION (PARENT_SESSION_ID)");
        executeDDL("ALTER TABLE MIR_OPERATION ALTER COLUMN SESSION_ID INTEGER NOT NULL");
        executeDDL("ALTER TABLE MIR_OPERATION ADD CONSTRAINT PK_OPER_SESSION_ID PRIMARY KEY (SESSION_ID)");
    }
}
