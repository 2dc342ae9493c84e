/*
 * Indexes MIR_SESSION.PARENT_SESSION_ID, then makes MIR_OPERATION.SESSION_ID NOT NULL before
 * adding a primary key on it, since a primary key column cannot be nullable.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor65 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		
		executeDDL("CREATE INDEX IDX_MIR_SESSION_FKEY ON MIR_SESSION (PARENT_SESSION_ID)");
		executeDDL("ALTER TABLE MIR_OPERATION ALTER COLUMN SESSION_ID INTEGER NOT NULL");
		executeDDL("ALTER TABLE MIR_OPERATION ADD CONSTRAINT PK_OPER_SESSION_ID PRIMARY KEY (SESSION_ID)");
	}
}
