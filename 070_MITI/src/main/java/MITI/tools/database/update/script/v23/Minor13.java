package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Update of the schema to version 23.
 */
public class Minor13 extends UpdateScript
{

	public Minor13()
	{
	}

	@Override
	protected void update() throws SQLException
	{
		// Only Oracle runs this. Adding the constraint back fails while any row points to a
		// missing parent, so the orphans are removed between the drop and the add.
		if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
			// prior to add the FK we may have to alter data in the MIR_SESSION table
			// to make it compatible with the constraint
			executeDDL("ALTER TABLE MIR_SESSION DROP CONSTRAINT FK_PARENT_SESSION_ID");
			deleteSessions();
			executeDDL("ALTER TABLE MIR_SESSION ADD CONSTRAINT FK_PARENT_SESSION_ID FOREIGN KEY (PARENT_SESSION_ID) REFERENCES MIR_SESSION(SESSION_ID)");
		}
	}
	
	/**
	 * Deletes sessions whose parent no longer exists. Deleting one can orphan its children, so the
	 * method calls itself until a pass finds none, and recursion depth grows with the longest such
	 * chain.
	 */
	private void deleteSessions() throws SQLException
	{
		ArrayList<Integer> orphansToDelete = new ArrayList<>();
		
		// get the list
		Statement stmt = null;
		ResultSet rs = null;
		
		// Ids are collected and the cursor closed before any delete runs.
		try {
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery("SELECT session_id FROM mir_session WHERE parent_session_id IS NOT NULL AND parent_session_id NOT IN (SELECT session_id FROM mir_session)");
			
			while (rs.next()) {
				orphansToDelete.add(rs.getInt(1));
			}
		}
		finally
		{
			DbUtil.close(rs);
			DbUtil.close(stmt);
		}
		
		// delete the orphans
		for (Integer sessionId : orphansToDelete)
		{
			deleteSession(sessionId);
		}
		
		// Delete any other that may have been nuked above
		if (!orphansToDelete.isEmpty())
			deleteSessions();
	}
	
	private void deleteSession(int sessionId) throws SQLException
	{
		// Rows in mir_operation and mir_log_event go before the session row they belong to.
		executeStatement("DELETE FROM mir_operation WHERE session_id=" + sessionId);
		executeStatement("DELETE FROM mir_log_event WHERE session_id=" + sessionId);
		executeStatement("DELETE FROM mir_session WHERE session_id=" + sessionId);
	}
}
