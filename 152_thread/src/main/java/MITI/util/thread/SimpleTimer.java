/*
 * Runs a SimpleTask at a fixed period on this timer's thread, first run immediately, installing
 * the logger captured at construction before each run.
 */
package MITI.util.thread;

import MITI.util.log.LogContext;
import MITI.util.log.MIRLogger;

import java.util.Timer;
import java.util.TimerTask;

public class SimpleTimer extends Timer {
	
	private MIRLogger mainLogger = MIRLogger.getLogger();

	public SimpleTimer(String name) {
		super(name);
	}

	public void schedule(final SimpleTask task, int periodSeconds) {

		super.schedule(new TimerTask() {

			@Override
			public void run() {
				LogContext.getLogContext().setLogger(mainLogger);
				task.call();
			}
			
		}, 0L, periodSeconds*1000);
		
	}
	
	public void close() {
		// Timer.cancel stops future runs but does not interrupt one already in progress.
		cancel();
	}
	
}
