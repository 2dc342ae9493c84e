package MITI.util.thread;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.common.LogEvent;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

/**
 * The logger of a pool thread while it runs a task: it keeps the task's events and hands them,
 * in order and together, to the logger of the thread that made the pool when flushed, so the
 * events of tasks running at the same time do not interleave.
 */
public class SimpleThreadLogger extends MIRLogger {
	private final MIRLogger parent;
	private final List<LogEvent> events = new ArrayList<LogEvent>();

	public SimpleThreadLogger(MIRLogger parent) {
		super(new LogEventHandler[0]);
		this.parent = parent;
	}

	public MIRLogger getParent() {
		return parent;
	}

	/** The level of the logger the events go to. */
	@Override
	public int getLevel() {
		return parent.getLevel();
	}

	@Override
	public void log(LogEvent event) {
		if (event == null)
			return;
		synchronized (events) {
			events.add(event);
		}
	}

	/**
	 * Hands the kept events to the parent logger and forgets them.
	 */
	public void flush() {
		List<LogEvent> kept;
		synchronized (events) {
			if (events.isEmpty())
				return;
			kept = new ArrayList<LogEvent>(events);
			events.clear();
		}
		synchronized (parent) {
			for (LogEvent event : kept)
				parent.log(event);
		}
	}
}
