package MITI.util.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import MITI.server.services.common.SessionHandle;
import MITI.util.log.LogContext;
import MITI.util.log.MIRLogger;

/**
 * A fixed number of named daemon threads running the submitted tasks in turn. A task runs in the
 * session of the thread that made the pool, with a SimpleThreadLogger that passes its events to
 * that thread's logger when the task ends.
 */
public class SimpleThreadPool extends ThreadPoolExecutor implements AutoCloseable {
	private final MIRLogger logger;
	private final SessionHandle sessionId;

	public SimpleThreadPool(final String name, int threads) {
		super(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
			private final AtomicInteger count = new AtomicInteger();

			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, name + "-" + count.incrementAndGet());
				t.setDaemon(true);
				return t;
			}
		});
		LogContext context = LogContext.getLogContext();
		this.logger = MIRLogger.getLogger();
		this.sessionId = context.getSessionId();
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
		LogContext context = LogContext.getLogContext();
		context.setSessionId(sessionId);
		context.setLogger(new SimpleThreadLogger(logger));
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		MIRLogger current = LogContext.getLogContext().getLogger();
		if (current instanceof SimpleThreadLogger)
			((SimpleThreadLogger) current).flush();
	}

	/**
	 * Takes no more tasks and waits until the submitted ones have run; an interrupt ends the wait
	 * early.
	 */
	@Override
	public void close() {
		shutdown();
		try {
			while (!awaitTermination(1, TimeUnit.SECONDS)) {
				// wait
			}
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
