// Stands in for SAP Java Connector (JCo), which no registry serves: the destinations (SAP systems)
// by name, their logon properties given by the registered destination data provider.
package com.sap.conn.jco;

import com.sap.conn.jco.ext.Environment;

import java.util.Properties;

public class JCoDestinationManager {
	public static JCoDestination getDestination(String name) throws JCoException {
		Properties properties = Environment.getDestinationDataProvider() == null ? null : Environment.getDestinationDataProvider().getDestinationProperties(name);
		if (properties == null)
			throw new JCoException("Destination " + name + " does not exist");
		return new JCoDestination(properties);
	}
}
