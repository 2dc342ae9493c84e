package MITI.util.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import MITI.server.services.common.LogEvent;
import MITI.util.text.MessageLiteral;

/**
 * Hands log events to its handlers and to the global handlers. A logger passes an event whose
 * level is at or above its own (FATAL is the highest, DEBUG the lowest); its own level is its
 * local level when one is set, else the global level. Each thread has its current logger in its
 * log context, set by init and inherited by the threads it starts; a thread without one uses the
 * default logger.
 */
public class MIRLogger {
	private static final List<LogEventHandler> GLOBAL_HANDLERS = new CopyOnWriteArrayList<LogEventHandler>();
	private static volatile int globalLevel = MessageLiteral.INFO;
	private static final MIRLogger DEFAULT = new MIRLogger(new LogEventHandler[0]);

	private final List<LogEventHandler> handlers = new CopyOnWriteArrayList<LogEventHandler>();
	private final boolean isNull;
	private Integer localLevel;
	private boolean infoForStatus;

	protected MIRLogger(LogEventHandler[] handlers) {
		this(handlers, false);
	}

	private MIRLogger(LogEventHandler[] handlers, boolean isNull) {
		this.isNull = isNull;
		if (handlers != null) {
			for (LogEventHandler handler : handlers) {
				if (handler != null) {
					this.handlers.add(handler);
				}
			}
		}
	}

	/** Makes a logger with these handlers the current thread's logger, and gives it. */
	public static MIRLogger init(LogEventHandler[] handlers) {
		MIRLogger logger = new MIRLogger(handlers);
		LogContext.getLogContext().setLogger(logger);
		return logger;
	}

	public static MIRLogger getLogger() {
		MIRLogger logger = LogContext.getLogContext().getLogger();
		return logger == null ? DEFAULT : logger;
	}

	/** A logger that passes nothing on. */
	public static MIRLogger getNullLogger() {
		return new MIRLogger(null, true);
	}

	public static void addGlobalHandler(LogEventHandler handler) {
		GLOBAL_HANDLERS.add(handler);
	}

	public static int getGlobalLevel() {
		return globalLevel;
	}

	public static void setGlobalLevel(int level) {
		globalLevel = level;
	}

	public void addHandler(LogEventHandler handler) {
		handlers.add(handler);
	}

	public void removeHandler(LogEventHandler handler) {
		handlers.remove(handler);
	}

	public void setLocalLevel(int level) {
		localLevel = level;
	}

	public int getLevel() {
		Integer level = localLevel;
		return level == null ? globalLevel : level;
	}

	/** With true, STATUS events are passed on as INFO events. */
	public void useInfoForStatus(boolean infoForStatus) {
		this.infoForStatus = infoForStatus;
	}

	public void log(LogEvent event) {
		if (isNull || event == null) {
			return;
		}
		if (infoForStatus && event.getLevel() == MessageLiteral.STATUS) {
			event.setLevel(MessageLiteral.INFO);
		}
		if (event.getLevel() > getLevel()) {
			return;
		}
		for (LogEventHandler handler : handlers) {
			handler.log(event);
		}
		for (LogEventHandler handler : GLOBAL_HANDLERS) {
			if (!handlers.contains(handler)) {
				handler.log(event);
			}
		}
	}
}
