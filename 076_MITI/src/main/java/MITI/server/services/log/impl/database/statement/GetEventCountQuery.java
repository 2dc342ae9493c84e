/*
 * Counts one session's log events whose type is at most a given level, optionally only up to a
 * sequence number.
 */
package MITI.server.services.log.impl.database.statement;

import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;
import MITI.util.text.MessageLiteral;

import java.sql.SQLException;

/**
 * Queries for the number of events for the given session id
 */
public class GetEventCountQuery extends Query<Integer>
{
	/** Injected vars for making this query */
	private int eventsSessionId = 0;
	private int level = MessageLiteral.DEBUG;
	/**
	 * Negative means no sequence limit; zero and above add an inclusive upper bound.
	 */
	private long stopSeqNum = -1;
	
	public GetEventCountQuery(int eventsSessionId, int level, long stopSeqNum)
	{
		this.eventsSessionId = eventsSessionId;
		this.level = level;
		this.stopSeqNum = stopSeqNum;
	}

	
	@Override
	protected void buildSql() throws SQLException
	{
		String sql = "SELECT COUNT(*) FROM mir_log_event e WHERE e.type<=? AND e.session_id=?";
		
		if (stopSeqNum >= 0)
		{
			sql += " AND e.sequence_num<=?";
		}
		
		setSql(sql);
		// Values bind in placeholder order: level, session, then the optional sequence limit,
		// matching the conditions added above.
		setInt(level);
		setInt(eventsSessionId);
		if (stopSeqNum >= 0)
		{	
			setLong(stopSeqNum);
		}
	}

	
	@Override
	protected RowDef getRowDefinition()
	{
		return new RowDef(new ColumnDef[]{
			ColumnDef.INT
		});
	}

	
	@Override
	protected Integer processRow(Row row) throws SQLException
	{
		return row.getInt(0);
	}
	
	/**
	 * Zero when the query returned no row.
	 */
	public int getCount()
	{
		if (results.size() > 0)
		{
			return results.get(0);
		}
		return 0;
	}
}
