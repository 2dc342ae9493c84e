// Stands in for SAP Java Connector (JCo), which no registry serves: a failed call to an SAP system.
package com.sap.conn.jco;

public class JCoException extends Exception {
	public JCoException(String message) {
		super(message);
	}
}
