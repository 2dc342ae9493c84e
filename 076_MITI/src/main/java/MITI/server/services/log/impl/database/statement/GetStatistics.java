/*
 * Summarizes sessions per user over a login-time range: last login, and a count and total duration
 * for top-level sessions and, separately, for sessions that have a parent, counted as operations.
 * Each grouped row becomes a SessionStatistics whose user id is placed in the root repository
 * model.
 */
package MITI.server.services.log.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.SessionStatistics;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Query to return the session statistics.
 */
public class GetStatistics extends Query<SessionStatistics>
{
	/**
	 * Captured when the object is built, so open sessions are measured up to construction time,
	 * not to when the query runs.
	 */
	private long now;
	private long fromDate;
	private long toDate;
	
	public GetStatistics(long fromDate, long toDate)
	{
		this.now = System.currentTimeMillis();
		this.fromDate = fromDate;
		this.toDate = toDate;
	}
	
	/**
	 * Returns a new array of the rows, empty when no session logged in within the range.
	 */
	public SessionStatistics[] getResults()
	{
		return results.toArray(new SessionStatistics[results.size()]);
	}

	@Override
	protected RowDef getRowDefinition()
	{
		return new RowDef(new ColumnDef[] {
			ColumnDef.INT,
			ColumnDef.DATE,
			ColumnDef.INT,
			ColumnDef.LONG,
			ColumnDef.INT,
			ColumnDef.LONG
		});
	}

	@Override
	protected SessionStatistics processRow(Row row) throws SQLException
	{
		SessionStatistics stats = new SessionStatistics();
		
		// The row holds only the user number; the model id comes from Repository.ROOT.
		stats.setUserId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(0)));
		stats.setLastLogin(row.getDate(1));
		stats.setSessionCount(row.getInt(2));
		stats.setTotalSessionTime(row.getLong(3));
		stats.setOperationCount(row.getInt(4));
		stats.setTotalOperationTime(row.getLong(5));
		
		return stats;
	}

	@Override 
	protected void buildSql() throws SQLException 
	{
		// Sessions still open (no logout time) are measured up to the current time
		String sql = "SELECT user_id, MAX(login_time) as lastLogin," +
					 "\tSUM(CASE WHEN (parent_session_id IS NULL) THEN 1 ELSE 0 END) as totalSessionCount,"+
					 "\tSUM(CASE WHEN (parent_session_id IS NULL) THEN"+
					 "\t\tCASE WHEN(logout_time IS NOT NULL) THEN system.timeDiffSec(login_time, logout_time) ELSE system.timeDiffSec(login_time, ?) END"+
					 "\t\tELSE 0 END) as totalSessionTime," +
					 "\tSUM(CASE WHEN (parent_session_id IS NOT NULL) THEN 1 ELSE 0 END) as totalOperationCount,"+
					 "\tSUM(CASE WHEN (parent_session_id IS NOT NULL) THEN"+
					 "\t\tCASE WHEN(logout_time IS NOT NULL) THEN system.timeDiffSec(login_time, logout_time) ELSE system.timeDiffSec(login_time, ?) END"+
					 "\t\tELSE 0 END) as totalOperationTime " +
					 "\tFROM mir_session"+
					 "\tWHERE login_time >= ? AND login_time <= ?"+
					 "\tGROUP BY user_id";
		
		setSql(sql);
		// Binding order follows the placeholders: now for the two open-session branches, then the
		// inclusive range bounds fromDate and toDate.
		setTimestamp(now);
		setTimestamp(now);
		setTimestamp(fromDate);
		setTimestamp(toDate);
	}
}
