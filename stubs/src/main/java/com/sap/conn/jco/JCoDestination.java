// Stands in for SAP Java Connector (JCo), which no registry serves: an SAP system reached with logon
// properties. Its function modules are the handlers registered for their names (see
// server.DefaultServerHandlerFactory): a call runs the handler as the SAP system would run the
// function module, in this virtual machine when the handler is registered in it, else at the
// system's application server (the port 33<system number> of the host).
package com.sap.conn.jco;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Properties;

public class JCoDestination {
	private final Properties properties;

	public JCoDestination(Properties properties) {
		this.properties = properties;
	}

	public String getProperty(String name) {
		return properties.getProperty(name);
	}

	public JCoRepository getRepository() {
		return new JCoRepository(this);
	}

	/**
	 * Sends the call of the function of the name (null: asks whether the system has it) to the
	 * application server; gives its answer.
	 */
	Object call(String name, JCoFunction function) throws JCoException {
		String host = getProperty("jco.client.ashost");
		try (Socket socket = new Socket(host, 3300 + Integer.parseInt(getProperty("jco.client.sysnr")))) {
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(properties);
			out.writeObject(name);
			out.writeObject(function);
			out.flush();
			return new ObjectInputStream(socket.getInputStream()).readObject();
		} catch (IOException | ClassNotFoundException | NumberFormatException e) {
			throw new JCoException("Connection to " + host + " failed: " + e);
		}
	}
}
