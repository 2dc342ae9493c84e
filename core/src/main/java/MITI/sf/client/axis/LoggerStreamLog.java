package MITI.sf.client.axis;

import MITI.server.services.common.LogEvent;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

/**
 * Prints the log of the bridge runs to a logger: each message as an event of its level, code,
 * thread, time, stack trace and text.
 */
public class LoggerStreamLog extends Log {

	private final MIRLogger logger;

	public LoggerStreamLog(MIRLogger logger) {
		this.logger = logger;
	}

	@Override
	public void printMimbLog(LogType log) {
		if (log == null || log.getMessage() == null)
			return;
		for (MessageType m : log.getMessage()) {
			LogEvent event = new LogEvent(m.get_value(), m.getType() == null ? MessageLiteral.NONE : MessageLiteral.parseLevel(m.getType().getValue()), m.getCode(), null);
			event.setThreadId(m.getThreadId());
			event.setStackTrace(m.getStackTrace());
			if (m.getTimestamp() != null)
				event.setTime(m.getTimestamp().getTimeInMillis());
			logger.log(event);
		}
	}
}
