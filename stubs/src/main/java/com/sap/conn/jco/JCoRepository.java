// Stands in for SAP Java Connector (JCo), which no registry serves: the function modules of an SAP system.
package com.sap.conn.jco;

import com.sap.conn.jco.server.DefaultServerHandlerFactory;

public class JCoRepository {
	JCoRepository() {
	}

	/** A new call of the function module, or null when the system has none of that name. */
	public JCoFunction getFunction(String name) {
		return DefaultServerHandlerFactory.FunctionHandlerFactory.getHandler(name) == null ? null : new JCoFunction(name);
	}
}
