package MITI.bridges.oracle.odi.Import;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The object of this class periodically call an IProgressNotifier subscriber 
 * to update the state of a long running operation, and logs the message
 *
 *  Example of using:
 *  
 *  ProgressNotifier dp = new ProgressNotifier(id, secondsWait);
 *  dp.setNotificationContext(new ProgressNotifier.IProgressNotifier() {
 *  	@Override
 *  	public String getProgressMessage(int id) {
 *  		return "update message";
 *  	}
 *  });
 *  try {
 *      dp.start();
 *      // do long operation 
 *  } finally {
 *      dp.stop();
 *  }
 * 
 */
public class ProgressNotifier {

	/**
	 * The IProgressNotifier interface implements the default
	 * method to update a progress status message 
	 */
	public interface IProgressNotifier {

		/**
		 * The implementation of this method formats and returns
		 * a message content related to the current progress status.
		 * 
		 * @param id the id of notification context
		 * @return the progress message, or null/empty to log nothing
		 */
		public String getProgressMessage(int id);
	}

	/**
	 * One subscriber per notifier. stop() clears it, so call setNotificationContext() again before
	 * reusing the notifier.
	 */
	private IProgressNotifier subscriber = null;
	private ScheduledExecutorService exec = null;
	private int id;
	private int secondsWait;
	MIRLogger log;

	/**
	 * Creates the object of ProgressNotifiers
	 * 
	 * @param id a identification value for notification context
	 * @param secondsWait the period of time between calls of update method
	 */
	public ProgressNotifier(int id, int secondsWait) {

		this.id = id;
		this.secondsWait = secondsWait;
		log = MIRLogger.getLogger();
	}

	/**
	 * Fallback that shuts the scheduler down if stop() was never called. It runs only when the
	 * object is garbage collected.
	 */
	@Override
	protected void finalize() {

		if (exec != null && !exec.isShutdown())
			exec.shutdown();
	}

	private void updateSubscriber() {

		if (subscriber != null) {
			String message = subscriber.getProgressMessage(id);
			logMessage(message);
		}
	}

	private void logMessage(String message) {

		if (message != null && !message.isEmpty()) {
			BLIB.DBG_DEBUG.log(log, message);
		}
	}

	/**
	 * The method "Start" creates an additional execution thread 
	 * and periodically executes the update code in the thread
	 * 
	 * @throws IllegalStateException if progress notifier is already started
	 */
	public void start() {

		// stop() sets exec back to null, so a stopped notifier can be started again. A running one
		// cannot.
		if (exec != null)
			throw new IllegalStateException("The ProgressNotifier already started");			

		final Runnable task = new Runnable() {
			@Override
			public void run() {
				updateSubscriber();
			}
		};

		exec = Executors.newSingleThreadScheduledExecutor();
		// An initial delay of 0 logs the first message at once. secondsWait must be greater than
		// 0, because scheduleAtFixedRate rejects a period of 0 or less with
		// IllegalArgumentException.
		exec.scheduleAtFixedRate(task, 0, secondsWait, TimeUnit.SECONDS);
	}
	
	/**
	 * The method "setNotificationContext" defines the notification context. 
	 * This object implements the format of the update message and defines 
	 * the output of the message.
	 * 
	 * @param subscriber context of the progress update
	 */
	public void setNotificationContext(IProgressNotifier subscriber) {
		
		this.subscriber = subscriber;
	}

	/**
	 * The method "Stop" logs the last progress message
	 * and stops the execution of periodic updates
	 */
	public void stop() {

		// A subscriber must be set when this runs. It is cleared just below, so a second stop()
		// has no subscriber to call.
		String message = subscriber.getProgressMessage(id);
		logMessage(message);
		subscriber = null;
		
		if (exec != null) {
			exec.shutdown();
			exec = null;
		}
	}
}
