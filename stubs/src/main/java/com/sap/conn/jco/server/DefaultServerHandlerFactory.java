// Stands in for SAP Java Connector (JCo), which no registry serves: the function modules of the SAP
// system, the handlers registered by their names. Once listen is called, the system answers the
// calls of other virtual machines too, at the port 33<system number> of the loopback address.
package com.sap.conn.jco.server;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultServerHandlerFactory {
	public static class FunctionHandlerFactory {
		private static final Map<String, JCoServerFunctionHandler> handlers = new ConcurrentHashMap<String, JCoServerFunctionHandler>();
		private static String systemNumber;

		public static void registerHandler(String functionName, JCoServerFunctionHandler handler) {
			handlers.put(functionName, handler);
		}

		public static JCoServerFunctionHandler getHandler(String functionName) {
			return handlers.get(functionName);
		}

		/**
		 * Answers the calls of the function modules at the first free port 33<nn> of the loopback
		 * address; gives the system number nn.
		 */
		public static synchronized String listen() throws IOException {
			for (int number = 0; systemNumber == null; number++) {
				try {
					final ServerSocket server = new ServerSocket(3300 + number, 50, InetAddress.getLoopbackAddress());
					systemNumber = String.format("%02d", number);
					Thread thread = new Thread(() -> {
						for (;;) {
							try (Socket socket = server.accept()) {
								answer(socket);
							} catch (IOException | ClassNotFoundException | RuntimeException e) {
								// the caller has gone, or the handler failed
							}
						}
					}, "SAP system " + systemNumber);
					thread.setDaemon(true);
					thread.start();
				} catch (BindException e) {
					if (number == 99)
						throw e;
				}
			}
			return systemNumber;
		}

		/**
		 * Reads a call (the logon properties, the function's name and the function, or null to ask
		 * whether the system has it) and writes its answer: whether the system has the function, or
		 * the function with the parameters its handler set, or the handler's failure.
		 */
		private static void answer(Socket socket) throws IOException, ClassNotFoundException {
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			Properties logon = (Properties) in.readObject();
			JCoServerFunctionHandler handler = getHandler((String) in.readObject());
			JCoFunction function = (JCoFunction) in.readObject();
			Object answer = function;
			if (function == null) {
				answer = handler != null;
			} else {
				try {
					handler.handleRequest(new JCoDestination(logon), function);
				} catch (JCoException e) {
					answer = e;
				}
			}
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(answer);
			out.flush();
		}
	}
}
