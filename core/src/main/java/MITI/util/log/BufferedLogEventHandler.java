package MITI.util.log;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.common.LogEvent;

/**
 * Keeps the events it receives, in order, for whoever attached it to read them afterwards.
 */
public class BufferedLogEventHandler extends LogEventHandler {
	private final List<LogEvent> events = new ArrayList<LogEvent>();

	@Override
	public synchronized void log(LogEvent event) {
		events.add(event);
	}

	public synchronized List<LogEvent> getEvents() {
		return new ArrayList<LogEvent>(events);
	}
}
