package MITI.web.common.log;

import MITI.messages.MIR.MIRSDK;

/**
 * Logging of the web applications' server side.
 */
public class ServerLogUtil {

	/**
	 * Logs a failure the request code cannot recover from, with its stack trace, in the server log.
	 */
	public static void logCriticalError(Throwable t) {
		MIRSDK.EXCEPTION.log(t, String.valueOf(t));
	}
}
