// Stands in for SAP Java Connector (JCo), which no registry serves: the implementation of a function
// module of the SAP system: it reads the call's import parameters and fills its tables.
package com.sap.conn.jco.server;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;

public interface JCoServerFunctionHandler {
	void handleRequest(JCoDestination destination, JCoFunction function) throws JCoException;
}
