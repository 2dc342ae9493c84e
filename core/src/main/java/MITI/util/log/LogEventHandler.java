package MITI.util.log;

import MITI.server.services.common.LogEvent;

/**
 * Receives the events that a logger passes on.
 */
public abstract class LogEventHandler {
	public abstract void log(LogEvent event);

	public void logStackTrace(String stackTrace) {
	}

	public void flush() {
	}

	public void deinit() {
	}
}
