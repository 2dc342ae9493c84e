package MITI.bridges.file.common.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tells a long task's progress at a steady pace: from start to stop, every period (in seconds)
 * its listener is asked to log the progress of the work of its id.
 */
public class ProgressNotifier {

	/** What logs the progress of a work, by the work's id. */
	public interface IProgressNotifier {
		void updateLog(int id);
	}

	private final int id;
	private final int periodSeconds;
	private final IProgressNotifier listener;
	private Timer timer;

	public ProgressNotifier(int id, int periodSeconds, IProgressNotifier listener) {
		this.id = id;
		this.periodSeconds = periodSeconds;
		this.listener = listener;
	}

	public synchronized void start() {
		if (timer != null) {
			return;
		}
		timer = new Timer("progress-" + id, true);
		long period = periodSeconds * 1000L;
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				listener.updateLog(id);
			}
		}, period, period);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
