package MITI.bridges.oracle.odi.common.utils;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

/**
 * Helpers of the ODI bridges: status and debug messages to the bridge's logger.
 */
public class BridgeUtils {

	public static void statusMsg(String message) {
		MIRLogger.getLogger().log(new LogEvent(message, MessageLiteral.STATUS, null, null));
	}

	public static void debugMsg(String message) {
		MIRLogger.getLogger().log(new LogEvent(message, MessageLiteral.DEBUG, null, null));
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
