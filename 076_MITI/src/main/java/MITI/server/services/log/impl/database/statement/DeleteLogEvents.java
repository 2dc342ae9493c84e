/*
 * Deletes one session's log events, or only those older than a given time.
 */
package MITI.server.services.log.impl.database.statement;

import MITI.util.database.Update;

import java.sql.SQLException;

public class DeleteLogEvents extends Update
{
	private int sessionId;
	private long time;
	
	public DeleteLogEvents(int sessionId, long time)
	{
		this.sessionId = sessionId;
		this.time = time;
	}
	
	protected void buildSql() throws SQLException 
	{
		String sql = "DELETE FROM mir_log_event WHERE session_id=?";
		setInt(sessionId);
		// Zero time means no cutoff, so every event of the session is deleted.
		if (time != 0) 
		{
			sql += " AND time<?";
			setTimestamp(time);
		}
		setSql(sql);
	}
}
