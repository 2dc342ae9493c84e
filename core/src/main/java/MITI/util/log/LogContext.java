package MITI.util.log;

import java.util.Map;
import java.util.WeakHashMap;

import MITI.server.services.common.SessionHandle;

/**
 * What a thread logs under: the session its events belong to and its current logger. A thread
 * starts with a copy of the context of the thread that made it, unless a context was made for it
 * with createInheritedContext before it started.
 */
public class LogContext {
	private static final Map<Thread, LogContext> PREPARED = new WeakHashMap<Thread, LogContext>();
	private static final InheritableThreadLocal<LogContext> CURRENT = new InheritableThreadLocal<LogContext>() {
		@Override
		protected LogContext initialValue() {
			return new LogContext(null, null);
		}

		@Override
		protected LogContext childValue(LogContext parent) {
			return new LogContext(parent.sessionId, parent.logger);
		}
	};

	private SessionHandle sessionId;
	private MIRLogger logger;

	private LogContext(SessionHandle sessionId, MIRLogger logger) {
		this.sessionId = sessionId;
		this.logger = logger;
	}

	/** The context of the current thread. */
	public static LogContext getLogContext() {
		Thread thread = Thread.currentThread();
		synchronized (PREPARED) {
			LogContext prepared = PREPARED.remove(thread);
			if (prepared != null) {
				CURRENT.set(prepared);
			}
		}
		return CURRENT.get();
	}

	/**
	 * Gives a thread that has not started yet a context in this session, with the current thread's
	 * logger.
	 */
	public static void createInheritedContext(SessionHandle sessionId, Thread thread) {
		LogContext context = new LogContext(sessionId, getLogContext().logger);
		synchronized (PREPARED) {
			PREPARED.put(thread, context);
		}
	}

	public SessionHandle getSessionId() {
		return sessionId;
	}

	public void setSessionId(SessionHandle sessionId) {
		this.sessionId = sessionId;
	}

	public MIRLogger getLogger() {
		return logger;
	}

	public void setLogger(MIRLogger logger) {
		this.logger = logger;
	}
}
