// Stands in for SAP Java Connector (JCo), which no registry serves: a call of a function module with its
// import and table parameters.
package com.sap.conn.jco;

import com.sap.conn.jco.server.DefaultServerHandlerFactory;
import com.sap.conn.jco.server.JCoServerFunctionHandler;

public class JCoFunction implements java.io.Serializable {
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

	/** Runs the handler of the function, registered in this virtual machine or at the destination's system. */
	public void execute(JCoDestination destination) throws JCoException {
		JCoServerFunctionHandler handler = DefaultServerHandlerFactory.FunctionHandlerFactory.getHandler(name);
		if (handler != null) {
			handler.handleRequest(destination, this);
			return;
		}
		Object answer = destination.call(name, this);
		if (answer instanceof JCoException)
			throw (JCoException) answer;
		importParameters.copy(((JCoFunction) answer).importParameters);
		tableParameters.copy(((JCoFunction) answer).tableParameters);
	}
}
