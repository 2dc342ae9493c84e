package MITI.bridges.concurrent;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the tasks of a bridge (downloads, nested bridge runs) on a pool of worker threads, and
 * reports their progress.
 */
public class MIRThreadPoolManager {
	private static final int MAX_AUTO_THREADS = 6;

	private final String name;
	private final int threads;
	private final MIRLogger logger;

	public MIRThreadPoolManager(String name, int threads, MIRLogger logger) {
		this.name = name;
		this.threads = Math.max(1, threads);
		this.logger = logger != null ? logger : MIRLogger.getLogger();
	}

	/**
	 * The number of worker threads a bridge parameter asks for: a number of 1 or more is taken as
	 * it is; a blank value gives one computed from the processors (1 to 6, at most 2 on a 32 bit
	 * virtual machine); any other value gives 1, with a warning. Unless silent, the number is
	 * logged.
	 */
	public static int computeWorkerThreadsCount(String value, boolean silent) {
		if (value == null || value.trim().isEmpty()) {
			int count = Runtime.getRuntime().availableProcessors();
			if ("32".equals(System.getProperty("sun.arch.data.model"))) {
				count = Math.min(count, 2);
			}
			count = Math.max(1, Math.min(MAX_AUTO_THREADS, count));
			if (!silent) {
				BLIB.AUTO_WORKER_THREADS.log(count);
			}
			return count;
		}
		int count;
		try {
			count = Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			count = 0;
		}
		if (count < 1) {
			BLIB.INVALID_WORKER_THREADS.log(value);
			count = 1;
		}
		if (!silent) {
			BLIB.NUM_WORKER_THREADS.log(count);
		}
		return count;
	}

	/**
	 * Runs the tasks and waits for all of them. Each completion is reported; a task that throws
	 * is logged and counts as done.
	 */
	public void invokeTasks(Collection<? extends Callable<Boolean>> tasks) {
		if (tasks.isEmpty()) {
			return;
		}
		final AtomicInteger number = new AtomicInteger();
		ExecutorService executor = Executors.newFixedThreadPool(Math.min(threads, tasks.size()), new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, name + "-" + number.incrementAndGet());
				thread.setDaemon(true);
				return thread;
			}
		});
		try {
			List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();
			for (Callable<Boolean> task : tasks) {
				futures.add(executor.submit(task));
			}
			int done = 0;
			for (Future<Boolean> future : futures) {
				try {
					future.get();
				} catch (ExecutionException e) {
					BLIB.DBG_DEBUG.log(logger, e.getCause(), String.valueOf(e.getCause()));
				}
				BLIB.STS_TASKS_PROGRESS_INDICATOR.log(logger, Integer.toString(++done), Integer.toString(futures.size()));
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			executor.shutdownNow();
		}
	}
}
