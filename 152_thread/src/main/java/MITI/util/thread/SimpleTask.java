package MITI.util.thread;

import MITI.util.log.MIRLogger;

import java.util.concurrent.Callable;

/**
 * 
 * This is a convinience class building on the Callable concept. 
 * This class allows the implementation of the exection code on a per subclass basis by using the internalCall method.
 * 
 *
 */
public abstract class SimpleTask implements Callable<Boolean> {
	
	protected Exception exception;
	
	protected Boolean success = true;
	
	protected MIRLogger logger;
	
	/**
	 * @return true if the result of the call method was a success
	 */
	public boolean isSuccessful() {
		return success;
	}

	/**
	 * @return the exception if there was an exception,
	 * null if no exception happened.
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * This method allows the implementation of the task execution 
	 * @return a Boolean true if the result was successful
	 * @throws Exception if there was an error during the execution
	 */
	protected abstract Boolean internalCall() throws Exception;
	
	@Override
	public Boolean call() {
		
		// Fetched on the thread that runs the task; only a SimpleThreadLogger gets flushed.
		logger = MIRLogger.getLogger();
		
		// Exceptions are caught so call never throws; failure is recorded in success and
		// exception.
		try {
			success = internalCall();
		} catch (Exception e) {
			success = false;
			// call never clears this, so it outlives a later successful run.
			exception = e;
		}
		
		if (logger instanceof SimpleThreadLogger) {
			((SimpleThreadLogger) logger).flush();
		}
		
		return success;
	}

}
