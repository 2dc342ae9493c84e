// Stands in for SAP Java Connector (JCo), which no registry serves: a call of a function module with its
// import and table parameters.
package com.sap.conn.jco;

import com.sap.conn.jco.server.DefaultServerHandlerFactory;

public class JCoFunction {
	private final String name;
	private final JCoParameterList importParameters = new JCoParameterList();
	private final JCoParameterList tableParameters = new JCoParameterList();

	JCoFunction(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public JCoParameterList getImportParameterList() {
		return importParameters;
	}

	public JCoParameterList getTableParameterList() {
		return tableParameters;
	}

	public void execute(JCoDestination destination) throws JCoException {
		DefaultServerHandlerFactory.FunctionHandlerFactory.getHandler(name).handleRequest(destination, this);
	}
}
