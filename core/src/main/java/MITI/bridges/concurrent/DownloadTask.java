package MITI.bridges.concurrent;

import MITI.util.log.MIRLogger;

import java.util.concurrent.Callable;

/**
 * A download a bridge runs, alone or on a {@link MIRThreadPoolManager}: the subclass downloads,
 * and tells what it starts and what failed.
 */
public abstract class DownloadTask implements Callable<Boolean> {
	protected final MIRLogger logger;
	protected boolean success;
	protected Exception exception;

	/** The task logs to the logger given, else to that of the thread. */
	protected DownloadTask(MIRLogger logger) {
		this.logger = logger != null ? logger : MIRLogger.getLogger();
	}

	/** Downloads; true when it succeeded. */
	public abstract boolean download() throws Exception;

	public void displayStartMessage() {
	}

	public void displayErrorMessage() {
	}

	/** Downloads; a failure or an exception is reported, and gives false. */
	@Override
	public Boolean call() {
		displayStartMessage();
		try {
			success = download();
		} catch (Exception e) {
			exception = e;
			success = false;
		}
		if (!success) {
			displayErrorMessage();
		}
		return success;
	}

	public boolean isSuccessful() {
		return success;
	}
}
