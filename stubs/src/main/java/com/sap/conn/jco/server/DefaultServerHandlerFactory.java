// Stands in for SAP Java Connector (JCo), which no registry serves: the function modules of the SAP
// system, the handlers registered by their names.
package com.sap.conn.jco.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultServerHandlerFactory {
	public static class FunctionHandlerFactory {
		private static final Map<String, JCoServerFunctionHandler> handlers = new ConcurrentHashMap<String, JCoServerFunctionHandler>();

		public static void registerHandler(String functionName, JCoServerFunctionHandler handler) {
			handlers.put(functionName, handler);
		}

		public static JCoServerFunctionHandler getHandler(String functionName) {
			return handlers.get(functionName);
		}
	}
}
