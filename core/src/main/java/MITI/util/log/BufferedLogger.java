package MITI.util.log;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.common.LogEvent;

/**
 * A logger that keeps the events logged to it, in order, instead of passing them on (to its own or
 * the global handlers), for whoever holds it to read them afterwards and hand them to another
 * logger.
 */
public class BufferedLogger extends MIRLogger {
	private final List<LogEvent> events = new ArrayList<LogEvent>();

	public BufferedLogger() {
		super(new LogEventHandler[0]);
	}

	@Override
	public synchronized void log(LogEvent event) {
		if (event != null) {
			events.add(event);
		}
	}

	public synchronized List<LogEvent> getEvents() {
		return new ArrayList<LogEvent>(events);
	}

	public synchronized void clear() {
		events.clear();
	}
}
