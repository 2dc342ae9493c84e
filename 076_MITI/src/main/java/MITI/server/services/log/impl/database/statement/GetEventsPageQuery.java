/*
 * Fetches one page of a session's log events filtered by level, where the page start is a position
 * among the filtered events rather than a sequence number. A numbered subquery turns that position
 * into a sequence number, and the outer query takes up to maxEvents events from there in sequence
 * order; each row becomes a LogEvent.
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
 * Queries for a page of events for the given session id, starting at the given event position
 */
public class GetEventsPageQuery extends Query<LogEvent>
{
	/** Injected vars for making this query */
	private SessionHandle eventsSessionId = null;
	private int level = MessageLiteral.DEBUG;
	private int startNum = 0;
	private int maxEvents = 100;
	
	public GetEventsPageQuery(SessionHandle eventsSessionId, int level, int startNum, int maxEvents)
	{
		this.eventsSessionId = eventsSessionId;
		this.level = level;
		this.startNum = startNum;
		this.maxEvents = maxEvents;
	}

	
	@Override
	protected void buildSql() throws SQLException
	{
		// Example: filtered sequence numbers 10, 12, 15, 20 with startNum 1 and maxEvents 2 pick
		// rn 2, which is sequence 12, and return 12 and 15; a start past the end yields no rows.
		String sql = 
				"WITH t AS (" +
				"SELECT e.sequence_num, ROW_NUMBER() OVER (ORDER BY e.sequence_num) AS rn" +
				"\tFROM mir_log_event e" +
				"\tWHERE e.session_id=? AND e.type<=?" +
				")" +
				"SELECT e.sequence_num, e.time, e.thread_id, e.code, e.type, e.text, e.stacktrace, e.model_id, e.object_id" +
				"\tFROM (" +
				"\t\tSELECT e.sequence_num, e.time, e.thread_id, e.code, e.type, e.text, e.stacktrace, e.model_id, e.object_id, ROW_NUMBER() OVER (ORDER BY e.sequence_num) AS rn" +
				"\t\t\tFROM mir_log_event e" +
				"\t\t\tWHERE e.session_id=? AND e.type<=? AND e.sequence_num>=(SELECT t.sequence_num FROM t WHERE t.rn=?)" +
				"\t) e" + 
				"\tWHERE e.rn<=?" +
				"\tORDER BY e.sequence_num";
		// Session and level are bound twice because both the numbering subquery and the page query
		// filter on them; startNum+1 turns the zero-based position into a one-based row number.
		setInt(eventsSessionId.getSessionId());
		setInt(level);
		setInt(eventsSessionId.getSessionId());
		setInt(level);
		setInt(startNum+1);
		setInt(maxEvents);
		
	    setSql(sql);
	}
	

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
		
		// The session handle comes from the query, not from the row.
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
