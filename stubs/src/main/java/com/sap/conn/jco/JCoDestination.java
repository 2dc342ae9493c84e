// Stands in for SAP Java Connector (JCo), which no registry serves: an SAP system reached with logon
// properties. Its function modules are the handlers registered for their names (see
// server.DefaultServerHandlerFactory): a call runs the handler as the SAP system would run the
// function module.
package com.sap.conn.jco;

import java.util.Properties;

public class JCoDestination {
	private final Properties properties;

	JCoDestination(Properties properties) {
		this.properties = properties;
	}

	public String getProperty(String name) {
		return properties.getProperty(name);
	}

	public JCoRepository getRepository() {
		return new JCoRepository();
	}
}
