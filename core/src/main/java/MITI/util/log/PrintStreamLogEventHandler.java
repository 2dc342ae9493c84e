package MITI.util.log;

import java.io.PrintStream;

import MITI.server.services.common.LogEvent;

/**
 * Prints each event as a line, and its stack trace after it, on a stream.
 */
public class PrintStreamLogEventHandler extends LogEventHandler {
	private final PrintStream out;

	public PrintStreamLogEventHandler(PrintStream out) {
		this.out = out;
	}

	@Override
	public void log(LogEvent event) {
		out.println(event);
		if (event.getStackTrace() != null) {
			logStackTrace(event.getStackTrace());
		}
	}

	@Override
	public void logStackTrace(String stackTrace) {
		out.println(stackTrace);
	}

	@Override
	public void flush() {
		out.flush();
	}
}
