/*
 * Fetches the next batch of a session's log events after a known sequence number, filtered by
 * level and capped at maxEvents, in sequence order. The inner query numbers the qualifying events
 * from that point and the outer query keeps the first maxEvents; each row is mapped to a LogEvent
 * carrying the query's session handle.
 */
package MITI.server.services.log.impl.database.statement;

import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;
import MITI.util.text.MessageLiteral;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Queries for the next batch of events for the given session id starting after the given sequence number
 */
public class GetNextEventsQuery extends Query<LogEvent>
{
	/** Injected vars for making this query */
	private SessionHandle eventsSessionId = null;
	private int level = MessageLiteral.DEBUG;
	/**
	 * Sequence number of the last event already seen, not a position as in the paged query.
	 */
	private long startNum = 0;
	private int maxEvents = 100;
	
	public GetNextEventsQuery(SessionHandle eventsSessionId, int level, long startNum, int maxEvents)
	{
		this.eventsSessionId = eventsSessionId;
		this.level = level;
		this.startNum = startNum;
		this.maxEvents = maxEvents;
	}

	
	@Override
	protected void buildSql() throws SQLException
	{
		String sql =
				"SELECT e.sequence_num, e.time, e.thread_id, e.code, e.type, e.text, e.stacktrace, e.model_id, e.object_id" +
				"\tFROM (" +
				"\t\tSELECT e.sequence_num, e.time, e.thread_id, e.code, e.type, e.text, e.stacktrace, e.model_id, e.object_id, ROW_NUMBER() OVER (ORDER BY e.sequence_num) AS rn" +
				"\t\t\tFROM mir_log_event e" +
				"\t\t\tWHERE e.session_id=? AND e.type<=? AND e.sequence_num>=?" +
				"\t) e" + 
				"\tWHERE e.rn<=?" +
				"\tORDER BY e.sequence_num";
		setInt(eventsSessionId.getSessionId());
		setInt(level);
		// Binding startNum+1 with >= makes the bound exclusive: with sequences 10, 15, 20, 25,
		// startNum 15 and maxEvents 2 return 20 and 25.
		setLong(startNum+1);
		setInt(maxEvents);
		
	    setSql(sql);
	}
	

	/**
	 * The list itself is returned, so callers share the query's own result list.
	 */
	public ArrayList<LogEvent> getEvents()
	{
		return results;
	}

	
	@Override
	protected RowDef getRowDefinition()
	{
		return new RowDef(new ColumnDef[]{
			ColumnDef.LONG,
			ColumnDef.DATE,
			ColumnDef.STRING,
			ColumnDef.STRING,
			ColumnDef.INT,
			ColumnDef.STRING,
			ColumnDef.STRING,
			ColumnDef.INT,
			ColumnDef.INT
		});
	}

	
	@Override
	protected LogEvent processRow(Row row) throws SQLException
	{
		LogEvent event = new LogEvent();
		event.setSessionId(eventsSessionId);
		
		int i = 0;
		event.setSequenceNumber(row.getLong(i++));
		event.setTime(row.getDate(i++));
		event.setThreadId(row.getString(i++));
		event.setCode(row.getString(i++));
		event.setLevel(row.getInt(i++));
		event.setText(row.getString(i++));
		event.setStackTrace(row.getString(i++));
		event.setLogObjectModelId(row.getInt(i++));
		event.setLogObjectId(row.getInt(i++));

		return event;
	}
}
