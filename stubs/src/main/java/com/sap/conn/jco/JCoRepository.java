// Stands in for SAP Java Connector (JCo), which no registry serves: the function modules of an SAP system.
package com.sap.conn.jco;

import com.sap.conn.jco.server.DefaultServerHandlerFactory;

public class JCoRepository {
	private final JCoDestination destination;

	JCoRepository(JCoDestination destination) {
		this.destination = destination;
	}

	/** A new call of the function module, or null when the system has none of that name (or cannot be reached). */
	public JCoFunction getFunction(String name) {
		if (DefaultServerHandlerFactory.FunctionHandlerFactory.getHandler(name) != null)
			return new JCoFunction(name);
		try {
			return Boolean.TRUE.equals(destination.call(name, null)) ? new JCoFunction(name) : null;
		} catch (JCoException e) {
			return null;
		}
	}
}
